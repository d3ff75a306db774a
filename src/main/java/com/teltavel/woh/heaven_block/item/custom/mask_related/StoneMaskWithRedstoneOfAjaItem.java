/*
 * On use, checks the stack from func_184614_ca against this mask item and reads the player's
 * flags, then may set "isUltimateLifeForm" and call func_70097_a. A first block runs for an
 * "isVampire" player and, when the daylight test passes, applies 19.0F or 2.0F and may set the
 * flag. A second, independent block then applies 40.0F if that flag is still unset. Both blocks
 * read the flag afresh, so the first can spare the player from the second within the same call.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StoneMaskWithRedstoneOfAjaItem extends Item implements IHasModel {

    private static final String REGISTRY_NAME = "stone_mask_with_redstone_of_aja";

    public StoneMaskWithRedstoneOfAjaItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(5);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.RARE;
    }

    public ActionResult<ItemStack> func_77659_a (World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);

        // Tests the stack from func_184614_ca, not the stack in hand, so a use from the other hand
        // passes only when func_184614_ca also yields this item.
        if (player.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA
                && NBTHelper.entityGetOrCreate.getBoolean(player, "isVampire")) {

            player.func_70674_bp();
            player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
            player.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0.0D);
            player.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(0.0D);
            player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);

            // Bright daylight on a bare head under open sky
            if (player.field_70170_p.func_72935_r() && player.func_70013_c() > 0.5
                    && player.field_70170_p.func_175678_i(new BlockPos(player.field_70165_t, (int) (player.field_70163_u + player.func_70047_e()), player.field_70161_v))
                    && player.field_71071_by.field_70460_b.get(3).func_190926_b()){

                // The amount depends on the existing flag: 19.0F without it, 2.0F with it.
                if(!NBTHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {
                    player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 19.0F);
                } else {
                    player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 2.0F);
                }
                // Read after the damage call, so it sees whatever value that call left; only a
                // reading above 4.0F sets the flag.
                if (player.func_110143_aJ() > 4.0F) {
                    NBTHelper.entityGetOrCreate.putBoolean(player, "isUltimateLifeForm", true);
                }
            }
        }

        // Independent of the block above: a player who lacks "isVampire", fails the daylight test,
        // or ended at 4.0F or less still arrives here without the flag and gets the 40.0F call.
        if (player.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA
                && !(NBTHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm"))) {
            player.func_70674_bp();

            player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 40.0F);
        }

        if (NBTHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")){
            NBTHelper.entityGetOrCreate.putBoolean(player, "isUltimateLifeForm", true);
        }

        // SUCCESS is returned with the held stack unchanged on every path, so the mask is never
        // consumed here.
        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
