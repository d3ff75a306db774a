/*
 * A pickaxe item whose stats come from its class constants rather than from the tool material it
 * is built with: durability, enchantability, rarity, harvest level and the main-hand attack
 * modifiers. Mining speed and harvestability share one test, so they always agree: the block's
 * harvest tool must be "pickaxe" and its level must be 3 or lower. A player's hit or a block break
 * costs one durability, unless func_184812_l_ is true for that player. Each func_77663_a call
 * lifts three enchantments from level 3 or 4 up to 5.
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
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalPickaxeItem extends ItemPickaxe implements IHasModel {
    /*Custom Tool
    * Attack Damage: 10
    * Attack Speed: -2.8
    * Harvest Level: 3
    * Enchantability: 25
    * Durability: 2219*/
    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private final static String TOOL_TYPE = "pickaxe";
    private final static String REGISTRY_NAME = "metalized_skeletal_pickaxe";
    /**
     * These two values are added as flat amounts to the holder's attack damage and attack speed
     * attributes in func_111205_h. They are not multipliers.
     */
    private final static float ATTACK_DAMAGE = 10.0F;
    private final static float ATTACK_SPEED = -2.8F;
    /**
     * Used when the block's harvest tool and level match this pickaxe; ALTER_MINING_SPEED is used
     * for every other block.
     */
    private final static float MINING_SPEED = 12.0F;
    private final static float ALTER_MINING_SPEED = 3.0F;
    /**
     * Used both in the constructor and in getMaxDamage, so a change here applies in both places.
     */
    private final static int DURABILITY = 2219;
    private final static int HARVEST_LEVEL = 3;
    private final static int ENCHANTABILITY = 25;
    private final static EnumRarity RARITY = EnumRarity.UNCOMMON;
    /**
     * Built once when the class loads, from whatever ModItems.METALIZED_SKELETAL_INGOT holds at
     * that moment.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    public MetalizedSkeletalPickaxeItem(Item.ToolMaterial material) {
        // The material passed in gets REPAIR_ITEM as its repair stack before the parent
        // constructor sees it.
        super(material.setRepairItem(REPAIR_ITEM));
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77656_e(DURABILITY);
        func_77625_d(1);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each construction appends this instance, so building the item twice leaves two entries
        // in the list.
        ModItems.ITEMS.add(this);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // A new one-entry set is made on each call, holding only "pickaxe". The 0 stored as the
        // map value is never read.
        HashMap<String, Integer> toolClasses = new HashMap<String, Integer>();
        toolClasses.put(TOOL_TYPE, 0);
        return toolClasses.keySet();
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Ignores the stack, so every stack of this item has the same maximum of 2219.
        return DURABILITY;
    }

    /**
     * Gets a map of item attribute modifiers, used by ItemSword to increase hit damage.
     */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        // The parent's entries are cleared so that only the modifiers below apply. Every slot
        // other than the main hand therefore gets an empty map.
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds the amount directly, so -2.8 and 10 change the base values by
            // exactly those numbers.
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
        // Returns 3 for the pickaxe class, whatever the player or block state; -1 for others.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    /**
     * Returns 12.0F only for a pickaxe block of level 3 or lower. For example, a level-4 pickaxe
     * block or any "axe" block gets 3.0F.
     */
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        float speed = ALTER_MINING_SPEED;
        // Objects.equals turns a null harvest tool into false, so blocks with no tool fall to the
        // slower speed.
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE) && state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
            speed = MINING_SPEED;
        }
        return speed;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        boolean canHarvest = false;
        // Kept identical to the speed test above, so a block mined at full speed is also one this
        // item can harvest.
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
        // Only players wear the tool down. Any other attacker uses it for free, and the hit always
        // reports true.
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
            // A player breaking a block whose func_185887_b value is exactly 0.0F takes no
            // durability loss.
            if (!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0F) {
                stack.func_77972_a(1, player);
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The enchantments field_190940_C and field_190941_k are always refused at the table.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) {
            return false;
        } else if (this.func_77619_b()<=0) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // A level of 3 or 4 is raised to 5, while 0–2 and 5 or above stay as they are. After the
        // raise the level is 5, which fails the "< 5" test, so each enchantment is raised only
        // once.
        int levelEnch = 5;
        // Levels 3 and 4 are raised to 5.
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 2)) {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
            // The stack's enchantments are read into a per-enchantment map and written back,
            // leaving one entry for each enchantment.
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) > 2)) { // fortune at level 3 or more
            stack.func_77966_a(Enchantments.field_185308_t, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if ((EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch) && (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2))  { // unbreaking at level 3 or more
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        // Runs on every call, whether or not a branch above changed the stack.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        // Registers this item with metadata 0 and the "inventory" variant through the proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
