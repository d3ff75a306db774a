/*
 * Defines the "heaven_block:artidock_chunk" item, built the same way as the other artidock items:
 * it gets a registry name, is placed in the HEAVENLY_REALM tab and is added to ModItems.ITEMS on
 * construction. It reports UNCOMMON rarity whatever the stack.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArtidockChunkItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="artidock_chunk";

    public ArtidockChunkItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each construction appends this instance to the shared list, so building a second
        // instance would list the item twice.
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
