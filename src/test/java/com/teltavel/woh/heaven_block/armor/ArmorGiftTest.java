/*
 * Tests right-clicking with the armor gift and the full set of diamond on harness players. A
 * success fills all four armor slots (index 0 boots up to 3 helmet) and uses one item outside
 * creative. Sneaking or any filled armor slot makes the use fail and leaves the armor and held
 * stack unchanged.
 */
package com.teltavel.woh.heaven_block.armor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.ModTest;
import com.teltavel.woh.heaven_block.init.ModItems;

import org.junit.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

/** Job 26: the armor gift and the full set of diamond equip a set when used with empty armor slots. */
public class ArmorGiftTest extends ModTest {
    private EntityPlayerMP holding(String name, Item item, int count) {
        EntityPlayerMP player = player(name);
        // A count of 2 lets a test see whether exactly one item was used or none.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item, count));
        return player;
    }

    private static ItemStack armor(EntityPlayerMP player, int slot) {
        // Slot indexes follow the set arrays below: 0 boots, 1 leggings, 2 chestplate, 3 helmet.
        return player.field_71071_by.field_70460_b.get(slot);
    }

    @Test
    public void armorGiftEquipsWitherizedSet() {
        EntityPlayerMP player = holding("gifted", ModItems.ARMOR_GIFT, 2);
        assertEquals(EnumActionResult.SUCCESS, player.useItem(EnumHand.MAIN_HAND));
        Item[] set = {ModItems.WITHERIZED_DIAMOND_BOOTS, ModItems.WITHERIZED_DIAMOND_LEGGINGS,
                ModItems.WITHERIZED_DIAMOND_CHESTPLATE, ModItems.WITHERIZED_DIAMOND_HELMET};
        for (int i = 0; i < 4; i++) {
            assertSame(set[i], armor(player, i).func_77973_b());
            // Each gifted piece has level 10 of field_180310_c and the maximumOutput tag set to
            // true.
            assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, armor(player, i)));
            assertTrue(armor(player, i).func_77978_p().func_74767_n("maximumOutput"));
        }
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }

    @Test
    public void armorGiftFailsWithASlotFilledOrSneakingAndIsKeptInCreative() {
        EntityPlayerMP booted = holding("giftBooted", ModItems.ARMOR_GIFT, 2);
        ItemStack boots = new ItemStack(Items.field_151175_af);
        booted.field_71071_by.field_70460_b.set(0, boots);
        // A single pair of boots is enough to make the gift fail: the same boots stay in place and
        // both gifts stay in hand.
        assertEquals(EnumActionResult.FAIL, booted.useItem(EnumHand.MAIN_HAND));
        assertSame(boots, armor(booted, 0));
        assertEquals(2, booted.func_184614_ca().func_190916_E());

        EntityPlayerMP sneaking = holding("giftSneaking", ModItems.ARMOR_GIFT, 2);
        sneaking.func_70095_a(true);
        assertEquals(EnumActionResult.FAIL, sneaking.useItem(EnumHand.MAIN_HAND));
        // Only the first and last slots are checked for being left empty.
        assertTrue(armor(sneaking, 0).func_190926_b() && armor(sneaking, 3).func_190926_b());
        assertEquals(2, sneaking.func_184614_ca().func_190916_E());

        EntityPlayerMP creative = holding("giftCreative", ModItems.ARMOR_GIFT, 2);
        creative.field_71075_bZ.field_75098_d = true;
        // In creative the gift still equips the set but keeps both items.
        assertEquals(EnumActionResult.SUCCESS, creative.useItem(EnumHand.MAIN_HAND));
        assertSame(ModItems.WITHERIZED_DIAMOND_HELMET, armor(creative, 3).func_77973_b());
        assertEquals(2, creative.func_184614_ca().func_190916_E());
    }

    @Test
    public void fullSetOfDiamondEquipsDiamondArmorOnlyOnEmptySlots() {
        EntityPlayerMP player = holding("diamondSet", ModItems.FULL_SET_OF_DIAMOND, 1);
        assertEquals(EnumActionResult.SUCCESS, player.useItem(EnumHand.MAIN_HAND));
        Item[] set = {Items.field_151175_af, Items.field_151173_ae, Items.field_151163_ad, Items.field_151161_ac};
        for (int i = 0; i < 4; i++) {
            assertSame(set[i], armor(player, i).func_77973_b());
        }
        // The only item is used, so the hand is empty.
        assertTrue(player.func_184614_ca().func_190926_b());
        // a second one with the slots now filled fails and stays in the hand
        ItemStack helmet = armor(player, 3);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.FULL_SET_OF_DIAMOND));
        // With the slots now filled the use fails, the same helmet object stays, and the item
        // stays in hand.
        assertEquals(EnumActionResult.FAIL, player.useItem(EnumHand.MAIN_HAND));
        assertSame(helmet, armor(player, 3));
        assertEquals(1, player.func_184614_ca().func_190916_E());

        EntityPlayerMP sneaking = holding("diamondSneaking", ModItems.FULL_SET_OF_DIAMOND, 1);
        sneaking.func_70095_a(true);
        assertEquals(EnumActionResult.FAIL, sneaking.useItem(EnumHand.MAIN_HAND));
        assertTrue(armor(sneaking, 0).func_190926_b() && armor(sneaking, 3).func_190926_b());
        assertEquals(1, sneaking.func_184614_ca().func_190916_E());
    }
}
