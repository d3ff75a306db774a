/*
 * Defines a block on Material.field_151576_e whose hardness, explosion resistance, harvest rule,
 * flammability and piston response are constants that take no account of state or position.
 * Construction sets its names and the ModTabs.HEAVENLY_REALM tab, then appends the block and a
 * matching ItemBlock to the shared ModBlocks.BLOCKS and ModItems.ITEMS collections. modelRegister,
 * from IHasModel, later hooks up the item model through the mod proxy.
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

/**
 * Pre-Artificial Bedrock Compressed Block class.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class PreArtificialBedrockCompressedBlock extends Block implements IHasModel {
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "pre_artificial_bedrock_compressed_block";
    
    /**
     * Nine times the base block's 4171500. The next tier multiplies by nine again, to 337891500.
     */
    private static final Float STRENGTH = Float.valueOf(37543500);
    /**
     * Nine times the base block's 18613800. The double compressed tier multiplies by nine again,
     * to 1507717800.
     */
    private static final Float BLAST_RESISTANCE = Float.valueOf(167524200);
    
    /**
     * One above the base block's level 5, with the same pickaxe requirement.
     */
    private static final int HARVEST_LEVEL = 6;
    
    public PreArtificialBedrockCompressedBlock() {
        super(Material.field_151576_e);
    
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
    
        // Every construction adds this instance and a new ItemBlock to the shared static
        // collections.
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }
    
    // Public methods
    
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        // The Float constant is unboxed here, and the world and position arguments are never read.
        return STRENGTH;
    }
    
    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        return BLAST_RESISTANCE;
    }
    
    @Override
    @Nullable
    public String getHarvestTool(IBlockState state) {
        return EFFECTIVE_TOOL;
    }
    
    @Override
    public int getHarvestLevel(IBlockState state) {
        return HARVEST_LEVEL;
    }
    
    /**
     * Returning 0 here and from getFlammability keeps fire from spreading onto this block or
     * consuming it.
     */
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    @Override
    public void modelRegister() {
        // Only metadata 0 gets a model, bound to the inventory variant.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
    
    /**
     * Pistons cannot push or pull this block.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
