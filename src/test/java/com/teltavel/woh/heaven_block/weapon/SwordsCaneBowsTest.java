/*
 * Drives the mod's swords, combat cane and bows through attacks and damage calls in the shared
 * ModTest world and checks the outcomes. Helpers put an item in a player's main hand, spawn a
 * living entity on the line y 64, z 0 at a chosen x with its max health set first, and collect
 * every dropped item stack in the world. Tests then swing with func_71059_n or call func_70097_a
 * with a chosen source, and sometimes advance ticks(n). They compare target health with each
 * weapon's damage formula written out in numbers, and also check hurt timers, per-target marks
 * read through NBTHelper, item wear, tooltips and drops. Several tests spawn many entities into
 * one world, so positions along x are chosen to keep sweeps and area kills apart.
 */
package com.teltavel.woh.heaven_block.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.ModTest;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityStray;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Jobs 14-17: the witherized, metalized and hebium swords, the sword rules on the bus, the combat cane and the bows. */
public class SwordsCaneBowsTest extends ModTest {
    private EntityPlayerMP holding(String name, Item item) {
        EntityPlayerMP player = player(name);
        // The stack placed in the hand is the one later read back through func_184614_ca to check
        // its wear.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    private <T extends EntityLivingBase> T mob(T mob, double x, float health) {
        // Max health is set first, so health values above the default max, like 65536, stick.
        // Every mob shares y 64 and z 0, so x alone sets the gaps that the sweep and area tests
        // rely on.
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        mob.func_70606_j(health);
        return spawn(mob, x, 64, 0);
    }

    private List<ItemStack> drops() {
        List<ItemStack> stacks = new ArrayList<>();
        // Gathers item entities in the world list's order; assertDrop and the dragon check read
        // positions in that order.
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) {
                stacks.add(((EntityItem) entity).func_92059_d());
            }
        }
        return stacks;
    }

    @Test
    public void swordsStrikeFromTheirModifiers() {
        EntityPlayerMP player = holding("a", ModItems.WITHERIZED_DIAMOND_SWORD);
        EntityZombie zombie = mob(new EntityZombie(world), 1, 1000);
        player.func_71059_n(zombie);
        // (max(29, modifier 30) + 2) * 2.236 + the player's base attack damage 1
        assertEquals(1000 - (float) (32 * 2.236 + 1), zombie.func_110143_aJ(), 1e-3);
        // One hit leaves 1 damage on the witherized sword in survival; the creative case later
        // leaves 0.
        assertEquals(1, player.func_184614_ca().func_77952_i());

        player = holding("b", ModItems.METALIZED_SKELETAL_SWORD);
        zombie = mob(new EntityZombie(world), 1, 1000);
        player.func_71059_n(zombie);
        // (max(9, modifier 10) + 2) * 1.618 + 1
        assertEquals(1000 - (float) (12 * 1.618 + 1), zombie.func_110143_aJ(), 1e-3);
    }

    @Test
    public void hebiumSwordKillsAroundTheTargetAndFeeds() {
        EntityPlayerMP player = holding("a", ModItems.HEBIUM_SWORD);
        player.func_71024_bL().func_75114_a(3);
        // The zombie stands at 2, the wither skeleton 1.5 beyond it, and the villager 6 beyond it.
        EntityZombie zombie = mob(new EntityZombie(world), 2, 1000);
        EntityWitherSkeleton beside = mob(new EntityWitherSkeleton(world), 3.5, 1000);
        EntityVillager far = mob(new EntityVillager(world), 8, 20);
        player.func_71059_n(zombie);
        // The zombie and the wither skeleton both die from 1000 health while the villager lives,
        // so the area kill reaches 1.5 but not 6 from the target; food also goes from 3 to 20.
        assertFalse(zombie.func_70089_S());
        assertFalse(zombie.func_70027_ad());
        assertFalse(beside.func_70089_S());
        assertTrue(far.func_70089_S());
        assertEquals(20, player.func_71024_bL().func_75116_a());
        // The first item entity in the world must be Items.field_151144_bL with meta 1.
        ItemStack skull = drops().get(0);
        assertSame(Items.field_151144_bL, skull.func_77973_b());
        assertEquals(1, skull.func_77960_j());
    }

    @Test
    public void caneCapsTheTargetsHurtTimer() {
        EntityPlayerMP player = holding("a", ModItems.COMBAT_CANE);
        EntityZombie zombie = mob(new EntityZombie(world), 1, 20);
        player.func_71059_n(zombie);
        // The hurt timer is left at 11, and the damage is the player's base 1 plus the cane's 3:
        // 20 − 4 = 16, with no wear on the cane.
        assertEquals(11, zombie.field_70172_ad);
        assertEquals(20 - (1 + 3), zombie.func_110143_aJ(), 0);
        assertEquals(0, player.func_184614_ca().func_77952_i());
    }

    @Test
    public void bowsAreRegisteredCraftedAndShowMaximumOutput() {
        ItemStack e = ItemStack.field_190927_a;
        ItemStack s = new ItemStack(Items.field_151007_F);
        ItemStack w = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);
        ItemStack m = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);
        assertSame(ModItems.WITHERIZED_DIAMOND_BOW, ForgeRegistries.ITEMS.getValue(new ResourceLocation("heaven_block:witherized_diamond_bow")));
        assertSame(ModItems.METALIZED_SKELETAL_BOW, ForgeRegistries.ITEMS.getValue(new ResourceLocation("heaven_block:metalized_skeletal_bow")));
        // The grid is read row by row: e w s / w e s / e w s, with ingots down the left curve and
        // the s item down the right column; both bows share the shape.
        assertSame(ModItems.WITHERIZED_DIAMOND_BOW, GameRegistry.findCraftingResult(e, w, s, w, e, s, e, w, s).func_77973_b());
        assertSame(ModItems.METALIZED_SKELETAL_BOW, GameRegistry.findCraftingResult(e, m, s, m, e, s, e, m, s).func_77973_b());
        ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW);
        // Only the tag flag is set, so the tooltip line depends on it alone.
        ModHelper.getOrCreateTag.putBoolean(bow, "maximumOutput", true);
        assertTrue(bow.func_82840_a(player("a"), ITooltipFlag.TooltipFlags.NORMAL).contains("Maximum output"));
    }

    @Test
    public void strengthAddsToBothSwords() {
        int amp = 1;
        EntityPlayerMP player = holding("a", ModItems.WITHERIZED_DIAMOND_SWORD);
        player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, amp));
        EntityZombie zombie = mob(new EntityZombie(world), 1, 1000);
        // mob() works on a player too: the victim is another EntityPlayerMP at x −1 with 1000 max
        // health.
        EntityPlayerMP victim = mob(player("v"), -1, 1000);
        player.func_71059_n(zombie);
        player.func_71059_n(victim);
        // With amp 1 the zombie loses 72.552 + 2 + (10 + 2.56 × 14.05) ≈ 120.52. The player victim
        // gets the plain 32 instead of 32 × 2.236, for about 48.01.
        assertEquals(1000 - (float) (32 * 2.236 + 1 + 1 + (float) (10 + 2.56 * (1.3 * (5 + amp) + (5 + (amp + 1.5) / 2)))), zombie.func_110143_aJ(), 1e-3);
        assertEquals(1000 - (float) (32 + 1 + 1 + (float) (5 + 2.08 * (1.3 * (3 + amp / 3.0)))), victim.func_110143_aJ(), 1e-3);

        player = holding("b", ModItems.METALIZED_SKELETAL_SWORD);
        player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, amp));
        zombie = mob(new EntityZombie(world), 1, 1000);
        victim = mob(player("w"), -1, 1000);
        player.func_71059_n(zombie);
        player.func_71059_n(victim);
        // With the same amp, the metalized sword takes 19.416 + 2 + (8.58 + 6.25) ≈ 36.25 from the
        // zombie and about 18.33 from the player; amp / 3.0 keeps that term out of integer
        // division.
        assertEquals(1000 - (float) (12 * 1.618 + 1 + 1 + (float) (1.1 * 1.3 * (5 + amp) + (5 + (amp + 1.5) / 2))), zombie.func_110143_aJ(), 1e-3);
        assertEquals(1000 - (float) (12 + 1 + (float) (1.3 * (3 + amp / 3.0)) + 1), victim.func_110143_aJ(), 1e-3);
    }

    /**
     * Reads the long that a sword stores on a target through NBTHelper under key; 0 means no mark,
     * as for the dead zombie below.
     */
    private long mark(Entity entity, String key) {
        return NBTHelper.entityGetOrCreate.getLong(entity, key);
    }

    @Test
    public void witherizedHitsLandThroughHurtTimersMarksGateRepeatsAndWearIsSurvivalOnly() {
        EntityPlayerMP player = holding("a", ModItems.WITHERIZED_DIAMOND_SWORD);
        EntityZombie zombie = mob(new EntityZombie(world), 1, 1000);
        // A 1-damage hit first starts the zombie's hurt timer, so the sword's hit landing shows it
        // goes through the timer; health therefore starts at 999.
        zombie.func_70097_a(DamageSource.field_76377_j, 1);
        float hit = (float) (32 * 2.236 + 1);
        player.func_71059_n(zombie);
        assertEquals(999 - hit, zombie.func_110143_aJ(), 1e-3);
        // wsaTick reads 3 right after the hit.
        assertEquals(3, mark(zombie, "wsaTick"));
        // A swing at once and another after 1 tick do nothing, and the swing after 3 ticks lands,
        // so the mark blocks repeat hits on the same target for 3 ticks.
        player.func_71059_n(zombie);
        ticks(1);
        player.func_71059_n(zombie);
        assertEquals(999 - hit, zombie.func_110143_aJ(), 1e-3);
        ticks(2);
        player.func_71059_n(zombie);
        assertEquals(999 - 2 * hit, zombie.func_110143_aJ(), 1e-3);
        EntityZombie corpse = mob(new EntityZombie(world), 1, 1000);
        // The swing at a dead zombie leaves no mark and costs no wear.
        corpse.func_70106_y();
        player.func_71059_n(corpse);
        assertEquals(0, mark(corpse, "wsaTick"));
        // The sword shows 2 wear for the two hits that landed; the blocked swings and the corpse
        // cost nothing.
        assertEquals(2, player.func_184614_ca().func_77952_i());

        EntityPlayerMP creative = holding("c", ModItems.WITHERIZED_DIAMOND_SWORD);
        creative.field_71075_bZ.field_75098_d = true;
        EntityPlayerMP victim = mob(player("v"), -1, 1000);
        creative.func_71059_n(victim);
        // In creative, the player victim loses 32 + 1 = 33 and the sword takes no wear.
        assertEquals(1000 - 33, victim.func_110143_aJ(), 1e-3);
        assertEquals(0, creative.func_184614_ca().func_77952_i());
        EntitySkeleton skeleton = mob(new EntitySkeleton(world), 1, 65536);
        creative.func_71059_n(skeleton);
        // A skeleton with 65536 health dies from one hit; the sweep tests below show the same for
        // survival hits.
        assertFalse(skeleton.func_70089_S());
    }

    @Test
    public void witherizedSweepsOnlyWhenChargedWithSharpnessFireAndSweepingRatio() {
        EntityPlayerMP player = holding("a", ModItems.WITHERIZED_DIAMOND_SWORD);
        ItemStack sword = player.func_184614_ca();
        sword.func_77966_a(Enchantments.field_185302_k, 1);
        sword.func_77966_a(Enchantments.field_77334_n, 2);
        sword.func_77966_a(Enchantments.field_191530_r, 2);
        EntityZombie zombie = mob(new EntityZombie(world), 2, 1000);
        EntityZombie beside = mob(new EntityZombie(world), 2.5, 1000);
        EntityPlayerMP other = mob(player("o"), 1.5, 1000);
        EntitySkeleton skeleton = mob(new EntitySkeleton(world), 3, 65536);
        EntityZombie far = mob(new EntityZombie(world), 5, 1000);
        player.func_71059_n(zombie);
        // (32 + 1 + 1.5 + 0.5) × 2.236 + 1 ≈ 79.26: the three enchantments add 3 before the
        // multiplier.
        float hit = (float) ((32 + 1 + 1.5 + 0.5) * 2.236 + 1);
        assertEquals(1000 - hit, zombie.func_110143_aJ(), 1e-3);
        assertEquals(2 * 4 * 20, zombie.func_184212_Q());
        // The first swing, with no ticks since the sword was given, does not sweep, so beside
        // keeps 1000.
        assertEquals(1000, beside.func_110143_aJ(), 0);
        assertTrue(world.sounds.contains(SoundEvents.field_187733_dX));
        ticks(3);
        player.func_71059_n(zombie);
        // Swept targets get 1 − 1/3 = 2/3 of the hit: about 52.84 for beside, and (35 + 1) × 2/3 =
        // 24 for the other player, who again gets no multiplier.
        float ratio = 1 - 1 / 3F;
        assertEquals(1000 - hit * ratio, beside.func_110143_aJ(), 1e-3);
        assertEquals(1000 - (32 + 1 + 1.5 + 0.5 + 1) * ratio, other.func_110143_aJ(), 1e-3);
        assertFalse(skeleton.func_70089_S());
        // far, 3 beyond the target, is untouched, while the swept beside gets the same 3-tick
        // mark.
        assertEquals(1000, far.func_110143_aJ(), 0);
        assertEquals(3, mark(beside, "wsaTick"));
        assertTrue(world.particles.contains(EnumParticleTypes.SWEEP_ATTACK));
    }

    @Test
    public void maximumOutputAddsLargeDamageFullSweepNoWearTooltipAndDisablesShields() {
        EntityPlayerMP player = holding("a", ModItems.WITHERIZED_DIAMOND_SWORD);
        ItemStack sword = player.func_184614_ca();
        ModHelper.getOrCreateTag.putBoolean(sword, "maximumOutput", true);
        EntityZombie zombie = mob(new EntityZombie(world), 2, 65536);
        EntityZombie beside = mob(new EntityZombie(world), 2.5, 65536);
        EntityPlayerMP other = mob(player("o"), 1.5, 65536);
        player.func_71059_n(zombie);
        // maximumOutput adds 23456: 71.552 + 1 + 23456 = 23528.552. beside takes the same amount,
        // so the sweep is at full strength, and the player target gets 33 + 10240.
        float hit = (float) (32 * 2.236 + 1 + 23456);
        assertEquals(65536 - hit, zombie.func_110143_aJ(), 1e-2);
        assertEquals(65536 - hit, beside.func_110143_aJ(), 1e-2);
        assertEquals(65536 - (33 + 10240), other.func_110143_aJ(), 1e-2);
        assertEquals(0, sword.func_77952_i());
        assertTrue(sword.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).contains("Maximum output"));
        ticks(1);
        // One tick after the swing, field_184617_aD reads 1024.
        assertEquals(1024, player.field_184617_aD);

        EntityPlayerMP guard = player("g");
        guard.raiseShield(true);
        EntityZombie bearer = mob(new EntityZombie(world), 1, 20);
        // A zombie with a plain witherized sword does not disable the raised shield. Given the
        // maximumOutput sword it does, and the blocked hit leaves the guard at 20.
        bearer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD));
        guard.func_70097_a(DamageSource.func_76358_a(bearer), 5);
        assertFalse(guard.isShieldDisabled());
        bearer.func_184611_a(EnumHand.MAIN_HAND, sword);
        guard.func_70097_a(DamageSource.func_76358_a(bearer), 5);
        assertTrue(guard.isShieldDisabled());
        assertEquals(20, guard.func_110143_aJ(), 0);

        ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW);
        // 10 damage is stored first, then the flag is set: func_77952_i reads 0 and the bow is not
        // damaged once maximumOutput is set.
        bow.func_77964_b(10);
        assertEquals(10, bow.func_77952_i());
        ModHelper.getOrCreateTag.putBoolean(bow, "maximumOutput", true);
        assertEquals(0, bow.func_77952_i());
        assertFalse(bow.func_77951_h());
    }

    @Test
    public void metalizedMarksGateForFiveTicksAndSweepsWhenCharged() {
        EntityPlayerMP player = holding("a", ModItems.METALIZED_SKELETAL_SWORD);
        EntityZombie zombie = mob(new EntityZombie(world), 2, 1000);
        EntityZombie beside = mob(new EntityZombie(world), 2.5, 1000);
        EntitySkeleton skeleton = mob(new EntitySkeleton(world), 1.5, 65536);
        float hit = (float) (12 * 1.618 + 1);
        player.func_71059_n(zombie);
        assertEquals(1000 - hit, zombie.func_110143_aJ(), 1e-3);
        // msaTick reads 5 after the hit, and this first swing does not sweep.
        assertEquals(5, mark(zombie, "msaTick"));
        assertEquals(1000, beside.func_110143_aJ(), 0);
        assertTrue(world.sounds.contains(SoundEvents.field_187733_dX));
        // After 4 ticks the swing is blocked; after 5 it lands and sweeps.
        ticks(4);
        player.func_71059_n(zombie);
        assertEquals(1000 - hit, zombie.func_110143_aJ(), 1e-3);
        ticks(1);
        player.func_71059_n(zombie);
        assertEquals(1000 - 2 * hit, zombie.func_110143_aJ(), 1e-3);
        // beside loses exactly 1 from the sweep and gets the 5-tick mark, and the skeleton at 1.5
        // dies.
        assertEquals(999, beside.func_110143_aJ(), 0);
        assertEquals(5, mark(beside, "msaTick"));
        assertFalse(skeleton.func_70089_S());
    }

    @Test
    public void swordsTopUpTheirEnchantmentsEachTick() {
        EntityPlayerMP player = player("a");
        ItemStack[] stacks = new ItemStack[6];
        Item[] items = {ModItems.WITHERIZED_DIAMOND_SWORD, ModItems.METALIZED_SKELETAL_SWORD, ModItems.HEBIUM_SWORD};
        Enchantment[] ench = {Enchantments.field_185302_k, Enchantments.field_185304_p, Enchantments.field_185307_s, Enchantments.field_191530_r,
                Enchantments.field_77334_n, Enchantments.field_190941_k};
        // Rows are stacks and columns follow ench; a 0 means the enchantment is not added at all.
        int[][] levels = {{5, 3, 6, 3, 1, 0}, {4, 2, 7, 8, 1, 0}, {6, 3, 4, 3, 1, 0}, {4, 5, 2, 6, 1, 0}, {9, 12, 1, 0, 1, 1}, {0, 0, 0, 0, 3, 0}};
        // Witherized: stack 0 is raised to 7 on the first four, while stack 1, holding a level
        // above 7, is left as it was. Metalized: stack 2 becomes 7, 5, 5, 5, and stack 3, holding
        // 6, is left alone. Hebium: the sixth enchantment is removed, the fifth raised to 2 unless
        // already higher, the first, second and fourth raised to 10 with 12 not lowered, and the
        // third left as it was.
        int[][] expected = {{7, 7, 7, 7, 1, 0}, {4, 2, 7, 8, 1, 0}, {7, 5, 5, 5, 1, 0}, {4, 5, 2, 6, 1, 0}, {10, 12, 1, 10, 2, 0}, {10, 10, 0, 10, 3, 0}};
        for (int i = 0; i < 6; i++) {
            // i / 2 gives two stacks per sword: 0–1 witherized, 2–3 metalized, 4–5 hebium, placed
            // in main inventory slots 0–5.
            stacks[i] = new ItemStack(items[i / 2]);
            for (int e = 0; e < 6; e++) {
                if (levels[i][e] > 0) {
                    stacks[i].func_77966_a(ench[e], levels[i][e]);
                }
            }
            player.field_71071_by.field_70462_a.set(i, stacks[i]);
        }
        ticks(1);
        for (int i = 0; i < 6; i++) {
            for (int e = 0; e < 6; e++) {
                assertEquals("stack " + i + " enchantment " + e, expected[i][e], EnchantmentHelper.func_77506_a(ench[e], stacks[i]));
            }
        }
    }

    @Test
    public void attackAndHurtHooksPerHeldWeapon() {
        Item[] weapons = {ModItems.WITHERIZED_DIAMOND_SWORD, ModItems.METALIZED_SKELETAL_SWORD, ModItems.COMBAT_CANE, ModItems.HEBIUM_SWORD};
        // Each array is indexed like weapons: witherized, metalized, cane, hebium.
        int[] timer = {13, 15, 11, 0};
        float[] health = {13, 11, 10, 20};
        int[] food = {12, 10, 10, 20};
        boolean[][] flags = {{true, true, true}, {true, true, false}, {false, false, false}, {true, true, true}};
        for (int i = 0; i < 4; i++) {
            EntityPlayerMP player = holding("p" + i, weapons[i]);
            player.func_70606_j(10);
            player.func_71024_bL().func_75114_a(10);
            player.func_71024_bL().func_75119_b(0);
            player.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 200));
            player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200));
            // The zombies stand 10 apart on x, beyond the hebium sword's area kill seen above, so
            // the cases don't reach each other.
            EntityZombie zombie = mob(new EntityZombie(world), 10 * i + 1, 1000);
            zombie.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200));
            // Only the hebium case sets func_184224_h(true) on its zombie, and that zombie still
            // dies.
            zombie.func_184224_h(i == 3);
            // A 1-damage hit comes first, so the 2-damage player hit meets a running hurt timer;
            // each weapon then leaves the timer listed above.
            zombie.func_70097_a(DamageSource.field_76377_j, 1);
            DamageSource source = DamageSource.func_76365_a(player);
            zombie.func_70097_a(source, 2);
            assertEquals(weapons[i] + " timer", timer[i], zombie.field_70172_ad);
            // From 10 health and 10 food: witherized heals 3 and feeds 2, metalized heals 1, the
            // cane does neither, and hebium fills both to 20.
            assertEquals(weapons[i] + " heal", health[i], player.func_110143_aJ(), 0);
            assertEquals(weapons[i] + " food", food[i], player.func_71024_bL().func_75116_a());
            // The weapon's hook changes the source object itself, and the three booleans read from
            // it afterwards differ per weapon.
            assertEquals(weapons[i] + " flags", Arrays.toString(flags[i]),
                    Arrays.toString(new boolean[] {source.func_76363_c(), source.func_151517_h(), source.func_76357_e()}));
            // Witherized and hebium clear the player's field_82731_v effect, field_76424_c stays
            // for all four, and only the cane strips the zombie's field_76424_c.
            assertEquals(weapons[i] + " bad effects", i == 0 || i == 3, !player.func_70644_a(MobEffects.field_82731_v));
            assertTrue(player.func_70644_a(MobEffects.field_76424_c));
            assertEquals(weapons[i] + " target's good effects", i == 2, !zombie.func_70644_a(MobEffects.field_76424_c));
            assertEquals(weapons[i] + " kills", i == 3, !zombie.func_70089_S());
        }
    }

    private List<ItemStack> kill(Item weapon, EntityLivingBase victim) {
        // Spawns the victim at x 1 and asserts that one swing kills it.
        EntityPlayerMP player = holding("k", weapon);
        spawn(victim, 1, 64, 0);
        player.func_71059_n(victim);
        assertFalse(victim.func_70089_S());
        List<ItemStack> drops = drops();
        // Removes every entity, the player included, so the next call starts clean; iterating a
        // copy avoids changing the list being walked.
        for (Entity entity : new ArrayList<>(world.field_72996_f)) {
            world.func_72900_e(entity);
        }
        return drops;
    }

    private void assertDrop(List<ItemStack> drops, Item item, int count, int meta) {
        // Expects exactly one stack, with the given item, count and meta.
        assertEquals(1, drops.size());
        assertSame(item, drops.get(0).func_77973_b());
        assertEquals(count, drops.get(0).func_190916_E());
        assertEquals(meta, drops.get(0).func_77960_j());
    }

    @Test
    public void killsDropPerWeapon() {
        // The witherized sword drops Items.field_151144_bL with meta 1 from all three skeleton
        // kinds.
        assertDrop(kill(ModItems.WITHERIZED_DIAMOND_SWORD, new EntitySkeleton(world)), Items.field_151144_bL, 1, 1);
        assertDrop(kill(ModItems.WITHERIZED_DIAMOND_SWORD, new EntityStray(world)), Items.field_151144_bL, 1, 1);
        assertDrop(kill(ModItems.WITHERIZED_DIAMOND_SWORD, new EntityWitherSkeleton(world)), Items.field_151144_bL, 1, 1);
        assertDrop(kill(ModItems.METALIZED_SKELETAL_SWORD, new EntitySkeleton(world)), Item.func_150898_a(Blocks.field_189880_di), 1, 0);
        // a pig zombie is a zombie, so the zombies' random drops may come too
        assertTrue(kill(ModItems.METALIZED_SKELETAL_SWORD, new EntityPigZombie(world)).stream()
                .anyMatch(stack -> stack.func_77973_b() == Items.field_151043_k && stack.func_190916_E() == 1));
        // Hebium kills give 5 of one item from a ghast, 10 from a shulker, two drops from the
        // dragon, and nothing from a plain skeleton.
        assertDrop(kill(ModItems.HEBIUM_SWORD, new EntityGhast(world)), Items.field_151073_bk, 5, 0);
        assertDrop(kill(ModItems.HEBIUM_SWORD, new EntityShulker(world)), Items.field_190930_cZ, 10, 0);
        List<ItemStack> dragon = kill(ModItems.HEBIUM_SWORD, new EntityDragon(world));
        assertEquals(2, dragon.size());
        assertEquals(5, dragon.get(0).func_77960_j());
        assertSame(Item.func_150898_a(Blocks.field_150380_bt), dragon.get(1).func_77973_b());
        assertEquals(0, kill(ModItems.HEBIUM_SWORD, new EntitySkeleton(world)).size());

        // With doMobLoot off, even a hebium kill drops nothing.
        world.func_82736_K().func_82764_b("doMobLoot", "false");
        assertEquals(0, kill(ModItems.HEBIUM_SWORD, new EntityWitherSkeleton(world)).size());
        world.func_82736_K().func_82764_b("doMobLoot", "true");
        EntityWitherSkeleton skeleton = spawn(new EntityWitherSkeleton(world), 1, 64, 0);
        EntityZombie zombie = mob(new EntityZombie(world), 1, 20);
        zombie.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.HEBIUM_SWORD));
        // A zombie wielding the hebium sword kills the wither skeleton, and nothing drops, unlike
        // a player's kill.
        skeleton.func_70097_a(DamageSource.func_76358_a(zombie), 100);
        assertFalse(skeleton.func_70089_S());
        assertEquals(0, drops().size());
    }

    @Test
    public void weakOtherOrSelfHitsNeverBleed() {
        EntityPlayerMP attacker = holding("a", Items.field_151040_l);
        EntityPlayerMP other = holding("b", ModItems.HEBIUM_INGOT);
        // Three hits are expected to drop nothing: 4.9 from a player holding Items.field_151040_l,
        // 10 from one holding the hebium ingot, and a player hitting itself for 10.
        player("w").func_70097_a(DamageSource.func_76365_a(attacker), 4.9F);
        player("o").func_70097_a(DamageSource.func_76365_a(other), 10);
        EntityPlayerMP self = holding("s", Items.field_151040_l);
        self.func_70097_a(DamageSource.func_76365_a(self), 10);
        assertEquals(0, drops().size());
    }

    @Test
    public void tooltipsForBedrockRingsAndTheHebiumSword() {
        EntityPlayerMP player = player("a");
        ITooltipFlag normal = ITooltipFlag.TooltipFlags.NORMAL;
        // Tooltip lines are matched as exact strings, formatting codes included.
        assertTrue(new ItemStack(Blocks.field_150357_h).func_82840_a(player, normal).contains("Craftable bedrock"));
        assertEquals(Arrays.asList("\u00a7dOba Hebium Ring\u00a7r"), new ItemStack(ModItems.OBA_HEBIUM_RING).func_82840_a(player, normal));
        assertEquals(Arrays.asList("\u00a7dThe One Who Knocks\u00a7r"), new ItemStack(ModItems.RING_POWER_SOURCE).func_82840_a(player, normal));
        List<String> sword = new ItemStack(ModItems.HEBIUM_SWORD).func_82840_a(player, normal);
        assertTrue(sword.contains("\u00a77 1337 attribute.name.generic.attackDamage\u00a7r"));
        assertTrue(sword.contains(" 1.6 attribute.name.generic.attackSpeed"));
        // The hebium sword's tooltip has exactly three lines.
        assertEquals(3, sword.size());
    }

    @Test
    public void caneModifiersNoWearAndItsShieldRule() {
        EntityPlayerMP player = holding("a", ModItems.COMBAT_CANE);
        ItemStack cane = player.func_184614_ca();
        List<String> tooltip = cane.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL);
        // The cane shows 4 attack damage and an infinity sign for speed.
        assertTrue(tooltip.contains(" 4 attribute.name.generic.attackDamage"));
        assertTrue(tooltip.contains(" \u221e attribute.name.generic.attackSpeed"));

        // The cane holder's strength decides, not the defender's.
        EntityPlayerMP guard = player("g");
        guard.raiseShield(true);
        // The guard has strength and ticks once so it applies; the cane holder has none, so the
        // shield holds.
        guard.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 1));
        guard.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        ticks(1);
        player.func_71059_n(guard);
        assertFalse(guard.isShieldDisabled());
        EntityZombie bearer = mob(new EntityZombie(world), 1, 20);
        bearer.func_184611_a(EnumHand.MAIN_HAND, cane);
        // A zombie holding the cane with strength disables the shield; the hit is still blocked,
        // so health stays 20.
        bearer.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 1));
        guard.func_70097_a(DamageSource.func_76358_a(bearer), 5);
        assertTrue(guard.isShieldDisabled());
        assertEquals(20, guard.func_110143_aJ(), 0);
        // With the shield disabled, the next cane hit lands for 20 − 4, still with no wear.
        player.func_71059_n(guard);
        assertEquals(20 - 4, guard.func_110143_aJ(), 0);
        assertEquals(0, cane.func_77952_i());

        EntityPlayerMP sharp = player("h");
        sharp.raiseShield(true);
        // Level 5 of field_185302_k on the cane disables a shield with no strength on the holder.
        cane.func_77966_a(Enchantments.field_185302_k, 5);
        player.func_71059_n(sharp);
        assertTrue(sharp.isShieldDisabled());
    }
}
