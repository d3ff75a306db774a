/*
 * A diamond-tier sword with fixed stats whose behaviour changes sharply when the boolean
 * "maximumOutput" is set in the stack's tag: the stack then shows no wear, always disables
 * shields, adds a tooltip line, gains large flat damage bonuses and full sweep damage.
 * onLeftClickEntity computes its own damage on the server, with separate amounts for player
 * targets, the three skeleton types and all other entities. It applies that damage through
 * ModHelper.simulateHurtLiving to the target and, on a qualifying hit, to entities around it. Each
 * entity it hits gets the long "wsaTick" set to 3 through NBTHelper, and that stored value feeds
 * the gate at the start of the next hit. func_77663_a keeps a flagged stack at zero damage and
 * lifts some mid-range enchantment levels to 7.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityStray;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * The type Witherized diamond sword item.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WitherizedDiamondSwordItem extends ItemSword implements IHasModel {

    private static final int attackDamageModifier = -1;

    private static final int attackSpeedModifier = -4;

    private static final String TOOL_TYPE = "sword";

    /**
     * Used both as the registry path under the "heaven_block" namespace and as the argument to
     * func_77655_b, so changing it changes both.
     */
    private static final String REGISTRY_NAME = "witherized_diamond_sword";

    private static final float ATTACK_DAMAGE = 30.0F;

    private static final float ATTACK_SPEED = 3.0F;

    private static final int DURABILITY = 4096;

    private static final int HARVEST_LEVEL = 4;

    private static final int ENCHANTABILITY = 32;

    private static final EnumRarity RARITY = EnumRarity.RARE;

    /**
     * Built once when this class is first loaded, so ModItems.WITHERIZED_DIAMOND_INGOT must
     * already be assigned by then.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);

    /**
     * Instantiates a new Witherized diamond sword item.
     */
    public WitherizedDiamondSwordItem(final Item.ToolMaterial material) {
        // The repair item is set on the passed material itself before the superclass sees it.
        super(material.setRepairItem(REPAIR_ITEM));
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Every construction appends the new instance to ModItems.ITEMS, so building it twice
        // registers two entries.
        ModItems.ITEMS.add(this);
    }


    @Override
    public Set<String> getToolClasses(final ItemStack stack) {

        // A new map is built on each call, and only its key set, holding the single entry "sword",
        // is returned; the 0 value is never read.
        final HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put(TOOL_TYPE, 0);

        return toolClasses.keySet();

    }


    @Override
    public int getMaxDamage(final ItemStack stack) {
        // Returns the same 4096 for every stack, matching the value passed to func_77656_e in the
        // constructor.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(final EntityEquipmentSlot equipmentSlot) {
        final Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing the superclass map drops whatever it added, so the main hand carries only the
        // two modifiers below and every other slot gets an empty map.
        map.clear();

        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {

            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "modifier", ATTACK_SPEED, 0));
            // Operation 0 with 30.0 is the value the damage loop in onLeftClickEntity can pick up
            // as its largest modifier.
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "modifier", ATTACK_DAMAGE, 0));
        }

        return map;
    }


    @Override
    public float getXpRepairRatio(final ItemStack stack) {
        // Each experience point repairs 100 durability, far above the usual ratio.
        return 100.00F;
    }

    @Override
    public int func_77619_b() {
        return ENCHANTABILITY;
    }


    @Override
    public int getHarvestLevel(final ItemStack stack, final String toolClass, @Nullable final EntityPlayer player, @Nullable final IBlockState blockState) {
        // Ignores the tool class, player and block state, so even null arguments get level 4.
        return HARVEST_LEVEL;
    }


    @Override
    public EnumRarity func_77613_e(final ItemStack stack) {
        return RARITY;
    }


    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<String> tooltip, final ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The translation is built on every call, but the line is added only for stacks with
        // "maximumOutput" set.
        final String maximumOutputTip = new TextComponentTranslation("tip.heaven_block.maximum_output").func_150254_d();
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            tooltip.add(maximumOutputTip);
        }
    }


    @Override
    public boolean canDisableShield(final ItemStack stack, final ItemStack shield, final EntityLivingBase entity, final EntityLivingBase attacker) {
        // A flagged stack disables a shield on every hit; otherwise the superclass decides.
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            return true;
        } else {

            return super.canDisableShield(stack, shield, entity, attacker);
        }
    }

    /**
     * AOE-enabled left-click attack.
     */
    @Override
    public boolean onLeftClickEntity(final ItemStack stack, final EntityPlayer player, final Entity entity) {
        final World world = player.field_70170_p;
        // A hit goes through when the target's stored "wsaTick" is zero or below, or when
        // ModHelper.getTickInInvul reports 3 or more for it.
        final boolean shouldAttack = NBTHelper.entityGetOrCreate.getLong(entity, "wsaTick") <= 0L || ModHelper.getTickInInvul(entity) >= 3;
        // These three types later get an extra 161803 added to their damage, both as the main
        // target and when swept.
        final boolean isSkeletonMain = (entity instanceof EntitySkeleton || entity instanceof EntityStray || entity instanceof EntityWitherSkeleton);
        // All damage work runs only on a server world; on the client the method still returns true
        // at the end.
        if (!world.field_72995_K && world instanceof WorldServer && shouldAttack) {
            final WorldServer serverLevel = (WorldServer) world;
            final DamageSource playerSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
            final Multimap<String, AttributeModifier> attributes = stack.func_111283_C(EntityEquipmentSlot.MAINHAND);
            final Collection<AttributeModifier> damageModifiers = attributes.get(SharedMonsterAttributes.field_111264_e.func_111108_a());
            // Math.abs keeps the level non-negative, so the sharpness branches below only test for
            // zero.
            final int sharpnessLevel = Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack));
            float sweepRatio = EnchantmentHelper.func_191527_a(player);
            // Starts at 29, so a modifier only counts if its absolute amount is larger. With this
            // item's own 30.0 modifier present, the loop leaves 30, and the next step makes it 32.
            double damagePlayer = 29.0D;
            for (final AttributeModifier attribute : damageModifiers) {
                if (damagePlayer < Math.abs(attribute.func_111164_d())) {
                    damagePlayer = Math.abs(attribute.func_111164_d());
                }

            }

            damagePlayer = damagePlayer + 2.0D;
            if (sharpnessLevel > 0) {
                // The bonus is 1 + 1.5 + 0.5 * the level. For level 3 that adds 4.0, so 32 becomes 36.
                damagePlayer = damagePlayer + 1.0D + (float) (1.5D + 0.5 * sharpnessLevel);
            }

            final float attackDamage = (float) Math.abs(Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b());
            // damageEntity is taken before attackDamage is added to damagePlayer, so the attribute
            // value is added once and is not multiplied by 2.236. With damagePlayer 32 and
            // attackDamage 31, damageEntity is 32 × 2.236 + 31 = 102.552, and damagePlayer becomes
            // 63.
            double damageEntity = damagePlayer * 2.23600D + attackDamage;
            damagePlayer = damagePlayer + attackDamage;
            // For amplifier 0, player targets gain 1 + 5 + 2.08 × 3.9 = 14.112 and other targets
            // gain 1 + 10 + 2.56 × (6.5 + 5.75) = 42.36.
            if (player.func_70644_a(MobEffects.field_76420_g))
            {

                final int strengthAmplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(MobEffects.field_76420_g)).func_76458_c());
                // This branch reads the amplifier only after func_70644_a has confirmed the effect,
                // so requireNonNull should not throw here. The two formulas differ, so player
                // targets and other targets gain different amounts from the same amplifier.
                damagePlayer = damagePlayer + 1.0D + (float) (5.0D + 2.08D * (1.3D * (3.0D + (strengthAmplifier / 3.0D))));
                damageEntity = damageEntity + 1.0D + (float) (10.0D + 2.5600000000000005D * (1.3D * (5 + strengthAmplifier) + (5.0D + (strengthAmplifier + 1.5D) / 2.0D)));
            }

            if (entity instanceof EntityLivingBase) {
                final EntityLivingBase victim = (EntityLivingBase) entity;
                victim.func_110149_m(0.0F);
            }

            // Passes four times the stack's level of Enchantments.field_77334_n, for example 8 at
            // level 2 or 0 when it is absent.
            entity.func_70015_d(4 * Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack)));

            // These flat bonuses are added after the strength step, so they are never scaled.
            // Setting sweepRatio to 1.0 makes swept entities take the full amount.
            if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
                damagePlayer = damagePlayer + 10240.0D;
                damageEntity = damageEntity + 23456.0D;
                sweepRatio = 1.0F;
            }

            entity.field_70172_ad = 0;
            if (entity.func_70089_S()) {
                // Without the flag, a func_184825_o(0.1F) value below 0.9 only plays the sound and
                // skips the sweep, but the main target below is still damaged.
                if (!(player.func_184825_o(0.1F) >= 0.9D) && !ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
                    player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
                } else {
                    // The same sharpness test picks func_71047_c or func_71009_b for the main
                    // target here and for each swept entity below.
                    if (sharpnessLevel > 0) {
                        player.func_71047_c(entity);
                    } else {
                        player.func_71009_b(entity);
                    }

                    ModHelper.sweepAndSound(serverLevel, player);

                    // The loop skips the attacker, the main target, item entities and experience
                    // orbs, so those never take sweep damage.
                    for (final Entity sweptEntity : player.field_70170_p.func_72872_a(Entity.class, entity.func_174813_aQ().func_186662_g(1.0D))) {
                        if (sweptEntity != player && sweptEntity != entity && !(sweptEntity instanceof EntityItem) && !(sweptEntity instanceof EntityXPOrb)) {
                            final boolean isSkeletonSweep = (sweptEntity instanceof EntitySkeleton || sweptEntity instanceof EntityWitherSkeleton || sweptEntity instanceof EntityStray);
                            if (sweptEntity instanceof EntityLivingBase) {
                                final EntityLivingBase victim = (EntityLivingBase) sweptEntity;
                                victim.func_110149_m(0.0F);
                            }

                            // Only entities with getTickInInvul at 3 or more, or skeleton types,
                            // get the reset and the extra func_71047_c or func_71009_b call; sweep
                            // damage below is applied to every entity in the loop either way.
                            if (ModHelper.getTickInInvul(sweptEntity) >= 3 || isSkeletonSweep) {
                                sweptEntity.field_70172_ad = 0;
                                if (sweptEntity.func_70089_S()) {
                                    NBTHelper.entityGetOrCreate.putLong(sweptEntity, "wsaTick", 3L);
                                    if (sweptEntity instanceof EntityLivingBase) {
                                        if (sharpnessLevel > 0) {
                                            player.func_71047_c(sweptEntity);
                                        } else {
                                            player.func_71009_b(sweptEntity);
                                        }
                                    }
                                }
                            }

                            // Both amounts are floored at 1.0. A sweepRatio of 0 gives 1.0 damage,
                            // and a ratio of 0.5 on 102.552 gives about 51.28.
                            final float damagePlayerSweep = Math.max(1.0F, (float) damagePlayer * sweepRatio);
                            final float finalDamageAmountSweep = Math.max(1.0F, (float) damageEntity * sweepRatio);
                            if (isSkeletonSweep) {
                                ModHelper.simulateHurtLiving(sweptEntity, player, playerSource, finalDamageAmountSweep + 161803.0F);
                            } else if (sweptEntity instanceof EntityPlayer) {
                                ModHelper.simulateHurtLiving(sweptEntity, player, playerSource, damagePlayerSweep);
                            } else {
                                ModHelper.simulateHurtLiving(sweptEntity, player, playerSource, finalDamageAmountSweep);
                            }

                            // Every swept entity is marked, including those that skipped the block
                            // at the reset test, so the next hit on them goes through only when
                            // ModHelper.getTickInInvul reports 3 or more.
                            NBTHelper.entityGetOrCreate.putLong(sweptEntity, "wsaTick", 3L);
                        }
                    }

                }

                // The main target takes damageEntity plus 161803 if it is a skeleton type,
                // damagePlayer if it is a player, and plain damageEntity otherwise.
                float finalDamageAmount = (float) damageEntity;

                if (isSkeletonMain) {
                    finalDamageAmount = finalDamageAmount + 161803.0F;
                    ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);
                } else if (entity instanceof EntityPlayer) {
                    finalDamageAmount = (float) damagePlayer;
                    ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);
                } else {
                    ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);
                }

                NBTHelper.entityGetOrCreate.putLong(entity, "wsaTick", 3L);
                // The stack loses one point of durability only on hits against living entities by
                // a player for whom func_184812_l_ is false.
                if (!player.func_184812_l_() && entity instanceof EntityLivingBase) {
                    stack.func_77972_a(1, player);
                }
            } else {
                // Reached when func_70089_S is false for the target; it plays the same sound as
                // the weak-hit branch and applies no damage.
                player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
            }

        }
        // Returning true in every case, including the client side and the skipped-hit case, means
        // the normal player attack does not run after this method.
        return true;
    }

    @Override
    public int getDamage(final ItemStack stack) {
        // A flagged stack always reports zero damage, which also keeps isDamaged false below.
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {

            return 0;
        } else {
            return super.getDamage(stack);
        }
    }

    @Override
    public boolean isDamaged(final ItemStack stack) {

        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            return false;
        } else {

            return super.isDamaged(stack);
        }
    }

    @Override
    public void func_77663_a(final ItemStack stack, final World world, final Entity entity, final int slot, final boolean selected) {
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            // The stored damage is reset to 0 on each call for a flagged stack, so wear taken in
            // onLeftClickEntity does not stay.
            stack.func_77964_b(0);

            if (selected && entity instanceof EntityPlayer) {
                final EntityPlayer player = (EntityPlayer) entity;
                final int threshold = 1024;
                // Only raises the value: for example, 300 becomes 1024, while 2000 stays as it is.
                if (player.field_184617_aD < threshold)
                    player.field_184617_aD = threshold;
            }

        }

        final int levelEnch = 7;
        // The range test applies only to levels 5 and 6 of this enchantment; levels up to 4 and
        // level 7 or above are left alone.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) > 4) {
            stack.func_77966_a(Enchantments.field_185302_k, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // For this and the next two enchantments the range is levels 3 to 6, each lifted to 7 the
        // same way.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185304_p, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) > 2) {
            stack.func_77966_a(Enchantments.field_191530_r, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // This call runs every time, in addition to any call made inside the enchantment blocks
        // above.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        // Registers metadata 0 with the "inventory" variant through the mod proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
