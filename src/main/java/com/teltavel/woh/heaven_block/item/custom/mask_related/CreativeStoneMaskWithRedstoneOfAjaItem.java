/*
 * On use, sets the player's "isUltimateLifeForm" flag to true through NBTHelper.entityGetOrCreate
 * and returns the held stack unchanged. StoneMaskWithRedstoneOfAjaItem skips its 40.0F call once
 * this flag is set, and StoneMaskItem's 1.0F branch depends on it. The item reports EPIC rarity
 * and true from func_77636_d for every stack.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class CreativeStoneMaskWithRedstoneOfAjaItem extends Item implements IHasModel {

    private static final String REGISTRY_NAME = "creative_stone_mask_with_redstone_of_aja";

    public CreativeStoneMaskWithRedstoneOfAjaItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(1);
        ModItems.ITEMS.add(this);
    }

    public ActionResult<ItemStack> func_77659_a (World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);
        // Only "isUltimateLifeForm" is written, not "isVampire", so the first block of
        // StoneMaskWithRedstoneOfAjaItem, which needs "isVampire", can still be skipped.
        NBTHelper.entityGetOrCreate.putBoolean(player, "isUltimateLifeForm", true);

        // No decrement happens here, so one stack can be used any number of times.
        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.EPIC;
    }

    @Override
    public boolean func_77636_d(ItemStack stack){
        return true;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
