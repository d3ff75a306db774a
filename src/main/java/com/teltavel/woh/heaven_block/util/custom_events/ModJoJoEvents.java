/*
 * Forge event handlers give players three tag-driven transformations and add extra mob drops. The
 * forms are booleans read through NBTHelper.entityGetOrCreate under isVampire, isUltimateLifeForm
 * and isAdvancedGoldenSpinUser. The end-phase player tick does most of the work: for each tag it
 * counts idleTicks, holds SharedMonsterAttributes values at per-form floors and reapplies short
 * potion effects, and the ultimate-life-form tag takes precedence over the other two. The hurt
 * handlers feed that tick through shared keys: any hit the player deals sets recentlyHit and
 * bare-handed hits grant bonuses, while taking damage clears recentlyHit and zeroes idleTicks and
 * ticksSinceCombat. The clone handler copies the form tags and floors to the new player entity,
 * the living-update handler grants and later revokes capabilities tracked by givenFlight, the fall
 * handler cancels falls for two forms, and the drops handler adds items for wolf, villager and
 * zombie deaths.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ModJoJoEvents {

    //Event handling for the JoJo abilities.
    @Mod.EventBusSubscriber
    public static class JoJoReference {

        //Carries the transformation tags and their attributes over to the cloned player

        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone event) {
            // Runs when a new player entity replaces an old one, whether after a death or not, and
            // isWasDeath tells which. Each form is checked on the original, its tag is set to true
            // on the new player, and then that form's floors are applied. Only true is copied, and
            // no other keys (idleTicks, givenFlight, the combat counters) are carried over here.
            // Floors only raise values, so for a player with several tags the highest floor for
            // each attribute wins.
            if (NBTHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isVampire")) {
                NBTHelper.entityGetOrCreate.putBoolean(event.getEntityPlayer(), "isVampire", true);
                // The vampire floors are skipped when the original also has the ultimate-life-form
                // tag, because that block below sets higher floors for the same five attributes.
                if (!NBTHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isUltimateLifeForm")) {
                    //Keeps the base attributes at least at this form's minimum.
                    if (Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 30D) {
                        Objects.requireNonNull(event.getEntityPlayer().
                                func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(30D);
                    }
                    if (Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10D) {
                        Objects.requireNonNull(event.getEntityPlayer().
                                func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10D);
                    }
                    if (Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.3D) {
                        Objects.requireNonNull(event.getEntityPlayer().
                                func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.3D);
                    }
                    if (Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 4D) {
                        Objects.requireNonNull(event.getEntityPlayer().
                                func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(4D);
                    }
                    if (Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 5D) {
                        Objects.requireNonNull(event.getEntityPlayer().
                                func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(5D);
                    }
                    // func_75114_a is given 0 only on a death clone; a clone made without death
                    // leaves that value as it is.
                    if (event.isWasDeath()) {
                        event.getEntityPlayer().func_71024_bL().func_75114_a(0);
                    }
                }
            }
            if (NBTHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isUltimateLifeForm")) {
                NBTHelper.entityGetOrCreate.putBoolean(event.getEntityPlayer(), "isUltimateLifeForm", true);

                //Keeps the base attributes at least at this form's minimum.
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 60D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(60D);
                }
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 62D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(62D);
                }
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.62D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.62D);
                }
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 20D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20D);
                }
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 20D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
                }
                // func_75113_a(-20F) runs on every clone of this form, death or not, before the
                // death-only values below.
                event.getEntityPlayer().func_71024_bL().func_75113_a(-20F);
                if (event.isWasDeath()) {
                    event.getEntityPlayer().func_71024_bL().func_75114_a(20);
                    // Carries over the original's func_75115_e value, clamped to at most 20, but
                    // only when it is above 6. An original value of 15 gives 15, 25 gives 20, and
                    // 5 leaves whatever the new player already has.
                    if (event.getOriginal().func_71024_bL().func_75115_e() > 6F && event.getOriginal().func_71024_bL().func_75115_e() < 20F) {
                        event.getEntityPlayer().func_71024_bL().func_75119_b(event.getOriginal().func_71024_bL().func_75115_e());
                    }
                    if (event.getOriginal().func_71024_bL().func_75115_e() >= 20F) {
                        event.getEntityPlayer().func_71024_bL().func_75119_b(20F);
                    }
                }
            }
            // Spin users get floors for only two attributes, 24 and 3, and no death-specific
            // handling.
            if (NBTHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isAdvancedGoldenSpinUser")) {
                NBTHelper.entityGetOrCreate.putBoolean(event.getEntityPlayer(), "isAdvancedGoldenSpinUser", true);
                //Keeps the base attributes at least at this form's minimum.
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 24D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(24D);
                }
                if (Objects.requireNonNull(event.getEntityPlayer().
                        func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 3D) {
                    Objects.requireNonNull(event.getEntityPlayer().
                            func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(3D);
                }
            }

        }

        //Whether the player stands in daylight under open sky without a helmet

        public static boolean shouldBurn(EntityPlayer player) {
            // Starts at true, and each test below can clear it. The chain stops at the first test
            // that fails, so the later world queries run only when the earlier ones passed.
            boolean burn = true;
            if (!player.field_70170_p.func_72935_r()) {
                burn = false;
            } else if (player.func_70013_c() < 0.5) {
                burn = false;
            } else if (!player.field_70170_p.func_175678_i(new BlockPos(player.func_180425_c().func_177958_n(), (int) (player.func_180425_c().func_177956_o() + player
                    .func_70047_e()), player.func_180425_c().func_177952_p()))) {
                burn = false;
            } else if (!player.field_71071_by.field_70460_b.get(3).func_190926_b()) {
                burn = false;
            }
            return burn;
        }

        /**
         * The tick, fall and hurt handlers all decide vampire behaviour from this key.
         */
        public static boolean isVampire(EntityPlayer player) {
            return NBTHelper.entityGetOrCreate.getBoolean(player, "isVampire");

        }

        /**
         * This key takes precedence in the tick handler: when it is set, the vampire and spin-user
         * blocks skip their own floors and buffs.
         */
        public static boolean isUltimateLifeForm(EntityPlayer player) {
            return NBTHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm");

        }

        /**
         * Reads the same key that onPlayerCloned copies for spin users.
         */
        public static boolean isSpinUser(EntityPlayer player) {
            return NBTHelper.entityGetOrCreate.getBoolean(player, "isAdvancedGoldenSpinUser");

        }

        /**
         * Runs at HIGHEST priority on every living-entity update but acts only for players, and
         * only where field_72995_K is false. givenFlight is read before the grant branch writes
         * it, so it holds the value left by the previous update.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void specialULFHandler(LivingEvent.LivingUpdateEvent event) {

            if (event.getEntity() == null) {
                return;
            }

            if (event.getEntity() instanceof EntityPlayer) {

                EntityPlayer player = (EntityPlayer) event.getEntity();
                boolean kars = isUltimateLifeForm(player);
                boolean ulfFlight = NBTHelper.entityGetOrCreate.getBoolean(player, "givenFlight");
                //only allow server to be in charge of altering user capabilities
                if (!player.field_70170_p.field_72995_K) {
                    //Ultimate life forms may fly; the tag remembers that flight was granted.
                    if (kars) {
                        // Every update while the tag is set re-sets field_75101_c and calls
                        // func_71016_p, so the capability comes back even if it was cleared since
                        // the last update.
                        player.field_71075_bZ.field_75101_c = true;
                        player.func_71016_p();
                        // field_71076_b is raised to 98 only while func_70608_bn() is true and the
                        // value is lower; values of 98 or more are left alone.
                        if (player.func_70608_bn() && player.field_71076_b < 98) {
                            player.field_71076_b = 98;
                        }
                        // field_184617_aD is kept at no less than 3, so a value of 0 becomes 3 on
                        // each update.
                        int minSwingTicks = 3;
                        if (player.field_184617_aD < minSwingTicks) {
                            player.field_184617_aD = minSwingTicks;
                        }
                        NBTHelper.entityGetOrCreate.putBoolean(player, "givenFlight", true);
                    }
                    // Revocation runs only for players whose givenFlight is true, so players never
                    // granted capabilities here keep theirs. Players for whom func_184812_l_ or
                    // func_175149_v returns true also keep them, but the tag is still cleared, so
                    // this branch fires only once.
                    if (ulfFlight && !kars) {
                        if (!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75100_b = false;
                            player.field_71075_bZ.field_75101_c = false;
                            player.func_71016_p();
                        }
                        NBTHelper.entityGetOrCreate.putBoolean(player, "givenFlight", false);
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerHurt(LivingHurtEvent event) {
            // Both hurt handlers receive the same LivingHurtEvent; this one handles the victim's
            // side when the victim is a player.
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                //Holding the power source ring cancels all damage.
                if (player.func_184614_ca().func_77973_b() == ModItems.RING_POWER_SOURCE) {
                    event.setAmount(0);
                    event.setCanceled(true);
                }
                //reset datatags
                NBTHelper.entityGetOrCreate.putBoolean(player, "recentlyHit", false);
                // Zeroing idleTicks on every hit taken restarts the waits that the tick handler
                // checks (over 200, 300 or 350, depending on form). With recentlyHit cleared
                // above, ticksSinceCombat also stops counting until the player next hits
                // something.
                NBTHelper.entityGetOrCreate.putLong(player, "idleTicks", 0);

                //reset this when hit
                NBTHelper.entityGetOrCreate.putLong(player, "ticksSinceCombat", 0);
            }
        }

        @SubscribeEvent
        public static void onEntityHurt(LivingHurtEvent event) {
            // Attacker side: the bonuses below apply only when the source's func_76364_f() is a
            // player whose func_184614_ca() stack is empty.
            if (event.getEntity() instanceof EntityLivingBase) {
                EntityLivingBase entity = event.getEntityLiving();
                if (event.getSource().func_76364_f() instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) event.getSource().func_76364_f();
                    //mark the attacker as recently in combat
                    NBTHelper.entityGetOrCreate.putBoolean(player, "recentlyHit", true);
                    boolean kars = ModJoJoEvents.JoJoReference.isUltimateLifeForm(player);
                    boolean dio = ModJoJoEvents.JoJoReference.isVampire(player);
                    if (player.func_184614_ca().func_190926_b()) {
                        // Both blocks can run for a player with both tags. A bare-handed hit on a
                        // villager then adds 10 and then 3 to func_110143_aJ, 7 and then 3 to
                        // func_75116_a, and 20 twice to func_75115_e.
                        if (kars) {
                            // The check reads the value before any bonus, so a player at exactly 1
                            // gets nothing.
                            if (player.func_110143_aJ() > 1) {
                                //This will make it so the player maintains their blood health when hitting entities
                                player.func_70606_j(player.func_110143_aJ() + 10F);
                                player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 7);
                                player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20F);
                                //reset timer to 0 to adjust lack of hit frequency mechanic
                                NBTHelper.entityGetOrCreate.putLong(player, "idleTicks", 0);
                            }
                        }
                        if (dio) {
                            if (player.func_110143_aJ() > 1) {
                                //This will make it so the player maintains their blood health when hitting entities
                                if (entity instanceof EntityAnimal || entity instanceof EntityVillager) {
                                    player.func_70606_j(player.func_110143_aJ() + 3F);
                                    player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 3);
                                    player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20F);
                                }
                                NBTHelper.entityGetOrCreate.putLong(player, "idleTicks", 0);
                            }
                        }
                    }
                }
            }
        }

        /**
         * This runs in the END phase of every player tick, on both client and server, for every
         * form the player has. "idleTicks" goes up once per tick for each form the player has, so
         * a player with two forms counts twice as fast.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayercapabilitiesUpdate(TickEvent.PlayerTickEvent event) {
            EntityPlayer player = event.player;
            if (event.player != null && event.phase == TickEvent.Phase.END) {
                boolean dio = ModJoJoEvents.JoJoReference.isVampire(player);
                boolean kars = ModJoJoEvents.JoJoReference.isUltimateLifeForm(player);
                boolean gyro = ModJoJoEvents.JoJoReference.isSpinUser(player);
                //all three transformations raise idleticks.
                if (kars) {
                    //Idle ticks: the longer the player goes without combat, the better the effects.
                    //raise ticks
                    NBTHelper.entityGetOrCreate.putLong(player, "idleTicks", NBTHelper.entityGetOrCreate.getLong(player, "idleTicks") + 1);

                    // ticksSinceCombat grows only while recentlyHit is true; onEntityHurt sets
                    // that flag, and onPlayerHurt clears it and zeroes this counter. The count
                    // therefore runs from the player's first hit dealt since they last took
                    // damage, and passing 200 enables the 150-tick effect below.
                    if (NBTHelper.entityGetOrCreate.getBoolean(player, "recentlyHit")) {
                        NBTHelper.entityGetOrCreate.putLong(player, "ticksSinceCombat", NBTHelper.entityGetOrCreate.getLong(player, "ticksSinceCombat") + 1);
                    }
                    //Keeps the base attributes at least at this form's minimum.
                    if (Objects.requireNonNull(player.
                            func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 60D) {
                        Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(60D);
                    }
                    if (Objects.requireNonNull(player.
                            func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 62D) {
                        Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(62D);
                    }
                    if (Objects.requireNonNull(player.
                            func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.62D) {
                        Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.62D);
                    }
                    if (Objects.requireNonNull(player.
                            func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 20D) {
                        Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20D);
                    }
                    if (Objects.requireNonNull(player.
                            func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 20D) {
                        Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
                    }
                    //maximum regen after fighting.
                    if (NBTHelper.entityGetOrCreate.getLong(player, "ticksSinceCombat") > 200) {
                        player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 150, 1, false, false));
                    }
                    // For a player with only this tag, idleTicks passes 200 after 201 ticks. If
                    // the vampire tag also counts, it gets there after 101 ticks, because each tag
                    // adds one per tick.
                    if (NBTHelper.entityGetOrCreate.getLong(player, "idleTicks") > 200) {
                        player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, false, false));
                    }
                    // Each of these 5-tick effects is added again on every tick, so it lasts only
                    // while the tag stays set.
                    player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 5, 3, false, false));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 5, 2, false, false));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 5, 1, false, false));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 5, 2, false, false));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0, false, false));
                    //no burning, no drowning
                    player.func_70066_B();
                    player.func_70050_g(300);
                    //periodic instant health
                    if (player.field_70173_aa % 10 == 0) {
                        player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 1, 0, false, false));
                    }
                }
                if (dio) {
                    NBTHelper.entityGetOrCreate.putLong(player, "idleTicks", NBTHelper.entityGetOrCreate.getLong(player, "idleTicks") + 1);
                    // For a player who also has the ultimate-life-form tag, the vampire block only
                    // counts idleTicks; none of the sunlight, hunger or buff logic runs.
                    if (!kars) {
                        // Uses the three-argument PotionEffect constructor, so the two flags take
                        // the library defaults. Duration is 200 and amplifier 27, and it is
                        // applied every tick whether or not the player is in sunlight.
                        player.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 200, 27));
                        //sunlight strips the buffs and sets the vampire on fire
                        if (shouldBurn(player)) {
                            player.func_184596_c(MobEffects.field_76428_l);
                            player.func_184596_c(MobEffects.field_76422_e);
                            player.func_184596_c(MobEffects.field_76439_r);
                            player.func_184596_c(MobEffects.field_76429_m);
                            player.func_184596_c(MobEffects.field_76430_j);
                            if (!player.field_70170_p.field_72995_K) {
                                player.func_70015_d(8);
                            }
                        }
                        // The attribute and buff logic runs only out of sunlight, so in sunlight
                        // neither the floors nor the caps below apply and attribute values stay as
                        // they were.
                        if (!shouldBurn(player)) {

                            // A func_75116_a() value of 7 or more gives the vampire floors, the
                            // same 30, 10, 0.3, 4 and 5 the clone handler uses; below 7, caps
                            // lower the values instead. Crossing 7 therefore flips the first
                            // attribute: at 6 a base of 30 is cut to 20, and at 7 it is raised
                            // back to 30.
                            if (player.func_71024_bL().func_75116_a() >= 7) {
                                if (Objects.requireNonNull(player.
                                        func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 30D) {
                                    Objects.requireNonNull(player.
                                            func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(30D);
                                }
                                if (Objects.requireNonNull(player.
                                        func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10D) {
                                    Objects.requireNonNull(player.
                                            func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10D);
                                }
                                if (Objects.requireNonNull(player.
                                        func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.3D) {
                                    Objects.requireNonNull(player.
                                            func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.3D);
                                }
                                if (Objects.requireNonNull(player.
                                        func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 4D) {
                                    Objects.requireNonNull(player.
                                            func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(4D);
                                }
                                if (Objects.requireNonNull(player.
                                        func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 5D) {
                                    Objects.requireNonNull(player.
                                            func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(5D);
                                }

                                //regeneration after a long idle period
                                if (NBTHelper.entityGetOrCreate.getLong(player, "idleTicks") > 300) {
                                    // Vampires need idleTicks over 300 for this effect, against
                                    // over 200 for ultimate life forms and over 350 for spin
                                    // users.
                                    player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, false, false));
                                }
                                // For the effect constants field_76429_m, field_76424_c,
                                // field_76430_j and field_76422_e, these amplifiers are one step
                                // below the ultimate-life-form ones: 1 against 3, 1 against 2, 0
                                // against 1 and 1 against 2.
                                player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 5, 1, false, false));
                                player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 5, 1, false, false));
                                player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 5, 0, false, false));
                                player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 200, 1, false, false));
                                player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0, false, false));

                            } else {
                                //below food level 7 the vampire loses its buffs and is weakened
                                player.func_184596_c(MobEffects.field_76428_l);
                                player.func_184596_c(MobEffects.field_76422_e);
                                player.func_184596_c(MobEffects.field_76439_r);
                                player.func_184596_c(MobEffects.field_76429_m);
                                player.func_184596_c(MobEffects.field_76430_j);
                                player.func_184596_c(MobEffects.field_76424_c);
                                // Caps only lower values: a base above 20 becomes 20 and one at or
                                // below 20 is left alone. field_111266_c has a floor above but no
                                // cap in this branch.
                                if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() > 20D) {
                                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20D);
                                }
                                if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() > 2D) {
                                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(2D);
                                }
                                if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() > 0D) {
                                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(0D);
                                }
                                if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() > 0D) {
                                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(0D);
                                }


                            }
                        }
                        // This runs in and out of sunlight for vampires without the
                        // ultimate-life-form tag: whenever func_70090_H() is false, func_70050_g
                        // is set to 900 on each tick.
                        if (!player.func_70090_H()) {
                            player.func_70050_g(900);
                        }
                    }
                }
                // Spin users always count idleTicks, but their floors and effects run only when
                // neither other tag is set, so a spin user who is also a vampire gets only the
                // vampire handling.
                if (gyro) {
                    //Idle ticks: the longer the player goes without combat, the better the effects.
                    NBTHelper.entityGetOrCreate.putLong(player, "idleTicks", NBTHelper.entityGetOrCreate.getLong(player, "idleTicks") + 1);
                    if (!kars && !dio) {
                        if (Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 24D) {
                            Objects.requireNonNull(player.
                                    func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(24D);
                        }
                        if (Objects.requireNonNull(player.
                                func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 3D) {
                            Objects.requireNonNull(player.
                                    func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(3D);
                        }
                        // The buffs need func_110143_aJ() of at least 5; below that, three effects
                        // are removed instead, and idleTicks over 350 adds the 200-tick effect.
                        if (player.func_110143_aJ() >= 5F) {
                            if (NBTHelper.entityGetOrCreate.getLong(player, "idleTicks") > 350) {
                                player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, false, false));
                            }
                            player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 5, 0, false, false));
                            player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 5, 1, false, false));
                            player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 5, 1, false, false));
                        } else {
                            player.func_184596_c(MobEffects.field_76428_l);
                            player.func_184596_c(MobEffects.field_76422_e);
                            player.func_184596_c(MobEffects.field_76439_r);
                        }
                    }
                }
            }
        }

        //Handles fall damage cancel

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerFall(LivingFallEvent event) {
            // For ultimate life forms and vampires the fall is cancelled, and its values are also
            // zeroed, both on the event and in field_70143_R. Other players and all non-players
            // are left untouched.
            Entity entity = event.getEntity();
            if (entity instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                Boolean kars = isUltimateLifeForm(player);
                Boolean dio = isVampire(player);
                if (kars || dio) {

                    event.setCanceled(true);
                    event.setDistance(0F);
                    event.setDamageMultiplier(0F);
                    player.field_70143_R = 0F;
                }
            }
        }

        //Handles Blood Droplet and zombie drops
        @SubscribeEvent
        public static void onLivingDrops(LivingDropsEvent event) {
            // Only this first block needs a player as the source's func_76346_g(); the zombie
            // block below runs for any cause of death.
            if (event.getSource().func_76346_g() instanceof EntityPlayer) {
                // Needs isRecentlyHit, a wolf or villager victim and the world's doMobLoot rule,
                // and then adds one BLOOD_DROPLET at the victim's position.
                if ((event.isRecentlyHit() && event.getEntity() instanceof EntityWolf) || (event.isRecentlyHit() && event.getEntity() instanceof EntityVillager)) {
                    if (event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                        EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u
                                , event.getEntity().field_70161_v, new ItemStack(ModItems.BLOOD_DROPLET, 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                }
            }
            if (event.getEntity() instanceof EntityZombie) {
                if (event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                    // Math.round of a value in [0, 10) is at most 3 when the value is below 3.5,
                    // so this ROKAKAKA roll succeeds about 35% of the time, independent of the
                    // rolls after it.
                    if (Math.round(Math.random() * 10) <= 3) {
                        EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u
                                , event.getEntity().field_70161_v, new ItemStack(ModItems.ROKAKAKA, 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                    // A rounded value of at most 4 means the random value was below 4.5 out of
                    // 10000, about 0.045%. When this rare drop happens, the two rolls in the else
                    // branch are skipped.
                    if (Math.round(Math.random() * 10000) <= 4) {
                        EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u
                                , event.getEntity().field_70161_v, new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    } else {
                        // These two rolls are separate: a rounded value of at most 2 means below
                        // 2.5 out of 100, about 2.5% each, so a zombie can drop both items.
                        if (Math.round(Math.random() * 100) <= 2) {
                            EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u
                                    , event.getEntity().field_70161_v, new ItemStack(ModItems.STONE_MASK, 1));
                            itemEntity.func_174869_p();
                            event.getDrops().add(itemEntity);
                        }
                        if (Math.round(Math.random() * 100) <= 2) {
                            EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u
                                    , event.getEntity().field_70161_v, new ItemStack(ModItems.FLAWLESS_AJA, 1));
                            itemEntity.func_174869_p();
                            event.getDrops().add(itemEntity);
                        }

                    }
                }


            }
        }
    }
}
