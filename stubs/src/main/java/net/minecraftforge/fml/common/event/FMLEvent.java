// Stand-in for FML's FMLEvent: a loading stage.
package net.minecraftforge.fml.common.event;

public abstract class FMLEvent {
}
