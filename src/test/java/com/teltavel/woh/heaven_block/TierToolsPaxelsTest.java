package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Jobs 12-13: tier tools and paxels, driven by mining, hitting and ticks. */
public class TierToolsPaxelsTest extends ModTest {
    private final BlockPos pos = new BlockPos(3, 64, 0);

    private EntityPlayerMP holding(Item item) {
        EntityPlayerMP player = player("miner");
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    /** Breaks a block of the given kind at pos; returns how many of its items lie in the world. */
    private long dig(EntityPlayerMP player, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
        assertTrue(player.breakBlock(pos));
        assertTrue(world.func_175623_d(pos));
        return world.field_72996_f.stream().filter(entity -> entity instanceof EntityItem
                && ((EntityItem) entity).func_92059_d().func_77973_b() == Item.func_150898_a(block)).count();
    }

    @Test
    public void witherizedPickaxeDigsItsBlocksFastAndWears() {
        EntityPlayerMP player = holding(ModItems.WITHERIZED_DIAMOND_PICKAXE);
        ItemStack pickaxe = player.func_184614_ca();
        assertEquals(21f, player.getDigSpeed(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK.func_176223_P(), pos), 0);
        assertEquals(3f, player.getDigSpeed(ModBlocks.PRE_ARTIFICIAL_BEDROCK_BLOCK.func_176223_P(), pos), 0);
        assertEquals(1, dig(player, ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK));
        assertEquals(1, pickaxe.func_77952_i());
    }

    @Test
    public void ironPaxelHarvestsDiamondOreButNotObsidian() {
        EntityPlayerMP player = holding(VanillaAdditionItems.IRON_PAXEL);
        assertEquals(11f, player.getDigSpeed(Blocks.field_150343_Z.func_176223_P(), pos), 0);
        assertEquals(1, dig(player, Blocks.field_150482_ag));
        assertEquals(0, dig(player, Blocks.field_150343_Z));
    }
}
