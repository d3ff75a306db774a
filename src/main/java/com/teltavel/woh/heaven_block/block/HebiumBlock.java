/*
 * Defines a block with positive-infinite hardness and blast resistance that needs a level-12
 * pickaxe, and whose constructor also calls func_149722_s. Like the obsidian blocks, it is named,
 * placed in the HEAVENLY_REALM tab and added with a same-named ItemBlock to the ModBlocks and
 * ModItems lists. It never burns and blocks pistons. It also reports an enchanting power bonus of
 * 127, and modelRegister registers its inventory model at metadata 0.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class HebiumBlock extends Block implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "hebium_block";
    /**
     * Positive infinity rather than a large finite number, so any mining progress computed as a
     * finite speed divided by it stays zero.
     */
    private static final Float STRENGTH = Float.POSITIVE_INFINITY;
    /**
     * Returned for every explosion; no finite resistance value compares as larger.
     */
    private static final Float BLAST_RESISTANCE = Float.POSITIVE_INFINITY;
    /**
     * Harvest level 12 is the highest of the blocks here; the others use 1 to 11.
     */
    private static final int HARVEST_LEVEL = 12;

    public HebiumBlock()
    {
        super(Material.field_151576_e);

        setRegistryName("heaven_block", REGISTRY_NAME);
        func_149663_c(REGISTRY_NAME);

        func_149647_a(ModTabs.HEAVENLY_REALM);
        // Called after the tab is set and before the block is added to ModBlocks.BLOCKS, so the
        // listed block is already configured when it is added.
        func_149722_s();

        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }

    @Override
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        return STRENGTH;
    }

    @Override
    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        return BLAST_RESISTANCE;
    }

    @Nullable
    @Override
    public String getHarvestTool(IBlockState state) {
        return EFFECTIVE_TOOL;
    }

    @Override
    public int getHarvestLevel(IBlockState state) {
        return HARVEST_LEVEL;
    }

    @Override
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    @Override
    public float getEnchantPowerBonus(World world, BlockPos pos) {
        // A bookshelf adds 1 to a nearby enchanting table's power; 127 from one block is well
        // beyond the table's cap of 15, so a single block reaches that maximum on its own.
        return 127.0f;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
