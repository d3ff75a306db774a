// Stand-in for Forge's PlayerDropsEvent: a dead player's drops.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class PlayerDropsEvent extends LivingDropsEvent {
    private final EntityPlayer entityPlayer;

    public PlayerDropsEvent(EntityPlayer entity, DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit) {
        super(entity, source, drops, 0, recentlyHit);
        entityPlayer = entity;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }
}
