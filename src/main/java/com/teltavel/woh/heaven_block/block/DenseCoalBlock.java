/*
 * Defines a pickaxe-mined block that returns 45 from func_176195_g and has explosion resistance 30
 * and harvest level 1. It is placed in a CreativeTabs tab instead of ModTabs.HEAVENLY_REALM. A
 * nested subscriber turns the item of ModBlocks.SO_DENSE_COAL into long-burning furnace fuel. Fire
 * does not affect the block, and with no push reaction override it keeps the inherited behaviour.
 * The constructor fills the shared ModBlocks and ModItems lists, and modelRegister binds the
 * inventory model via the sided proxy.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class DenseCoalBlock
        extends Block
        implements IHasModel
{
    private static final String EFFECTIVE_TOOL = "pickaxe";
    private static final String REGISTRY_NAME = "dense_coal_block";
    private static final Float STRENGTH = 45.0f;
    /**
     * Lower than STRENGTH here, whereas the compressed blocks pair 45 with 54.
     */
    private static final Float BLAST_RESISTANCE = 30.0f;
    /**
     * The lowest tier among these blocks: any pickaxe of level 1 or higher is the right tool.
     */
    private static final int HARVEST_LEVEL = 1;

    /**
     * Every instance appends to ModBlocks.BLOCKS and ModItems.ITEMS, so constructing it more than
     * once would register duplicates.
     */
    public DenseCoalBlock() {
        super(Material.field_151576_e);
        this.setRegistryName(HeavenBlockMod.MOD_ID, REGISTRY_NAME);
        this.func_149663_c(REGISTRY_NAME);
        this.func_149647_a(CreativeTabs.field_78030_b);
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
        // Returning 0 here and from getFlammability keeps fire from spreading to or burning the
        // block.
        return 0;
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 0;
    }

    @Override
    public void modelRegister() {
        // Goes through the injected sided proxy; metadata 0 maps to the inventory variant.
        HeavenBlockMod.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    @Mod.EventBusSubscriber
    public static class ModFuels
    {
        @SubscribeEvent
        public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
            // Only a stack whose item matches the one for ModBlocks.SO_DENSE_COAL is changed; any
            // other stack leaves the event untouched and keeps its usual burn time.
            if (event.getItemStack().func_77973_b() == Item.func_150898_a(ModBlocks.SO_DENSE_COAL)) {
                // Burn time is counted in ticks: 100000000 / 20 ticks per second = 5,000,000
                // seconds, about 58 days of smelting from a single item.
                event.setBurnTime(100000000);
            }
        }
    }
}
