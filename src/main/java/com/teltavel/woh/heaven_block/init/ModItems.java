/*
 * Builds every item the mod adds, along with four tool materials and a set of 50 vanilla blocks,
 * as static constants created together the first time ModItems is touched. Java runs the
 * initializers top to bottom: first the ITEMS list, then PAXEL_EFFECTIVE, then the materials,
 * which EnumHelper adds to Forge's Item.ToolMaterial enum at runtime, and then the items. Swords,
 * axes, pickaxes, shovels, hoes and paxels each receive the material of their family. Armor comes
 * from per-slot nested classes of each armor type, and every other item comes from a no-argument
 * constructor.
 */
package com.teltavel.woh.heaven_block.init;

import com.google.common.collect.Sets;
import com.teltavel.woh.heaven_block.item.combat.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.MetalizedSkeletalArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.WitherizedDiamondArmorItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.CombatCaneItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.MetalizedSkeletalSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.WitherizedDiamondSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.MetalizedSkeletalBowItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.WitherizedDiamondBowItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockBitItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockChunkItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockDustItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockNuggetItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtificialBedrockHighQualityIngotItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtificialBedrockIngotItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.ArmorGiftItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.ArmorTrophyItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.DiavoloSoulCoreItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.SwordTrophyItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.ToolBossSoulCoreItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.AdvancementIconItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.DeathStarItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.FullSetOfDiamondItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.HebiumIngotItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.MetalizedSkeletalIngotItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.SupremeStickItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.WitherizedDiamondIngotItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.BloodDropletItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.FlawlessAjaItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaEnchantedGoldenItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGildedItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGoldenItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaItem;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.ring_related.RingPowerSourceItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumAxeItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumHoeItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumPaxelItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumPickaxeItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumShovelItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalAxeItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalHoeItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalPaxelItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalPickaxeItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalShovelItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondAxeItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondHoeItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondPaxelItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondPickaxeItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondShovelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

/**
 * The class has no methods; it only builds and holds public static objects that other code reaches
 * as ModItems.NAME.
 */
@SuppressWarnings({"ArraysAsListWithZeroOrOneArgument", "WeakerAccess"})
public class ModItems {
    // ITEMS is declared before any item, so it is already a non-null list while the item
    // constructors below run, because static initializers run in written order. Moving it lower
    // would leave it null during those constructors. No line in this class adds to it.
    public static final List<Item> ITEMS = new ArrayList<>();

    /*Pickaxe, axe and shovel blocks combined*/
    public static final Set<Block> PAXEL_EFFECTIVE = Sets.newHashSet(
            Blocks.field_150408_cc,
            Blocks.field_150365_q,
            Blocks.field_150347_e,
            Blocks.field_150319_E,
            Blocks.field_150484_ah,
            Blocks.field_150482_ag,
            Blocks.field_150334_T,
            Blocks.field_150318_D,
            Blocks.field_150340_R,
            Blocks.field_150352_o,
            Blocks.field_150432_aD,
            Blocks.field_150339_S,
            Blocks.field_150366_p,
            Blocks.field_150368_y,
            Blocks.field_150369_x,
            Blocks.field_150439_ay,
            Blocks.field_150341_Y,
            Blocks.field_150424_aL,
            Blocks.field_150403_cj,
            Blocks.field_150448_aq,
            Blocks.field_150450_ax,
            Blocks.field_150322_A,
            Blocks.field_180395_cM,
            Blocks.field_150348_b,
            Blocks.field_150333_U,
            Blocks.field_150430_aB,
            Blocks.field_150456_au,

            Blocks.field_150344_f,
            Blocks.field_150342_X,
            Blocks.field_150364_r,
            Blocks.field_150363_s,
            Blocks.field_150486_ae,
            Blocks.field_150423_aK,
            Blocks.field_150428_aP,
            Blocks.field_150440_ba,
            Blocks.field_150468_ap,
            Blocks.field_150471_bO,
            Blocks.field_150452_aw,

            Blocks.field_150435_aG,
            Blocks.field_150346_d,
            Blocks.field_150458_ak,
            Blocks.field_150349_c,
            Blocks.field_150351_n,
            Blocks.field_150391_bh,
            Blocks.field_150354_m,
            Blocks.field_150433_aE,
            Blocks.field_150431_aC,
            Blocks.field_150425_aM,
            Blocks.field_185774_da,
            Blocks.field_192444_dS
    );
    // PAXEL_EFFECTIVE above is a mutable HashSet made by Guava's Sets.newHashSet. Listing a block
    // twice would keep one entry, the blank-line groups leave no order behind, and final fixes
    // only the reference, not the contents. The addToolMaterial arguments are name, harvest level,
    // max uses, efficiency, damage bonus and enchantability. This material has level 0, 0 uses,
    // efficiency 1.0, no damage and enchantability 1.
    public static final Item.ToolMaterial DUMMY_TOOL = EnumHelper.addToolMaterial("dummy_tool", 0, 0, 1.0F, 0, 1);
    // Level 3, 2048 uses, efficiency 12.0, damage 11 and enchantability 25. The six metalized
    // skeletal tools share this one object, so editing it changes them all. The int damage values
    // here and below widen to the float parameter.
    public static final Item.ToolMaterial METALIZED_SKELETAL_TOOL = EnumHelper.addToolMaterial("metalized_skeletal_tool", 3, 2048, 12.0F, 11, 25);
    // Level 4 with 4096 uses, twice the metalized count, efficiency 21.0, damage 31 and
    // enchantability 32.
    public static final Item.ToolMaterial WITHERIZED_DIAMOND_TOOL = EnumHelper.addToolMaterial("witherized_diamond_tool", 4, 4096, 21.0F, 31, 32);
    // Each numeric stat is set to a limit: harvest level and enchantability 127, Integer.MAX_VALUE
    // uses, and infinite efficiency and damage. Float addition keeps infinity for any finite
    // operand, so a base damage of 4.0F plus this bonus is still infinity.
    public static final Item.ToolMaterial HEBIUM_TOOL = EnumHelper.addToolMaterial("hebium_tool", 127, Integer.MAX_VALUE, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 127);

    // Items are built in the order written. A constructor that reads another ModItems field
    // declared further down sees null there, so any field another item depends on has to stay
    // above it.
    public static final Item RING_POWER_SOURCE = new RingPowerSourceItem();
    public static final Item OBA_HEBIUM_RING = new ObaHebiumRingItem();

    // All six hebium tools take HEBIUM_TOOL, which must stay above them; a material read through
    // ModItems before its own line has run is still null.
    public static final Item HEBIUM_SWORD = new HebiumSwordItem(HEBIUM_TOOL);
    public static final Item HEBIUM_AXE = new HebiumAxeItem(HEBIUM_TOOL);
    public static final Item HEBIUM_PICKAXE = new HebiumPickaxeItem(HEBIUM_TOOL);
    public static final Item HEBIUM_SHOVEL = new HebiumShovelItem(HEBIUM_TOOL);
    public static final Item HEBIUM_HOE = new HebiumHoeItem(HEBIUM_TOOL);
    // The paxel is handed only the material, like the single-purpose tools; the block set is not a
    // constructor argument.
    public static final Item HEBIUM_PAXEL = new HebiumPaxelItem(HEBIUM_TOOL);

    // Armor pieces come from per-slot nested classes of HebiumArmorItem and take no argument here,
    // so their stats are set in that class rather than by the tool materials above.
    public static final Item HEBIUM_HELMET = new HebiumArmorItem.Helmet();
    public static final Item HEBIUM_CHESTPLATE = new HebiumArmorItem.Chestplate();
    public static final Item HEBIUM_LEGGINGS = new HebiumArmorItem.Leggings();
    public static final Item HEBIUM_BOOTS = new HebiumArmorItem.Boots();

    // The witherized diamond tools all share WITHERIZED_DIAMOND_TOOL, and with it the 4096 uses
    // and damage bonus of 31.
    public static final Item WITHERIZED_DIAMOND_SWORD = new WitherizedDiamondSwordItem(WITHERIZED_DIAMOND_TOOL);
    public static final Item WITHERIZED_DIAMOND_AXE = new WitherizedDiamondAxeItem(WITHERIZED_DIAMOND_TOOL);
    public static final Item WITHERIZED_DIAMOND_PICKAXE = new WitherizedDiamondPickaxeItem(WITHERIZED_DIAMOND_TOOL);
    public static final Item WITHERIZED_DIAMOND_SHOVEL = new WitherizedDiamondShovelItem(WITHERIZED_DIAMOND_TOOL);
    public static final Item WITHERIZED_DIAMOND_HOE = new WitherizedDiamondHoeItem(WITHERIZED_DIAMOND_TOOL);
    public static final Item WITHERIZED_DIAMOND_PAXEL = new WitherizedDiamondPaxelItem(WITHERIZED_DIAMOND_TOOL);

    public static final Item WITHERIZED_DIAMOND_HELMET = new WitherizedDiamondArmorItem.Helmet();
    public static final Item WITHERIZED_DIAMOND_CHESTPLATE = new WitherizedDiamondArmorItem.Chestplate();
    public static final Item WITHERIZED_DIAMOND_LEGGINGS = new WitherizedDiamondArmorItem.Leggings();
    public static final Item WITHERIZED_DIAMOND_BOOTS = new WitherizedDiamondArmorItem.Boots();

    // The bow is given no tool material here, unlike the sword and tools above it.
    public static final Item WITHERIZED_DIAMOND_BOW = new WitherizedDiamondBowItem();

    // These six use METALIZED_SKELETAL_TOOL, which is declared before the other two materials even
    // though its items come last of the three families.
    public static final Item METALIZED_SKELETAL_SWORD = new MetalizedSkeletalSwordItem(METALIZED_SKELETAL_TOOL);
    public static final Item METALIZED_SKELETAL_AXE = new MetalizedSkeletalAxeItem(METALIZED_SKELETAL_TOOL);
    public static final Item METALIZED_SKELETAL_PICKAXE = new MetalizedSkeletalPickaxeItem(METALIZED_SKELETAL_TOOL);
    public static final Item METALIZED_SKELETAL_SHOVEL = new MetalizedSkeletalShovelItem(METALIZED_SKELETAL_TOOL);
    public static final Item METALIZED_SKELETAL_HOE = new MetalizedSkeletalHoeItem(METALIZED_SKELETAL_TOOL);
    public static final Item METALIZED_SKELETAL_PAXEL = new MetalizedSkeletalPaxelItem(METALIZED_SKELETAL_TOOL);

    public static final Item METALIZED_SKELETAL_HELMET = new MetalizedSkeletalArmorItem.Helmet();
    public static final Item METALIZED_SKELETAL_CHESTPLATE = new MetalizedSkeletalArmorItem.Chestplate();
    public static final Item METALIZED_SKELETAL_LEGGINGS = new MetalizedSkeletalArmorItem.Leggings();
    public static final Item METALIZED_SKELETAL_BOOTS = new MetalizedSkeletalArmorItem.Boots();

    public static final Item METALIZED_SKELETAL_BOW = new MetalizedSkeletalBowItem();

    // The cane is built without a tool material argument, unlike the swords.
    public static final Item COMBAT_CANE = new CombatCaneItem();

    public static final Item STONE_MASK_WITH_REDSTONE_OF_AJA = new StoneMaskWithRedstoneOfAjaItem();
    public static final Item STONE_MASK = new StoneMaskItem();
    public static final Item FLAWLESS_AJA = new FlawlessAjaItem();
    public static final Item BLOOD_DROPLET = new BloodDropletItem();

    // The six artificial bedrock items are constructed in the order written, from bit through the
    // high-quality ingot.
    public static final Item ARTIDOCK_BIT = new ArtidockBitItem();
    public static final Item ARTIDOCK_DUST = new ArtidockDustItem();
    public static final Item ARTIDOCK_CHUNK = new ArtidockChunkItem();
    public static final Item ARTIDOCK_NUGGET = new ArtidockNuggetItem();
    public static final Item ARTIFICIAL_BEDROCK_INGOT = new ArtificialBedrockIngotItem();
    public static final Item ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = new ArtificialBedrockHighQualityIngotItem();

    public static final Item SUPREME_STICK = new SupremeStickItem();
    public static final Item HEBIUM_INGOT = new HebiumIngotItem();
    public static final Item WITHERIZED_DIAMOND_INGOT = new WitherizedDiamondIngotItem();
    public static final Item METALIZED_SKELETAL_INGOT = new MetalizedSkeletalIngotItem();

    public static final Item FULL_SET_OF_DIAMOND = new FullSetOfDiamondItem();
    public static final Item DEATH_STAR = new DeathStarItem();

    public static final Item SWORD_TROPHY = new SwordTrophyItem();
    public static final Item ARMOR_TROPHY = new ArmorTrophyItem();
    public static final Item ARMOR_GIFT = new ArmorGiftItem();
    public static final Item TOOL_BOSS_SOUL_CORE = new ToolBossSoulCoreItem();
    public static final Item DIAVOLO_SOUL_CORE = new DiavoloSoulCoreItem();

    /*Rokakaka*/
    public static final Item ROKAKAKA = new RokakakaItem();
    // These three Rokakaka variants, like the base one above, are each built with no arguments.
    public static final Item ROKAKAKA_GILDED = new RokakakaGildedItem();
    public static final Item ROKAKAKA_GOLDEN = new RokakakaGoldenItem();
    public static final Item ROKAKAKA_ENCHANTED_GOLDEN = new RokakakaEnchantedGoldenItem();

    /*Creative masks*/
    public static final Item CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA = new CreativeStoneMaskWithRedstoneOfAjaItem();
    // ADVANCEMENT_ICON, the field after this one, is the item ModTabs shows on its creative tab.
    // Reading it from there initialises this whole class if nothing has done so yet.
    public static final Item CREATIVE_STONE_MASK = new CreativeStoneMaskItem();

    /*Special*/
    public static final Item ADVANCEMENT_ICON = new AdvancementIconItem();
}
