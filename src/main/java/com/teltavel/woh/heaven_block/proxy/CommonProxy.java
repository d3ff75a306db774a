/*
 * Base proxy whose item renderer registration hook does nothing when called.
 */
package com.teltavel.woh.heaven_block.proxy;

import net.minecraft.item.Item;

public class CommonProxy {
    public void registerItemRenderer(Item item, int meta, String id) { }
}
