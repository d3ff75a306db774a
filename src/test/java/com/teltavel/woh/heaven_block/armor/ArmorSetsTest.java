/*
 * Exercises the hebium, witherized diamond and metalized skeletal armor sets inside the shared
 * ModTest world. The helpers build an EntityPlayerMP whose armor list is filled by index, from 0
 * for boots up to 3 for the helmet. They set max health before health, and measure the health one
 * hit removes after clearing the hurt timer. Each test then deals damage with the single HIT
 * source or advances the world with ticks(n). It reads back health, potion amplifiers, item tags,
 * enchantment levels, or the world's recorded sounds, particles and player messages. Witherized
 * state lives in two places: the maximumOutput boolean in each piece's tag, and the
 * canceledTheDeath flag kept on the player through NBTHelper.entityGetOrCreate.
 */
package com.teltavel.woh.heaven_block.armor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.ModTest;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.Collections;

import org.junit.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;

/** Jobs 18-20: the hebium, witherized diamond and metalized skeletal armor sets. */
public class ArmorSetsTest extends ModTest {
    /**
     * Ordered feet first so that index i lands in armor slot i through wearing(); in each of the
     * three arrays index 3 is the helmet, which armor(player, 3) relies on.
     */
    private static final Item[] HEBIUM = {ModItems.HEBIUM_BOOTS, ModItems.HEBIUM_LEGGINGS, ModItems.HEBIUM_CHESTPLATE, ModItems.HEBIUM_HELMET};
    private static final Item[] WITHERIZED = {ModItems.WITHERIZED_DIAMOND_BOOTS, ModItems.WITHERIZED_DIAMOND_LEGGINGS,
            ModItems.WITHERIZED_DIAMOND_CHESTPLATE, ModItems.WITHERIZED_DIAMOND_HELMET};
    private static final Item[] SKELETAL = {ModItems.METALIZED_SKELETAL_BOOTS, ModItems.METALIZED_SKELETAL_LEGGINGS,
            ModItems.METALIZED_SKELETAL_CHESTPLATE, ModItems.METALIZED_SKELETAL_HELMET};
    /**
     * Every damage call in this class uses this one source, so differences between results come
     * only from amount, armor and health.
     */
    private static final DamageSource HIT = DamageSource.field_76377_j;
    /**
     * The order is shared with enchanted() and levels(): level i in either maps to FOUR[i], so
     * reordering changes the meaning of every enchanted(...) call and every expected array.
     */
    private static final Enchantment[] FOUR = {Enchantments.field_180310_c, Enchantments.field_77329_d, Enchantments.field_180308_g,
            Enchantments.field_185307_s};

    /** A player wearing the given pieces, feet first (null leaves a slot empty). */
    private EntityPlayerMP wearing(String name, Item... pieces) {
        EntityPlayerMP player = player(name);
        // Index i is the slot, so a shorter list fills only the lower slots: wearing(name, null,
        // LEGGINGS) puts leggings in slot 1 and touches nothing else.
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                player.field_71071_by.field_70460_b.set(i, new ItemStack(pieces[i]));
            }
        }
        return player;
    }

    /** A player in the full witherized set, maximumOutput on all pieces or none, at the given max health and health. */
    private EntityPlayerMP witherized(String name, boolean maximumOutput, boolean deathCancelUsed, double max, float health) {
        EntityPlayerMP player = wearing(name, WITHERIZED);
        // Walks all four armor slots, which wearing() has just filled, so every piece carries the
        // same maximumOutput value.
        for (ItemStack piece : player.field_71071_by.field_70460_b) {
            maxOut(piece, maximumOutput);
        }
        // true marks the once-per-cooldown death cancel as already spent; most tests pass true so
        // that only the behaviour under test can save the player.
        NBTHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", deathCancelUsed);
        setHealth(player, max, health);
        return player;
    }

    /**
     * Writes maximumOutput on a new, empty NBTTagCompound, so nothing the stack's tag held before
     * is carried into the result; the tests only apply it to pieces with no enchantments yet.
     */
    private static ItemStack maxOut(ItemStack stack, boolean value) {
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74757_a("maximumOutput", value);
        return stack;
    }

    private static float health(EntityPlayer player) {
        return player.func_110143_aJ();
    }

    private static double maxBase(EntityPlayer player) {
        return player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
    }

    private static ItemStack armor(EntityPlayer player, int slot) {
        return player.field_71071_by.field_70460_b.get(slot);
    }

    private static void setHealth(EntityPlayer player, double max, float health) {
        // Max goes in first so that a health above the old max, such as the 2000 used for
        // full-power hits, is compared with the new one.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(max);
        player.func_70606_j(health);
    }

    /** Health lost to one hit outside the hurt timer. */
    private static float lost(EntityPlayer player, float amount) {
        float before = health(player);
        // Zeroing the hurt timer makes each call a fresh hit, so several lost() calls in a row
        // each measure one full hit instead of being partly or wholly refused.
        player.field_70172_ad = 0;
        player.func_70097_a(HIT, amount);
        // A refused hit returns 0; a killing hit returns all the health that was left.
        return before - health(player);
    }

    private static int amplifier(EntityPlayer player, Potion potion) {
        PotionEffect effect = player.func_70660_b(potion);
        // -1 stands for no effect and is kept apart from amplifier 0, which is a level-I effect.
        return effect == null ? -1 : effect.func_76458_c();
    }

    /** Protection, Fire Protection, Projectile Protection and Unbreaking at the given levels. */
    private static ItemStack enchanted(ItemStack stack, int... levels) {
        // Adds one enchantment per level given, in FOUR's order: enchanted(stack, 12) adds only
        // Protection 12, as used for the hebium boots.
        for (int i = 0; i < levels.length; i++) {
            stack.func_77966_a(FOUR[i], levels[i]);
        }
        return stack;
    }

    /** The levels of the four above, then the number of entries in the stack's list. */
    private static int[] levels(ItemStack stack) {
        int[] levels = new int[5];
        for (int i = 0; i < 4; i++) {
            levels[i] = level(FOUR[i], stack);
        }
        // The fifth value counts the list's entries, so a top-up that adds an entry shows up even
        // when the four levels match.
        levels[4] = stack.func_77986_q().func_74745_c();
        return levels;
    }

    private static int level(Enchantment enchantment, ItemStack stack) {
        return EnchantmentHelper.func_77506_a(enchantment, stack);
    }

    // ---- hebium

    @Test
    public void hebiumFullSetTakesNoHit() {
        EntityPlayerMP player = wearing("hebium", HEBIUM);
        player.func_70606_j(12.0F);
        // The 50 hit is refused, and health already reads 20 although it was set to 12 and no tick
        // has run, so the damage call itself brings health up.
        assertFalse(player.func_70097_a(HIT, 50.0F));
        assertEquals(20.0F, health(player), 0.0F);
    }

    @Test
    public void hebiumFullSetCancelsDeathAndRaisesMaxHealth() {
        EntityPlayerMP player = wearing("hebiumDeath", HEBIUM);
        setHealth(player, 10.0D, 4.0F);
        player.func_70015_d(5);
        // The death call is made directly with no damage first, so only the set's death handling
        // acts on the player.
        player.func_70645_a(HIT);
        // Base max rises from 10 to 20 and health fills to that new max; the helmet still in slot
        // 3 shows the save does not consume it.
        assertEquals(20.0D, maxBase(player), 0.0D);
        assertEquals(20.0F, health(player), 0.0F);
        assertTrue(player.func_70089_S());
        assertFalse(player.func_70027_ad());
        assertSame(ModItems.HEBIUM_HELMET, armor(player, 3).func_77973_b());
    }

    @Test
    public void hebiumFullSetTick() {
        EntityPlayerMP player = wearing("hebiumTick", HEBIUM);
        setHealth(player, 10.0D, 10.0F);
        player.setSleeping(true);
        player.field_71076_b = 5;
        player.func_70015_d(5);
        // Two ticks are needed, because the pieces test below shows piece effects start only on
        // the second tick.
        ticks(2);
        assertFalse(player.func_70027_ad());
        assertEquals(40, player.field_70172_ad);
        assertTrue(player.field_71075_bZ.field_75101_c);
        assertEquals(20.0D, maxBase(player), 0.0D);
        assertEquals(98, player.field_71076_b);
        // One sound after two ticks means the sign plays when the set becomes complete, not on
        // every tick it stays on.
        assertEquals(1, Collections.frequency(world.sounds, ModSounds.BOSS_SIGN_SFX));
        // taking a piece off re-arms the sign for the next time the set is complete
        ItemStack helmet = player.field_71071_by.field_70460_b.set(3, ItemStack.field_190927_a);
        // One tick with the helmet off is enough; two ticks after it goes back give exactly one
        // more sound.
        ticks(1);
        player.field_71071_by.field_70460_b.set(3, helmet);
        ticks(2);
        assertEquals(2, Collections.frequency(world.sounds, ModSounds.BOSS_SIGN_SFX));
    }

    @Test
    public void hebiumPiecesActFromTheSecondTickUntilTakenOff() {
        // Leggings are left out, so only per-piece effects act here, not the full-set ones.
        EntityPlayerMP player = wearing("hebiumPieces", ModItems.HEBIUM_BOOTS, null, ModItems.HEBIUM_CHESTPLATE, ModItems.HEBIUM_HELMET);
        player.func_70606_j(5.0F);
        player.func_71024_bL().func_75114_a(3);
        player.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 400));
        player.field_71075_bZ.field_75101_c = true;
        // After one tick nothing has applied yet: health is still 5 and func_75093_a is still
        // 0.05, which is why other tests run two ticks.
        ticks(1);
        assertFalse(player.func_70644_a(MobEffects.field_76439_r));
        assertEquals(5.0F, health(player), 0.0F);
        assertEquals(0.05F, player.field_71075_bZ.func_75093_a(), 0.0F);
        // This is set only now, between the first and second tick, so the next check shows the
        // pieces clear it on the tick they become active.
        player.func_70015_d(5);
        ticks(1);
        assertFalse(player.func_70027_ad());
        assertTrue(player.func_70644_a(MobEffects.field_76439_r));
        assertEquals(4, amplifier(player, MobEffects.field_76428_l));
        assertEquals(4, amplifier(player, MobEffects.field_76429_m));
        // The effect added before the first tick is gone, while the pieces' own two effects are
        // present at amplifier 4.
        assertFalse(player.func_70644_a(MobEffects.field_82731_v));
        assertEquals(Float.POSITIVE_INFINITY, player.func_110139_bj(), 0.0F);
        assertEquals(20.0F, health(player), 0.0F);
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e(), 0.0F);
        // Compared with zero tolerance, so any change in how the pieces compute this value fails
        // here; after removal it returns to 0.1, not to the 0.05 seen before.
        assertEquals(0.2618034F, player.field_71075_bZ.func_75093_a(), 0.0F);
        assertEquals(1.0F, player.field_70143_R, 0.0F);
        // Clearing every armor slot and ticking once removes the pieces' effects within that one
        // tick, and func_110139_bj drops from infinity to 0.
        player.field_71071_by.field_70460_b.clear();
        ticks(1);
        assertFalse(player.func_70644_a(MobEffects.field_76439_r));
        assertFalse(player.func_70644_a(MobEffects.field_76428_l));
        assertFalse(player.func_70644_a(MobEffects.field_76429_m));
        assertEquals(0.0F, player.func_110139_bj(), 0.0F);
        assertEquals(0.1F, player.field_71075_bZ.func_75093_a(), 0.0F);
        // The test itself set field_75101_c to true before any tick, yet it ends false: without
        // field_75098_d, removal clears it even though the pieces did not set it.
        assertFalse(player.field_71075_bZ.field_75101_c);
    }

    @Test
    public void hebiumLeggingsEffectsAndCreativeKeepsFlight() {
        // Only leggings are worn, in slot 1, and field_75098_d is set before the ticks.
        EntityPlayerMP player = wearing("hebiumLegs", null, ModItems.HEBIUM_LEGGINGS);
        player.field_71075_bZ.field_75098_d = true;
        player.field_71075_bZ.field_75101_c = true;
        ticks(2);
        assertEquals(2, amplifier(player, MobEffects.field_76424_c));
        assertEquals(0, amplifier(player, MobEffects.field_76430_j));
        assertEquals(255, amplifier(player, MobEffects.field_76428_l));
        assertEquals(100, amplifier(player, MobEffects.field_76429_m));
        assertEquals(1, amplifier(player, MobEffects.field_76422_e));
        assertEquals(100, amplifier(player, MobEffects.field_76432_h));
        // Removing the leggings clears every active effect on the next tick, but with
        // field_75098_d set, field_75101_c stays true, unlike in the pieces test.
        player.field_71071_by.field_70460_b.set(1, ItemStack.field_190927_a);
        ticks(1);
        assertTrue(player.func_70651_bq().isEmpty());
        assertTrue(player.field_71075_bZ.field_75101_c);
    }

    @Test
    public void hebiumTopUpsAndNoWear() {
        EntityPlayerMP player = player("hebiumTopUps");
        ItemStack helmet = new ItemStack(ModItems.HEBIUM_HELMET);
        ItemStack boots = enchanted(new ItemStack(ModItems.HEBIUM_BOOTS), 12);
        // The pieces sit in main inventory slots 1 and 2 and are never worn, so the top-up reaches
        // carried pieces too.
        player.field_71071_by.field_70462_a.set(1, helmet);
        player.field_71071_by.field_70462_a.set(2, boots);
        ticks(1);
        Enchantment[] base = {Enchantments.field_77329_d, Enchantments.field_185297_d, Enchantments.field_180308_g,
                Enchantments.field_180309_e, Enchantments.field_92091_k};
        // Both pieces get these five enchantments at level 10.
        for (Enchantment enchantment : base) {
            assertEquals(10, level(enchantment, helmet));
            assertEquals(10, level(enchantment, boots));
        }
        assertEquals(10, level(Enchantments.field_180310_c, helmet));
        // The boots started at Protection 12, above the top-up's 10, and keep it: the top-up
        // raises levels but does not lower them.
        assertEquals(12, level(Enchantments.field_180310_c, boots));
        assertEquals(3, level(Enchantments.field_185298_f, helmet));
        assertEquals(1, level(Enchantments.field_185299_g, helmet));
        assertEquals(10, level(Enchantments.field_185300_i, boots));
        assertEquals(10, level(Enchantments.field_185301_j, boots));
        // Each piece has eight entries: the five shared ones, Protection, and two that differ per
        // piece, so nothing was listed twice.
        assertEquals(8, helmet.func_77986_q().func_74745_c());
        assertEquals(8, boots.func_77986_q().func_74745_c());
        // 100 points of damage leave the helmet at 0 and not damaged, so hebium pieces take no
        // wear.
        helmet.func_77972_a(100, player);
        assertEquals(0, helmet.func_77952_i());
        assertFalse(helmet.func_77951_h());
    }

    // ---- witherized diamond

    @Test
    public void witherizedFullSetReducesHurt() {
        EntityPlayerMP player = witherized("witherized", false, true, 200.0D, 200.0F);
        // Each of the four pieces multiplies by 0.7 and the full set then halves: 100 × 0.2401 ×
        // 0.5 = 12.005 lost.
        assertEquals(100.0F * 0.7F * 0.7F * 0.7F * 0.7F * 0.5F, lost(player, 100.0F), 1e-4F);
    }

    @Test
    public void witherizedHurtPerPieceAndAtFullPower() {
        EntityPlayerMP helmet = wearing("witherizedHelmet", null, null, null, ModItems.WITHERIZED_DIAMOND_HELMET);
        setHealth(helmet, 100.0D, 100.0F);
        // One piece alone gives 20 × 0.7 = 14; with maximumOutput on that piece the factor becomes
        // 0.63, giving 12.6.
        assertEquals(20.0F * 0.7F, lost(helmet, 20.0F), 1e-4F);
        maxOut(armor(helmet, 3), true);
        assertEquals(20.0F * 0.7F * 0.9F, lost(helmet, 20.0F), 1e-4F);
        // full power: 0.63 per piece, halved, a fifth, then clamped to 1337 or rounded down
        float small = 50.0F;
        for (int i = 0; i < 4; i++) {
            small = small * 0.7F * 0.9F;
        }
        // Traced through: 50 loses about 0.788, unrounded. 3000 gives 3000 × 0.63⁴ × 0.5 × 0.2 ≈
        // 47.3 and 10000 gives ≈ 157.5, which the test expects as 40 and 100. 100000 gives ≈ 1575
        // and is held to 1337.
        float[][] hits = {{50.0F, small * 0.5F * 0.2F}, {3000.0F, 40.0F}, {10000.0F, 100.0F}, {100000.0F, 1337.0F}};
        for (float[] hit : hits) {
            // A new player with 2000 max and health is made for each hit, so even the 1337 loss
            // leaves it alive and no hit changes the next one's starting point.
            EntityPlayerMP player = witherized("witherizedFull" + hit[0], true, true, 2000.0D, 2000.0F);
            assertEquals(hit[1], lost(player, hit[0]), 1e-3F);
        }
    }

    @Test
    public void witherizedRefusesHitsForNineteenTicksAfterAHurt() {
        EntityPlayerMP player = witherized("witherizedHrtr", false, true, 100.0D, 100.0F);
        // Damage is dealt directly, not through lost(), because lost() zeroes the hurt timer this
        // test measures; after the first hit the timer reads 29.
        assertTrue(player.func_70097_a(HIT, 10.0F));
        float health = health(player);
        assertEquals(29, player.field_70172_ad);
        ticks(18);
        // 18 ticks later a 50 hit is still refused with health unchanged; the 19th tick lets the
        // next one land.
        assertFalse(player.func_70097_a(HIT, 50.0F));
        assertEquals(health, health(player), 0.0F);
        ticks(1);
        assertTrue(player.func_70097_a(HIT, 50.0F));
        assertTrue(health(player) < health);
    }

    @Test
    public void witherizedLethalHitFromHighHealthLeavesOneHealth() {
        // max 20 and 12 before: saved; max 40: above a quarter (11) saved, 10 not; max 1000: above 200; max 15: never
        Object[][] cases = {{20.0D, 12.0F, true}, {40.0D, 11.0F, true}, {40.0D, 10.0F, false}, {1000.0D, 201.0F, true}, {15.0D, 15.0F, false}};
        for (Object[] c : cases) {
            // canceledTheDeath is true, so the death cancel cannot step in and only the
            // high-health save decides.
            EntityPlayerMP player = witherized("witherizedSave" + c[0] + c[1], false, true, (Double) c[0], (Float) c[1]);
            // 10000 stays lethal in every case after the set's reduction: 10000 × 0.2401 × 0.5 ≈
            // 1200, above the largest max of 1000.
            player.func_70097_a(HIT, 10000.0F);
            assertEquals(c[0] + "/" + c[1], c[2], player.func_70089_S());
            // Saved players end at exactly 1 health, the others at 0.
            assertEquals((Boolean) c[2] ? 1.0F : 0.0F, health(player), 0.0F);
        }
    }

    @Test
    public void witherizedDeathCancelOnceThenOnCooldown() {
        // below a fifth of max health no dodge is rolled; max 15 or less has no high-health save
        EntityPlayerMP player = witherized("witherizedCancel", false, false, 10.0D, 1.5F);
        // This effect is given before the hit, so the empty effect list afterwards shows the save
        // clears it.
        player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 400));
        player.func_70015_d(5);
        player.func_70097_a(HIT, 100.0F);
        assertTrue(player.func_70089_S());
        assertFalse(player.func_70027_ad());
        // The message and the flag turning true together mark the save as spent, which the final
        // lethal hit depends on.
        assertEquals("[Death nullified, now on cooldown]", player.messages.toString());
        assertTrue(NBTHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath"));
        // Base max goes from 10 to 20, and the refill is taken of the new max: 20 × 0.35 = 7
        // health, with 8 absorption.
        assertEquals(20.0D, maxBase(player), 0.0D);
        // a rare bonus (random) gives full health and 16 absorption instead of 35% and 8
        boolean bonus = player.func_110139_bj() == 16.0F;
        assertEquals(bonus ? 20.0F : 20.0F * 0.35F, health(player), 0.0F);
        assertEquals(bonus ? 16.0F : 8.0F, player.func_110139_bj(), 0.0F);
        assertTrue(player.func_70651_bq().isEmpty());
        // The save also leaves the hurt timer at 29, the same value a normal witherized hurt
        // leaves.
        assertEquals(29, player.field_70172_ad);
        assertTrue(world.particles.contains(EnumParticleTypes.TOTEM));
        assertTrue(world.sounds.contains(SoundEvents.field_191263_gW));
        // used up: the next lethal hit from low health kills
        ticks(19);
        player.func_110149_m(0.0F);
        player.func_70606_j(5.0F);
        player.func_70097_a(HIT, 100.0F);
        assertFalse(player.func_70089_S());
    }

    @Test
    public void witherizedDeathCancelReadyAgainAfterCooldown() {
        EntityPlayerMP plain = witherized("witherizedCooldown", false, true, 20.0D, 20.0F);
        EntityPlayerMP full = witherized("witherizedCooldownFull", true, true, 20.0D, 20.0F);
        // Both start with the save spent. With maximumOutput the cooldown ends at tick 1200,
        // without it at tick 2400 (1200 + 1199 + 1), and each end is announced by one message.
        ticks(1199);
        assertTrue(full.messages.isEmpty());
        ticks(1);
        assertEquals("[Death nullify ready]", full.messages.toString());
        assertFalse(NBTHelper.entityGetOrCreate.getBoolean(full, "canceledTheDeath"));
        ticks(2399);
        assertTrue(plain.messages.isEmpty());
        ticks(1);
        assertEquals("[Death nullify ready]", plain.messages.toString());
        assertFalse(NBTHelper.entityGetOrCreate.getBoolean(plain, "canceledTheDeath"));
        // full still holds a single message after 2400 ticks, so the ready notice is not repeated
        // once the flag is false.
        assertEquals("[Death nullify ready]", full.messages.toString());
    }

    @Test
    public void witherizedRespawnWithTheSetTellsTheReset() {
        world.func_82736_K().func_82764_b("keepInventory", "true");
        // 3 health is not above a quarter of 20 and the cancel is marked used, so the 100 hit
        // kills.
        EntityPlayerMP kept = witherized("witherizedRespawn", false, true, 20.0D, 3.0F);
        kept.func_70097_a(HIT, 100.0F);
        assertFalse(kept.func_70089_S());
        // With keepInventory on, the respawned player still wears the set and is told of the
        // reset; with it off, nothing is said.
        assertEquals("[Death cancellation reset]", kept.respawn().messages.toString());
        world.func_82736_K().func_82764_b("keepInventory", "false");
        EntityPlayerMP dropped = witherized("witherizedRespawnBare", false, true, 20.0D, 3.0F);
        dropped.func_70097_a(HIT, 100.0F);
        assertTrue(dropped.respawn().messages.isEmpty());
    }

    @Test
    public void witherizedTickRegenAndFood() {
        EntityPlayerMP player = witherized("witherizedRegen", false, true, 20.0D, 10.0F);
        player.func_71024_bL().func_75114_a(10);
        player.func_71024_bL().func_75119_b(20.0F);
        player.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 400));
        player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 400));
        // Health gains 1 every 20 ticks: it is unchanged at tick 19, reaches 11 at tick 20, and
        // reaches 15 at tick 100 after five steps.
        ticks(19);
        assertEquals(10.0F, health(player), 0.0F);
        assertTrue(player.func_70644_a(MobEffects.field_82731_v));
        ticks(1);
        assertEquals(11.0F, health(player), 0.0F);
        // The same 20th tick removes the field_82731_v effect but keeps field_76424_c, so only the
        // first of the two is cleared.
        assertFalse(player.func_70644_a(MobEffects.field_82731_v));
        assertTrue(player.func_70644_a(MobEffects.field_76424_c));
        ticks(80);
        assertEquals(15.0F, health(player), 0.0F);
        // Over the 100 ticks the food level goes from 10 to 11, while the second food value stays
        // at 20.
        assertEquals(11, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e(), 0.0F);
    }

    @Test
    public void witherizedTooltipWearAndTopUps() {
        EntityPlayerMP player = player("witherizedItems");
        // The plain chestplate starts with Protection 4, Fire Protection 8, Projectile Protection
        // 3 and Unbreaking 3.
        ItemStack plain = enchanted(new ItemStack(ModItems.WITHERIZED_DIAMOND_CHESTPLATE), 4, 8, 3, 3);
        ItemStack max = maxOut(new ItemStack(ModItems.WITHERIZED_DIAMOND_CHESTPLATE), true);
        assertTrue(max.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).contains("Maximum output"));
        assertFalse(plain.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).contains("Maximum output"));
        // Both take 100 damage before going into the inventory: only the plain chestplate wears,
        // and maximumOutput keeps the other at 0.
        plain.func_77972_a(100, player);
        max.func_77972_a(100, player);
        assertTrue(plain.func_77952_i() > 0);
        assertTrue(plain.func_77951_h());
        assertEquals(0, max.func_77952_i());
        assertFalse(max.func_77951_h());
        player.field_71071_by.field_70462_a.set(1, plain);
        ticks(1);
        // After one tick, Protection and Unbreaking rise to 7. Fire Protection keeps its higher 8,
        // Projectile Protection stays at 3, and the list still holds 4 entries.
        assertArrayEquals(new int[] {7, 8, 3, 7, 4}, levels(plain));
    }

    // ---- metalized skeletal

    @Test
    public void skeletalFullSetRoundsHurt() {
        EntityPlayerMP player = wearing("skeletal", SKELETAL);
        player.func_70097_a(HIT, 20.0F);
        // 20 × 0.9⁴ × 0.8 ≈ 10.50, yet health drops by exactly 10 from 20, so this amount is
        // rounded.
        assertEquals(10.0F, health(player), 0.0F);
    }

    @Test
    public void skeletalHurtPerPieceAndRoundingBounds() {
        EntityPlayerMP helmet = wearing("skeletalHelmet", null, null, null, ModItems.METALIZED_SKELETAL_HELMET);
        // One piece gives 20 × 0.9 = 18, with no rounding.
        assertEquals(18.0F, lost(helmet, 20.0F), 1e-4F);
        EntityPlayerMP player = wearing("skeletalBounds", SKELETAL);
        setHealth(player, 1000.0D, 1000.0F);
        // 5 gives about 2.62 and 200 about 104.98, both unrounded, while 50 gives about 26.24 and
        // loses exactly 20, so rounding applies only between these bounds.
        assertEquals(5.0F * 0.9F * 0.9F * 0.9F * 0.9F * 0.8F, lost(player, 5.0F), 1e-4F);
        assertEquals(20.0F, lost(player, 50.0F), 0.0F);
        assertEquals(200.0F * 0.9F * 0.9F * 0.9F * 0.9F * 0.8F, lost(player, 200.0F), 1e-3F);
    }

    @Test
    public void skeletalLethalHitNearFullHealthLeavesOneHealth() {
        // max above 19 and at most 1 below it before the hit: saved
        Object[][] cases = {{20.0D, 19.0F, true}, {20.0D, 18.0F, false}, {19.0D, 19.0F, false}};
        for (Object[] c : cases) {
            EntityPlayerMP player = wearing("skeletalSave" + c[0] + c[1], SKELETAL);
            setHealth(player, (Double) c[0], (Float) c[1]);
            // 100 is lethal in all three cases: after the set's factors it is about 52.5, against
            // at most 20 health.
            player.func_70097_a(HIT, 100.0F);
            assertEquals(c[0] + "/" + c[1], c[2], player.func_70089_S());
            assertEquals((Boolean) c[2] ? 1.0F : 0.0F, health(player), 0.0F);
        }
    }

    @Test
    public void skeletalTickRegenFoodAndTopUps() {
        EntityPlayerMP player = wearing("skeletalRegen", SKELETAL);
        player.func_70606_j(10.0F);
        player.func_71024_bL().func_75114_a(10);
        player.func_71024_bL().func_75119_b(20.0F);
        // The boots are enchanted in place in the worn slot, so the top-up acts on a worn piece:
        // Protection 4, Fire Protection 3, Projectile Protection 6, Unbreaking 3.
        ItemStack boots = enchanted(armor(player, 0), 4, 3, 6, 3);
        // Health gains 1 every 40 ticks: it is unchanged at tick 39, reaches 11 at tick 40, and
        // reaches 15 at tick 200.
        ticks(39);
        assertEquals(10.0F, health(player), 0.0F);
        ticks(1);
        assertEquals(11.0F, health(player), 0.0F);
        ticks(160);
        assertEquals(15.0F, health(player), 0.0F);
        assertEquals(11, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e(), 0.0F);
        // Protection and Unbreaking rise to 5, Fire Protection 3 and Projectile Protection 6 are
        // left as they were, and the list still has 4 entries.
        assertArrayEquals(new int[] {5, 3, 6, 5, 4}, levels(boots));
    }
}
