// Stand-in for Minecraft's Items: the vanilla items the mod names, air first, each registered under minecraft:.
package net.minecraft.init;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    // Air comes first: an empty ItemStack answers with it.
    public static final Item field_190931_a = register("air", new Item());

    // iron shovel, iron pickaxe, iron axe, apple, bow, coal, diamond, iron ingot, gold ingot, iron sword,
    // wooden shovel, wooden pickaxe, wooden axe, stone shovel, stone pickaxe, stone axe, diamond sword,
    // diamond shovel, diamond pickaxe, stick, diamond axe, golden shovel, golden pickaxe, golden axe, string,
    // iron helmet, iron chestplate, iron leggings, iron boots, diamond helmet, diamond chestplate,
    // diamond leggings, diamond boots, golden apple, water bucket, lava bucket, saddle, redstone, snowball,
    // leather, clay ball, paper, glowstone dust, rotten flesh, ender pearl, blaze rod, ghast tear, gold nugget,
    // nether wart, glass bottle, carrot, skull, nether star, quartz, iron horse armor, golden horse armor,
    // diamond horse armor, name tag, totem of undying, shulker shell, iron nugget
    public static final Item field_151037_a = register("iron_shovel", new ItemSpade(Item.ToolMaterial.IRON) { });
    public static final Item field_151035_b = register("iron_pickaxe", new ItemPickaxe(Item.ToolMaterial.IRON) { });
    public static final Item field_151036_c = register("iron_axe", new ItemAxe(Item.ToolMaterial.IRON, 9.0F, -3.1F) { });
    public static final Item field_151034_e = register("apple", new ItemFood(4, 0.3F, false));
    public static final Item field_151031_f = register("bow", new ItemBow());
    public static final Item field_151044_h = register("coal", new Item().func_77627_a(true));
    public static final Item field_151045_i = register("diamond", new Item());
    public static final Item field_151042_j = register("iron_ingot", new Item());
    public static final Item field_151043_k = register("gold_ingot", new Item());
    public static final Item field_151040_l = register("iron_sword", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151038_n = register("wooden_shovel", new ItemSpade(Item.ToolMaterial.WOOD) { });
    public static final Item field_151039_o = register("wooden_pickaxe", new ItemPickaxe(Item.ToolMaterial.WOOD) { });
    public static final Item field_151053_p = register("wooden_axe", new ItemAxe(Item.ToolMaterial.WOOD, 6.0F, -3.2F) { });
    public static final Item field_151051_r = register("stone_shovel", new ItemSpade(Item.ToolMaterial.STONE) { });
    public static final Item field_151050_s = register("stone_pickaxe", new ItemPickaxe(Item.ToolMaterial.STONE) { });
    public static final Item field_151049_t = register("stone_axe", new ItemAxe(Item.ToolMaterial.STONE, 9.0F, -3.2F) { });
    public static final Item field_151048_u = register("diamond_sword", new ItemSword(Item.ToolMaterial.DIAMOND));
    public static final Item field_151047_v = register("diamond_shovel", new ItemSpade(Item.ToolMaterial.DIAMOND) { });
    public static final Item field_151046_w = register("diamond_pickaxe", new ItemPickaxe(Item.ToolMaterial.DIAMOND) { });
    public static final Item field_151055_y = register("stick", new Item());
    public static final Item field_151056_x = register("diamond_axe", new ItemAxe(Item.ToolMaterial.DIAMOND, 9.0F, -3.0F) { });
    public static final Item field_151011_C = register("golden_shovel", new ItemSpade(Item.ToolMaterial.GOLD) { });
    public static final Item field_151005_D = register("golden_pickaxe", new ItemPickaxe(Item.ToolMaterial.GOLD) { });
    public static final Item field_151006_E = register("golden_axe", new ItemAxe(Item.ToolMaterial.GOLD, 6.0F, -3.0F) { });
    public static final Item field_151007_F = register("string", new Item());
    public static final Item field_151028_Y = register("iron_helmet", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.HEAD));
    public static final Item field_151030_Z = register("iron_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.CHEST));
    public static final Item field_151165_aa = register("iron_leggings", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.LEGS));
    public static final Item field_151167_ab = register("iron_boots", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.FEET));
    public static final Item field_151161_ac = register("diamond_helmet", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.HEAD));
    public static final Item field_151163_ad = register("diamond_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.CHEST));
    public static final Item field_151173_ae = register("diamond_leggings", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.LEGS));
    public static final Item field_151175_af = register("diamond_boots", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.FEET));
    /**
     * The golden apple here is only an always-edible food that gives no effect, while Minecraft's
     * grants Regeneration and Absorption when eaten.
     */
    public static final Item field_151153_ao = register("golden_apple", new ItemFood(4, 1.2F, false).func_77848_i().func_77627_a(true));
    /**
     * Both buckets are plain items here, so using one places nothing, unlike Minecraft's buckets,
     * which place their fluid.
     */
    public static final Item field_151131_as = register("water_bucket", new Item().func_77625_d(1));
    public static final Item field_151129_at = register("lava_bucket", new Item().func_77625_d(1));
    public static final Item field_151141_av = register("saddle", new Item().func_77625_d(1));
    public static final Item field_151137_ax = register("redstone", new Item());
    /**
     * The snowball and the ender pearl are plain items in this stub, so using one throws nothing,
     * unlike Minecraft, which throws them.
     */
    public static final Item field_151126_ay = register("snowball", new Item().func_77625_d(16));
    public static final Item field_151116_aA = register("leather", new Item());
    public static final Item field_151119_aD = register("clay_ball", new Item());
    public static final Item field_151121_aF = register("paper", new Item());
    public static final Item field_151114_aO = register("glowstone_dust", new Item());
    public static final Item field_151078_bh = register("rotten_flesh",
            new ItemFood(4, 0.1F, true).func_185070_a(new PotionEffect(MobEffects.field_76438_s, 600, 0), 0.8F));
    public static final Item field_151079_bi = register("ender_pearl", new Item().func_77625_d(16));
    public static final Item field_151072_bj = register("blaze_rod", new Item());
    public static final Item field_151073_bk = register("ghast_tear", new Item());
    public static final Item field_151074_bl = register("gold_nugget", new Item());
    public static final Item field_151075_bm = register("nether_wart", new Item());
    public static final Item field_151069_bo = register("glass_bottle", new Item());
    public static final Item field_151172_bF = register("carrot", new ItemFood(3, 0.6F, false));
    public static final Item field_151144_bL = register("skull", new Item().func_77627_a(true));
    public static final Item field_151156_bN = register("nether_star", new Item());
    public static final Item field_151128_bU = register("quartz", new Item());
    public static final Item field_151138_bX = register("iron_horse_armor", new Item().func_77625_d(1));
    public static final Item field_151136_bY = register("golden_horse_armor", new Item().func_77625_d(1));
    public static final Item field_151125_bZ = register("diamond_horse_armor", new Item().func_77625_d(1));
    public static final Item field_151057_cb = register("name_tag", new Item());
    public static final Item field_190929_cY = register("totem_of_undying", new Item().func_77625_d(1));
    public static final Item field_190930_cZ = register("shulker_shell", new Item());
    public static final Item field_191525_da = register("iron_nugget", new Item());

    /** Names the item minecraft:name (its translation key too) and registers it. */
    private static Item register(String name, Item item) {
        // No creative tab is set, so every item here reports none, while Minecraft puts the apple,
        // bow, tools and the rest into tabs.
        item.setRegistryName("minecraft", name);
        // The translation key is the registry path, so iron_shovel gives item.iron_shovel, while
        // in Minecraft many keys differ from the path, such as item.shovelIron.
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
