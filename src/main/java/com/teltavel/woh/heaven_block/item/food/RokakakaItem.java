/*
 * Defines a food item that, once eaten by a player, clears three boolean flags stored through
 * NBTHelper and sets the base value of five SharedMonsterAttributes. For players who pass both the
 * func_184812_l_ and func_175149_v checks, it also turns off two fields on field_71075_bZ. Unlike
 * the other Rokakaka items, it gives ItemFood only 1 and leaves the hunger values as super sets
 * them. The constructor registers the item and adds it to ModItems.ITEMS, and modelRegister hands
 * it to the proxy.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class RokakakaItem extends ItemFood implements IHasModel {

    /**
     * Only passed to ItemFood, because func_77654_b here makes no hunger adjustment against it.
     */
    private static final int foodLevel = 1;
    private static final int saturationMultiplier = 1;
    private static final String REGISTRY_NAME = "rokakaka";

    public RokakakaItem() {
        super(foodLevel, saturationMultiplier, false);
        this.func_77848_i();
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each construction adds the instance to the shared ModItems.ITEMS list.
        ModItems.ITEMS.add(this);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 1;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        // Super runs before the resets, so whatever it applies stays in place.
        super.func_77654_b(stack, worldIn, entityLiving);
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            // Both calls must return false for the two fields to be cleared and for func_71016_p
            // to run. The same block runs again after the attribute resets.
            if (!player.func_184812_l_() && !player.func_175149_v()) {
                player.field_71075_bZ.field_75101_c = false;
                player.field_71075_bZ.field_75100_b = false;
                player.func_71016_p();
            }
            // Writes false under each key, so the flags read false afterwards. The key strings
            // must match whatever code reads them.
            NBTHelper.entityGetOrCreate.putBoolean(player, "isVampire", false);
            NBTHelper.entityGetOrCreate.putBoolean(player, "isUltimateLifeForm", false);
            NBTHelper.entityGetOrCreate.putBoolean(player, "isAdvancedGoldenSpinUser", false);
            // requireNonNull throws NullPointerException if the player has no instance of an
            // attribute. That would skip every later reset and the second capability block. The
            // base values set are 20.0, 1.0 and then 0.0 three times.
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20.0);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(1.0);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(0.0);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(0.0);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.0);
            if (!player.func_184812_l_() && !player.func_175149_v()) {
                player.field_71075_bZ.field_75101_c = false;
                player.field_71075_bZ.field_75100_b = false;
                player.func_71016_p();
            }
        }
        // Returns the stack it was given, after super has worked on it.
        return stack;
    }

    @Override
    public void modelRegister() {
        // Delegates to HeavenBlockMod.proxy with metadata 0 and the "inventory" variant.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
