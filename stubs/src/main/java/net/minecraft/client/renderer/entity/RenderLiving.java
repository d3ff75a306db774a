// Stand-in for Minecraft's RenderLiving: a model, a shadow and layers (nothing is rendered).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.EntityLiving;

/**
 * Drops the shadow size, and only armor layers fit, unlike Minecraft's.
 */
public abstract class RenderLiving<T extends EntityLiving> extends Render<T> {
    protected ModelBase field_77045_g;
    protected final List<LayerBipedArmor> field_177097_h = new ArrayList<>();

    public RenderLiving(RenderManager manager, ModelBase model, float shadowSize) {
        super(manager);
        field_77045_g = model;
    }

    public boolean func_177094_a(LayerBipedArmor layer) {
        return field_177097_h.add(layer);
    }
}
