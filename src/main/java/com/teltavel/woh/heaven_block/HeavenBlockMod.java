/*
 * Serves as the entry point that Forge drives through its lifecycle events. preInit subscribes
 * this instance to the event bus and rewrites the bounds of the attributes in ATTRIBUTES. It then
 * hands off to the four entity classes' own preInit methods, and init runs registry and recipe
 * setup. The attribute objects are shared library singletons, so the new bounds affect every
 * entity that uses them, not only this mod's. Those bounds are in place before any entity preInit
 * call runs.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.proxy.CommonProxy;
import com.teltavel.woh.heaven_block.util.setup.RecipeRegister;
import com.teltavel.woh.heaven_block.util.setup.RegistryRegister;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = HeavenBlockMod.MOD_ID)
public class HeavenBlockMod
{
    /**
     * Attributes whose bounds preInit rewrites; apart from field_111267_a, any entry that is not a
     * RangedAttribute is left unchanged by the loop.
     */
    public static final IAttribute[] ATTRIBUTES = new IAttribute[] {
            SharedMonsterAttributes.field_111264_e,
            SharedMonsterAttributes.field_188790_f,
            SharedMonsterAttributes.field_111267_a,
            SharedMonsterAttributes.field_188791_g,
            SharedMonsterAttributes.field_189429_h,
            SharedMonsterAttributes.field_193334_e,
            SharedMonsterAttributes.field_111265_b,
            SharedMonsterAttributes.field_111266_c,
            SharedMonsterAttributes.field_188792_h,
            SharedMonsterAttributes.field_111263_d
    };

    public static final String MOD_ID = "heaven_block";

    @Mod.Instance(MOD_ID)
    public static HeavenBlockMod instance;

    /**
     * Forge injects ClientProxy on the client and CommonProxy on a dedicated server before
     * preInit, which lets the blocks' modelRegister call registerItemRenderer through this field.
     */
    @SidedProxy(clientSide = "com.teltavel.woh.heaven_block.proxy.ClientProxy", serverSide = "com.teltavel.woh.heaven_block.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        MinecraftForge.EVENT_BUS.register(this);

        // Widen the value bounds of the ranged attributes; max health gets 0..65536
        for (IAttribute attribute : ATTRIBUTES) {
            // Tested first, so field_111267_a keeps its narrower range instead of falling into the
            // long-sized branch below.
            if (attribute == SharedMonsterAttributes.field_111267_a) {
               ((RangedAttribute) attribute).field_111120_a = 0;
               ((RangedAttribute) attribute).field_111118_b = 65536;
            }
            else if (attribute instanceof RangedAttribute) {
                ((RangedAttribute) attribute).field_111120_a = -9223372036854775808D;
                ((RangedAttribute) attribute).field_111118_b = 9223372036854775807D;
            }
        }

        // The entity setup calls run only after the bounds loop has finished, in this fixed order.
        ArmorGuardianEntity.preInit();
        SwordGuardianEntity.preInit();
        ToolBossEntity.preInit();
        BattleBossEntity.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // Registry setup runs before recipe registration within the same init event.
        RegistryRegister.init();
        RecipeRegister.register();
    }

    /**
     * Runs once every mod has finished init; the body is empty.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {

    }

    /**
     * Called as a server starts; nothing is done here.
     */
    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event)
    {

    }
}
