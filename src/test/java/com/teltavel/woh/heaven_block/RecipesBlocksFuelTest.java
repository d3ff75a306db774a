package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Jobs 2-4: the mod's recipes, its blocks' properties and its fuels, through the host's lookups and actions. */
public class RecipesBlocksFuelTest extends ModTest {
    /** What a 3x3 grid crafts; cells are null, an Item, a Block or an ItemStack, row by row. */
    private static ItemStack craft(Object... cells) {
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            Object cell = cells[i];
            grid[i] = cell == null ? ItemStack.field_190927_a : cell instanceof ItemStack ? (ItemStack) cell
                    : cell instanceof Block ? new ItemStack((Block) cell) : new ItemStack((Item) cell);
        }
        return GameRegistry.findCraftingResult(grid);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertSame(item, stack.func_77973_b());
        assertEquals(count, stack.func_190916_E());
    }

    private static void assertStack(Block block, int count, ItemStack stack) {
        assertStack(Item.func_150898_a(block), count, stack);
    }

    private static int burnTime(Object thing) {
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
        BlockPos pos = new BlockPos(3, 64, 3);
        Set<Block> seen = new HashSet<>();
        for (Object[] row : table) {
            Block block = (Block) row[0];
            IBlockState state = block.func_176223_P();
            world.func_175656_a(pos, state);
            String name = String.valueOf(block.getRegistryName());
            assertEquals(name, (Float) row[1], world.func_180495_p(pos).func_185887_b(world, pos), 0);
            assertEquals(name, (Float) row[2], block.getExplosionResistance(world, pos, null, null), 0);
            assertEquals(name, "pickaxe", block.getHarvestTool(state));
            assertEquals(name, row[3], block.getHarvestLevel(state));
            assertEquals(name, 0, block.getFlammability(world, pos, EnumFacing.UP));
            assertEquals(name, 0, block.getFireSpreadSpeed(world, pos, EnumFacing.UP));
            assertSame(name, row[4], block.func_149656_h(state));
            assertEquals(name, block == ModBlocks.HEBIUM_BLOCK ? 127F : 0F, block.getEnchantPowerBonus(world, pos), 0);
            assertSame(name, block == ModBlocks.SO_DENSE_COAL ? CreativeTabs.field_78030_b : ModTabs.HEAVENLY_REALM, block.func_149708_J());
            seen.add(block);
        }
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
}
