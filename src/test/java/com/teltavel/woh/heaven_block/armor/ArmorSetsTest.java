package com.teltavel.woh.heaven_block.armor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teltavel.woh.heaven_block.ModTest;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

/** Jobs 18-20: the hebium, witherized diamond and metalized skeletal armor sets. */
public class ArmorSetsTest extends ModTest {
    private static final Item[] HEBIUM = {ModItems.HEBIUM_BOOTS, ModItems.HEBIUM_LEGGINGS, ModItems.HEBIUM_CHESTPLATE, ModItems.HEBIUM_HELMET};
    private static final Item[] WITHERIZED = {ModItems.WITHERIZED_DIAMOND_BOOTS, ModItems.WITHERIZED_DIAMOND_LEGGINGS,
            ModItems.WITHERIZED_DIAMOND_CHESTPLATE, ModItems.WITHERIZED_DIAMOND_HELMET};
    private static final Item[] SKELETAL = {ModItems.METALIZED_SKELETAL_BOOTS, ModItems.METALIZED_SKELETAL_LEGGINGS,
            ModItems.METALIZED_SKELETAL_CHESTPLATE, ModItems.METALIZED_SKELETAL_HELMET};

    /** A player wearing the given pieces, feet first (null leaves a slot empty). */
    private EntityPlayerMP wearing(String name, Item... pieces) {
        EntityPlayerMP player = player(name);
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                player.field_71071_by.field_70460_b.set(i, new ItemStack(pieces[i]));
            }
        }
        return player;
    }

    @Test
    public void hebiumFullSetTakesNoHit() {
        EntityPlayerMP player = wearing("hebium", HEBIUM);
        player.func_70606_j(12.0F);
        assertFalse(player.func_70097_a(DamageSource.field_76377_j, 50.0F));
        assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
    }

    @Test
    public void witherizedFullSetReducesHurt() {
        EntityPlayerMP player = wearing("witherized", WITHERIZED);
        NBTHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", true);
        player.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
        player.func_70606_j(200.0F);
        player.func_70097_a(DamageSource.field_76377_j, 100.0F);
        float expected = 100.0F * 0.7F * 0.7F * 0.7F * 0.7F * 0.5F;
        assertEquals(200.0F - expected, player.func_110143_aJ(), 1e-4F);
    }

    @Test
    public void skeletalFullSetRoundsHurt() {
        EntityPlayerMP player = wearing("skeletal", SKELETAL);
        player.func_70097_a(DamageSource.field_76377_j, 20.0F);
        assertEquals(10.0F, player.func_110143_aJ(), 0.0F);
    }
}
