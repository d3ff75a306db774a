// Stand-in for Minecraft's BossInfoServer: a boss bar and the players who see it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class BossInfoServer extends BossInfo {
    public final List<EntityPlayerMP> players = new ArrayList<>();

    public BossInfoServer(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        super(name, color, overlay);
    }

    /**
     * Only listed; Minecraft's also sends the bar when visible.
     */
    public void func_186760_a(EntityPlayerMP player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public void func_186761_b(EntityPlayerMP player) {
        players.remove(player);
    }
}
