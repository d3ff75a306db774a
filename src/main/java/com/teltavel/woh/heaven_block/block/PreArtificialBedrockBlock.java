/*
 * Defines a block on Material.field_151576_e whose hardness, explosion resistance, harvest rule,
 * flammability and piston response are fixed constants that ignore block state, world and
 * position. The constructor names the block, places it in the ModTabs.HEAVENLY_REALM tab, and
 * appends it and an ItemBlock wrapping it to the shared ModBlocks.BLOCKS and ModItems.ITEMS
 * collections. modelRegister, from IHasModel, later binds the item's inventory model through the
 * mod proxy.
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
 * Pre-Artificial Bedrock Block class.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class PreArtificialBedrockBlock extends Block implements IHasModel {
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "pre_artificial_bedrock_block";
    
    /**
     * A boxed Float built from the int 4171500 and unboxed to float whenever func_176195_g returns
     * it. The compressed tier uses nine times this value, 4171500 × 9 = 37543500.
     */
    private static final Float STRENGTH = Float.valueOf(4171500);
    /**
     * Returned by getExplosionResistance for every exploder and explosion. The compressed tier
     * uses nine times this value, 18613800 × 9 = 167524200.
     */
    private static final Float BLAST_RESISTANCE = Float.valueOf(18613800);
    
    /**
     * Forge harvest level paired with EFFECTIVE_TOOL. It rises 5, 6, 7, 8 from this block through
     * the highly compressed tier.
     */
    private static final int HARVEST_LEVEL = 5;
    
    public PreArtificialBedrockBlock() {
        super(Material.field_151576_e);
    
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
    
        // Each constructor call appends this instance and a new ItemBlock to these shared static
        // collections.
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }
    
    // Public methods
    
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        // Ignores its arguments, so every placed copy reports the same value.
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
     * Zero here and in getFlammability means fire neither spreads to nor burns this block, from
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
        // Registers metadata 0 with the inventory variant only, which fits a block that has no
        // state variants.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
    
    /**
     * EnumPushReaction.BLOCK stops pistons from moving it, whatever its state.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
