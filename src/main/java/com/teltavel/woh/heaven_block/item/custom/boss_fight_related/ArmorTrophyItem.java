/*
 * Defines the "heaven_block:armor_trophy" item, which only sets its names and tab, adds itself to
 * ModItems.ITEMS and registers a renderer. It has no use action or rarity override.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class ArmorTrophyItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="armor_trophy";

    public ArmorTrophyItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        // Passes 2, the same as the sword trophy and the armor gift.
        this.func_77625_d(2);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
