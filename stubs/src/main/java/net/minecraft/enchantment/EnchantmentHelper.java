// Stand-in for Minecraft's EnchantmentHelper: reads and writes the "ench" list of an item stack's tag.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** getEnchantmentLevel: the highest level the stack holds of the enchantment, 0 for none */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        int id = Enchantment.func_185258_b(enchantment);
        NBTTagList list = stack.func_77986_q();
        int level = 0;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74765_d("id") == id) {
                // Takes the highest of duplicate entries; Minecraft returns the first matching
                // entry.
                level = Math.max(level, entry.func_74765_d("lvl"));
            }
        }
        return level;
    }

    /** getEnchantments: a new map, in the order of the stack's list; unknown ids are skipped */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        // Enchanted books read this list too here; Minecraft reads their stored list instead.
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.func_185262_c(entry.func_74765_d("id"));
            if (enchantment != null) {
                map.put(enchantment, (int) entry.func_74765_d("lvl"));
            }
        }
        return map;
    }

    /** setEnchantments: the stack's list becomes the map's entries of level above 0; an empty list is removed */
    public static void func_82782_a(Map<Enchantment, Integer> map, ItemStack stack) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> entry : map.entrySet()) {
            Enchantment enchantment = entry.getKey();
            Integer level = entry.getValue();
            if (enchantment != null && level != null && level > 0) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
                tag.func_74777_a("lvl", (short) level.intValue());
                list.func_74742_a(tag);
            }
        }
        NBTTagCompound stackTag = stack.func_77978_p();
        if (list.func_74745_c() == 0) {
            if (stackTag != null) {
                stackTag.func_82580_o("ench");
            }
            return;
        }
        if (stackTag == null) {
            stackTag = new NBTTagCompound();
            stack.func_77982_d(stackTag);
        }
        stackTag.func_74782_a("ench", list);
    }

    /** getSweepingDamageRatio: from the Sweeping Edge level of the main hand, 1 - 1 / (level + 1), or 0 */
    public static float func_191527_a(EntityLivingBase entity) {
        int level = func_77506_a(Enchantments.field_191530_r, entity.func_184614_ca());
        return level > 0 ? 1.0F - 1.0F / (float) (level + 1) : 0.0F;
    }
}
