/*
 * Defines a plain ingredient item with no behaviour of its own: the constructor names and
 * configures it, then adds it to the shared ModItems.ITEMS list, and modelRegister forwards to the
 * proxy with 0 and "inventory".
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class DeathStarItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "death_star";

    public DeathStarItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77625_d(64);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        // Added last, so the instance enters the list only after its registry name is set.
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
