/*
 * Defines a plain item with no use behaviour that is registered as "blood_droplet", added to
 * ModItems.ITEMS and given its model through the proxy.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class BloodDropletItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "blood_droplet";

    public BloodDropletItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        // Passes 64, as the other ingredient items do; the stone masks pass 5.
        this.func_77625_d(64);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
