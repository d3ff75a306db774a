/*
 * Defines a sword item that never wears: it reports zero damage, refuses enchanting at the table
 * and from books, and calls stack.func_77964_b(0) in its hit, block-break and per-tick hooks. In
 * the main hand it swaps the inherited attribute modifiers for an infinite field_188790_f modifier
 * and a flat 3 on field_111264_e. Whether it disables shields depends on the attacker's strength
 * effect, attribute value or the stack's field_185302_k level. Each hit caps the target's
 * field_70172_ad at 11, and while a player has it selected their field_184617_aD is raised to at
 * least 100000000.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class CombatCaneItem extends ItemSword implements IHasModel {
    public CombatCaneItem() {
        // ModItems.DUMMY_TOOL supplies the material, and each construction adds this instance to
        // ModItems.ITEMS, so building it twice lists it twice.
        super(ModItems.DUMMY_TOOL);
        setRegistryName("heaven_block", "combat_cane");
        func_77655_b("combat_cane");

        ModItems.ITEMS.add(this);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // The map exists only for its key set, so the values are ignored and each call returns a
        // new one-element set holding "sword".
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put("sword", 0);

        return toolClasses.keySet();
    }

    @Nullable
    @Override
    public CreativeTabs func_77640_w() {
        return ModTabs.HEAVENLY_REALM;
    }

    @Override
    public int getDamage(ItemStack stack) {
        // Every stack reports 0 whatever value it stores, so together with isDamaged returning
        // false the item always looks unworn.
        return 0;
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_77645_m() {
        return false;
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Returning false here for any book, and at canApplyAtEnchantingTable for any enchantment,
        // keeps enchantments off through both routes; only levels already on the stack count in
        // canDisableShield.
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        // Clearing the inherited entries leaves only the modifiers added below, so every slot
        // except MAINHAND gets an empty map.
        map.clear();
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds the amount, and Double.POSITIVE_INFINITY makes the field_188790_f
            // total infinite whatever its base is.
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "tool modifier", Double.POSITIVE_INFINITY, 0));
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "tool modifier", 3, 0));
        }

        return map;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return 1.0F;
    }



    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) {
        PotionEffect strength = attacker.func_70660_b(MobEffects.field_76420_g);
        // Any one condition is enough: a strength amplifier of 1 or more, or a field_111264_e
        // value of at least 6.0. For example, amplifier 0 with a value of 5.0 fails here and can
        // only pass through the check below.
        boolean strong = (strength != null && strength.func_76458_c() >= 1) ||
                attacker.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() >= 6.0d;
        // The null check guards the enchantment constant, and a field_185302_k level of 5 or
        // higher forces true even when neither strength test passed.
        if (Enchantments.field_185302_k != null && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) >= 5) {
            strong = true;
        }
        return strong;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // The stack value goes back to 0 first, matching the other hooks.
        stack.func_77964_b(0);
        // Only a counter above 11 is lowered; lower values stay as they are.
        if (entity.field_70172_ad > 11) {
            entity.field_70172_ad = 11;
        }
        // Returning false lets Forge go on with the normal attack after the cap.
        return false;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77964_b(0);
        if (target.field_70172_ad > 11) {
            target.field_70172_ad = 11;
        }
        // Returns true after the same reset and cap as onLeftClickEntity.
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        stack.func_77964_b(0);
        // Resets first, then defers to the sword's usual block-break handling.
        return super.func_179218_a(stack, world, state, pos, entityLiving);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        stack.func_77964_b(0);
        // Only a player holding the cane in the selected slot is affected; any other entity or
        // slot just gets the reset and the parent tick.
        if (selected && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            int threshold = 100000000;
            // The value is only raised, never lowered, so a player already above 100000000 keeps
            // their value.
            if (player.field_184617_aD < threshold) {
                player.field_184617_aD = threshold;
            }
        }
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
