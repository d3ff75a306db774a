// Stand-in for Minecraft's CreativeTabs: a labelled tab with an icon, the vanilla ones the mod names among them.
package net.minecraft.creativetab;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Each tab only builds its icon stack; the constructor drops the label and registers nothing,
 * unlike Minecraft's, which stores the label and the tab.
 */
public abstract class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Blocks.field_150348_b);
        }
    };
    public static final CreativeTabs field_78039_h = new CreativeTabs("food") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151034_e);
        }
    };
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151036_c);
        }
    };
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151048_u);
        }
    };
    public static final CreativeTabs field_78035_l = new CreativeTabs("misc") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151129_at);
        }
    };

    public CreativeTabs(String label) {
    }

    /** getTabIconItem: builds the icon stack */
    public abstract ItemStack func_78016_d();
}
