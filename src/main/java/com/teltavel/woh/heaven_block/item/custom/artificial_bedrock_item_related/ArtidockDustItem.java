/*
 * Defines the "heaven_block:artidock_dust" item, which sets its registry name and tab and adds
 * itself to ModItems.ITEMS in its constructor. Its rarity override returns UNCOMMON without
 * looking at the stack.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArtidockDustItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="artidock_dust";

    public ArtidockDustItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        // Passes 64 here, where the gift and trophy items pass 2.
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.UNCOMMON;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
