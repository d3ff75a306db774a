// Stand-in for Minecraft's Ingredient: the stacks a recipe slot accepts (meta 32767 takes any meta).
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Matches by item and meta (a wanted meta of 32767 takes any) through Java's Predicate.test, where
 * the game implements Guava's Predicate.apply.
 */
public class Ingredient implements Predicate<ItemStack> {
    public static final int WILDCARD = 32767;

    private final ItemStack[] matchingStacks;

    private Ingredient(ItemStack... stacks) {
        matchingStacks = stacks;
    }

    public static Ingredient func_193367_a(Item item) {
        return new Ingredient(new ItemStack(item, 1, WILDCARD));
    }

    public static Ingredient func_193369_a(ItemStack... stacks) {
        return new Ingredient(stacks);
    }

    public ItemStack[] func_193365_a() {
        return matchingStacks;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return false;
        }
        for (ItemStack wanted : matchingStacks) {
            if (wanted.func_77973_b() == stack.func_77973_b() && (wanted.func_77960_j() == WILDCARD || wanted.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return Arrays.toString(matchingStacks);
    }
}
