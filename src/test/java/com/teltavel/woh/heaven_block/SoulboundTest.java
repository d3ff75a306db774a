package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.teltavel.woh.heaven_block.init.ModItems;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

/** Job 11: soulbound items are kept through death and handed back on respawn. */
public class SoulboundTest extends ModTest {
    @Test
    public void hebiumIngotComesBackAfterRespawn() {
        EntityPlayerMP player = player("Keeper");
        player.field_71071_by.field_70462_a.set(0, new ItemStack(ModItems.HEBIUM_INGOT, 3));
        player.func_70097_a(DamageSource.field_76380_i, 1000);
        EntityPlayerMP reborn = player.respawn();
        assertSame(ModItems.HEBIUM_INGOT, reborn.field_71071_by.field_70462_a.get(0).func_77973_b());
        assertEquals(3, reborn.field_71071_by.field_70462_a.get(0).func_190916_E());
    }
}
