/*
 * Checks the mod's crafting and smelting recipes, the properties of its blocks and its fuel burn
 * times by asking the game registry and a test world, not by reading the mod's own tables. Three
 * private helpers turn plain Items, Blocks or ItemStacks into the stacks those registry lookups
 * take, so each test can state a grid or fuel as a short row of values. The tests share the
 * `world` and `player(...)` fixtures from ModTest. `blocksAnswerTheirProperties` places each block
 * at one fixed position in turn, overwriting the previous one. The last test also breaks placed
 * blocks with a player and reads the dropped item entities back from the world.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Jobs 2-4: the mod's recipes, its blocks' properties and its fuels, through the host's lookups and actions. */
public class RecipesBlocksFuelTest extends ModTest {
    /** What a 3x3 grid crafts; cells are null, an Item, a Block or an ItemStack, row by row. */
    private static ItemStack craft(Object... cells) {
        // Each cell is read by index 0 to 8, so fewer than nine arguments throw
        // ArrayIndexOutOfBoundsException and any past the ninth are ignored; cells that are
        // neither null, ItemStack nor Block are cast to Item.
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            Object cell = cells[i];
            // Null maps to `ItemStack.field_190927_a`, so the grid never holds a null; an
            // ItemStack cell is passed through as is, which keeps its metadata for the wool and
            // apple checks.
            grid[i] = cell == null ? ItemStack.field_190927_a : cell instanceof ItemStack ? (ItemStack) cell
                    : cell instanceof Block ? new ItemStack((Block) cell) : new ItemStack((Item) cell);
        }
        // The test then asserts on the returned stack, so a grid that matches no recipe must come
        // back as a stack whose `func_190926_b()` is true.
        return GameRegistry.findCraftingResult(grid);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        // The item is compared by identity and the count exactly, so a recipe giving the right
        // item in a different amount still fails.
        assertSame(item, stack.func_77973_b());
        assertEquals(count, stack.func_190916_E());
    }

    private static void assertStack(Block block, int count, ItemStack stack) {
        // A Block is turned into its item form first, which lets the block rows in these tests
        // name the block directly.
        assertStack(Item.func_150898_a(block), count, stack);
    }

    private static int burnTime(Object thing) {
        // The thing is wrapped in a one-count stack; anything that is not a Block is cast to Item
        // and any other type throws ClassCastException.
        return GameRegistry.getFuelValue(thing instanceof Block ? new ItemStack((Block) thing) : new ItemStack((Item) thing));
    }

    @Test
    public void recipesCraftAndSmelt() {
        Block g = Blocks.field_150340_R;
        assertStack(ModBlocks.COMPRESSED_GOLD_BLOCK, 1, craft(g, g, g, g, g, g, g, g, g));
        assertStack(g, 9, craft(null, null, null, null, ModBlocks.COMPRESSED_GOLD_BLOCK, null, null, null, null));
        assertStack(VanillaAdditionItems.MINI_COAL, 8, craft(Items.field_151044_h, null, null, null, null, null, null, null, null));
        Item m = VanillaAdditionItems.MINI_COAL;
        assertStack(Items.field_151044_h, 1, craft(m, m, null, m, m, m, m, m, m));
        assertStack(ModItems.HEBIUM_INGOT, 1, GameRegistry.getSmeltingResult(new ItemStack(ModBlocks.RAW_HEBIUM_BLOCK)));
    }

    @Test
    public void blocksAnswerTheirProperties() {
        float inf = Float.POSITIVE_INFINITY;
        // Columns are block, the expected value read back from the placed state, explosion
        // resistance, pickaxe harvest level and push reaction; the float columns are compared with
        // zero tolerance, so they must match bit for bit.
        Object[][] table = {
                {ModBlocks.WARDEN_SHRINE_BLOCK, 100F, 61F, 3, EnumPushReaction.BLOCK},
                {ModBlocks.MALEVOLENT_SHRINE_BLOCK, 162F, 62F, 3, EnumPushReaction.BLOCK},
                {ModBlocks.COMPRESSED_GOLD_BLOCK, 45F, 54F, 2, EnumPushReaction.NORMAL},
                {ModBlocks.COMPRESSED_IRON_BLOCK, 45F, 54F, 2, EnumPushReaction.NORMAL},
                {ModBlocks.COMPRESSED_DIAMOND_BLOCK, 45F, 54F, 2, EnumPushReaction.NORMAL},
                {ModBlocks.COMPRESSED_EMERALD_BLOCK, 45F, 54F, 2, EnumPushReaction.NORMAL},
                {ModBlocks.HARDENED_OBSIDIAN_BLOCK, 45_000F, 108_000F, 3, EnumPushReaction.BLOCK},
                {ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_BLOCK, 405_000F, 972_000F, 3, EnumPushReaction.BLOCK},
                {ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK, 414_000F, 982_800F, 4, EnumPushReaction.BLOCK},
                {ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS_BLOCK, 450_000F, 2_000_000F, 4, EnumPushReaction.BLOCK},
                {ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK, 4171500F, 18613800F, 5, EnumPushReaction.BLOCK},
                {ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_BLOCK, 37543500F, 167524200F, 6, EnumPushReaction.BLOCK},
                {ModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED_BLOCK, 337891500F, 1507717800F, 7, EnumPushReaction.BLOCK},
                {ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK, 417150000F, 1861380000F, 8, EnumPushReaction.BLOCK},
                {ModBlocks.ARTIFICIAL_BEDROCK_BLOCK, 9.223372E18F, 9.223372E19F, 9, EnumPushReaction.BLOCK},
                {ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY_BLOCK, Float.MAX_VALUE, Float.MAX_VALUE, 10, EnumPushReaction.BLOCK},
                {ModBlocks.RAW_HEBIUM_BLOCK, inf, inf, 11, EnumPushReaction.BLOCK},
                {ModBlocks.HEBIUM_BLOCK, inf, inf, 12, EnumPushReaction.BLOCK},
                {ModBlocks.SO_DENSE_COAL, 45F, 30F, 1, EnumPushReaction.NORMAL}};
        // The same position is reused for every row, so each placement replaces the block before
        // it.
        BlockPos pos = new BlockPos(3, 64, 3);
        Set<Block> seen = new HashSet<>();
        for (Object[] row : table) {
            Block block = (Block) row[0];
            IBlockState state = block.func_176223_P();
            world.func_175656_a(pos, state);
            // The registry name is used as the assertion message, so a failing row names its
            // block.
            String name = String.valueOf(block.getRegistryName());
            assertEquals(name, (Float) row[1], world.func_180495_p(pos).func_185887_b(world, pos), 0);
            // Null is passed for both the exploder and the explosion, so the block must answer
            // without them.
            assertEquals(name, (Float) row[2], block.getExplosionResistance(world, pos, null, null), 0);
            assertEquals(name, "pickaxe", block.getHarvestTool(state));
            assertEquals(name, row[3], block.getHarvestLevel(state));
            assertEquals(name, 0, block.getFlammability(world, pos, EnumFacing.UP));
            assertEquals(name, 0, block.getFireSpreadSpeed(world, pos, EnumFacing.UP));
            assertSame(name, row[4], block.func_149656_h(state));
            // Only the hebium block may add enchanting power, 127 of it; every other row expects
            // exactly zero.
            assertEquals(name, block == ModBlocks.HEBIUM_BLOCK ? 127F : 0F, block.getEnchantPowerBonus(world, pos), 0);
            // The soft coal block is expected in a vanilla creative tab while every other block
            // must be in the mod's own tab.
            assertSame(name, block == ModBlocks.SO_DENSE_COAL ? CreativeTabs.field_78030_b : ModTabs.HEAVENLY_REALM, block.func_149708_J());
            seen.add(block);
        }
        // The table must cover the registered block list exactly: a block added to
        // ModBlocks.BLOCKS without a row fails here, and a row listed twice is absorbed by the
        // set.
        assertEquals(new HashSet<>(ModBlocks.BLOCKS), seen);
    }

    @Test
    public void fuelBurnTimes() {
        assertEquals(100_000_000, burnTime(ModBlocks.SO_DENSE_COAL));
        assertEquals(200, burnTime(VanillaAdditionItems.MINI_COAL));
        assertEquals(1000, burnTime(VanillaAdditionItems.WOODEN_PAXEL));
        // other items keep theirs: coal its own, the other mod blocks none
        assertEquals(1600, burnTime(Items.field_151044_h));
        assertEquals(0, burnTime(ModBlocks.COMPRESSED_IRON_BLOCK));
    }

    @Test
    public void everyRecipeIsRegisteredWithRealItems() {
        // 88 shaped and 9 shapeless registrations, minecraft:clay_ball twice under one name.
        assertEquals(96, GameRegistry.RECIPES.size());
        for (GameRegistry.Recipe recipe : GameRegistry.RECIPES.values()) {
            // A recipe with an empty output fails with the recipe's name as the message.
            assertFalse(recipe.name.toString(), recipe.output.func_190926_b());
            for (Ingredient ingredient : recipe.ingredients) {
                // A null ingredient stands for an empty grid cell and is skipped; any stack an
                // ingredient accepts must be a real item.
                for (ItemStack stack : ingredient == null ? new ItemStack[0] : ingredient.func_193365_a()) {
                    assertFalse(recipe.name + " takes air", stack.func_190926_b());
                }
            }
        }
        // 7 smelting registrations, the highly compressed pre-artificial bedrock twice with one answer.
        assertEquals(6, GameRegistry.SMELTING.size());
        // Each row is input, expected output item and count; with raw hebium checked in the first
        // test, these five rows and that one account for six inputs.
        Object[][] smelting = {{ModItems.ROKAKAKA_GILDED, ModItems.ROKAKAKA, 16}, {Items.field_151078_bh, Items.field_151116_aA, 1},
                {ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK, ModItems.ARTIDOCK_BIT, 1}, {ModItems.ARTIDOCK_CHUNK, ModItems.ARTIDOCK_NUGGET, 1},
                {ModBlocks.ARTIFICIAL_BEDROCK_BLOCK, ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT, 1}};
        for (Object[] row : smelting) {
            // A Block input is wrapped as its item form; other inputs are cast to Item.
            ItemStack input = row[0] instanceof Block ? new ItemStack((Block) row[0]) : new ItemStack((Item) row[0]);
            assertStack((Item) row[1], (Integer) row[2], GameRegistry.getSmeltingResult(input));
        }
        // The hebium ingot has no smelting recipe, so its lookup must give an empty stack.
        assertTrue(GameRegistry.getSmeltingResult(new ItemStack(ModItems.HEBIUM_INGOT)).func_190926_b());
    }

    @Test
    public void shapedRecipesMatchByShapePlaceAndMirror() {
        Item s = Items.field_151055_y;
        // Each row holds three tools of one tier in the order the pattern's top row uses them,
        // then the paxel they combine into.
        Item[][] tiers = {
                {Items.field_151053_p, Items.field_151039_o, Items.field_151038_n, VanillaAdditionItems.WOODEN_PAXEL},
                {Items.field_151049_t, Items.field_151050_s, Items.field_151051_r, VanillaAdditionItems.STONE_PAXEL},
                {Items.field_151036_c, Items.field_151035_b, Items.field_151037_a, VanillaAdditionItems.IRON_PAXEL},
                {Items.field_151006_E, Items.field_151005_D, Items.field_151011_C, VanillaAdditionItems.GOLDEN_PAXEL},
                {Items.field_151056_x, Items.field_151046_w, Items.field_151047_v, VanillaAdditionItems.DIAMOND_PAXEL}};
        for (Item[] t : tiers) {
            // Top row the three tools, middle column two sticks below; the sticks sit at cells 4
            // and 7.
            assertStack(t[3], 1, craft(t[0], t[1], t[2], null, s, null, null, s, null));
            // the mirrored row (shovel, pickaxe, axe) is the same recipe; pickaxe first is not
            assertStack(t[3], 1, craft(t[2], t[1], t[0], null, s, null, null, s, null));
            // Swapping the first two tools is neither the pattern nor its mirror, so nothing is
            // crafted.
            assertTrue(craft(t[1], t[0], t[2], null, s, null, null, s, null).func_190926_b());
        }
        // Tools from mixed tiers in the right places craft nothing, so each tier needs its own
        // three tools.
        assertTrue(craft(Items.field_151036_c, Items.field_151039_o, Items.field_151038_n, null, s, null, null, s, null).func_190926_b());

        // the one-cell pattern fits any cell, but nothing may lie beside it
        assertStack(Blocks.field_150340_R, 9, craft(null, null, null, null, null, null, null, null, ModBlocks.COMPRESSED_GOLD_BLOCK));
        // A stick in the far corner makes the grid larger than the one-cell pattern, so the
        // unpacking recipe no longer matches.
        assertTrue(craft(s, null, null, null, null, null, null, null, ModBlocks.COMPRESSED_GOLD_BLOCK).func_190926_b());
        // the 8 mini fuel leave a top corner free (mirrored: the other corner), never the middle; 7 craft nothing
        Item m = VanillaAdditionItems.MINI_COAL;
        assertStack(Items.field_151044_h, 1, craft(null, m, m, m, m, m, m, m, m));
        // With the hole in the centre, the ring of eight matches neither the pattern nor its
        // mirror.
        assertTrue(craft(m, m, m, m, null, m, m, m, m).func_190926_b());
        // Two empty cells leave only seven mini coal, which is too few.
        assertTrue(craft(m, m, null, m, m, m, m, m, null).func_190926_b());
    }

    @Test
    public void shapelessAndMetadataRecipes() {
        Item lava = Items.field_151129_at;
        Item water = Items.field_151131_as;
        assertStack(Blocks.field_150343_Z, 1, craft(lava, null, null, null, null, null, null, null, water));
        assertStack(Blocks.field_150343_Z, 1, craft(null, water, null, lava, null, null, null, null, null));
        assertTrue(craft(lava, lava, null, null, null, null, null, null, null).func_190926_b());
        assertTrue(craft(lava, water, Items.field_151055_y, null, null, null, null, null, null).func_190926_b());
        // a repeated shapeless entry needs two of that item
        Block bone = Blocks.field_189880_di;
        assertStack(ModItems.METALIZED_SKELETAL_INGOT, 1, craft(bone, null, Items.field_151042_j, null, bone, null, null, null, null));
        // With one bone block the repeated entry is not met, so nothing is crafted.
        assertTrue(craft(bone, null, Items.field_151042_j, null, null, null, null, null, null).func_190926_b());

        // only white wool (meta 0) gives string; the golden apple output keeps its meta 1
        assertStack(Items.field_151007_F, 4, craft(new ItemStack(Blocks.field_150325_L, 1, 0), null, null, null, null, null, null, null, null));
        // Wool of meta 1 is a different ingredient from meta 0, so the string recipe does not
        // accept it.
        assertTrue(craft(new ItemStack(Blocks.field_150325_L, 1, 1), null, null, null, null, null, null, null, null).func_190926_b());
        Block g = Blocks.field_150340_R;
        ItemStack apple = craft(g, g, g, g, Items.field_151034_e, g, g, g, g);
        assertStack(Items.field_151153_ao, 1, apple);
        // Meta is checked apart from the item and count, which assertStack does not cover.
        assertEquals(1, apple.func_77960_j());
    }

    @Test
    public void harvestLevelsDecideDropsAndHebiumBlockNeverBreaks() {
        EntityPlayerMP player = player("Miner");
        BlockPos pos = new BlockPos(1, 64, 1);
        AxisAlignedBB around = new AxisAlignedBB(0, 63, 0, 3, 66, 3);
        // an iron pickaxe (level 2) harvests compressed iron (2), but only breaks hardened obsidian (3)
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151035_b));
        world.func_175656_a(pos, ModBlocks.COMPRESSED_IRON_BLOCK.func_176223_P());
        assertTrue(player.breakBlock(pos));
        assertStack(ModBlocks.COMPRESSED_IRON_BLOCK, 1, world.func_72872_a(EntityItem.class, around).get(0).func_92059_d());
        world.func_72872_a(EntityItem.class, around).forEach(item -> item.func_70106_y());
        world.tick();
        world.func_175656_a(pos, ModBlocks.HARDENED_OBSIDIAN_BLOCK.func_176223_P());
        assertTrue(player.breakBlock(pos));
        assertTrue(world.func_72872_a(EntityItem.class, around).isEmpty());
        // a diamond pickaxe (3) harvests it
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151046_w));
        world.func_175656_a(pos, ModBlocks.HARDENED_OBSIDIAN_BLOCK.func_176223_P());
        assertTrue(player.breakBlock(pos));
        assertStack(ModBlocks.HARDENED_OBSIDIAN_BLOCK, 1, world.func_72872_a(EntityItem.class, around).get(0).func_92059_d());

        // the hebium block stays, even for the hebium pickaxe that digs its other blocks at infinite speed
        for (Item pickaxe : new Item[] {Items.field_151046_w, ModItems.HEBIUM_PICKAXE}) {
            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(pickaxe));
            world.func_175656_a(pos, ModBlocks.HEBIUM_BLOCK.func_176223_P());
            // The hebium block must refuse to break for both pickaxes, so the call returns false
            // and the same block stays in place.
            assertFalse(player.breakBlock(pos));
            assertSame(ModBlocks.HEBIUM_BLOCK, world.func_180495_p(pos).func_177230_c());
        }
    }
}
