/*
 * Static helpers for items and entities: boolean flags on an item's NBT, an offset view of the
 * entity hurt-cooldown counter, damage forced past cooldown, invulnerability and absorption, a
 * kill credited to a player, and a sweep-attack effect. The damage helpers clear protective state
 * first and then call the entity's own damage and death logic, so its usual side effects still
 * run. Nothing here keeps state between calls.
 */
package com.teltavel.woh.heaven_block.util;

import java.util.Objects;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ModHelper {

    /**
     * Attaches an empty compound to a stack that has none, so boolean reads and writes never meet
     * a null tag; a missing key reads as false.
     */
    public static class getOrCreateTag {
        private static NBTTagCompound createTag(ItemStack stack){
            if(stack.func_77978_p() == null)
                stack.func_77982_d(new NBTTagCompound());

            return stack.func_77978_p();
        }

        public static boolean getBoolean(ItemStack stack, String booleanTag){
            return createTag(stack).func_74767_n(booleanTag);
        }

        public static void putBoolean(ItemStack stack, String booleanTag, boolean value){
            createTag(stack).func_74757_a(booleanTag, value);
        }
    }

    /**
     * Reads the cooldown counter with a 10-tick offset: a counter of 15 gives 5 remaining ticks,
     * and a counter of 10 or less gives zero or a negative value.
     */
    public static int getRemainInvulTick(Entity entity){
        return entity.field_70172_ad - 10;
    }

    /**
     * Ticks elapsed within a 20-tick window: a counter of 15 gives 5. This value and
     * getRemainInvulTick always sum to 10.
     */
    public static int getTickInInvul(Entity entity){
        return 20 - entity.field_70172_ad;
    }

    /**
     * Inverse of getRemainInvulTick: passing 5 stores 15 in the counter.
     */
    public static void setRemainInvulTick(Entity entity,int ticks){
        entity.field_70172_ad = ticks + 10;
    }

    /**
     * Lands the hit even when the entity is invulnerable, still in its hurt cooldown or holding
     * absorption. Afterwards only the invulnerable flag is restored; cooldown and absorption stay
     * at zero.
     */
    public static void simulateHurtLiving(Entity entity, Entity attacker,
                                   DamageSource damageSource, float amount){
        boolean invul = entity.func_190530_aW();

        entity.func_184224_h(false);
        // A zero cooldown keeps the damage call from being ignored as a repeat hit.
        entity.field_70172_ad = 0;
        if(entity instanceof EntityLivingBase){
            EntityLivingBase victim = (EntityLivingBase) entity;
            victim.func_110149_m(0.0F);
            if(entity instanceof EntityPlayer){
                EntityPlayer playerVictim = (EntityPlayer) victim;
                if(playerVictim.func_70608_bn()){
                    playerVictim.func_70999_a(true, true, false);
                }
            }
            entity.func_70057_ab();
            if(attacker instanceof EntityLivingBase){
                // Only a living attacker is recorded, and the damage source passed in may still
                // name some other entity.
                victim.func_130011_c(attacker);
            }
        }

        entity.func_70097_a(damageSource, amount);
        entity.func_184224_h(invul);
    }

    /**
     * Acts only when the damage source's true source is a player; any other source returns without
     * touching the entity. Living targets get infinite damage and a direct death call, while
     * non-living ones are removed.
     */
    public static void tryKill(Entity entity, DamageSource damageSource){
        Entity sourceEntity = damageSource.func_76346_g();
        if(!(sourceEntity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) sourceEntity;
        entity.func_82142_c(false);
        entity.func_184224_h(false);
        entity.field_70172_ad = 0;
        // Sets the entity on fire for a second, and func_70066_B clears it again at the end.
        entity.func_70015_d(1);
        if(entity instanceof EntityLivingBase){
            EntityLivingBase victim = (EntityLivingBase) entity;
            if(victim instanceof EntityPlayer){
                EntityPlayer playerVictim = (EntityPlayer) victim;
                if(playerVictim.func_70608_bn()){
                    playerVictim.func_70999_a(true, true, false);
                }
            }
            // Knockback of strength 0.4 follows the player's yaw, converted to radians. Dead
            // entities and armor stands are not pushed.
            if(victim.func_70089_S() && !(victim instanceof EntityArmorStand))
                victim.func_70653_a(player, 0.4F, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F),
                        -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));

            victim.func_70057_ab();
            victim.func_130011_c(player);
            // Each call builds a fresh player damage source with extra bypass flags. Death is then
            // invoked directly, whatever the damage step did.
            victim.func_70097_a(DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i(),
                    Float.POSITIVE_INFINITY);
            victim.func_70645_a(DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i());
            if(victim instanceof EntityPlayerMP){
                // Both advancement triggers get the original damage source, not the fresh one used
                // for the kill.
                CriteriaTriggers.field_192128_h.func_192200_a((EntityPlayerMP) victim, damageSource,
                        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
            }
            if(sourceEntity instanceof EntityPlayerMP){
                CriteriaTriggers.field_192127_g.func_192220_a((EntityPlayerMP) sourceEntity, victim,
                        damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
            }
            // Zeroes the base value of three attributes. requireNonNull throws a
            // NullPointerException if this entity lacks any of them.
            Objects.requireNonNull(victim.func_110148_a(SharedMonsterAttributes.field_188791_g))
                    .func_111128_a(0);
            Objects.requireNonNull(victim.func_110148_a(SharedMonsterAttributes.field_189429_h))
                    .func_111128_a(0);
            Objects.requireNonNull(victim.func_110148_a(SharedMonsterAttributes.field_111266_c))
                    .func_111128_a(0);
            victim.func_70066_B();
            victim.func_110149_m(0.0F);
            // Health is forced to zero last, so the entity reads as dead whatever the earlier
            // steps left.
            victim.func_70606_j(0.0F);
        } else {
            // A non-living entity gets two status events broadcast, a reset tick counter and its
            // removal hooks.
            entity.field_70170_p.func_72960_a(entity, (byte)3);
            entity.field_70170_p.func_72960_a(entity, (byte)60);
            entity.field_70173_aa = 0;
            entity.onRemovedFromWorld();
            entity.func_174812_G();
        }

        entity.func_70066_B();
    }

    /**
     * Plays three sounds at the player's eye height, at pitch 1.0 and volumes 1.2, 1.3 and 0.62,
     * then spawns one sweep particle. A null player argument makes the sounds audible to every
     * nearby player.
     */
    public static void sweepAndSound(World world, EntityPlayer player){
        world.func_184148_a(null,player.field_70165_t, player.field_70163_u + player.func_70047_e(),
                player.field_70161_v, SoundEvents.field_187730_dW, player.func_184176_by(), 1.2F, 1.0F);
        world.func_184148_a(null,player.field_70165_t, player.field_70163_u + player.func_70047_e(),
                player.field_70161_v, SoundEvents.field_187721_dT, player.func_184176_by(), 1.3F, 1.0F);
        world.func_184148_a(null,player.field_70165_t, player.field_70163_u + player.func_70047_e(),
                player.field_70161_v, SoundEvents.field_187718_dS, player.func_184176_by(), 0.62F, 1.0F);

        // Unit vector along the player's facing: yaw 0 gives facingX = 0, facingZ = 1.
        double facingX = -MathHelper.func_76126_a(player.field_70177_z * 0.017453292F);
        // Yaw 90 gives facingX = -1 and facingZ = 0, so the particle appears one block toward
        // negative X, half a block above the feet.
        double facingZ = MathHelper.func_76134_b(player.field_70177_z * 0.017453292F);
        if(world instanceof WorldServer){
            WorldServer serverLevel = (WorldServer) world;
            serverLevel.func_175739_a(EnumParticleTypes.SWEEP_ATTACK, player.field_70165_t + facingX,
                    player.field_70163_u + 0.5D, player.field_70161_v + facingZ, 0, facingX, 0.0D, facingZ, 0.0D);
        }
    }
}
