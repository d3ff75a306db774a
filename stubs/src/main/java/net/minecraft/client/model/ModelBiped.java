// Stand-in for Minecraft's ModelBiped: a biped model, inflated by a size.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float modelSize) {
    }
}
