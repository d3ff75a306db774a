package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Jobs 5-7: the shrines summon guardians and bosses; the guardians' stats, damage shaping, immunity and regeneration. */
public class ShrinesGuardiansTest extends ModTest {
    private final BlockPos pos = new BlockPos(10, 64, 10);

    /** The shrine on bedrock with obsidian at the four corners two blocks away. */
    private void frame(Block shrine) {
        world.func_175656_a(pos, shrine.func_176223_P());
        world.func_175656_a(pos.func_177982_a(0, -1, 0), Blocks.field_150357_h.func_176223_P());
        for (int[] c : new int[][] {{2, 2}, {2, -2}, {-2, -2}, {-2, 2}}) {
            world.func_175656_a(pos.func_177982_a(c[0], 0, c[1]), Blocks.field_150343_Z.func_176223_P());
        }
    }

    private <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity entity : world.field_72996_f) {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    private EntityPlayerMP clicker(String name, ItemStack held) {
        EntityPlayerMP player = player(name);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    private boolean click(EntityPlayerMP player) {
        return player.rightClickBlock(pos, EnumHand.MAIN_HAND, EnumFacing.UP);
    }

    @Test
    public void wardenShrineSummonsArmorGuardian() {
        frame(ModBlocks.WARDEN_SHRINE_BLOCK);
        EntityPlayerMP player = clicker("warden", new ItemStack(ModItems.FULL_SET_OF_DIAMOND, 2));
        assertTrue(click(player));
        List<ArmorGuardianEntity> guardians = all(ArmorGuardianEntity.class);
        assertEquals(1, guardians.size());
        assertEquals(new BlockPos(10, 65, 10), new BlockPos(guardians.get(0).field_70165_t, guardians.get(0).field_70163_u, guardians.get(0).field_70161_v));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertEquals("fill ~-2 ~ ~-2 ~2 ~1 ~2 air", server.commands.get(0).text);
        assertEquals(pos, server.commands.get(0).sender.func_180425_c());
        assertTrue(all(SwordGuardianEntity.class).isEmpty());
    }

    @Test
    public void malevolentShrineSummonsBattleBossAtNight() {
        frame(ModBlocks.MALEVOLENT_SHRINE_BLOCK);
        world.func_175656_a(pos.func_177982_a(0, 1, 0), Blocks.field_150475_bE.func_176223_P());
        world.func_175656_a(pos.func_177982_a(0, 2, 0), Blocks.field_150484_ah.func_176223_P());
        world.func_72877_b(18000);
        EntityPlayerMP player = clicker("malevolent", new ItemStack(ModItems.DIAVOLO_SOUL_CORE));
        assertTrue(click(player));
        List<BattleBossEntity> bosses = all(BattleBossEntity.class);
        assertEquals(1, bosses.size());
        assertEquals(65, bosses.get(0).field_70163_u, 0);
        assertTrue(bosses.get(0).func_70631_g_());
        assertEquals("fill ~-2 ~ ~-2 ~2 ~3 ~2 air", server.commands.get(0).text);
        assertTrue(world.sounds.contains(ModSounds.BOSS_SIGN_SFX));
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    @Test
    public void armorGuardianHasWidenedHealthAndShapesHits() {
        ArmorGuardianEntity guardian = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        assertEquals(300, guardian.func_110138_aP(), 0);
        assertEquals(300, guardian.func_110143_aJ(), 0);
        assertEquals(15, guardian.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0);
        guardian.func_70097_a(DamageSource.field_76377_j, 50);
        assertEquals(273, guardian.func_110143_aJ(), 1e-3);
    }
}
