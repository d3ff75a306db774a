/*
 * Defines a hoe that stacks to one and adds itself to ModItems.ITEMS and the HEAVENLY_REALM tab
 * when it is built. It swaps the material's stats for fixed constants. Mining speed and the
 * harvest check share one rule: a block whose harvest tool is "hoe" and whose level is at most 4
 * gets full speed and can be harvested, and any other block falls back. Hits and block breaks call
 * func_77972_a on the stack only for players for whom func_184812_l_ is false. Each inventory tick
 * lifts two enchantments to level 7 when they sit just below it, then defers to the parent tick.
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
public class WitherizedDiamondHoeItem extends ItemHoe implements IHasModel {

    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "hoe";
    private static final String REGISTRY_NAME = "witherized_diamond_hoe";
    private static final float ATTACK_DAMAGE = 17F;
    private static final float ATTACK_SPEED = 0F;
    private static final float MINING_SPEED = 21F;
    /**
     * Fallback speed that func_150893_a returns for any block that is not a hoe block or that
     * needs a level above 4.
     */
    private static final float ALTER_MINING_SPEED = 3F;
    private static final int DURABILITY = 4096;
    private static final int HARVEST_LEVEL = 4;
    private static final int ENCHANTABILITY = 32;
    private static final EnumRarity RARITY = EnumRarity.RARE;
    /**
     * Built once when the class loads, so it holds whatever ModItems.WITHERIZED_DIAMOND_INGOT
     * contains at that moment, and every instance shares it.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);

    public WitherizedDiamondHoeItem(Item.ToolMaterial material) {
        // setRepairItem is called inside the super argument because Java allows no statement
        // before the super call.
        super(material.setRepairItem(REPAIR_ITEM));

        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);

        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        // Building an instance is enough to add it to ModItems.ITEMS, and a second instance adds a
        // second entry.
        ModItems.ITEMS.add(this);
    }

    @Override
    public float getXpRepairRatio(ItemStack stack) {
        // Forge reads this as the durability each experience point restores, which is 100 here.
        return 100;
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Only the key set is returned and the map values are never read, so the result holds just
        // "hoe".
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put(TOOL_TYPE, 0);
        return toolClasses.keySet();
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Fixed at 4096 for every stack, whatever durability the material carries.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing drops every modifier the parent added, so only the two below remain and nothing
        // from the material stacks on top. Any slot other than MAINHAND ends up with an empty map.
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
        // Level 4 for the hoe class on every block; blocks that ask for another tool get -1.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    /**
     * This method seems to be used more to check if it effectiveness against certain block than to check how fast it mines them
     ***/
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Starts at 3 and rises to 21 only when both checks pass. For example, a block whose
        // harvest tool is "hoe" at level 2 gives 21, while level 5 or a "pickaxe" block gives 3.
        // Objects.equals treats a null harvest tool as no match instead of throwing.
        float speed = ALTER_MINING_SPEED;
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE)) {
            if (state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
                speed = MINING_SPEED;
            }
        }

        return speed;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        // Uses the same test as func_150893_a, so the blocks that reach full speed are exactly the
        // ones this returns true for.
        boolean canHarvest = false;

        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE)) {
            if (state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL) {
                canHarvest = true;
            }
        }

        return canHarvest;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Non-player attackers never reach func_77972_a, and the hit is reported as handled either
        // way.
        if (attacker instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) attacker;
            if (!player.func_184812_l_()) {
                stack.func_77972_a(1, attacker);
            }
        }
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;

            if (!player.func_184812_l_()) {
                // func_77972_a runs only when func_185887_b gives a nonzero value for this block
                // and position, and only for players for whom func_184812_l_ is false.
                if (state.func_185887_b(worldIn, pos) != 0) {
                    stack.func_77972_a(1, player);
                }
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Two specific enchantments are always refused. Since ENCHANTABILITY is 32, the next check
        // never refuses, which leaves every other enchantment to the parent.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) return false;
        if (this.func_77619_b() <= 0) return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Target level for both raises below.
        int levelEnch = 7;

        // Only levels 5 and 6 are raised, while 4 or less and 7 or more are left alone. For
        // example, level 5 becomes 7, so on later ticks the outer test fails and nothing changes
        // again.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 4) { // If efficiency is above 4 but below 7, raise it to 7
                stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
                // The enchantment map is read and written back after addEnchantment, so
                // the stack's level list is rewritten with level 7.
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                // The parent tick runs here and again at the end, so a tick that raises a level
                // calls it twice.
                super.func_77663_a(stack, world, entity, slot, selected);
            }
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch) {
            // This threshold is lower than the first one: levels 3 to 6 are raised, and 0 to 2
            // stay as they are.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) { // If unbreaking is above 2 but below 7, raise it to 7
                stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
        }

        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        // Registers the model for metadata 0 with the "inventory" variant through the proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
