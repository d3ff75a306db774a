/*
 * Defines the "heaven_block:tool_boss_soul_core" item, which registers itself into ModItems.ITEMS
 * and the HEAVENLY_REALM tab on construction. Unlike the Diavolo core, it has no func_77636_d
 * override.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

public class ToolBossSoulCoreItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="tool_boss_soul_core";

    public ToolBossSoulCoreItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        // Passes 64, the same as the Diavolo core and the material items.
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
