/*
 * Keeps a fixed set of mod items with a player across death. When a player's drops are collected,
 * each stack whose item passes needToProcess is taken out of the drop list, and a copy is stored
 * in a static map keyed by the player's UUID. When the player entity is cloned after death, that
 * list is taken out of the map and each stack is given to the new player. Stacks that do not fit
 * are dropped. The map is the only state the two handlers share.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModBehindPlayerEvents {
    /**
     * Matches on item identity only, so damage, count and NBT are ignored. The two block entries
     * compare against the block's item form, and an empty stack never matches.
     */
    public static boolean needToProcess(ItemStack item) {
        return item.func_77973_b() == ModItems.COMBAT_CANE || item.func_77973_b() == ModItems.FLAWLESS_AJA ||
                item.func_77973_b() == ModItems.STONE_MASK || item.func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA ||
                item.func_77973_b() == ModItems.CREATIVE_STONE_MASK || item.func_77973_b() == ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA ||

                item.func_77973_b() == ModItems.METALIZED_SKELETAL_AXE || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_AXE || item.func_77973_b() == ModItems.HEBIUM_AXE ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_PICKAXE || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_PICKAXE || item.func_77973_b() == ModItems.HEBIUM_PICKAXE ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_SHOVEL || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_SHOVEL || item.func_77973_b() == ModItems.HEBIUM_SHOVEL ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_HOE || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_HOE || item.func_77973_b() == ModItems.HEBIUM_HOE ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD || item.func_77973_b() == ModItems.HEBIUM_SWORD ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_BOW || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOW ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_PAXEL || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_PAXEL ||
                item.func_77973_b() == ModItems.HEBIUM_PAXEL ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_HELMET || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_HELMET ||
                item.func_77973_b() == ModItems.HEBIUM_HELMET ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_CHESTPLATE || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_CHESTPLATE ||
                item.func_77973_b() == ModItems.HEBIUM_CHESTPLATE ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_LEGGINGS || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_LEGGINGS ||
                item.func_77973_b() == ModItems.HEBIUM_LEGGINGS ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_BOOTS || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOOTS ||
                item.func_77973_b() == ModItems.HEBIUM_BOOTS ||

                item.func_77973_b() == ModItems.OBA_HEBIUM_RING || item.func_77973_b() == ModItems.RING_POWER_SOURCE || item.func_77973_b() == ModItems.ARMOR_TROPHY || item.func_77973_b() == ModItems.SWORD_TROPHY || item.func_77973_b() == ModItems.TOOL_BOSS_SOUL_CORE || item.func_77973_b() == ModItems.DIAVOLO_SOUL_CORE ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_INGOT || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_INGOT || item.func_77973_b() == ModItems.ARTIFICIAL_BEDROCK_INGOT || item.func_77973_b() == ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT || item.func_77973_b() == ModItems.SUPREME_STICK ||

                item.func_77973_b() == Item.func_150898_a(ModBlocks.RAW_HEBIUM_BLOCK) || item.func_77973_b() == ModItems.HEBIUM_INGOT || item.func_77973_b() == Item.func_150898_a(ModBlocks.HEBIUM_BLOCK);
    }

    /**
     * The annotation registers this class on the Forge event bus, so both static handlers run
     * without manual registration.
     */
    @Mod.EventBusSubscriber
    public static class SoulBound {
        public static class DeathItemStorage {
            /**
             * Pending items for each player UUID, filled on death drops and emptied on the next
             * death clone. Repeated drop events for the same UUID append to one list.
             */
            public static final Map<UUID, List<ItemStack>> STORED_ITEMS = new HashMap<>();
        }

        /**
         * Highest priority, so the kept stacks are removed before lower-priority handlers see the
         * drop list.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void retrievalEvent(LivingDropsEvent event) {
            if (!(event.getEntity() instanceof EntityPlayer)) return;
            EntityPlayer player = (EntityPlayer) event.getEntity();
            UUID uuid = player.func_110124_au();
            List<ItemStack> keptList = new ArrayList<>();

            Iterator<EntityItem> items = event.getDrops().iterator();
            while (items.hasNext()) {
                EntityItem drop = items.next();
                ItemStack stack = drop.func_92059_d();
                if (needToProcess(stack)) {
                    // Storing a copy keeps the kept stack independent of the drop entity that is
                    // being discarded.
                    keptList.add(stack.func_77946_l());
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // keeps the item from being spawned in the world.
                    items.remove();
                }
            }

            // No map entry is created when no stack matched.
            if (!keptList.isEmpty()) {
                if (!DeathItemStorage.STORED_ITEMS.containsKey(uuid))
                    DeathItemStorage.STORED_ITEMS.put(uuid, new ArrayList<>());

                DeathItemStorage.STORED_ITEMS.get(uuid).addAll(keptList);
            }
        }

        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            // Clones not caused by death, such as returning from the End, are skipped, so stored
            // items stay in the map until a real respawn.
            if (!event.isWasDeath()) return;

            EntityPlayer newPlayer = (EntityPlayer) event.getEntity();
            UUID uuid = newPlayer.func_110124_au();

            // Removing the entry hands the items over only once; null means nothing was stored for
            // this UUID.
            List<ItemStack> items = DeathItemStorage.STORED_ITEMS.remove(uuid);

            if (items != null) {
                for (ItemStack stack : items) {
                    // If the inventory cannot take the whole stack, what is left is dropped near
                    // the player instead of being lost.
                    if (!newPlayer.field_71071_by.func_70441_a(stack)) {
                        newPlayer.func_71019_a(stack, false);
                    }
                }
            }
        }
    }
}
