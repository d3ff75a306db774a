/*
 * Checks which items survive a player's death. Stacks of the listed items leave the death drops,
 * are held while the player is dead, and are put back by respawn, while everything else drops as
 * usual. The three tests cover a single kept stack, a mixed inventory spread over main, armor and
 * off-hand slots, and an inventory too full for the kept stacks to fit on return.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;

/** Job 11: soulbound items are kept through death and handed back on respawn. */
public class SoulboundTest extends ModTest {
    @Test
    public void hebiumIngotComesBackAfterRespawn() {
        EntityPlayerMP player = player("Keeper");
        // The stack sits in main slot 0; the respawned player must get it back there with its
        // count of 3.
        player.field_71071_by.field_70462_a.set(0, new ItemStack(ModItems.HEBIUM_INGOT, 3));
        // 1000 damage is far beyond a fresh player's health, so the player dies.
        player.func_70097_a(DamageSource.field_76380_i, 1000);
        EntityPlayerMP reborn = player.respawn();
        assertSame(ModItems.HEBIUM_INGOT, reborn.field_71071_by.field_70462_a.get(0).func_77973_b());
        assertEquals(3, reborn.field_71071_by.field_70462_a.get(0).func_190916_E());
    }

    @Test
    public void onlyListedItemsLeaveTheDropsAndComeBackOnce() {
        EntityPlayerMP player = player("Keeper");
        Item hebiumBlock = Item.func_150898_a(ModBlocks.HEBIUM_BLOCK);
        player.field_71071_by.field_70462_a.set(4, new ItemStack(ModItems.HEBIUM_SWORD));
        player.field_71071_by.field_70462_a.set(7, new ItemStack(Items.field_151045_i, 5));
        player.field_71071_by.field_70462_a.set(8, new ItemStack(ModItems.ROKAKAKA));
        player.field_71071_by.field_70460_b.set(3, new ItemStack(ModItems.HEBIUM_HELMET));
        player.field_71071_by.field_184439_c.set(0, new ItemStack(hebiumBlock, 2));
        // a player's inventory drops whatever doMobLoot says
        world.func_82736_K().func_82764_b("doMobLoot", "false");
        player.func_70097_a(DamageSource.field_76380_i, 1000);

        // Only the two unlisted stacks become item entities, in slot order; the sword, helmet and
        // block are held back even though doMobLoot is off.
        List<Item> dropped = new ArrayList<>();
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) {
                dropped.add(((EntityItem) entity).func_92059_d().func_77973_b());
            }
        }
        assertEquals(Arrays.asList(Items.field_151045_i, ModItems.ROKAKAKA), dropped);

        // Kept stacks return packed into the main inventory from slot 0 in the order main, armor,
        // off hand, not in their old slots: sword to 0, helmet to 1, the 2 blocks to 2.
        NonNullList<ItemStack> main = player.respawn().field_71071_by.field_70462_a;
        assertSame(ModItems.HEBIUM_SWORD, main.get(0).func_77973_b());
        assertSame(ModItems.HEBIUM_HELMET, main.get(1).func_77973_b());
        assertSame(hebiumBlock, main.get(2).func_77973_b());
        assertEquals(2, main.get(2).func_190916_E());
        assertTrue(main.get(3).func_190926_b());
        // a second respawn of the same death finds nothing stored any more
        assertTrue(player.respawn().field_71071_by.field_70462_a.get(0).func_190926_b());
    }

    @Test
    public void keptStacksThatDoNotFitAreDroppedAtTheRespawnedPlayer() {
        EntityPlayerMP player = player("Hoarder");
        // Fills every slot of every inventory list, 36 main, 4 armor and 1 off hand, so 41 swords
        // die with the player.
        for (List<ItemStack> slots : player.field_71071_by.getAllInventories()) {
            for (int i = 0; i < slots.size(); i++) {
                slots.set(i, new ItemStack(ModItems.HEBIUM_SWORD));
            }
        }
        player.func_70097_a(DamageSource.field_76380_i, 1000);
        EntityPlayerMP reborn = player.respawn();
        assertSame(ModItems.HEBIUM_SWORD, reborn.field_71071_by.field_70462_a.get(35).func_77973_b());
        // Only the 36 main slots take returned stacks, so the last sword lands in slot 35 and 41 −
        // 36 = 5 are dropped.
        assertEquals(41 - 36, drops(ModItems.HEBIUM_SWORD).size());
    }
}
