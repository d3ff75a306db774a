/*
 * Defines a pickaxe-mined block with extreme durability values. func_176195_g returns 9.223372E18,
 * explosion resistance is ten times that, and the harvest level is 9. Fire cannot burn it and its
 * push reaction is BLOCK. Construction adds the block and its ItemBlock to the shared ModBlocks
 * and ModItems lists, and modelRegister later binds the inventory model through the sided proxy.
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
public class ArtificialBedrockBlock
        extends Block
        implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "artificial_bedrock_block";
    /**
     * BLAST_RESISTANCE is exactly ten times this value: 9.223372E18 × 10 = 9.223372E19.
     */
    private static final Float STRENGTH = 9.223372E18F;
    private static final Float BLAST_RESISTANCE = 9.223372E19F;
    /**
     * Forge only treats a pickaxe of harvest level 9 or higher as the right tool for this block.
     */
    private static final int HARVEST_LEVEL = 9;

    /**
     * Each construction appends to the shared ModBlocks.BLOCKS and ModItems.ITEMS lists, so a
     * second instance would add duplicate entries.
     */
    public ArtificialBedrockBlock() {
        super(Material.field_151576_e);
        this.setRegistryName(HeavenBlockMod.MOD_ID, REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
        ModBlocks.BLOCKS.add(this);
        // The ItemBlock gets REGISTRY_NAME alone, without the explicit MOD_ID given to the block.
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
        // Returning 0 here and from getFlammability keeps fire from spreading to or consuming the
        // block.
        return 0;
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public void modelRegister() {
        // Depends on the proxy Forge injected into HeavenBlockMod; maps metadata 0 of this block's
        // item to the inventory variant.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // BLOCK stops pistons from moving it, unlike the NORMAL reaction of the compressed blocks.
        return EnumPushReaction.BLOCK;
    }
}
