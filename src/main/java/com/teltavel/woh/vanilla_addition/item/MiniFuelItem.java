/*
 * A fuel item that adds itself to VanillaAdditionItems.ITEMS when built and reports the same burn
 * time of 200 for every stack, whatever its contents.
 */
package com.teltavel.woh.vanilla_addition.item;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Simple Class for the {@link MiniFuelItem Mini Fuel Item}. */
public class MiniFuelItem extends Item implements IHasModel
{
    public MiniFuelItem()
    {
        this.setRegistryName("minecraft", "mini_fuel");
        this.func_77655_b("mini_fuel");
        this.func_77625_d(64);
        this.func_77637_a(CreativeTabs.field_78035_l);

        // Runs on every construction, so each new MiniFuelItem is put in the shared list; building
        // the class twice lists it twice.
        VanillaAdditionItems.ITEMS.add(this);
    }

    //Burns for 200 ticks (10 seconds)
    @Override
    public int getItemBurnTime(ItemStack itemStack) {return 200;}

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
