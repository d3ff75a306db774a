// Stand-in for Forge's GameRegistry: shaped, shapeless and smelting recipes by name, and the lookups that
// answer what a 3x3 grid crafts, what an input smelts into, and how long a stack burns.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

public class GameRegistry {
    /** A crafting recipe: shaped (width x height ingredients, null for an empty cell) or shapeless. */
    public static class Recipe {
        public final ResourceLocation name;
        public final ItemStack output;
        public final boolean shaped;
        public final int width;
        public final int height;
        public final List<Ingredient> ingredients;

        Recipe(ResourceLocation name, ItemStack output, boolean shaped, int width, int height, List<Ingredient> ingredients) {
            this.name = name;
            this.output = output;
            this.shaped = shaped;
            this.width = width;
            this.height = height;
            this.ingredients = ingredients;
        }
    }

    public static final Map<ResourceLocation, Recipe> RECIPES = new LinkedHashMap<>();
    public static final Map<Ingredient, ItemStack> SMELTING = new LinkedHashMap<>();

    /** Pattern rows, then pairs of a key character and an Item, Block, ItemStack or Ingredient. */
    public static void addShapedRecipe(ResourceLocation name, @Nullable ResourceLocation group, ItemStack output, Object... params) {
        // The group argument is ignored here, while Forge keeps it to group recipes in the recipe
        // book; a leading Boolean for mirroring, which Forge accepts, is not handled here.
        List<String> rows = new ArrayList<>();
        int i = 0;
        while (i < params.length && params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, Ingredient> keys = new HashMap<>();
        for (; i + 1 < params.length; i += 2) {
            keys.put((Character) params[i], toIngredient(params[i + 1]));
        }
        if (i != params.length || rows.isEmpty()) {
            throw new IllegalArgumentException("Invalid shaped recipe " + name + ": " + Arrays.toString(params));
        }
        int width = rows.get(0).length();
        List<Ingredient> ingredients = new ArrayList<>();
        List<Character> used = new ArrayList<>();
        for (String row : rows) {
            if (row.length() != width) {
                throw new IllegalArgumentException("Invalid shaped recipe " + name + ": rows of different widths");
            }
            for (char c : row.toCharArray()) {
                if (c == ' ') {
                    ingredients.add(null);
                    continue;
                }
                if (!keys.containsKey(c)) {
                    throw new IllegalArgumentException("Invalid shaped recipe " + name + ": pattern symbol '" + c + "' is not defined in the key");
                }
                ingredients.add(keys.get(c));
                used.add(c);
            }
        }
        for (Character key : keys.keySet()) {
            if (!used.contains(key)) {
                throw new IllegalArgumentException("Invalid shaped recipe " + name + ": key symbol '" + key + "' is not used in the pattern");
            }
        }
        RECIPES.put(name, new Recipe(name, output, true, width, rows.size(), ingredients));
    }

    public static void addShapelessRecipe(ResourceLocation name, @Nullable ResourceLocation group, ItemStack output, Ingredient... params) {
        // As with shaped recipes, the group argument is dropped here.
        RECIPES.put(name, new Recipe(name, output, false, 0, 0, Arrays.asList(params)));
    }

    public static void addSmelting(Item input, ItemStack output, float xp) {
        addSmelting(new ItemStack(input, 1, Ingredient.WILDCARD), output, xp);
    }

    public static void addSmelting(Block input, ItemStack output, float xp) {
        addSmelting(Item.func_150898_a(input), output, xp);
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        // The xp value is never stored here, unlike the furnace recipes; an input that clashes
        // with an older one replaces it here, whereas the vanilla furnace keeps the first and
        // ignores the new one.
        SMELTING.entrySet().removeIf(entry -> entry.getKey().test(input));
        SMELTING.put(Ingredient.func_193369_a(input), output);
    }

    private static Ingredient toIngredient(Object value) {
        if (value instanceof Ingredient) {
            return (Ingredient) value;
        }
        if (value instanceof ItemStack) {
            return Ingredient.func_193369_a((ItemStack) value);
        }
        if (value instanceof Item) {
            return Ingredient.func_193367_a((Item) value);
        }
        if (value instanceof Block) {
            return Ingredient.func_193367_a(Item.func_150898_a((Block) value));
        }
        throw new IllegalArgumentException("Not an ingredient: " + value);
    }

    /** What the 3x3 grid (row by row, empty stacks or null for empty cells) crafts; EMPTY if nothing. */
    public static ItemStack findCraftingResult(ItemStack... grid) {
        for (Recipe recipe : RECIPES.values()) {
            if (recipe.shaped ? matchesShaped(recipe, grid) : matchesShapeless(recipe, grid)) {
                return recipe.output.func_77946_l();
            }
        }
        return ItemStack.field_190927_a;
    }

    private static boolean isEmpty(ItemStack stack) {
        return stack == null || stack.func_190926_b();
    }

    private static boolean matchesShaped(Recipe recipe, ItemStack[] grid) {
        for (int dx = 0; dx + recipe.width <= 3; dx++) {
            for (int dy = 0; dy + recipe.height <= 3; dy++) {
                if (matchesAt(recipe, grid, dx, dy, false) || matchesAt(recipe, grid, dx, dy, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesAt(Recipe recipe, ItemStack[] grid, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                int rx = x - dx;
                int ry = y - dy;
                Ingredient wanted = null;
                if (rx >= 0 && ry >= 0 && rx < recipe.width && ry < recipe.height) {
                    wanted = recipe.ingredients.get(ry * recipe.width + (mirrored ? recipe.width - 1 - rx : rx));
                }
                ItemStack cell = grid[y * 3 + x];
                if (wanted == null ? !isEmpty(cell) : !wanted.test(cell)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean matchesShapeless(Recipe recipe, ItemStack[] grid) {
        List<ItemStack> cells = new ArrayList<>();
        for (ItemStack cell : grid) {
            if (!isEmpty(cell)) {
                cells.add(cell);
            }
        }
        return cells.size() == recipe.ingredients.size() && assign(recipe.ingredients, 0, cells, new boolean[cells.size()]);
    }

    private static boolean assign(List<Ingredient> ingredients, int index, List<ItemStack> cells, boolean[] taken) {
        if (index == ingredients.size()) {
            return true;
        }
        for (int i = 0; i < cells.size(); i++) {
            if (!taken[i] && ingredients.get(index).test(cells.get(i))) {
                taken[i] = true;
                if (assign(ingredients, index + 1, cells, taken)) {
                    return true;
                }
                taken[i] = false;
            }
        }
        return false;
    }

    /** What the input smelts into; EMPTY if nothing. */
    public static ItemStack getSmeltingResult(ItemStack input) {
        for (Map.Entry<Ingredient, ItemStack> entry : SMELTING.entrySet()) {
            if (entry.getKey().test(input)) {
                return entry.getValue().func_77946_l();
            }
        }
        return ItemStack.field_190927_a;
    }

    /** Burn time: the item's own, then FurnaceFuelBurnTimeEvent; if neither sets one, the few vanilla fuels. */
    public static int getFuelValue(ItemStack stack) {
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, stack.func_77973_b().getItemBurnTime(stack));
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getBurnTime() >= 0) {
            return event.getBurnTime();
        }
        // Only four vanilla fuels are known here, while the vanilla furnace's table covers many
        // more items.
        Item item = stack.func_77973_b();
        if (item == Items.field_151044_h) {
            return 1600;
        }
        if (item == Items.field_151055_y) {
            return 100;
        }
        if (item == Item.func_150898_a(Blocks.field_150344_f)) {
            return 300;
        }
        return item == Items.field_151129_at ? 20000 : 0;
    }
}
