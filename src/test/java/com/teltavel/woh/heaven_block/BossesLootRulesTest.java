package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;

/** Jobs 8-10 and 28: the Tool Boss, the Battle Boss, boss and guardian loot, and the misc boss rules. */
public class BossesLootRulesTest extends ModTest {

    private List<Item> drops() {
        List<Item> items = new ArrayList<>();
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) {
                items.add(((EntityItem) entity).func_92059_d().func_77973_b());
            }
        }
        return items;
    }

    @Test
    public void toolBossHasItsHealthAndCapsHits() {
        ToolBossEntity boss = spawn(new ToolBossEntity(world), 0, 64, 5);
        assertEquals(1300, boss.func_110143_aJ(), 0);
        boss.func_70097_a(DamageSource.field_76377_j, 50);
        assertEquals(1282, boss.func_110143_aJ(), 1e-3);
    }

    @Test
    public void battleBossFirstDeathStartsTheFinalForm() {
        EntityPlayerMP player = player("challenger");
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
        boss.func_70606_j(5);
        boss.func_70097_a(DamageSource.func_76365_a(player), 20);
        assertTrue(boss.func_70089_S());
        assertTrue(NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower"));
        assertFalse(boss.func_70631_g_());
        assertEquals(2200, boss.func_110138_aP(), 0);
        assertEquals(2200, boss.func_110143_aJ(), 0);
        assertEquals("§4The final form of Diavolo§r", boss.func_95999_t());
    }

    @Test
    public void armorGuardianKilledByPlayerDropsItsLoot() {
        EntityPlayerMP player = player("looter");
        ArmorGuardianEntity guardian = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        guardian.func_70606_j(10);
        guardian.func_70097_a(DamageSource.func_76365_a(player), 50);
        assertFalse(guardian.func_70089_S());
        List<Item> drops = drops();
        assertTrue(drops.contains(ModItems.ARMOR_GIFT));
        assertTrue(drops.contains(ModItems.FULL_SET_OF_DIAMOND));
        assertTrue(drops.contains(ModItems.ARMOR_TROPHY));
    }

    @Test
    public void bossHitIsBoosted() {
        // A Tool Boss hit of 15 on a player: its extra hit of 10 lands first, so the hurt timer lets
        // through only the remaining 5, which the booster makes 5 * 4 * 3 = 60.
        EntityPlayerMP player = player("victim");
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200);
        player.func_70606_j(200);
        ToolBossEntity boss = spawn(new ToolBossEntity(world), 0, 64, 5);
        player.func_70097_a(DamageSource.func_76358_a(boss), 15);
        assertEquals(200 - 10 - 60, player.func_110143_aJ(), 1e-3);
    }
}
