/*
 * Defines a pickaxe-mined block that returns 45 from func_176195_g and has explosion resistance 54
 * and harvest level 2. It does not burn, and pistons can move it. Its constructor records the
 * block and a matching ItemBlock in the shared ModBlocks and ModItems lists. modelRegister binds
 * the item's inventory model via the sided proxy once registration has run.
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
public class CompressedGoldBlock
        extends Block
        implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "compressed_gold_block";
    private static final Float STRENGTH = 45.0f;
    /**
     * Resistance exceeds STRENGTH by a factor of 1.2: 45 × 1.2 = 54.
     */
    private static final Float BLAST_RESISTANCE = 54.0f;
    /**
     * Harvesting needs a pickaxe of level 2 or higher.
     */
    private static final int HARVEST_LEVEL = 2;

    /**
     * Adding to ModBlocks.BLOCKS and ModItems.ITEMS here means each new instance produces another
     * entry in both lists.
     */
    public CompressedGoldBlock() {
        super(Material.field_151573_f);
        this.setRegistryName(HeavenBlockMod.MOD_ID, REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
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
        // A fire spread speed of 0, together with flammability 0, keeps fire off this block.
        return 0;
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public void modelRegister() {
        // Calls through the injected sided proxy, mapping metadata 0 to the inventory variant.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // NORMAL allows pistons to push the block.
        return EnumPushReaction.NORMAL;
    }
}
