/*
 * Defines a gift item that, when used, places four WITHERIZED_DIAMOND armor pieces into the HEAD,
 * CHEST, LEGS and FEET slots and then spends one gift. Each piece is built fresh on every use with
 * Enchantments.field_180310_c at 10 and a "maximumOutput" true tag. The pieces are applied only
 * when all four entries read from field_70460_b pass func_190926_b and func_70093_af is false.
 * Otherwise the result is FAIL and neither the player nor the stack changes.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ArmorGiftItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="armor_gift";

    public ArmorGiftItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        // Passes 2, not the 64 used by the material items.
        this.func_77625_d(2);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand)
    {
        // This stack is the one handed back in both results, so the count taken off it below is
        // what the caller sees.
        ItemStack stack = player.func_184586_b(hand);

        ItemStack helmet = new ItemStack(ModItems.WITHERIZED_DIAMOND_HELMET);
        ItemStack chestplate = new ItemStack(ModItems.WITHERIZED_DIAMOND_CHESTPLATE);
        ItemStack leggings = new ItemStack(ModItems.WITHERIZED_DIAMOND_LEGGINGS);
        ItemStack boots = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOOTS);

        // Indices 3 to 0 are read top to bottom, in the same order as the HEAD, CHEST, LEGS and
        // FEET writes below.
        ItemStack head = player.field_71071_by.field_70460_b.get(3);
        ItemStack breast = player.field_71071_by.field_70460_b.get(2);
        ItemStack leggs = player.field_71071_by.field_70460_b.get(1);
        ItemStack feet = player.field_71071_by.field_70460_b.get(0);

        // The enchantment and tag are added before the check, so on the FAIL path these four
        // stacks are built and then dropped.
        helmet.func_77966_a(Enchantments.field_180310_c, 10);
        chestplate.func_77966_a(Enchantments.field_180310_c, 10);
        leggings.func_77966_a(Enchantments.field_180310_c, 10);
        boots.func_77966_a(Enchantments.field_180310_c, 10);
        ModHelper.getOrCreateTag.putBoolean(helmet, "maximumOutput", true);
        ModHelper.getOrCreateTag.putBoolean(chestplate, "maximumOutput", true);
        ModHelper.getOrCreateTag.putBoolean(leggings, "maximumOutput", true);
        ModHelper.getOrCreateTag.putBoolean(boots, "maximumOutput", true);

        // All five conditions must hold. For example, if only the entry at index 0 fails
        // func_190926_b, nothing is written and FAIL is returned.
        if (head.func_190926_b() && breast.func_190926_b() && leggs.func_190926_b() && feet.func_190926_b() && !player.func_70093_af()){
            player.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
            player.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
            player.func_184201_a(EntityEquipmentSlot.LEGS, leggings);
            player.func_184201_a(EntityEquipmentSlot.FEET, boots);

            // Check if player is not in creative mode
            if (!player.func_184812_l_())
                stack.func_190918_g(1);
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }else{
            // No slot is written and the stack keeps its count.
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }

}
