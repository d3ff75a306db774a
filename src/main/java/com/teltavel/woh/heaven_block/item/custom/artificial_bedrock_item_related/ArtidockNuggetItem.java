/*
 * Defines the "heaven_block:artidock_nugget" item, which registers itself into ModItems.ITEMS and
 * the HEAVENLY_REALM tab on construction. Its rarity is RARE, one step above the UNCOMMON bit,
 * chunk and dust.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArtidockNuggetItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="artidock_nugget";

    public ArtidockNuggetItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        // The stack argument is ignored, so every nugget stack gets the same rarity.
        return EnumRarity.RARE;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
