/*
 * Defines a food item that, once eaten by a player, sets both hunger values to a floor-plus-20
 * result and applies a list of potion effects. The constructor gives ItemFood 20 and 1, registers
 * eight effects with func_185070_a, names the item and adds it to ModItems.ITEMS. func_77654_b
 * lets super run, takes back the foodLevel super added, and then applies its own effects straight
 * to the player. The two effect lists are separate code, and the one in func_77654_b has a ninth
 * entry. modelRegister is the IHasModel hook that hands the item to the proxy.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class RokakakaEnchantedGoldenItem extends ItemFood implements IHasModel {

    /**
     * Passed to ItemFood and subtracted again in func_77654_b, so changing it keeps both in step.
     * The literal 20s used there for the floor and the raise do not follow it.
     */
    private static final int foodLevel = 20;
    private static final int saturationMultiplier = 1;
    private static final String REGISTRY_NAME = "rokakaka_enchanted_golden";
    private static final EnumRarity RARITY = EnumRarity.EPIC;

    public RokakakaEnchantedGoldenItem() {
        super(foodLevel, saturationMultiplier, false);
        this.func_77848_i();

        // Each PotionEffect lasts 12000 ticks, which is ten minutes at 20 ticks a second.
        // Amplifiers count from 0, so 1 means level II and 3 means level IV.
        this.func_185070_a(new PotionEffect(MobEffects.field_76428_l, 12000, 1, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76429_m, 12000, 3, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76424_c, 12000, 2, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76430_j, 12000, 1, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76422_e, 12000, 2, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76439_r, 12000, 0, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76443_y, 12000, 1, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76426_n, 12000, 0, false, false), 1.0f);

        // The registry path and the value given to func_77655_b are the same REGISTRY_NAME string,
        // under the heaven_block domain.
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Each construction adds the new instance to the shared ModItems.ITEMS, so a second
        // instance would be added as well.
        ModItems.ITEMS.add(this);
    }


    @Override
    public boolean func_77636_d(ItemStack stack) {
        // Returns true whatever the stack holds.
        return true;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 1;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        // Super must run first, because the subtraction below is measured against what it added.
        super.func_77654_b(stack, worldIn, entityLiving);
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            // Takes back the 20 food that super added, using the same constant, before the raises
            // below.
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - foodLevel);
            // The food value ends at max(v, 20) + 20. A post-super 30 drops to 10, is raised to 20
            // and ends at 40. A post-super 50 drops to 30 and ends at 50.
            if (player.func_71024_bL().func_75116_a() < 20) {
                player.func_71024_bL().func_75114_a(20);
            }
            // The value from func_75115_e gets the same floor and raise but no prior subtraction,
            // so 12 ends at 40 and 25 ends at 45.
            if (player.func_71024_bL().func_75115_e() < 20) {
                player.func_71024_bL().func_75119_b(20f);
            }
            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20);
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 20);

            // These repeat the constructor's effects with the same ticks and amplifiers.
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 12000, 1, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 12000, 3, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 12000, 2, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 12000, 1, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 12000, 2, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 12000, 0, false, false));
            // This entry appears only here, not in the constructor list. Amplifier 100 is level
            // 101.
            player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 12000, 100, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 12000, 1, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 12000, 0, false, false));
            player.func_70066_B();
            player.func_70050_g(600);
        }

        // Returns the same stack reference that was handed in, after super has worked on it.
        return stack;
    }

    @Override
    public void modelRegister() {
        // Delegates to HeavenBlockMod.proxy with metadata 0 and the "inventory" variant.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
