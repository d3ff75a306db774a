/*
 * Defines an unbreakable, epic-rarity axe. Durability and harvest level are Integer.MAX_VALUE,
 * every hit or mined block resets stack damage to 0, and the damage, isDamaged and bar checks all
 * report none. In the main hand it gives exactly two additive modifiers, 29 attack damage and -1.5
 * attack speed, and these replace whatever the superclass supplied. Each func_77663_a call
 * rewrites the stack's enchantments: it lifts field_185305_q to 10, lifts field_185308_t to 10
 * only if it is present, and strips field_190941_k and field_190940_C, the two that
 * canApplyAtEnchantingTable also refuses.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import java.util.HashMap;
import java.util.Map;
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
public class HebiumAxeItem extends ItemAxe implements IHasModel {


    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "axe";
    private static final String REGISTRY_NAME = "hebium_axe";
    private static final float ATTACK_DAMAGE = 29.0F;
    private static final float ATTACK_SPEED = -1.5F;
    /**
     * getMaxDamage reports this same Integer.MAX_VALUE, which keeps the value consistent with the
     * constructor's func_77656_e call.
     */
    private static final int DURABILITY = Integer.MAX_VALUE;
    private static final int HARVEST_LEVEL = Integer.MAX_VALUE;
    /**
     * 32767 >> 8 gives 127. func_77619_b returns this value, and canApplyAtEnchantingTable checks
     * that it is positive.
     */
    private static final int ENCHANTABILITY = Short.MAX_VALUE >> 8;
    private static final EnumRarity RARITY = EnumRarity.EPIC;
    /**
     * Built once, when the class initializes, from whatever ModItems.HEBIUM_INGOT holds at that
     * moment. That item must therefore be set before this class loads.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.HEBIUM_INGOT);

    public HebiumAxeItem (Item.ToolMaterial material) {
        // The ATTACK_DAMAGE and ATTACK_SPEED passed here are superseded in the main-hand map,
        // which func_111205_h rebuilds from the same constants.
        super(material.setRepairItem(REPAIR_ITEM), ATTACK_DAMAGE, ATTACK_SPEED);
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        ModItems.ITEMS.add(this);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Only the key set is returned, so the tool class is exactly "axe" whatever the stored 0
        // is.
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
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing the superclass map means every slot other than MAINHAND gets no modifiers. The
        // main hand gets exactly these two, and the last argument 0 makes each one additive, for
        // example 29.0 added to attack damage.
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND){
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "tool modifier", ATTACK_SPEED, 0));
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "tool modifier", ATTACK_DAMAGE, 0));

        }
        return map;
    }

    @Override
    public int func_77619_b() {
        return ENCHANTABILITY;
    }


    /**
     Reports the highest possible harvest level for any tool class.

     @param stack Stack of items.
     @param toolClass Declared tool class.
     @param player Player that possesses this item.
     @param blockState Selected block.*/
    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player,
                               @Nullable IBlockState blockState) {

        return HARVEST_LEVEL;
    }

    //  Returns true for every block whose harvest tool is an axe
    @Override
    public boolean func_150897_b(IBlockState state) {

        boolean canHarvest = false;

        // Objects.equals accepts a null harvest tool, so a block with no declared tool returns
        // false instead of throwing.
        if(Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE)) {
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

        // Damage is reset to 0 on every hit, and the method returns true without calling the
        // superclass.
        stack.func_77964_b(0);

        return true;

    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {

        // Mining a block follows the same rule: damage goes back to 0 and the superclass is
        // skipped.
        stack.func_77964_b(0);

        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These two enchantments are refused outright, whatever the enchantability. func_77663_a
        // strips them again if they arrive some other way.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k)
            return false;
        if (this.func_77619_b() <= 0) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    //  It is guaranteed to never take any damage
    @Override
    public int getDamage(ItemStack stack) {

        return 0;
    }

    //  It is guaranteed to never get damaged
    @Override
    public boolean isDamaged(ItemStack stack) {

        return false;
    }

    //  It is guaranteed to show no durability bar
    @Override
    public boolean func_77645_m() {

        return false;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {

        // field_185305_q is added at level 10 whenever its current level is below 10, including
        // when it is absent. For example, level 3 becomes 10.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < 10) {
            stack.func_77966_a(Enchantments.field_185305_q, 10);
            // Reads the stack's enchantment map and writes it straight back, so the stored
            // enchantments are rewritten after the add.
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot,selected);

        }


        // field_185308_t is only lifted when it is already present. Level 0 fails the > 0 test and
        // stays absent, while level 4 becomes 10.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) > 0) {
            stack.func_77966_a(Enchantments.field_185308_t, 10);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot,selected);

        }

        // The map is read after both upgrades, so it includes them. Each removal writes the whole
        // map back, so when both enchantments are present the second write carries both removals.
        Map<Enchantment, Integer> ench = EnchantmentHelper.func_82781_a(stack);

        if(ench.containsKey(Enchantments.field_190941_k)) {
            ench.remove(Enchantments.field_190941_k);
            EnchantmentHelper.func_82782_a(ench, stack);

        }

        if(ench.containsKey(Enchantments.field_190940_C)) {
            ench.remove(Enchantments.field_190940_C);
            EnchantmentHelper.func_82782_a(ench, stack);

        }
        // Resets damage on every call, which keeps the stored value in line with getDamage
        // returning 0.
        stack.func_77964_b(0);
        super.func_77663_a(stack, world, entity, slot,selected);

    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }

}
