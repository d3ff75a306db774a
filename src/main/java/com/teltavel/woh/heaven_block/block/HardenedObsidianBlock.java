/*
 * Defines a block whose hardness, blast resistance, harvest tool and harvest level are fixed
 * constants, ignoring state, world, position and exploder. Its flammability and fire spread are
 * both 0, and it answers EnumPushReaction.BLOCK to pistons. The constructor names the block, puts
 * it in the HEAVENLY_REALM tab and appends both the block and a matching ItemBlock to the shared
 * ModBlocks.BLOCKS and ModItems.ITEMS lists, so each new instance lands in those lists.
 * modelRegister then asks the proxy for an inventory model of that item at metadata 0.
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
public class HardenedObsidianBlock extends Block implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "hardened_obsidian_block";
    /**
     * Returned by func_176195_g for every state; the compressed block's 405,000 is exactly nine
     * times this value.
     */
    private static final Float STRENGTH = 45_000F;
    /**
     * Returned by getExplosionResistance for every explosion; 108,000 is 2.4 times STRENGTH, and
     * the compressed block keeps that same ratio.
     */
    private static final Float BLAST_RESISTANCE = 108_000F;
    private static final int HARVEST_LEVEL = 3;

    public HardenedObsidianBlock()
    {
        super(Material.field_151576_e);

        setRegistryName("heaven_block", REGISTRY_NAME);
        func_149663_c(REGISTRY_NAME);

        func_149647_a(ModTabs.HEAVENLY_REALM);

        // The ItemBlock is given the same REGISTRY_NAME, so the block and its item form share one
        // name.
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
        // A fire spread speed of 0 together with a flammability of 0 below means fire neither
        // catches on this block nor spreads from it.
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
    public EnumPushReaction func_149656_h(IBlockState state) {
            // Pistons can neither push nor pull this block.
            return EnumPushReaction.BLOCK;
    }
}
