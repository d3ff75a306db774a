package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import org.junit.Test;

import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Job 27: the tame-pet buffs given by right-clicking a pet, and what they do in damage, death and ticks. */
public class TamePetBuffsTest extends ModTest {
    @Test
    public void enchantedGoldenRokakakaTamesAnUntamedWolf() {
        EntityPlayerMP player = player("Owner");
        player.field_71071_by.field_70462_a.set(0, new ItemStack(ModItems.ROKAKAKA_ENCHANTED_GOLDEN, 2));
        EntityWolf wolf = spawn(new EntityWolf(world), 1, 64, 0);
        player.interactOn(wolf, EnumHand.MAIN_HAND);
        assertTrue(wolf.func_70909_n());
        assertEquals(player.func_110124_au(), wolf.func_184753_b());
        assertFalse(wolf.func_70906_o());
        assertEquals(127, wolf.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }
}
