/*
 * Drives the oba hebium ring through a test world and checks what it changes. The ring stack is
 * one field per test, and its ring_activated tag is the switch. holder puts the stack in a
 * player's main hand; holderOn sets the tag first, so handlers see an active ring before any tick
 * has put the player in ObaHebun's list. Tests then sneak-use it, tick the world, take or deal
 * damage, attack, swing, break blocks and kill mobs. Afterwards they read back attributes,
 * effects, abilities, messages, lightning, sounds and drops.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem.ObaHebun;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.List;

import org.junit.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Job 21: the oba hebium ring, driven by the player's use, ticks, damage, attack, swing, mining and kills. */
public class ObaHebiumRingTest extends ModTest {
    /**
     * A new stack per test instance, so a tag set in one test never carries into another.
     */
    private final ItemStack ring = new ItemStack(ModItems.OBA_HEBIUM_RING);

    /**
     * Only places the ring; its tag is left alone, so a fresh holder's ring reads as off.
     */
    private EntityPlayerMP holder(String name) {
        EntityPlayerMP player = player(name);
        player.func_184611_a(EnumHand.MAIN_HAND, ring);
        return player;
    }

    /** A player holding a ring whose flag is already set (not yet ticked, so not listed). */
    private EntityPlayerMP holderOn(String name) {
        // The tag goes on the shared field, so any later holder in the same test also holds an
        // active ring.
        ModHelper.getOrCreateTag.putBoolean(ring, "ring_activated", true);
        return holder(name);
    }

    /**
     * Same base-value read as in the boss tests, taking a player.
     */
    private static double base(EntityPlayer player, net.minecraft.entity.ai.attributes.IAttribute attribute) {
        return player.func_110148_a(attribute).func_111125_b();
    }

    @Test
    public void sneakUseTurnsTheRingOn() {
        EntityPlayerMP player = holder("RingToggle");
        // Sneaking is required: the next test shows plain use returning FAIL.
        player.func_70095_a(true);
        assertEquals(EnumActionResult.PASS, player.useItem(EnumHand.MAIN_HAND));
        assertTrue(ring.func_77978_p().func_74767_n("ring_activated"));
        assertEquals("ON", player.messages.get(0).func_150260_c());
        assertEquals(1, world.lightning.size());
        assertTrue(world.lightning.get(0).isEffectOnly());
        assertEquals(Float.POSITIVE_INFINITY, player.func_110139_bj(), 0);
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 0);
        // func_77636_d follows the tag: true here, false once the next test turns the ring off.
        assertTrue(ModItems.OBA_HEBIUM_RING.func_77636_d(ring));
    }

    @Test
    public void sneakUseTurnsItOffAndPlainUseFails() {
        EntityPlayerMP player = holder("RingOff");
        player.func_70095_a(true);
        // The first sneak-use turns the ring on and the tick applies its buffs, so the second use
        // has something to undo.
        player.useItem(EnumHand.MAIN_HAND);
        ticks(1);
        // The attack base and field_75100_b are changed by hand, so the switch-off is seen
        // resetting values it never set: attack goes back to 1.
        player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(9);
        assertTrue(player.field_71075_bZ.field_75101_c);
        player.field_71075_bZ.field_75100_b = true;

        assertEquals(EnumActionResult.PASS, player.useItem(EnumHand.MAIN_HAND));
        assertFalse(ring.func_77978_p().func_74767_n("ring_activated"));
        assertEquals("OFF", player.messages.get(1).func_150260_c());
        // Still one bolt: turning off strikes no lightning.
        assertEquals(1, world.lightning.size());
        assertEquals(1.0D, base(player, SharedMonsterAttributes.field_111264_e), 0);
        assertEquals(0.0D, base(player, SharedMonsterAttributes.field_111266_c), 0);
        assertEquals(EntityPlayer.SWIM_SPEED.func_111110_b(), base(player, EntityPlayer.SWIM_SPEED), 0);
        assertFalse(player.field_71075_bZ.field_75101_c);
        assertFalse(player.field_71075_bZ.field_75100_b);
        for (Potion potion : new Potion[] {MobEffects.field_76428_l, MobEffects.field_76429_m, MobEffects.field_76422_e, MobEffects.field_76432_h, MobEffects.field_76439_r}) {
            assertFalse(player.func_70644_a(potion));
        }
        // field_76424_c is expected to remain while the five listed effects are gone.
        assertTrue(player.func_70644_a(MobEffects.field_76424_c));
        assertEquals(0.0F, player.func_110139_bj(), 0);
        assertFalse(ModItems.OBA_HEBIUM_RING.func_77636_d(ring));
        // The ring_activated item property reads 0 for an off ring; the creative case below reads
        // 1 before use.
        assertEquals(0.0F, ModItems.OBA_HEBIUM_RING.func_185045_a(new ResourceLocation("ring_activated")).func_185085_a(ring, world, player), 0);

        player.func_70095_a(false);
        // Without sneaking, use returns FAIL, the tag stays false and no third message is sent.
        assertEquals(EnumActionResult.FAIL, player.useItem(EnumHand.MAIN_HAND));
        assertFalse(ring.func_77978_p().func_74767_n("ring_activated"));
        assertEquals(2, player.messages.size());

        // A creative player keeps flight when the ring goes off.
        ItemStack creativeRing = new ItemStack(ModItems.OBA_HEBIUM_RING);
        ModHelper.getOrCreateTag.putBoolean(creativeRing, "ring_activated", true);
        EntityPlayerMP creative = player("RingOffCreative");
        // Both ability flags start true on a creative player, and unlike the survival player
        // above, both stay true after the switch-off.
        creative.field_71075_bZ.field_75098_d = true;
        creative.field_71075_bZ.field_75101_c = true;
        creative.field_71075_bZ.field_75100_b = true;
        creative.func_184611_a(EnumHand.MAIN_HAND, creativeRing);
        creative.func_70095_a(true);
        assertEquals(1.0F, ModItems.OBA_HEBIUM_RING.func_185045_a(new ResourceLocation("ring_activated")).func_185085_a(creativeRing, world, creative), 0);
        creative.useItem(EnumHand.MAIN_HAND);
        assertFalse(creativeRing.func_77978_p().func_74767_n("ring_activated"));
        assertTrue(creative.field_71075_bZ.field_75101_c);
        assertTrue(creative.field_71075_bZ.field_75100_b);
    }

    @Test
    public void ringOnBuffsEachTickAndEverythingIsPutBackOnceOff() {
        // The ring is on in the off hand; the main hand holds a sword on cooldown.
        ModHelper.getOrCreateTag.putBoolean(ring, "ring_activated", true);
        // Two enchantments go on the ring; the tick is expected to strip all of them.
        ring.func_77966_a(Enchantments.field_190941_k, 1);
        ring.func_77966_a(Enchantments.field_190940_C, 1);
        EntityPlayerMP player = player("RingTick");
        player.func_184611_a(EnumHand.OFF_HAND, ring);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.HEBIUM_SWORD));
        // A cooldown of 100 on the main-hand sword, expected cleared after one tick.
        player.func_184811_cZ().func_185145_a(ModItems.HEBIUM_SWORD, 100);
        // Each value preset here differs from what the ring imposes, so one tick shows it
        // rewritten. The attribute base goes from 10 to 20, the func_75114_a value from 5 to 20,
        // and the tag and the inDamageLoop entry are removed.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
        player.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100));
        player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100));
        player.func_71024_bL().func_75114_a(5);
        player.func_71024_bL().func_75119_b(1);
        player.func_70050_g(10);
        player.func_85034_r(3);
        player.field_71090_bL = 5;
        player.func_184211_a("marked");
        player.getEntityData().func_74757_a("inDamageLoop", true);
        player.func_70015_d(5);

        ticks(1);
        assertFalse(player.func_70027_ad());
        // The player's entry in the list is the string RingTick:false.
        assertTrue(ObaHebun.getPlayersActivatedRing().contains("RingTick:false"));
        assertTrue(EnchantmentHelper.func_82781_a(ring).isEmpty());
        assertFalse(player.func_184811_cZ().func_185141_a(ModItems.HEBIUM_SWORD));
        assertEquals(0, player.field_71090_bL);
        assertEquals(40, player.field_70172_ad);
        assertTrue(player.field_71075_bZ.field_75101_c);
        assertEquals(0.2618034F, player.field_71075_bZ.func_75093_a(), 0);
        assertEquals(618, player.func_70660_b(MobEffects.field_76439_r).func_76459_b());
        // Each pair is an effect id and the amplifier expected for it; every one must have 18
        // ticks left and func_188418_e false.
        int[][] effects = {{1, 2}, {8, 1}, {10, 256}, {11, 100}, {3, 1}, {6, 100}};
        for (int[] effect : effects) {
            PotionEffect active = player.func_70660_b(Potion.func_188412_a(effect[0]));
            assertEquals(18, active.func_76459_b());
            assertEquals(effect[1], active.func_76458_c());
            assertFalse(active.func_188418_e());
        }
        // Of the two preset effects, one is removed and the other kept.
        assertFalse(player.func_70644_a(MobEffects.field_76438_s));
        assertTrue(player.func_70644_a(MobEffects.field_76426_n));
        assertEquals(300, player.func_70086_ai());
        assertEquals(20.0D, base(player, SharedMonsterAttributes.field_111267_a), 0);
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        assertEquals(Float.POSITIVE_INFINITY, player.func_110139_bj(), 0);
        assertEquals(20.0D, base(player, SharedMonsterAttributes.field_111266_c), 0);
        assertEquals(4.0D, base(player, EntityPlayer.SWIM_SPEED), 0);
        assertEquals(0.22499999403953552D, base(player, SharedMonsterAttributes.field_111263_d), 0);
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e(), 0);
        assertEquals(-20.0F, player.func_71024_bL().getExhaustion(), 0);
        assertEquals(0, player.func_85035_bI());
        // The two counters at -1 and the one at 100000000 are exact values the tick writes.
        assertEquals(-1, player.field_70737_aN);
        assertEquals(-1, player.field_70725_aQ);
        assertEquals(100000000, player.field_184617_aD);
        assertTrue(player.func_184216_O().isEmpty());
        assertFalse(player.getEntityData().func_74764_b("inDamageLoop"));

        // The ring leaves the inventory: the next tick puts back what it gave.
        player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(9);
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
        // Emptying the off hand is enough: the next tick drops the player from the list and puts
        // back what the ring gave.
        player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
        ticks(1);
        assertFalse(ObaHebun.getPlayersActivatedRing().contains("RingTick:false"));
        assertEquals(0.0D, base(player, SharedMonsterAttributes.field_111266_c), 0);
        assertEquals(1.0D, base(player, SharedMonsterAttributes.field_111264_e), 0);
        assertEquals(20.0D, base(player, SharedMonsterAttributes.field_111267_a), 0);
        assertEquals(0.1F, player.field_71075_bZ.func_75093_a(), 0);
        assertFalse(player.field_71075_bZ.field_75101_c);
        for (Potion potion : new Potion[] {MobEffects.field_76428_l, MobEffects.field_76429_m, MobEffects.field_76422_e, MobEffects.field_76432_h, MobEffects.field_76439_r}) {
            assertFalse(player.func_70644_a(potion));
        }
        assertEquals(EntityPlayer.SWIM_SPEED.func_111110_b(), base(player, EntityPlayer.SWIM_SPEED), 0);
        // This base returns from the ring's 0.225 to 0.1.
        assertEquals(0.10000000149011612D, base(player, SharedMonsterAttributes.field_111263_d), 0);
        assertEquals(0.0F, player.func_110139_bj(), 0);
    }

    @Test
    public void ringOnCancelsAttackDeathAndFall() {
        // Turned on but not yet ticked: the ring itself gates the handlers.
        EntityPlayerMP player = holderOn("RingGuard");
        EntityZombie zombie = spawn(new EntityZombie(world), 1, 64, 0);
        player.func_70606_j(10);
        // The hit is refused, with func_70097_a returning false, and health ends at 20 from the
        // preset 10.
        assertFalse(player.func_70097_a(DamageSource.func_76358_a(zombie), 50));
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        assertEquals(Float.POSITIVE_INFINITY, player.func_110139_bj(), 0);

        // Dying keeps the ring in the main hand, and no ring item is dropped.
        player.func_70645_a(DamageSource.field_76377_j);
        assertSame(ring, player.func_184614_ca());
        assertTrue(drops(ModItems.OBA_HEBIUM_RING).isEmpty());

        // A fall distance of 30 is cleared to 0 and health stays 20.
        player.field_70143_R = 30;
        player.fall(30);
        assertEquals(0.0F, player.field_70143_R, 0);
        assertEquals(20.0F, player.func_110143_aJ(), 0);

        // Listed after a tick, the player stays guarded with the ring gone until the next tick.
        ticks(1);
        // The ring is gone and func_110149_m(0) was called, yet the hit is still refused and the
        // value is infinite again. Until the next tick, the list entry decides, not the held ring.
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_110149_m(0);
        player.func_70606_j(10);
        assertFalse(player.func_70097_a(DamageSource.func_76358_a(zombie), 50));
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        assertEquals(Float.POSITIVE_INFINITY, player.func_110139_bj(), 0);
    }

    @Test
    public void leftClickKillsOnlyWhileTheTagIsSet() {
        EntityPlayerMP player = holderOn("RingClick");
        player.func_70606_j(5);
        player.func_71024_bL().func_75114_a(3);
        EntityZombie zombie = spawn(new EntityZombie(world), 1, 64, 0);
        // One attack kills the zombie, removes it from the world and records a critical hit. It
        // also brings the attacker's health from 5 and its func_75114_a value from 3 up to 20.
        player.func_71059_n(zombie);
        assertEquals(0.0F, zombie.func_110143_aJ(), 0);
        assertFalse(world.field_72996_f.contains(zombie));
        assertTrue(player.criticalHits.contains(zombie));
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        assertEquals(20, player.func_71024_bL().func_75116_a());

        // A ring stack with no tag: the click is taken, nothing is hit, and no tag is made.
        ItemStack plain = new ItemStack(ModItems.OBA_HEBIUM_RING);
        EntityPlayerMP other = player("RingClickOff");
        other.func_184611_a(EnumHand.MAIN_HAND, plain);
        EntityZombie spared = spawn(new EntityZombie(world), 1, 64, 1);
        other.func_71059_n(spared);
        assertEquals(20.0F, spared.func_110143_aJ(), 0);
        // func_77978_p stays null: the click reads the tag without creating one.
        assertNull(plain.func_77978_p());
    }

    @Test
    public void sneakingSwingKillsWithin69AndPullsLootPlainSwingPullsWithin10() {
        EntityPlayerMP player = holderOn("RingSwing");
        player.func_70095_a(true);
        // Zombies at x 69 and 70 mark the edge: 69 dies and 70 is untouched.
        EntityZombie near = spawn(new EntityZombie(world), 69, 64, 0);
        EntityZombie far = spawn(new EntityZombie(world), 70, 64, 0);
        EntityItem loot = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), 0, 64, 100);
        // The loot at z 100 and the orb at z -50 lie far outside 69, yet both are gathered. The
        // loot moves to the player's y 64, z 0 with no pickup delay; the orb's 7 is added to
        // field_71067_cb and the orb is marked dead.
        loot.func_174869_p();
        EntityXPOrb orb = spawn(new EntityXPOrb(world, 0, 0, 0, 7), 0, 64, -50);
        player.func_184609_a(EnumHand.MAIN_HAND);
        assertFalse(player.field_82175_bq);
        assertEquals(0.0F, near.func_110143_aJ(), 0);
        assertFalse(world.field_72996_f.contains(near));
        assertEquals(20.0F, far.func_110143_aJ(), 0);
        assertTrue(world.field_72996_f.contains(far));
        assertEquals(1, world.lightning.size());
        assertTrue(world.sounds.contains(ModSounds.HEAVENLY_SMITE_SFX));
        assertEquals(64.0D, loot.field_70163_u, 0);
        assertEquals(0.0D, loot.field_70161_v, 0);
        assertEquals(0, loot.getPickupDelay());
        assertEquals(7, player.field_71067_cb);
        assertTrue(orb.field_70128_L);

        player.func_70095_a(false);
        // A plain swing: the zombie at distance 2 survives, the item at 10 is pulled, the one at
        // 11 stays, and no new lightning appears.
        EntityZombie beside = spawn(new EntityZombie(world), 2, 64, 0);
        EntityItem in = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), 0, 64, 10);
        EntityItem out = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), 0, 64, 11);
        player.func_184609_a(EnumHand.MAIN_HAND);
        assertEquals(20.0F, beside.func_110143_aJ(), 0);
        assertEquals(0.0D, in.field_70161_v, 0);
        assertEquals(11.0D, out.field_70161_v, 0);
        assertEquals(1, world.lightning.size());
    }

    @Test
    public void hitsOfRingOrHebiumSwordHoldersAreInfinite() {
        // The hebium sword: the hit kills, and the holder is healed even from 1 health.
        EntityPlayerMP swordsman = player("RingRuleSword");
        swordsman.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.HEBIUM_SWORD));
        // The holder starts at 1 health; the kill brings health and the func_75114_a value back to
        // 20.
        swordsman.func_70606_j(1);
        swordsman.func_71024_bL().func_75114_a(2);
        EntityZombie first = spawn(new EntityZombie(world), 1, 64, 0);
        assertTrue(first.func_70097_a(DamageSource.func_76365_a(swordsman), 1));
        assertEquals(0.0F, first.func_110143_aJ(), 0);
        assertEquals(20.0F, swordsman.func_110143_aJ(), 0);
        assertEquals(20, swordsman.func_71024_bL().func_75116_a());

        // The ring turned off, still listed: its holder's hits stay infinite until the next tick.
        EntityPlayerMP player = holderOn("RingRuleListed");
        ticks(1);
        player.func_70095_a(true);
        // Sneak-use turns the listed ring off. Before the next tick a 1-point hit still kills;
        // after it, the same hit costs exactly 1, leaving 19.
        player.useItem(EnumHand.MAIN_HAND);
        EntityZombie second = spawn(new EntityZombie(world), 1, 64, 0);
        second.func_70097_a(DamageSource.func_76365_a(player), 1);
        assertEquals(0.0F, second.func_110143_aJ(), 0);
        ticks(1);
        EntityZombie third = spawn(new EntityZombie(world), 1, 64, 0);
        third.func_70097_a(DamageSource.func_76365_a(player), 1);
        assertEquals(19.0F, third.func_110143_aJ(), 0);
    }

    @Test
    public void ringOrPaxelBreaksTheClickedBlockAtOnceInSurvivalOnly() {
        EntityPlayerMP player = holderOn("RingMine");
        BlockPos stone = new BlockPos(3, 64, 0);
        BlockPos bedrock = new BlockPos(4, 64, 0);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(bedrock, Blocks.field_150357_h.func_176223_P());
        // breakBlock returns false, yet both blocks are gone with one drop each, bedrock included.
        assertFalse(player.breakBlock(stone));
        assertFalse(player.breakBlock(bedrock));
        assertTrue(world.func_175623_d(stone));
        assertTrue(world.func_175623_d(bedrock));
        assertEquals(1, drops(Item.func_150898_a(Blocks.field_150348_b)).size());
        List<EntityItem> bedrockDrops = drops(Item.func_150898_a(Blocks.field_150357_h));
        assertEquals(1, bedrockDrops.size());
        // The bedrock drop lies at x 4.5, half a block past the block's x of 4.
        assertEquals(4.5D, bedrockDrops.get(0).field_70165_t, 0);

        EntityPlayerMP paxel = player("RingMinePaxel");
        paxel.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.HEBIUM_PAXEL));
        world.func_175656_a(bedrock, Blocks.field_150357_h.func_176223_P());
        // The paxel alone does the same to bedrock, taking its drop count to 2.
        assertFalse(paxel.breakBlock(bedrock));
        assertTrue(world.func_175623_d(bedrock));
        assertEquals(2, drops(Item.func_150898_a(Blocks.field_150357_h)).size());

        // Creative: the ring does nothing, the block goes the creative way, with no drop.
        player.field_71075_bZ.field_75098_d = true;
        world.func_175656_a(bedrock, Blocks.field_150357_h.func_176223_P());
        // In creative, breakBlock returns true and no drop is added, so the count stays at 2.
        assertTrue(player.breakBlock(bedrock));
        assertEquals(2, drops(Item.func_150898_a(Blocks.field_150357_h)).size());

        // A ring that is off is no pick: its dig speed of -1 leaves the block.
        EntityPlayerMP off = player("RingMineOff");
        off.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.OBA_HEBIUM_RING));
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        // An untagged ring leaves the stone in place and returns false.
        assertFalse(off.breakBlock(stone));
        assertFalse(world.func_175623_d(stone));
    }

    @Test
    public void ringHolderKillsDropExtraLoot() {
        EntityPlayerMP player = holderOn("RingLoot");
        // Three kills by the holder yield two skulls, metadata 1 first at x 1 and then 5, one item
        // of func_150380_bt and a stack of 5 of field_151073_bk.
        player.func_71059_n(spawn(new EntitySkeleton(world), 1, 64, 0));
        player.func_71059_n(spawn(new EntityDragon(world), 2, 64, 0));
        player.func_71059_n(spawn(new EntityGhast(world), 3, 64, 0));
        List<EntityItem> skulls = drops(Items.field_151144_bL);
        assertEquals(2, skulls.size());
        assertEquals(1, skulls.get(0).func_92059_d().func_77960_j());
        assertEquals(1.0D, skulls.get(0).field_70165_t, 0);
        assertEquals(5, skulls.get(1).func_92059_d().func_77960_j());
        assertEquals(1, drops(Item.func_150898_a(Blocks.field_150380_bt)).size());
        assertEquals(5, drops(Items.field_151073_bk).get(0).func_92059_d().func_190916_E());

        // No skull with the ring only in the off hand, nor with doMobLoot off.
        EntityPlayerMP offHand = player("RingLootOffHand");
        ItemStack worn = new ItemStack(ModItems.OBA_HEBIUM_RING);
        ModHelper.getOrCreateTag.putBoolean(worn, "ring_activated", true);
        offHand.func_184611_a(EnumHand.OFF_HAND, worn);
        // The off-hand holder kills by damage, and the main-hand holder kills after doMobLoot is
        // off; neither adds a skull.
        spawn(new EntitySkeleton(world), 4, 64, 0).func_70097_a(DamageSource.func_76365_a(offHand), 100);
        world.func_82736_K().func_82764_b("doMobLoot", "false");
        player.func_71059_n(spawn(new EntitySkeleton(world), 5, 64, 0));
        assertEquals(2, drops(Items.field_151144_bL).size());
    }
}
