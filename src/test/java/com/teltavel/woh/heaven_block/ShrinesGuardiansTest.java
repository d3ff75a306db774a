/*
 * Drives the two shrine blocks and the two guardian entities in a shared test world. frame builds
 * the shrine's base and obsidian corners, click puts a stack in a player's main hand and
 * right-clicks the shrine's top face, and all collects the matching entities for the assertions. A
 * summon is checked by the entity it leaves, the stack left in hand, the fill command recorded in
 * server.commands and, for the bosses, the sound list. A refusal is checked by all of these
 * staying unchanged. The guardian tests spawn entities directly, hit them, advance ticks, and then
 * compare health with the boss-bar fraction read by reflection.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.NBTHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.EnumDifficulty;

/** Jobs 5-7: the shrines summon guardians and bosses; the guardians' kit, hit shaping, immunity and regeneration. */
public class ShrinesGuardiansTest extends ModTest {
    /**
     * Shared shrine position for every test; summoned entities and fill commands are checked
     * relative to it, one block up being (10, 65, 10).
     */
    private final BlockPos pos = new BlockPos(10, 64, 10);

    /** The shrine on bedrock, obsidian at the four corners two blocks away. */
    private void frame(Block shrine) {
        world.func_175656_a(pos, shrine.func_176223_P());
        world.func_175656_a(pos.func_177982_a(0, -1, 0), Blocks.field_150357_h.func_176223_P());
        // Each corner sits two blocks out on both axes at the shrine's own height, so the 5×5 fill
        // around the shrine covers them; the corner refusal removes one of them to break the
        // frame.
        for (int[] c : new int[][] {{2, 2}, {2, -2}, {-2, -2}, {-2, 2}}) {
            world.func_175656_a(pos.func_177982_a(c[0], 0, c[1]), Blocks.field_150343_Z.func_176223_P());
        }
    }

    private <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Walks the world's entity list in its own order and keeps instances of the type,
        // subclasses included; tests that index the result, such as get(i) for the i-th summon,
        // rely on that order.
        for (Entity entity : world.field_72996_f) {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    private EntityPlayerMP click(EntityPlayerMP player, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Every click in these tests must report success, refused or not, so a refusal shows only
        // in the entities, stack and commands afterwards.
        assertTrue(player.rightClickBlock(pos, EnumHand.MAIN_HAND, EnumFacing.UP));
        return player;
    }

    private static void hit(EntityLivingBase entity, float amount) {
        // Applies the raw amount through the generic damage source; the guardian tests trace how
        // each guardian reduces it.
        entity.func_70097_a(DamageSource.field_76377_j, amount);
    }

    /** The guardian's boss bar. */
    private static BossInfoServer bar(Entity entity) throws ReflectiveOperationException {
        // getDeclaredField looks only at the entity's runtime class, not its superclasses, so the
        // lookup throws NoSuchFieldException unless that class itself declares bossInfo;
        // setAccessible lets the private field be read.
        Field field = entity.getClass().getDeclaredField("bossInfo");
        field.setAccessible(true);
        return (BossInfoServer) field.get(entity);
    }

    @Test
    public void wardenShrineSummonsArmorGuardian() {
        frame(ModBlocks.WARDEN_SHRINE_BLOCK);
        EntityPlayerMP player = click(player("warden"), new ItemStack(ModItems.FULL_SET_OF_DIAMOND, 2));
        List<ArmorGuardianEntity> guardians = all(ArmorGuardianEntity.class);
        assertEquals(1, guardians.size());
        assertEquals(new BlockPos(10, 65, 10), guardians.get(0).func_180425_c());
        // One of the two held stacks is spent by the summon, leaving 1.
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // The fill runs from the shrine's position, as the next line checks, clearing x and z
        // −2..2 over two layers upward, which takes the shrine and its four corners with it.
        assertEquals("fill ~-2 ~ ~-2 ~2 ~1 ~2 air", server.commands.get(0).text);
        assertEquals(pos, server.commands.get(0).sender.func_180425_c());
        assertTrue(all(SwordGuardianEntity.class).isEmpty());
    }

    @Test
    public void malevolentShrineSummonsBattleBossAtNight() {
        frame(ModBlocks.MALEVOLENT_SHRINE_BLOCK);
        // This two-block stack is what the Diavolo core needs; the tool-boss test shows the core
        // refused without it.
        world.func_175656_a(pos.func_177982_a(0, 1, 0), Blocks.field_150475_bE.func_176223_P());
        world.func_175656_a(pos.func_177982_a(0, 2, 0), Blocks.field_150484_ah.func_176223_P());
        // Night clock; the tool-boss test shows a core refused once the clock reads 1000.
        world.func_72877_b(18000);
        EntityPlayerMP player = click(player("malevolent"), new ItemStack(ModItems.DIAVOLO_SOUL_CORE));
        List<BattleBossEntity> bosses = all(BattleBossEntity.class);
        assertEquals(1, bosses.size());
        assertEquals(65, bosses.get(0).field_70163_u, 0);
        assertTrue(bosses.get(0).func_70631_g_());
        // The fill reaches ~3 rather than ~1, four layers from the shrine upward, so it also
        // covers the two stacked blocks.
        assertEquals("fill ~-2 ~ ~-2 ~2 ~3 ~2 air", server.commands.get(0).text);
        assertTrue(world.sounds.contains(ModSounds.BOSS_SIGN_SFX));
        // A single core is consumed entirely, leaving an empty hand.
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    @Test
    public void armorGuardianHasWidenedHealthAndShapesHits() {
        ArmorGuardianEntity guardian = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        assertEquals(300, guardian.func_110138_aP(), 0);
        assertEquals(300, guardian.func_110143_aJ(), 0);
        hit(guardian, 50);
        // 50 is scaled by 0.8 to 40, capped at 30 and scaled by 0.9 to 27, so 300 − 27 = 273.
        assertEquals(273, guardian.func_110143_aJ(), 1e-3);
    }

    @Test
    public void wardenShrineSwordGuardianFlagsAndRefusals() {
        frame(ModBlocks.WARDEN_SHRINE_BLOCK);
        Item[] held = {Items.field_151048_u, Items.field_151031_f, VanillaAdditionItems.DIAMOND_PAXEL};
        String[] flags = {"dropSword", "dropBow", "dropPaxel"};
        for (int i = 0; i < 3; i++) {
            // Each pass summons one sword guardian, so get(i) is this pass's guardian, and of the
            // three flags only flag i is set.
            EntityPlayerMP player = click(player("sword" + i), new ItemStack(held[i]));
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j, NBTHelper.entityGetOrCreate.getBoolean(all(SwordGuardianEntity.class).get(i), flags[j]));
            }
            assertTrue(player.func_184614_ca().func_190926_b());
        }
        EntityPlayerMP creative = player("creative");
        creative.field_71075_bZ.field_75098_d = true;
        // The creative player keeps the stack at 1 yet still summons, which is why the command
        // count is 4: three survival summons plus this one.
        assertEquals(1, click(creative, new ItemStack(Items.field_151048_u)).func_184614_ca().func_190916_E());
        assertEquals(4, server.commands.size());

        EntityPlayerMP sneaking = player("sneaking");
        sneaking.func_70095_a(true);
        click(sneaking, new ItemStack(Items.field_151048_u));
        world.setDifficulty(EnumDifficulty.PEACEFUL);
        click(player("peaceful"), new ItemStack(Items.field_151048_u));
        world.setDifficulty(EnumDifficulty.NORMAL);
        // Removing the (−2, 0, −2) obsidian breaks the frame for the last attempt.
        world.func_175698_g(pos.func_177982_a(-2, 0, -2));
        click(player("corner"), new ItemStack(ModItems.FULL_SET_OF_DIAMOND));
        // Sneaking, peaceful difficulty and the broken frame each refuse: no new sword guardian,
        // no armor guardian for the diamond set, and no new command.
        assertEquals(4, all(SwordGuardianEntity.class).size());
        assertTrue(all(ArmorGuardianEntity.class).isEmpty());
        assertEquals(4, server.commands.size());
    }

    @Test
    public void malevolentShrineToolBossAndRefusals() {
        frame(ModBlocks.MALEVOLENT_SHRINE_BLOCK);
        world.func_72877_b(18000);
        // Without the emerald and diamond blocks stacked above, the Diavolo core does nothing.
        assertEquals(1, click(player("core"), new ItemStack(ModItems.DIAVOLO_SOUL_CORE)).func_184614_ca().func_190916_E());
        assertTrue(all(BattleBossEntity.class).isEmpty());

        // A fresh player with a 2-stack; the refused core recorded nothing, so commands.get(0)
        // below belongs to this summon.
        EntityPlayerMP player = click(player("thawne"), new ItemStack(ModItems.TOOL_BOSS_SOUL_CORE, 2));
        // The tool boss appears one block above the shrine, and its fill clears two layers as the
        // warden's does.
        assertEquals(65, all(ToolBossEntity.class).get(0).field_70163_u, 0);
        assertEquals("fill ~-2 ~ ~-2 ~2 ~1 ~2 air", server.commands.get(0).text);
        assertTrue(world.sounds.contains(ModSounds.BOSS_SIGN_SFX));
        // With the clock at 1000 the same core is refused: still one tool boss, and the held stack
        // stays at 1.
        world.func_72877_b(1000);
        click(player, player.func_184614_ca());
        assertEquals(1, all(ToolBossEntity.class).size());
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }

    @Test
    public void armorGuardianKitImmunityRegenerationAndBar() throws ReflectiveOperationException {
        EntityPlayerMP watcher = player("watcher");
        ArmorGuardianEntity guardian = spawn(new ArmorGuardianEntity(world), 0, 64, 5);
        assertEquals(Items.field_151040_l, guardian.func_184614_ca().func_77973_b());
        assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, guardian.func_184614_ca()));
        assertEquals(5, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, guardian.func_184582_a(EntityEquipmentSlot.CHEST)));
        // The guardian's age counts these ticks: 1 before the first hit, then 5 and 6 at the next
        // two.
        ticks(1);
        hit(guardian, 20); // under the cap: 20 * 0.8 * 0.9
        // 20 × 0.8 × 0.9 = 14.4, and 300 − 14.4 = 285.6.
        assertEquals(285.6F, guardian.func_110143_aJ(), 1e-3);
        ticks(4);
        hit(guardian, 100); // hRTR 11: cancelled
        // A hit that lands while the previous hit's timer is still high is dropped entirely, so
        // health is unchanged.
        assertEquals(285.6F, guardian.func_110143_aJ(), 1e-3);
        ticks(1);
        hit(guardian, 100); // hRTR 10: the host's hurt timer lets 100 - 20 through, capped to 30 * 0.9
        // 285.6 − 27 = 258.6.
        assertEquals(258.6F, guardian.func_110143_aJ(), 1e-3);
        ticks(15); // age 6 to 21: 1 health at age 20
        // Regeneration adds 1 once between age 6 and 21, at age 20: 258.6 + 1 = 259.6.
        assertEquals(259.6F, guardian.func_110143_aJ(), 1e-3);
        // The boss bar shows current over max health, 259.6 / 300, and it tracks a player that was
        // in the world before the guardian spawned.
        assertEquals(259.6F / 300, bar(guardian).func_186738_f(), 1e-6);
        assertTrue(bar(guardian).players.contains(watcher));
    }

    @Test
    public void swordGuardianKitCapAndBar() throws ReflectiveOperationException {
        SwordGuardianEntity guardian = spawn(new SwordGuardianEntity(world), 0, 64, 5);
        assertEquals(ModItems.WITHERIZED_DIAMOND_SWORD, guardian.func_184614_ca().func_77973_b());
        assertEquals(5, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, guardian.func_184614_ca()));
        hit(guardian, 50); // 40, capped to 30, no further scaling
        // 300 − 30 = 270: the sword guardian applies the 0.8 scale and the cap of 30 but not the
        // armor guardian's extra 0.9.
        assertEquals(270, guardian.func_110143_aJ(), 1e-3);
        ticks(1); // age 0: 1 health
        // Healed 1 on its first tick at age 0, the bar reads 271 / 300.
        assertEquals(271F / 300, bar(guardian).func_186738_f(), 1e-6);
    }
}
