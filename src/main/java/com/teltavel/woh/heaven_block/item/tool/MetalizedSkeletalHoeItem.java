/*
 * Defines a single-stack hoe item whose attack, durability, mining and enchanting values come from
 * the private constants below rather than from the tool material. The constructor sets the repair
 * stack and registry data, then adds the item to ModItems.ITEMS. Mining speed and harvestability
 * share one test: the block's harvest tool must be "hoe" and its level at most 3. Attacks and
 * qualifying block breaks each cost players for whom func_184812_l_ is false one durability point.
 * func_77663_a raises two enchantments that sit at 3 or 4 up to 5.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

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
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault

public class MetalizedSkeletalHoeItem extends ItemHoe implements IHasModel {

    private final static int attackDamageModifier = -1;
    private final static int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "hoe";
    private static final String REGISTRY_NAME = "metalized_skeletal_hoe";
    /**
     * ItemHoe's constructor takes no damage value, so this reaches the game only through
     * func_111205_h.
     */
    private static final float ATTACK_DAMAGE = 6F;
    /**
     * Works out to -4 + 4 = 0, so the main-hand attack-speed modifier adds nothing.
     */
    private static final float ATTACK_SPEED = attackSpeedModifier + 4;
    private static final float MINING_SPEED = 12F;
    private static final float ALTER_MINING_SPEED = 3F;
    /**
     * Used both for func_77656_e in the constructor and for getMaxDamage, keeping the two equal at
     * 2048.
     */
    private static final int DURABILITY = 2048;
    private static final int HARVEST_LEVEL = 3;
    private static final int ENCHANTABILITY = 25;
    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;
    /**
     * Evaluated at class initialization, so ModItems.METALIZED_SKELETAL_INGOT must be set before
     * this class is first used.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    public MetalizedSkeletalHoeItem(Item.ToolMaterial material) {
        // The repair stack is set on the passed material object itself, so anything else sharing
        // that object gets it too.
        super(material.setRepairItem(REPAIR_ITEM));
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Only "hoe" is reported. The value 0 is never read, and each call builds its own map.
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
        // Whatever the superclass put in the map is discarded. Non-main-hand slots end with no
        // modifiers, and the main hand gets speed 0 and damage 6 with operation 0.
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "tool modifier", ATTACK_SPEED, 0));
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "tool modifier", ATTACK_DAMAGE, 0));
        }
        return map;
    }

    @Override
    public int func_77619_b() {
        return ENCHANTABILITY;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
        // Returns 3 for the hoe class, whatever the player or state; -1 for others.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Example: a block with harvest tool "hoe" at level 3 gets 12. At level 4, or with any
        // other or null tool, it gets 3.
        float speed = ALTER_MINING_SPEED;
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE) && state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
            speed = MINING_SPEED;
        }
        return speed;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        boolean canHarvest = false;
        // This mirrors the condition in func_150893_a, so a block is harvestable exactly when it
        // mines at 12.
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE) && state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
            canHarvest = true;
        }
        return canHarvest;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Non-player attackers never wear the item down; for players, func_184812_l_ being true
        // also skips the charge. The result is true either way.
        if(attacker instanceof EntityPlayer) {
            EntityPlayer player= (EntityPlayer) attacker;
            if(!player.func_184812_l_()) {
                stack.func_77972_a(1, attacker);
            }
        }
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        if(entityLiving instanceof EntityPlayer) {
            EntityPlayer player= (EntityPlayer) entityLiving;
            // Both conditions must hold. A position where func_185887_b returns 0.0 costs nothing.
            if(!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0D) {
                stack.func_77972_a(1, player);
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These two enchantments are rejected first. With enchantability fixed at 25 the second
        // branch is never taken, so the superclass decides for all others.
        if(enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) {
            return false;
        } else if (func_77619_b() <= 0) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        int levelEnch=5;
        // Only values 3 and 4 satisfy both bounds (less than 5, more than 2). Example: 4 becomes
        // 5, while 2 or 5 is untouched.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > levelEnch-3) {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack,world,entity,slot,selected);
        }

        if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > levelEnch-3) {
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            // When both branches run, the superclass handler is called three times in this one
            // call.
            super.func_77663_a(stack,world,entity,slot,selected);
        }
        super.func_77663_a(stack,world,entity,slot,selected);
    }

    @Override
    public void modelRegister() {
        // Registers metadata 0 under the "inventory" variant via the proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
