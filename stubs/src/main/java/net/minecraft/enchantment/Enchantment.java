// Stand-in for Minecraft's Enchantment: a name, a numeric id and the items it fits.
package net.minecraft.enchantment;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Enchantment {
    private static final Map<Integer, Enchantment> REGISTRY = new TreeMap<>();

    private final int id;
    private final String name;
    private final Predicate<Item> appliesTo;

    /** Registers the enchantment under its numeric id; an id can be taken only once. */
    public Enchantment(int id, String name, Predicate<Item> appliesTo) {
        // Minecraft's constructor neither registers nor checks ids; its registry assigns them.
        if (REGISTRY.containsKey(id)) {
            throw new IllegalArgumentException("enchantment id " + id + " already taken by " + REGISTRY.get(id));
        }
        this.id = id;
        this.name = name;
        this.appliesTo = appliesTo;
        REGISTRY.put(id, this);
    }

    /** getEnchantmentID */
    public static int func_185258_b(Enchantment enchantment) {
        return enchantment == null ? -1 : enchantment.id;
    }

    /** getEnchantmentByID: null when no enchantment has the id */
    @Nullable
    public static Enchantment func_185262_c(int id) {
        return REGISTRY.get(id);
    }

    /** canApply: whether the stack's item is of a kind this enchantment fits */
    public boolean func_92089_a(ItemStack stack) {
        return appliesTo.test(stack.func_77973_b());
    }

    @Override
    public String toString() {
        return "Enchantment{" + name + ", id " + id + "}";
    }
}
