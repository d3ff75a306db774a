/*
 * Implements a shrine block on Material.field_151595_p with fixed durability constants. A
 * right-click on the server, when difficulty is not peaceful and player.func_70093_af() is false,
 * checks the structure around the shrine. The structure needs Blocks.field_150357_h directly below
 * and Blocks.field_150343_Z at four diagonal corners on the same level. If it is complete and the
 * stack from player.func_184614_ca() is ModItems.FULL_SET_OF_DIAMOND, an ArmorGuardianEntity is
 * spawned. If the stack is one of three other items, a SwordGuardianEntity is spawned, tagged with
 * a drop flag for that item. Either spawn first runs a server fill command that clears the shrine
 * area, then places the entity above the shrine and takes one item from non-exempt players.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.NBTHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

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
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Warden Shrine Block class.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WardenShrineBlock extends Block implements IHasModel {
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "warden_shrine_block";
    
    /**
     * A finite hardness of 100, unlike the much larger values of the other heavenly blocks.
     */
    private static final Float STRENGTH = Float.valueOf(100);
    /**
     * Explosion resistance of 61, returned for every explosion.
     */
    private static final Float BLAST_RESISTANCE = Float.valueOf(61);
    
    /**
     * Harvest level 3 with a pickaxe, lower than any of the bedrock-like blocks.
     */
    private static final int HARVEST_LEVEL = 3;
    
    public WardenShrineBlock() {
        // Uses Material.field_151595_p, whereas the other blocks shown use
        // Material.field_151576_e.
        super(Material.field_151595_p);
    
        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(ModTabs.HEAVENLY_REALM);
    
        // Each construction appends this instance and a new ItemBlock to the shared static
        // collections.
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(REGISTRY_NAME));
    }
    
    // Public methods
    
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        return STRENGTH;
    }
    
    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        return BLAST_RESISTANCE;
    }
    
    @Override
    @Nullable
    public String getHarvestTool(IBlockState state) {
        return EFFECTIVE_TOOL;
    }
    
    @Override
    public int getHarvestLevel(IBlockState state) {
        return HARVEST_LEVEL;
    }
    
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }
    
    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
    
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                    EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The superclass result is discarded. This method returns true on every path, including
        // when nothing spawns.
        super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
        
        // Captured as final locals so the anonymous command senders below can read them and report
        // the shrine's own position.
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        
        // All three checks must pass. The WorldServer test limits the command run and the entity
        // spawns to the server side, and peaceful difficulty blocks both guardians.
        if (!player.func_70093_af() && world instanceof WorldServer && world.func_175659_aa() != EnumDifficulty.PEACEFUL) {
            // Example: a shrine at (10,64,10) checks (10,63,10) for the basement and (12,64,12),
            // (12,64,8), (8,64,8) and (8,64,12) for the four pillars.
            IBlockState basement = world.func_180495_p(new BlockPos(x, y - 1, z));
            IBlockState pillar1 = world.func_180495_p(new BlockPos(x + 2, y, z + 2));
            IBlockState pillar2 = world.func_180495_p(new BlockPos(x + 2, y, z - 2));
            IBlockState pillar3 = world.func_180495_p(new BlockPos(x - 2, y, z - 2));
            IBlockState pillar4 = world.func_180495_p(new BlockPos(x - 2, y, z + 2));
            
            // If shrine is complete
            if (basement.func_177230_c() == Blocks.field_150357_h && pillar1.func_177230_c() == Blocks.field_150343_Z &&
                    pillar2.func_177230_c() == Blocks.field_150343_Z && pillar3.func_177230_c() == Blocks.field_150343_Z &&
                    pillar4.func_177230_c() == Blocks.field_150343_Z) {
                // The weapon check below reads the held stack again, so it sees the stack after
                // this branch has shrunk it.
                if (player.func_184614_ca().func_77973_b() == ModItems.FULL_SET_OF_DIAMOND) {
                    ArmorGuardianEntity armorGuardian = new ArmorGuardianEntity(world);
                    // The sender reports a null name, grants every permission level and command,
                    // returns false from func_174792_t_, and places itself at the shrine. The fill
                    // command's ~ coordinates resolve against that position.
                    ICommandSender commandSender = new ICommandSender() {
                        public String func_70005_c_() {
                            return null;
                        }
                        
                        public boolean func_70003_b(int permLevel, String commandName) {
                            return true;
                        }
                        
                        public World func_130014_f_() {
                            return world;
                        }
                        
                        public MinecraftServer func_184102_h() {
                            return world.func_73046_m();
                        }
                        
                        public boolean func_174792_t_() {
                            return false;
                        }
                        
                        public BlockPos func_180425_c() {
                            return new BlockPos(x, y, z);
                        }
                        
                        public Vec3d func_174791_d() {
                            return new Vec3d(x, y, z);
                        }
                    };
                    
                    // Relative to (x,y,z), this clears a 5 × 2 × 5 box. For a shrine at (10,64,10)
                    // that is (8,64,8) to (12,65,12): the shrine and all four pillars are removed,
                    // and the basement at y-1 stays.
                    world.func_73046_m().func_71187_D().func_71556_a(commandSender, "fill ~-2 ~ ~-2 ~2 ~1 ~2 air");
                    
                    // Places the entity at y+1, inside the box the fill command just emptied.
                    armorGuardian.func_70107_b(x, y + 1, z);
                    world.func_72838_d(armorGuardian);
                    
                    // Decrease held item
                    if (!player.func_184812_l_()) {
                        player.func_184614_ca().func_190918_g(1);
                    }
                }
                
                // Any of the three items spawns the sword guardian. The chain below sets exactly
                // one drop flag, matching the item held.
                if (player.func_184614_ca().func_77973_b() == Items.field_151048_u ||
                        player.func_184614_ca().func_77973_b() == Items.field_151031_f ||
                        player.func_184614_ca().func_77973_b() == VanillaAdditionItems.DIAMOND_PAXEL) {
                    SwordGuardianEntity swordGuardian = new SwordGuardianEntity(world);
                    
                    if (player.func_184614_ca().func_77973_b() == Items.field_151048_u) {
                        // Each flag is written to the entity through NBTHelper before the entity
                        // is added to the world.
                        NBTHelper.entityGetOrCreate.putBoolean(swordGuardian, "dropSword", true);
                    } else if (player.func_184614_ca().func_77973_b() == Items.field_151031_f) {
                        NBTHelper.entityGetOrCreate.putBoolean(swordGuardian, "dropBow", true);
                    } else if (player.func_184614_ca().func_77973_b() == VanillaAdditionItems.DIAMOND_PAXEL) {
                        NBTHelper.entityGetOrCreate.putBoolean(swordGuardian, "dropPaxel", true);
                    }
    
                    // Built the same way as the armor branch's sender, so this fill clears the
                    // same 5 × 2 × 5 area around the shrine.
                    ICommandSender commandSender = new ICommandSender() {
                        public String func_70005_c_() {
                            return null;
                        }
                        
                        public boolean func_70003_b(int permLevel, String commandName) {
                            return true;
                        }
                        
                        public World func_130014_f_() {
                            return world;
                        }
                        
                        public MinecraftServer func_184102_h() {
                            return world.func_73046_m();
                        }
                        
                        public boolean func_174792_t_() {
                            return false;
                        }
                        
                        public BlockPos func_180425_c() {
                            return new BlockPos(x, y, z);
                        }
                        
                        public Vec3d func_174791_d() {
                            return new Vec3d(x, y, z);
                        }
                    };
                    
                    // This runs before the spawn, so the guardian placed at y+1 lands in the
                    // cleared space rather than inside a pillar row.
                    world.func_73046_m().func_71187_D().func_71556_a(commandSender, "fill ~-2 ~ ~-2 ~2 ~1 ~2 air");
    
                    swordGuardian.func_70107_b(x, y + 1, z);
                    world.func_72838_d(swordGuardian);
    
                    // Decrease held item
                    if (!player.func_184812_l_()) {
                        player.func_184614_ca().func_190918_g(1);
                    }
                }
            }
        }
        
        // Reports the click as handled even when the side, difficulty, structure or item checks
        // fail.
        return true;
    }
    
    /**
     * EnumPushReaction.BLOCK keeps pistons from moving the shrine and so breaking the structure
     * layout.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }
}
