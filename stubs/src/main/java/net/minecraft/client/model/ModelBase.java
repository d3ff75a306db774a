// Stand-in for Minecraft's ModelBase (nothing is rendered).
package net.minecraft.client.model;

public abstract class ModelBase {
}
