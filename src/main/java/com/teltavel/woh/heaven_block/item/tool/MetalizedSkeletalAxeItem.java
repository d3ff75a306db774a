/*
 * Defines a single-stack axe item whose damage, speed, durability, mining and enchanting behaviour
 * come from the private constants below rather than from the tool material. The constructor
 * configures the item and adds it to ModItems.ITEMS. After that, the game queries each override on
 * its own. The attribute map replaces whatever the superclass built. Mining speed and harvest
 * checks share one test on the block's harvest tool and level. Hits and block breaks each charge
 * one point to players for whom func_184812_l_ is false. func_77663_a lifts two specific
 * enchantments from 3 or 4 up to 5.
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
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault

public class MetalizedSkeletalAxeItem extends ItemAxe implements IHasModel {

    private final static int attackDamageModifier = -1;
    private final static int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "axe";
    private static final String REGISTRY_NAME = "metalized_skeletal_axe";
    /**
     * Passed to the superclass and used again as the main-hand damage modifier in func_111205_h,
     * so both places see 11.
     */
    private static final float ATTACK_DAMAGE = 11F;
    private static final float ATTACK_SPEED = -3F;
    private static final float MINING_SPEED = 12F;
    /**
     * Returned by func_150893_a for any block that fails the axe and harvest-level test, including
     * blocks whose harvest tool is null.
     */
    private static final float ALTER_MINING_SPEED = 3F;
    private static final int DURABILITY = 2219;
    private static final int HARVEST_LEVEL = 3;
    private static final int ENCHANTABILITY = 25;
    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;
    /**
     * Built when the class initializes, so ModItems.METALIZED_SKELETAL_INGOT must already be
     * assigned when this class is first touched.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    public MetalizedSkeletalAxeItem(Item.ToolMaterial material) {
        // setRepairItem is called on the passed material itself before the superclass receives it,
        // so any other item built from that material object sees the same repair stack.
        super(material.setRepairItem(REPAIR_ITEM), ATTACK_DAMAGE, ATTACK_SPEED);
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
        // Only the key set is returned and the stored 0 is never read. A new map per call means a
        // caller cannot change what a later call returns.
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put(TOOL_TYPE, 0);
        return toolClasses.keySet();
    }
    @Override
    public int getMaxDamage(ItemStack stack) {
        // Ignores the stack and matches the func_77656_e call in the constructor, so every stack
        // is limited to 2219.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // The superclass entries are cleared, not extended, so only the two modifiers below apply.
        // Any slot other than MAINHAND gets an empty map.
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // The amounts are the raw constants with operation 0, attack speed -3 and attack
            // damage 11.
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
        // Returns 3 for this item's own tool class, whatever the player or state; -1 for others.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        float speed = ALTER_MINING_SPEED;
        // Example: a block reporting harvest tool "axe" at level 2 gets 12. One needing "axe" at
        // level 4, or reporting "pickaxe" or null, gets 3.
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE) && state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
            speed = MINING_SPEED;
        }
        return speed;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        boolean canHarvest = false;
        // This is the same test as func_150893_a, so full speed and harvestability always agree;
        // change both together.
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
        // Only player attackers are charged. A hit from any other living entity costs no
        // durability, and true is returned in every case.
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
            // Positions where func_185887_b gives exactly 0.0 skip the charge, even for players
            // who would otherwise pay.
            if(!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0D) {
                stack.func_77972_a(1, player);
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These two enchantments are always refused. The enchantability check below cannot fire
        // while ENCHANTABILITY is 25.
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
        // The test passes only for values 3 and 4 (below 5 and above 2), which are raised to 5;
        // values 0 to 2 and 5 or more are left alone. The super call inside each branch means the
        // superclass handler can run up to three times in one call.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > levelEnch-3) {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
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
        // Registers metadata 0 with the "inventory" variant through the mod's proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
