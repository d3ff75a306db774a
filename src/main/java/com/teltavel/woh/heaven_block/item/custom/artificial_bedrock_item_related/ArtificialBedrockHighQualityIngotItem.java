/*
 * Defines the "heaven_block:artificial_bedrock_high_quality_ingot" item, which sets its names and
 * tab and adds itself to ModItems.ITEMS in its constructor. Its rarity is EPIC, the same as the
 * plain ingot and higher than the artidock items.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArtificialBedrockHighQualityIngotItem extends Item implements IHasModel {

    private static String REGISTRY_NAME="artificial_bedrock_high_quality_ingot";

    public ArtificialBedrockHighQualityIngotItem()
    {
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        // Fixed for all stacks, so NBT or the stack count never changes it.
        return EnumRarity.EPIC;
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
