/*
 * On use, sets the player's "isVampire" flag to true through NBTHelper.entityGetOrCreate, the key
 * that StoneMaskItem also reads and writes, and does not consume the held stack. The constructor
 * makes no func_77637_a call. For every stack the item reports EPIC rarity and returns true from
 * func_77636_d.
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

public class CreativeStoneMaskItem extends Item implements IHasModel {

    private static final String REGISTRY_NAME = "creative_stone_mask";

    public CreativeStoneMaskItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(1);
        ModItems.ITEMS.add(this);
    }

    public ActionResult<ItemStack> func_77659_a (World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // These three steps also open the use handlers of the other masks, run before any flag
        // logic.
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);
        // The flag is written unconditionally, so repeat uses leave it true; StoneMaskItem then
        // takes its isVampire branch unless "isUltimateLifeForm" is also set.
        NBTHelper.entityGetOrCreate.putBoolean(player, "isVampire", true);

        // Always SUCCESS with the held stack untouched: there is no count check or decrement.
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
