// Stand-in for FML's FMLPreInitializationEvent: a loading stage handed to the mod's @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

/**
 * Empty here, whereas FML's event offers getModLog and getSuggestedConfigurationFile.
 */
public class FMLPreInitializationEvent extends FMLEvent {
}
