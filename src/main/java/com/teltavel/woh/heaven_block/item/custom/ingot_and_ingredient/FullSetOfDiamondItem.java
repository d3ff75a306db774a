/*
 * Turns a held stack into four new stacks placed into the HEAD, CHEST, LEGS and FEET slots on use.
 * func_77659_a reads four entries of the player's field_70460_b list and returns FAIL if the guard
 * rejects the use. Otherwise it places the new stacks and applies func_190918_g(1) to the held
 * stack unless func_184812_l_ is true.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class FullSetOfDiamondItem extends Item implements IHasModel {

    private static String REGISTRY_NAME = "full_set_of_diamond";

    public FullSetOfDiamondItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        // Passes 1 where the ingredient items in this package pass 64.
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78037_j);
        ModItems.ITEMS.add(this);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a (World worldIn, EntityPlayer player, EnumHand hand) {
        // The same held stack object is returned in both results, so a change made on success
        // reaches the caller through it.
        ItemStack item = player.func_184586_b(hand);
        // All four stacks are built before the guard, so a refused use still creates them, but
        // none is placed.
        ItemStack newHelmet = new ItemStack(Items.field_151161_ac);
        ItemStack newChestplate = new ItemStack(Items.field_151163_ad);
        ItemStack newLeggings = new ItemStack(Items.field_151173_ae);
        ItemStack newBoots = new ItemStack(Items.field_151175_af);

        // Indices 3 down to 0 are paired with the helmet through boots variables, the same order
        // in which HEAD, CHEST, LEGS and FEET are written below.
        ItemStack slotHelmet = player.field_71071_by.field_70460_b.get(3);
        ItemStack slotChestplate = player.field_71071_by.field_70460_b.get(2);
        ItemStack slotLeggings = player.field_71071_by.field_70460_b.get(1);
        ItemStack slotBoots = player.field_71071_by.field_70460_b.get(0);

        // Only equips when every armor slot is empty and the player is not sneaking
        if (!slotHelmet.func_190926_b() || !slotChestplate.func_190926_b() || !slotLeggings.func_190926_b() || !slotBoots.func_190926_b() || player.func_70093_af() ) {
            // Nothing is placed and the held stack is unchanged, so a player with even one
            // non-empty entry, for example only index 0, keeps the item.
            return new ActionResult<>(EnumActionResult.FAIL, item);
        }

        player.func_184201_a(EntityEquipmentSlot.HEAD, newHelmet);
        player.func_184201_a(EntityEquipmentSlot.CHEST, newChestplate);
        player.func_184201_a(EntityEquipmentSlot.LEGS, newLeggings);
        player.func_184201_a(EntityEquipmentSlot.FEET, newBoots);

        // When func_184812_l_ returns true the held stack is left as it was; otherwise
        // func_190918_g(1) is applied before SUCCESS is returned.
        if (!player.func_184812_l_()) {
            item.func_190918_g(1);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, item);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
