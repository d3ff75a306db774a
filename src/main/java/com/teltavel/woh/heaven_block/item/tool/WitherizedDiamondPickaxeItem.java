/*
 * Defines a shovel item whose stats come from the constants below rather than from the material
 * passed in. The constructor sets the repair stack on that material, sets the name, stack size and
 * tab, and adds the item to ModItems.ITEMS. Mining speed and harvesting share one test: the
 * block's tool is "pickaxe" with a harvest level of at most 4, so the two results stay in step. A
 * player's hit or block break costs one durability point unless func_184812_l_ is true. Each
 * func_77663_a call raises three enchantments from a middle range to level 7, then passes control
 * to the parent.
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
public class WitherizedDiamondPickaxeItem extends ItemPickaxe implements IHasModel
{
    // Modifiers
    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;

    // Constants
    private static final String TOOL_TYPE = "pickaxe";
    private static final String REGISTRY_NAME = "witherized_diamond_pickaxe";
    /**
     * func_111205_h turns ATTACK_DAMAGE and ATTACK_SPEED into main-hand attribute modifiers with
     * operation 0, so the material's own attack values play no part.
     */
    private static final float ATTACK_DAMAGE = 19.0F;
    private static final float ATTACK_SPEED = -2.8F;
    /**
     * getDestroySpeed returns MINING_SPEED when the block passes the pickaxe test and
     * ALTER_MINING_SPEED otherwise.
     */
    private static final float MINING_SPEED = 21.0F;
    private static final float ALTER_MINING_SPEED = 3.0F;
    private static final int DURABILITY = 4437;
    /**
     * getHarvestLevel reports HARVEST_LEVEL, and getDestroySpeed and canHarvestBlock use it as the
     * highest block harvest level they accept.
     */
    private static final int HARVEST_LEVEL = 4;
    private static final int ENCHANTABILITY = 32;
    private static final EnumRarity RARITY = EnumRarity.RARE;

    // Repair
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);

    public WitherizedDiamondPickaxeItem(Item.ToolMaterial material)
    {
        // setRepairItem runs on the material before the parent constructor receives it, so the
        // parent is built from a material that already carries REPAIR_ITEM. That stack is created
        // when the class loads and reads ModItems.WITHERIZED_DIAMOND_INGOT at that moment.
        super(material.setRepairItem(REPAIR_ITEM));

        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);

        this.func_77656_e(DURABILITY);
        this.func_77625_d(1);

        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        // Each instance appends itself to the shared ModItems.ITEMS list, so building this item
        // twice puts two entries there.
        ModItems.ITEMS.add(this);
    }

    @Override
    public float getXpRepairRatio(ItemStack stack)
    {
        return 100f;
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack)
    {
        // A new map is built on each call, so each caller gets its own key set holding only
        // "pickaxe", and changing that set never affects this item.
        final HashMap<String, Integer> toolClasses = new HashMap<>();

        toolClasses.put(TOOL_TYPE, 0);

        return toolClasses.keySet();
    }

    @Override
    public int getMaxDamage(ItemStack stack)
    {
        // The stack is ignored, so the cap is the same for every stack and matches the value the
        // constructor passes to func_77656_e.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
        // Clearing drops whatever the parent added. Every slot except MAINHAND gets an empty map,
        // and the main hand gets only the two entries below.
        multimap.clear();

        if (slot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "tool modifier", ATTACK_SPEED, 0));
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "tool modifier", ATTACK_DAMAGE, 0));
        }

        return multimap;
    }

    @Override
    public int func_77619_b()
    {
        return ENCHANTABILITY;
    }

    /**
     * This returns 4 for the pickaxe class, even when the player or block state is null, and -1
     * for other classes.
     */
    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState)
    {
        // A null toolClass also gives -1, because Objects.equals(null, "pickaxe") is false.
        return Objects.equals(toolClass, TOOL_TYPE) ? HARVEST_LEVEL : -1;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) // getDestroySpeed
    {
        float destroySpeed = ALTER_MINING_SPEED;

        // Example: a block whose harvest tool is "pickaxe" at level 3 gives 21.0. At level 5, or
        // with a null or different tool, it falls back to 3.0. canHarvestBlock repeats this test,
        // so change both together.
        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE)&&
            state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL)
            destroySpeed = MINING_SPEED;

        return destroySpeed;
    }

    @Override
    public boolean func_150897_b(IBlockState state) // canHarvestBlock
    {
        boolean canHarvest = false;

        if (Objects.equals(state.func_177230_c().getHarvestTool(state), TOOL_TYPE)&&
            state.func_177230_c().getHarvestLevel(state) <= HARVEST_LEVEL)
            canHarvest = true;

        return canHarvest;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return RARITY;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) // hitEntity
    {
        if (attacker instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) attacker;

            // Non-player attackers never wear the tool down. A player's stack loses one point
            // unless func_184812_l_ returns true. The method returns true in every case.
            if (!player.func_184812_l_()) stack.func_77972_a(1, attacker);
        }

        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) // onBlockDestroyed
    {
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) entityLiving;

            // A block for which func_185887_b gives exactly 0.0 at this position costs no
            // durability.
            if (!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0F)
            {
                stack.func_77972_a(1, player);
            }
        }

        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // Two enchantments are refused outright. Any other goes to the parent, because
        // func_77619_b returns 32 and the <= 0 branch is never taken.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k)
        {
            return false;
        }
        else
            return func_77619_b()<=0?false:super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
    {
        // Each block below acts only when the current level is above its floor and below 7: the
        // first enchantment at 5 or 6, the other two at 3 to 6. Example: level 6 passes 6 < 7 and
        // 6 > 4, so it becomes 7. Level 4, or level 7 and above, stays unchanged.
        final int levelEnch = 7;

        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < levelEnch &&
                EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 4)
        {
            stack.func_77966_a(Enchantments.field_185305_q, levelEnch);

            // The map round trip comes after func_77966_a, so the map it reads already holds the
            // level-7 entry.
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }

        if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) < levelEnch &&
                EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) > 2)
        {
            stack.func_77966_a(Enchantments.field_185308_t, levelEnch);

            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }

        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch &&
                EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2)
        {
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);

            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }

        // The parent's func_77663_a runs here on every call, after any calls made inside the
        // blocks above.
        super.func_77663_a(stack, world, entity, itemSlot, isSelected);
    }

    @Override
    public void modelRegister()
    {
        // Registers the renderer through the proxy with metadata 0 and the "inventory" variant,
        // which is this item's part of IHasModel.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
