// Stand-in for Minecraft's CriteriaTriggers: the hurt triggers count how often they fire (no advancements).
package net.minecraft.advancements;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

/**
 * Each trigger here only counts its calls in triggered, unlike Minecraft, which checks players'
 * advancement criteria.
 */
public class CriteriaTriggers {
    public static class EntityHurtPlayerTrigger {
        public int triggered;

        public void func_192200_a(EntityPlayerMP player, DamageSource source, float amountDealt, float amountTaken, boolean blocked) {
            triggered++;
        }
    }

    public static class PlayerHurtEntityTrigger {
        public int triggered;

        public void func_192220_a(EntityPlayerMP player, Entity entity, DamageSource source, float amountDealt, float amountTaken, boolean blocked) {
            triggered++;
        }
    }

    public static final PlayerHurtEntityTrigger field_192127_g = new PlayerHurtEntityTrigger();
    public static final EntityHurtPlayerTrigger field_192128_h = new EntityHurtPlayerTrigger();
}
