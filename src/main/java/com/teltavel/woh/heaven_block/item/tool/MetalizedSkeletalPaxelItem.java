/*
 * Defines a combined-tool item that reports pickaxe, axe and shovel classes and mines every block
 * state at one fixed speed. Damage, speed, durability and enchantability come from the private
 * constants below, not from the material. The constructor hands ModItems.PAXEL_EFFECTIVE to
 * ItemTool, sets the repair stack and registry data, and adds the item to ModItems.ITEMS.
 * Harvestability checks the harvest level of a block's default state before deferring to the
 * superclass. As with the other tools, only players are charged durability. func_77663_a raises
 * three enchantments from 3 or 4 up to 5.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import java.util.HashMap;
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
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault

public class MetalizedSkeletalPaxelItem extends ItemTool implements IHasModel {

    private final static int attackDamageModifier = -1;
    private final static int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "paxel";
    private static final String REGISTRY_NAME = "metalized_skeletal_paxel";
    /**
     * Applied only through func_111205_h as the main-hand damage amount.
     */
    private static final float ATTACK_DAMAGE = 13F;
    /**
     * Works out to -4 + 4 = 0, so the main-hand attack-speed modifier contributes nothing.
     */
    private static final float ATTACK_SPEED = attackSpeedModifier + 4;
    /**
     * Returned for every block state by func_150893_a, with no tool or level test.
     */
    private static final float MINING_SPEED = 30F;
    private static final int DURABILITY = 6315;
    private static final int HARVEST_LEVEL = 3;
    private static final int ENCHANTABILITY = 25;
    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;
    /**
     * Built at class initialization, so ModItems.METALIZED_SKELETAL_INGOT must already be assigned
     * when this class loads.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    public MetalizedSkeletalPaxelItem(Item.ToolMaterial material) {
        // The repair stack is set on the given material object before ItemTool receives it.
        super(material.setRepairItem(REPAIR_ITEM), ModItems.PAXEL_EFFECTIVE);
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) {
        return true;
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Only the three keys matter; the 0, 1 and 2 values are never read. getHarvestLevel still
        // answers 3 for class names outside this set.
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put("pickaxe", 0);
        toolClasses.put("axe", 1);
        toolClasses.put("shovel", 2);
        return toolClasses.keySet();
    }

    @Override
    public boolean func_150897_b(IBlockState blockIn) {
        // harvest level the block's default state requires
        int harvestLevel = blockIn.func_177230_c().getHarvestLevel(blockIn.func_177230_c().func_176194_O().func_177621_b());

        // Example: if the default state needs level 2, this returns true for any state of that
        // block, whatever tool it asks for. If it needs level 4, the superclass decides.
        if(harvestLevel<=HARVEST_LEVEL) return true ; else
            return super.func_150897_b(blockIn);
    }
    @Override
    public int getMaxDamage(ItemStack stack) {
        // Stack-independent and equal to the func_77656_e value set in the constructor, 6315.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Superclass modifiers are dropped, so other slots get none, and the main hand gets speed
        // 0 and damage 13 with operation 0.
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
        // Answers 3 for every toolClass, including ones getToolClasses does not list.
        return HARVEST_LEVEL;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Even states that func_150897_b rejects still mine at 30.
        return MINING_SPEED;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // A non-player attacker costs nothing. A player costs one point unless func_184812_l_ is
        // true, and true is returned regardless.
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
            // A position where func_185887_b is 0.0 skips the charge.
            if(!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0D) {
                stack.func_77972_a(1, player);
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The same two enchantments are refused as on the other tools. The enchantability branch
        // cannot trigger at 25.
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
        // Each of the three blocks below passes only when the value is 3 or 4, and then sets 5.
        // Example: 3 becomes 5, while 0 stays 0.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > levelEnch-3) {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack,world,entity,slot,selected);
        }

        // This third enchantment is checked only on this item, so up to four superclass calls can
        // happen in one call.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) > levelEnch-3) {
            stack.func_77966_a(Enchantments.field_185308_t, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack,world,entity,slot,selected);
        }
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > levelEnch-3) {
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack,world,entity,slot,selected);
        }
        super.func_77663_a(stack,world,entity,slot,selected);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
