/*
 * Defines the mod's creative-inventory tab, labelled heavenly_realm, whose icon is a stack of
 * ADVANCEMENT_ICON.
 */
package com.teltavel.woh.heaven_block.init;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
public class ModTabs {

    public static final CreativeTabs HEAVENLY_REALM = new CreativeTabs("heavenly_realm") {
        @SideOnly(Side.CLIENT)
        public ItemStack func_78016_d(){
            // Reading ModItems here loads that class, and so builds every item, if nothing has
            // loaded it yet.
            return new ItemStack(ModItems.ADVANCEMENT_ICON);
        }
    };
}
