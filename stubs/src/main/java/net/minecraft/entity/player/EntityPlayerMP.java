// Stand-in for Minecraft's EntityPlayerMP: the server player, with the respawn action.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /** Respawn after death: a new player in the world, PlayerEvent.Clone (was death), then the FML respawn event. */
    public EntityPlayerMP respawn() {
        EntityPlayerMP player = new EntityPlayerMP(field_70170_p, func_146103_bH());
        // keepInventory: the new player gets the old one's inventory
        if (field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
            for (int i = 0; i < field_71071_by.getAllInventories().size(); i++) {
                for (int j = 0; j < field_71071_by.getAllInventories().get(i).size(); j++) {
                    player.field_71071_by.getAllInventories().get(i).set(j, field_71071_by.getAllInventories().get(i).get(j));
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, this, true));
        field_70170_p.func_72900_e(this);
        field_70170_p.func_72838_d(player);
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }
}
