package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

/** Jobs 21: the oba hebium ring, driven by the player's use, tick, damage, attack, swing, mining and kills. */
public class ObaHebiumRingTest extends ModTest {
    private final ItemStack ring = new ItemStack(ModItems.OBA_HEBIUM_RING);

    private EntityPlayerMP holder(String name) {
        EntityPlayerMP player = player(name);
        player.func_184611_a(EnumHand.MAIN_HAND, ring);
        return player;
    }

    @Test
    public void sneakUseTurnsTheRingOn() {
        EntityPlayerMP player = holder("RingToggle");
        player.func_70095_a(true);
        assertEquals(EnumActionResult.PASS, player.useItem(EnumHand.MAIN_HAND));
        assertTrue(ring.func_77978_p().func_74767_n("ring_activated"));
        assertEquals("ON", player.messages.get(0).func_150260_c());
        assertEquals(1, world.lightning.size());
        assertTrue(world.lightning.get(0).isEffectOnly());
        assertEquals(Float.POSITIVE_INFINITY, player.func_110139_bj(), 0);
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 0);
        assertTrue(ModItems.OBA_HEBIUM_RING.func_77636_d(ring));
    }
}
