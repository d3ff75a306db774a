/*
 * Defines a sword with fixed stats, whose left-click hit is computed and dealt entirely on the
 * server instead of through the normal attack. The hit uses the stack's damage modifiers, its
 * field_185302_k level, the player's base attribute and strength effect. It also adds a flat
 * 161803 against skeleton, stray and wither-skeleton targets and switches to a separate, smaller
 * figure against players. A per-entity long named "msaTick", read and written through NBTHelper,
 * is set to 5 after a hit and gates the next one together with ModHelper.getTickInInvul. Each
 * inventory tick raises some mid-range enchantment levels on the stack to fixed higher levels.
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
import java.util.Objects;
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
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalSwordItem extends ItemSword implements IHasModel {
    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "sword";
    private static final String REGISTRY_NAME = "metalized_skeletal_sword";
    private static final float ATTACK_DAMAGE = 10.0F;
    private static final float ATTACK_SPEED = 0.0F;
    private static final int DURABILITY = 2048;
    private static final int HARVEST_LEVEL = 3;
    private static final int ENCHANTABILITY = 25;
    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;
    /**
     * This is built when the class is first loaded, so ModItems.METALIZED_SKELETAL_INGOT must
     * already be assigned by then.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    public MetalizedSkeletalSwordItem(Item.ToolMaterial material) {
        // The material passed in is given REPAIR_ITEM before the parent constructor reads it, and
        // that change stays on the shared material object.
        super(material.setRepairItem(REPAIR_ITEM));
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77656_e(DURABILITY);
        func_77625_d(1);
        func_77637_a(ModTabs.HEAVENLY_REALM);

        ModItems.ITEMS.add(this);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put(TOOL_TYPE, 0);

        return toolClasses.keySet();
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Returns 2048 for every stack, matching the value passed to func_77656_e in the
        // constructor.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing the inherited entries means only these two modifiers apply, and only in
        // MAINHAND: an added 0 on field_188790_f and an added 10 on field_111264_e.
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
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
        // Returns level 3 for any tool class and block state, not just "sword".
        return HARVEST_LEVEL;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        World world = player.func_130014_f_();

        // A hit may land when the target's stored msaTick is at most 0 or getTickInInvul reports 5
        // or more; both this method and the sweep below write 5 after hitting.
        boolean shouldAttack = NBTHelper.entityGetOrCreate.getLong(entity, "msaTick") <= 0 || ModHelper.getTickInInvul(entity) >= 5;
        // All damage work happens only when world.field_72995_K is false and the world is a
        // WorldServer; other calls just return true.
        if (!world.field_72995_K && world instanceof WorldServer && shouldAttack) {
            WorldServer serverLevel = (WorldServer) world;

            float finalDamageAmount, finalDamageAmountSweep;

            boolean isSkeletonMain = entity instanceof EntitySkeleton || entity instanceof EntityStray || entity instanceof EntityWitherSkeleton;
            DamageSource playerSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();

            Multimap<String, AttributeModifier> attributes = stack.func_111283_C(EntityEquipmentSlot.MAINHAND);
            Collection<AttributeModifier> damageModifiers = attributes.get(SharedMonsterAttributes.field_111264_e.func_111108_a());

            // Math.abs keeps the level non-negative, so the level-based bonus and the particle
            // choice below only react to a positive result.
            int sharpnessLevel = Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack));
            float sweepRatio = EnchantmentHelper.func_191527_a(player);

            // The floor of 9 is raised to the largest absolute amount among the stack's MAINHAND
            // damage modifiers; with this class's map that is ATTACK_DAMAGE, giving 10, so the
            // value is 12 after the next step.
            double damagePlayer = 9;

            for (AttributeModifier attribute : damageModifiers) {
                if (damagePlayer < Math.abs(attribute.func_111164_d())) {
                    damagePlayer = Math.abs(attribute.func_111164_d());
                }
            }

            damagePlayer += 2d;

            // Adds 1 + (1.5 + 0.5*level). At level 5 this is 12 + 1 + 4 = 17.
            if (sharpnessLevel > 0) {
                damagePlayer = damagePlayer + 1d + (float) (1.5d + (0.5d * sharpnessLevel));
            }

            // requireNonNull throws if the player lacks the field_111264_e attribute, and only its
            // absolute base value is added, not modifiers.
            float attackDamage = (float) Math.abs(Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b());

            // Non-player targets use a figure scaled by 1.618 plus the base; for example
            // damagePlayer 17 and a base of 1 give 28.506.
            double damageEntity = (damagePlayer * 1.618d) + attackDamage;

            if (player.func_70644_a(MobEffects.field_76420_g)) {
                int strengthAmplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(MobEffects.field_76420_g)).func_76458_c());
                // Dividing by 3d avoids integer division. At amplifier 0 damagePlayer gains 1 +
                // 3.9 + 1 = 5.9, and on the next line damageEntity gains 1 + 7.15 + 5.75 = 13.9.
                damagePlayer = damagePlayer + 1d + (float) (1.3d * (3d + (strengthAmplifier / 3d))) + 1d;
                damageEntity = damageEntity + 1d + (float) ((1.1d * 1.3d) * (5 + strengthAmplifier) + (5 + (strengthAmplifier + 1.5d) / 2d));
            }

            if (entity instanceof EntityLivingBase) {
                ((EntityLivingBase) entity).func_110149_m(0.0F);
            }

            // The product scales with the field_77334_n level, so level 2 gives 8 and a stack
            // without it gives 0.
            entity.func_70015_d(4 * Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack)));
            // The counter is zeroed before damage, the same field CombatCaneItem caps at 11.
            entity.field_70172_ad = 0;

            if (entity.func_70089_S()) {
                // Only a value of at least 0.9 from func_184825_o(0.1f) gives particles and the
                // sweep. Otherwise just the sound plays, but the main target is still hit below in
                // both cases.
                if (player.func_184825_o(0.1f) >= 0.9d) {
                    if (sharpnessLevel > 0) {
                        player.func_71047_c(entity);
                    } else {
                        player.func_71009_b(entity);
                    }
                    ModHelper.sweepAndSound(serverLevel, player);

                    // Candidates are every entity the world returns for the target's box widened
                    // by func_186662_g(1.0D), except the player, the main target and item or
                    // XP-orb entities.
                    for (Entity sweptEntity : player.field_70170_p.func_72872_a(Entity.class, entity.func_174813_aQ().func_186662_g(1.0D))) {
                        if (sweptEntity != player && sweptEntity != entity) {
                            if (!(sweptEntity instanceof EntityItem || sweptEntity instanceof EntityXPOrb)) {
                                boolean isSkeletonSweep = sweptEntity instanceof EntitySkeleton || sweptEntity instanceof EntityWitherSkeleton || sweptEntity instanceof EntityStray;

                                if (sweptEntity instanceof EntityLivingBase) {
                                    ((EntityLivingBase) sweptEntity).func_110149_m(0.0F);
                                }

                                // This gate only controls the msaTick write and the particles; the
                                // sweep damage below reaches every candidate that got past the
                                // type filter, whatever its tick count.
                                if ((ModHelper.getTickInInvul(sweptEntity) >= 5 || isSkeletonSweep) && sweptEntity.func_70089_S()) {
                                    NBTHelper.entityGetOrCreate.putLong(sweptEntity, "msaTick", 5L);
                                    if (sweptEntity instanceof EntityLivingBase) {
                                        if (sharpnessLevel > 0) {
                                            player.func_71047_c(sweptEntity);
                                        } else {
                                            player.func_71009_b(sweptEntity);
                                        }
                                    }
                                }

                                // Both sweep amounts are scaled by sweepRatio with a floor of 1,
                                // so a ratio of 0 still deals 1.0. Skeleton types then gain 161803
                                // and players get the damagePlayer-based figure.
                                float damagePlayerSweep = Math.max(1.0F, (float) damagePlayer * sweepRatio);
                                finalDamageAmountSweep = Math.max(1.0F, (float) damageEntity * sweepRatio);

                                if (isSkeletonSweep) {
                                    finalDamageAmountSweep += 161803f;
                                } else if (sweptEntity instanceof EntityPlayer) {
                                    finalDamageAmountSweep = damagePlayerSweep;
                                }
                                ModHelper.simulateHurtLiving(sweptEntity, player, playerSource, finalDamageAmountSweep);
                            }
                        }
                    }
                } else {
                    player.field_70170_p.func_184148_a(player, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
                }
                // The float cast happens before the bonus, so a skeleton type hit for 28.506 takes
                // 161831.506. Players take damagePlayer instead of the scaled figure.
                finalDamageAmount = (float) damageEntity;
                if (isSkeletonMain) {
                    finalDamageAmount += 161803f;
                } else if (entity instanceof EntityPlayer) {
                    finalDamageAmount = (float) damagePlayer;
                }
                ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);

                // One point of wear is charged only for living targets and only when
                // player.func_184812_l_() is false.
                if (!player.func_184812_l_() && entity instanceof EntityLivingBase) {
                    stack.func_77972_a(1, player);
                }

                // Writing 5 here means the next click on this entity passes the gate only once
                // getTickInInvul reaches 5.
                NBTHelper.entityGetOrCreate.putLong(entity, "msaTick", 5L);
            } else {
                // A target that fails func_70089_S gets no damage, only the sound.
                player.field_70170_p.func_184148_a(player, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
            }
        }
        // Returning true on every path, including the client and a closed gate, makes Forge skip
        // the normal attack, so the damage dealt here is the only damage.
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Both named enchantments are refused outright, and a non-positive func_77619_b refuses
        // all others; with the 25 returned here, everything else goes to the parent check.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) {
            return false;
        } else if (func_77619_b() <= 0) {
            return false;
        } else
            return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        int levelEnch = 5;

        // A field_185302_k level of 5 or 6 is raised to 7. A level of 4 or lower stays as it is,
        // and so does 7 or higher, so this runs at most once per stack.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < levelEnch + 2 && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) > 4) {
            // The level is applied to the stack, then the stack's enchantment map is read, updated
            // and written back through func_82782_a so that the map also holds the new level.
            stack.func_77966_a(Enchantments.field_185302_k, levelEnch + 2);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, levelEnch + 2);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        // The other three enchantments follow one rule: a level of 3 or 4 becomes 5, and other
        // levels are left as they are.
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

        // The parent tick always runs once here, on top of one extra call for each branch above
        // that raised a level.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
