/*
 * Defines a husk-based boss mob with two forms, plus a Forge event handler that runs most of its
 * combat behaviour. The entity class sets its size, AI tasks, sounds, starting attributes and a
 * server boss bar that tracks its health. The nested handler drives the rest on the server.
 * Per-tick update logic switches between a first form and a "fullPower" form and runs timed
 * cycles. Attack and hurt handlers filter and scale incoming damage. A death handler turns the
 * first death into the second form. All of these share state through entity NBT keys read and
 * written with NBTHelper.entityGetOrCreate. Timing depends on that order: the hurt handler sets
 * "hRTR" to 15, each update lowers it, and the damage checks compare it against thresholds.
 */
package com.teltavel.woh.heaven_block.entity;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityHusk;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Husk subclass whose combat state lives in NBT keys, so the static handlers below can read and
 * change it from any event that carries the entity.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BattleBossEntity extends EntityHusk {

    /**
     * One boss bar per entity. Players are added to and removed from it by the two overrides
     * further down, and its progress is refreshed in func_70071_h_.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(new TextComponentString("§4Diavolo§r"), BossInfo.Color.GREEN, BossInfo.Overlay.PROGRESS);

    /**
     * Integer division gives 2147483647 / 10000 = 214748. The constructor stores this amount in a
     * field, and func_70693_a returns it for whichever player is passed.
     */
    private static final int XP_VALUE = Integer.MAX_VALUE / 10000;

    /**
     * Sets the hitbox to 0.5 by 1.95 and the display name before any tick runs. The update handler
     * later overwrites the name with a form-specific one.
     */
    public BattleBossEntity(World world) {
        super(world);
        this.field_70728_aV = XP_VALUE;
        this.func_70105_a(0.5F, 1.95F);
        this.func_96094_a("§4Devil§r");
        this.func_174805_g(true);
        this.func_94061_f(false);
        this.func_110163_bv();
    }

    /**
     * Keeps the inherited tasks from super and adds its own. Lower priority numbers are considered
     * first, so melee (1) outranks looking (4) and wandering (5).
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // The anonymous subclass makes the reach callback return a fixed 4 for any target, instead
        // of a value based on entity sizes.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
            @Override
            protected double func_179512_a(EntityLivingBase entity) {
                return 4;
            }
        });
        // Target tasks: players are targeted at priority 2. At priority 3 it retaliates against
        // whatever hurt it, with EntityZombie passed as the class argument.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, false));
        this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, EntityZombie.class));
        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2D));
    }

    /**
     * Client-only registration of the renderer factory. It must run on the client before the
     * entity is rendered, and calling it on a dedicated server fails because of the SideOnly
     * marker.
     */
    @SideOnly(Side.CLIENT)
    public static void preInit() {
        RenderingRegistry.registerEntityRenderingHandler(BattleBossEntity.class, renderManager -> {
            // A biped renderer with a 0.6 shadow whose texture is fixed to the heaven_block
            // master_boss image, whatever entity is passed.
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.6f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("heaven_block", "textures/entities/master_boss.png");
                }
            };
            // The armor layer overrides its model-setup hook to build the two armor models with
            // ModelBiped scale arguments 0.5 and 1.0.
            customRender.func_177094_a(new LayerBipedArmor(customRender) {
                protected void func_177177_a() {
                    field_177189_c = new ModelBiped(0.5F);
                    field_177186_d = new ModelBiped(1.0F);
                }
            });
            return customRender;
        });
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return XP_VALUE;
    }

    @Override
    protected boolean func_190730_o() {
        return false;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundEvents.field_187543_bD;
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }

    /**
     * Base attribute values are set once here. For the attributes it touches, the update handler
     * then rewrites them on each server update according to the current form and difficulty.
     */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);

        // Difficulty is read at the time this runs. A later difficulty change is picked up only by
        // the per-tick code in the handler.
        if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(2300);
        } else if (this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(2000);
        } else {
            // This branch covers both EASY and PEACEFUL, giving 1900.
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1900);
        }

        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(90);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20);
        this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(20);
        // field_110186_bp is a static attribute inherited from EntityZombie through EntityHusk,
        // and here it is set to 0.
        this.func_110148_a(field_110186_bp).func_111128_a(0);
    }




    /**
     * Lets damage through to super only when four things hold: field_70172_ad is at most 4, "hRTR"
     * is at most 14, "damageSkipper" is below 916, and func_190530_aW is false. For example, right
     * after a hit sets hRTR to 15, this returns false until one update has lowered it to 14.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if ((this.field_70172_ad <= 4 && NBTHelper.entityGetOrCreate.getLong(this, "hRTR") - 14 <= 0 &&  NBTHelper.entityGetOrCreate.getLong(this, "damageSkipper") < 916) && !this.func_190530_aW()) {
            return super.func_70097_a(source, amount);
        } else
            return false;
    }


    /**
     * On initial spawn it plays the boss sign sound at volume 0.6. It raises health to the current
     * max before super runs, so any max-health change made in super is not reflected here.
     */
    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        this.func_82227_f(true);
        this.func_184185_a(ModSounds.BOSS_SIGN_SFX, 0.6F, 1.0F);
        this.func_70606_j(this.func_110138_aP());
        return super.func_180482_a(difficulty, livingdata);
    }

    @Override

    protected boolean func_70692_ba() {
        return false;
    }



    @Override

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }



    public boolean func_184222_aU() {
        return false;
    }



    /**
     * Shows the boss bar to a player when the player starts tracking this entity. The next method
     * removes it again.
     */
    @Override
    public void func_184178_b(EntityPlayerMP player) {
        super.func_184178_b(player);
        this.bossInfo.func_186760_a(player);
    }

    @Override
    public void func_184203_c(EntityPlayerMP player) {
        super.func_184203_c(player);
        this.bossInfo.func_186761_b(player);
    }

    /**
     * Refreshes the bar each tick as a fraction of max health. For example, 1000 of 2000 gives
     * 0.5.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
    }

    /**
     * The EventBusSubscriber annotation registers these static handlers on the Forge event bus.
     * Each handler first checks that the event's entity is a BattleBossEntity.
     */
    @Mod.EventBusSubscriber
    public static class BattleBossEventHandler {

        /**
         * The per-tick brain. It clears effects and handles the "hRTR" and idle timers for both
         * forms, then branches on "fullPower": either it runs the second-form cycles, or it
         * reapplies the first-form attributes.
         */
        @SubscribeEvent
        public static void onBossUpdate(LivingEvent.LivingUpdateEvent event) {


            if (event.getEntityLiving() == null) {
                return;
            }
            if (event.getEntityLiving() instanceof BattleBossEntity && event.getEntityLiving() != null) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntityLiving();
                World world = boss.field_70170_p;
                // A damage source attributed to the boss with three modifiers chained on. It is
                // passed to ModHelper.simulateHurtLiving by the aura below.
                DamageSource ultimate = DamageSource.func_76358_a(boss).func_151518_m().func_76348_h().func_76359_i();


                // Client-side updates and events without a phase stop here, so all NBT counters
                // advance only on the server.
                if (event.getEntity().field_70170_p.field_72995_K || event.getPhase() == null) {
                    return;
                }


                // full power
                ArrayList<PotionEffect> activeEffects = Lists.newArrayList(boss.func_70651_bq());


                // In the second form it removes each effect whose potion reports true from
                // func_76398_f.
                if (NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    // POTIONS
                    for (PotionEffect potion : activeEffects) {
                        if (potion.func_188419_a().func_76398_f()) {
                            boss.func_184589_d(potion.func_188419_a());
                        }
                    }
                }


                // Uses a search radius of 40 and may return null, which is why every use below
                // checks player for null.
                EntityPlayer player = boss.field_70170_p.func_72890_a(boss, 40);
                BlockPos pos = boss.func_180425_c();
                // Block-centred origin used for explosions, particles and pulling the player. For
                // example, pos (10, 64, -3) gives (10.5, 64.3, -2.5).
                float x = pos.func_177958_n() + 0.5F;
                float y = pos.func_177956_o() + 0.3F;
                float z = pos.func_177952_p() + 0.5F;

                // Picks 0.6 or 1.1 for field_70138_W, depending on func_70631_g_.
                if (boss.func_70631_g_()) {
                    boss.field_70138_W = 0.6F;
                }
                if (!boss.func_70631_g_()) {
                    boss.field_70138_W = 1.1F;
                }


                // hurt resistance time set
                if (boss.field_70172_ad < NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 4) {
                    boss.field_70172_ad = (int) NBTHelper.entityGetOrCreate.getLong(boss, "hRTR");
                }


                // Counts "hRTR" down by one per server update, stopping at 0.
                if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0) {
                    NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1);
                }

                // Clamps the value to 20. The handlers in this class only ever store 15, so the
                // clamp matters only if something else writes a larger value.
                if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20) {
                    NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 20);
                }

                // Counts updates since the last hurt event; onBossDamage resets it to 0.
                NBTHelper.entityGetOrCreate.putLong(boss, "idleTick", NBTHelper.entityGetOrCreate.getLong(boss, "idleTick") + 1);

                // After 600 quiet updates, every 20th one heals 150 if health is above 1. Example:
                // 1000 of 2000 becomes 1150. At 1900 of 2000, 2050 is not below 2000, so health is
                // set to the max-health attribute's base value.
                if (NBTHelper.entityGetOrCreate.getLong(boss, "idleTick") > 600) {
                    if ((NBTHelper.entityGetOrCreate.getLong(boss, "idleTick")) % 20 == 0 && (boss.func_110143_aJ() > 1)) {
                        if (boss.func_110143_aJ() + 150 < boss.func_110138_aP()) {
                            boss.func_70606_j(boss.func_110143_aJ() + 150);
                        } else {
                            boss.func_70606_j((float) (Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b()));
                        }
                    }
                    // Healing back to full while idle drops "fullPower", so the next update
                    // applies the first-form branch again.
                    if (boss.func_110143_aJ() == boss.func_110138_aP() && NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                        NBTHelper.entityGetOrCreate.putBoolean(boss, "fullPower", false);
                    }
                }


                if (NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    // Adds 1 health on ticks where field_70173_aa is a multiple of 20, if the boss
                    // is above 1 health and func_70089_S is true.
                    if ((NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) && boss.field_70173_aa % 20 == 0 && boss.func_110143_aJ() > 1 && boss.func_70089_S()) {
                        boss.func_70606_j(boss.func_110143_aJ() + 1);
                    }

                    // Second-form attributes and name are written on each update that reaches
                    // here, overriding any values set elsewhere.
                    boss.func_82227_f(false);
                    NBTHelper.entityGetOrCreate.putBoolean(boss, "inSpinDamage", false);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(2);
                    boss.func_96094_a("§4Final Form of Diavolo§r");


                    if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") > 915 && (world.func_175659_aa() != EnumDifficulty.HARD) ) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.16D);
                    }

                        // The attack-style attribute (field_111264_e) and the max-health attribute
                        // are only raised, never lowered, by these checks. The higher floors apply
                        // when health is below half. NORMAL adds another floor below a quarter,
                        // because health * 2 < max / 2 means health < max / 4.
                        if (world.func_175659_aa() == EnumDifficulty.EASY) {
                            if ((boss.func_110143_aJ() * 2) < boss.func_110138_aP()) {
                                if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b()) < 350) {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(350);
                                }
                            }
                            if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b()) < 250) {
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(250);
                            }
                            if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b()) < 2048) {
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2048);
                            }
                            Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                        } else if (world.func_175659_aa() == EnumDifficulty.NORMAL) {
                            if ((boss.func_110143_aJ() * 2) < boss.func_110138_aP()) {
                                if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b()) < 690) {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(690);
                                }
                            }
                            // Example with max 2200 and health 500: 1000 < 2200 raises the value
                            // to 690, then 1000 < 1100 raises it again to 733.
                            if ((boss.func_110143_aJ() * 2) < boss.func_110138_aP() / 2) {
                                if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b()) < 733) {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(733);
                                }
                            }
                            if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b()) < 475) {
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(475);
                            }
                            if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b()) < 2200) {
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2200);
                            }
                            Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                        } else {
                            // This else covers HARD and PEACEFUL. It sets field_111264_e to
                            // infinity and raises the max-health base to at least 4000.
                            Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(Double.POSITIVE_INFINITY);
                            if ((Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b()) < 4000) {
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(4000);
                            }
                            Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.5D);
                        }

                    // The same raise as before, but without the 4-tick margin, so the second form
                    // keeps field_70172_ad at least as high as "hRTR".
                    if (boss.field_70172_ad < NBTHelper.entityGetOrCreate.getLong(boss, "hRTR")) {
                        boss.field_70172_ad = (int) NBTHelper.entityGetOrCreate.getLong(boss, "hRTR");
                    }

                        // distance shortener: teleport to the nearest player
                        if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") < 900) {
                            // Runs only while "damageSkipper" is below 900, so it pauses during
                            // the ability window. The counter goes 1 to 210 and resets at 210,
                            // giving a 210-update cycle.
                            NBTHelper.entityGetOrCreate.putLong(boss, "distanceShortener", NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") + 1);
                            // A warning sound 9 updates before the jump. It is played at volume
                            // 0.6 when the player is within 9 blocks and 0.38 when within 17.
                            if (NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 200) {
                                if (player != null && (boss.func_70032_d(player) <= 17) && (boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G())) {
                                    if (boss.func_70032_d(player) <= 9) {
                                        world.func_184133_a(null, pos, ModSounds.DISTANCE_SHORTEN_SFX, boss.func_184176_by(), 0.6F, 1.0F);
                                    } else {
                                        world.func_184133_a(null, pos, ModSounds.DISTANCE_SHORTEN_SFX, boss.func_184176_by(), 0.38F, 1.0F);
                                    }

                                }
                            }

                            // At 209 the boss moves to a player within 17 blocks whose world gives
                            // the same func_175624_G value as its own.
                            if (NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 209) {
                                if (player != null && (boss.func_70032_d(player) <= 17) && (boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G())) {
                                    boss.func_184595_k(player.field_70165_t, player.field_70163_u, player.field_70161_v);


                                    // A server command run as the boss as well, teleporting the
                                    // nearest battle_boss to the nearest player within 17. A null
                                    // server from func_73046_m throws through requireNonNull.
                                    Objects.requireNonNull(world.func_73046_m()).func_175582_h().func_71556_a(boss, "execute @e[type=heaven_block:battle_boss,c=1] ~ ~ ~ tp @e[type=heaven_block:battle_boss,c=1] @p[type=minecraft:player,c=1,r=17]");


                                }
                                // On HARD, the 209 mark also heals 3, capped at max, whether or
                                // not a player was found.
                                if ((boss.func_110143_aJ() > 1) && world.func_175659_aa() == EnumDifficulty.HARD) {
                                    boss.func_70606_j(Math.min(boss.func_110143_aJ() + 3, boss.func_110138_aP()));
                                }
                            }


                            if (NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") > 209) {
                                NBTHelper.entityGetOrCreate.putLong(boss, "distanceShortener", 0);
                            }

                        }


                        // Three counters advance once per second-form update. Each one has its own
                        // period below: 20, 641 and 1116.
                        NBTHelper.entityGetOrCreate.putLong(boss, "healTick", NBTHelper.entityGetOrCreate.getLong(boss, "healTick") + 1);
                        NBTHelper.entityGetOrCreate.putLong(boss, "explosionMaker", NBTHelper.entityGetOrCreate.getLong(boss, "explosionMaker") + 1);
                        NBTHelper.entityGetOrCreate.putLong(boss, "damageSkipper", NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") + 1);
                        // On HARD, heals when "healTick" hits 20. On NORMAL it heals on every
                        // update while func_72935_r is false, whatever the counter.
                        if (((NBTHelper.entityGetOrCreate.getLong(boss, "healTick") == 20 && world.func_175659_aa() == EnumDifficulty.HARD) || (world.func_175659_aa() == EnumDifficulty.NORMAL && !world.func_72935_r())) && (boss.func_110143_aJ() > 0)) {
                        if (world.func_175659_aa() == EnumDifficulty.HARD) {
                            boss.func_70606_j(Math.min(boss.func_110143_aJ() + 9, boss.func_110138_aP()));
                        }
                        // On HARD, a heal step adds 9 and then 1, each capped at max. Example:
                        // 3995 of 4000 becomes 4000 and stays 4000.
                        boss.func_70606_j(Math.min(boss.func_110143_aJ() + 1, boss.func_110138_aP()));
                    }
                    // Resets after reaching 20, so "healTick" cycles through 1 to 20.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "healTick") >= 20) {
                        NBTHelper.entityGetOrCreate.putLong(boss, "healTick", 0);
                    }
                    // Three blasts per cycle, at 600, 620 and 641, with strengths 0.5, 2.3 and
                    // 3.5. The last one sets both boolean flags. When the mobGriefing rule is off,
                    // each blast uses strength 0.1 with both flags false.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "explosionMaker") == 600 && (boss.func_110143_aJ() > 0)) {
                        if (boss.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                            boss.field_70170_p.func_72885_a(boss, x, y + 1.0F, z, 0.5F, false, false);
                        } else {
                            boss.field_70170_p.func_72885_a(boss, x, y + 1.0F, z, 0.1F, false, false);
                        }
                    }
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "explosionMaker") == 620 && (boss.func_110143_aJ() > 0)) {
                        if (boss.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                            boss.field_70170_p.func_72885_a(boss, x, y + 1.0F, z, 2.3F, false, false);
                        } else {
                            boss.field_70170_p.func_72885_a(boss, x, y + 1.0F, z, 0.1F, false, false);
                        }

                    }
                    // The first value above 640 is 641, so the counter resets after the third
                    // blast.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "explosionMaker") > 640) {
                        if (boss.func_110143_aJ() > 0) {
                            if (boss.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                                boss.field_70170_p.func_72885_a(boss, x, y + 1.0F, z, 3.5F, true, true);
                            } else {
                                boss.field_70170_p.func_72885_a(boss, x, y + 1.0F, z, 0.1F, false, false);
                            }
                        }
                        NBTHelper.entityGetOrCreate.putLong(boss, "explosionMaker", 0);
                    }


                    // At 900 the ability sound plays. "hasUsedIt" is only ever set to true here,
                    // so the first activation plays the full sound and later ones play the quick
                    // version.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") == 900) {
                        if (!NBTHelper.entityGetOrCreate.getBoolean(boss, "hasUsedIt")) {
                            world.func_184133_a(null, pos, ModSounds.ABILITY_ACTIVATED_SFX, boss.func_184176_by(), 1.0F, 1.0F);
                            NBTHelper.entityGetOrCreate.putBoolean(boss, "hasUsedIt", true);
                        } else {
                            world.func_184133_a(null, pos, ModSounds.ABILITY_ACTIVATED_QUICK_SFX, boss.func_184176_by(), 1.0F, 1.0F);
                        }
                    }
                    // The immune window runs from 916 to 1115, 200 updates in which func_70097_a,
                    // the attack handler and the hurt handler all refuse damage.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916) {
                        if (boss.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
                            // HARD only. It checks living entities in the bounding box grown by 3,
                            // 1, 3 for which func_70068_e is at most 7. Non-players are passed an
                            // infinite amount and players 10.
                            for (EntityLivingBase livingEntity : boss.field_70170_p.func_72872_a(EntityLivingBase.class, boss.func_174813_aQ().func_72314_b(3D, 1.0D, 3D))) {
                                if (livingEntity != boss && (boss.func_70068_e(livingEntity) <= 7)) {
                                    if (livingEntity.func_110143_aJ() > 0 && livingEntity.func_70089_S()) {
                                        if (!(livingEntity instanceof EntityPlayer)) {
                                            ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, Float.POSITIVE_INFINITY);
                                        } else {
                                            ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, 10.0f);
                                        }
                                    }
                                    // Swings the main hand for each nearby entity on a server
                                    // world, and plays the sound on even ticks only.
                                    if (boss.field_70170_p instanceof WorldServer) {
                                        boss.field_184622_au = EnumHand.MAIN_HAND;
                                        boss.func_184609_a(EnumHand.MAIN_HAND);
                                        if (boss.field_70173_aa % 2 == 0) {
                                            livingEntity.field_70170_p.func_184133_a(null, pos, SoundEvents.field_187718_dS, boss.func_184176_by(), 1.2f, 1.0f);
                                        }
                                    }


                                }
                            }
                        }
                        if (NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                            // Holds field_70172_ad at 20 for the whole window.
                            boss.field_70172_ad = 20;
                        }
                        // Spawns three redstone particles with a horizontal spread of 0.5, on each
                        // update in the window.
                        if (world instanceof WorldServer) {
                            ((WorldServer) world).func_175739_a(EnumParticleTypes.REDSTONE, x, y, z, 3, 0.5D, 0.0D, 0.5D, 3);
                        }
                        // HARD heals 25 whenever the counter is a multiple of 20: 920, 940 and so
                        // on up to 1100, ten times, or 250 in total.
                        if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") % 20 == 0 && boss.func_110143_aJ() > 1 && world.func_175659_aa() == EnumDifficulty.HARD) {
                            boss.func_70606_j(Math.min(boss.func_110143_aJ() + 25, boss.func_110138_aP()));
                        }
                    }
                    // The deactivation sound plays 16 updates before the window ends.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") == 1100) {
                        world.func_184133_a(null, pos, ModSounds.ABILITY_DEACTIVATED_SFX, boss.func_184176_by(), 0.6F, 1.0F);
                    }
                    // At 1116 the cycle restarts. A player within 13 blocks, matching on
                    // func_175624_G, is pulled to the boss's block-centred position.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") > 1115) {
                        NBTHelper.entityGetOrCreate.putLong(boss, "damageSkipper", 0);
                        if (player != null && player.func_70032_d(boss) <= 13 && (boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G())) {
                            player.func_184595_k(x, y, z);

                            // Mirrors the earlier command in reverse, teleporting the nearest
                            // player within 17 to the boss.
                            Objects.requireNonNull(world.func_73046_m()).func_175582_h().func_71556_a(boss, "execute @e[type=heaven_block:battle_boss,c=1] ~ ~ ~ tp @p[type=minecraft:player,c=1,r=17] @e[type=heaven_block:battle_boss,c=1]");

                        }
                    }

                } else {
                    // First form: fixed speed-style and name values, then per-difficulty
                    // attributes, written on each update.
                    boss.func_82227_f(true);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.2D);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20);
                    boss.func_96094_a("§4Diavolo§r");

                    if (world.func_175659_aa() == EnumDifficulty.EASY) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(90.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(0.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(1900.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.3D);
                    } else if (world.func_175659_aa() == EnumDifficulty.NORMAL) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(200);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2000.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.6D);
                    } else {
                        // HARD and PEACEFUL share this branch, with 9000, 20, 2300 and 1.0.
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(9_000);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2300.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(1.0D);
                    }
                }
            }
        }

        /**
         * Decides whether an attack may land, and separately retaliates against non-player living
         * attackers. The retaliation runs even when the event was cancelled above it.
         */
        @SubscribeEvent
        public static void onBossBeingAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                final BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                World world = boss.field_70170_p;
                DamageSource ultimate = DamageSource.func_76358_a(boss).func_151518_m().func_76348_h().func_76359_i();




                // Cancels when the two sources differ, as with a projectile and its shooter, so
                // most ranged hits stop here.
                if (event.getSource().func_76364_f() != event.getSource().func_76346_g()) {
                    event.setCanceled(true);
                }

                // Cancels while "hRTR" is 15 or more, which covers the update right after a hurt
                // event.
                if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 14 > 0) {
                    event.setCanceled(true);
                }


                if (NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {

                    if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916) {
                        event.setCanceled(true);
                    }


                    // The second form stays closed longer. "hRTR" must fall from 15 to 10, which
                    // takes five updates, against one update for the check above.
                    if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10 > 0) {
                        event.setCanceled(true);
                    }


                    // The direct source must be a projectile and its shooter a living entity for
                    // the boss to jump to the shooter.
                    if (event.getSource().func_76364_f() instanceof IProjectile && event.getSource().func_76346_g() != null) {
                        Entity src = event.getSource().func_76346_g();

                        if (event.getSource().func_76346_g() instanceof EntityLivingBase && NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") < 900) {

                            // Moves the boss to the shooter's coordinates through two separate
                            // position calls.
                            boss.func_184595_k(src.field_70165_t, src.field_70163_u, src.field_70161_v);
                            boss.func_70107_b(src.field_70165_t, src.field_70163_u, src.field_70161_v);

                            // The position is read after the move, so the sound plays where the
                            // boss lands.
                            world.func_184133_a(null, boss.func_180425_c(), ModSounds.DISTANCE_SHORTEN_QUICK_SFX, boss.func_184176_by(), 0.6F, 1.0F);

                        }

                    }
                    // In the second form, a non-player living attacker has several of its own
                    // values reset first and is then given an infinite amount. It also receives
                    // the 200 call below.
                    if (!(event.getSource().func_76346_g() instanceof EntityPlayer) && !(event.getSource().func_76346_g() instanceof BattleBossEntity) && (event.getSource().func_76346_g() instanceof EntityLivingBase)) {
                        EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();

                        attacker.func_110149_m(0);
                        attacker.field_70172_ad = 0;
                        attacker.func_184224_h(false);
                        attacker.func_82142_c(false);
                        attacker.func_70015_d(20);
                        ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, Float.POSITIVE_INFINITY);
                    }
                }


                // In either form, a non-player living attacker other than the boss is passed 200
                // through ModHelper.simulateHurtLiving.
                if (!(event.getSource().func_76346_g() instanceof EntityPlayer) && !(event.getSource().func_76346_g() instanceof BattleBossEntity) && (event.getSource().func_76346_g() instanceof EntityLivingBase)) {


                    EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();

                    ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, 200.0f);


                }

            }
        }

        /**
         * Resets the timers and then scales the damage in a fixed order: zero for non-players,
         * ×0.7, a form-specific cap, a cap of 11, zero for projectiles, then ×0.8 rounded. The
         * result can never exceed 9.
         */
        @SubscribeEvent
        public static void onBossDamage(LivingHurtEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();


                // Runs before any cancellation below, so even a hit that ends up zeroed restarts
                // "hRTR" at 15 and the idle counter at 0.
                NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 15);
                NBTHelper.entityGetOrCreate.putLong(boss, "idleTick", 0);




                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }
                if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) {
                    event.setAmount(0);
                }
                // Example for a player hit of 5: 5 × 0.7 = 3.5, which passes both caps, then 3.5 ×
                // 0.8 = 2.8, rounded to 3.
                event.setAmount(event.getAmount() * 0.7f);

                if (!NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                        if (event.getAmount() > 61) {
                            event.setAmount(61f);
                        }
                } else {
                     // Inside the immune window the amount is zeroed and the event cancelled.
                     if (NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916) {
                        event.setAmount(0);
                        event.setCanceled(true);
                    }
                }

                if (event.getAmount() > 11.0f) {
                    event.setAmount(11.0f);
                }

                if (event.getSource().func_76364_f() instanceof IProjectile) {
                    event.setAmount(0);
                }

                // Worked example for a player hitting the boss in its first form: 20 × 0.7 = 14,
                // which is under 61, then capped to 11, then 11 × 0.8 = 8.8, rounded to 9.
                event.setAmount(Math.round(event.getAmount() * 0.8f));
            }



        }

        /**
         * The first death is cancelled and turns into the second form. A death while "fullPower"
         * is set proceeds normally.
         */
        @SubscribeEvent
        public static void onBossDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();

                // Raises the second-form attribute floors up front, so the boss revives with the
                // larger max health for its difficulty.
                if (!NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {

                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(2);

                    if (boss.field_70170_p.func_175659_aa() == EnumDifficulty.EASY) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(250);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2048.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                    } else if (boss.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(475);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2200.0D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                    } else {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(Double.POSITIVE_INFINITY);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(4_000);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.5D);
                    }

                    // Restarts all four cycle counters, so the second form begins with distance
                    // shortening and the explosion cycle at 0.
                    NBTHelper.entityGetOrCreate.putLong(boss, "healTick", 0);
                    NBTHelper.entityGetOrCreate.putLong(boss, "damageSkipper", 0);
                    NBTHelper.entityGetOrCreate.putLong(boss, "explosionMaker", 0);
                    NBTHelper.entityGetOrCreate.putLong(boss, "distanceShortener", 0);
                    // Cancelling the death and refilling health to the new max keeps the same
                    // entity alive. "fullPower" then switches the update handler to the
                    // second-form branch.
                    event.setCanceled(true);
                    boss.func_70606_j(boss.func_110138_aP());
                    NBTHelper.entityGetOrCreate.putBoolean(boss, "fullPower", true);
                    boss.func_82227_f(false);

                    boss.func_96094_a("§4The final form of Diavolo§r");
                }
                // Runs in both cases, giving 15 for "hRTR" and 20 for field_70172_ad, so the
                // revived boss starts closed to attacks.
                event.getEntity().field_70172_ad = 20;
                NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 15);

            }
        }
    }
}
