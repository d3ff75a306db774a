// Stand-in for Minecraft's ItemFood: eaten over 32 ticks, feeds the eater and may give an effect.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Right-click and the effect roll follow the game's food, but finishing only feeds, rolls the
 * effect and shrinks the stack, with no burp sound, use statistic or consume trigger as in the
 * game.
 */
public class ItemFood extends Item {
    private final int field_77853_b;
    private final float field_77854_c;
    private final boolean field_77856_bY;
    private boolean field_77852_bZ;
    @Nullable
    private PotionEffect field_77851_ca;
    private float field_77858_cd;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        field_77853_b = amount;
        field_77854_c = saturation;
        field_77856_bY = isWolfFood;
        func_77637_a(CreativeTabs.field_78039_h);
    }

    public int func_150905_g(ItemStack stack) {
        return field_77853_b;
    }

    public float func_150906_h(ItemStack stack) {
        return field_77854_c;
    }

    public ItemFood func_77848_i() {
        field_77852_bZ = true;
        return this;
    }

    public ItemFood func_185070_a(PotionEffect effect, float probability) {
        field_77851_ca = effect;
        field_77858_cd = probability;
        return this;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (player.func_71043_e(field_77852_bZ)) {
            player.func_184598_c(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }
        return new ActionResult<>(EnumActionResult.FAIL, stack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            player.func_71024_bL().func_151686_a(this, stack);
            func_77849_c(stack, world, player);
        }
        stack.func_190918_g(1);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && field_77851_ca != null && world.field_73012_v.nextFloat() < field_77858_cd) {
            player.func_70690_d(new PotionEffect(field_77851_ca));
        }
    }
}
