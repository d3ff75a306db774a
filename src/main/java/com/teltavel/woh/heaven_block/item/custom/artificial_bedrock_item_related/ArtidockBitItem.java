/*
 * Defines an item that names itself "heaven_block:artidock_bit" when it is constructed, joins the
 * HEAVENLY_REALM tab and adds itself to ModItems.ITEMS. It reports UNCOMMON rarity for every stack
 * and registers one renderer at meta 0 with the "inventory" variant.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArtidockBitItem extends Item implements IHasModel {

    /**
     * One string serves as both the registry path and the func_77655_b argument, so editing it
     * changes both at once.
     */
    private static String REGISTRY_NAME="artidock_bit";

    public ArtidockBitItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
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
