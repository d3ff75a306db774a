package com.teltavel.woh.vanilla_addition.init;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.vanilla_addition.item.MiniFuelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.DiamondPaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.GoldenPaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.IronPaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.StonePaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.WoodenPaxelItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/**
 * Class used to initialize {@link Item Items}.
 * <p>
 * It also has a {@link List List&lt;Item&gt;} instance to keep track of all the items registered for the Vanilla Addition mod.
 */
public class VanillaAdditionItems
{
    /** {@link List List&lt;Item&gt;} to keep track of all the {@link Item}s registered by the Vanilla Addition mod. */
    public static final List<Item> ITEMS = new ArrayList<>();

    /**
     * Each item constructor adds itself to ITEMS, so these fields must be initialized after ITEMS,
     * which is declared above them. Creating any item before ITEMS exists would fail when it tries
     * to add itself.
     */
    public static final Item MINI_COAL = new MiniFuelItem();

    //PAXELS

    /** The Wooden PAXEL Item. */
    public static final Item WOODEN_PAXEL = new WoodenPaxelItem(ModItems.DUMMY_TOOL);

    /** The Stone PAXEL Item. */
    public static final Item STONE_PAXEL = new StonePaxelItem(ModItems.DUMMY_TOOL);

    /** The Golden PAXEL Item. */
    public static final Item GOLDEN_PAXEL = new GoldenPaxelItem(ModItems.DUMMY_TOOL);

    /** The Iron PAXEL Item. */
    public static final Item IRON_PAXEL = new IronPaxelItem(ModItems.DUMMY_TOOL);

    /** The Diamond PAXEL Item. */
    public static final Item DIAMOND_PAXEL = new DiamondPaxelItem(ModItems.DUMMY_TOOL);

}
