/*
 * Tests how right-clicking a wolf with the enchanted golden rokakaka, the metalized skeletal ingot
 * and the totem item builds up pet state in entity NBT (eatenEGR, activatedAOM, TotemCount,
 * FreeLifeCooldown, protectionAmount), and how that state then changes hurt, death and per-tick
 * behavior. The helpers ultimate, click and buffed give an owner the isUltimateLifeForm flag and
 * walk a wolf through tame, mark and activate in that order. Each test reads and writes the same
 * NBT keys through entityGetOrCreate, so it can check results and also force edge values such as
 * negative counters. Sounds, particles and commands recorded by the harness world and server are
 * counted to show each side effect happens once.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.util.NBTHelper.entityGetOrCreate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Collections;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;

/** Job 27: the tame-pet buffs given by right-clicking a pet, and what they do in damage, death and ticks. */
public class TamePetBuffsTest extends ModTest {
    /**
     * Every click in these tests uses this item, so the steps of the pet sequence differ only by
     * who clicks and what the pet already holds.
     */
    private static final Item EGR = ModItems.ROKAKAKA_ENCHANTED_GOLDEN;
    /**
     * The same damage source is used for every hit, so the expected damage numbers depend only on
     * the pet's state.
     */
    private static final DamageSource HIT = DamageSource.field_76377_j;

    @Test
    public void enchantedGoldenRokakakaTamesAnUntamedWolf() {
        EntityPlayerMP player = player("Owner");
        player.field_71071_by.field_70462_a.set(0, new ItemStack(ModItems.ROKAKAKA_ENCHANTED_GOLDEN, 2));
        EntityWolf wolf = spawn(new EntityWolf(world), 1, 64, 0);
        // One click with a stack of two in hand both tames the wolf to this player and leaves one
        // item, so taming uses exactly one.
        player.interactOn(wolf);
        assertTrue(wolf.func_70909_n());
        assertEquals(player.func_110124_au(), wolf.func_184753_b());
        assertFalse(wolf.func_70906_o());
        // Right after taming, the effect from field_76428_l is expected at amplifier 127.
        assertEquals(127, wolf.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }

    /** Right-clicks the target with a fresh single item in the main hand; gives what is left of it. */
    private int click(EntityPlayerMP player, Entity target, Item item) {
        // Puts a new one-item stack into the selected hotbar slot, replacing whatever was there,
        // so a result of 0 means the click used the item and 1 means it was kept.
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, new ItemStack(item));
        player.interactOn(target);
        return player.func_184614_ca().func_190916_E();
    }

    private EntityPlayerMP ultimate(String name) {
        EntityPlayerMP player = player(name);
        // The rokakaka marks a pet and the ingot activates it only when the owner carries this
        // flag, as the tests below show.
        entityGetOrCreate.putBoolean(player, "isUltimateLifeForm", true);
        return player;
    }

    /** A wolf tamed, marked and activated by an ultimate-life-form owner, as a player does it. */
    private EntityWolf buffed(EntityPlayerMP owner) {
        EntityWolf wolf = spawn(new EntityWolf(world), 1, 64, 0);
        // The first click only tames. The second click marks the wolf with eatenEGR, which needs
        // an ultimate owner. The ingot must come last, because on an unmarked pet it does nothing.
        click(owner, wolf, EGR);
        click(owner, wolf, EGR);
        click(owner, wolf, ModItems.METALIZED_SKELETAL_INGOT);
        return wolf;
    }

    private static double base(EntityWolf wolf, IAttribute attribute) {
        // Reads the base value without modifiers, so the tick floors can be checked directly.
        return wolf.func_110148_a(attribute).func_111125_b();
    }

    @Test
    public void rokakakaMarksOnlyThePetOfAnUltimateOwner() {
        EntityPlayerMP owner = player("Owner");
        EntityPlayerMP stranger = ultimate("Stranger");
        EntityWolf wolf = spawn(new EntityWolf(world), 1, 64, 0);
        click(owner, wolf, EGR);
        assertFalse(entityGetOrCreate.getBoolean(wolf, "eatenEGR"));
        // The owner is not yet ultimate, so the second rokakaka is used up without marking the
        // wolf.
        assertEquals(0, click(owner, wolf, EGR));
        assertFalse(entityGetOrCreate.getBoolean(wolf, "eatenEGR"));
        wolf.func_70674_bp();
        // The stranger is ultimate but does not own the wolf, so the item is used without marking
        // it and the owner stays the same.
        assertEquals(0, click(stranger, wolf, EGR));
        assertFalse(entityGetOrCreate.getBoolean(wolf, "eatenEGR"));
        assertEquals(owner.func_110124_au(), wolf.func_184753_b());
        // The stranger's click still leaves 8 entries on the wolf, one effect lasting 200 * 60 =
        // 12000 ticks.
        assertEquals(8, wolf.func_70651_bq().size());
        assertEquals(200 * 60, wolf.func_70660_b(MobEffects.field_76429_m).func_76459_b());

        entityGetOrCreate.putBoolean(owner, "isUltimateLifeForm", true);
        owner.field_71075_bZ.field_75098_d = true;
        // In creative the item is kept (1 left) and the owner, now ultimate, marks the wolf.
        assertEquals(1, click(owner, wolf, EGR));
        assertTrue(entityGetOrCreate.getBoolean(wolf, "eatenEGR"));
        // A second click on an already marked pet does not play the marking sound again, so it is
        // counted once.
        click(owner, wolf, EGR);
        assertEquals(1, Collections.frequency(world.sounds, SoundEvents.field_187942_hp));

        owner.field_71075_bZ.field_75098_d = false;
        EntityVillager villager = spawn(new EntityVillager(world), 2, 64, 0);
        // The villager is not this owner's pet, so the item is kept and nothing is applied, even
        // in survival.
        assertEquals(1, click(owner, villager, EGR));
        assertTrue(villager.func_70651_bq().isEmpty());
    }

    @Test
    public void ingotActivatesAMarkedOwnedPetAndIsUsedOnce() {
        EntityPlayerMP owner = ultimate("Owner");
        EntityPlayerMP other = ultimate("Other");
        EntityWolf wolf = spawn(new EntityWolf(world), 1, 64, 0);
        click(owner, wolf, EGR);
        // The wolf is only tamed, not marked yet, so the ingot is refused and stays in the hand.
        assertEquals(1, click(owner, wolf, ModItems.METALIZED_SKELETAL_INGOT));
        assertFalse(entityGetOrCreate.getBoolean(wolf, "activatedAOM"));
        click(owner, wolf, EGR);
        // Another ultimate player who does not own the wolf cannot activate it, even though it is
        // marked.
        assertEquals(1, click(other, wolf, ModItems.METALIZED_SKELETAL_INGOT));
        assertFalse(entityGetOrCreate.getBoolean(wolf, "activatedAOM"));

        // The owner's ingot on the marked pet is used up, sets activatedAOM and spawns three large
        // smoke particles.
        assertEquals(0, click(owner, wolf, ModItems.METALIZED_SKELETAL_INGOT));
        assertTrue(entityGetOrCreate.getBoolean(wolf, "activatedAOM"));
        assertEquals(3, Collections.frequency(world.particles, EnumParticleTypes.SMOKE_LARGE));
        // A second ingot on an activated pet is kept, and the activation sound is still counted
        // once.
        assertEquals(1, click(owner, wolf, ModItems.METALIZED_SKELETAL_INGOT));
        assertTrue(entityGetOrCreate.getBoolean(wolf, "activatedAOM"));
        assertEquals(1, Collections.frequency(world.sounds, SoundEvents.field_187849_gA));
    }

    @Test
    public void totemIsStoredUpToFiveInSurvivalOrResetsTheCooldown() {
        EntityPlayerMP owner = ultimate("Owner");
        EntityWolf wolf = buffed(owner);
        // In survival each of the first five totems is used up and stored.
        for (int i = 0; i < 5; i++) {
            assertEquals(0, click(owner, wolf, Items.field_190929_cY));
        }
        assertEquals(5, entityGetOrCreate.getLong(wolf, "TotemCount"));
        // A sixth survival totem is kept and the count stays at the cap of 5.
        assertEquals(1, click(owner, wolf, Items.field_190929_cY));
        assertEquals(5, entityGetOrCreate.getLong(wolf, "TotemCount"));
        owner.field_71075_bZ.field_75098_d = true;
        // Creative stores past the cap (6) and keeps the item.
        assertEquals(1, click(owner, wolf, Items.field_190929_cY));
        assertEquals(6, entityGetOrCreate.getLong(wolf, "TotemCount"));
        owner.field_71075_bZ.field_75098_d = false;

        // A lethal hit spends the free life and starts its cooldown at 3601.
        wolf.func_70097_a(HIT, 1000);
        assertEquals(3601L, entityGetOrCreate.getLong(wolf, "FreeLifeCooldown"));
        // While the cooldown runs, a survival totem is used to reset the cooldown to 0 and is not
        // added to the stored count, which stays at 6.
        assertEquals(0, click(owner, wolf, Items.field_190929_cY));
        assertEquals(0L, entityGetOrCreate.getLong(wolf, "FreeLifeCooldown"));
        assertEquals(6, entityGetOrCreate.getLong(wolf, "TotemCount"));

        EntityWolf marked = spawn(new EntityWolf(world), 2, 64, 0);
        click(owner, marked, EGR);
        click(owner, marked, EGR);
        // A pet that is marked but not activated refuses the totem.
        assertEquals(1, click(owner, marked, Items.field_190929_cY));
        assertEquals(0, entityGetOrCreate.getLong(marked, "TotemCount"));
    }

    @Test
    public void buffedPetRegeneratesKeepsItsFloorsAndCountsDown() {
        EntityPlayerMP owner = ultimate("Owner");
        EntityWolf wolf = buffed(owner);
        EntityWolf tame = spawn(new EntityWolf(world), 2, 64, 0);
        // A pet that is only tamed serves as a control whose attributes the tick leaves unchanged.
        click(owner, tame, EGR);
        // A base value above its floor is set here to show the tick raises values to their floors
        // but does not lower them.
        wolf.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(25);
        // Negative counters are clamped to 0 after one tick, while the cooldown counts down from 5
        // to 4.
        entityGetOrCreate.putLong(wolf, "TotemCount", -3);
        entityGetOrCreate.putLong(wolf, "protectionAmount", -2);
        entityGetOrCreate.putLong(wolf, "FreeLifeCooldown", 5);
        ticks(1);
        // The floors after one tick are 80, 10 and 20, and the raised value 25 is kept.
        assertEquals(80, base(wolf, SharedMonsterAttributes.field_111267_a), 0);
        assertEquals(10, base(wolf, SharedMonsterAttributes.field_111264_e), 0);
        assertEquals(25, base(wolf, SharedMonsterAttributes.field_188791_g), 0);
        assertEquals(20, base(wolf, SharedMonsterAttributes.field_189429_h), 0);
        assertEquals(20, base(tame, SharedMonsterAttributes.field_111267_a), 0);
        assertEquals(2, base(tame, SharedMonsterAttributes.field_111264_e), 0);
        assertEquals(0, entityGetOrCreate.getLong(wolf, "TotemCount"));
        assertEquals(0, entityGetOrCreate.getLong(wolf, "protectionAmount"));
        assertEquals(4, entityGetOrCreate.getLong(wolf, "FreeLifeCooldown"));

        wolf.func_70606_j(30);
        tame.func_70606_j(10);
        // Over 20 ticks the buffed wolf gains 1 health (30 to 31), the control gains none, and the
        // cooldown reaches 0 and stops there.
        ticks(20);
        assertEquals(31, wolf.func_110143_aJ(), 0);
        assertEquals(10, tame.func_110143_aJ(), 0);
        assertEquals(0, entityGetOrCreate.getLong(wolf, "FreeLifeCooldown"));
        wolf.func_70606_j(1);
        ticks(20);
        // At 1 health the same 20 ticks give no gain.
        assertEquals(1, wolf.func_110143_aJ(), 0);
    }

    @Test
    public void hurtIsCappedAndScaledAndABuffedPetIgnoresHitsRightAfterOne() {
        EntityPlayerMP owner = ultimate("Owner");
        EntityWolf tame = spawn(new EntityWolf(world), 2, 64, 0);
        click(owner, tame, EGR);
        tame.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(2000);
        tame.func_70606_j(2000);
        // A 5000 hit on a pet that is only tamed is capped at 1024 and scaled by 0.95, leaving
        // 2000 - 972.8 = 1027.2. The float casts match float arithmetic.
        tame.func_70097_a(HIT, 5000);
        assertEquals(2000 - 1024 * (float) .95, tame.func_110143_aJ(), 1e-3);

        EntityWolf wolf = buffed(owner);
        ticks(1);
        float before = wolf.func_110143_aJ();
        wolf.func_70097_a(HIT, 10);
        // On a buffed pet the hit is scaled by both 0.95 and 0.73, so 10 deals 6.935.
        assertEquals(before - 10 * (float) .95 * (float) .73, wolf.func_110143_aJ(), 1e-4);
        ticks(9);
        before = wolf.func_110143_aJ();
        wolf.func_70097_a(HIT, 15);
        // Nine ticks after the last hit, a second hit does no damage.
        assertEquals(before, wolf.func_110143_aJ(), 0);
        ticks(1);
        before = wolf.func_110143_aJ();
        wolf.func_70097_a(HIT, 15);
        // One tick later the hit lands again: 15 * 0.95 * 0.73 = 10.4025.
        assertEquals(before - 15 * (float) .95 * (float) .73, wolf.func_110143_aJ(), 1e-4);
    }

    @Test
    public void lethalHitsUseTheFreeLifeThenAStoredTotemWhichRaisesProtection() {
        EntityPlayerMP owner = ultimate("Owner");
        EntityWolf wolf = buffed(owner);
        click(owner, wolf, Items.field_190929_cY);
        // The first lethal hit spends the free life: the wolf survives at 1 health, the cooldown
        // is 3601, the stored totem is untouched and func_70651_bq is empty.
        wolf.func_70097_a(HIT, 1000);
        assertTrue(wolf.func_70089_S());
        assertEquals(1, wolf.func_110143_aJ(), 0);
        assertEquals(3601L, entityGetOrCreate.getLong(wolf, "FreeLifeCooldown"));
        assertEquals(1L, entityGetOrCreate.getLong(wolf, "TotemCount"));
        assertTrue(wolf.func_70651_bq().isEmpty());

        ticks(10);
        // With the cooldown running, the next lethal hit uses the stored totem: 6 health, 8
        // absorption, protection raised to 1 and three entries in func_70651_bq.
        wolf.func_70097_a(HIT, 1000);
        assertEquals(6, wolf.func_110143_aJ(), 0);
        assertEquals(8, wolf.func_110139_bj(), 0);
        assertEquals(0L, entityGetOrCreate.getLong(wolf, "TotemCount"));
        assertEquals(1L, entityGetOrCreate.getLong(wolf, "protectionAmount"));
        assertEquals(3, wolf.func_70651_bq().size());
        assertEquals(1, wolf.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertEquals(1800, wolf.func_70660_b(MobEffects.field_76426_n).func_76459_b());
        // The totem sound is issued as the server's most recent command, with the wolf as its
        // sender.
        MinecraftServer.Command command = server.commands.get(server.commands.size() - 1);
        assertSame(wolf, command.sender);
        assertEquals("playsound minecraft:item.totem.use master @p ~ ~ ~ 0.62 1", command.text);
        assertTrue(world.particles.contains(EnumParticleTypes.TOTEM));

        // the stored protection (1) now scales hits by 1 - 1/3; absorption soaks first
        ticks(10);
        float health = wolf.func_110143_aJ();
        float absorption = wolf.func_110139_bj();
        // 20 * 0.95 * 0.73 = 13.87, times 2/3 for protection 1, gives about 9.247.
        float amount = 20 * (float) .95 * (float) .73 * (1F - 1F / 3F);
        wolf.func_70097_a(HIT, 20);
        assertEquals(Math.max(absorption - amount, 0), wolf.func_110139_bj(), 1e-4);
        assertEquals(health - Math.max(amount - absorption, 0), wolf.func_110143_aJ(), 1e-4);

        ticks(10);
        // With the free life cooling down and no totem left, a lethal hit kills the wolf.
        wolf.func_70097_a(HIT, 1000);
        assertFalse(wolf.func_70089_S());

        EntityWolf capped = buffed(owner);
        entityGetOrCreate.putLong(capped, "protectionAmount", 13);
        entityGetOrCreate.putLong(capped, "FreeLifeCooldown", 100);
        entityGetOrCreate.putLong(capped, "TotemCount", 1);
        // The cooldown blocks the free life, so the totem is used (6 health), but protection
        // already at 13 is not raised further.
        capped.func_70097_a(HIT, 1000);
        assertEquals(6, capped.func_110143_aJ(), 0);
        assertEquals(13L, entityGetOrCreate.getLong(capped, "protectionAmount"));

        EntityWolf tame = spawn(new EntityWolf(world), 2, 64, 0);
        click(owner, tame, EGR);
        // A pet that is only tamed has neither the free life nor totems, so it dies and
        // func_70651_bq is empty.
        tame.func_70097_a(HIT, 1000);
        assertFalse(tame.func_70089_S());
        assertTrue(tame.func_70651_bq().isEmpty());
    }
}
