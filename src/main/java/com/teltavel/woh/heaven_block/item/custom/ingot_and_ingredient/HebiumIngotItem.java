/*
 * Defines an ingredient item that passes ModTabs.HEAVENLY_REALM to func_77637_a and reports
 * EnumRarity.EPIC from its func_77613_e override. Construction configures the item and appends it
 * to ModItems.ITEMS, and modelRegister forwards to the proxy.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * These annotations make parameters and return values non-null by default for this class, which
 * covers the stack argument and the returned rarity.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class HebiumIngotItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "hebium_ingot";

    public HebiumIngotItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77625_d(64);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.EPIC;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
