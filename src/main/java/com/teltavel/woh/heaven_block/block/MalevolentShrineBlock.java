/*
 * Defines a shrine block that, when clicked under the right conditions, summons one of two bosses.
 * It checks a fixed pattern of surrounding blocks and the item in the stack from
 * player.func_184614_ca(), spawns the matching boss entity and clears the area around the shrine
 * with a fill command. It then plays BOSS_SIGN_SFX and takes one item from the held stack. The
 * fill runs through an anonymous ICommandSender placed at the shrine, so the "~" offsets resolve
 * around it. The other overrides return fixed constants, as in the obsidian blocks.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MalevolentShrineBlock extends Block implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "malevolent_shrine_block";
    private static final Float STRENGTH = 162F;
    /**
     * Unlike in the obsidian blocks, blast resistance (62) is lower than STRENGTH (162).
     */
    private static final Float BLAST_RESISTANCE = 62F;
    private static final int HARVEST_LEVEL = 3;

    public MalevolentShrineBlock()
    {
        // Uses Material.field_151595_p rather than the material the other blocks in this package
        // pass.
        super(Material.field_151595_p);

        setRegistryName("heaven_block", REGISTRY_NAME);
        func_149663_c(REGISTRY_NAME);

        func_149647_a(ModTabs.HEAVENLY_REALM);

        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }

    @Override
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        return STRENGTH;
    }

    @Override
    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        return BLAST_RESISTANCE;
    }

    @Nullable
    @Override
    public String getHarvestTool(IBlockState state) {
        return EFFECTIVE_TOOL;
    }

    @Override
    public int getHarvestLevel(IBlockState state) {
        return HARVEST_LEVEL;
    }

    @Override
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    // If the altar is built correctly, spawn the boss and remove the blocks
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // The parent's result is discarded; this method always decides its own return value.
        super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);

        // The coordinates are copied into locals so the pattern checks and the anonymous command
        // senders below can build offsets from them.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // the command manager only exists on the server side
        if (!(player.func_70093_af()) && !world.field_72995_K)
        {
            // Both checks must pass: the difficulty must not be PEACEFUL, and func_72935_r() must
            // return false. Otherwise the click does nothing but still returns true.
            if(world.func_175659_aa() != EnumDifficulty.PEACEFUL && !world.func_72935_r())
            {
                // Pattern shared by both bosses: Blocks.field_150357_h directly below and
                // Blocks.field_150343_Z at the four corners two blocks out on each axis. For
                // example, a shrine at (10, 64, 10) needs them at (10, 63, 10) and at (8 or 12,
                // 64, 8 or 12).
                if (world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() == Blocks.field_150357_h &&
                        world.func_180495_p(new BlockPos(x + 2, y, z + 2)).func_177230_c() == Blocks.field_150343_Z &&
                        world.func_180495_p(new BlockPos(x + 2, y, z - 2)).func_177230_c() == Blocks.field_150343_Z &&
                        world.func_180495_p(new BlockPos(x - 2, y, z - 2)).func_177230_c() == Blocks.field_150343_Z &&
                        world.func_180495_p(new BlockPos(x - 2, y, z + 2)).func_177230_c() == Blocks.field_150343_Z)
                {
                    // The first boss also needs Blocks.field_150475_bE one block above the shrine
                    // and Blocks.field_150484_ah two blocks above it.
                    if (player.func_184614_ca().func_77973_b() == ModItems.DIAVOLO_SOUL_CORE &&
                            world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c() == Blocks.field_150475_bE &&
                            world.func_180495_p(new BlockPos(x, y + 2, z)).func_177230_c() == Blocks.field_150484_ah)
                    {
                       BattleBossEntity Diavolo = new BattleBossEntity(world);
                       Diavolo.func_70107_b(x, y + 1, z);
                       Diavolo.func_82227_f(true);
                       world.func_72838_d(Diavolo);

                        // Here the boss is added before the fill. The fill clears x−2..x+2, y..y+3
                        // and z−2..z+2, which is 5 × 4 × 5 = 100 blocks, taking in the shrine, the
                        // four corners and the two blocks stacked above.
                        world.func_73046_m().func_71187_D().func_71556_a(new ICommandSender() {

                            @Override
                            public String func_70005_c_() {
                                return null;
                            }

                            @Override
                            public boolean func_70003_b(int permLevel, String commandName) {
                                // Answers true for every permission level and command name, so the
                                // fill does not depend on the clicking player's own permissions.
                                return true;
                            }

                            @Override
                            public World func_130014_f_() {
                                return world;
                            }

                            @Override
                            public MinecraftServer func_184102_h() {
                                return world.func_73046_m();
                            }

                            @Override
                            public boolean func_174792_t_() {
                                return false;
                            }

                            @Override
                            public BlockPos func_180425_c() {
                                return new BlockPos(x, y, z);
                            }

                            @Override
                            public Vec3d func_174791_d() {
                                // The sender's position is the shrine's integer corner, and the
                                // "~" offsets in the fill command are measured from it.
                                return new Vec3d(x, y, z);
                            }
                        }, "fill ~-2 ~ ~-2 ~2 ~3 ~2 air");

                        player.field_70170_p.func_184133_a(null, pos, ModSounds.BOSS_SIGN_SFX, SoundCategory.MASTER, 0.38f, 1f);

                       // One item is taken from the held stack unless func_184812_l_() is true.
                       if(!player.func_184812_l_()) player.func_184614_ca().func_190918_g(1);
                    }

                    // Checked separately from the first branch but needs a different item, so at
                    // most one boss spawns per click. This boss needs only the corner and
                    // below-block pattern.
                    if(player.func_184614_ca().func_77973_b() == ModItems.TOOL_BOSS_SOUL_CORE) {
                       ToolBossEntity Thawne = new ToolBossEntity(world);

                        // Here the fill runs before the boss is added. Its range y..y+1 covers 5 ×
                        // 2 × 5 = 50 blocks, including the shrine and the corners.
                        world.func_73046_m().func_71187_D().func_71556_a(new ICommandSender() {

                            @Override
                            public String func_70005_c_() {
                                return null;
                            }

                            @Override
                            public boolean func_70003_b(int permLevel, String commandName) {
                                return true;
                            }

                            @Override
                            public World func_130014_f_() {
                                return world;
                            }

                            @Override
                            public MinecraftServer func_184102_h() {
                                return world.func_73046_m();
                            }

                            @Override
                            public boolean func_174792_t_() {
                                return false;
                            }

                            @Override
                            public BlockPos func_180425_c() {
                                return new BlockPos(x, y, z);
                            }

                            @Override
                            public Vec3d func_174791_d() {
                                return new Vec3d(x, y, z);
                            }
                        }, "fill ~-2 ~ ~-2 ~2 ~1 ~2 air");

                        // Placed one block above the shrine, in the layer the fill has just
                        // cleared.
                        Thawne.func_70107_b(x, y + 1, z);
                        world.func_72838_d(Thawne);

                        player.field_70170_p.func_184133_a(null, pos, ModSounds.BOSS_SIGN_SFX, SoundCategory.MASTER, 0.38f, 1f);

                       if(!player.func_184812_l_()) player.func_184614_ca().func_190918_g(1);
                    }
                }
            }
        }

        // Returns true on every path, whether or not any check passed.
        return true;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // Pistons cannot push or pull the shrine, so they cannot shift it relative to its pattern.
        return EnumPushReaction.BLOCK;
    }
}
