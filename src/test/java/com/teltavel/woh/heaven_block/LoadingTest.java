/*
 * Checks, once the mod has loaded, that every block, item, sound and entity resolves to itself by
 * its registry name. It also checks that models and renderers were bound, that the creative tab
 * shows the advancement icon, and that two attribute ranges were widened. It relies only on
 * ModTest's one-time load and never ticks the world.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Job 1: loading registers the content, the models and renderers, and widens the attribute bounds. */
public class LoadingTest extends ModTest {
    @Test
    public void loadingRegistersEverything() {
        // Each block's item is found through Item.func_150898_a and must be an ItemBlock with the
        // block's registry name and a bound model.
        assertEquals(19, ModBlocks.BLOCKS.size());
        for (Block block : ModBlocks.BLOCKS) {
            assertSame(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()));
            Item item = Item.func_150898_a(block);
            assertTrue(item instanceof ItemBlock);
            assertEquals(block.getRegistryName(), item.getRegistryName());
            assertTrue(ModelLoader.ITEM_MODELS.containsKey(item));
        }
        // Both lists are checked together because RegistryRegister puts both into the one item
        // registry.
        List<Item> items = new ArrayList<>(ModItems.ITEMS);
        items.addAll(VanillaAdditionItems.ITEMS);
        for (Item item : items) {
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
            if (item instanceof IHasModel) {
                // The expected key is the registry name plus #inventory, e.g.
                // heaven_block:hebium_sword#inventory, the string form of the location the client
                // proxy builds.
                assertEquals(item.getRegistryName() + "#inventory", ModelLoader.ITEM_MODELS.get(item).toString());
            }
        }
        assertSame(ModItems.HEBIUM_SWORD, ForgeRegistries.ITEMS.getValue(new ResourceLocation("heaven_block:hebium_sword")));
        // A vanilla-addition item sits under the minecraft namespace, not heaven_block.
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:diamond_paxel")));

        for (SoundEvent sound : Arrays.asList(ModSounds.ABILITY_ACTIVATED_QUICK_SFX, ModSounds.ABILITY_ACTIVATED_SFX, ModSounds.ABILITY_DEACTIVATED_SFX,
                ModSounds.DISTANCE_SHORTEN_ALT_SFX, ModSounds.DISTANCE_SHORTEN_QUICK_SFX, ModSounds.DISTANCE_SHORTEN_SFX, ModSounds.BOSS_SIGN_SFX,
                ModSounds.BOSS_OFF_SIGN_SFX, ModSounds.HEAVENLY_SMITE_SFX)) {
            assertSame(sound, ForgeRegistries.SOUND_EVENTS.getValue(sound.getRegistryName()));
        }

        List<Class<?>> entities = Arrays.asList(ArmorGuardianEntity.class, SwordGuardianEntity.class, BattleBossEntity.class, ToolBossEntity.class);
        // Exactly four entries, in this order, with ids 442 to 445 and a renderer each.
        assertEquals(4, EntityRegistry.ENTRIES.size());
        for (int i = 0; i < 4; i++) {
            assertSame(entities.get(i), EntityRegistry.ENTRIES.get(i).entityClass);
            assertEquals(442 + i, EntityRegistry.ENTRIES.get(i).id);
            assertTrue(RenderingRegistry.ENTITY_RENDERERS.containsKey(entities.get(i)));
        }

        assertSame(ModItems.ADVANCEMENT_ICON, ModTabs.HEAVENLY_REALM.func_78016_d().func_77973_b());
        // Passing 1e6 through func_111109_a gives 65536 for one attribute and the unchanged 1e6
        // for the other.
        assertEquals(65536.0D, SharedMonsterAttributes.field_111267_a.func_111109_a(1e6), 0);
        assertEquals(1e6, SharedMonsterAttributes.field_188791_g.func_111109_a(1e6), 0);
    }
}
