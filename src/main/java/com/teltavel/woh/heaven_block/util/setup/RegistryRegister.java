/*
 * Registers all content with Forge in one pass, then binds models in a second pass. Blocks go
 * first, then the mod's items and the vanilla-addition items, then sounds and entities. Only then
 * is modelRegister called on each block and item in the same three lists that implements
 * IHasModel.
 */
package com.teltavel.woh.heaven_block.util.setup;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Registers the mod's blocks, items, sounds and entities, then asks every block and item with a
 * model to register it.
 */
public class RegistryRegister {
    public static void init() {
        // ModBlocks goes first: its constructors add their ItemBlocks to ModItems.ITEMS.
        for (Block block : ModBlocks.BLOCKS) {
            ForgeRegistries.BLOCKS.register(block);
        }
        for (Item item : ModItems.ITEMS) {
            ForgeRegistries.ITEMS.register(item);
        }
        // These items go into the same item registry; LoadingTest expects one of them under the
        // minecraft namespace rather than heaven_block.
        for (Item item : VanillaAdditionItems.ITEMS) {
            ForgeRegistries.ITEMS.register(item);
        }
        ModSounds.register();
        ModEntities.register();

        // Model binding runs after sounds and entities, so every block and item is already in its
        // registry when its model is set.
        for (Block block : ModBlocks.BLOCKS) {
            if (block instanceof IHasModel) {
                ((IHasModel) block).modelRegister();
            }
        }
        for (Item item : ModItems.ITEMS) {
            if (item instanceof IHasModel) {
                ((IHasModel) item).modelRegister();
            }
        }
        for (Item item : VanillaAdditionItems.ITEMS) {
            if (item instanceof IHasModel) {
                ((IHasModel) item).modelRegister();
            }
        }
    }
}
