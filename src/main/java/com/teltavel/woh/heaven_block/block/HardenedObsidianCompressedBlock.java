/*
 * Defines a block with the same fixed pickaxe tool, harvest level 3, zero flammability and
 * piston-blocking push reaction as HardenedObsidianBlock, but with hardness and blast resistance
 * nine times larger. Construction names the block, sets its HEAVENLY_REALM tab and adds it to
 * ModBlocks.BLOCKS. It also adds an ItemBlock of the same name to ModItems.ITEMS. Every override
 * returns a constant regardless of its arguments, and modelRegister passes the item form to the
 * proxy for an inventory model at metadata 0.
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
public class HardenedObsidianCompressedBlock extends Block implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "hardened_obsidian_compressed_block";
    /**
     * 405,000 is 45,000 × 9, the base block's STRENGTH scaled by nine.
     */
    private static final Float STRENGTH = 405_000F;
    /**
     * 972,000 is 108,000 × 9, which keeps blast resistance at 2.4 times STRENGTH.
     */
    private static final Float BLAST_RESISTANCE = 972_000F;
    /**
     * Stays at 3 like the base block; the Plus and OverPlus blocks raise it to 4.
     */
    private static final int HARVEST_LEVEL = 3;

    public HardenedObsidianCompressedBlock()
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
        // Unboxes the Float constant; the state, world and position arguments play no part in the
        // result.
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
