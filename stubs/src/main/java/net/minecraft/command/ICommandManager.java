// Stand-in for Minecraft's ICommandManager: runs (here: records) a command.
package net.minecraft.command;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String command);
}
