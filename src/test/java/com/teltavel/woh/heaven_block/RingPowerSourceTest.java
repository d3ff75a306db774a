/*
 * Checks the ring power source by placing it in a test player's hand and driving the game through
 * attacks, world ticks, block breaking and incoming damage. `holder` makes a player with the ring
 * in the main hand, and each test then acts and reads health, food, air, fire and drops back from
 * the player and the world. The held-item test adds a second player with the ring in another
 * inventory slot, so one tick can show the effect needs the ring in hand.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Job 22: the ring power source, driven by the player's attack, ticks, mining and damage. */
public class RingPowerSourceTest extends ModTest {
    /**
     * The ring goes into the main hand, which is what each holder-based check below relies on.
     */
    private EntityPlayerMP holder(String name) {
        EntityPlayerMP player = player(name);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE));
        return player;
    }

    @Test
    public void aHitSetsTheTargetBurningAndKillsIt() {
        EntityPlayerMP player = holder("PowerHit");
        EntityZombie zombie = spawn(new EntityZombie(world), 1, 64, 0);
        // One hit must leave the zombie at zero health and burning, whatever its health was
        // before.
        player.func_71059_n(zombie);
        assertEquals(0.0F, zombie.func_110143_aJ(), 0);
        assertTrue(zombie.func_70027_ad());
    }

    @Test
    public void heldItKeepsHealthFoodAndAirFullAndPutsOutFire() {
        EntityPlayerMP player = holder("PowerHeld");
        EntityPlayerMP pocket = player("PowerPocket");
        // Slot 1 of the main inventory is not the hand slot the ring has to be in for its effect.
        pocket.field_71071_by.field_70462_a.set(1, new ItemStack(ModItems.RING_POWER_SOURCE));
        // Both players start equally hurt, hungry and short of air, so any later difference comes
        // only from where the ring is.
        for (EntityPlayerMP each : new EntityPlayerMP[] {player, pocket}) {
            each.func_70606_j(5);
            each.func_71024_bL().func_75114_a(3);
            each.func_71024_bL().func_75119_b(0);
            each.func_70050_g(10);
        }
        player.func_70015_d(5);
        // A single tick must be enough to restore each value and put out the fire set on the
        // holder.
        ticks(1);
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e(), 0);
        assertEquals(300, player.func_70086_ai());
        assertEquals(20, player.field_70172_ad);
        assertFalse(player.func_70027_ad());
        // Not the selected slot: nothing.
        assertEquals(5.0F, pocket.func_110143_aJ(), 0);
        assertEquals(3, pocket.func_71024_bL().func_75116_a());
        assertEquals(10, pocket.func_70086_ai());
    }

    @Test
    public void itDigsAnythingAtInfiniteSpeedAndItsHolderTakesNoDamage() {
        EntityPlayerMP player = holder("PowerDig");
        BlockPos pos = new BlockPos(2, 64, 0);
        world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
        // The dig speed is checked before breaking, since the block is gone afterwards.
        assertEquals(Float.POSITIVE_INFINITY, player.getDigSpeed(Blocks.field_150343_Z.func_176223_P(), pos), 0);
        assertTrue(player.breakBlock(pos));
        assertTrue(world.func_175623_d(pos));
        // Every world entity is scanned and only obsidian drops are counted, so exactly one drop
        // proves the block was harvested once, not destroyed without a drop.
        int obsidian = 0;
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == Item.func_150898_a(Blocks.field_150343_Z)) {
                obsidian++;
            }
        }
        assertEquals(1, obsidian);

        EntityZombie zombie = spawn(new EntityZombie(world), 1, 64, 0);
        // The damage call must report that it was not applied, and health stays at its full 20.
        assertFalse(player.func_70097_a(DamageSource.func_76358_a(zombie), 10));
        assertEquals(20.0F, player.func_110143_aJ(), 0);
    }
}
