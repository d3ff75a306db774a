/*
 * Exercises player forms kept as boolean tags through NBTHelper.entityGetOrCreate. flag and set
 * read and write those tags, use equips both hands and uses the main-hand item, and assertBases
 * and assertEffect read attribute bases and potion effects after each step. The tests set tags
 * directly or earn them through the stone masks. They then check how masks, respawns, ticks,
 * falls, bare-handed hits, kills and the Rokakaka fruits read and change the tags, health, food,
 * attributes, effects and flight. Several tests advance the shared world with ticks or move its
 * clock, so the order of players and clock changes inside a test matters.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Jobs 23-25: stone masks, the JoJo forms and the Rokakaka fruits. */
public class StoneMaskFormsRokakakaTest extends ModTest {

    private static boolean flag(EntityPlayer player, String tag) {
        // A tag never written reads as false, which is how a fresh player shows none of the forms.
        return NBTHelper.entityGetOrCreate.getBoolean(player, tag);
    }

    private static void set(EntityPlayer player, String tag) {
        NBTHelper.entityGetOrCreate.putBoolean(player, tag, true);
    }

    private static double base(EntityLivingBase entity, IAttribute attribute) {
        return entity.func_110148_a(attribute).func_111125_b();
    }

    /** Max health, attack, knockback resistance, armor and toughness bases, in that order. */
    private static void assertBases(EntityLivingBase entity, double health, double attack, double knockback, double armor, double toughness) {
        assertEquals(health, base(entity, SharedMonsterAttributes.field_111267_a), 0);
        assertEquals(attack, base(entity, SharedMonsterAttributes.field_111264_e), 0);
        assertEquals(knockback, base(entity, SharedMonsterAttributes.field_111266_c), 0);
        assertEquals(armor, base(entity, SharedMonsterAttributes.field_188791_g), 0);
        assertEquals(toughness, base(entity, SharedMonsterAttributes.field_189429_h), 0);
    }

    private EntityPlayerMP player(String name, double maxHealth) {
        EntityPlayerMP player = player(name);
        // Sets the max-health base before the health, because health is clamped to the current
        // maximum and would otherwise stop at 20.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(maxHealth);
        player.func_70606_j((float) maxHealth);
        return player;
    }

    private int dropped(Item item) {
        int count = 0;
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == item) {
                // Counts items, not entities: stack sizes are summed over every matching item
                // entity in the world.
                count += ((EntityItem) entity).func_92059_d().func_190916_E();
            }
        }
        return count;
    }

    private static void use(EntityPlayer player, Item main, Item off, int offCount) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(main));
        // A null item leaves the off hand empty; the off stack's count lets tests see whether a
        // droplet was spent.
        player.func_184611_a(EnumHand.OFF_HAND, off == null ? ItemStack.field_190927_a : new ItemStack(off, offCount));
        player.useItem(EnumHand.MAIN_HAND);
    }

    private static void assertEffect(EntityPlayer player, Potion potion, int duration, int amplifier) {
        // An absent effect comes back null, so the next line fails with an exception instead of an
        // assertion message.
        PotionEffect effect = player.func_70660_b(potion);
        assertEquals(duration, effect.func_76459_b());
        assertEquals(amplifier, effect.func_76458_c());
    }

    /** The masks' own hits leave the shared generic damage source as it was: it still spares a player whose damage is off. */
    private void assertGenericDamageSparesCreative() {
        EntityPlayerMP creative = player("Spared");
        creative.field_71075_bZ.field_75102_a = true;
        // 5 generic damage to a player with damage disabled must leave the starting 20 health
        // untouched.
        creative.func_70097_a(DamageSource.field_76377_j, 5);
        assertEquals(20.0F, creative.func_110143_aJ(), 0);
    }

    /** Job 23: a full-health player using the stone mask with a blood droplet becomes a vampire at 11 health. */
    @Test
    public void stoneMaskWithBloodDropletMakesAVampire() {
        EntityPlayerMP player = player("Mask");
        // Two droplets in the off hand: success spends one and costs 9 health, 20 → 11.
        use(player, ModItems.STONE_MASK, ModItems.BLOOD_DROPLET, 2);
        assertTrue(flag(player, "isVampire"));
        assertEquals(11.0F, player.func_110143_aJ(), 0);
        assertEquals(1, player.func_184592_cb().func_190916_E());
        assertGenericDamageSparesCreative();
    }

    /** Job 24: a vampire takes no fall damage. */
    @Test
    public void vampireTakesNoFallDamage() {
        EntityPlayerMP player = player("Fall");
        NBTHelper.entityGetOrCreate.putBoolean(player, "isVampire", true);
        // A 30-block fall would normally cost 30 − 3 = 27 health, yet the vampire keeps all 20.
        player.fall(30.0F);
        assertEquals(20.0F, player.func_110143_aJ(), 0);
    }

    /** Job 25: eating a golden Rokakaka gives its effects. */
    @Test
    public void goldenRokakakaGivesItsEffects() {
        EntityPlayerMP player = player("Golden");
        use(player, ModItems.ROKAKAKA_GOLDEN, null, 0);
        // Three effects for 2400 ticks each, and food 40, twice the usual full bar of 20.
        assertEffect(player, MobEffects.field_76429_m, 2400, 2);
        assertEffect(player, MobEffects.field_76424_c, 2400, 1);
        assertEffect(player, MobEffects.field_76422_e, 2400, 1);
        assertEquals(40, player.func_71024_bL().func_75116_a());
    }

    /** The stone mask needs the droplet; the health gate, the food rule and the damage follow the flags already held. */
    @Test
    public void stoneMaskRules() {
        EntityPlayerMP none = player("NoDroplet");
        // The effect given beforehand is still present after the failed use, which shows nothing
        // ran without the droplet.
        none.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 0));
        use(none, ModItems.STONE_MASK, null, 0);
        assertFalse(flag(none, "isVampire"));
        assertEquals(20.0F, none.func_110143_aJ(), 0);
        assertEquals(20, none.func_71024_bL().func_75116_a());
        assertTrue(none.func_70644_a(MobEffects.field_76428_l));

        // 19 health is not above 19: no vampire, starved, and 19 damage (absorption soaks 10 of it)
        EntityPlayerMP weak = player("Weak");
        weak.func_70606_j(19.0F);
        weak.func_110149_m(10.0F);
        use(weak, ModItems.STONE_MASK, ModItems.BLOOD_DROPLET, 1);
        assertFalse(flag(weak, "isVampire"));
        // 19 damage meets the 10 absorption first, then takes 9 health: 19 − 9 = 10.
        assertEquals(10.0F, weak.func_110143_aJ(), 0);
        assertEquals(0, weak.func_71024_bL().func_75116_a());
        assertEquals(0.0F, weak.func_71024_bL().func_75115_e(), 0);
        // The single droplet is spent even though the conversion failed.
        assertTrue(weak.func_184592_cb().func_190926_b());

        // both forms, in creative: effects cleared, attributes reset, food kept, droplet kept, 1 damage
        EntityPlayerMP both = player("Both");
        set(both, "isVampire");
        set(both, "isUltimateLifeForm");
        both.field_71075_bZ.field_75098_d = true;
        both.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 0));
        both.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(62.0D);
        both.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20.0D);
        both.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(20.0D);
        both.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.62D);
        use(both, ModItems.STONE_MASK, ModItems.BLOOD_DROPLET, 1);
        assertTrue(both.func_70651_bq().isEmpty());
        assertBases(both, 20.0D, 1.0D, 0.0D, 0.0D, 0.0D);
        assertEquals(20, both.func_71024_bL().func_75116_a());
        assertEquals(1, both.func_184592_cb().func_190916_E());
        // 20 − 1 = 19: with both forms already held, the mask deals just 1.
        assertEquals(19.0F, both.func_110143_aJ(), 0);
    }

    /** A vampire in bright daylight under open sky, bareheaded, takes the trial; everyone else without the flag takes 40. */
    @Test
    public void ajaMaskTrialMakesAnUltimateLifeForm() {
        EntityPlayerMP vampire = player("Trial", 30.0D);
        set(vampire, "isVampire");
        // 30 max health: the trial's 19 damage leaves 30 − 19 = 11 and grants the flag.
        use(vampire, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertTrue(flag(vampire, "isUltimateLifeForm"));
        assertEquals(11.0F, vampire.func_110143_aJ(), 0);
        assertEquals(1.0D, base(vampire, SharedMonsterAttributes.field_111264_e), 0);
        assertGenericDamageSparesCreative();

        // already an ultimate life form: 2 in the sun, no 40
        vampire.field_70172_ad = 0;
        use(vampire, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertEquals(9.0F, vampire.func_110143_aJ(), 0);

        // left at 4 health by the trial: no flag, then the 40 (21 more within the hurt timer) kills
        EntityPlayerMP frail = player("Frail", 23.0D);
        set(frail, "isVampire");
        // 23 − 19 = 4 after the trial, no flag, and then 21 of the 40 gets through, more than the
        // 4 left.
        use(frail, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertFalse(flag(frail, "isUltimateLifeForm"));
        assertEquals(0.0F, frail.func_110143_aJ(), 0);
    }

    /** No trial with a helmet, under a roof, at night or for a non-vampire; the 40 still lands; the creative masks set the flags. */
    @Test
    public void ajaMaskOutsideTheTrialAndCreativeMasks() {
        EntityPlayerMP helmet = player("Helmet", 60.0D);
        set(helmet, "isVampire");
        // Armor slot 3 is the head slot, so this vampire is not bareheaded.
        helmet.field_71071_by.field_70460_b.set(3, new ItemStack(ModItems.STONE_MASK));
        use(helmet, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertFalse(flag(helmet, "isUltimateLifeForm"));
        // No trial takes place, but the 40 lands: 60 − 40 = 20.
        assertEquals(20.0F, helmet.func_110143_aJ(), 0);

        EntityPlayerMP roofed = player("Roofed", 60.0D);
        set(roofed, "isVampire");
        // The block at height 80 serves as the roof; it is removed after this case so it cannot
        // affect the later players.
        world.func_175656_a(new BlockPos(0, 80, 0), Blocks.field_150348_b.func_176223_P());
        use(roofed, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertFalse(flag(roofed, "isUltimateLifeForm"));
        assertEquals(20.0F, roofed.func_110143_aJ(), 0);
        world.func_175698_g(new BlockPos(0, 80, 0));

        EntityPlayerMP human = player("Human", 60.0D);
        use(human, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertFalse(flag(human, "isUltimateLifeForm"));
        assertEquals(20.0F, human.func_110143_aJ(), 0);

        // The clock stays at 13000 for the rest of this test, so the creative case at the end also
        // runs by night.
        world.func_72877_b(13000L);
        EntityPlayerMP night = player("Night", 60.0D);
        set(night, "isVampire");
        use(night, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertFalse(flag(night, "isUltimateLifeForm"));
        assertEquals(20.0F, night.func_110143_aJ(), 0);

        // held in the off hand, the main-hand checks fail: nothing
        EntityPlayerMP off = player("Off", 60.0D);
        off.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA));
        off.useItem(EnumHand.OFF_HAND);
        // Health stays at the full 60: not even the 40 is applied.
        assertEquals(60.0F, off.func_110143_aJ(), 0);

        EntityPlayerMP creative = player("Creative");
        use(creative, ModItems.CREATIVE_STONE_MASK, null, 0);
        // The creative masks set both tags without the trial's damage, so health stays at 20.
        use(creative, ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertTrue(flag(creative, "isVampire"));
        assertTrue(flag(creative, "isUltimateLifeForm"));
        assertEquals(20.0F, creative.func_110143_aJ(), 0);
        // a user with the flag escapes the 40, by night too
        use(creative, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, null, 0);
        assertEquals(20.0F, creative.func_110143_aJ(), 0);
    }

    /** A respawn carries the flags and raises the attribute floors; a vampire starts hungry, an ultimate life form fed. */
    @Test
    public void respawnCarriesTheForms() {
        EntityPlayerMP vampire = player("Dio");
        set(vampire, "isVampire");
        // A vampire's respawn raises the bases to 30, 10, 0.3, 4, 5 and starts it at food 0.
        EntityPlayerMP reborn = vampire.respawn();
        assertTrue(flag(reborn, "isVampire"));
        assertFalse(flag(reborn, "isUltimateLifeForm"));
        assertBases(reborn, 30.0D, 10.0D, 0.3D, 4.0D, 5.0D);
        assertEquals(0, reborn.func_71024_bL().func_75116_a());

        EntityPlayerMP both = player("Kars");
        set(both, "isVampire");
        set(both, "isUltimateLifeForm");
        both.func_71024_bL().func_75119_b(12.0F);
        reborn = both.respawn();
        assertTrue(flag(reborn, "isVampire"));
        assertTrue(flag(reborn, "isUltimateLifeForm"));
        assertBases(reborn, 60.0D, 62.0D, 0.62D, 20.0D, 20.0D);
        assertEquals(20, reborn.func_71024_bL().func_75116_a());
        // A saturation of 12 carries over unchanged, since it lies between 5 and 20.
        assertEquals(12.0F, reborn.func_71024_bL().func_75115_e(), 0);

        EntityPlayerMP full = player("Full");
        set(full, "isUltimateLifeForm");
        full.func_71024_bL().func_75119_b(25.0F);
        // A carried saturation of 25 is lowered to 20 and, below, 4 is raised to 5, so an ultimate
        // life form respawns with saturation within 5..20.
        assertEquals(20.0F, full.respawn().func_71024_bL().func_75115_e(), 0);
        EntityPlayerMP low = player("Low");
        set(low, "isUltimateLifeForm");
        low.func_71024_bL().func_75119_b(4.0F);
        assertEquals(5.0F, low.respawn().func_71024_bL().func_75115_e(), 0);
    }

    /** An ultimate life form may fly; losing the flag takes flight away once, except in creative. */
    @Test
    public void flightComesAndGoesWithTheUltimateForm() {
        EntityPlayerMP kars = player("Kars");
        set(kars, "isUltimateLifeForm");
        // One tick lets the form's per-tick logic grant flight before the tag is taken away.
        ticks(1);
        assertTrue(kars.field_71075_bZ.field_75101_c);
        kars.field_71075_bZ.field_75100_b = true;
        // Clearing the tag directly: the next tick turns off both flight permission and flying
        // once, and leaves givenFlight false.
        NBTHelper.entityGetOrCreate.putBoolean(kars, "isUltimateLifeForm", false);
        ticks(1);
        assertFalse(kars.field_71075_bZ.field_75101_c);
        assertFalse(kars.field_71075_bZ.field_75100_b);
        assertFalse(flag(kars, "givenFlight"));

        EntityPlayerMP creative = player("Creative");
        creative.field_71075_bZ.field_75098_d = true;
        set(creative, "isUltimateLifeForm");
        ticks(1);
        creative.field_71075_bZ.field_75100_b = true;
        NBTHelper.entityGetOrCreate.putBoolean(creative, "isUltimateLifeForm", false);
        ticks(1);
        // In creative both flight states stay on after the tag goes.
        assertTrue(creative.field_71075_bZ.field_75101_c);
        assertTrue(creative.field_71075_bZ.field_75100_b);
        assertFalse(flag(creative, "givenFlight"));
    }

    /** Bare-handed hits feed: a vampire only on animals and villagers, an ultimate life form on anything. */
    @Test
    public void bareHandedHitsFeed() {
        EntityPlayerMP dio = player("Dio");
        set(dio, "isVampire");
        dio.func_70606_j(10.0F);
        dio.func_71024_bL().func_75114_a(4);
        dio.func_71024_bL().func_75119_b(1.0F);
        // A villager feeds the vampire: health 10 → 13, food 4 → 7, saturation 1 → 21.
        dio.func_71059_n(spawn(new EntityVillager(world), 1, 64, 0));
        assertEquals(13.0F, dio.func_110143_aJ(), 0);
        assertEquals(7, dio.func_71024_bL().func_75116_a());
        assertEquals(21.0F, dio.func_71024_bL().func_75115_e(), 0);
        dio.func_71059_n(spawn(new EntityWolf(world), 2, 64, 0));
        // A wolf feeds it too: 13 + 3 = 16.
        assertEquals(16.0F, dio.func_110143_aJ(), 0);

        NBTHelper.entityGetOrCreate.putLong(dio, "idleTicks", 50);
        // A zombie does not feed a vampire, yet the hit still resets idleTicks from 50 to 0.
        dio.func_71059_n(spawn(new EntityZombie(world), 3, 64, 0));
        assertEquals(16.0F, dio.func_110143_aJ(), 0);
        assertEquals(0L, NBTHelper.entityGetOrCreate.getLong(dio, "idleTicks"));
        dio.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.BLOOD_DROPLET));
        // With a droplet in hand the hit is not bare-handed, so there is no feeding.
        dio.func_71059_n(spawn(new EntityVillager(world), 4, 64, 0));
        assertEquals(16.0F, dio.func_110143_aJ(), 0);
        dio.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        dio.func_70606_j(1.0F);
        // At 1 health the villager hit heals nothing.
        dio.func_71059_n(spawn(new EntityVillager(world), 5, 64, 0));
        assertEquals(1.0F, dio.func_110143_aJ(), 0);

        EntityPlayerMP kars = player("Kars");
        set(kars, "isUltimateLifeForm");
        kars.func_70606_j(5.0F);
        kars.func_71024_bL().func_75114_a(3);
        kars.func_71024_bL().func_75119_b(0.0F);
        // An ultimate life form feeds even on a zombie: health 5 → 15, food 3 → 10, saturation 0 →
        // 20.
        kars.func_71059_n(spawn(new EntityZombie(world), 6, 64, 0));
        assertEquals(15.0F, kars.func_110143_aJ(), 0);
        assertEquals(10, kars.func_71024_bL().func_75116_a());
        assertEquals(20.0F, kars.func_71024_bL().func_75115_e(), 0);
    }

    /** A vampire burns by day and loses its buffs; by night its food decides between floors with buffs and caps. */
    @Test
    public void vampireTickFollowsSunAndFood() {
        EntityPlayerMP day = player("Day");
        set(day, "isVampire");
        day.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 0));
        // One daytime tick sets the vampire burning, strips the earlier effect, adds one at
        // amplifier 27, leaves max health at 20 and sets air to 900.
        ticks(1);
        assertTrue(day.func_70027_ad());
        assertFalse(day.func_70644_a(MobEffects.field_76428_l));
        assertEquals(27, day.func_70660_b(MobEffects.field_76438_s).func_76458_c());
        assertEquals(20.0D, base(day, SharedMonsterAttributes.field_111267_a), 0);
        assertEquals(900, day.func_70086_ai());
        world.func_72900_e(day);

        // From here the clock reads 13000, where the vampire no longer burns.
        world.func_72877_b(13000L);
        EntityPlayerMP fed = player("Fed");
        set(fed, "isVampire");
        ticks(1);
        assertFalse(fed.func_70027_ad());
        // At the starting full food the night tick raises the floors to 30, 10, 0.3, 4, 5 and adds
        // two effects.
        assertBases(fed, 30.0D, 10.0D, 0.3D, 4.0D, 5.0D);
        assertEquals(1, fed.func_70660_b(MobEffects.field_76429_m).func_76458_c());
        assertEffect(fed, MobEffects.field_76422_e, 200, 1);

        // Food 6 brings the caps: max health 20, attack 2, armor and toughness 0, both effects
        // gone, while knockback stays at 0.3.
        fed.func_71024_bL().func_75114_a(6);
        ticks(1);
        assertBases(fed, 20.0D, 2.0D, 0.3D, 0.0D, 0.0D);
        assertFalse(fed.func_70644_a(MobEffects.field_76429_m));
        assertFalse(fed.func_70644_a(MobEffects.field_76422_e));
    }

    /** An ultimate life form's tick raises its floors and renews its buffs, and keeps the sun off it. */
    @Test
    public void ultimateLifeFormTick() {
        EntityPlayerMP kars = player("Kars");
        set(kars, "isVampire");
        set(kars, "isUltimateLifeForm");
        // Set on fire for 5 before the tick, which must put it out.
        kars.func_70015_d(5);
        ticks(1);
        assertBases(kars, 60.0D, 62.0D, 0.62D, 20.0D, 20.0D);
        // Bases 60, 62, 0.62, 20, 20, an effect lasting just 5 ticks at amplifier 3, and air set
        // to 300.
        assertEffect(kars, MobEffects.field_76429_m, 5, 3);
        assertFalse(kars.func_70644_a(MobEffects.field_76438_s));
        assertFalse(kars.func_70027_ad());
        assertEquals(300, kars.func_70086_ai());
    }

    /** Forms take no fall damage; others do. */
    @Test
    public void fallDamageSparesOnlyTheForms() {
        EntityPlayerMP kars = player("Kars");
        set(kars, "isUltimateLifeForm");
        // The fall distance is preset to 30 so the test can see the form's landing reset it to 0.
        kars.field_70143_R = 30.0F;
        kars.fall(30.0F);
        assertEquals(20.0F, kars.func_110143_aJ(), 0);
        assertEquals(0.0F, kars.field_70143_R, 0);

        EntityPlayerMP human = player("Human");
        human.fall(10.0F);
        // A human falling 10 blocks takes 10 − 3 = 7: 20 → 13.
        assertEquals(13.0F, human.func_110143_aJ(), 0);
    }

    /** A wolf or villager killed by a player drops a blood droplet; other kills, other deaths and doMobLoot off do not. */
    @Test
    public void bloodDropletsAndZombieDrops() {
        EntityPlayerMP hunter = player("Hunter");
        // An attack base of 100 lets a single hit kill each mob, so every kill below is credited
        // to the player.
        hunter.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(100.0D);
        hunter.func_71059_n(spawn(new EntityWolf(world), 1, 64, 0));
        hunter.func_71059_n(spawn(new EntityVillager(world), 2, 64, 0));
        assertEquals(2, dropped(ModItems.BLOOD_DROPLET));

        // A wolf killed without a player and a zombie killed by one both leave the droplet count
        // at 2.
        spawn(new EntityWolf(world), 3, 64, 0).func_70097_a(DamageSource.field_76380_i, 100.0F);
        hunter.func_71059_n(spawn(new EntityZombie(world), 4, 64, 0));
        assertEquals(2, dropped(ModItems.BLOOD_DROPLET));

        // without doMobLoot neither the droplet nor the zombie's rolls (about 35% a Rokakaka each) happen
        world.func_82736_K().func_82764_b("doMobLoot", "false");
        // The baseline is taken here because the zombie killed earlier may already have dropped
        // fruit.
        int fruits = dropped(ModItems.ROKAKAKA);
        hunter.func_71059_n(spawn(new EntityVillager(world), 5, 64, 0));
        for (int i = 0; i < 20; i++) {
            hunter.func_71059_n(spawn(new EntityZombie(world), 6 + i, 64, 0));
        }
        assertEquals(2, dropped(ModItems.BLOOD_DROPLET));
        assertEquals(fruits, dropped(ModItems.ROKAKAKA));
    }

    /** The plain fruit clears all three forms, resets the attributes and takes flight away, except in creative. */
    @Test
    public void plainRokakakaClearsTheForms() {
        EntityPlayerMP kars = player("Kars", 60.0D);
        set(kars, "isVampire");
        set(kars, "isUltimateLifeForm");
        set(kars, "isAdvancedGoldenSpinUser");
        // Knockback base set to 0.62 so the reset to 0 is visible.
        kars.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.62D);
        // One tick first, so the ultimate form grants flight before the fruit takes it away.
        ticks(1);
        kars.field_71075_bZ.field_75100_b = true;
        use(kars, ModItems.ROKAKAKA, null, 0);
        assertFalse(flag(kars, "isVampire"));
        assertFalse(flag(kars, "isUltimateLifeForm"));
        assertFalse(flag(kars, "isAdvancedGoldenSpinUser"));
        // Bases back to 20, 1, 0, 0, 0, with flight permission and flying both off.
        assertBases(kars, 20.0D, 1.0D, 0.0D, 0.0D, 0.0D);
        assertFalse(kars.field_71075_bZ.field_75101_c);
        assertFalse(kars.field_71075_bZ.field_75100_b);

        EntityPlayerMP creative = player("Creative");
        creative.field_71075_bZ.field_75098_d = true;
        creative.field_71075_bZ.field_75101_c = true;
        creative.field_71075_bZ.field_75100_b = true;
        // A creative player keeps both flight states through the fruit.
        use(creative, ModItems.ROKAKAKA, null, 0);
        assertTrue(creative.field_71075_bZ.field_75101_c);
        assertTrue(creative.field_71075_bZ.field_75100_b);
    }

    /** The gilded fruit only feeds; the enchanted golden one feeds and gives its nine effects and air. */
    @Test
    public void gildedAndEnchantedGoldenRokakaka() {
        EntityPlayerMP gilded = player("Gilded");
        gilded.func_71024_bL().func_75114_a(3);
        use(gilded, ModItems.ROKAKAKA_GILDED, null, 0);
        // Food 3 → 40 and saturation 40, with no effects added.
        assertEquals(40, gilded.func_71024_bL().func_75116_a());
        assertEquals(40.0F, gilded.func_71024_bL().func_75115_e(), 0);
        assertTrue(gilded.func_70651_bq().isEmpty());

        EntityPlayerMP enchanted = player("Enchanted");
        // On fire for 5 beforehand; the fruit puts it out and sets air to 600.
        enchanted.func_70015_d(5);
        use(enchanted, ModItems.ROKAKAKA_ENCHANTED_GOLDEN, null, 0);
        assertEquals(40, enchanted.func_71024_bL().func_75116_a());
        assertEquals(40.0F, enchanted.func_71024_bL().func_75115_e(), 0);
        // Nine effects in all, four of them checked here at 12000 ticks.
        assertEquals(9, enchanted.func_70651_bq().size());
        assertEffect(enchanted, MobEffects.field_76428_l, 12000, 1);
        assertEffect(enchanted, MobEffects.field_76429_m, 12000, 3);
        assertEffect(enchanted, MobEffects.field_76432_h, 12000, 100);
        assertEffect(enchanted, MobEffects.field_76426_n, 12000, 0);
        assertEquals(600, enchanted.func_70086_ai());
        assertFalse(enchanted.func_70027_ad());
    }
}
