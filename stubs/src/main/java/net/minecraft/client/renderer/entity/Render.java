// Stand-in for Minecraft's Render: an entity renderer with its texture (nothing is rendered).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;

    protected Render(RenderManager manager) {
        field_76990_c = manager;
    }

    protected abstract ResourceLocation func_110775_a(T entity);
}
