// Stand-in for Minecraft's ItemPickaxe: a pickaxe that harvests blocks whose harvest tool it is, up to its level.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.state.IBlockState;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(Item.ToolMaterial material) {
        // Empty effective-block set, unlike Minecraft.
        super(1.0F, -2.8F, material, Collections.emptySet());
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        return "pickaxe".equals(state.func_177230_c().getHarvestTool(state))
                && field_77862_b.func_77996_d() >= state.func_177230_c().getHarvestLevel(state);
    }
}
