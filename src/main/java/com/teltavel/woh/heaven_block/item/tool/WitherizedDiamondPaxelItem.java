/*
 * Defines a multi-tool that stacks to one, adds itself to ModItems.ITEMS when it is built, and
 * reports the pickaxe, axe and shovel tool classes. A boolean "maximumOutput" on the stack, read
 * through ModHelper.getOrCreateTag, switches several answers at once. With it, harvest level goes
 * from 4 to 127, mining speed goes from 162 to 65536, reported damage becomes 0, isDamaged becomes
 * false, and the tooltip gains one translated line. Hits and block breaks call func_77972_a only
 * for players for whom func_184812_l_ is false. Each inventory tick lifts three enchantments to
 * level 7 when they sit just below it.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WitherizedDiamondPaxelItem extends ItemTool implements IHasModel {

    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "paxel";
    private static final String REGISTRY_NAME = "witherized_diamond_paxel";
    private static final float ATTACK_DAMAGE = 29F;
    private static final float ATTACK_SPEED = 3F;
    /**
     * func_150893_a returns this for every block state when the flag is unset, with no tool-class
     * or level check.
     */
    private static final float MINING_SPEED = 162F;
    private static final int DURABILITY = 12629;
    private static final int HARVEST_LEVEL = 4;
    private static final int ENCHANTABILITY = 32;
    private static final EnumRarity RARITY = EnumRarity.RARE;
    /**
     * Built once when the class loads and shared by every instance. It holds whatever
     * ModItems.WITHERIZED_DIAMOND_INGOT contains at that moment.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);

    public WitherizedDiamondPaxelItem(Item.ToolMaterial material) {
        // ItemTool receives ModItems.PAXEL_EFFECTIVE together with the material, after the repair
        // item has been set inside the argument.
        super(material.setRepairItem(REPAIR_ITEM), ModItems.PAXEL_EFFECTIVE);

        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);

        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        // Building an instance is enough to add it to ModItems.ITEMS, and each further instance
        // adds another entry.
        ModItems.ITEMS.add(this);
    }

    @Override
    public float getXpRepairRatio(ItemStack stack) {
        return 100;
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) {
        // Returns true for every shield, target and attacker.
        return true;
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        HashMap<String, Integer> toolClasses = new HashMap<>();
        // Only the three keys are returned, and the values 0 to 2 are never read.
        toolClasses.put("pickaxe", 0);
        toolClasses.put("axe", 1);
        toolClasses.put("shovel", 2);
        return toolClasses.keySet();
    }

    @Override
    public boolean func_150897_b(IBlockState blockIn) {
        // The level comes from a state derived from the block through
        // func_176194_O().func_177621_b(), not from blockIn itself, so all states of one block are
        // judged by the same level.
        int level = blockIn.func_177230_c().getHarvestLevel(blockIn.func_177230_c().func_176194_O().func_177621_b());
        // Any level of 4 or below returns true at once; for example, 3 gives true, while 5 falls
        // through to the parent check.
        if (level <= HARVEST_LEVEL) {
            return true;
        } else {
            return super.func_150897_b(blockIn);
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The translated text is built on every call but added only when the flag is set, after
        // the parent's lines.
        String maximumOutputTip = new TextComponentTranslation("tip.heaven_block.maximum_output").func_150254_d();
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            tooltip.add(maximumOutputTip);
        }
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Fixed at 12629 for every stack, whatever durability the material carries.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing drops the parent's modifiers, so the main hand gets exactly these two values
        // with operation 0, and every other slot gets an empty map.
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
        // toolClass, player and blockState are ignored. The result is 4 for any class, or
        // Byte.MAX_VALUE (127) when the stack's flag is set.
        int harvestLevel = HARVEST_LEVEL;
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            harvestLevel = Byte.MAX_VALUE;
        }
        return harvestLevel;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // The result is 162 without the flag and 65536 with it, whatever the block.
        float speed = MINING_SPEED;
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            speed = 65536F;
        }
        return speed;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Non-player attackers never reach func_77972_a, and true is returned in every case.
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
                // func_77972_a runs only for players for whom func_184812_l_ is false, and only
                // when func_185887_b is nonzero for this block and position.
                if (state.func_185887_b(worldIn, pos) != 0) {
                    stack.func_77972_a(1, player);
                }
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Two specific enchantments are always refused. With ENCHANTABILITY at 32 the second test
        // never refuses, so the parent decides the rest.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) return false;
        if (this.func_77619_b() <= 0) return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public int getDamage(ItemStack stack) {
        int damage;
        // With the flag set, the stored damage is hidden: callers see 0 whatever value the parent
        // would report.
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            damage = 0;
        } else {
            damage = super.getDamage(stack);
        }
        return damage;
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        boolean damaged;
        // Matches getDamage, so a flagged stack reports false even when it carries stored damage.
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            damaged = false;
        } else {
            damaged = super.isDamaged(stack);
        }
        return damaged;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Target level for all three raises below.
        int levelEnch = 7;

        // Levels 5 and 6 become 7. For example, 6 becomes 7, after which the outer test fails on
        // later ticks.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 4) { // If efficiency is above 4 but below 7, raise it to 7
                stack.func_77966_a(Enchantments.field_185305_q, levelEnch);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                // Each raise calls the parent tick on top of the one at the end, so a tick that
                // raises all three calls it four times.
                super.func_77663_a(stack, world, entity, slot, selected);
            }
        }


        // Uses threshold 2, like the third check: levels 3 to 6 become 7, and 0 to 2 stay as they
        // are.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) < levelEnch) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) > 2) { // If fortune is above 2 but below 7, raise it to 7
                stack.func_77966_a(Enchantments.field_185308_t, levelEnch);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
        }

        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch) {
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
