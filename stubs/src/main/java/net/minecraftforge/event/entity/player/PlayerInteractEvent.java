// Stand-in for Forge's PlayerInteractEvent: right-click on an entity, left-click on a block.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {
    private final EnumHand hand;
    private final BlockPos pos;

    /**
     * Ignores face, so there is no getFace() as in Forge.
     */
    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, @Nullable EnumFacing face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public EnumHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return getEntityPlayer().func_184586_b(hand);
    }

    public BlockPos getPos() {
        return pos;
    }

    public World getWorld() {
        return getEntityPlayer().func_130014_f_();
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
            super(player, hand, new BlockPos(target.field_70165_t, target.field_70163_u, target.field_70161_v), null);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * Takes no hit vector and has no useBlock or useItem results, unlike Forge.
         */
        public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face) {
            super(player, EnumHand.MAIN_HAND, pos, face);
        }
    }
}
