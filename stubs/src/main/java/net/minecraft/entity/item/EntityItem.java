// Stand-in for Minecraft's EntityItem: a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    /**
     * No random yaw or launch motion is given here, unlike Minecraft's constructor.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70107_b(x, y, z);
        item = stack;
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_174869_p() {
        pickupDelay = 10;
    }

    public void func_174868_q() {
        pickupDelay = 0;
    }

    public int getPickupDelay() {
        return pickupDelay;
    }
}
