// Stand-in for Minecraft's MinecraftServer: its command manager records each command and its sender.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;

public class MinecraftServer {
    /** A command as it reached the server: who sent it, and its text. */
    public static class Command {
        public final ICommandSender sender;
        public final String text;

        Command(ICommandSender sender, String text) {
            this.sender = sender;
            this.text = text;
        }
    }

    public final List<Command> commands = new ArrayList<>();
    /**
     * Only records the command; Minecraft runs it.
     */
    private final ICommandManager manager = (sender, command) -> {
        commands.add(new Command(sender, command));
        return 1;
    };

    public ICommandManager func_71187_D() {
        return manager;
    }

    public ICommandManager func_175582_h() {
        return manager;
    }
}
