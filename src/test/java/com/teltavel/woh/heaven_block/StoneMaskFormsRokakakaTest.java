package com.teltavel.woh.heaven_block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;

/** Jobs 23-25: stone masks, the JoJo forms and the Rokakaka fruits. */
public class StoneMaskFormsRokakakaTest extends ModTest {

    private static boolean flag(EntityPlayer player, String tag) {
        return NBTHelper.entityGetOrCreate.getBoolean(player, tag);
    }

    private static void use(EntityPlayer player, Item main, Item off, int offCount) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(main));
        player.func_184611_a(EnumHand.OFF_HAND, off == null ? ItemStack.field_190927_a : new ItemStack(off, offCount));
        player.useItem(EnumHand.MAIN_HAND);
    }

    private static void assertEffect(EntityPlayer player, Potion potion, int duration, int amplifier) {
        PotionEffect effect = player.func_70660_b(potion);
        assertEquals(duration, effect.func_76459_b());
        assertEquals(amplifier, effect.func_76458_c());
    }

    /** Job 23: a full-health player using the stone mask with a blood droplet becomes a vampire at 11 health. */
    @Test
    public void stoneMaskWithBloodDropletMakesAVampire() {
        EntityPlayerMP player = player("Mask");
        use(player, ModItems.STONE_MASK, ModItems.BLOOD_DROPLET, 2);
        assertTrue(flag(player, "isVampire"));
        assertEquals(11.0F, player.func_110143_aJ(), 0);
        assertEquals(1, player.func_184592_cb().func_190916_E());
    }

    /** Job 24: a vampire takes no fall damage. */
    @Test
    public void vampireTakesNoFallDamage() {
        EntityPlayerMP player = player("Fall");
        NBTHelper.entityGetOrCreate.putBoolean(player, "isVampire", true);
        player.fall(30.0F);
        assertEquals(20.0F, player.func_110143_aJ(), 0);
    }

    /** Job 25: eating a golden Rokakaka gives its effects. */
    @Test
    public void goldenRokakakaGivesItsEffects() {
        EntityPlayerMP player = player("Golden");
        use(player, ModItems.ROKAKAKA_GOLDEN, null, 0);
        assertEffect(player, MobEffects.field_76429_m, 2400, 2);
        assertEffect(player, MobEffects.field_76424_c, 2400, 1);
        assertEffect(player, MobEffects.field_76422_e, 2400, 1);
        assertEquals(40, player.func_71024_bL().func_75116_a());
    }
}
