/*
 * An axe item whose stats come from its own constants rather than from the tool material:
 * durability 4437, enchantability 32, harvest level 4, rare rarity and main-hand attack modifiers.
 * Mining speed and harvestability use one shared test, the block's harvest tool being "axe" at
 * level 4 or lower, so the two always agree. Durability drops by one per hit or break made by a
 * player for whom func_184812_l_ is false. It also reports a repair ratio of 100 and can disable
 * shields. Each func_77663_a call lifts some enchantment levels up to 7.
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
public class WitherizedDiamondAxeItem extends ItemAxe implements IHasModel {
    /*Custom Tool
    * Attack Damage: 20
    * Attack Speed: -3.0
    * Harvest Level: 4
    * Enchantability: 32
    * Durability: 4437*/
    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private final static String TOOL_TYPE = "axe";
    private final static String REGISTRY_NAME = "witherized_diamond_axe";
    /**
     * Passed to the ItemAxe constructor and added again, as flat amounts, by func_111205_h.
     */
    private final static float ATTACK_DAMAGE = 20.0F;
    private final static float ATTACK_SPEED = -3.0F;
    /**
     * Full speed for matching axe blocks. ALTER_MINING_SPEED applies to all others.
     */
    private final static float MINING_SPEED = 21.0F;
    private final static float ALTER_MINING_SPEED = 3.0F;
    /**
     * Read by both the constructor and getMaxDamage, so the two stay consistent.
     */
    private final static int DURABILITY = 4437;
    private final static int HARVEST_LEVEL = 4;
    private final static int ENCHANTABILITY = 32;
    private final static EnumRarity RARITY = EnumRarity.RARE;
    /**
     * Built once at class load from ModItems.WITHERIZED_DIAMOND_INGOT.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);

    public WitherizedDiamondAxeItem(Item.ToolMaterial material) {
        // The material gets REPAIR_ITEM as its repair stack, and the damage and speed constants go
        // to the parent constructor.
        super(material.setRepairItem(REPAIR_ITEM), ATTACK_DAMAGE, ATTACK_SPEED);
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77656_e(DURABILITY);
        func_77625_d(1);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each constructed instance is appended to the item list.
        ModItems.ITEMS.add(this);
    }

    @Override
    public float getXpRepairRatio(ItemStack stack) {
        // The same ratio of 100 durability per experience point is returned for every stack.
        return 100;
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) {
        // Returns true for every pair of shield and entities, with no check on either.
        return true;
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Each call returns a new one-entry set holding "axe". The 0 map value is never read.
        HashMap<String, Integer> toolClasses = new HashMap<String, Integer>();
        toolClasses.put(TOOL_TYPE, 0);
        return toolClasses.keySet();
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return DURABILITY;
    }

    /**
     * Gets a map of item attribute modifiers, used by ItemSword to increase hit damage.
     */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        // The parent's modifiers are cleared so that only the ones below apply. Slots other than
        // the main hand get an empty map.
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds -3.0 to attack speed and 20 to attack damage as flat amounts.
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "tool modifier",  ATTACK_SPEED, 0)); // attack speed
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "tool modifier", ATTACK_DAMAGE, 0)); // attack damage
        }
        return map;
    }

    /**
     * Return the enchantability factor of the item, most of the time is based on material.
     */
    @Override
    public int func_77619_b() {
        return ENCHANTABILITY;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
        // Level 4 for this item's own tool class only; -1 for the others.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    /**
     * Returns 21.0F for an axe block of level 4 or lower, otherwise 3.0F. For example, a level-5
     * axe block or a shovel block mines at 3.0F.
     */
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        float speed = ALTER_MINING_SPEED;
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE) && state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
            speed = MINING_SPEED;
        }
        return speed;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        boolean canHarvest = false;
        // Matches the speed test exactly, so any block mined at 21.0F can also be harvested.
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE) && state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
            canHarvest = true;
        }
        return canHarvest;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    /**
     * Current implementations of this method in child classes do not use the entry argument beside ev. They just raise
     * the damage on the stack.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Only player attackers cause wear. Every other attacker uses the axe at no cost, and the
        // method always returns true.
        if (attacker instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) attacker;
            if (!player.func_184812_l_()) {
                stack.func_77972_a(1, attacker);
            }
        }
        return true;
    }

    /**
     * Called when a Block is destroyed using this Item. Return true to trigger the "Use Item" statistic.
     */
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            // Blocks whose func_185887_b value is exactly 0.0F do not reduce durability.
            if (!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0F) {
                stack.func_77972_a(1, player);
            }
        }
        return true;
    }


    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The enchantments field_190940_C and field_190941_k are always refused.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) {
            return false;
        } else if (this.func_77619_b()<=0) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // field_185305_q is raised only from level 5 or 6 to 7. Unbreaking, checked below, is
        // raised from any level 3 to 6. Once a level reaches 7 it fails the "< 7" test, so each
        // raise happens once.
        int levelEnch = 7;
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 4)) {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
            // Rewrites the stack's enchantments from a per-enchantment map, leaving one entry for
            // each enchantment.
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2))  { // unbreaking at level 3 or more
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // Runs on every call, whether or not an enchantment was raised.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        // Registers the renderer for metadata 0 with the "inventory" variant through the proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
