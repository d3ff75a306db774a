/*
 * Defines a block on Material.field_151576_e whose hardness, explosion resistance, tool
 * requirement, flammability and piston response are constants shared by every placed copy. The
 * constructor sets its names and the ModTabs.HEAVENLY_REALM tab, then appends the block and a new
 * ItemBlock to the shared ModBlocks.BLOCKS and ModItems.ITEMS collections. modelRegister, from
 * IHasModel, routes the item's inventory model through the mod proxy.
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
 * Pre-Artificial Bedrock Highly Compressed Block class.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class PreArtificialBedrockHighlyCompressedBlock extends Block implements IHasModel {
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "pre_artificial_bedrock_highly_compressed_block";
    
    /**
     * Equals 100 times the base pre-artificial block's 4171500, that is 4171500 × 100 = 417150000.
     */
    private static final Float STRENGTH = Float.valueOf(417150000);
    /**
     * Equals 100 times the base block's 18613800, that is 18613800 × 100 = 1861380000.
     */
    private static final Float BLAST_RESISTANCE = Float.valueOf(1861380000);
    
    /**
     * Level 8, the highest of the four pre-artificial tiers (5, 6, 7, 8).
     */
    private static final int HARVEST_LEVEL = 8;
    
    public PreArtificialBedrockHighlyCompressedBlock() {
        super(Material.field_151576_e);
    
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
    
        // Each constructor call appends this instance and its ItemBlock to the shared static
        // collections.
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }
    
    // Public methods
    
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        // Unboxes the constant and never reads the state, world or position.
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
     * Zero here and in getFlammability leaves this block untouched by fire spread and burning from
     * any face.
     */
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    @Override
    public void modelRegister() {
        // Registers a single model, for metadata 0 with the inventory variant.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
    
    /**
     * EnumPushReaction.BLOCK makes the block immovable by pistons.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
