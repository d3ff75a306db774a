/*
 * Defines a food item that, once eaten by a player, sets both hunger values to a floor-plus-20
 * result and applies short potion effects. The constructor gives ItemFood 20 and 1, registers five
 * effects of 2400 ticks with func_185070_a, names the item and adds it to ModItems.ITEMS.
 * func_77654_b lets super run, removes the foodLevel it added, applies the floor and raise, and
 * then applies six effects directly to the player. modelRegister hands the item to the proxy.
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
public class RokakakaGoldenItem extends ItemFood implements IHasModel {

    /**
     * Subtracted again in func_77654_b, so it must stay equal to what ItemFood was given.
     */
    private static final int foodLevel = 20;
    private static final int saturationMultiplier = 1;
    private static final String REGISTRY_NAME = "rokakaka_golden";
    private static final EnumRarity RARITY = EnumRarity.RARE;

    public RokakakaGoldenItem() {
        super(foodLevel, saturationMultiplier, false);
        this.func_77848_i();

        // 2400 ticks is two minutes at 20 ticks a second. Amplifiers count from 0, so 2 is level
        // III.
        this.func_185070_a(new PotionEffect(MobEffects.field_76429_m, 2400, 2, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76424_c, 2400, 1, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76430_j, 2400, 0, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76422_e, 2400, 1, false, false), 1.0f);
        this.func_185070_a(new PotionEffect(MobEffects.field_76439_r, 2400, 0, false, false), 1.0f);

        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Adds this instance to ModItems.ITEMS each time the constructor runs.
        ModItems.ITEMS.add(this);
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
        super.func_77654_b(stack, worldIn, entityLiving);
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            // Undoes super's foodLevel before the floor. A post-super 22 goes to 2, is raised to
            // 20 and ends at 40.
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - foodLevel);
            if (player.func_71024_bL().func_75116_a() < 20) {
                player.func_71024_bL().func_75114_a(20);
            }
            // Saturation is floored at 20 with no subtraction first, then raised by 20 below, so 5
            // ends at 40.
            if (player.func_71024_bL().func_75115_e() < 20) {
                player.func_71024_bL().func_75119_b(20f);
            }
            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20);
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 20);

            // Same five effects, durations and amplifiers as the constructor, applied straight to
            // the player.
            player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 2400, 2, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 2400, 1, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 2400, 0, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 2400, 1, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 2400, 0, false, false));
            // The only entry missing from the constructor list, at amplifier 0 (level I).
            player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 2400, 0, false, false));
        }

        // The incoming stack is returned after super has worked on it.
        return stack;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
