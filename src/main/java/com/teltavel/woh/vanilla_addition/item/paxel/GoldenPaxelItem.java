/*
 * Defines a tool item on ItemTool that reports pickaxe, axe and shovel as its tool classes. The
 * constructor passes the material and ModItems.PAXEL_EFFECTIVE to super and adds the item to
 * VanillaAdditionItems.ITEMS. The overrides then take durability, harvest level, mining speed,
 * enchantability and attack values from this class's constants. Hits and block breaks by a player
 * for whom func_184812_l_ is false cost one durability each.
 */
package com.teltavel.woh.vanilla_addition.item.paxel;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Class that holds all the necessary data for a Golden PAXEL [PickAXe, aXE, shoveL].
 * <p>
 * It is based on {@link ItemTool ItemTool}.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class GoldenPaxelItem extends ItemTool implements IHasModel
{
    private static final int attackDamageModifier = 0xFFFFFFFF;
    private static final int attackSpeedModifier = 0xFFFFFFFC;

    private static final String TOOL_TYPE = "paxel";

    private static final String REGISTRY_NAME = "golden_paxel";

    /**
     * Used only for the main hand in func_111205_h, as operation 0 modifiers.
     */
    private static final float ATTACK_DAMAGE = 5.0F;
    private static final float ATTACK_SPEED = -2.4F;

    private static final float MINING_SPEED = 21.0F;

    /**
     * Shared by the constructor's func_77656_e call and getMaxDamage, so one edit changes both.
     */
    private static final int DURABILITY = 125;

    /**
     * Also returned by getHarvestLevel for any tool class; that method does not use its player and
     * state arguments, which may be null.
     */
    private static final int HARVEST_LEVEL = 0;

    private static final int ENCHANTABILITY = 25;

    /**
     * Each construction adds the instance to VanillaAdditionItems.ITEMS, so building the class
     * twice leaves two entries.
     */
    public GoldenPaxelItem(Item.ToolMaterial material)
    {
        super(material, ModItems.PAXEL_EFFECTIVE);

        this.setRegistryName("minecraft", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78040_i);

        VanillaAdditionItems.ITEMS.add(this);
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) {return true;}

    @Override
    public Set<String> getToolClasses(ItemStack stack)
    {
        // A fresh map is built on each call, and only its key set of three names is returned, in
        // hash order.
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put("pickaxe", 0);
        toolClasses.put("axe", 1);
        toolClasses.put("shovel", 2);
        return toolClasses.keySet();
    }

    @Override
    public boolean func_150897_b(IBlockState blockIn)
    {
        // The block is asked for its level using the value of func_176194_O().func_177621_b(), not
        // blockIn. A level-0 block gives 0 <= 0 and passes, a level-1 block falls through to
        // super, and a negative level always passes.
        int harvestLevel = blockIn.func_177230_c().getHarvestLevel(blockIn.func_177230_c().func_176194_O().func_177621_b());

        if(harvestLevel <= HARVEST_LEVEL)
        {
            return true;
        }

        return super.func_150897_b(blockIn);
    }

    @Override
    public int getMaxDamage(ItemStack stack)
    {
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing the inherited map leaves only the two entries below, so any slot but MAINHAND
        // gets an empty map.
        map.clear();

        if(equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            // The amounts are ATTACK_SPEED -2.4 and ATTACK_DAMAGE 5.0, keyed by attribute name and
            // tagged with inherited UUIDs.
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "tool modifier", ATTACK_SPEED, 0));
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "tool modifier", ATTACK_DAMAGE, 0));
        }

        return map;
    }

    @Override
    public int func_77619_b() { return ENCHANTABILITY; }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState)
    {
        return HARVEST_LEVEL;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state)
    {
        return MINING_SPEED;
    }

    /**
     * Only players for whom func_184812_l_ is false lose durability; other attackers cost nothing,
     * and the result is always true.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        if(attacker instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) attacker;

            if(!player.func_184812_l_())
            {
                stack.func_77972_a(1, attacker);
            }
        }

        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving)
    {
        if(entityLiving instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) entityLiving;

            if(!player.func_184812_l_())
            {
                // Breaking a state whose func_185887_b value is exactly 0.0F costs no durability.
                if(state.func_185887_b(worldIn, pos) != 0.0F)
                {
                    stack.func_77972_a(1, player);
                }
            }
        }

        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // These two enchantments are refused before any other check.
        if(enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k)
        {
            return false;
        }

        else if(func_77619_b() <= 0)
        {
            // With ENCHANTABILITY at 25, this branch is not taken.
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
