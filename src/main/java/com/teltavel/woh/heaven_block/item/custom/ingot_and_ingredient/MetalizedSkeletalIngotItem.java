/*
 * Defines an ingredient item that passes ModTabs.HEAVENLY_REALM to func_77637_a and reports
 * EnumRarity.UNCOMMON from func_77613_e. The constructor appends the instance to ModItems.ITEMS
 * after setting its names, and modelRegister forwards to the proxy with 0 and "inventory".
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
 * Parameters and return values of this class are non-null by default, including the stack passed
 * to the rarity override.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalIngotItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "metalized_skeletal_ingot";

    public MetalizedSkeletalIngotItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77625_d(64);
        func_77637_a(ModTabs.HEAVENLY_REALM);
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
