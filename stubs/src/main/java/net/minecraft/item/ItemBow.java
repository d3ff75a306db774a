// Stand-in for Minecraft's ItemBow: a damageable, single-stack combat item (no shooting in the stand-in).
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

public class ItemBow extends Item {
    public ItemBow() {
        field_77777_bU = 1;
        func_77656_e(384);
        func_77637_a(CreativeTabs.field_78037_j);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public int func_77619_b() {
        return 1;
    }
}
