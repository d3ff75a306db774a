/*
 * Forge event handlers that change how the mod's tools mine, make the boss and guardian entity
 * types deal far more damage, add loot when those entities die, and run per-tick checks on every
 * living entity. The nested classes and the top-level method each subscribe to the event bus on
 * their own and share no fields. Their shared state lives outside these classes: per-entity tag
 * values read and written through NBTHelper (damageSkipper, msaTick, wsaTick), and the
 * ring-activation set behind ObaHebun. Several methods react to the same LivingHurtEvent or
 * LivingAttackEvent, so one hit from a boss passes through multipliers and extra simulated hurts
 * from more than one method, and their effects add up.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.item.combat.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class ModMiscEvents {

	/**
	 * Both handlers run at HIGHEST priority, so handlers registered with lower priority see the
	 * values set here and may still override them.
	 */
	@Mod.EventBusSubscriber
	public static class changeHarvestabilityAndSpeed {
		/**
		 * Grants harvesting based on the item in the main hand. The two ring items and the three
		 * paxels may harvest any block. Each Hebium tool may harvest only blocks whose harvest
		 * tool for this exact state is its own class string. A block with no harvest tool returns
		 * null, which Objects.equals treats as a non-match instead of throwing. The checks only
		 * ever set true, so a non-matching item leaves the existing result as it was.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void changeHarvestability(PlayerEvent.HarvestCheck event) {
			final EntityPlayer player = event.getEntityPlayer();
			final ItemStack stack = player.func_184614_ca();
			final Item item = stack.func_77973_b();
			final IBlockState state = event.getTargetBlock();
			if (item == ModItems.RING_POWER_SOURCE) {
				event.setCanHarvest(true);
			}
			if (item == ModItems.OBA_HEBIUM_RING) {
				event.setCanHarvest(true);
			}
			if (item == ModItems.HEBIUM_AXE && Objects.equals(state.func_177230_c().getHarvestTool(state), "axe")) {
				event.setCanHarvest(true);
			}
			if (item == ModItems.HEBIUM_SHOVEL && Objects.equals(state.func_177230_c().getHarvestTool(state), "shovel")) {
				event.setCanHarvest(true);
			}
			if (item == ModItems.HEBIUM_HOE && Objects.equals(state.func_177230_c().getHarvestTool(state), "hoe")) {
				event.setCanHarvest(true);
			}
			if (item == ModItems.HEBIUM_PICKAXE && Objects.equals(state.func_177230_c().getHarvestTool(state), "pickaxe")) {
				event.setCanHarvest(true);
			}
			if (item == ModItems.METALIZED_SKELETAL_PAXEL || item == ModItems.WITHERIZED_DIAMOND_PAXEL ||
					item == ModItems.HEBIUM_PAXEL) {
				event.setCanHarvest(true);
			}
		}

		/**
		 * Sets an infinite break speed for RING_POWER_SOURCE on any block, and for each Hebium
		 * tool on blocks of its own tool class. The paxels and OBA_HEBIUM_RING gain harvestability
		 * above but no speed change here.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void changeHarvestSpeed(PlayerEvent.BreakSpeed event) {
			final EntityPlayer player = event.getEntityPlayer();
			final ItemStack stack = player.func_184614_ca();
			final Item item = stack.func_77973_b();
			final IBlockState state = event.getState();
			if (item == ModItems.RING_POWER_SOURCE) {
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			if (item == ModItems.HEBIUM_AXE && Objects.equals(state.func_177230_c().getHarvestTool(state), "axe")) {
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			if (item == ModItems.HEBIUM_PICKAXE && Objects.equals(state.func_177230_c().getHarvestTool(state), "pickaxe")) {
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			if (item == ModItems.HEBIUM_SHOVEL && Objects.equals(state.func_177230_c().getHarvestTool(state), "shovel")) {
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			if (item == ModItems.HEBIUM_HOE && Objects.equals(state.func_177230_c().getHarvestTool(state), "hoe")) {
				event.setNewSpeed(Float.POSITIVE_INFINITY);
			}
			// This check runs last, so breaking HEBIUM_BLOCK always ends with speed 0, even after
			// an earlier branch set infinity. Moving it earlier would let the tools mine it
			// instantly.
			if (state.func_177230_c() == ModBlocks.HEBIUM_BLOCK) {
				event.setNewSpeed(0);
			}
		}
	}

	/**
	 * Multiplies damage from the four entity types. Both checks match the first two types, so
	 * their damage is scaled by 4 and then by 3: a 5-point hit becomes 20, then 60. The guardian
	 * types stop at ×4. buffOnHurt multiplies the same event again, and because the factors
	 * commute the result does not depend on handler order. A 5-point ToolBossEntity hit on Hard
	 * ends at 5 × 4 × 3 × 2 = 120.
	 */
	@SubscribeEvent
	public static void damageBooster(LivingHurtEvent event) {
		if (event.getSource().func_76346_g() instanceof BattleBossEntity ||
				event.getSource().func_76346_g() instanceof ToolBossEntity ||
				event.getSource().func_76346_g() instanceof ArmorGuardianEntity ||
				event.getSource().func_76346_g() instanceof SwordGuardianEntity) {
			event.setAmount(event.getAmount() * 4);
		}
		if (event.getSource().func_76346_g() instanceof BattleBossEntity ||
				event.getSource().func_76346_g() instanceof ToolBossEntity) {
			event.setAmount(event.getAmount() * 3);
		}
	}

	/**
	 * Adds loot only when the entity was recently hit, a player is the true source of the killing
	 * damage, and the doMobLoot game rule is on. Math.round(Math.random() * n) yields 0..n, so a
	 * test '<= k' passes when the raw roll is below k + 0.5. That makes '<= 5' of 10 a 55% chance,
	 * '<= 1' of 10 a 15% chance, and '<= 33' of 100 a 33.5% chance.
	 */
	@Mod.EventBusSubscriber
	public static class LootDrop {
		@SubscribeEvent
		public static void onLivingDrops(LivingDropsEvent event) {
			// BattleBossEntity drops the full Hebium sword and armor set, but not on Hard
			// difficulty.
			if (event.isRecentlyHit() && event.getEntity() instanceof BattleBossEntity &&
					event.getSource().func_76346_g() instanceof EntityPlayer &&
					event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot") &&
					event.getEntity().field_70170_p.func_175659_aa() != EnumDifficulty.HARD) {
				addDrop(event, new ItemStack(ModItems.HEBIUM_SWORD));
				addDrop(event, new ItemStack(ModItems.HEBIUM_HELMET));
				addDrop(event, new ItemStack(ModItems.HEBIUM_CHESTPLATE));
				addDrop(event, new ItemStack(ModItems.HEBIUM_LEGGINGS));
				addDrop(event, new ItemStack(ModItems.HEBIUM_BOOTS));
			}
			// Also skipped on Hard. SUPREME_STICK drops 55% of the time, independently of the
			// tool. Then exactly one tool drops: the axe 33.5% of the time, otherwise a fresh roll
			// gives the pickaxe 55% of the remaining 66.5% (about 36.6%) and the shovel the rest
			// (about 29.9%).
			if (event.isRecentlyHit() && event.getEntity() instanceof ToolBossEntity &&
					event.getSource().func_76346_g() instanceof EntityPlayer &&
					event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot") &&
					event.getEntity().field_70170_p.func_175659_aa() != EnumDifficulty.HARD) {
				if (Math.round(Math.random() * 10) <= 5) {
					addDrop(event, new ItemStack(ModItems.SUPREME_STICK));
				}
				if (Math.round(Math.random() * 100) <= 33) {
					addDrop(event, new ItemStack(ModItems.HEBIUM_AXE));
				} else if (Math.round(Math.random() * 10) <= 5) {
					addDrop(event, new ItemStack(ModItems.HEBIUM_PICKAXE));
				} else addDrop(event, new ItemStack(ModItems.HEBIUM_SHOVEL));
			}
			// There is no difficulty check here, so this entity drops loot on Hard too. STONE_MASK
			// has a 15% chance.
			if (event.isRecentlyHit() && event.getEntity() instanceof SwordGuardianEntity &&
					event.getSource().func_76346_g() instanceof EntityPlayer &&
					event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
				if (Math.round(Math.random() * 10) <= 1) {
					addDrop(event, new ItemStack(ModItems.STONE_MASK));
				}
				// The three enchanted stacks are built and tagged maximumOutput before any flag is
				// read. Each one is added to the drops at most once below.
				final ItemStack sword = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD);
				final ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW);
				final ItemStack paxel = new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL);
				sword.func_77966_a(Enchantments.field_185302_k, 10);
				sword.func_77966_a(Enchantments.field_185304_p, 10);
				sword.func_77966_a(Enchantments.field_191530_r, 10);
				bow.func_77966_a(Enchantments.field_185309_u, 10);
				bow.func_77966_a(Enchantments.field_185312_x, 10);
				paxel.func_77966_a(Enchantments.field_185305_q, 10);
				ModHelper.getOrCreateTag.putBoolean(sword, "maximumOutput", true);
				ModHelper.getOrCreateTag.putBoolean(bow, "maximumOutput", true);
				ModHelper.getOrCreateTag.putBoolean(paxel, "maximumOutput", true);
				// When none of the entity's dropSword, dropBow or dropPaxel flags is set, one pair
				// is chosen at random, and each branch draws a new roll. Sword: 40.5%; bow: 70.5%
				// of the remaining 59.5%, about 41.9%; paxel: about 17.6%. Each pair is the
				// enchanted stack plus a plain item of the matching kind.
				if (!NBTHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropSword") &&
						!NBTHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropBow") &&
						!NBTHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropPaxel")) {
					if (Math.round(Math.random() * 100) <= 40) {
						addDrop(event, sword);
						addDrop(event, new ItemStack(Items.field_151048_u));
					} else if (Math.round(Math.random() * 100) <= 70) {
						addDrop(event, bow);
						addDrop(event, new ItemStack(Items.field_151031_f));
					} else {
						addDrop(event, paxel);
						addDrop(event, new ItemStack(VanillaAdditionItems.DIAMOND_PAXEL));
					}
				}
				// When flags are set, the random pick is skipped and every flagged pair drops, so
				// an entity with two flags yields two pairs.
				if (NBTHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropSword")) {
					addDrop(event, sword);
					addDrop(event, new ItemStack(Items.field_151048_u));
				}
				if (NBTHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropBow")) {
					addDrop(event, bow);
					addDrop(event, new ItemStack(Items.field_151031_f));
				}
				if (NBTHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropPaxel")) {
					addDrop(event, paxel);
					addDrop(event, new ItemStack(VanillaAdditionItems.DIAMOND_PAXEL));
				}
				// SWORD_TROPHY drops every time after the weapon pairs.
				addDrop(event, new ItemStack(ModItems.SWORD_TROPHY));
			}
			if (event.isRecentlyHit() && event.getEntity() instanceof ArmorGuardianEntity &&
					event.getSource().func_76346_g() instanceof EntityPlayer &&
					event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
				// FLAWLESS_AJA has the same 15% chance; the other three items drop every time.
				if (Math.round(Math.random() * 10) <= 1) {
					addDrop(event, new ItemStack(ModItems.FLAWLESS_AJA));
				}
				addDrop(event, new ItemStack(ModItems.ARMOR_GIFT));
				addDrop(event, new ItemStack(ModItems.FULL_SET_OF_DIAMOND));
				addDrop(event, new ItemStack(ModItems.ARMOR_TROPHY));
			}
		}

		/**
		 * Creates an item entity at the dying entity's position and appends it to the event's drop
		 * list, so it spawns together with the normal drops rather than being placed into the
		 * world here. Before it is added, the item entity gets the default pickup delay.
		 */
		private static void addDrop(LivingDropsEvent event, ItemStack drop) {
			final EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t,
					event.getEntity().field_70163_u, event.getEntity().field_70161_v, drop);
			itemEntity.func_174869_p();
			event.getDrops().add(itemEntity);
		}
	}

	/**
	 * Most of these handlers stack extra hurts through ModHelper.simulateHurtLiving on top of the
	 * attack's normal damage.
	 */
	@Mod.EventBusSubscriber
	public static class BossBuff {
		/**
		 * Heals a BattleBossEntity that kills a player. It is skipped when the player wears the
		 * ultimate armor, or when the player's key is in the activated-ring set and the ring is
		 * on. Hard: +500, even for a child boss. Normal: +100 for an adult. Easy: +50 for an adult
		 * that is above half its maximum health, and only when it is not daytime. Peaceful adds
		 * nothing.
		 */
		@SubscribeEvent
		public static void healBossOnPlayerDeath(LivingDeathEvent event) {
			if (event.getEntity() instanceof EntityPlayer) {
				final EntityPlayer player = (EntityPlayer) event.getEntity();
				final String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
				if (!HebiumArmorItem.abilityHandler.isInUltimateArmor(player) &&
						(!ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) ||
								!ObaHebiumRingItem.ObaHebun.ringOn(player))) {
					if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
						final BattleBossEntity boss = (BattleBossEntity) event.getSource().func_76346_g();
						if (player.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
							boss.func_70606_j(boss.func_110143_aJ() + 500);
						}
						if (player.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL && !boss.func_70631_g_()) {
							boss.func_70606_j(boss.func_110143_aJ() + 100);
						}
						if (player.field_70170_p.func_175659_aa() == EnumDifficulty.EASY && !boss.func_70631_g_() &&
								boss.func_110143_aJ() > boss.func_110138_aP() / 2 && !boss.field_70170_p.func_72935_r()) {
							boss.func_70606_j(boss.func_110143_aJ() + 50);
						}
					}
				}
			}
		}

		/**
		 * Applies only to non-player victims of a BattleBossEntity. On Hard with an adult boss it
		 * requests an infinite out-of-world hurt. In every difficulty it then clears the victim's
		 * potion effects and resets its hurt-resistance timer to 0.
		 */
		@SubscribeEvent
		public static void buffOnHurtNonPlayer(LivingHurtEvent event) {
			if (event.getEntity() instanceof EntityPlayer) {
				return;
			}
			if (event.getEntity() instanceof EntityLivingBase) {
				if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
					final BattleBossEntity boss = (BattleBossEntity) event.getSource().func_76346_g();
					final EntityLivingBase entity = event.getEntityLiving();
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD && !boss.func_70631_g_()) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								Float.POSITIVE_INFINITY);
					}
					((EntityLivingBase) event.getEntity()).func_70674_bp();
					event.getEntity().field_70172_ad = 0;
				}
			}
		}

		/**
		 * Applies to every living victim, players included. The 1.62 factor reads damageSkipper
		 * from the victim, not from the boss, and needs a value of at least 915. On Hard a
		 * BattleBossEntity hit also requests an infinite hurt, and a ToolBossEntity hit is
		 * doubled.
		 */
		@SubscribeEvent
		public static void buffOnHurt(LivingHurtEvent event) {
			final EntityLivingBase entity = event.getEntityLiving();
			if (event.getSource().func_76346_g() instanceof BattleBossEntity &&
					NBTHelper.entityGetOrCreate.getLong(entity, "damageSkipper") >= 915) {
				event.setAmount(event.getAmount() * 1.62f);
			}
			if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
				if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
					ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
							Float.POSITIVE_INFINITY);
				}
				if (event.getSource().func_76346_g() instanceof ToolBossEntity) {
					event.setAmount(event.getAmount() * 2);
				}
			}
		}

		/**
		 * Runs before damage is applied, for non-player victims of a BattleBossEntity. Absorption
		 * and potion effects are removed first. It then requests 50 (except on Easy), 200 in every
		 * difficulty, and an infinite hurt on Hard with an adult boss. On Normal the victim
		 * therefore faces 250 before the attack itself lands.
		 */
		@SubscribeEvent
		public static void buffBeforeAttackNonPlayer(LivingAttackEvent event) {
			if (event.getEntity() instanceof EntityPlayer) {
				return;
			}
			if (event.getEntity() instanceof EntityLivingBase) {
				if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
					final BattleBossEntity boss = (BattleBossEntity) event.getSource().func_76346_g();
					final EntityLivingBase entity = event.getEntityLiving();
					entity.func_110149_m(0.0F);
					entity.func_70674_bp();
					if (entity.field_70170_p.func_175659_aa() != EnumDifficulty.EASY) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								50);
					}
					ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 200);
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD && !boss.func_70631_g_()) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								Float.POSITIVE_INFINITY);
					}
					// Adds a 200-tick (10-second) effect at amplifier 2 with ambient and particles
					// off, then clears the hurt-resistance timer.
					entity.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 200, 2, false, false));
					entity.field_70172_ad = 0;
				}
			}
		}

		/**
		 * Handles player victims. Holding RING_POWER_SOURCE cancels the attack, but the method
		 * does not return, so the checks below still run. The same armor and ring test as in
		 * healBossOnPlayerDeath exempts the player from everything inside it.
		 */
		@SubscribeEvent
		public static void buffBeforeAttackPlayer(LivingAttackEvent event) {
			if (event.getEntity() instanceof EntityPlayer) {
				final EntityPlayer player = (EntityPlayer) event.getEntity();
				final String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
				if (player.func_184614_ca().func_77973_b() == ModItems.RING_POWER_SOURCE) {
					event.setCanceled(true);
				}
				if (!HebiumArmorItem.abilityHandler.isInUltimateArmor(player) &&
						(!ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) ||
								!ObaHebiumRingItem.ObaHebun.ringOn(player))) {
					if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
						final BattleBossEntity boss = (BattleBossEntity) event.getSource().func_76346_g();
						// Caps health at 20 and sets the base of the maximum-health attribute to
						// 20. Objects.requireNonNull throws if the player has no such attribute.
						if (player.func_110143_aJ() > 20) {
							player.func_70606_j(20);
							Objects.requireNonNull(
									player.func_110148_a(SharedMonsterAttributes.field_111267_a))
									.func_111128_a(20);
						}
						// For an adult boss, the player loses absorption and potion effects, and
						// on Hard an infinite hurt is requested. On Normal and Hard, flying is
						// switched off and the ability change is sent to the client before the
						// fixed hurt.
						if (!boss.func_70631_g_()) {
							player.func_190777_m(true);
							player.func_110149_m(0f);
							event.getEntityLiving().func_70674_bp();
							if (player.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
								ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(),
										DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
							}
							if (player.field_70170_p.func_175659_aa() != EnumDifficulty.EASY) {
								player.field_71075_bZ.field_75100_b = false;
								player.func_71016_p();
								if (player.func_110143_aJ() > 20) {
									ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(),
											DamageSource.field_76380_i, player.func_110143_aJ() - 12);
								} else {
									ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(),
											DamageSource.field_76380_i, 8);
								}
							}
							// Below half of the boss's maximum health, the player takes an extra 2
							// per attack. Below a third (after the 1 below) another 2 is added, so both can
							// apply.
							if (boss.func_110143_aJ() * 2f < boss.func_110138_aP()) {
								ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(),
										DamageSource.field_76380_i, 2);
							}
						} else {
							// A child boss does not remove effects or flight. Hard requests an
							// infinite hurt, and Normal or Hard add a flat 2.
							if (player.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
								ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(),
										DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
							}
							if (player.field_70170_p.func_175659_aa() != EnumDifficulty.EASY) {
								ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(),
										DamageSource.field_76380_i, 2);
							}
						}
						// Every unprotected hit ends with 1 more. Example on Normal: an adult boss
						// at 30% health hits a player at 20 health, giving 8 + 2 (below half) + 1
						// + 2 (below a third) = 13 requested on top of the attack.
						ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								1);
						if (boss.func_110143_aJ() * 3f < boss.func_110138_aP()) {
							ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i
									, 2);
						}
					}
				}
			}
		}

		/**
		 * Runs for every attacked living entity and adds flat hurts by attacker type, with a
		 * larger extra amount for non-player victims. Guardians: 7, plus 14 for a non-player (21
		 * in total). ToolBossEntity: 10, plus 20 (30 in total).
		 */
		@SubscribeEvent
		public static void onLivingBeingAttacked(LivingAttackEvent event) {
			if (event.getEntity() != null) {
				final EntityLivingBase entity = event.getEntityLiving();
				if (event.getSource().func_76346_g() instanceof SwordGuardianEntity ||
						event.getSource().func_76346_g() instanceof ArmorGuardianEntity) {
					// Sets the event's own damage source to bypass armor, count as absolute and
					// apply in creative mode, so the attack continues with those flags.
					event.getSource().func_76348_h().func_151518_m().func_76359_i();
					ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 7);
					if (!(entity instanceof EntityPlayer)) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								14);
					}
				}
				if (event.getSource().func_76346_g() instanceof ToolBossEntity) {
					event.getSource().func_76348_h().func_151518_m().func_76359_i();
					// On Hard the victim loses its resistance effect before it is hurt.
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
						entity.func_184596_c(MobEffects.field_76429_m);
					}
					ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 10);
					if (!(entity instanceof EntityPlayer)) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								20);
					}
				}
				if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
					event.getSource().func_76348_h().func_151518_m().func_76359_i();
					final BattleBossEntity boss = (BattleBossEntity) event.getSource().func_76346_g();
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
						entity.func_184596_c(MobEffects.field_76429_m);
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								Float.POSITIVE_INFINITY);
					}
					// The hurt-resistance timer is cleared before the 2 and again before the
					// adult-only 10. A non-player hit by an adult boss on Normal gets 2 + 10 + 24
					// = 36 requested.
					entity.field_70172_ad = 0;
					ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 2);
					if (!boss.func_70631_g_()) {
						entity.field_70172_ad = 0;
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								10);
					}
					if (!(entity instanceof EntityPlayer)) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								24);
					}
				}
				// This second check reads damageSkipper from the boss itself. On Hard, a value of
				// 916 or more requests another infinite hurt.
				if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
					final BattleBossEntity boss = (BattleBossEntity) event.getSource().func_76346_g();
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD &&
							NBTHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916) {
						ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i,
								Float.POSITIVE_INFINITY);
					}
				}
			}
		}
	}

	@Mod.EventBusSubscriber
	public static class tickEvents {

		/**
		 * Runs at HIGHEST priority, so the tickers are updated before lower-priority update
		 * handlers read them in the same tick. The cap is applied after the decrement, so when
		 * this handler finishes msaTick is at most 5 and wsaTick at most 3. There is no lower
		 * bound, so a value that nothing raises keeps falling by 1 each tick. Example: a stored
		 * msaTick of 10 becomes 9 and is then capped to 5.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void handleTickingVar(LivingEvent.LivingUpdateEvent event) {
			if (event.getEntity() == null) {
				return;
			}
			final EntityLivingBase entity = event.getEntityLiving();
			// Count both tickers down by one each tick and cap them at their maximum values.
			NBTHelper.entityGetOrCreate.putLong(entity, "msaTick",
					NBTHelper.entityGetOrCreate.getLong(entity, "msaTick") - 1);
			NBTHelper.entityGetOrCreate.putLong(entity, "wsaTick",
					NBTHelper.entityGetOrCreate.getLong(entity, "wsaTick") - 1);
			if (NBTHelper.entityGetOrCreate.getLong(entity, "msaTick") > 5) {
				NBTHelper.entityGetOrCreate.putLong(entity, "msaTick", 5);
			}
			if (NBTHelper.entityGetOrCreate.getLong(entity, "wsaTick") > 3) {
				NBTHelper.entityGetOrCreate.putLong(entity, "wsaTick", 3);
			}
		}

		/**
		 * A NaN health becomes 0. A NaN maximum health resets the attribute's base value to the
		 * attribute's default.
		 */
		@SubscribeEvent
		public static void onLivingTick(LivingEvent.LivingUpdateEvent event) {
			if (event.getEntity() == null) {
				return;
			}
			if (event.getEntity() instanceof EntityLivingBase) {
				final EntityLivingBase entity = event.getEntityLiving();
				if (Float.isNaN(entity.func_110143_aJ())) {
					entity.func_70606_j(0f);
				}
				if (Float.isNaN(entity.func_110138_aP())) {
					Objects.requireNonNull(
							entity.func_110148_a(SharedMonsterAttributes.field_111267_a))
							.func_111128_a(SharedMonsterAttributes.field_111267_a.func_111110_b());
				}
				// Between y -550 and -269 (both exclusive), an entity takes 2 per tick on Normal
				// and 4 on Hard, which is 40 or 80 per second at 20 ticks per second. Easy and
				// Peaceful take nothing. The hurt-resistance timer is reset first so each tick's
				// hit lands, and the flags on the source bypass armor and make the damage
				// absolute.
				if (entity.field_70163_u < -269 && entity.field_70163_u > -550) {
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
						entity.field_70172_ad = 0;
						entity.func_70097_a(DamageSource.field_76380_i.func_76348_h().func_151518_m().func_76359_i(), 2);
					}
					if (entity.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
						entity.field_70172_ad = 0;
						entity.func_70097_a(DamageSource.field_76380_i.func_76348_h().func_151518_m().func_76359_i(), 4);
					}
				}
				// At or below -550, the 1024 hit is applied every tick in any difficulty.
				if (entity.field_70163_u <= -550) {
					entity.field_70172_ad = 0;
					entity.func_70097_a(DamageSource.field_76380_i.func_76348_h().func_151518_m().func_76359_i(), 1024);
				}
			}
		}
	}
}
