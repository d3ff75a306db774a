// Stand-in for Minecraft's ItemSpade: a shovel that harvests blocks whose harvest tool it is, up to its level.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.state.IBlockState;

public class ItemSpade extends ItemTool {
    protected ItemSpade(Item.ToolMaterial material) {
        // Empty effective-block set, unlike Minecraft.
        super(1.5F, -3.0F, material, Collections.emptySet());
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        return "shovel".equals(state.func_177230_c().getHarvestTool(state))
                && field_77862_b.func_77996_d() >= state.func_177230_c().getHarvestLevel(state);
    }
}
