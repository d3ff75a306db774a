/*
 * Builds each of the mod's blocks once, as a shared public static constant, next to a growable
 * BLOCKS list. Java creates them all together the first time any code touches ModBlocks, running
 * the initializers top to bottom in the order they are written, so callers always read the same
 * object for a given block.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.block.ArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.ArtificialBedrockHighQualityBlock;
import com.teltavel.woh.heaven_block.block.CompressedDiamondBlock;
import com.teltavel.woh.heaven_block.block.CompressedEmeraldBlock;
import com.teltavel.woh.heaven_block.block.CompressedGoldBlock;
import com.teltavel.woh.heaven_block.block.CompressedIronBlock;
import com.teltavel.woh.heaven_block.block.DenseCoalBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedOverPlusBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedPlusBlock;
import com.teltavel.woh.heaven_block.block.HebiumBlock;
import com.teltavel.woh.heaven_block.block.MalevolentShrineBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockCompressedBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockDoubleCompressedBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockHighlyCompressedBlock;
import com.teltavel.woh.heaven_block.block.RawHebiumBlock;
import com.teltavel.woh.heaven_block.block.WardenShrineBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

/**
 * The class has no instance state and no methods; all of its state is in static fields that other
 * code reads directly, such as ModBlocks.HEBIUM_BLOCK.
 */
@SuppressWarnings("unused")
public class ModBlocks {
    /**
     * BLOCKS is declared above every block, so it is already a non-null list while the block
     * constructors below run. Moving this line lower would leave it null during that time, because
     * static initializers run in written order. No line in this class adds to it.
     */
    public static final List<Block> BLOCKS = new ArrayList<>();

    /**
     * Every block is built with a no-argument constructor, so all of its configuration lives in
     * its own class rather than here.
     */
    public static final Block WARDEN_SHRINE_BLOCK = new WardenShrineBlock();
    public static final Block MALEVOLENT_SHRINE_BLOCK = new MalevolentShrineBlock();

    /*Vanilla related block*/
    public static final Block COMPRESSED_GOLD_BLOCK = new CompressedGoldBlock();
    public static final Block COMPRESSED_IRON_BLOCK = new CompressedIronBlock();
    public static final Block COMPRESSED_DIAMOND_BLOCK = new CompressedDiamondBlock();
    public static final Block COMPRESSED_EMERALD_BLOCK = new CompressedEmeraldBlock();

    /*Hardened Obsidian*/
    public static final Block HARDENED_OBSIDIAN_BLOCK = new HardenedObsidianBlock();
    public static final Block HARDENED_OBSIDIAN_COMPRESSED_BLOCK = new HardenedObsidianCompressedBlock();
    public static final Block HARDENED_OBSIDIAN_COMPRESSED_PLUS_BLOCK = new HardenedObsidianCompressedPlusBlock();
    public static final Block HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS_BLOCK = new HardenedObsidianCompressedOverPlusBlock();

    /*Artificial Bedrock*/
    public static final Block PRE_ARTIFICIAL_BEDROCK_BLOCK = new PreArtificialBedrockBlock();
    public static final Block PRE_ARTIFICIAL_BEDROCK_COMPRESSED_BLOCK = new PreArtificialBedrockCompressedBlock();
    public static final Block PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED_BLOCK = new PreArtificialBedrockDoubleCompressedBlock();
    public static final Block PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED_BLOCK = new PreArtificialBedrockHighlyCompressedBlock();
    /**
     * A constructor here that reads a ModBlocks field declared further down, such as HEBIUM_BLOCK,
     * sees null there, because that field's line has not run yet.
     */
    public static final Block ARTIFICIAL_BEDROCK_BLOCK = new ArtificialBedrockBlock();
    public static final Block ARTIFICIAL_BEDROCK_HIGH_QUALITY_BLOCK = new ArtificialBedrockHighQualityBlock();

    /*Hebium*/
    public static final Block RAW_HEBIUM_BLOCK = new RawHebiumBlock();
    public static final Block HEBIUM_BLOCK = new HebiumBlock();

    /*So Dense Coal*/
    public static final Block SO_DENSE_COAL = new DenseCoalBlock();
}
