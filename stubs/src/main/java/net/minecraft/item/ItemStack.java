// Stand-in for Minecraft's ItemStack: item, count, damage (through the item's hooks) and NBT tag.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Keeps item, count, damage and tag as the game does, without Forge capabilities.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(@Nullable Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = Math.max(0, meta);
    }

    public boolean func_190926_b() {
        // The game also counts a stack as empty when its damage is below -32768 or above 65535.
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int count) {
        stackSize = count;
    }

    public void func_190917_f(int amount) {
        stackSize += amount;
    }

    public void func_190918_g(int amount) {
        stackSize -= amount;
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public int func_77960_j() {
        return func_77952_i();
    }

    public int func_77952_i() {
        return func_77973_b().getDamage(this);
    }

    public void func_77964_b(int damage) {
        func_77973_b().setDamage(this, damage);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    public boolean func_77984_f() {
        return !func_190926_b() && func_77973_b().func_77645_m() && !(stackTagCompound != null && stackTagCompound.func_74767_n("Unbreakable"));
    }

    public boolean func_77951_h() {
        return func_77984_f() && func_77973_b().isDamaged(this);
    }

    /** damageItem: Unbreaking may save a point; a creative player takes no wear; a broken stack shrinks */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // Unlike the game, armor gets the same Unbreaking odds as tools: at level 3 a point lands
        // with chance 1/4 here and 0.7 in the game; breaking also plays no animation and records
        // no statistic.
        if (!func_77984_f() || entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            return;
        }
        int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
        int taken = 0;
        for (int i = 0; i < amount; i++) {
            if (unbreaking <= 0 || entity.func_70681_au().nextInt(unbreaking + 1) == 0) {
                taken++;
            }
        }
        if (taken <= 0) {
            return;
        }
        func_77964_b(func_77952_i() + taken);
        if (func_77952_i() > func_77958_k()) {
            func_190918_g(1);
            func_77964_b(0);
        }
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(@Nullable NBTTagCompound tag) {
        stackTagCompound = tag;
    }

    public NBTTagList func_77986_q() {
        return stackTagCompound == null ? new NBTTagList() : stackTagCompound.func_150295_c("ench", 10);
    }

    public boolean func_77948_v() {
        return func_77986_q().func_74745_c() > 0;
    }

    /** addEnchantment: appends an entry to the "ench" list */
    public void func_77966_a(Enchantment enchantment, int level) {
        if (stackTagCompound == null) {
            stackTagCompound = new NBTTagCompound();
        }
        if (!stackTagCompound.func_74764_b("ench")) {
            stackTagCompound.func_74782_a("ench", new NBTTagList());
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        entry.func_74777_a("lvl", (short) level);
        stackTagCompound.func_150295_c("ench", 10).func_74742_a(entry);
    }

    /**
     * Ignores the stack's own AttributeModifiers NBT list, which the game reads before asking the
     * item.
     */
    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        return func_77973_b().getAttributeModifiers(slot, this);
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) {
            copy.stackTagCompound = stackTagCompound.func_74737_b();
        }
        return copy;
    }

    /** getTooltip: the name, the item's lines, the attribute modifier lines, then ItemTooltipEvent */
    public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
        List<String> list = new ArrayList<>();
        list.add(I18n.func_74838_a(func_77977_a() + ".name"));
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, list, flag);
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            for (Map.Entry<String, AttributeModifier> entry : func_111283_C(slot).entries()) {
                double amount = entry.getValue().func_111164_d();
                // Adds the player's base value to every additive main-hand modifier, where the
                // game adds it only to the item's attack damage and attack speed modifiers.
                if (player != null && entry.getValue().func_111169_c() == 0 && slot == EntityEquipmentSlot.MAINHAND
                        && player.func_110140_aT().func_111152_a(entry.getKey()) != null) {
                    amount += player.func_110140_aT().func_111152_a(entry.getKey()).func_111125_b();
                }
                list.add(" " + new DecimalFormat("#.##").format(amount) + " " + I18n.func_74838_a("attribute.name." + entry.getKey()));
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, flag));
        return list;
    }

    public String func_77977_a() {
        return func_77973_b().func_77658_a();
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b() + "@" + itemDamage;
    }
}
