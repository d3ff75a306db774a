// Stand-in for Minecraft's ItemAxe: a tool of class "axe" with its own damage and speed.
package net.minecraft.item;

import java.util.Collections;

public class ItemAxe extends ItemTool {
    protected ItemAxe(Item.ToolMaterial material, float damage, float speed) {
        // No effective blocks here, unlike Minecraft's axe.
        super(damage, speed, material, Collections.emptySet());
    }
}
