/*
 * Defines one bow item with a fixed rarity and enchantability. The constructor sets its names,
 * stack setting and creative tab, then adds the item to ModItems.ITEMS. RegistryRegister later
 * registers everything in that list, and, because this bow implements IHasModel, asks it to bind
 * its inventory model through the proxy.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon.ranged;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;

/**
 * Bow of the metalized skeletal tier.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalBowItem extends ItemBow implements IHasModel {
    private static final String REGISTRY_NAME = "metalized_skeletal_bow";
    private static final int ENCHANTABILITY = 25;
    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;

    public MetalizedSkeletalBowItem() {
        // The registry name and the func_77655_b argument share REGISTRY_NAME, so the item's key
        // and the model location the client proxy builds from the registry name use the same
        // string.
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Registration happens only through this list: an instance built without this line would
        // never reach the Forge item registry or get a model.
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    @Override
    public int func_77619_b() {
        return ENCHANTABILITY;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
