/*
 * Defines a block on Material.field_151576_e whose mining and durability values come from
 * constants, so every placed copy behaves alike regardless of state or position. The constructor
 * sets registry and translation names and the ModTabs.HEAVENLY_REALM tab, then adds the block and
 * an ItemBlock for it to the shared ModBlocks.BLOCKS and ModItems.ITEMS collections.
 * modelRegister, required by IHasModel, asks the mod proxy to bind the item's inventory model.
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
 * Pre-Artificial Bedrock Double Compressed Block class.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class PreArtificialBedrockDoubleCompressedBlock extends Block implements IHasModel {
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "pre_artificial_bedrock_double_compressed_block";
    
    /**
     * Nine times the compressed tier's 37543500, that is 81 times the base block's 4171500.
     */
    private static final Float STRENGTH = Float.valueOf(337891500);
    /**
     * Nine times the compressed tier's 167524200: 167524200 × 9 = 1507717800.
     */
    private static final Float BLAST_RESISTANCE = Float.valueOf(1507717800);
    
    /**
     * Pickaxe tier 7, one step above the compressed block's 6.
     */
    private static final int HARVEST_LEVEL = 7;
    
    public PreArtificialBedrockDoubleCompressedBlock() {
        super(Material.field_151576_e);
    
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
    
        // Each instance built appends itself and a fresh ItemBlock to these shared static
        // collections.
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }
    
    // Public methods
    
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        // Same value for every state, world and position, since none of the arguments is used.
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
     * A spread speed of 0 here and a flammability of 0 below mean fire ignores this block on every
     * face.
     */
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    @Override
    public void modelRegister() {
        // Binds a model for metadata 0 only, using the inventory variant.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
    
    /**
     * BLOCK keeps pistons from moving this block in either direction.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
