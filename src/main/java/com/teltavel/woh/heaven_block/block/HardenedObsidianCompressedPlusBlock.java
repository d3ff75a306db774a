/*
 * Defines a hardened obsidian block that sits between the compressed and OverPlus blocks, with
 * 414,000 hardness, 982,800 blast resistance and a level-4 pickaxe requirement. The constructor
 * names it, sets the HEAVENLY_REALM tab and adds the block to ModBlocks.BLOCKS and a same-named
 * ItemBlock to ModItems.ITEMS. All overrides ignore their arguments and return constants, so two
 * placed copies behave identically. The block never burns, cannot be moved by pistons, and has its
 * inventory model registered at metadata 0 via the proxy.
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
public class HardenedObsidianCompressedPlusBlock extends Block implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "hardened_obsidian_compressed_plus_block";
    /**
     * 414,000 is 45,000 × 9.2, a little above the compressed block's 405,000.
     */
    private static final Float STRENGTH = 414_000F;
    /**
     * 982,800 is 108,000 × 9.1, so the ratio to STRENGTH dips just under 2.4, to about 2.37.
     */
    private static final Float BLAST_RESISTANCE = 982_800F;
    /**
     * Level 4, one above the compressed block and matching the OverPlus block.
     */
    private static final int HARVEST_LEVEL = 4;

    public HardenedObsidianCompressedPlusBlock()
    {
        super(Material.field_151576_e);

        setRegistryName("heaven_block", REGISTRY_NAME);
        func_149663_c(REGISTRY_NAME);

        func_149647_a(ModTabs.HEAVENLY_REALM);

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
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
