/*
 * Defines the "heaven_block:sword_trophy" item, which sets its names and tab, adds itself to
 * ModItems.ITEMS and registers one renderer at meta 0. It has no behaviour beyond that.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class SwordTrophyItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="sword_trophy";

    public SwordTrophyItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        // Passes 2 here, where the soul cores pass 64.
        this.func_77625_d(2);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
