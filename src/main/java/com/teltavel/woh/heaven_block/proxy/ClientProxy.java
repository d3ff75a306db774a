package com.teltavel.woh.heaven_block.proxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Client-side proxy: hands each item's model, named after its registry name, to Forge.
 */
public class ClientProxy extends CommonProxy {
    /**
     * The model name is the registry name plus the given id. For meta 0 and "inventory" it becomes
     * heaven_block:metalized_skeletal_bow#inventory, so the registry name must be set before this
     * call.
     */
    @Override
    public void registerItemRenderer(Item item, int meta, String id) {
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
    }
}
