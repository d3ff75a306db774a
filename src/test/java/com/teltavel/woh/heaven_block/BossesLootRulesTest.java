/*
 * Exercises the boss and guardian entities in a live test world. Each test spawns them and hits
 * them with player, mob, projectile or generic damage. Some preset NBT counters just below a
 * threshold and advance ticks. The tests then check health, attributes, NBT flags, sounds,
 * explosions, issued commands and item drops. Small helpers build damage sources, set an entity's
 * health together with an attribute base, and read or write entity NBT longs through NBTHelper.
 * JUnit builds a new instance per test, so each test sees only its own world's drops and commands.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import org.junit.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Jobs 8-10 and 28: the Tool Boss, the Battle Boss, boss and guardian loot, and the misc boss rules. */
public class BossesLootRulesTest extends ModTest {
    /**
     * Shorthand for the attribute the tests read through base() to follow each boss's attack
     * across forms and difficulties.
     */
    private static final IAttribute ATTACK = SharedMonsterAttributes.field_111264_e;

    /** A projectile, for hits whose direct source is not the shooter. */
    private static class Arrow extends Entity implements IProjectile {
        Arrow(World world) {
            super(world);
        }
    }

    /**
     * Scans every loaded entity and returns the stack of the first EntityItem holding the given
     * item, or null if none lies in the world. Only the item is compared, so metadata and count
     * don't matter.
     */
    private ItemStack drop(Item item) {
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == item) {
                return ((EntityItem) entity).func_92059_d();
            }
        }
        return null;
    }

    /**
     * Writes the value to the attribute base first and to health second; the tests use it to start
     * players at 200 or 1000 and zombies at 100 or 1000.
     */
    private static <T extends EntityLivingBase> T withHealth(T entity, float health) {
        entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        entity.func_70606_j(health);
        return entity;
    }

    /**
     * Every attack and speed expectation in this class goes through this helper, so they all
     * compare the same func_111125_b value.
     */
    private static double base(EntityLivingBase entity, IAttribute attribute) {
        return entity.func_110148_a(attribute).func_111125_b();
    }

    /**
     * Reads back the long counters that preset writes, such as msaTick and damageSkipper.
     */
    private static long nbt(Entity entity, String key) {
        return NBTHelper.entityGetOrCreate.getLong(entity, key);
    }

    /**
     * Setting a counter one step below its trigger lets a single tick reach the threshold instead
     * of waiting through the whole cycle.
     */
    private static void preset(Entity entity, String key, long value) {
        NBTHelper.entityGetOrCreate.putLong(entity, key, value);
    }

    /**
     * The loot rules key on a player as the source: the same kill by generic damage drops nothing.
     */
    private static DamageSource byPlayer(EntityPlayerMP player) {
        return DamageSource.func_76365_a(player);
    }

    private static DamageSource byMob(EntityLivingBase mob) {
        return DamageSource.func_76358_a(mob);
    }

    /** A player's hit from 5 health: the first one starts the final form. */
    private static void finish(BattleBossEntity boss, EntityPlayerMP player) {
        // From 5 health, the 20-point player hit below is lethal, which is what starts the final
        // form.
        boss.func_70606_j(5);
        boss.func_70097_a(byPlayer(player), 20);
    }

    @Test
    public void toolBossHasItsHealthAndCapsHits() {
        ToolBossEntity boss = spawn(new ToolBossEntity(world), 0, 64, 5);
        assertEquals(1300, boss.func_110143_aJ(), 0);
        // 1300 - 1282 = 18: only 18 of the 50 points land.
        boss.func_70097_a(DamageSource.field_76377_j, 50);
        assertEquals(1282, boss.func_110143_aJ(), 1e-3);
    }

    @Test
    public void battleBossFirstDeathStartsTheFinalForm() {
        EntityPlayerMP player = player("challenger");
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
        finish(boss, player);
        // The lethal hit does not kill. The boss stays alive, sets fullPower, stops reporting
        // func_70631_g_, refills to 2200 and takes a new name.
        assertTrue(boss.func_70089_S());
        assertTrue(NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower"));
        assertFalse(boss.func_70631_g_());
        assertEquals(2200, boss.func_110143_aJ(), 0);
        assertEquals("§4The final form of Diavolo§r", boss.func_95999_t());
    }

    @Test
    public void armorGuardianKilledByPlayerDropsItsLoot() {
        EntityPlayerMP player = player("looter");
        ArmorGuardianEntity guardian = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        guardian.func_70606_j(10);
        // From 10 health, a 50-point player hit kills, and all three loot items must then lie in
        // the world as item entities.
        guardian.func_70097_a(byPlayer(player), 50);
        assertFalse(guardian.func_70089_S());
        assertNotNull(drop(ModItems.ARMOR_GIFT));
        assertNotNull(drop(ModItems.FULL_SET_OF_DIAMOND));
        assertNotNull(drop(ModItems.ARMOR_TROPHY));
    }

    @Test
    public void bossHitIsBoosted() {
        // A Tool Boss's 15: its extra 10 lands first, the hurt timer lets 5 through, boosted * 4 * 3.
        EntityPlayerMP player = withHealth(player("victim"), 200);
        ToolBossEntity boss = spawn(new ToolBossEntity(world), 0, 64, 5);
        player.func_70097_a(byMob(boss), 15);
        // 5 * 4 * 3 = 60 plus the extra 10 takes 70 off 200, leaving 130.
        assertEquals(200 - 10 - 60, player.func_110143_aJ(), 1e-3);
    }

    @Test
    public void toolBossProjectileAnswerAndImmunity() {
        EntityPlayerMP shooter = withHealth(player("archer"), 1000);
        shooter.func_70107_b(10, 64, 0);
        ToolBossEntity boss = spawn(new ToolBossEntity(world), 0, 64, 0);
        Arrow arrow = spawn(new Arrow(world), 5, 64, 0);
        // Cancelled; the boss lands on the shooter and hits it for 70: extra 10, then 60 * 12.
        boss.func_70097_a(new EntityDamageSource("arrow", arrow, shooter), 5);
        // The boss keeps its 1300 and now stands at the shooter's x of 10, and the warning sound
        // is recorded.
        assertEquals(1300, boss.func_110143_aJ(), 0);
        assertEquals(10, boss.field_70165_t, 0);
        assertTrue(world.sounds.contains(ModSounds.DISTANCE_SHORTEN_ALT_SFX));
        assertEquals(1000 - 10 - 60 * 12, shooter.func_110143_aJ(), 1e-3);
        assertEquals(5, shooter.func_70660_b(MobEffects.field_76421_d).func_76458_c());

        boss.func_70097_a(DamageSource.field_76377_j, 10); // under the cap: 10 * 0.7 * 0.9
        // 10 * 0.7 * 0.9 = 6.3, and 1300 - 6.3 = 1293.7.
        assertEquals(1293.7F, boss.func_110143_aJ(), 1e-3);
        boss.func_70097_a(DamageSource.field_76377_j, 100); // hRTR 15: cancelled
        assertEquals(1293.7F, boss.func_110143_aJ(), 1e-3);
    }

    @Test
    public void toolBossTeleportAndHealCycle() {
        EntityPlayerMP player = player("target");
        player.func_70107_b(10, 64, 0);
        ToolBossEntity boss = spawn(new ToolBossEntity(world), 0, 64, 0);
        boss.func_70606_j(1000);
        // distanceShortener 149 reaches 150 on the first tick and 151 on the second; healTick 18
        // reaches 20 on the second tick.
        preset(boss, "abilitiesActiveTick", 10);
        preset(boss, "distanceShortener", 149);
        preset(boss, "healTick", 18);
        ticks(1); // age 0: 1 health; step 150: the warning sound
        assertEquals(1001, boss.func_110143_aJ(), 0);
        assertEquals(150, base(boss, ATTACK), 0);
        assertTrue(world.sounds.contains(ModSounds.DISTANCE_SHORTEN_ALT_SFX));
        ticks(1); // healTick 20: 7; step 151: teleport to the player and 23
        // 1001 + 7 + 23 = 1031 across the second tick.
        assertEquals(1031, boss.func_110143_aJ(), 0);
        assertEquals(10, boss.field_70165_t, 0);
        // The teleport is sent as a command whose sender is the boss. It targets the nearest
        // player within r=23, the same 23 added to health.
        assertEquals("execute @e[type=heaven_block:tool_boss,c=1] ~ ~ ~ tp @e[type=heaven_block:tool_boss,c=1] @p[type=minecraft:player,c=1,r=23]",
                server.commands.get(0).text);
        assertEquals(boss, server.commands.get(0).sender);
    }

    @Test
    public void battleBossFirstFormFilters() {
        EntityPlayerMP player = player("fighter");
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
        // 20 * 0.7 = 14, capped to 11, * 0.8 rounds to 9; a second hit in the same tick is refused.
        boss.func_70097_a(byPlayer(player), 20);
        boss.func_70097_a(byPlayer(player), 20);
        // Only the first hit counts: 2000 - 9 = 1991.
        assertEquals(1991, boss.func_110143_aJ(), 0);
        // The rescale is the boss's own: a zombie hit by a player takes the whole 20.
        EntityZombie zombie = spawn(withHealth(new EntityZombie(world), 100), 0, 64, -5);
        zombie.func_70097_a(byPlayer(player), 20);
        assertEquals(80, zombie.func_110143_aJ(), 0);

        // After 16 ticks the boss reports func_70631_g_ with attack 200. In that state, the
        // projectile hit from the player leaves health at 1991.
        ticks(16);
        assertTrue(boss.func_70631_g_());
        assertEquals(200, base(boss, ATTACK), 0);
        boss.func_70097_a(new EntityDamageSource("arrow", spawn(new Arrow(world), 0, 64, 0), player), 20);
        assertEquals(1991, boss.func_110143_aJ(), 0);
        // A mob's hit does nothing, and the mob is hit back for 200.
        boss.func_70097_a(byMob(zombie), 50);
        assertEquals(1991, boss.func_110143_aJ(), 0);
        // The zombie had 80 left after the earlier hit, so the 200-point return hit takes it to 0.
        assertEquals(0, zombie.func_110143_aJ(), 0);
    }

    @Test
    public void battleBossValuesFollowDifficulty() {
        EnumDifficulty[] difficulties = {EnumDifficulty.EASY, EnumDifficulty.HARD};
        double[][] expected = { // max at spawn, first-form attack, final max, final attack, final speed
            {1900, 90, 2048, 250, 0.3}, {2300, 9000, 4000, Double.POSITIVE_INFINITY, 0.5}};
        EntityPlayerMP player = player("judge");
        // Difficulty is set before each spawn, and the spawn maximum is checked before any tick:
        // 1900 on easy, 2300 on hard.
        for (int i = 0; i < 2; i++) {
            world.setDifficulty(difficulties[i]);
            BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
            assertEquals(expected[i][0], boss.func_110138_aP(), 0);
            // The first-form attack is checked only after one tick: 90 on easy, 9000 on hard.
            ticks(1);
            assertEquals(expected[i][1], base(boss, ATTACK), 0);
            finish(boss, player);
            assertEquals(expected[i][2], boss.func_110143_aJ(), 0);
            assertEquals(expected[i][3], base(boss, ATTACK), 0);
            assertEquals(expected[i][4], base(boss, SharedMonsterAttributes.field_111263_d), 0);
            world.func_72900_e(boss);
        }
    }

    @Test
    public void battleBossFinalFormTicking() {
        EntityPlayerMP player = player("witness");
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
        finish(boss, player);
        // Two effects are applied so that one tick can be seen removing the first and keeping the
        // second.
        boss.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 1));
        boss.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 1));
        // Both counters sit one below their triggers: 599 sets off the explosion, and 915 opens
        // the no-damage window that starts at 916.
        preset(boss, "explosionMaker", 599);
        preset(boss, "damageSkipper", 915);
        ticks(1);
        assertFalse(boss.func_70644_a(MobEffects.field_82731_v));
        assertTrue(boss.func_70644_a(MobEffects.field_76429_m));
        Explosion blast = world.explosions.get(0);
        assertEquals(0.5F, blast.size, 0);
        assertEquals(boss, blast.exploder);
        // The blast is 1.3 above the boss's y of 64, with size 0.5, and the boss is its exploder.
        assertEquals(65.3, blast.y, 1e-5);
        boss.func_70097_a(byPlayer(player), 20); // from 916 on: no damage
        assertEquals(2200, boss.func_110143_aJ(), 0);

        // Past 1115 the cycle restarts and a player within 13 blocks is pulled to the boss.
        preset(boss, "damageSkipper", 1115);
        ticks(1);
        assertEquals(0, nbt(boss, "damageSkipper"));
        // The player, spawned at z 0, ends at z 5.5 next to the boss at z 5, and damageSkipper is
        // back at 0.
        assertEquals(5.5, player.field_70161_v, 1e-6);
        assertEquals("execute @e[type=heaven_block:battle_boss,c=1] ~ ~ ~ tp @p[type=minecraft:player,c=1,r=17] @e[type=heaven_block:battle_boss,c=1]",
                server.commands.get(0).text);
    }

    @Test
    public void battleBossIdleRegenerationAndReturnToFirstForm() {
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
        ticks(1);
        // The first tick runs before health drops to 1000; idleTick 619 then reaches its trigger
        // on the next tick, healing 150 to 1150.
        boss.func_70606_j(1000);
        preset(boss, "idleTick", 619);
        ticks(1);
        assertEquals(1150, boss.func_110143_aJ(), 0);
        // Final form: a heal reaching the maximum fills it and the first form returns.
        finish(boss, player("idler"));
        // From 2100, the idle heal reaches the final-form 2200. That fills health and sends the
        // boss back: fullPower is cleared, the first-form name returns and the maximum is 2000.
        boss.func_70606_j(2100);
        preset(boss, "idleTick", 619);
        ticks(1);
        assertEquals(2200, boss.func_110143_aJ(), 0);
        assertFalse(NBTHelper.entityGetOrCreate.getBoolean(boss, "fullPower"));
        assertTrue(boss.func_70631_g_());
        assertEquals("§4Diavolo§r", boss.func_95999_t());
        assertEquals(2000, boss.func_110138_aP(), 0);
    }

    @Test
    public void battleBossHealsOnKillingPlayerOnEasyAtNight() {
        world.setDifficulty(EnumDifficulty.EASY);
        // Easy difficulty and a world time of 18000 give the night-on-easy case the test name
        // describes.
        world.func_72877_b(18000);
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 5);
        finish(boss, player("killer"));
        boss.func_70606_j(1500);
        // Extras 1 + 2 + 10 leave 7; the hit of 11 gets 1 past the hurt timer, boosted to 12.
        EntityPlayerMP victim = player("victim");
        victim.func_70097_a(byMob(boss), 11);
        assertEquals(0, victim.func_110143_aJ(), 0);
        // The player's death heals the boss by 50, from 1500 to 1550.
        assertEquals(1550, boss.func_110143_aJ(), 0);
    }

    @Test
    public void guardianLootRules() {
        EntityPlayerMP player = player("hunter");
        SwordGuardianEntity guardian = spawn(new SwordGuardianEntity(world), 0, 64, 5);
        // dropSword in the guardian's NBT selects the sword drop; the witherized diamond bow is
        // expected to be absent.
        NBTHelper.entityGetOrCreate.putBoolean(guardian, "dropSword", true);
        guardian.func_70606_j(10);
        guardian.func_70097_a(byPlayer(player), 50);
        assertNotNull(drop(ModItems.SWORD_TROPHY));
        assertNotNull(drop(Items.field_151048_u));
        assertNull(drop(ModItems.WITHERIZED_DIAMOND_BOW));
        ItemStack sword = drop(ModItems.WITHERIZED_DIAMOND_SWORD);
        // The sword carries three enchantments at level 10 each, plus the maximumOutput flag that
        // the witherized diamond bow reads for its damage and tooltip.
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword));
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, sword));
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, sword));
        assertTrue(ModHelper.getOrCreateTag.getBoolean(sword, "maximumOutput"));

        // No drops without a player, or with doMobLoot off.
        ArmorGuardianEntity unseen = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        unseen.func_70606_j(10);
        unseen.func_70097_a(DamageSource.field_76377_j, 50);
        // The rule is turned off only after the first kill, so each guardian tests a single
        // condition.
        world.func_82736_K().func_82764_b("doMobLoot", "false");
        ArmorGuardianEntity ruled = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        ruled.func_70606_j(10);
        ruled.func_70097_a(byPlayer(player), 50);
        assertFalse(unseen.func_70089_S() || ruled.func_70089_S());
        // No trophy from either death: one died to generic damage with no player, the other after
        // doMobLoot was off.
        assertNull(drop(ModItems.ARMOR_TROPHY));
    }

    @Test
    public void bossHitExtrasOnTargets() {
        // A guardian's 15 on a zombie: extras 7 and 14, then 15 - 14 gets through, times 4.
        EntityZombie zombie = spawn(withHealth(new EntityZombie(world), 100), 0, 64, 0);
        zombie.func_70097_a(byMob(spawn(new SwordGuardianEntity(world), 0, 64, 3)), 15);
        // 15 - 14 = 1 gets through, times 4 is 4, and 100 - 7 - 14 - 4 = 75.
        assertEquals(75, zombie.func_110143_aJ(), 1e-3);
        // A first-form Battle Boss: 50, 200, 2 and 24 on a mob; 2, 1 and 2 on a player.
        BattleBossEntity boss = spawn(new BattleBossEntity(world), 0, 64, 6);
        ticks(1);
        EntityZombie mob = spawn(withHealth(new EntityZombie(world), 1000), 0, 64, -3);
        // Even a 0-point hit costs the mob 276 through the extras alone.
        mob.func_70097_a(byMob(boss), 0);
        assertEquals(1000 - 50 - 200 - 2 - 24, mob.func_110143_aJ(), 1e-3);
        EntityPlayerMP player = player("bystander");
        player.func_70097_a(byMob(boss), 1);
        // The player starts at 20; extras 2 + 1 + 2 = 5 leave 15, so the 1-point hit adds nothing
        // beyond them.
        assertEquals(15, player.func_110143_aJ(), 1e-3);
    }

    @Test
    public void hitLimiterCountersNanRepairAndDeepVoid() {
        EntityZombie counted = spawn(new EntityZombie(world), 0, 64, 0);
        // Both counters start at 9; one tick takes msaTick to 5 and wsaTick to 3.
        preset(counted, "msaTick", 9);
        preset(counted, "wsaTick", 9);
        EntityZombie nanHealth = spawn(new EntityZombie(world), 3, 64, 0);
        nanHealth.func_70606_j(Float.NaN);
        EntityZombie nanMax = spawn(new EntityZombie(world), 6, 64, 0);
        nanMax.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Double.NaN);
        // Two zombies below the world. The one at y -300 loses 2 per tick, 20 - 10 = 10 after five
        // ticks. The one at y -600 is emptied.
        EntityZombie shallow = spawn(new EntityZombie(world), 0, -300, 0);
        EntityZombie deep = spawn(new EntityZombie(world), 0, -600, 0);
        ticks(1);
        assertEquals(5, nbt(counted, "msaTick"));
        assertEquals(3, nbt(counted, "wsaTick"));
        ticks(4);
        // After five ticks, NaN health reads as 0 and a NaN attribute base reads back as a maximum
        // of 20.
        assertEquals(0, nanHealth.func_110143_aJ(), 0);
        assertEquals(20, nanMax.func_110138_aP(), 0);
        assertEquals(0, deep.func_110143_aJ(), 0);
        assertEquals(20 - 5 * 2, shallow.func_110143_aJ(), 0);
        world.setDifficulty(EnumDifficulty.HARD);
        ticks(1);
        // On hard, the loss per tick becomes 4: 10 - 4 = 6.
        assertEquals(6, shallow.func_110143_aJ(), 0);
    }
}
