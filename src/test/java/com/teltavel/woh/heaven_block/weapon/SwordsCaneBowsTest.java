package com.teltavel.woh.heaven_block.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltavel.woh.heaven_block.ModTest;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Jobs 14-17: the witherized, metalized and hebium swords, the sword rules on the bus, the combat cane and the bows. */
public class SwordsCaneBowsTest extends ModTest {
    private EntityPlayerMP holding(String name, Item item) {
        EntityPlayerMP player = player(name);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    private <T extends EntityLivingBase> T mob(T mob, double x, float health) {
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        mob.func_70606_j(health);
        return spawn(mob, x, 64, 0);
    }

    private List<ItemStack> drops() {
        List<ItemStack> stacks = new ArrayList<>();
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
        EntityZombie zombie = mob(new EntityZombie(world), 2, 1000);
        EntityWitherSkeleton beside = mob(new EntityWitherSkeleton(world), 3.5, 1000);
        EntityVillager far = mob(new EntityVillager(world), 8, 20);
        player.func_71059_n(zombie);
        assertFalse(zombie.func_70089_S());
        assertFalse(beside.func_70089_S());
        assertTrue(far.func_70089_S());
        assertEquals(20, player.func_71024_bL().func_75116_a());
        ItemStack skull = drops().get(0);
        assertSame(Items.field_151144_bL, skull.func_77973_b());
        assertEquals(1, skull.func_77960_j());
    }

    @Test
    public void caneCapsTheTargetsHurtTimer() {
        EntityPlayerMP player = holding("a", ModItems.COMBAT_CANE);
        EntityZombie zombie = mob(new EntityZombie(world), 1, 20);
        player.func_71059_n(zombie);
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
        assertSame(ModItems.WITHERIZED_DIAMOND_BOW, GameRegistry.findCraftingResult(e, w, s, w, e, s, e, w, s).func_77973_b());
        assertSame(ModItems.METALIZED_SKELETAL_BOW, GameRegistry.findCraftingResult(e, m, s, m, e, s, e, m, s).func_77973_b());
        ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW);
        ModHelper.getOrCreateTag.putBoolean(bow, "maximumOutput", true);
        assertTrue(bow.func_82840_a(player("a"), ITooltipFlag.TooltipFlags.NORMAL).contains("Maximum output"));
    }

    @Test
    public void strengthAddsToBothSwords() {
        int amp = 1;
        EntityPlayerMP player = holding("a", ModItems.WITHERIZED_DIAMOND_SWORD);
        player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, amp));
        EntityZombie zombie = mob(new EntityZombie(world), 1, 1000);
        EntityPlayerMP victim = mob(player("v"), -1, 1000);
        player.func_71059_n(zombie);
        player.func_71059_n(victim);
        assertEquals(1000 - (float) (32 * 2.236 + 1 + 1 + (float) (10 + 2.56 * (1.3 * (5 + amp) + (5 + (amp + 1.5) / 2)))), zombie.func_110143_aJ(), 1e-3);
        assertEquals(1000 - (float) (32 + 1 + 1 + (float) (5 + 2.08 * (1.3 * (3 + amp / 3.0)))), victim.func_110143_aJ(), 1e-3);

        player = holding("b", ModItems.METALIZED_SKELETAL_SWORD);
        player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, amp));
        zombie = mob(new EntityZombie(world), 1, 1000);
        victim = mob(player("w"), -1, 1000);
        player.func_71059_n(zombie);
        player.func_71059_n(victim);
        assertEquals(1000 - (float) (12 * 1.618 + 1 + 1 + (float) (1.1 * 1.3 * (5 + amp) + (5 + (amp + 1.5) / 2))), zombie.func_110143_aJ(), 1e-3);
        assertEquals(1000 - (float) (12 + 1 + (float) (1.3 * (3 + amp / 3.0)) + 1), victim.func_110143_aJ(), 1e-3);
    }
}
