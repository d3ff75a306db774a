// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names, with their ids and items.
package net.minecraft.init;

import java.util.function.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

/**
 * Curse of binding fits any damageable item in this stub; Minecraft gives it to wearables (armor,
 * elytra, skulls and pumpkins) and not to tools or weapons.
 */
public class Enchantments {
    private static final Predicate<Item> ARMOR = item -> item instanceof ItemArmor;
    private static final Predicate<Item> HELMET = item -> item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.HEAD;
    private static final Predicate<Item> BOOTS = item -> item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.FEET;
    private static final Predicate<Item> SWORD = item -> item instanceof ItemSword;
    private static final Predicate<Item> SWORD_OR_AXE = item -> item instanceof ItemSword || item instanceof ItemAxe;
    private static final Predicate<Item> DIGGER = item -> item instanceof ItemTool;
    private static final Predicate<Item> BOW = item -> item instanceof ItemBow;
    private static final Predicate<Item> DAMAGEABLE = Item::func_77645_m;

    public static final Enchantment field_180310_c = new Enchantment(0, "protect.all", ARMOR);
    public static final Enchantment field_77329_d = new Enchantment(1, "protect.fire", ARMOR);
    public static final Enchantment field_180309_e = new Enchantment(2, "protect.fall", BOOTS);
    public static final Enchantment field_185297_d = new Enchantment(3, "protect.explosion", ARMOR);
    public static final Enchantment field_180308_g = new Enchantment(4, "protect.projectile", ARMOR);
    public static final Enchantment field_185298_f = new Enchantment(5, "oxygen", HELMET);
    public static final Enchantment field_185299_g = new Enchantment(6, "waterWorker", HELMET);
    public static final Enchantment field_92091_k = new Enchantment(7, "thorns", ARMOR);
    public static final Enchantment field_185300_i = new Enchantment(8, "waterWalker", BOOTS);
    public static final Enchantment field_185301_j = new Enchantment(9, "frostWalker", BOOTS);
    public static final Enchantment field_190941_k = new Enchantment(10, "binding_curse", DAMAGEABLE);
    public static final Enchantment field_185302_k = new Enchantment(16, "damage.all", SWORD_OR_AXE);
    public static final Enchantment field_77334_n = new Enchantment(20, "fire", SWORD);
    public static final Enchantment field_185304_p = new Enchantment(21, "lootBonus", SWORD);
    public static final Enchantment field_191530_r = new Enchantment(22, "sweeping", SWORD);
    /**
     * Efficiency fits only ItemTool items here, while Minecraft also lets it go on shears.
     */
    public static final Enchantment field_185305_q = new Enchantment(32, "digging", DIGGER);
    public static final Enchantment field_185307_s = new Enchantment(34, "durability", DAMAGEABLE);
    public static final Enchantment field_185308_t = new Enchantment(35, "lootBonusDigger", DIGGER);
    public static final Enchantment field_185309_u = new Enchantment(48, "arrowDamage", BOW);
    public static final Enchantment field_185312_x = new Enchantment(51, "arrowInfinite", BOW);
    public static final Enchantment field_190940_C = new Enchantment(71, "vanishing_curse", DAMAGEABLE);
}
