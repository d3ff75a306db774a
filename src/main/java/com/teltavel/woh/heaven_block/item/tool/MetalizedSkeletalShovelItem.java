/*
 * A shovel item whose durability, enchantability, rarity, harvest level and main-hand attack
 * modifiers all come from its class constants rather than from the tool material. One shared test
 * decides both full mining speed and harvestability: the block's harvest tool is "shovel" at level
 * 3 or lower. Players lose one durability per hit or per block broken, unless func_184812_l_ is
 * true for them. Each func_77663_a call lifts two enchantments from level 3 or 4 to 5. This class
 * does not override canApplyAtEnchantingTable, so the parent's rules decide which enchantments the
 * table offers.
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
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalShovelItem extends ItemSpade implements IHasModel {
    /*Custom Tool
    * Attack Damage: 9
    * Attack Speed: -2.7
    * Harvest Level: 3
    * Enchantability: 25
    * Durability: 1877*/
    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private final static String TOOL_TYPE = "shovel";
    private final static String REGISTRY_NAME = "metalized_skeletal_shovel";
    /**
     * Added as flat amounts to the holder's attack damage and attack speed attributes by
     * func_111205_h.
     */
    private final static float ATTACK_DAMAGE = 9.0F;
    private final static float ATTACK_SPEED = -2.7F;
    private final static float MINING_SPEED = 12.0F;
    private final static float ALTER_MINING_SPEED = 3.0F;
    /**
     * Used by both the constructor and getMaxDamage, so every stack has a maximum of 1877.
     */
    private final static int DURABILITY = 1877;
    private final static int HARVEST_LEVEL = 3;
    private final static int ENCHANTABILITY = 25;
    private final static EnumRarity RARITY = EnumRarity.UNCOMMON;
    /**
     * Captured once at class load from ModItems.METALIZED_SKELETAL_INGOT.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    public MetalizedSkeletalShovelItem(Item.ToolMaterial material) {
        // The material is given REPAIR_ITEM as its repair stack before the parent constructor
        // receives it.
        super(material.setRepairItem(REPAIR_ITEM));
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77656_e(DURABILITY);
        func_77625_d(1);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each new instance adds itself to the item list.
        ModItems.ITEMS.add(this);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Each call builds a fresh set containing only "shovel". The 0 value in the map is unused.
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
        // The parent's modifiers are discarded. Only the main hand gets entries, and every other
        // slot returns an empty map.
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds -2.7 to attack speed and 9 to attack damage as flat amounts.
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
        // Returns 3 for the shovel class, whatever the player or state; -1 for others.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    /**
     * Returns 12.0F for a shovel block of level 3 or lower and 3.0F for anything else. For
     * example, a shovel block of level 4 or a block with a null harvest tool gets 3.0F.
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
        // Uses the same condition as the speed method, so fast mining and harvesting always go
        // together.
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
        // Durability is lost only when a player attacks and func_184812_l_ is false for them. The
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
            // A block whose func_185887_b value is exactly 0.0F costs no durability.
            if (!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0F) {
                stack.func_77972_a(1, player);
            }
        }
        return true;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Levels 3 and 4 are raised to 5. Levels 0–2, and 5 or above, are left alone. After the
        // first raise the level is 5, so the same branch does not fire again.
        int levelEnch = 5;
        // Levels 3 and 4 are raised to 5.
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 2)) {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
            // Reads the enchantments into a per-enchantment map and writes it back, leaving one
            // entry for each enchantment.
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2))  { // unbreaking at level 3 or more
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // Always reached, whether or not an enchantment was raised above.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        // Registers the renderer for metadata 0 with the "inventory" variant.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
