/*
 * Forge event handlers that give tameable entities extra survival and combat behavior, driven by
 * per-entity values read and written through entityGetOrCreate under string keys. Right-clicking
 * an owned tameable with ModItems.ROKAKAKA_ENCHANTED_GOLDEN sets eatenEGR, and a later click with
 * ModItems.METALIZED_SKELETAL_INGOT sets activatedAOM; only when both flags are set do the stat
 * floors, extra damage reduction, attack immunity window, stored totems and free life apply. The
 * tick handler counts FreeLifeCooldown and hRTR down and clamps the counters. onHurt writes hRTR
 * and scales damage, and onDamage reads hRTR to cancel attacks. onEntityDeath spends TotemCount or
 * the free life, and right-clicking with Items.field_190929_cY clears the cooldown or stores a
 * totem.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import static com.teltavel.woh.heaven_block.util.NBTHelper.entityGetOrCreate;

public class ModBuffEvents {
    @Mod.EventBusSubscriber
    public static class BuffTameableEntity {

        // tames tameables, horses and parrots for the given player
        public static void setTamed(Entity entity, EntityPlayer player) {
            // Each type check is its own if rather than else-if, so an entity that passes more
            // than one instanceof gets every matching block. Tameables take the owner from
            // player.func_110124_au(); the other two kinds receive the player object.
            if (entity instanceof EntityTameable) {
                EntityTameable tameable = (EntityTameable) entity;
                tameable.func_70903_f(true);
                tameable.func_184754_b(player.func_110124_au());
                tameable.func_70904_g(false);
            }
            if (entity instanceof AbstractHorse) {
                AbstractHorse horse = (AbstractHorse) entity;
                horse.func_110234_j(true);
                horse.func_110263_g(player);
            }
            if (entity instanceof EntityParrot) {
                EntityParrot parrot = (EntityParrot) entity;
                parrot.func_70903_f(true);
                parrot.func_193101_c(player);
                parrot.func_70904_g(false);
            }
        }

        // only for tameables and horses that are not tamed already
        public static boolean canTame(Entity entity) {
            // Any entity that is neither kind gives false. That sends rightClickEntity into its
            // owned-target branches, the same as an entity that is already tamed.
            if (entity instanceof EntityTameable) {
                EntityTameable tameable = (EntityTameable) entity;
                return !tameable.func_70909_n();
            }
            if (entity instanceof AbstractHorse) {
                AbstractHorse horse = (AbstractHorse) entity;
                return !horse.func_110248_bS();
            }
            return false;
        }

        /**
         * True only for an EntityTameable whose func_184753_b() equals the player's
         * func_110124_au(). Objects.equals compares without throwing when either value is null.
         * Every flag change in rightClickEntity except taming passes this check, so only the
         * matching player can upgrade a pet.
         */
        public static boolean isSameUUID(Entity entity, EntityPlayer player) {
            if (entity instanceof EntityTameable) {
                EntityTameable tameable = (EntityTameable) entity;
                return Objects.equals(tameable.func_184753_b(), player.func_110124_au());
            }
            return false;
        }

        /**
         * This is the gate for every handler below: only EntityTameable instances get any effect.
         * rightClickEntity also relies on it when it casts the target to EntityLivingBase.
         */
        public static boolean canApplyBuff(Entity entity) {
            return entity instanceof EntityTameable;
        }

        /**
         * Runs for every dying living entity but acts only on tameables. Cancelling
         * LivingDeathEvent stops the death, and both recovery paths depend on that. Unbuffed
         * tameables and buffed ones with no usable rescue die normally.
         */
        @SubscribeEvent
        public static void onEntityDeath(LivingDeathEvent event) {
            if (BuffTameableEntity.canApplyBuff(event.getEntity())) {
                EntityLivingBase entity = event.getEntityLiving();
                // This call runs on every tameable death before any flag is checked, so it also
                // happens for entities whose death goes ahead.
                entity.func_70674_bp();

                if (entityGetOrCreate.getBoolean(entity, "eatenEGR") && entityGetOrCreate.getBoolean(entity, "activatedAOM")) {
                    // A stored totem is used only while FreeLifeCooldown is above 1, meaning the
                    // free life is on cooldown. When the cooldown is 0 or 1, the free life block
                    // below handles the death instead.
                    if (entityGetOrCreate.getLong(entity, "FreeLifeCooldown") > 1 && entityGetOrCreate.getLong(entity, "TotemCount") > 0) {
                        // Particles and the sound command need the server world. On any other
                        // world both are skipped, but the recovery below still runs.
                        if (entity.field_70170_p instanceof WorldServer) {
                            ((WorldServer) entity.field_70170_p).func_175739_a(EnumParticleTypes.TOTEM,
                                    entity.field_70165_t,
                                    entity.field_70163_u + 1.0D, entity.field_70161_v, 99, 0.5D,
                                    0.5D, 0.5D,
                                    1.0D,
                                    new int[0]);

                            ((WorldServer) entity.field_70170_p).func_73046_m().func_71187_D().
                                    func_71556_a(entity, "playsound minecraft:item.totem.use master @p ~ ~ ~ 0.62 1");
                        }

                        // The order is: cancel the event, call func_70606_j(6) and
                        // func_110149_m(8), and call func_70674_bp() a second time. Then three
                        // effects are added, each for 1800 ticks, with amplifiers 1, 3 and 0.
                        event.setCanceled(true);
                        entity.func_70606_j(6);
                        entity.func_110149_m(8);
                        entity.func_70674_bp();

                        entity.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 1800, 1, false, true));
                        entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1800, 3, false, true));
                        entity.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 1800, 0, false, true));
                        // Each rescue spends one stored totem. If the count ever goes negative,
                        // the tick handler clamps it back to 0.
                        entityGetOrCreate.putLong(entity, "TotemCount", entityGetOrCreate.getLong(entity, "TotemCount") - 1);

                        // Each totem rescue raises protectionAmount by one, up to 13, and onHurt
                        // turns that into damage reduction. For example, after three rescues p = 3
                        // and damage is scaled by 2/5.
                        if(entityGetOrCreate.getLong(entity, "protectionAmount") < 13) entityGetOrCreate.putLong(entity, "protectionAmount", entityGetOrCreate.getLong(entity, "protectionAmount") + 1);
                    }

                    // free life system
                    if (entityGetOrCreate.getLong(entity, "FreeLifeCooldown") <= 1) {
                        // The free life cancels the death, calls func_70606_j(1) and sets
                        // FreeLifeCooldown to 3601. The tick handler subtracts 1 per call, so the
                        // value reaches 1 after 3600 ticks (three minutes at 20 ticks per second),
                        // and the free life is usable again.
                        event.setCanceled(true);
                        entity.func_70606_j(1);
                        entityGetOrCreate.putLong(entity, "FreeLifeCooldown", 3601L);
                    }
                }
            }
        }

        /**
         * Runs on every living update of each tameable. All durations in this class are counted in
         * these calls: the hRTR window and FreeLifeCooldown, which is lowered at the end of this
         * method for buffed and unbuffed tameables alike.
         */
        @SubscribeEvent
        public static void onEntityTicking(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() == null) return;
            if(canApplyBuff(event.getEntity())) {
                EntityLivingBase entity = event.getEntityLiving();

                // Both counters are clamped to zero or more. This keeps the death handler's
                // TotemCount > 0 test and onHurt's p/(p+2) factor in range; at p = -1 that factor
                // would become 2 and double the damage.
                if(entityGetOrCreate.getLong(entity, "protectionAmount") < 0) entityGetOrCreate.putLong(entity, "protectionAmount", 0);
                if(entityGetOrCreate.getLong(entity, "TotemCount") < 0) entityGetOrCreate.putLong(entity, "TotemCount", 0);

                // hRTR drops by one per tick and is then capped at 20. onHurt sets it to exactly
                // 20, so after a hit it reads 19 on the next tick and reaches 0 after 20 ticks.
                if (entityGetOrCreate.getLong(entity, "hRTR") > 0) entityGetOrCreate.putLong(entity, "hRTR", entityGetOrCreate.getLong(entity, "hRTR") - 1);
                if (entityGetOrCreate.getLong(entity, "hRTR") > 20L) entityGetOrCreate.putLong(entity, "hRTR", 20L);

                // Everything in this block needs both flags: eatenEGR from the golden item and
                // activatedAOM from the ingot.
                if (entityGetOrCreate.getBoolean(entity, "eatenEGR") && entityGetOrCreate.getBoolean(entity, "activatedAOM")) {
                    // On ticks where func_70173_aa is a multiple of 20, the value from
                    // func_110143_aJ() goes up by 1, but only when it is above 1 and
                    // func_70089_S() holds. For example, 10.0 becomes 11.0 once per 20 ticks.
                    if (entity.field_70173_aa % 20 == 0) {
                        if (entity.func_110143_aJ() > 1.0F && entity.func_70089_S()) {
                            entity.func_70606_j(entity.func_110143_aJ() + 1);
                        }
                    }
                    // crazy max health plajus buff
                    if (entity.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                        // Each attribute block is a floor, not an increment: func_111128_a writes
                        // the target value only while func_111125_b() is below it. Higher values
                        // are left alone, and the write repeats only if something lowers the value
                        // again. The outer null check skips entities that lack the attribute.
                        if (Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 80.0D)
                            Objects.requireNonNull(entity
                                    .func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(80.0D);
                    }

                    // crazy attack damage plajus buff
                    if (entity
                            .func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                        // field_111264_e gets a floor of 10.0.
                        if (Objects.requireNonNull(entity
                                .func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10.0D)
                            Objects.requireNonNull(entity
                                    .func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10.0D);
                    }

                    // de facto crazy armor buff
                    if (entity.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
                        // field_188791_g and field_189429_h both get a floor of 20.0.
                        if (Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 20.0D)
                            Objects.requireNonNull(entity
                                    .func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20.0D);
                    }

                    // crazy armor toughness plajus buff
                    if (entity.func_110148_a(SharedMonsterAttributes.field_189429_h) != null) {
                        if (Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 20.0D)
                            Objects.requireNonNull(entity
                                    .func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20.0D);
                    }

                    // crazy attack damage plajus buff
                    if (entity.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                        if (Objects.requireNonNull(entity
                                .func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10.0D)
                            Objects.requireNonNull(entity
                                    .func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10.0D);
                    }

                    // crazy move speed plajus buff
                    if (entity instanceof AbstractHorse) {
                        // Only AbstractHorse instances get the 0.45 floor on field_111263_d. As
                        // with the other floors, a higher existing value is kept.
                        if (entity.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                            if (Objects.requireNonNull(entity
                                    .func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111125_b() < 0.45D)
                                Objects.requireNonNull(entity
                                        .func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.45D);
                        }
                    }

                }

                // free life system
                if (entityGetOrCreate.getLong(entity, "FreeLifeCooldown") > 0)
                    entityGetOrCreate.putLong(entity, "FreeLifeCooldown", entityGetOrCreate.getLong(entity, "FreeLifeCooldown") - 1);
            }
        }

        /**
         * Dispatches on the item from player.func_184614_ca() through three separate ifs. Each
         * stage checks flags set by the earlier one, so the needed order on one pet is: golden
         * item (tames it, then sets eatenEGR on a later click), then the ingot (sets
         * activatedAOM), then totems.
         */
        @SubscribeEvent
        public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
            EntityPlayer player = event.getEntityPlayer();

            // The event comes once for each hand; the main-hand item is handled on the main-hand one.
            if (event.getHand() == EnumHand.MAIN_HAND && BuffTameableEntity.canApplyBuff(event.getTarget())) {
                // This cast holds because canApplyBuff admits only EntityTameable, which is a
                // subclass of EntityLivingBase.
                EntityLivingBase target = (EntityLivingBase) event.getTarget();
                // egr stuff
                if (player.func_184614_ca().func_77973_b() == ModItems.ROKAKAKA_ENCHANTED_GOLDEN) {

                    // Hearts appear only when the target's func_110143_aJ() is more than 0.1 below
                    // func_110138_aP() and the world is a server world. The effects below are
                    // applied either way.
                    if (target.func_110143_aJ() + .1 < target.func_110138_aP()
                            && player.field_70170_p instanceof WorldServer) {
                        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
                                target.field_70165_t,
                                target.field_70163_u + .5, target.field_70161_v, 3, .5D, .0D, .5D,
                                3.0D,
                                new int[0]);

                        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
                                target.field_70165_t,
                                target.field_70163_u + .5, target.field_70161_v, 3, .5D, .0D, .5D,
                                3.0D,
                                new int[0]);

                        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
                                target.field_70165_t,
                                target.field_70163_u + .5, target.field_70161_v, 3, .5D, .0D, .5D,
                                3.0D,
                                new int[0]);
                    }

                    // Eight effects are added, each lasting 200 * 60 = 12000 ticks. The first has
                    // amplifier 127.
                    target.func_70690_d(
                            new PotionEffect(MobEffects.field_76428_l, 200 * 60, 127, false, true));
                    target.func_70690_d(
                            new PotionEffect(MobEffects.field_76429_m, 200 * 60, 3, false, true));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200 * 60, 2, false, true));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 200 * 60, 1, false, true));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 200 * 60, 2, false, true));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 200 * 60, 0, false, true));

                    target.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 200 * 60, 1, false, true));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200 * 60, 0, false, true));

                    // eat sound :P
                    player.field_70170_p.func_184133_a(null, player.func_180425_c(),
                            SoundEvents.field_187537_bA, SoundCategory.NEUTRAL, 0.62F, 1.0F);

                    // One item leaves the stack unless player.func_184812_l_() is true. It is used
                    // whether or not the target ends up tamed or flagged.
                    if (!player.func_184812_l_())
                        player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);

                    // A target that canTame rejects gets eatenEGR only when the clicking player
                    // has isUltimateLifeForm and matches the stored owner; otherwise the item only
                    // gives effects. The sound plays just once, because eatenEGR is checked before
                    // it is written.
                    if (!BuffTameableEntity.canTame(target)) {
                        if (entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {
                            if (BuffTameableEntity.isSameUUID(event.getTarget(), player)) {
                                // fancy sound
                                if (!entityGetOrCreate.getBoolean(target, "eatenEGR") && player.field_70170_p instanceof WorldServer) {
                                    player.field_70170_p.func_184133_a(null, target.func_180425_c(),
                                            SoundEvents.field_187942_hp, SoundCategory.NEUTRAL, 0.62F, 1.0F);
                                }

                                entityGetOrCreate.putBoolean(target, "eatenEGR", true);
                            }
                        }

                    } else if (BuffTameableEntity.canTame(target)) {
                        // An untamed target is tamed to this player and gets three heart bursts at
                        // eye height. eatenEGR is not set on this click, so a second click is
                        // needed.
                        BuffTameableEntity.setTamed(target, player);

                        if (player.field_70170_p instanceof WorldServer) {
                            WorldServer worldServer = (WorldServer) player.field_70170_p;

                            worldServer.func_175739_a(EnumParticleTypes.HEART,
                                    target.field_70165_t,
                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                    .5D,
                                    .0D, .5D,
                                    3.0D,
                                    new int[0]);

                            worldServer.func_175739_a(EnumParticleTypes.HEART,
                                    target.field_70165_t,
                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                    .5D,
                                    .0D, .5D,
                                    3.0D,
                                    new int[0]);

                            worldServer.func_175739_a(EnumParticleTypes.HEART,
                                    target.field_70165_t,
                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                    .5D,
                                    .0D, .5D,
                                    3.0D,
                                    new int[0]);

                        }


                    }
                }

                // metalized ingot stuff
                if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_INGOT) {
                    // The ingot needs the whole chain: the player's isUltimateLifeForm flag, a
                    // target that has eatenEGR, is already owned, and is owned by this player.
                    if (entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {
                        if (entityGetOrCreate.getBoolean(target, "eatenEGR")) {
                            if (!BuffTameableEntity.canTame(target)) {
                                if (BuffTameableEntity.isSameUUID(target, player)) {

                                    // The sound, smoke and item use happen only on the first
                                    // activation. If activatedAOM is already true, the write below
                                    // repeats it without using an ingot.
                                    if (!entityGetOrCreate.getBoolean(target, "activatedAOM")) {
                                        if (player.field_70170_p instanceof WorldServer) {
                                            WorldServer worldServer = (WorldServer) player.field_70170_p;

                                            // amor on
                                            worldServer.func_184133_a(null, target.func_180425_c(),
                                                    SoundEvents.field_187849_gA,
                                                    SoundCategory.NEUTRAL, .62F, 1.0F);

                                            worldServer.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
                                                    target.field_70165_t,
                                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                                    .5D,
                                                    .0D, .5D,
                                                    3.0D,
                                                    new int[0]);

                                            worldServer.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
                                                    target.field_70165_t,
                                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                                    .5D,
                                                    .0D, .5D,
                                                    3.0D,
                                                    new int[0]);

                                            worldServer.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
                                                    target.field_70165_t,
                                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                                    .5D,
                                                    .0D, .5D,
                                                    3.0D,
                                                    new int[0]);
                                        }

                                        if (!player.func_184812_l_())
                                            player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                    }

                                    entityGetOrCreate.putBoolean(target, "activatedAOM", true);
                                }
                            }
                        }
                    }
                }

                // totem stuff: resets the free life cooldown or stores another totem
                if (player.func_184614_ca().func_77973_b() == Items.field_190929_cY) {
                    // This gate matches the ingot's except that the player's isUltimateLifeForm
                    // flag is not checked, so any matching owner can use totems on an upgraded
                    // pet.
                    if (entityGetOrCreate.getBoolean(target, "eatenEGR")) {
                        if (entityGetOrCreate.getBoolean(target, "activatedAOM")) {
                            if (!BuffTameableEntity.canTame(target)) {
                                if (BuffTameableEntity.isSameUUID(target, player)) {
                                    // Clearing the cooldown comes first. While FreeLifeCooldown is
                                    // above 0, a totem sets it to 0, which the death handler's <=
                                    // 1 test accepts, and is used up, leaving TotemCount
                                    // unchanged. A totem can be stored only once the cooldown is
                                    // already 0.
                                    if (entityGetOrCreate.getLong(target, "FreeLifeCooldown") > 0) {
                                        // overrides cooldown
                                        entityGetOrCreate.putLong(target, "FreeLifeCooldown", 0L);

                                        if (player.field_70170_p instanceof WorldServer) {
                                            WorldServer worldServer = (WorldServer) player.field_70170_p;

                                            worldServer.func_184133_a(null, target.func_180425_c(),
                                                    SoundEvents.field_193777_bb,
                                                    SoundCategory.NEUTRAL, 1.62F, 1.0F);
                                        }

                                        if (!player.func_184812_l_())
                                            player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);

                                    } else if (!player.func_184812_l_() && entityGetOrCreate.getLong(target, "TotemCount") >= 5) {
                                        // outside creative at most 5 totems can be stored
                                    } else {
                                        // The store path plays the sound and three bursts of
                                        // particles on a server world, then raises TotemCount.
                                        if (player.field_70170_p instanceof WorldServer) {
                                            WorldServer worldServer = (WorldServer) player.field_70170_p;

                                            worldServer.func_184133_a(null, target.func_180425_c(),
                                                    SoundEvents.field_187802_ec,
                                                    SoundCategory.NEUTRAL, .62F, 1.0F);

                                            worldServer.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,
                                                    target.field_70165_t,
                                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                                    .5D,
                                                    .0D, .5D,
                                                    3.0D,
                                                    new int[0]);

                                            worldServer.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,
                                                    target.field_70165_t,
                                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                                    .5D,
                                                    .0D, .5D,
                                                    3.0D,
                                                    new int[0]);

                                            worldServer.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,
                                                    target.field_70165_t,
                                                    target.field_70163_u + target.func_70047_e(), target.field_70161_v, 3,
                                                    .5D,
                                                    .0D, .5D,
                                                    3.0D,
                                                    new int[0]);
                                        }

                                        // When func_184812_l_() is false, the item is used and the
                                        // count stops at 5. For example, 4 becomes 5, and the next
                                        // click falls into the empty branch above without using a
                                        // totem. When it is true, nothing is used and the count
                                        // has no cap; six clicks from 0 give 6.
                                        if (!player.func_184812_l_()) {
                                            player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                            if (entityGetOrCreate.getLong(target, "TotemCount") < 5L)
                                                entityGetOrCreate.putLong(target, "TotemCount", entityGetOrCreate.getLong(target, "TotemCount") + 1);
                                        } else {
                                            entityGetOrCreate.putLong(target, "TotemCount", entityGetOrCreate.getLong(target, "TotemCount") + 1);
                                        }


                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


        /**
         * Every tameable gets the cap and the 0.95 factor. Fully buffed ones also get 0.73 and
         * then the protection factor, in that order. With 100 incoming damage and p = 13 the
         * amount becomes 95, then 69.35, then about 9.25. Every hurt also resets the hRTR window.
         */
        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event) {
            if (BuffTameableEntity.canApplyBuff(event.getEntity())) {
                EntityLivingBase entity = event.getEntityLiving();

                // caps the damage and slightly reduces it
                if (event.getAmount() > 1024) event.setAmount(1024);
                // Because the cap comes before scaling, the most that leaves this step is 1024 *
                // 0.95 = 972.8.
                event.setAmount(event.getAmount() * (float) .95);
                

                if (entityGetOrCreate.getBoolean(entity, "eatenEGR") && entityGetOrCreate.getBoolean(entity, "activatedAOM")) {
                    event.setAmount(event.getAmount() * (float) .73);
                    // Scales damage by 1 - p/(p+2) = 2/(p+2), where p is the stored
                    // protectionAmount. At p = 0 nothing changes, at p = 2 damage is halved, and
                    // at the cap of 13 it is multiplied by 2/15.
                    event.setAmount(event.getAmount() * (1F - (((float) entityGetOrCreate.getLong(entity, "protectionAmount")/ ((float) (entityGetOrCreate.getLong(entity, "protectionAmount") + 2L)))))) ;
                }

                // hurt resistance timer, counted down every tick
                entityGetOrCreate.putLong(entity, "hRTR", 20L);
            }
        }

        /**
         * LivingAttackEvent fires before damage is applied, and cancelling it drops the attack.
         * hRTR is set to 20 by onHurt and lowered by one per tick, so the hRTR - 10 > 0 test holds
         * for values 11 to 20. A buffed pet therefore ignores further attacks for about 10 ticks
         * after each hurt, including any that arrive later in the same tick.
         */
        @SubscribeEvent
        public static void onDamage(LivingAttackEvent event) {
            if (BuffTameableEntity.canApplyBuff(event.getEntity())) {
                EntityLivingBase entity = event.getEntityLiving();

                // buffed tameables ignore attacks shortly after being hurt
                if (entityGetOrCreate.getBoolean(entity, "eatenEGR") && entityGetOrCreate.getBoolean(entity, "activatedAOM")) {
                    if (entityGetOrCreate.getLong(entity, "hRTR") - 10L > 0) event.setCanceled(true);
                }

            }
        }
    }
}
