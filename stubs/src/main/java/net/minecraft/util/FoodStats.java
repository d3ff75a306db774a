// Stand-in for Minecraft's FoodStats: food level, saturation and exhaustion.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;

    /** addStats: food up to 20, saturation up to the food level */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        foodSaturationLevel = Math.min(foodSaturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public void func_151686_a(ItemFood food, ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int value) {
        foodLevel = value;
    }

    public float func_75115_e() {
        return foodSaturationLevel;
    }

    public void func_75119_b(float value) {
        foodSaturationLevel = value;
    }

    public float getExhaustion() {
        return foodExhaustionLevel;
    }

    public void func_75113_a(float exhaustion) {
        foodExhaustionLevel = Math.min(foodExhaustionLevel + exhaustion, 40.0F);
    }

    public boolean func_75121_c() {
        return foodLevel < 20;
    }
}
