package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import org.junit.Test;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Job 22: the ring power source, driven by the player's attack, ticks, mining and damage. */
public class RingPowerSourceTest extends ModTest {
    private EntityPlayerMP holder(String name) {
        EntityPlayerMP player = player(name);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE));
        return player;
    }

    @Test
    public void aHitSetsTheTargetBurningAndKillsIt() {
        EntityPlayerMP player = holder("PowerHit");
        EntityZombie zombie = spawn(new EntityZombie(world), 1, 64, 0);
        player.func_71059_n(zombie);
        assertEquals(0.0F, zombie.func_110143_aJ(), 0);
        assertTrue(zombie.func_70027_ad());
    }
}
