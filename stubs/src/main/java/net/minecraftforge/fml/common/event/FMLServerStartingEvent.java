// Stand-in for FML's FMLServerStartingEvent: a loading stage handed to the mod's @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

/**
 * Empty here, whereas FML's event offers getServer and registerServerCommand.
 */
public class FMLServerStartingEvent extends FMLEvent {
}
