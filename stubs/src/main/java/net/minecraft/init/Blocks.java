// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, each registered with its item.
package net.minecraft.init;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    /** Hardness of a block that cannot be broken. */
    private static final float UNBREAKABLE = -1.0F;
    /** Resistance left as the hardness gives it (five times the hardness, in stored units). */
    private static final float FROM_HARDNESS = -1.0F;

    // air, stone, grass, dirt, cobblestone, planks, bedrock, sand, gravel, gold ore, iron ore, coal ore, log, log2,
    // glass, lapis ore, lapis block, sandstone, golden rail, detector rail, web, wool, gold block, iron block,
    // double stone slab, stone slab, bookshelf, mossy cobblestone, obsidian, mob spawner, chest, diamond ore,
    // diamond block, farmland, ladder, rail, stone pressure plate, wooden pressure plate, redstone ore,
    // lit redstone ore, stone button, snow layer, ice, snow, clay, pumpkin, netherrack, soul sand, glowstone,
    // lit pumpkin, melon block, mycelium, end portal frame, end stone, dragon egg, ender chest, emerald block,
    // wooden button, quartz block, activator rail, packed ice, barrier, red sandstone, grass path,
    // nether wart block, bone block, concrete powder
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a), 0.0F, FROM_HARDNESS, null, 0);
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e), 1.5F, 10.0F, "pickaxe", 0);
    // grass, mycelium, clay and nether wart block: the ground material stands in for grass and clay
    public static final Block field_150349_c = register("grass", new Block(Material.field_151578_c), 0.6F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150346_d = register("dirt", new Block(Material.field_151578_c), 0.5F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e), 2.0F, 10.0F, "pickaxe", 0);
    public static final Block field_150344_f = register("planks", new Block(Material.field_151575_d), 2.0F, 5.0F, "axe", 0);
    public static final Block field_150357_h = register("bedrock", new Block(Material.field_151576_e), UNBREAKABLE, 6000000.0F, null, 0);
    public static final Block field_150354_m = register("sand", new Block(Material.field_151595_p), 0.5F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150351_n = register("gravel", new Block(Material.field_151595_p), 0.6F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150352_o = register("gold_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 2);
    public static final Block field_150366_p = register("iron_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 1);
    public static final Block field_150365_q = register("coal_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 0);
    public static final Block field_150364_r = register("log", new Block(Material.field_151575_d), 2.0F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150363_s = register("log2", new Block(Material.field_151575_d), 2.0F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150359_w = register("glass", new Block(Material.field_151592_s), 0.3F, FROM_HARDNESS, null, 0);
    public static final Block field_150369_x = register("lapis_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 1);
    public static final Block field_150368_y = register("lapis_block", new Block(Material.field_151573_f), 3.0F, 5.0F, "pickaxe", 1);
    public static final Block field_150322_A = register("sandstone", new Block(Material.field_151576_e), 0.8F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150318_D = register("golden_rail", new Block(Material.field_151594_q), 0.7F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150319_E = register("detector_rail", new Block(Material.field_151594_q), 0.7F, FROM_HARDNESS, "pickaxe", 0);
    // web: the cloth material stands in for the web one
    public static final Block field_150321_G = register("web", new Block(Material.field_151580_n), 4.0F, FROM_HARDNESS, null, 0);
    public static final Block field_150325_L = register("wool", new Block(Material.field_151580_n), 0.8F, FROM_HARDNESS, null, 0);
    public static final Block field_150340_R = register("gold_block", new Block(Material.field_151573_f), 3.0F, 10.0F, "pickaxe", 2);
    public static final Block field_150339_S = register("iron_block", new Block(Material.field_151573_f), 5.0F, 10.0F, "pickaxe", 1);
    public static final Block field_150334_T = register("double_stone_slab", new Block(Material.field_151576_e), 2.0F, 10.0F, "pickaxe", 0);
    public static final Block field_150333_U = register("stone_slab", new Block(Material.field_151576_e), 2.0F, 10.0F, "pickaxe", 0);
    public static final Block field_150342_X = register("bookshelf", new Block(Material.field_151575_d), 1.5F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150341_Y = register("mossy_cobblestone", new Block(Material.field_151576_e), 2.0F, 10.0F, "pickaxe", 0);
    public static final Block field_150343_Z = register("obsidian", new Block(Material.field_151576_e), 50.0F, 2000.0F, "pickaxe", 3);
    public static final Block field_150474_ac = register("mob_spawner", new Block(Material.field_151576_e), 5.0F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150486_ae = register("chest", new Block(Material.field_151575_d), 2.5F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150482_ag = register("diamond_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 2);
    public static final Block field_150484_ah = register("diamond_block", new Block(Material.field_151573_f), 5.0F, 10.0F, "pickaxe", 2);
    public static final Block field_150458_ak = register("farmland", new Block(Material.field_151578_c), 0.6F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150468_ap = register("ladder", new Block(Material.field_151594_q), 0.4F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150448_aq = register("rail", new Block(Material.field_151594_q), 0.7F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150456_au = register("stone_pressure_plate", new Block(Material.field_151576_e), 0.5F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150452_aw = register("wooden_pressure_plate", new Block(Material.field_151575_d), 0.5F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150450_ax = register("redstone_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 2);
    public static final Block field_150439_ay = register("lit_redstone_ore", new Block(Material.field_151576_e), 3.0F, 5.0F, "pickaxe", 2);
    public static final Block field_150430_aB = register("stone_button", new Block(Material.field_151594_q), 0.5F, FROM_HARDNESS, "pickaxe", 0);
    // snow layer and snow: the ground material stands in for the two snow ones
    public static final Block field_150431_aC = register("snow_layer", new Block(Material.field_151578_c), 0.1F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150432_aD = register("ice", new Block(Material.field_151588_w), 0.5F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150433_aE = register("snow", new Block(Material.field_151578_c), 0.2F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150435_aG = register("clay", new Block(Material.field_151578_c), 0.6F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150423_aK = register("pumpkin", new Block(Material.field_151572_C), 1.0F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150424_aL = register("netherrack", new Block(Material.field_151576_e), 0.4F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150425_aM = register("soul_sand", new Block(Material.field_151595_p), 0.5F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150426_aN = register("glowstone", new Block(Material.field_151592_s), 0.3F, FROM_HARDNESS, null, 0);
    public static final Block field_150428_aP = register("lit_pumpkin", new Block(Material.field_151572_C), 1.0F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150440_ba = register("melon_block", new Block(Material.field_151572_C), 1.0F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150391_bh = register("mycelium", new Block(Material.field_151578_c), 0.6F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_150378_br = register("end_portal_frame", new Block(Material.field_151576_e), UNBREAKABLE, 6000000.0F, null, 0);
    public static final Block field_150377_bs = register("end_stone", new Block(Material.field_151576_e), 3.0F, 15.0F, "pickaxe", 0);
    // dragon egg: the circuits material stands in (no tool needed, broken by pistons)
    public static final Block field_150380_bt = register("dragon_egg", new Block(Material.field_151594_q), 3.0F, 15.0F, null, 0);
    public static final Block field_150477_bB = register("ender_chest", new Block(Material.field_151576_e), 22.5F, 1000.0F, "pickaxe", 0);
    public static final Block field_150475_bE = register("emerald_block", new Block(Material.field_151573_f), 5.0F, 10.0F, "pickaxe", 2);
    public static final Block field_150471_bO = register("wooden_button", new Block(Material.field_151594_q), 0.5F, FROM_HARDNESS, "axe", 0);
    public static final Block field_150371_ca = register("quartz_block", new Block(Material.field_151576_e), 0.8F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_150408_cc = register("activator_rail", new Block(Material.field_151594_q), 0.7F, FROM_HARDNESS, "pickaxe", 0);
    // packed ice: the ice material stands in for the packed ice one
    public static final Block field_150403_cj = register("packed_ice", new Block(Material.field_151588_w), 0.5F, FROM_HARDNESS, "pickaxe", 0);
    // barrier: the rock material stands in for the barrier one
    public static final Block field_180401_cv = register("barrier", new Block(Material.field_151576_e), UNBREAKABLE, 6000001.0F, null, 0);
    public static final Block field_180395_cM = register("red_sandstone", new Block(Material.field_151576_e), 0.8F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_185774_da = register("grass_path", new Block(Material.field_151578_c), 0.65F, FROM_HARDNESS, "shovel", 0);
    public static final Block field_189878_dg = register("nether_wart_block", new Block(Material.field_151578_c), 1.0F, FROM_HARDNESS, null, 0);
    public static final Block field_189880_di = register("bone_block", new Block(Material.field_151576_e), 2.0F, FROM_HARDNESS, "pickaxe", 0);
    public static final Block field_192444_dS = register("concrete_powder", new Block(Material.field_151595_p), 0.5F, FROM_HARDNESS, "shovel", 0);

    /**
     * Names the block minecraft:name, sets its hardness (UNBREAKABLE for none), its resistance as Minecraft's code
     * passes it (a third of the stored figure; FROM_HARDNESS to keep five times the hardness) and the tool it needs
     * (null for none), then registers it and, except air, its item under the same name.
     */
    private static Block register(String name, Block block, float hardness, float resistance, String tool, int level) {
        block.setRegistryName("minecraft", name);
        block.func_149663_c(name);
        if (hardness == UNBREAKABLE) {
            block.func_149722_s();
        } else {
            block.func_149711_c(hardness);
        }
        if (resistance != FROM_HARDNESS) {
            block.func_149752_b(resistance);
        }
        if (tool != null) {
            block.setHarvestLevel(tool, level);
        }
        ForgeRegistries.BLOCKS.register(block);
        // Minecraft registers no item at all for some of these, such as double_stone_slab and
        // lit_redstone_ore; here every block but air gets one.
        if (!"air".equals(name)) {
            // The item registry starts with air, as in Minecraft: have Items register it before any block item.
            Objects.requireNonNull(Items.field_190931_a);
            // Every block item here is a plain ItemBlock. Minecraft gives wool, logs, slabs and
            // others their own item classes that carry subtypes.
            ItemBlock item = new ItemBlock(block);
            item.setRegistryName(block.getRegistryName());
            ForgeRegistries.ITEMS.register(item);
        }
        return block;
    }
}
