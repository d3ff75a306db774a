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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

/** Job 26: the armor gift and the full set of diamond equip a set when used with empty armor slots. */
public class ArmorGiftTest extends ModTest {
    @Test
    public void armorGiftEquipsWitherizedSet() {
        EntityPlayerMP player = player("gifted");
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.ARMOR_GIFT, 2));
        assertEquals(EnumActionResult.SUCCESS, player.useItem(EnumHand.MAIN_HAND));
        Item[] set = {ModItems.WITHERIZED_DIAMOND_BOOTS, ModItems.WITHERIZED_DIAMOND_LEGGINGS,
                ModItems.WITHERIZED_DIAMOND_CHESTPLATE, ModItems.WITHERIZED_DIAMOND_HELMET};
        for (int i = 0; i < 4; i++) {
            ItemStack piece = player.field_71071_by.field_70460_b.get(i);
            assertSame(set[i], piece.func_77973_b());
            assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, piece));
            assertTrue(piece.func_77978_p().func_74767_n("maximumOutput"));
        }
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }
}
