// Stand-in for Minecraft's Block (with Forge's hooks): hardness, resistance, harvest tool and level, one state.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Hardness, resistance and harvest data work as in Forge's Block, but each block has a single
 * state and some hooks return fixed values.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    protected final Material field_149764_J;
    protected float field_149782_v;
    protected float field_149781_w;
    private String unlocalizedName = "";
    private CreativeTabs tab;
    private final BlockStateContainer stateContainer = new BlockStateContainer(this);
    private final Map<IBlockState, String> harvestTool = new HashMap<>();
    private final Map<IBlockState, Integer> harvestLevel = new HashMap<>();

    public Block(Material material) {
        field_149764_J = material;
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) {
            field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149722_s() {
        func_149711_c(-1.0F);
        return this;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_149708_J() {
        return tab;
    }

    public BlockStateContainer func_176194_O() {
        return stateContainer;
    }

    /**
     * Always the one base state; no setter exists for another.
     */
    public final IBlockState func_176223_P() {
        return stateContainer.func_177621_b();
    }

    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        return field_149781_w / 5.0F;
    }

    public void setHarvestLevel(String toolClass, int level) {
        harvestTool.put(func_176223_P(), toolClass);
        harvestLevel.put(func_176223_P(), level);
    }

    @Nullable
    public String getHarvestTool(IBlockState state) {
        return harvestTool.get(state);
    }

    public int getHarvestLevel(IBlockState state) {
        Integer level = harvestLevel.get(state);
        return level == null ? -1 : level;
    }

    /**
     * Always 0 here, like getFireSpreadSpeed below, while Forge reads both from the fire block's
     * tables.
     */
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    public EnumPushReaction func_149656_h(IBlockState state) {
        return field_149764_J.func_186274_m();
    }

    /**
     * Always 0, where Forge gives 1 for bookshelves.
     */
    public float getEnchantPowerBonus(World world, BlockPos pos) {
        return 0;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
