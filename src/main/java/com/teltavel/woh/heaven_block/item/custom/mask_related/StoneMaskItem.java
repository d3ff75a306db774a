/*
 * Applies a transformation on use when the other hand holds ModItems.BLOOD_DROPLET. It sets four
 * attribute base values, may zero two values on func_71024_bL, consumes one droplet, may set
 * "isVampire", and calls func_70097_a with an amount chosen from the player's flags. The flags
 * live on the player through NBTHelper.entityGetOrCreate and are shared with the creative masks
 * and StoneMaskWithRedstoneOfAjaItem. Without a droplet, only the three opening steps run, and the
 * result is still SUCCESS.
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
import net.minecraft.world.World;

public class StoneMaskItem extends Item implements IHasModel {

    private static final String REGISTRY_NAME = "stone_mask";

    public StoneMaskItem() {
        setRegistryName("heaven_block", REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(5);
        func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.UNCOMMON;
    }

    public ActionResult<ItemStack> func_77659_a (World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // These run on every use, before the droplet check.
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);

        // The transformation only happens with a blood droplet in the offhand
        if (player.func_184592_cb().func_77973_b() == ModItems.BLOOD_DROPLET) {

            player.func_70674_bp();

            // Base values: 1.0 for field_111264_e and 0.0 for the other three, overwriting
            // whatever was there.
            player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
            player.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0.0D);
            player.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(0.0D);
            player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);

            // This runs unless both flags are already true, so a player with only "isVampire"
            // still has both values zeroed.
            if (!(NBTHelper.entityGetOrCreate.getBoolean(player, "isVampire"))
                    || !(NBTHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm"))) {
                player.func_71024_bL().func_75114_a(0);
                player.func_71024_bL().func_75119_b(0.0F);
            }

            // Checked before any damage below, so it decides the branch: a reading of 20 sets
            // "isVampire" and leads to the 9.0F call, while a flagless player reading 19 or less
            // gets the 19.0F call.
            if (player.func_110143_aJ() > 19.0F) {
                NBTHelper.entityGetOrCreate.putBoolean(player, "isVampire", true);
            }

            // Only the droplet stack in the other hand is reduced; the mask stack is returned
            // unchanged.
            if (!player.func_184812_l_()) {
                player.func_184592_cb().func_190918_g(1);
            }

            // "isUltimateLifeForm" takes priority over "isVampire", so a player with both flags
            // gets the 1.0F amount.
            if (NBTHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {
                player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 1.0F);
            } else if (!NBTHelper.entityGetOrCreate.getBoolean(player, "isVampire")) {
                player.func_71024_bL().func_75114_a(0);
                player.func_71024_bL().func_75119_b(0.0F);
                // The zeroing from above is repeated before the largest of the three amounts. Each
                // branch builds a new "generic" DamageSource with the same three chained calls.
                player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 19.0F);
            } else {
                player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 9.0F);
            }
        }
        if (NBTHelper.entityGetOrCreate.getBoolean(player, "isVampire")){
            NBTHelper.entityGetOrCreate.putBoolean(player, "isVampire", true);
        }
        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
