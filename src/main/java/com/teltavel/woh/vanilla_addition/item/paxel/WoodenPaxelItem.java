/*
 * Defines a wooden paxel tool with fixed values: durability 219, harvest level 0, mining speed
 * 5.0, enchantability 17, and main-hand modifiers of 6.0 and -2.4. Most of these come from the
 * constants and ignore the passed-in material. The constructor adds the item to
 * VanillaAdditionItems.ITEMS. Later code reads that list to find it, and the item sets up its own
 * model through modelRegister.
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

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WoodenPaxelItem extends ItemTool implements IHasModel {
    private static final int attackDamageModifier = -1;
    private static final int attackSpeedModifier = -4;
    private static final String TOOL_TYPE = "paxel";
    private static final String REGISTRY_NAME = "wooden_paxel";
    private static final float ATTACK_DAMAGE = 6.0F;
    private static final float ATTACK_SPEED = -2.4F;
    /**
     * 2.5 × 2.0 = 5.0. func_150893_a returns this for every stack and block state.
     */
    private static final float MINING_SPEED = 2.5f * 2.0f;
    private static final int DURABILITY = 219;
    private static final int HARVEST_LEVEL = 0 ;
    /**
     * 15 + 2 = 17. Because this is above zero, the enchantability check in
     * canApplyAtEnchantingTable always passes for this class.
     */
    private static final int ENCHANTABILITY = 15 + 2;

    public WoodenPaxelItem(Item.ToolMaterial material) {
        // ModItems.PAXEL_EFFECTIVE is passed as the set of blocks this tool is effective on.
        super(material, ModItems.PAXEL_EFFECTIVE);
        // Registered under the "minecraft" namespace rather than the mod's own, so the id is
        // minecraft:wooden_paxel.
        setRegistryName("minecraft", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        func_77656_e(DURABILITY);
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78040_i);
        // Each construction appends this instance, so creating two paxels would put two entries in
        // the list.
        VanillaAdditionItems.ITEMS.add(this);
    }

    @Override
    public int getItemBurnTime(ItemStack itemStack) {
        // Returns 1000 for any stack, whatever its state.
        return 1000;
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) {
        return true;
    }

    /**
     * Return the classes of this tool.
     *
     * @param stack the stack
     * @return the tool classes for the given stack
     */
    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // A new map is built on every call, and only its key set (pickaxe, axe, shovel) is
        // returned. The Integer values are never read. HashMap gives no guaranteed order for these
        // keys.
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put("pickaxe", 0);
        toolClasses.put("axe", 1);
        toolClasses.put("shovel", 2);
        return toolClasses.keySet();
    }

    @Override
    public boolean func_150897_b(IBlockState blockIn) {
        // Gets the harvest level the block reports for the state from
        // func_176194_O().func_177621_b(), not for blockIn itself.
        int level = blockIn.func_177230_c().getHarvestLevel(blockIn.func_177230_c().func_176194_O().func_177621_b());
        // A reported level of -1 or 0 passes here on its own, since 0 ≤ HARVEST_LEVEL. A level of
        // 1 passes only if super.func_150897_b accepts the block.
        return
                level <= HARVEST_LEVEL
                        ||
                        super.func_150897_b(blockIn);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Returns 219 for every stack, regardless of the material's own value.
        return DURABILITY;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Anything super put in the map is cleared, so only the two entries below remain, and any
        // slot other than MAINHAND ends up empty.
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds the amount directly: -2.4 to the first attribute and 6.0 to the
            // second.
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
     * Return the harvest level we use for tools.
     *
     * @param stack      the stack
     * @param toolClass  the tool type
     * @param player     the player
     * @param blockState the block state
     * @return the harvest level
     */
    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
        // Returns 0 for every tool class, including names that are not in getToolClasses.
        return HARVEST_LEVEL;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return MINING_SPEED;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if(attacker instanceof EntityPlayer){
            EntityPlayer player = (EntityPlayer) attacker;
            // func_77972_a(1, ...) runs only for player attackers whose func_184812_l_() is false.
            // The method returns true either way.
            if(!player.func_184812_l_()){
                stack.func_77972_a(1 , attacker);
            }
        }
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        if(entityLiving instanceof EntityPlayer){
            EntityPlayer player = (EntityPlayer) entityLiving;
            // Also skipped when the block's func_185887_b value is exactly 0.0.
            if (!player.func_184812_l_() && state.func_185887_b(worldIn, pos) != 0.0D) {
                stack.func_77972_a(1 , entityLiving);
            }
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These two enchantments are always refused, before enchantability or super are checked.
        if(enchantment == Enchantments.field_190940_C ||
           enchantment == Enchantments.field_190941_k) {
            return false;
        }else {
            if(func_77619_b() <= 0){
                return false;
            }
            return super.canApplyAtEnchantingTable(stack , enchantment);
        }
    }

    @Override
    public void modelRegister() {
        // Metadata 0 with the "inventory" variant.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
