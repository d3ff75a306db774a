/*
 * Tests tier tools and paxels through the harness player: dig speed, harvest checks, breaking a
 * block, hitting fresh zombies and ticking the world. The holding, dig and hit helpers put an item
 * in the main hand, break a block at one fixed position and count its drops, and land one hit. A
 * test reads the stack from the hand before acting and checks that same stack for wear afterwards.
 * Tooltip lists show attack modifiers and the maximumOutput tag, and one tick over inventory
 * stacks shows how enchantment levels are changed.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Jobs 12-13: tier tools and paxels, driven by mining, hitting and ticks. */
public class TierToolsPaxelsTest extends ModTest {
    /**
     * Every dig and every dig-speed query uses this one position, and dig overwrites whatever
     * block is there.
     */
    private final BlockPos pos = new BlockPos(3, 64, 0);

    private EntityPlayerMP holding(Item item) {
        EntityPlayerMP player = player("miner");
        // The test later reads the held stack and keeps it as a reference, so wear is seen on that
        // same object.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    /** Breaks a block of the given kind at pos; returns how many of its items lie in the world. */
    private long dig(EntityPlayerMP player, Block block) {
        // The block is placed right before the break, so each dig starts from the given block no
        // matter what the last dig left.
        world.func_175656_a(pos, block.func_176223_P());
        assertTrue(player.breakBlock(pos));
        assertTrue(world.func_175623_d(pos));
        // Counts matching item entities in the whole world, so drops left by an earlier dig of the
        // same block in one test would add to the count.
        return world.field_72996_f.stream().filter(entity -> entity instanceof EntityItem
                && ((EntityItem) entity).func_92059_d().func_77973_b() == Item.func_150898_a(block)).count();
    }

    @Test
    public void witherizedPickaxeDigsItsBlocksFastAndWears() {
        EntityPlayerMP player = holding(ModItems.WITHERIZED_DIAMOND_PICKAXE);
        ItemStack pickaxe = player.func_184614_ca();
        // Dig speed is 21 on the tool's own tier block but 3 on the pre-artificial bedrock block.
        assertEquals(21f, player.getDigSpeed(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK.func_176223_P(), pos), 0);
        assertEquals(3f, player.getDigSpeed(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK.func_176223_P(), pos), 0);
        assertEquals(1, dig(player, ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK));
        // Breaking one block gives one drop and one point of wear.
        assertEquals(1, pickaxe.func_77952_i());
    }

    @Test
    public void ironPaxelHarvestsDiamondOreButNotObsidian() {
        EntityPlayerMP player = holding(VanillaAdditionItems.IRON_PAXEL);
        // Speed 11 on field_150343_Z, yet the dig below gives no drop: speed alone does not mean
        // the block is harvested.
        assertEquals(11f, player.getDigSpeed(Blocks.field_150343_Z.func_176223_P(), pos), 0);
        assertEquals(1, dig(player, Blocks.field_150482_ag));
        assertEquals(0, dig(player, Blocks.field_150343_Z));
    }

    /** One hit of the held item on a fresh zombie, so the hit lands whatever came before. */
    private void hit(EntityPlayerMP player) {
        // A new zombie for each hit means an earlier hit cannot block this one.
        EntityZombie zombie = spawn(new EntityZombie(world), 1, 64, 0);
        player.func_71059_n(zombie);
        zombie.func_70106_y();
    }

    private static ItemStack enchanted(Item item, Enchantment a, int levelA, Enchantment b, int levelB, Enchantment c, int levelC) {
        // The stack gets exactly three enchantments at the given levels, which is the starting
        // state a tick then changes.
        ItemStack stack = new ItemStack(item);
        stack.func_77966_a(a, levelA);
        stack.func_77966_a(b, levelB);
        stack.func_77966_a(c, levelC);
        return stack;
    }

    @Test
    public void mainHandModifiersOfEachTemplate() {
        EntityPlayerMP player = player("holder");
        // Each tooltip is the name, then attack speed, then attack damage: 2.6 and 29, 1 and 21, 4
        // and 7.
        assertEquals(Arrays.asList("item.hebium_pickaxe.name", " 2.6 attribute.name.generic.attackSpeed", " 29 attribute.name.generic.attackDamage"),
                new ItemStack(ModItems.HEBIUM_PICKAXE).func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL));
        assertEquals(Arrays.asList("item.witherized_diamond_axe.name", " 1 attribute.name.generic.attackSpeed", " 21 attribute.name.generic.attackDamage"),
                new ItemStack(ModItems.WITHERIZED_DIAMOND_AXE).func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL));
        assertEquals(Arrays.asList("item.metalized_skeletal_hoe.name", " 4 attribute.name.generic.attackSpeed", " 7 attribute.name.generic.attackDamage"),
                new ItemStack(ModItems.METALIZED_SKELETAL_HOE).func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL));
    }

    @Test
    public void tierToolsWearForSurvivalPlayersOnly() {
        EntityPlayerMP player = holding(ModItems.WITHERIZED_DIAMOND_PICKAXE);
        ItemStack pickaxe = player.func_184614_ca();
        // A hit wears the pickaxe by 1 and digging field_150348_b by 1 more. The hardness-0 block
        // adds no wear.
        hit(player);
        assertEquals(1, pickaxe.func_77952_i());
        dig(player, Blocks.field_150348_b);
        assertEquals(2, pickaxe.func_77952_i());
        dig(player, new Block(Material.field_151576_e)); // hardness 0
        assertEquals(2, pickaxe.func_77952_i());
        // In creative neither a hit nor a dig adds wear.
        player.field_71075_bZ.field_75098_d = true;
        hit(player);
        dig(player, Blocks.field_150348_b);
        assertEquals(2, pickaxe.func_77952_i());
        player.field_71075_bZ.field_75098_d = false;
        // From damage 4437, one more hit empties the hand.
        pickaxe.func_77964_b(4437);
        hit(player);
        assertTrue(player.func_184614_ca().func_190926_b());

        EntityPlayerMP other = holding(ModItems.HEBIUM_AXE);
        ItemStack axe = other.func_184614_ca();
        hit(other);
        dig(other, Blocks.field_150344_f);
        ticks(1);
        // After a hit, a dig and a tick the hebium axe still has no wear.
        assertEquals(0, axe.func_77952_i());
        assertFalse(axe.func_77951_h());
    }

    @Test
    public void busRulesForHebiumToolsModPaxelsAndTheHebiumBlock() {
        Block hoeBlock = new Block(Material.field_151576_e);
        hoeBlock.setHarvestLevel("hoe", 0);
        EntityPlayerMP player = holding(ModItems.HEBIUM_HOE);
        // The hebium hoe digs a block with hoe harvest level 0 at infinite speed.
        assertEquals(Float.POSITIVE_INFINITY, player.getDigSpeed(hoeBlock.func_176223_P(), pos), 0);

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.HEBIUM_PICKAXE));
        assertEquals(Float.POSITIVE_INFINITY, player.getDigSpeed(Blocks.field_150348_b.func_176223_P(), pos), 0);
        // The hebium pickaxe is infinite on field_150348_b but 1 on field_150346_d.
        assertEquals(1f, player.getDigSpeed(Blocks.field_150346_d.func_176223_P(), pos), 0);
        world.func_175656_a(pos, ModBlocks.HEBIUM_BLOCK.func_176223_P());
        // The hebium pickaxe cannot dig the hebium block: speed is 0, the break fails and the
        // block stays.
        assertEquals(0f, player.getDigSpeed(ModBlocks.HEBIUM_BLOCK.func_176223_P(), pos), 0);
        assertFalse(player.breakBlock(pos));
        assertSame(ModBlocks.HEBIUM_BLOCK, world.func_180495_p(pos).func_177230_c());

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.METALIZED_SKELETAL_PAXEL));
        // The metalized skeletal paxel can harvest the hebium block, but the diamond paxel cannot
        // harvest the pre-artificial bedrock block.
        assertTrue(player.func_184823_b(ModBlocks.HEBIUM_BLOCK.func_176223_P()));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(VanillaAdditionItems.DIAMOND_PAXEL));
        assertFalse(player.func_184823_b(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK.func_176223_P()));
    }

    @Test
    public void tierToolHarvestByLevelAndOwnToolOnly() {
        Block toolless = new Block(Material.field_151576_e);
        EntityPlayerMP player = holding(ModItems.WITHERIZED_DIAMOND_PICKAXE);
        assertTrue(player.func_184823_b(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK.func_176223_P()));
        // The witherized pickaxe harvests its tier block but neither the higher block nor a block
        // with no harvest tool set.
        assertFalse(player.func_184823_b(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK.func_176223_P()));
        assertFalse(player.func_184823_b(toolless.func_176223_P()));
        assertEquals(0, dig(player, ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(VanillaAdditionItems.IRON_PAXEL));
        // The iron paxel harvests the block that has no harvest tool set.
        assertTrue(player.func_184823_b(toolless.func_176223_P()));
        // axes, shovels and hoes of both tiers do not harvest a pickaxe block
        for (Item tool : Arrays.asList(ModItems.WITHERIZED_DIAMOND_AXE, ModItems.WITHERIZED_DIAMOND_SHOVEL, ModItems.WITHERIZED_DIAMOND_HOE,
                ModItems.METALIZED_SKELETAL_AXE, ModItems.METALIZED_SKELETAL_SHOVEL, ModItems.METALIZED_SKELETAL_HOE)) {
            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(tool));
            assertFalse(player.func_184823_b(Blocks.field_150343_Z.func_176223_P()));
        }
    }

    @Test
    public void enchantmentTopUpsEachTickAndCursesRefusedAtTheTable() {
        EntityPlayerMP player = player("enchanter");
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        main.set(0, enchanted(ModItems.HEBIUM_PICKAXE, Enchantments.field_190941_k, 1, Enchantments.field_190940_C, 1, Enchantments.field_185305_q, 3));
        main.set(1, enchanted(ModItems.HEBIUM_AXE, Enchantments.field_185308_t, 1, Enchantments.field_185307_s, 1, Enchantments.field_185305_q, 10));
        main.set(2, enchanted(ModItems.WITHERIZED_DIAMOND_PICKAXE, Enchantments.field_185305_q, 5, Enchantments.field_185308_t, 2, Enchantments.field_185307_s, 6));
        main.set(3, enchanted(ModItems.WITHERIZED_DIAMOND_PICKAXE, Enchantments.field_185305_q, 4, Enchantments.field_185308_t, 3, Enchantments.field_185307_s, 7));
        main.set(4, enchanted(ModItems.METALIZED_SKELETAL_AXE, Enchantments.field_185305_q, 4, Enchantments.field_185308_t, 3, Enchantments.field_185307_s, 2));
        main.set(5, enchanted(ModItems.METALIZED_SKELETAL_HOE, Enchantments.field_185305_q, 3, Enchantments.field_185308_t, 3, Enchantments.field_185307_s, 2));
        ticks(1);
        // After one tick the first hebium stack keeps only field_185305_q, raised from 3 to 10.
        // The other two enchantments are gone.
        assertEquals(levels(Enchantments.field_185305_q, 10), EnchantmentHelper.func_82781_a(main.get(0)));
        assertEquals(1, main.get(0).func_77986_q().func_74745_c());
        // The hebium axe has field_185308_t raised from 1 to 10, while the other two stay as they
        // were.
        assertEquals(levels(Enchantments.field_185308_t, 10, Enchantments.field_185307_s, 1, Enchantments.field_185305_q, 10), EnchantmentHelper.func_82781_a(main.get(1)));
        // The witherized stacks keep all three enchantments. Here field_185305_q goes 5 to 7 and
        // field_185307_s goes 6 to 7, then the next stack has field_185308_t going 3 to 7.
        assertEquals(levels(Enchantments.field_185305_q, 7, Enchantments.field_185308_t, 2, Enchantments.field_185307_s, 7), EnchantmentHelper.func_82781_a(main.get(2)));
        assertEquals(3, main.get(2).func_77986_q().func_74745_c());
        assertEquals(levels(Enchantments.field_185305_q, 4, Enchantments.field_185308_t, 7, Enchantments.field_185307_s, 7), EnchantmentHelper.func_82781_a(main.get(3)));
        for (int i = 4; i < 6; i++) {
            // Both metalized stacks end with field_185305_q at 5, up from 4 and 3. The other
            // levels are unchanged.
            assertEquals(levels(Enchantments.field_185305_q, 5, Enchantments.field_185308_t, 3, Enchantments.field_185307_s, 2), EnchantmentHelper.func_82781_a(main.get(i)));
        }

        ItemStack pickaxe = main.get(2);
        // The enchanting table refuses the two enchantments stripped from the hebium pickaxe and
        // accepts field_185305_q.
        assertFalse(ModItems.WITHERIZED_DIAMOND_PICKAXE.canApplyAtEnchantingTable(pickaxe, Enchantments.field_190940_C));
        assertFalse(ModItems.WITHERIZED_DIAMOND_PICKAXE.canApplyAtEnchantingTable(pickaxe, Enchantments.field_190941_k));
        assertTrue(ModItems.WITHERIZED_DIAMOND_PICKAXE.canApplyAtEnchantingTable(pickaxe, Enchantments.field_185305_q));
    }

    private static Map<Enchantment, Integer> levels(Object... pairs) {
        // Arguments alternate enchantment, then level. A map with no order compares equal to the
        // helper's result whatever the insertion order. An odd count or a wrong type throws.
        Map<Enchantment, Integer> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((Enchantment) pairs[i], (Integer) pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void witherizedPaxelDigsAnythingAndMaximumOutputHidesWear() {
        EntityPlayerMP player = holding(ModItems.WITHERIZED_DIAMOND_PAXEL);
        ItemStack paxel = player.func_184614_ca();
        assertEquals(new HashSet<>(Arrays.asList("pickaxe", "axe", "shovel")), ModItems.WITHERIZED_DIAMOND_PAXEL.getToolClasses(paxel));
        // The paxel has the pickaxe, axe and shovel classes and digs at 162 even on the
        // pre-artificial bedrock block.
        assertEquals(162f, player.getDigSpeed(Blocks.field_150346_d.func_176223_P(), pos), 0);
        assertEquals(162f, player.getDigSpeed(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK.func_176223_P(), pos), 0);
        assertFalse(paxel.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).contains("Maximum output"));
        hit(player);
        // Without the tag there is no "Maximum output" line, and a hit wears it by 1.
        assertEquals(1, paxel.func_77952_i());

        ModHelper.getOrCreateTag.putBoolean(paxel, "maximumOutput", true);
        // With maximumOutput set, speed is 65536, the tooltip's second line is "Maximum output"
        // and hits add no wear.
        assertEquals(65536f, player.getDigSpeed(Blocks.field_150346_d.func_176223_P(), pos), 0);
        assertEquals("Maximum output", paxel.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).get(1));
        hit(player);
        assertEquals(0, paxel.func_77952_i());
        assertFalse(paxel.func_77951_h());
    }

    @Test
    public void paxelsDisableRaisedShields() {
        EntityPlayerMP attacker = holding(VanillaAdditionItems.WOODEN_PAXEL);
        EntityPlayerMP blocker = spawn(new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "blocker")), 1, 64, 0);
        blocker.raiseShield(true);
        attacker.func_71059_n(blocker);
        // One hit from even the wooden paxel disables a shield the other player holds raised.
        assertTrue(blocker.isShieldDisabled());
    }
}
