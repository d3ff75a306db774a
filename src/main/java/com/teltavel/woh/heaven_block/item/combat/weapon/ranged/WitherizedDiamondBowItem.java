/*
 * Defines a rare bow whose maximumOutput stack flag changes how it reports wear and what its
 * tooltip shows. While the flag is true, getDamage returns 0, isDamaged returns false and the
 * tooltip gains one translated line; otherwise the parent's answers are used unchanged. Like the
 * other items, it adds itself to ModItems.ITEMS in its constructor and binds its inventory model
 * through the proxy when modelRegister is called.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon.ranged;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Bow of the witherized diamond tier; the sword guardian's drop sets maximumOutput on it, as on
 * the sibling sword.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WitherizedDiamondBowItem extends ItemBow implements IHasModel {
    private static final String REGISTRY_NAME = "witherized_diamond_bow";
    private static final int ENCHANTABILITY = 32;
    private static final EnumRarity RARITY = EnumRarity.RARE;

    public WitherizedDiamondBowItem() {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public int func_77619_b() {
        return ENCHANTABILITY;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Calling super first keeps whatever lines the parent adds, so the flag line comes after
        // them.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The extra line appears only when the flag reads true; a stack with the flag false shows
        // just the parent's tooltip.
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) {
            tooltip.add(new TextComponentTranslation("tip.heaven_block.maximum_output").func_150254_d());
        }
    }

    @Override
    public int getDamage(ItemStack stack) {
        // A flagged stack reports no wear at all, whatever its stored damage; with the flag false,
        // the parent's value passes through.
        return ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput") ? 0 : super.getDamage(stack);
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        // This matches getDamage: a flagged stack is never reported as damaged, even if the parent
        // would say it is.
        return !ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput") && super.isDamaged(stack);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
