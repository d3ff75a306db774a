/*
 * Defines a bare item registered under the "heaven_block" namespace that appends itself to
 * ModItems.ITEMS on construction and hands its model setup to the proxy.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class AdvancementIconItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "advancement_icon";

    public AdvancementIconItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        // Passes -1 where the sibling items pass 64, 5 or 1, and no func_77637_a call follows.
        func_77625_d(-1);
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }

}
