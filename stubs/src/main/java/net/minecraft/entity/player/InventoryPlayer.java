// Stand-in for Minecraft's InventoryPlayer: 36 main slots, 4 armor slots, 1 off hand, the selected slot.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    public List<NonNullList<ItemStack>> getAllInventories() {
        return allInventories;
    }

    /** add: into a matching unfinished stack, else the first empty main slot */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        for (ItemStack slot : field_70462_a) {
            // Merges only when neither stack has a tag and the whole stack fits; Minecraft also
            // merges equal tags, fills stacks partially and tries the selected and off-hand slots
            // first.
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && slot.func_77960_j() == stack.func_77960_j()
                    && slot.func_77978_p() == null && stack.func_77978_p() == null && slot.func_190916_E() + stack.func_190916_E() <= slot.func_77976_d()) {
                slot.func_190917_f(stack.func_190916_E());
                stack.func_190920_e(0);
                return true;
            }
        }
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
        }
        return false;
    }

    public void func_174888_l() {
        for (NonNullList<ItemStack> list : allInventories) {
            list.clear();
        }
    }
}
