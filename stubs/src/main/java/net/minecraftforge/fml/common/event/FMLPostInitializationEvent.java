// Stand-in for FML's FMLPostInitializationEvent: a loading stage handed to the mod's @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
