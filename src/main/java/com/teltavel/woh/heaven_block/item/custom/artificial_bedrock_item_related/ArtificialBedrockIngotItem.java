/*
 * Defines the "heaven_block:artificial_bedrock_ingot" item, which registers itself into
 * ModItems.ITEMS and the HEAVENLY_REALM tab on construction. It reports EPIC rarity for every
 * stack and renders through meta 0, variant "inventory".
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArtificialBedrockIngotItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="artificial_bedrock_ingot";

    public ArtificialBedrockIngotItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        // Matches the high quality ingot, so the two ingots share a rarity.
        return EnumRarity.EPIC;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
