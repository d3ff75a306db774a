/*
 * Defines the "heaven_block:diavolo_soul_core" item, which registers itself into ModItems.ITEMS
 * and the HEAVENLY_REALM tab on construction. It overrides func_77636_d to return true for every
 * stack.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DiavoloSoulCoreItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="diavolo_soul_core";

    public DiavoloSoulCoreItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
