// Stand-in for Minecraft's BlockStateContainer: a block with its one base state.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Holds one property-less state, where Minecraft's builds one per combination of property values.
 */
public class BlockStateContainer {
    private final IBlockState baseState;

    public BlockStateContainer(Block block) {
        baseState = new IBlockState() {
            @Override
            public Block func_177230_c() {
                return block;
            }

            @Override
            public Material func_185904_a() {
                return block.func_149688_o(this);
            }

            @Override
            public float func_185887_b(World world, BlockPos pos) {
                return block.func_176195_g(this, world, pos);
            }

            @Override
            public String toString() {
                return String.valueOf(block.getRegistryName());
            }
        };
    }

    public IBlockState func_177621_b() {
        return baseState;
    }
}
