/*
 * Registers every crafting and smelting recipe for the heaven_block content with Forge's
 * GameRegistry in one static call, with no fields or saved state. It first adds recipes under the
 * "minecraft" namespace: extra ways to make game items, coal and MINI_COAL conversions, and paxels
 * from VanillaAdditionItems. It then adds heaven_block recipes that form progression chains, where
 * one recipe's output is a later recipe's input, from compressed storage blocks up to artificial
 * bedrock, hebium gear and the ring. Shapeless inputs are gathered into local Ingredient arrays
 * before the calls that use them. Every ModItems, ModBlocks and VanillaAdditionItems field read
 * here must already hold its item or block when register runs.
 */
package com.teltavel.woh.heaven_block.util.setup;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Holds only the static register method, so it is never instantiated and keeps no state between
 * calls.
 */
public class RecipeRegister {

    /**
     * Shaped recipes pass their pattern as row strings followed by character and ingredient pairs;
     * each letter stands for its paired item and a space is an empty slot. Shapeless recipes take
     * one Ingredient per item consumed, in any grid position. The null second argument means no
     * recipe-book group. The first recipe below is shapeless and consumes one of each of its two
     * items.
     */
    public static void register() {

        /* vanilla recipe */
        GameRegistry.addShapelessRecipe(new ResourceLocation("minecraft","obsidian"),
                null,
                new ItemStack(Blocks.field_150343_Z),
                new Ingredient[]{
                        Ingredient.func_193367_a(Items.field_151129_at),
                        Ingredient.func_193367_a(Items.field_151131_as)
                });


        // The pattern "a a","aaa","a a" uses seven of the material for one piece of horse armor;
        // the next two recipes repeat it with another material.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft","iron_horse_armor"),
                null,
                new ItemStack(Items.field_151138_bX),
                "a a","aaa","a a",'a', Items.field_151042_j);
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft","gold_horse_armor"),
                null,
                new ItemStack(Items.field_151136_bY),
                "a a","aaa","a a",'a', Items.field_151043_k);
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft","diamond_horse_armor"),
                null,
                new ItemStack(Items.field_151125_bZ),
                "a a","aaa","a a",'a', Items.field_151045_i);

        // The pattern is two rows tall and three wide, so it can sit in the top or bottom two rows
        // of a 3x3 grid; it consumes three of 'a' and one of 'b'.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft","saddle"),
                null,
                new ItemStack(Items.field_151141_av),
                " a ","aba",'a', Items.field_151116_aA,'b', Items.field_151042_j);
        // This diagonal 2x2 pattern fits the player's 2x2 inventory grid and consumes one 'a' and
        // one 'b'.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft","nametag"),
                null,
                new ItemStack(Items.field_151057_cb),
                " a","b ",'a', Items.field_191525_da,'b', Items.field_151121_aF);

        // The output stack is built with metadata 1, so it is that variant of the item rather than
        // the default metadata 0 stack. The cost is eight 'b' around one 'a'.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft","enchanted_golden_apple"),
                null,
                new ItemStack(Items.field_151153_ao, 1, 1),
                "bbb","bab","bbb",'a', Items.field_151034_e,'b', Blocks.field_150340_R);


        // The input is an ItemStack with metadata 0, so only that metadata variant of the block
        // matches. One block yields four items, and the one-letter pattern fits in any single
        // slot.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "string"),
                null,
                new ItemStack(Items.field_151007_F, 4),
                "a",'a', new ItemStack(Blocks.field_150325_L, 1, 0));

        // The plus shape consumes five of the item made by the string recipe above, so one cobweb
        // costs five string, which takes two blocks (eight string).
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "cobweb"),
                null,
                new ItemStack(Blocks.field_150321_G, 1),
                " a ","aaa"," a ",'a', Items.field_151007_F);

        // One block becomes four items, the same one-slot shape used by the next few recipes.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "snowball"),
                null,
                new ItemStack(Items.field_151126_ay, 4),
                "a",'a', Blocks.field_150433_aE);
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "clay_ball"),
                null,
                new ItemStack(Items.field_151119_aD, 4),
                "a",'a', Blocks.field_150435_aG);
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "quartz"),
                null,
                new ItemStack(Items.field_151128_bU, 4),
                "a",'a', Blocks.field_150371_ca);
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "glowstone_dust"),
                null,
                new ItemStack(Items.field_151114_aO, 4),
                "a",'a', Blocks.field_150426_aN);
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "clay_ball"),
                null,
                new ItemStack(Items.field_151119_aD, 4),
                "a",'a', Blocks.field_150435_aG);
        // One block becomes nine items, more than the four given by the recipes just above.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "nether_wart"),
                null,
                new ItemStack(Items.field_151075_bm, 9),
                "a",'a', Blocks.field_189878_dg);




        // One coal becomes eight MINI_COAL; the next recipe turns eight back into one coal, so the
        // round trip loses nothing.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "coal_nugget"),
                null,
                new ItemStack(VanillaAdditionItems.MINI_COAL, 8),
                "a",'a', Items.field_151044_h);

        // "aa ","aaa","aaa" fills eight slots, which matches the eight MINI_COAL given by the
        // coal_nugget recipe.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "coal_from_nuggets"),
                null,
                new ItemStack(Items.field_151044_h),
                "aa ","aaa","aaa",'a', VanillaAdditionItems.MINI_COAL);


        // A paxel takes three whole tools in the top row ('a', 'b', 'c') with two of 'd' as the
        // handle, so the tools are used up. The next four paxel recipes keep this layout and
        // change only the material tier.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "wooden_paxel"),
                null,
                new ItemStack(VanillaAdditionItems.WOODEN_PAXEL),
                "abc"," d "," d ",'a', Items.field_151053_p,'b', Items.field_151039_o,'c', Items.field_151038_n,'d', Items.field_151055_y);

        // Same paxel layout as the wooden one, using the stone tier's three tools.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "stone_paxel"),
                null,
                new ItemStack(VanillaAdditionItems.STONE_PAXEL),
                "abc"," d "," d ",'a', Items.field_151049_t,'b', Items.field_151050_s,'c', Items.field_151051_r,'d', Items.field_151055_y);

        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "iron_paxel"),
                null,
                new ItemStack(VanillaAdditionItems.IRON_PAXEL),
                "abc"," d "," d ",'a', Items.field_151036_c,'b', Items.field_151035_b,'c', Items.field_151037_a,'d', Items.field_151055_y);

        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "golden_paxel"),
                null,
                new ItemStack(VanillaAdditionItems.GOLDEN_PAXEL),
                "abc"," d "," d ",'a', Items.field_151006_E,'b', Items.field_151005_D,'c', Items.field_151011_C,'d', Items.field_151055_y);

        // Same paxel layout using the diamond tier's three tools.
        GameRegistry.addShapedRecipe(new ResourceLocation("minecraft", "diamond_paxel"),
                null,
                new ItemStack(VanillaAdditionItems.DIAMOND_PAXEL),
                "abc"," d "," d ",'a', Items.field_151056_x,'b', Items.field_151046_w,'c', Items.field_151047_v,'d', Items.field_151055_y);



        /* heaven_block recipes */
        // skull with metadata 1
        ItemStack skull = new ItemStack(Items.field_151144_bL,1,1);

        // Listing the same Ingredient twice means two separate items of that kind, so this recipe
        // uses three items in total: one of the first and two of the block's Item form.
        Ingredient[] metalized_skeletal_ingredient = {
            Ingredient.func_193367_a(Items.field_151042_j),
            Ingredient.func_193367_a(Item.func_150898_a(Blocks.field_189880_di)),
            Ingredient.func_193367_a(Item.func_150898_a(Blocks.field_189880_di))
        };

        // Both skull entries are built from the metadata 1 stack, and the stack's metadata is part
        // of the match, so skulls with other metadata do not count. The recipe uses one of the
        // first item and two such skulls.
        Ingredient[] witherized_diamond_ingredient = {
            Ingredient.func_193367_a(Items.field_151045_i),
            Ingredient.func_193369_a(skull),
            Ingredient.func_193369_a(skull)
        };

        // These are one of the first item plus the witherized axe, pickaxe and shovel crafted
        // further down. The array only refers to the item objects, so it does not depend on where
        // those tool recipes are registered.
        Ingredient[] tool_boss_soul_core_ingredient = {
            Ingredient.func_193367_a(Items.field_151156_bN),
            Ingredient.func_193367_a(ModItems.WITHERIZED_DIAMOND_AXE),
            Ingredient.func_193367_a(ModItems.WITHERIZED_DIAMOND_PICKAXE),
            Ingredient.func_193367_a(ModItems.WITHERIZED_DIAMOND_SHOVEL),
        };

        // Three items: one of the first item plus the two trophies.
        Ingredient[] diavolo_soul_core_ingredient = {
            Ingredient.func_193367_a(Items.field_151156_bN),
            Ingredient.func_193367_a(ModItems.SWORD_TROPHY),
            Ingredient.func_193367_a(ModItems.ARMOR_TROPHY),
        };

        // This is the "100 block" total worked through the 9x chain registered below: a compressed
        // block is 9 base blocks and a double compressed one is 81, so 81 + 9 + 9 + 1 = 100
        // PRE_ARTIFICIAL_BEDROCK_BLOCK for one highly compressed block.
        Ingredient[] hundred_of_pre_artificial_bedrock_ingredient = {
            Ingredient.func_193367_a(Item.func_150898_a(ModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED_BLOCK)),
            Ingredient.func_193367_a(Item.func_150898_a(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_BLOCK)),
            Ingredient.func_193367_a(Item.func_150898_a(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_BLOCK)),
            Ingredient.func_193367_a(Item.func_150898_a(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK))
        };

        // Six hebium pieces: the sword, all four armor pieces and the paxel. Each is crafted near
        // the end of this method, so the ring source at the end uses up a full crafted set.
        Ingredient[] ring_center_stone_ingredient = {
            Ingredient.func_193367_a(ModItems.HEBIUM_SWORD),
            Ingredient.func_193367_a(ModItems.HEBIUM_HELMET),
            Ingredient.func_193367_a(ModItems.HEBIUM_CHESTPLATE),
            Ingredient.func_193367_a(ModItems.HEBIUM_LEGGINGS),
            Ingredient.func_193367_a(ModItems.HEBIUM_BOOTS),
            Ingredient.func_193367_a(ModItems.HEBIUM_PAXEL),
        };

        /* smelting */
        GameRegistry.addSmelting(ModItems.ROKAKAKA_GILDED, new ItemStack(ModItems.ROKAKAKA, 16), 100);
        // addSmelting takes the input, the output stack and the experience given per item, here
        // 100. The recipe above smelts one gilded rokakaka into 16 rokakaka, while the gilded
        // recipe below costs only one rokakaka plus eight 'b', so the cycle gives back 15 more
        // rokakaka than it uses. This line's output is also the 'a' material of the saddle recipe.
        GameRegistry.addSmelting(Items.field_151078_bh, new ItemStack(Items.field_151116_aA), 100);


        // Consumes the three items in metalized_skeletal_ingredient to make one ingot. That ingot
        // feeds all of the metalized gear and is the handle for the witherized gear.
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_ingot"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_INGOT),
                metalized_skeletal_ingredient);

        // Uses the diamond and the two metadata 1 skulls prepared above.
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block", "craft_witherized_diamond_ingot"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT),
                witherized_diamond_ingredient);

        // Uses the three crafted witherized tools as well, so those tools must be made first.
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block", "craft_tool_boss_soul_core"),
                null,
                new ItemStack(ModItems.TOOL_BOSS_SOUL_CORE),
                tool_boss_soul_core_ingredient);

        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block", "craft_diavolo_soul_core"),
                null,
                new ItemStack(ModItems.DIAVOLO_SOUL_CORE),
                diavolo_soul_core_ingredient);

        // A diagonal three-slot pattern: two 'a' at opposite corners and 'b' in the center. Shaped
        // matching also accepts the mirrored layout, so the other diagonal works too.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_combat_cane"),
                null,
                new ItemStack(ModItems.COMBAT_CANE),
                "  a"," b ","a  ",'a', Items.field_151042_j,'b', Items.field_151055_y);

        // "bab","aba","bab" uses five 'b' and four 'a'. The death star is then an ingredient of
        // hardened obsidian.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_death_star"),
                null,
                new ItemStack(ModItems.DEATH_STAR),
                "bab","aba","bab",'a', Items.field_151129_at,'b', Items.field_151156_bN);

        // Eight 'b' around one rokakaka; the golden and enchanted golden versions below use the
        // same ring with a different outer item. Only the gilded one can be smelted back.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_gilded_rokakaka"),
                null,
                new ItemStack(ModItems.ROKAKAKA_GILDED),
                "bbb","bab","bbb",'a', ModItems.ROKAKAKA,'b', Items.field_151074_bl);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_golden_rokakaka"),
                null,
                new ItemStack(ModItems.ROKAKAKA_GOLDEN),
                "bbb","bab","bbb",'a', ModItems.ROKAKAKA,'b', Items.field_151043_k);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_enchanted_golden_rokakaka"),
                null,
                new ItemStack(ModItems.ROKAKAKA_ENCHANTED_GOLDEN),
                "bbb","bab","bbb",'a', ModItems.ROKAKAKA,'b', Blocks.field_150340_R);

        // Five 'a' at the corners and center plus four death stars. Since each death star is four
        // 'a' of its own recipe and five 'b', one hardened obsidian costs 16 and 20 of those items
        // plus five of this recipe's 'a'.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hardened_obsidian"),
                null,
                new ItemStack(ModBlocks.HARDENED_OBSIDIAN_BLOCK),
                "aba","bab","aba",'a', Blocks.field_150343_Z, 'b', ModItems.DEATH_STAR);

        // Nine hardened obsidian make one compressed block; no reverse recipe is added for this
        // chain.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hardened_obsidian_compressed"),
                null,
                new ItemStack(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_BLOCK),
                "aaa","aaa","aaa",'a', ModBlocks.HARDENED_OBSIDIAN_BLOCK);

        // "aca","bab","aca" places five 'a', two 'b' and two 'c', so one plus block costs 5 × 9 =
        // 45 hardened obsidian plus two compressed diamond and two compressed emerald blocks.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hardened_obsidian_compressed_plus"),
                null,
                new ItemStack(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK),
                "aca","bab","aca",'a', ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_BLOCK,'b', ModBlocks.COMPRESSED_DIAMOND_BLOCK, 'c', ModBlocks.COMPRESSED_EMERALD_BLOCK);

        // The same shape one tier up: five plus blocks (225 hardened obsidian) with two compressed
        // iron and two compressed gold blocks.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hardened_obsidian_compressed_plus_plus"),
                null,
                new ItemStack(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS_BLOCK),
                "aca","bab","aca",'a', ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK,'b', ModBlocks.COMPRESSED_IRON_BLOCK, 'c', ModBlocks.COMPRESSED_GOLD_BLOCK);

        // Nine over-plus blocks, or 9 × 225 = 2025 hardened obsidian, make one
        // PRE_ARTIFICIAL_BEDROCK_BLOCK.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_pre_artificial_bedrock"),
                null,
                new ItemStack(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK),
                "aaa","aaa","aaa",'a', ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS_BLOCK);

        // Nine base blocks make one compressed block; the next recipe squares this to 81 for
        // double compressed.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_pre_artificial_bedrock_compressed"),
                null,
                new ItemStack(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_BLOCK),
                "aaa","aaa","aaa",'a', ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK);

        // Nine compressed blocks, that is 81 base blocks, as counted in the hundred-block
        // ingredient array.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_pre_artificial_bedrock_double_compressed"),
                null,
                new ItemStack(ModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED_BLOCK),
                "aaa","aaa","aaa",'a', ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_BLOCK);

        // 100 block of PRE_ARTIFICIAL_BEDROCK into PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block","craft_pre_artificial_bedrock_highly_compressed"),
                null,
                new ItemStack(ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK),
                hundred_of_pre_artificial_bedrock_ingredient);

        // Smelting gives one ARTIDOCK_BIT per highly compressed block, so every later step of the
        // artificial bedrock chain is counted in those blocks.
        GameRegistry.addSmelting(ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK, new ItemStack(ModItems.ARTIDOCK_BIT), 100);

        // Nine bits make one dust, which is nine highly compressed blocks.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_artificial_bedrock_dust"),
                null,
                new ItemStack(ModItems.ARTIDOCK_DUST),
                "aaa","aaa","aaa",'a', ModItems.ARTIDOCK_BIT);

        GameRegistry.addSmelting(ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK, new ItemStack(ModItems.ARTIDOCK_BIT), 100);

        // Nine dust make one chunk, which is 81 bits.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_artificial_bedrock_chunk"),
                null,
                new ItemStack(ModItems.ARTIDOCK_CHUNK),
                "aaa","aaa","aaa",'a', ModItems.ARTIDOCK_DUST);

        // Smelting turns one chunk into one nugget, keeping the 81-bit cost.
        GameRegistry.addSmelting(ModItems.ARTIDOCK_CHUNK, new ItemStack(ModItems.ARTIDOCK_NUGGET), 100);

        // Nine nuggets make an ingot, so one ARTIFICIAL_BEDROCK_INGOT costs 9 × 81 = 729 bits,
        // that is 729 highly compressed blocks or 72,900 PRE_ARTIFICIAL_BEDROCK_BLOCK.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_artificial_bedrock_ingot"),
                null,
                new ItemStack(ModItems.ARTIFICIAL_BEDROCK_INGOT),
                "aaa","aaa","aaa",'a', ModItems.ARTIDOCK_NUGGET);

        // Nine ingots make one ARTIFICIAL_BEDROCK_BLOCK.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_artificial_bedrock"),
                null,
                new ItemStack(ModBlocks.ARTIFICIAL_BEDROCK_BLOCK),
                "aaa","aaa","aaa",'a', ModItems.ARTIFICIAL_BEDROCK_INGOT);

        // One block smelts into just one high quality ingot, so nine ingots become one high
        // quality ingot.
        GameRegistry.addSmelting(ModBlocks.ARTIFICIAL_BEDROCK_BLOCK, new ItemStack(ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT), 100);

        // Nine high quality ingots make one high quality block, which the supreme stick also uses.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_artificial_bedrock_high_quality"),
                null,
                new ItemStack(ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY_BLOCK),
                "aaa","aaa","aaa",'a', ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT);

        // Nine high quality blocks make this block. The end portal and barrier recipes below use
        // it as their 'a' ingredient.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_bedrock"),
                null,
                new ItemStack(Blocks.field_150357_h),
                "aaa","aaa","aaa",'a', ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY_BLOCK);

        // "bcb","bab","bbb" uses seven 'b', one 'c' on top and the 'a' block in the center.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_end_portal"),
                null,
                new ItemStack(Blocks.field_150378_br),
                "bcb","bab","bbb",'a', Blocks.field_150357_h, 'b', Blocks.field_150377_bs, 'c', Items.field_151079_bi);

        // Eight 'a' around one 'b'. The output is the input of raw hebium.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_barrier"),
                null,
                new ItemStack(Blocks.field_180401_cv),
                "aaa","aba","aaa",'a', Blocks.field_150357_h, 'b', Blocks.field_150359_w);

        // Nine of the block made by craft_barrier make one raw hebium, so one raw hebium holds 72
        // of the craft_bedrock output.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_raw_hebium"),
                null,
                new ItemStack(ModBlocks.RAW_HEBIUM_BLOCK),
                "aaa","aaa","aaa",'a', Blocks.field_180401_cv);

        // One raw hebium block smelts into one hebium ingot.
        GameRegistry.addSmelting(ModBlocks.RAW_HEBIUM_BLOCK, new ItemStack(ModItems.HEBIUM_INGOT), 100);

        // Nine ingots make a hebium block, and the next recipe splits it back into nine, so the
        // round trip loses nothing.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_block"),
                null,
                new ItemStack(ModBlocks.HEBIUM_BLOCK),
                "aaa","aaa","aaa",'a', ModItems.HEBIUM_INGOT);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_ingot"),
                null,
                new ItemStack(ModItems.HEBIUM_INGOT, 9),
                "a",'a', ModBlocks.HEBIUM_BLOCK);






        // Each compressed storage block here is nine of its block, and the four matching recipes
        // below give all nine back. The emerald and diamond ones are inputs of the plus tier, and
        // iron and gold of the over-plus tier.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_compressed_iron_block"),
                null,
                new ItemStack(ModBlocks.COMPRESSED_IRON_BLOCK),
                "aaa","aaa","aaa",'a', Blocks.field_150339_S);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_compressed_gold_block"),
                null,
                new ItemStack(ModBlocks.COMPRESSED_GOLD_BLOCK),
                "aaa","aaa","aaa",'a', Blocks.field_150340_R);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_compressed_emerald_block"),
                null,
                new ItemStack(ModBlocks.COMPRESSED_EMERALD_BLOCK),
                "aaa","aaa","aaa",'a', Blocks.field_150475_bE);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_compressed_diamond_block"),
                null,
                new ItemStack(ModBlocks.COMPRESSED_DIAMOND_BLOCK),
                "aaa","aaa","aaa",'a', Blocks.field_150484_ah);

        // One compressed block returns nine blocks, undoing craft_compressed_iron_block exactly.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_iron_block"),
                null,
                new ItemStack(Blocks.field_150339_S, 9),
                "a",'a', ModBlocks.COMPRESSED_IRON_BLOCK);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_gold_block"),
                null,
                new ItemStack(Blocks.field_150340_R, 9),
                "a",'a', ModBlocks.COMPRESSED_GOLD_BLOCK);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_emerald_block"),
                null,
                new ItemStack(Blocks.field_150475_bE, 9),
                "a",'a', ModBlocks.COMPRESSED_EMERALD_BLOCK);

        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_diamond_block"),
                null,
                new ItemStack(Blocks.field_150484_ah, 9),
                "a",'a', ModBlocks.COMPRESSED_DIAMOND_BLOCK);






        // Shapeless, so the mask and the aja can sit in any two slots.
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block", "craft_aja_stone_mask"),
                null,
                new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA),
                new Ingredient[]{
                    Ingredient.func_193367_a(ModItems.STONE_MASK),
                    Ingredient.func_193367_a(ModItems.FLAWLESS_AJA)
                });


        // Four separate items, one per Ingredient, combine into a single FULL_SET_OF_DIAMOND item.
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block", "craft_full_diamond_set"),
                null,
                new ItemStack(ModItems.FULL_SET_OF_DIAMOND),
                new Ingredient[]{
                    Ingredient.func_193367_a(Items.field_151161_ac),
                    Ingredient.func_193367_a(Items.field_151163_ad),
                    Ingredient.func_193367_a(Items.field_151173_ae),
                    Ingredient.func_193367_a(Items.field_151175_af)
                });
        
        // The shrine uses three 'a' in the top row, two 'b' around the single 'c' and three 'd' in
        // the bottom row.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_warden_shrine"),
                null,
                new ItemStack(ModBlocks.WARDEN_SHRINE_BLOCK),
                "aaa","bcb","ddd",'a', Blocks.field_150340_R, 'b', Blocks.field_150343_Z, 'c', Items.field_151156_bN, 'd', Blocks.field_150368_y);
        // The same frame as the warden shrine, but the bottom row is two 'd' around one 'e'.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_malevolent_shrine"),
                null,
                new ItemStack(ModBlocks.MALEVOLENT_SHRINE_BLOCK),
                "aaa","bcb","ded",'a', Blocks.field_150340_R, 'b', Blocks.field_150343_Z, 'c', Items.field_151156_bN, 'd', Blocks.field_150484_ah, 'e', Blocks.field_150475_bE);
        // "aba","cdc","cdc" uses two 'a', one 'b', four 'c' and two high quality artificial
        // bedrock blocks, that is 18 high quality ingots. This stick is the handle for every
        // hebium tool.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_supreme_stick"),
                null,
                new ItemStack(ModItems.SUPREME_STICK),
                "aba","cdc","cdc",'a', Blocks.field_150339_S, 'b', Items.field_151072_bj, 'c', Blocks.field_150340_R, 'd', ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY_BLOCK);
        // The one-column pattern can go in any of the three columns; the ingot counts of the tool
        // recipes below follow their 'a' letters.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_sword"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_SWORD),
                "a","a","b",'a', ModItems.METALIZED_SKELETAL_INGOT, 'b', Items.field_151055_y);
        // 'b' fills the right column and the three ingots form the left arc; the mirrored layout
        // also matches.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_bow"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_BOW),
                " ab","a b"," ab",'a', ModItems.METALIZED_SKELETAL_INGOT, 'b', Items.field_151007_F);
        // Two columns wide, so the axe shape fits in either the left or the right pair of columns.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_axe"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_AXE),
                "aa","ab"," b",'a', ModItems.METALIZED_SKELETAL_INGOT, 'b', Items.field_151055_y);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_pickaxe"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_PICKAXE),
                "aaa"," b "," b ",'a', ModItems.METALIZED_SKELETAL_INGOT, 'b', Items.field_151055_y);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_shovel"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_SHOVEL),
                "a","b","b",'a', ModItems.METALIZED_SKELETAL_INGOT, 'b', Items.field_151055_y);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_hoe"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_HOE),
                "aa"," b"," b",'a', ModItems.METALIZED_SKELETAL_INGOT, 'b', Items.field_151055_y);
        // Consumes already crafted metalized axe, pickaxe and shovel, so one paxel costs 3 + 3 + 1
        // ingots plus five sticks in all.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_paxel"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_PAXEL),
                "abc"," d "," d ",'a', ModItems.METALIZED_SKELETAL_AXE, 'b', ModItems.METALIZED_SKELETAL_PICKAXE, 'c', ModItems.METALIZED_SKELETAL_SHOVEL, 'd', Items.field_151055_y);
        // Helmet five ingots, chestplate eight, leggings seven and boots four. The same counts
        // repeat for the witherized and hebium armor.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_helmet"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_HELMET),
                "aaa","a a",'a', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_chestplate"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_CHESTPLATE),
                "a a","aaa","aaa",'a', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_leggings"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_LEGGINGS),
                "aaa","a a","a a",'a', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_metalized_skeletal_boots"),
                null,
                new ItemStack(ModItems.METALIZED_SKELETAL_BOOTS),
                "a a","a a",'a', ModItems.METALIZED_SKELETAL_INGOT);
        // Witherized tools use METALIZED_SKELETAL_INGOT where the metalized ones use a stick.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_sword"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD),
                "a","a","b",'a', ModItems.WITHERIZED_DIAMOND_INGOT, 'b', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_bow"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW),
                " ab","a b"," ab",'a', ModItems.WITHERIZED_DIAMOND_INGOT, 'b', Items.field_151007_F);
        // This axe, and the pickaxe and shovel below, are also consumed by the tool boss soul core
        // recipe.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_axe"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_AXE),
                "aa","ab"," b",'a', ModItems.WITHERIZED_DIAMOND_INGOT, 'b', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_pickaxe"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_PICKAXE),
                "aaa"," b "," b ",'a', ModItems.WITHERIZED_DIAMOND_INGOT, 'b', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_shovel"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_SHOVEL),
                "a","b","b",'a', ModItems.WITHERIZED_DIAMOND_INGOT, 'b', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_hoe"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_HOE),
                "aa"," b"," b",'a', ModItems.WITHERIZED_DIAMOND_INGOT, 'b', ModItems.METALIZED_SKELETAL_INGOT);
        // Like the other paxels it uses up the three crafted witherized tools; its handle is one
        // more METALIZED_SKELETAL_INGOT.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_paxel"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL),
                "abc"," d "," d ",'a', ModItems.WITHERIZED_DIAMOND_AXE, 'b', ModItems.WITHERIZED_DIAMOND_PICKAXE, 'c', ModItems.WITHERIZED_DIAMOND_SHOVEL, 'd', ModItems.METALIZED_SKELETAL_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_helmet"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_HELMET),
                "aaa","a a",'a', ModItems.WITHERIZED_DIAMOND_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_chestplate"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_CHESTPLATE),
                "a a","aaa","aaa",'a', ModItems.WITHERIZED_DIAMOND_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_leggings"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_LEGGINGS),
                "aaa","a a","a a",'a', ModItems.WITHERIZED_DIAMOND_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_witherized_diamond_boots"),
                null,
                new ItemStack(ModItems.WITHERIZED_DIAMOND_BOOTS),
                "a a","a a",'a', ModItems.WITHERIZED_DIAMOND_INGOT);
        // Hebium tools use SUPREME_STICK as the handle, so the pickaxe, for instance, costs three
        // ingots and two sticks, that is four high quality artificial bedrock blocks.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_sword"),
                null,
                new ItemStack(ModItems.HEBIUM_SWORD),
                "a","a","b",'a', ModItems.HEBIUM_INGOT, 'b', ModItems.SUPREME_STICK);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_axe"),
                null,
                new ItemStack(ModItems.HEBIUM_AXE),
                "aa","ab"," b",'a', ModItems.HEBIUM_INGOT, 'b', ModItems.SUPREME_STICK);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_pickaxe"),
                null,
                new ItemStack(ModItems.HEBIUM_PICKAXE),
                "aaa"," b "," b ",'a', ModItems.HEBIUM_INGOT, 'b', ModItems.SUPREME_STICK);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_shovel"),
                null,
                new ItemStack(ModItems.HEBIUM_SHOVEL),
                "a","b","b",'a', ModItems.HEBIUM_INGOT, 'b', ModItems.SUPREME_STICK);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_hoe"),
                null,
                new ItemStack(ModItems.HEBIUM_HOE),
                "aa"," b"," b",'a', ModItems.HEBIUM_INGOT, 'b', ModItems.SUPREME_STICK);
        // Uses up the crafted hebium axe, pickaxe and shovel plus one more SUPREME_STICK. The
        // paxel itself is then consumed by the ring source recipe.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_paxel"),
                null,
                new ItemStack(ModItems.HEBIUM_PAXEL),
                "abc"," d "," d ",'a', ModItems.HEBIUM_AXE, 'b', ModItems.HEBIUM_PICKAXE, 'c', ModItems.HEBIUM_SHOVEL, 'd', ModItems.SUPREME_STICK);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_helmet"),
                null,
                new ItemStack(ModItems.HEBIUM_HELMET),
                "aaa","a a",'a', ModItems.HEBIUM_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_chestplate"),
                null,
                new ItemStack(ModItems.HEBIUM_CHESTPLATE),
                "a a","aaa","aaa",'a', ModItems.HEBIUM_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_leggings"),
                null,
                new ItemStack(ModItems.HEBIUM_LEGGINGS),
                "aaa","a a","a a",'a', ModItems.HEBIUM_INGOT);
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_hebium_boots"),
                null,
                new ItemStack(ModItems.HEBIUM_BOOTS),
                "a a","a a",'a', ModItems.HEBIUM_INGOT);
        // Makes RING_POWER_SOURCE from ring_center_stone_ingredient, so a full crafted hebium set
        // is spent on one stone.
        GameRegistry.addShapelessRecipe(new ResourceLocation("heaven_block", "craft_ring_center_stone"),
                null,
                new ItemStack(ModItems.RING_POWER_SOURCE),
                ring_center_stone_ingredient);
        // "ab ","b b"," b " uses one RING_POWER_SOURCE and four hebium blocks, that is 36 hebium
        // ingots.
        GameRegistry.addShapedRecipe(new ResourceLocation("heaven_block","craft_oba_hebium_ring"),
                null,
                new ItemStack(ModItems.OBA_HEBIUM_RING),
                "ab ", "b b"," b ",'a', ModItems.RING_POWER_SOURCE, 'b', ModBlocks.HEBIUM_BLOCK);



    }// end of register

}
