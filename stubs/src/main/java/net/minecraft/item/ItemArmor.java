// Stand-in for Minecraft's ItemArmor: a piece for one armor slot, made of an armor material.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

import java.util.UUID;

/**
 * Sizes armor from its material as the game does, but registers no dispenser behaviour and adds no
 * right-click equipping.
 */
public class ItemArmor extends Item {
    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_e;
    public final int field_77880_c;
    private final ItemArmor.ArmorMaterial field_77878_bZ;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        field_77878_bZ = material;
        field_77881_a = slot;
        field_77880_c = renderIndex;
        field_77879_b = material.func_78044_b(slot);
        field_189415_e = material.func_189416_e();
        func_77656_e(material.func_78046_a(slot));
        field_77777_bU = 1;
        func_77637_a(CreativeTabs.field_78037_j);
    }

    @Override
    public int func_77619_b() {
        return field_77878_bZ.func_78045_a();
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == field_77881_a) {
            // Hashes a UUID from the slot name, where the game takes a fixed UUID for each slot.
            UUID id = UUID.nameUUIDFromBytes(("stand-in armor " + slot).getBytes());
            map.put(SharedMonsterAttributes.field_188791_g.func_111108_a(), new AttributeModifier(id, "Armor modifier", field_77879_b, 0));
            map.put(SharedMonsterAttributes.field_189429_h.func_111108_a(), new AttributeModifier(id, "Armor toughness", field_189415_e, 0));
        }
        return map;
    }

    /**
     * A class, not the game's enum, so LEATHER and CHAINMAIL are absent.
     */
    public static class ArmorMaterial {
        private static final int[] MAX_DAMAGE_ARRAY = new int[] {13, 15, 16, 11};
        public static final ArmorMaterial IRON = new ArmorMaterial("iron", 15, new int[] {2, 5, 6, 2}, 9, SoundEvents.field_187725_r, 0.0F);
        public static final ArmorMaterial GOLD = new ArmorMaterial("gold", 7, new int[] {1, 3, 5, 2}, 25, SoundEvents.field_187722_q, 0.0F);
        public static final ArmorMaterial DIAMOND = new ArmorMaterial("diamond", 33, new int[] {3, 6, 8, 3}, 10, SoundEvents.field_187716_o, 2.0F);

        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;
        private final SoundEvent soundEvent;
        private final float toughness;
        private ItemStack repairMaterial = ItemStack.field_190927_a;

        public ArmorMaterial(String name, int maxDamageFactor, int[] damageReductionAmounts, int enchantability, SoundEvent soundEvent, float toughness) {
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = damageReductionAmounts;
            this.enchantability = enchantability;
            this.soundEvent = soundEvent;
            this.toughness = toughness;
        }

        /** durability: feet, legs, chest, head take 13, 15, 16, 11 times the factor */
        public int func_78046_a(EntityEquipmentSlot slot) {
            return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * maxDamageFactor;
        }

        public int func_78044_b(EntityEquipmentSlot slot) {
            return damageReductionAmountArray[slot.func_188454_b()];
        }

        public int func_78045_a() {
            return enchantability;
        }

        public float func_189416_e() {
            return toughness;
        }

        /**
         * Sets the stack with no checks; Forge throws for vanilla materials or on a second call.
         */
        public ArmorMaterial setRepairItem(ItemStack stack) {
            repairMaterial = stack;
            return this;
        }
    }
}
