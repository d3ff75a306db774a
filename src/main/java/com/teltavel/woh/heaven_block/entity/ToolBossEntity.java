/*
 * Builds a boss mob on the husk base with fixed attributes, melee and targeting AI, a pink boss
 * bar and a custom renderer, then drives its abilities from Forge event handlers. The damage
 * handler stamps two counters into the entity's data through NBTHelper, and the per-tick handler
 * reads them back. One counter grants brief invulnerability and raised hurt resistance. The other
 * keeps an ability phase running that periodically teleports the boss to the nearest player and
 * heals it. The attack handler also answers projectile hits by teleporting the boss onto the
 * shooter and striking back.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.NBTHelper;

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
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ToolBossEntity extends EntityHusk {
	
	private final BossInfoServer bossInfo = new BossInfoServer(new TextComponentString("§eBoss of Ultimate Tools§r"), BossInfo.Color.PINK, BossInfo.Overlay.PROGRESS);
	/**
	 * Shared by the constructor's experience field and the experience getter, so both always
	 * report the same 10000.
	 */
	private static int XP_VALUE = 10000;

	public ToolBossEntity(World world) {
		super(world);
		this.field_70728_aV = XP_VALUE;
		this.func_70105_a(0.5f, 1.95f);
		this.func_96094_a("§eThawne§r");
		this.func_174805_g(true);
		this.func_94061_f(false);
		func_110163_bv();
		
		// Equips a single item in the main hand at construction, so every boss starts armed.
		this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l,1));
	}
	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// Priority 1 is the most urgent task; the overridden reach returns a fixed squared
		// distance of 5, about 2.24 blocks, whatever the target's width.
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
			@Override
			protected double func_179512_a(EntityLivingBase entity) {
				return 5.0D;
			}
		});
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, false));
		this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, EntityZombie.class));
		this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
		this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2));
	}
	@SideOnly(Side.CLIENT)
	public static void preInit() {
		// Client-only; the factory returns a biped renderer whose texture is fixed to the mod's
		// tool_boss image regardless of entity state.
		RenderingRegistry.registerEntityRenderingHandler(ToolBossEntity.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.6f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("heaven_block", "textures/entities/tool_boss.png");
				}
			};
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
				@Override
				protected void func_177177_a() {
					// Armor layer models are inflated by 0.5 and 1.0 so armor pieces render
					// slightly outside the body.
					this.field_177189_c = new ModelBiped(0.5F);
					this.field_177186_d = new ModelBiped(1F);
				}
			});
			return customRender;
		});
	}
	protected int func_70693_a(EntityPlayer player) {
		return XP_VALUE;
	}
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187543_bD;
	}
	public SoundEvent func_184615_bR() {
		return SoundEvents.field_187661_by;
	}
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1300D);
		// This 60 lasts only until the first server tick, when the update handler sets the same
		// attribute to 150.
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(60D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20D);
		this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(20D);
		// Zeroed so hits on this boss never call in reinforcements.
		this.func_110148_a(field_110186_bp).func_111128_a(0D);
	}
	@Override
	@Nullable
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
		func_184185_a(ModSounds.BOSS_SIGN_SFX, 0.6f, 1f);
		// Starts the boss at full health after its spawn sound plays, before the parent spawn
		// logic runs.
		func_70606_j(func_110138_aP());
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
	@Override
	public boolean func_184222_aU() {
		return false;
	}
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
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
			// Bar fraction is current over maximum health; maximum is 1300, so the division never
			// sees zero.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
	}
	@Mod.EventBusSubscriber
	public static class ToolBossEventHandler {
		@SubscribeEvent
		public static void onToolBossUpdate(LivingEvent.LivingUpdateEvent event) {
			if (event.getEntity() == null) {
				return;
			}
			if (event.getEntity() instanceof ToolBossEntity) {
				// Abilities run only on the server side; client worlds and phaseless events stop
				// here.
				if (event.getEntity().field_70170_p.field_72995_K || event.getPhase() == null) {
					return;
				}
				final ToolBossEntity boss = (ToolBossEntity) event.getEntity();
				// Nearest player within 30 blocks, or null; every later use of it checks for null.
				final EntityPlayer player = boss.field_70170_p.func_72890_a(boss, 30);
				final World world = boss.field_70170_p;
				// These attribute values are reapplied every tick, overriding anything that
				// changed them since.
				Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20);
				Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20);
				Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(2);
				Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(150);
				// Every 20 ticks a living boss above 1 health gains 1 health, on top of the
				// separate 7 point heal below.
				if ((boss.field_70173_aa % 20) == 0) {
					if (boss.func_110143_aJ() > 1) {
						if (boss.func_70089_S()) {
							boss.func_70606_j(boss.func_110143_aJ() + 1);
						}
					}
				}
				// "hRTR" counts down the ticks of extra hurt resistance after taking damage, capped at 20
				if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0) {
					NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1);
				}
				if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20) {
					NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 20);
				}
				if (boss.field_70172_ad < NBTHelper.entityGetOrCreate.getLong(boss, "hRTR")) {
					boss.field_70172_ad = (int) NBTHelper.entityGetOrCreate.getLong(boss, "hRTR");
				}
				// healTick cycles 1 to 20; at 20 it heals 7, capped at maximum health, and then
				// resets to 0.
				NBTHelper.entityGetOrCreate.putLong(boss, "healTick", NBTHelper.entityGetOrCreate.getLong(boss, "healTick") + 1);
				if (NBTHelper.entityGetOrCreate.getLong(boss, "healTick") == 20) {
					if (boss.func_110143_aJ() > 1) {
						boss.func_70606_j(Math.min(boss.func_110143_aJ() + 7, boss.func_110138_aP()));
					}
				}
				if (NBTHelper.entityGetOrCreate.getLong(boss, "healTick") >= 20) {
					NBTHelper.entityGetOrCreate.putLong(boss, "healTick", 0);
				}
				// Decremented every tick without a floor, so it keeps going negative while the
				// boss is unhurt; each hit resets it to 801, giving 800 active ticks.
				NBTHelper.entityGetOrCreate.putLong(boss, "abilitiesActiveTick", NBTHelper.entityGetOrCreate.getLong(boss, "abilitiesActiveTick") - 1);
				if (NBTHelper.entityGetOrCreate.getLong(boss, "abilitiesActiveTick") > 0) {
					// distanceShortener keeps its count when the active phase lapses and resumes
					// from it on the next hit.
					NBTHelper.entityGetOrCreate.putLong(boss, "distanceShortener", NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") + 1);
					// At 150 only a warning sound plays, quieter within 9 blocks; the reset check
					// below needs a count above 150, so the next tick reaches 151.
					if (NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 150) {
						if (player != null) {
							if (boss.func_70032_d(player) <= 23) {
								if (boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G()) {
									if (boss.func_70032_d(player) <= 9) {
										world.func_184133_a(null, boss.func_180425_c(), ModSounds.DISTANCE_SHORTEN_ALT_SFX, boss.func_184176_by(), 0.38f, 1);
									} else {
										world.func_184133_a(null, boss.func_180425_c(), ModSounds.DISTANCE_SHORTEN_ALT_SFX, boss.func_184176_by(), 1, 1);
									}
								}
							}
						}
					}
					// At 151 the boss jumps to a player within 23 blocks, then heals 23 even when
					// no jump happened, and the counter returns to 0, giving a 151 tick cycle.
					if (NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 151) {
						if (player != null) {
							if (boss.func_70032_d(player) <= 23) {
								if (boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G()) {
									boss.func_184595_k(player.field_70165_t, player.field_70163_u, player.field_70161_v);
									// Also runs a server command, with the boss as sender, that
									// teleports the nearest tool boss to the nearest player within
									// 23 blocks.
									Objects.requireNonNull(world.func_73046_m()).func_175582_h().func_71556_a(boss, "execute @e[type=heaven_block:tool_boss,c=1] ~ ~ ~ tp @e[type=heaven_block:tool_boss,c=1] @p[type=minecraft:player,c=1,r=23]");
								}
							}
						}
						if (boss.func_110143_aJ() > 1) {
							boss.func_70606_j(Math.min(boss.func_110143_aJ() + 23, boss.func_110138_aP()));
						}
					}
					if (NBTHelper.entityGetOrCreate.getLong(boss, "distanceShortener") > 150) {
						NBTHelper.entityGetOrCreate.putLong(boss, "distanceShortener", 0);
					}
				}
			}
		}
		@SubscribeEvent
		public static void onToolBossBeingAttacked(LivingAttackEvent event) {
			if (event.getEntity() instanceof ToolBossEntity) {
				ToolBossEntity boss = (ToolBossEntity) event.getEntity();
				World world = boss.field_70170_p;
				// Attacks are cancelled while hRTR is above 10, so after a hit sets 15 the boss
				// ignores all attacks while the counter reads 11 through 15.
				if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10 > 0) {
					event.setCanceled(true);
				}
				// Every projectile hit is cancelled; the next block adds a counterattack only when
				// the hit would not have killed the boss.
				if (event.getSource().func_76364_f() instanceof IProjectile) {
					event.setCanceled(true);
				}
				if (event.getSource().func_76364_f() instanceof IProjectile) {
					if (boss.func_110143_aJ() > event.getAmount()) {
						if (event.getSource().func_76346_g() != null) {
							if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
								EntityLivingBase src = (EntityLivingBase) event.getSource().func_76346_g();
								// Moves the boss onto the living shooter, then strikes it for 70
								// mob damage and applies two effects, 60 ticks at amplifier 5 and
								// 40 ticks at amplifier 2.
								boss.func_184595_k(src.field_70165_t, src.field_70163_u, src.field_70161_v);
								boss.func_70107_b(src.field_70165_t, src.field_70163_u, src.field_70161_v);
								world.func_184133_a(null, boss.func_180425_c(), ModSounds.DISTANCE_SHORTEN_ALT_SFX, boss.func_184176_by(), 0.6f, 1);
								src.func_70097_a(DamageSource.func_76358_a(boss), 70F);
								src.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 60, 5));
								src.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 40, 2));
							}
						}
					}
				}
			}
		}
		@SubscribeEvent
		public static void onToolBossDamage(LivingHurtEvent event) {
			if (event.getEntity() instanceof ToolBossEntity) {
				// Damage is scaled by 0.7, capped at 20, then scaled by 0.9, so one hit never
				// exceeds 18. Example: 10 becomes 7 then 6.3; 40 becomes 28, capped to 20, then
				// 18.
				event.setAmount(event.getAmount() * 0.7f);
				if (event.getAmount() > 20) {
					event.setAmount(20);
				}
				event.setAmount(event.getAmount() * 0.9f);
				ToolBossEntity boss = (ToolBossEntity) event.getEntity();
				// Every damaging hit restarts both the invulnerability countdown and the active
				// ability window read by the tick handler.
				NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 15);
				NBTHelper.entityGetOrCreate.putLong(boss, "abilitiesActiveTick", 801);
			}
		}
	}
}
