/*
 * Defines a sword item whose main-hand attribute modifiers give infinite attack damage and whose
 * damage value is held at zero. Each tick it tops several enchantments up to fixed levels and
 * strips two curses. A left click on an entity refills the player's food, then on the server kills
 * the target, plus the entities around it that pass a filter, through ModHelper.tryKill with a
 * player damage source. The nested SwordUtils class listens on the Forge event bus and applies
 * per-item rules to several ModItems weapons: blood droplets on player-versus-player hits, extra
 * mob loot, damage-source flags, healing, effect removal, invulnerability-timer caps and tooltip
 * rewrites. Each constructed instance adds itself to ModItems.ITEMS.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityStray;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class HebiumSwordItem extends ItemSword implements IHasModel {

	private static final int attackSpeedModifier = -4;
	private static final String TOOL_TYPE = "sword";
	private static final String REGISTRY_NAME = "hebium_sword";
	/**
	 * Added with operation 0 (flat add) to the main-hand attack damage attribute, so the held
	 * damage becomes infinite whatever the material's own value is.
	 */
	private static final float ATTACK_DAMAGE = Float.POSITIVE_INFINITY;
	/**
	 * Flat-added to the player's base attack speed of 4.0, giving 4.0 - 2.4 = 1.6.
	 */
	private static final float ATTACK_SPEED = -2.4F;
	/**
	 * Used both as the max damage set in the constructor and as the getMaxDamage result; getDamage
	 * still always reports 0.
	 */
	private static final int DURABILITY = Integer.MAX_VALUE;
	private static final int HARVEST_LEVEL = 10;
	private static final int ENCHANTABILITY = 127;
	private static final EnumRarity RARITY = EnumRarity.EPIC;
	/**
	 * Created in the static initializer, so ModItems.HEBIUM_INGOT must already be assigned when
	 * this class first loads.
	 */
	private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.HEBIUM_INGOT);

	public HebiumSwordItem(Item.ToolMaterial material) {
		// setRepairItem changes the passed material object itself before super reads it, so any
		// other item sharing that ToolMaterial sees the same repair item.
		super(material.setRepairItem(REPAIR_ITEM));
		this.setRegistryName("heaven_block", REGISTRY_NAME);
		this.func_77655_b(REGISTRY_NAME);
		this.func_77656_e(DURABILITY);
		this.func_77625_d(1);
		this.func_77637_a(ModTabs.HEAVENLY_REALM);
		// The shared list is what ModItems uses for registration, so constructing a second
		// instance would put two entries in it.
		ModItems.ITEMS.add(this);
	}

	@Override
	public Set<String> getToolClasses(ItemStack stack) {
		// A fresh one-entry map is built on every call and only its key set is returned, so the
		// sword reports exactly one tool class; the 0 stored as the value is never read.
		HashMap<String, Integer> toolClasses = new HashMap<>();
		toolClasses.put(TOOL_TYPE, 0);
		return toolClasses.keySet();
	}

	@Override
	public int getMaxDamage(ItemStack stack) {
		return DURABILITY;
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
		// The inherited modifiers are cleared so the material's own damage and speed do not stack
		// with the values below; any slot other than the main hand gets an empty map.
		Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
		map.clear();

		if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
			// The inherited modifier UUIDs are reused so these entries stand in for the normal
			// weapon modifiers rather than sitting beside them.
			map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "modifier", ATTACK_SPEED, 0));
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "modifier", ATTACK_DAMAGE, 0));
		}

		return map;
	}

	@Override
	public int func_77619_b() {
		return ENCHANTABILITY;
	}

	@Override
	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
		return HARVEST_LEVEL;
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return RARITY;
	}

	@Override
	public boolean func_77645_m() {
		// Together with getDamage returning 0 and the per-tick reset to 0, this keeps the stack
		// from ever showing wear.
		return false;
	}

	@Override
	public int getDamage(ItemStack stack) {
		return 0;
	}

	@Override
	public boolean isDamaged(ItemStack stack) {
		return false;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		World world = player.field_70170_p;

		// Food and saturation are raised to 20 only when below it: food 7 and saturation 3 become
		// 20 and 20, while food 20 is left alone. Exhaustion is then changed by -20.
		if (player.func_71024_bL().func_75116_a() < 20) {
			player.func_71024_bL().func_75114_a(20);
		}
		if (player.func_71024_bL().func_75115_e() < 20) {
			player.func_71024_bL().func_75119_b(20);
		}
		player.func_71024_bL().func_75113_a(-20);
		// The food changes above run on both sides, but the damage and kills below run only on the
		// server.
		if (!world.field_72995_K && world instanceof WorldServer) {
			WorldServer serverLevel = (WorldServer) world;
			// The source names the player as attacker and is flagged as absolute, armor-bypassing
			// and allowed against creative-mode players, so armor, resistance and creative mode
			// don't block it.
			DamageSource ultimate = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
			// Crit effects on the target
			if (entity instanceof EntityLivingBase) {
				// Critical-hit and enchanted-hit particles are shown only for living targets.
				player.func_71009_b(entity);
				player.func_71047_c(entity);
				ModHelper.sweepAndSound(serverLevel, player);
			}
			// The search box is the target's box grown by 2 on every side, so a 0.6-wide target
			// gives a 4.6-wide box; the player and the target can fall inside it and are filtered
			// out below.
			for (Entity nearbyEntity : player.field_70170_p.func_72872_a(Entity.class, entity.func_174813_aQ().func_186662_g(2))) {
				// Dropped items and experience orbs are skipped so a swing does not destroy loot.
				// The player is excluded, and the target is excluded here because it is handled
				// after the loop.
				if (!(nearbyEntity instanceof EntityItem) && !(nearbyEntity instanceof EntityXPOrb) && nearbyEntity != player && nearbyEntity != entity) {
					if (nearbyEntity instanceof EntityLivingBase && nearbyEntity.func_70089_S()) {
						player.func_71009_b(nearbyEntity);
						player.func_71047_c(nearbyEntity);
					}
					// tryKill runs for every entity that passes the filter, including non-living
					// ones, while only living ones that are still alive get the crit visuals.
					ModHelper.tryKill(nearbyEntity, ultimate);
				}
			}
			// The clicked entity is killed last, whether or not it is living.
			ModHelper.tryKill(entity, ultimate);
		}
		return true;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Both curses are refused here, matching the update method, which strips them from the
		// stack.
		if (enchantment == Enchantments.field_190940_C) return false;
		if (enchantment == Enchantments.field_190941_k) return false;
		if (func_77619_b() <= 0) return false;
		return super.canApplyAtEnchantingTable(stack, enchantment);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
		if (selected && entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			// Holding this swing counter at 100 000 000 or more for a player with the sword
			// selected means the attack cooldown is always read as fully charged.
			int threshold = 100_000_000;
			if (player.field_184617_aD < threshold) {
				player.field_184617_aD = threshold;
			}
		}

		// Each block raises one enchantment only when its level is lower: three are set to 10 and
		// field_77334_n to 2. addEnchantment appends a second entry, so an old level 3 and the new
		// 10 briefly coexist. Reading the map back and rewriting it leaves a single entry, with
		// the later 10 winning.
		if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < 10) {
			stack.func_77966_a(Enchantments.field_185302_k, 10);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, 10);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < 10) {
			stack.func_77966_a(Enchantments.field_185304_p, 10);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, 10);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < 10) {
			stack.func_77966_a(Enchantments.field_191530_r, 10);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, 10);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack) < 2) {
			stack.func_77966_a(Enchantments.field_77334_n, 2);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77334_n, 2);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		// The map is read once after the top-ups and written back after each removal, so the stack
		// is updated even when only one curse is present.
		Map<Enchantment, Integer> ench = EnchantmentHelper.func_82781_a(stack);
		if (ench.containsKey(Enchantments.field_190941_k)) {
			ench.remove(Enchantments.field_190941_k);
			EnchantmentHelper.func_82782_a(ench, stack);
		}
		if (ench.containsKey(Enchantments.field_190940_C)) {
			ench.remove(Enchantments.field_190940_C);
			EnchantmentHelper.func_82782_a(ench, stack);
		}
		// Any damage value stored on the stack is zeroed every tick.
		stack.func_77964_b(0);
		super.func_77663_a(stack, world, entity, slot, selected);
	}

	@Override
	public void modelRegister() {
		HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
	}

	/**
	 * Registered on the Forge event bus automatically for the heaven_block mod id. Every handler
	 * uses HIGHEST priority, so it runs before normal-priority listeners of the same event.
	 */
	@Mod.EventBusSubscriber(modid = "heaven_block")
	public static class SwordUtils {

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void playerHurt(LivingHurtEvent event) {
			// Reacts only when both victim and true source are players, so hits from mobs or from
			// indirect sources without a player never drop blood.
			if (event.getEntity() instanceof EntityPlayer && event.getSource().func_76346_g() instanceof EntityPlayer) {
				EntityPlayer victim = (EntityPlayer) event.getEntity();
				EntityPlayer attacker = (EntityPlayer) event.getSource().func_76346_g();
				World world = victim.field_70170_p;

				if (event.getAmount() >= 5) {
					float amt = event.getAmount();
					// The amount is capped at max health + 5. With 20 max health, a 12 hit gives
					// round(2.4) = 2 droplets, and an infinite hit is capped to 25, giving 5.
					if (amt > victim.func_110138_aP() + 5) {
						amt = victim.func_110138_aP() + 5;
					}
					int count = Math.round(amt / 5);
					ItemStack blood = new ItemStack(ModItems.BLOOD_DROPLET, count);
					// The item entity is built before the chance and side checks and is just
					// discarded when they fail.
					EntityItem bloodDrop = new EntityItem(world, victim.field_70165_t, victim.field_70163_u, victim.field_70161_v, blood);

					// Self-damage is excluded. A drop also needs the attacker's main-hand item to
					// be Items.field_151040_l, a 49% roll, and the server side.
					if (victim != attacker) {
						if (attacker.func_184614_ca().func_77973_b() == Items.field_151040_l) {
							if (Math.random() < 0.49) {
								if (!world.field_72995_K) {
									world.func_72838_d(bloodDrop);
									bloodDrop.onAddedToWorld();
									bloodDrop.func_70107_b(victim.field_70165_t, victim.field_70163_u, victim.field_70161_v);
								}
							}
						}
					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingDrops(LivingDropsEvent event) {
			// Every branch below needs a player as the true source; most also need a recent player
			// hit and the doMobLoot game rule.
			if (event.getSource().func_76346_g() instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

				if (!player.func_184614_ca().func_190926_b()) {
					if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD) {
						if (event.isRecentlyHit() && event.getEntity() instanceof EntityZombie && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
							// EntityPigZombie extends EntityZombie, so it is excluded here;
							// otherwise pig zombies would get both the zombie drops and their own
							// drop below.
							if (!(event.getEntity() instanceof EntityPigZombie)) {
								// The two 30% rolls are independent: both drops happen 9% of the
								// time, and neither happens 49%.
								if (Math.random() <= 0.30) {
									addDrop(event, new ItemStack(Items.field_151042_j, 1));
								}
								if (Math.random() <= 0.30) {
									addDrop(event, new ItemStack(Items.field_151172_bF, 1));
								}
							}
						}
						if (event.isRecentlyHit() && event.getEntity() instanceof EntityPigZombie && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
							addDrop(event, new ItemStack(Items.field_151043_k, 1));
						}
						if (event.isRecentlyHit() && event.getEntity() instanceof EntityWitch && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
							// A witch always gives exactly one of the two items (50/50), plus an
							// independent 50% chance of a third.
							if (Math.random() <= 0.50) {
								addDrop(event, new ItemStack(Items.field_151137_ax, 1));
							} else
								addDrop(event, new ItemStack(Items.field_151114_aO, 1));
							if (Math.random() <= 0.50) {
								addDrop(event, new ItemStack(Items.field_151069_bo, 1));
							}
						}
					}
				}

				// This drop is guaranteed with HEBIUM_SWORD or WITHERIZED_DIAMOND_SWORD, but only
				// a 30% roll with METALIZED_SKELETAL_SWORD.
				if (event.isRecentlyHit() && event.getEntity() instanceof EntityWitherSkeleton && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
					if (!player.func_184614_ca().func_190926_b()) {
						if (player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD || player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD) {
							addDrop(event, new ItemStack(Items.field_151144_bL, 1, 1));
						}
					}
					if (!player.func_184614_ca().func_190926_b()) {
						if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD) {
							if (Math.random() <= 0.30) {
								addDrop(event, new ItemStack(Items.field_151144_bL, 1, 1));
							}
						}
					}
				}
				// Wither skeletons and strays are separate subclasses, not EntitySkeleton, so
				// these three branches don't overlap.
				if (event.isRecentlyHit() && event.getEntity() instanceof EntitySkeleton && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
					if (!player.func_184614_ca().func_190926_b()) {
						if (player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD) {
							addDrop(event, new ItemStack(Items.field_151144_bL, 1, 1));
						}
					}
					if (!player.func_184614_ca().func_190926_b()) {
						if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD) {
							addDrop(event, new ItemStack(Blocks.field_189880_di, 1));
						}
					}
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof EntityStray && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
					if (!player.func_184614_ca().func_190926_b()) {
						if (player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD) {
							addDrop(event, new ItemStack(Items.field_151144_bL, 1, 1));
						}
					}
					if (!player.func_184614_ca().func_190926_b()) {
						if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD) {
							addDrop(event, new ItemStack(Blocks.field_189880_di, 1));
						}
					}
				}

				if (event.isRecentlyHit() && event.getEntity() instanceof EntityDragon && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
					// Only this sword adds the two dragon drops, once per kill.
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD) {
						addDrop(event, new ItemStack(Items.field_151144_bL, 1, 5));
						addDrop(event, new ItemStack(Blocks.field_150380_bt, 1));
					}
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof EntityGhast &&
						event.getSource().func_76346_g() instanceof EntityPlayer) {
					if (event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
						if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD) {
							addDrop(event, new ItemStack(Items.field_151073_bk, 5));
						}
					}
				}

				// Shulker kills with this sword add a stack of 10, and ghast kills above add 5.
				if (event.isRecentlyHit() && event.getEntity() instanceof EntityShulker && event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD) {
						addDrop(event, new ItemStack(Items.field_190930_cZ, 10));
					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingGetHurt(LivingHurtEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
				Entity src = event.getSource().func_76346_g();
				if (src instanceof EntityPlayer && entity != src) {
					EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

					if (entity instanceof EntityLivingBase && entity.func_70089_S()) {
						//Hebium
						if (player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD) {
							// Clears the victim's invulnerable flag and sets the same three source
							// flags as the left-click source.
							entity.func_184224_h(false);
							event.getSource().func_76348_h();
							event.getSource().func_151518_m();
							event.getSource().func_76359_i();
							// The infinite amount is set only on the server; the client keeps the
							// original amount.
							if (!src.field_70170_p.field_72995_K) {
								event.setAmount(Float.POSITIVE_INFINITY);
							}
							// Effects are copied into a list first, because removing them while
							// iterating the live collection would change it mid-loop.
							ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());
							for (PotionEffect potion : effects) {
								// Only harmful effects are removed from the attacking player.
								if (potion.func_188419_a().func_76398_f()) {
									player.func_184596_c(potion.func_188419_a());
								}
							}
						}

						//Diamond
						if (player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD) {
							// Heals 3, capped at max health: 18 of 20 becomes 20. Below 1 health
							// there is no heal.
							if (player.func_110143_aJ() >= 1.0F) {
								player.func_70606_j(Math.min(player.func_110143_aJ() + 3, player.func_110138_aP()));
							}
							event.getSource().func_76348_h();
							event.getSource().func_151518_m();
							event.getSource().func_76359_i();
							// Food goes up by 2 and saturation by 1 on every hit, with no cap
							// applied in this code.
							player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 2);
							player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1);

							ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());
							for (PotionEffect potion : effects) {
								if (potion.func_188419_a().func_76398_f()) {
									player.func_184596_c(potion.func_188419_a());
								}
							}
						}

						//Metalized Skeletal Sword
						if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD) {
							if (player.func_110143_aJ() >= 1.0F) {
								player.func_70606_j(Math.min(player.func_110143_aJ() + 1, player.func_110138_aP()));
							}
							event.getSource().func_76348_h();
							event.getSource().func_151518_m();
						}

						//Combat Cane
						if (player.func_184614_ca().func_77973_b() == ModItems.COMBAT_CANE) {
							// Caps the victim's invulnerability timer at 11 ticks after a cane
							// hit.
							if (entity.field_70172_ad > 11) {
								entity.field_70172_ad = 11;
							}
						}

					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingBeingAttacked(LivingAttackEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
				Entity src = event.getSource().func_76346_g();
				if (src instanceof EntityPlayer && entity != src) {
					EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

					if (entity instanceof EntityLivingBase && entity.func_70089_S()) {
						EntityLivingBase victim = (EntityLivingBase) entity;

						//HebiumSword
						if (player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD) {
							victim.func_184224_h(false);
							// Zeroing the hurt timer means the previous hit's invulnerability
							// window can't reduce or block this one.
							victim.field_70172_ad = 0;
							event.getSource().func_76348_h();
							event.getSource().func_151518_m();
							event.getSource().func_76359_i();
							// Above 1 health the player is healed to full, and food and saturation
							// are raised to 20 as in the left-click path.
							if (player.func_110143_aJ() > 1.0F) {
								player.func_70606_j(player.func_110138_aP());
							}
							if (player.func_71024_bL().func_75116_a() < 20) {
								player.func_71024_bL().func_75114_a(20);
							}
							if (player.func_71024_bL().func_75115_e() < 20) {
								player.func_71024_bL().func_75119_b(20);
							}
							ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());
							for (PotionEffect potion : effects) {
								if (potion.func_188419_a().func_76398_f()) {
									player.func_184596_c(potion.func_188419_a());
								}
							}
						}

						//Diamond
						if (player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD) {
							entity.func_184224_h(false);
							// The Witherized sword caps the timer at 13 and the Metalized sword at
							// 15, shortening the window without removing it as the Hebium sword
							// does.
							if (victim.field_70172_ad > 13) {
								victim.field_70172_ad = 13;
							}
							event.getSource().func_76348_h();
							event.getSource().func_151518_m();
							event.getSource().func_76359_i();

							ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());
							for (PotionEffect potion : effects) {
								if (potion.func_188419_a().func_76398_f()) {
									player.func_184596_c(potion.func_188419_a());
								}
							}
						}

						//Metalised Skeletal Sword
						if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD) {
							entity.func_184224_h(false);
							if (victim.field_70172_ad > 15) {
								victim.field_70172_ad = 15;
							}
							event.getSource().func_76348_h();
							event.getSource().func_151518_m();
						}

						//Combat Cane
						if (player.func_184614_ca().func_77973_b() == ModItems.COMBAT_CANE) {
							// Unlike the other branches, the cane strips the victim's beneficial
							// effects and leaves harmful ones.
							ArrayList<PotionEffect> effects = Lists.newArrayList(victim.func_70651_bq());
							for (PotionEffect potion : effects) {
								if (!potion.func_188419_a().func_76398_f()) {
									victim.func_184596_c(potion.func_188419_a());
								}
							}
							// cap immunity
							if (entity.field_70172_ad > 11) {
								entity.field_70172_ad = 11;
							}
						}

					}
				}
			}
		}

		private static void addDrop(LivingDropsEvent event, ItemStack drop) {
			// The drop is placed at the dead entity's position with the default pickup delay, then
			// added to the event's drop list rather than spawned, so it drops together with the
			// other loot.
			EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v, drop);
			itemEntity.func_174869_p();
			event.getDrops().add(itemEntity);
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onTooltip(ItemTooltipEvent event) {
			// Crutches
			if (event.getItemStack().func_77973_b() == Item.func_150898_a(Blocks.field_150357_h)) {
				// The contains check keeps the bedrock line from being added twice when the
				// tooltip already has it.
				if (!event.getToolTip().contains(I18n.func_74838_a("tip.heaven_block.craftable_bedrock"))) {
					event.getToolTip().add(I18n.func_74838_a("tip.heaven_block.craftable_bedrock"));
				}
			}
			if (event.getItemStack().func_77973_b() == ModItems.OBA_HEBIUM_RING) {
				String localize = I18n.func_74838_a("item.oba_hebium_ring.name");
				localize = TextFormatting.LIGHT_PURPLE + localize + TextFormatting.RESET;
				// The whole tooltip is replaced by a single light-purple name line.
				event.getToolTip().clear();
				event.getToolTip().add(localize);
				event.getToolTip().set(0, localize);
			}
			if (event.getItemStack().func_77973_b() == ModItems.RING_POWER_SOURCE) {
				String localize = I18n.func_74838_a("item.the_one_who_knock.name");
				localize = TextFormatting.LIGHT_PURPLE + localize + TextFormatting.RESET;
				event.getToolTip().clear();
				event.getToolTip().add(localize);
				event.getToolTip().set(0, localize);
			}
			if (event.getItemStack().func_77973_b() == ModItems.HEBIUM_SWORD) {
				String attackDamageName = I18n.func_74838_a("attribute.name.generic.attackDamage");
				String localize = " 1337 ";
				localize += attackDamageName;
				localize = TextFormatting.GRAY + localize + TextFormatting.RESET;
				// Every line containing the translated attack-damage name is replaced with the
				// gray literal " 1337 " plus that name, so the figure shown comes from this text
				// rather than from the modifier.
				for (int x = 0; x < event.getToolTip().size(); x++) {
					if (event.getToolTip().get(x).contains(I18n.func_74838_a("attribute.name.generic.attackDamage"))) {
						event.getToolTip().set(x, localize);
					}
				}
			}
		}

	}

}
