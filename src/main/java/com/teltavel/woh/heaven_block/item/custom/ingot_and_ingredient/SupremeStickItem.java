/*
 * Defines a plain ingredient item with no use behaviour: it is named, passed 64 and
 * ModTabs.HEAVENLY_REALM, added to ModItems.ITEMS, and its model setup goes through the proxy.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class SupremeStickItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "supreme_stick";

    public SupremeStickItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77625_d(64);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each construction appends one entry, so building the class twice lists it twice.
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
