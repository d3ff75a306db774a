/*
 * Defines an item whose NBT flag "ring_activated" switches a set of effects on the player carrying
 * it and on whatever that player hits. Sneak-using the item flips the flag, and the inventory
 * tick, swing, left-click and the static ObaHebun handlers all read it. ObaHebun keeps one shared
 * list of player keys. With it, onPlayerUpdate adds a key on the first tick a ring is on, re-pins
 * health, attributes and effects every tick while the ring stays on, and on the first tick it is
 * off it undoes them and drops the key. The death, damage and fall handlers cancel events for a
 * protected player, while the attacker, block and drop handlers act when heldRing passes or a
 * matching tool is held.
 */
package com.teltavel.woh.heaven_block.item.ring_related;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityStray;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ObaHebiumRingItem extends Item implements IHasModel {

    /**
     * Registers the item under the heaven_block namespace and adds the instance to ModItems.ITEMS
     * as the last constructor step.
     */
    public ObaHebiumRingItem(){

        this.setRegistryName("heaven_block", "oba_hebium_ring");
        this.func_77655_b("oba_hebium_ring");
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // The property getter reads the same tag that func_77659_a flips and maps it to 1.0 when
        // on and 0.0 otherwise, giving the item model a value that follows the ring's state.
        this.func_185043_a(new ResourceLocation("ring_activated"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
                return ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated") ? 1.0F : 0.0F;
            }
        });

        ModItems.ITEMS.add(this);
    }

    /**
     * Returns -1.0 for every block state, whatever the stack; func_150897_b below likewise returns
     * true for every state.
     */
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return -1.0F;
    }

    public boolean func_150897_b(IBlockState blockIn) {return true;}

    /**
     * Only players are handled; any other swinging entity returns at once with the same result as
     * the end. Forge treats a true return as cancelling the rest of the swing, and the result here
     * is true only on a server world, whatever the tag holds. With the tag off, the lists are
     * built but nothing is done with them.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {

        World world = entity.field_70170_p;

        if (!(entity instanceof EntityPlayer)) return !world.field_72995_K && world instanceof WorldServer;

        EntityPlayer player = (EntityPlayer) entity;

        // One damage source is built from the player with three flag calls chained on it, and it
        // is used for every kill in the loop.
        DamageSource ultimate = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();

        // Copied into an ArrayList so the player can be removed from it; the box reaches 128
        // blocks around the player, and the distance checks below narrow it further.
        List<Entity> nearbyEntities = new ArrayList<>(player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(128)));
        List<Entity> items = new ArrayList<>();

        nearbyEntities.remove(player);

        // Sneaking picks the kill-and-gather branch and standing picks the gather-only branch;
        // either way only XP orbs and item entities end up in items.
        if (ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated"))
        {
            if (player.func_70093_af())
            {
                for (Entity nearbyEntity : nearbyEntities)
                {
                    // Each entity passing this test is handed to ModHelper.tryKill with ultimate,
                    // gets a lightning bolt spawned at its position, has field_70173_aa reset and
                    // is then taken off the world. The player's health and hunger refill is
                    // repeated once per matching entity, not once per swing. On the squared scale
                    // the item branch uses (100 for 10 blocks), 4761 is 69 times 69.
                    if (nearbyEntity != null && player.func_70068_e(nearbyEntity) <= 4761.0 && nearbyEntity != player && !(nearbyEntity instanceof EntityXPOrb) && !(nearbyEntity instanceof EntityItem))
                    {
                        player.func_70606_j(player.func_110138_aP());

                        // Each hunger value is raised to 20 only when below it and never lowered;
                        // the func_75113_a call with -20 follows every time, and the same
                        // three-step pattern recurs in later methods.
                        if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
                        if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);
                        player.func_71024_bL().func_75113_a(-20.0F);
                        player.func_71009_b(nearbyEntity);
                        player.func_71047_c(nearbyEntity);
                        ModHelper.tryKill(nearbyEntity, ultimate);

                        EntityLightningBolt lightningBolt = new EntityLightningBolt(world, nearbyEntity.field_70165_t, nearbyEntity.field_70163_u, nearbyEntity.field_70161_v, true);
                        nearbyEntity.field_70170_p.func_72838_d(lightningBolt);

                        nearbyEntity.field_70173_aa = 0;
                        nearbyEntity.func_174812_G();
                        nearbyEntity.onRemovedFromWorld();
                        nearbyEntity.field_70170_p.func_72900_e(nearbyEntity);
                    }

                    // While sneaking, items are gathered at any distance in the 128 box. Without
                    // sneaking, the else branch below limits them to 10 blocks (100 squared).
                    if (nearbyEntity instanceof EntityXPOrb || nearbyEntity instanceof EntityItem) items.add(nearbyEntity);
                }
                // Played once per sneaking swing after the loop, even when no entity was in range.
                player.field_70170_p.func_184134_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.HEAVENLY_SMITE_SFX, SoundCategory.MASTER, 0.6f, 1.0f, false);
            }

            else
            {
                for (Entity nearbyEntity : nearbyEntities) if ((nearbyEntity instanceof EntityXPOrb || nearbyEntity instanceof EntityItem) && (player.func_70068_e(nearbyEntity) <= 100)) items.add(nearbyEntity);
            }

            // Gathering runs only where field_72995_K is false; on the other side the list is
            // built but nothing is moved.
            if (!player.field_70170_p.field_72995_K)
            {
                for (Entity item : items)
                {
                    // Item entities get func_174868_q and are then moved onto the player's
                    // position. XP orbs instead have the player's field_71090_bL zeroed before
                    // their own func_70100_b_ call with the player, and are then moved too.
                    if (item instanceof EntityItem)
                    {
                        ((EntityItem) item).func_174868_q();
                        item.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                    }

                    else if (item instanceof EntityXPOrb)
                    {
                        EntityXPOrb xp = (EntityXPOrb) item;
                        player.field_71090_bL = 0;
                        xp.func_70100_b_(player);
                        xp.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                    }
                }
            }
        }

        return !world.field_72995_K && world instanceof WorldServer;
    }

    /**
     * Sneak-use toggles the tag; any other use returns FAIL and changes nothing. The two checks
     * below both read the tag before the putBoolean after them flips it, so exactly one of them runs on each
     * toggle.
     */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand){

        ItemStack stack = player.func_184586_b(hand);

        if (player.func_70093_af())
        {
            double x = player.field_70165_t;
            double y = player.field_70163_u;
            double z = player.field_70161_v;

            player.field_82175_bq = false;

            // Activation path, run only while the tag is still false. It writes -1 to
            // field_70725_aQ, as every other on path in this class does, and spawns a lightning
            // bolt at the player's position on both sides. Both branches of the side check play
            // the same sound; only the ON chat message depends on field_72995_K.
            if (!ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated")) {

                player.field_70725_aQ = -1;
                player.func_110149_m(Float.POSITIVE_INFINITY);
                player.func_70606_j(player.func_110138_aP());

                EntityLightningBolt lightningBolt = new EntityLightningBolt(world, x, y, z, true);
                world.func_72838_d(lightningBolt);

                if (!world.field_72995_K)
                {
                    world.func_184134_a(x, y, z, ModSounds.BOSS_SIGN_SFX, SoundCategory.MASTER, 0.6f, 1.0f, false);
                    player.func_146105_b(new TextComponentString("ON"), false);
                }

                else world.func_184134_a(x, y, z, ModSounds.BOSS_SIGN_SFX, SoundCategory.MASTER, 0.6f, 1.0f, false);
            }

            // Deactivation path. It writes part of what the off branch of ObaHebun.onPlayerUpdate
            // writes: the same three attribute bases, capability flags, five effect removals and
            // the zero for func_110149_m. The rest, including field_111263_d, field_111267_a and
            // func_75092_a, waits for that branch on a later player tick.
            if (ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated")) {

                Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(1 );
                Objects.requireNonNull(player.func_110148_a(EntityPlayer.SWIM_SPEED)).func_111128_a(EntityPlayer.SWIM_SPEED.func_111110_b());
                Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0);

                // Skipped when func_184812_l_ or func_175149_v is true, so in either of those
                // states the two capability flags keep their values.
                if (!player.func_184812_l_() && !player.func_175149_v()) {
                    player.field_71075_bZ.field_75101_c = false;
                    player.field_71075_bZ.field_75100_b = false;
                }

                player.func_184596_c(MobEffects.field_76428_l);
                player.func_184596_c(MobEffects.field_76429_m);
                player.func_184596_c(MobEffects.field_76422_e);
                player.func_184596_c(MobEffects.field_76432_h);
                player.func_184596_c(MobEffects.field_76439_r);

                player.func_110149_m(0.0F);

                if (!world.field_72995_K)
                {
                    player.func_146105_b(new TextComponentString("OFF"), false);
                    world.func_184134_a(x, y, z, ModSounds.BOSS_OFF_SIGN_SFX, SoundCategory.NEUTRAL, 0.3f, 1.0f, false);
                }
                else world.func_184134_a(x, y, z, ModSounds.BOSS_OFF_SIGN_SFX, SoundCategory.NEUTRAL, 0.3f, 1.0f, false);
            }

            // The flip reads the tag again after both checks have run, so the value written is the
            // opposite of what both checks saw.
            ModHelper.getOrCreateTag.putBoolean(stack,"ring_activated", !ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated"));
            return new ActionResult(EnumActionResult.PASS, player.func_184586_b(hand));
        }
        else return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
    }

    /**
     * Runs on every inventory tick for any entity carrying the stack, but for non-players only the
     * enchantment stripping applies.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
    {
        // Two specific enchantments are removed on every tick. Each removal writes the whole map
        // back, so a stack carrying both is written twice in that tick.
        Map<Enchantment, Integer> ench = EnchantmentHelper.func_82781_a(stack);
        if (ench.containsKey(Enchantments.field_190941_k)) {
            ench.remove(Enchantments.field_190941_k);
            EnchantmentHelper.func_82782_a(ench, stack);
        }

        if (ench.containsKey(Enchantments.field_190940_C)) {
            ench.remove(Enchantments.field_190940_C);
            EnchantmentHelper.func_82782_a(ench, stack);
        }

        if (entity instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) entity;

            // While the tag is on, health, func_110149_m and field_70725_aQ are forced both before
            // and after the check below, so they end at the same values whichever branch the check
            // takes.
            if (ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated"))
            {
                if (player.func_70608_bn() && player.field_71076_b < 98) player.field_71076_b = 98;

                int threshold = 100000000;

                // Only raised, never lowered: a value already above threshold stays as it is.
                if (player.field_184617_aD < threshold) player.field_184617_aD = threshold;
                // The attribute base is lifted to 20 only when below 20; higher values are kept.
                if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 20) Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20.0);

                player.func_70606_j(player.func_110138_aP());
                player.func_110149_m(Float.POSITIVE_INFINITY);

                player.field_70737_aN = -1;

                // The empty branch is the normal case. The else branch calls func_71004_bE and
                // re-adds the player to its world when health is NaN, field_70128_L is set, or
                // field_70725_aQ is zero or more.
                if (!Float.isNaN(player.func_110143_aJ()) && !player.field_70128_L && !Float.isNaN(player.func_110143_aJ()) && !player.field_70128_L && player.field_70725_aQ < 0) {}
                else
                {
                    player.func_71004_bE();
                    player.field_70170_p.func_72923_a(player);
                    player.onAddedToWorld();
                }

                player.field_70725_aQ = -1;

                player.func_70606_j(player.func_110138_aP());
                player.func_110149_m(Float.POSITIVE_INFINITY);
            }
        }

        super.func_77663_a(stack, world, entity, itemSlot, isSelected);
    }

    public boolean func_77636_d(ItemStack stack)
    {
        // Mirrors the tag, so the stack's func_77636_d result switches with the ring.
        return ModHelper.getOrCreateTag.getBoolean(stack, "ring_activated");
    }

    /**
     * Returning true makes Forge skip the normal attack for every entity struck with this item,
     * even when the tag is off. The tag is read straight from func_77978_p here, so a stack
     * without any tag counts as off.
     */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        World world = player.field_70170_p;

        if (stack.func_77978_p() != null && stack.func_77978_p().func_74767_n("ring_activated"))
        {
            player.func_70606_j(player.func_110138_aP());

            if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
            if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);
            player.func_71024_bL().func_75113_a(-20.0F);

            // Health and hunger are refilled on both sides, but the kill and removal happen only
            // on a server world.
            if (!world.field_72995_K && world instanceof WorldServer)
            {
                DamageSource ultimate = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
                player.func_71009_b(entity);
                player.func_71047_c(entity);
                ModHelper.tryKill(entity, ultimate);

                entity.field_70173_aa = 0;
                entity.func_174812_G();
                entity.onRemovedFromWorld();
                entity.field_70170_p.func_72900_e(entity);
            }
        }

        return true;
    }

    @Override
    public void modelRegister() {

        // Registers the inventory model for metadata 0 through the mod's proxy.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }

    /**
     * Forge finds this nested class through the annotation and registers its static handlers, all
     * at HIGHEST priority. Within this class, only onPlayerUpdate adds to or removes from
     * playersActivatedRing.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class ObaHebun
    {
        // keys are "<profile name>:<isRemote>", so client and server sides are tracked separately
        private static final List<String> playersActivatedRing = new ArrayList<>();

        /**
         * Hands out the list itself rather than a copy, so callers see and can change the very
         * state the handlers test.
         */
        public static List<String> getPlayersActivatedRing(){return playersActivatedRing;}

        /**
         * Walks the three inventory lists in turn and returns true at the first stack of this item
         * whose tag has ring_activated set, in any slot. A stack with no tag counts as off. Each
         * call scans the inventory until a match, and several handlers call it on every tick or
         * event.
         */
        public static boolean ringOn(EntityPlayer player) {

            Item item = ModItems.OBA_HEBIUM_RING;

            for (List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a, player.field_71071_by.field_70460_b, player.field_71071_by.field_184439_c)) {
                for (ItemStack itemstack : list) {
                    if (!itemstack.func_190926_b() && itemstack.func_77973_b() == item && itemstack.func_77978_p() != null && itemstack.func_77978_p().func_74767_n("ring_activated")) return true;
                }
            }

            return false;
        }

        /**
         * With an active ring anywhere in the inventory, any stack of this item in func_184614_ca
         * is enough, even an inactive one. With no active ring, the key must also still be listed,
         * which holds only from the tick the ring goes off until onPlayerUpdate unlists it.
         */
        public static boolean heldRing(EntityPlayer player) {

            String key = playerKey(player);

            if (!ringOn(player))
                return playersActivatedRing.contains(key)
                        && player.func_184614_ca().func_77973_b() == ModItems.OBA_HEBIUM_RING;

            return player.func_184614_ca().func_77973_b() == ModItems.OBA_HEBIUM_RING;
        }

        public static String playerKey(EntityPlayer player) {
            // For a profile name N, the server side yields "N:false" and the client side "N:true",
            // so one player can own two separate entries.
            return player.func_146103_bH().getName() + ":" + player.field_70170_p.field_72995_K;
        }

        /**
         * Four cases. Listed and on: everything is re-pinned each tick. Listed and off: the state
         * is undone and the key unlisted. Unlisted and on: only the key is added, so pinning
         * starts on the next tick. Unlisted and off: nothing.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event)
        {
            EntityPlayer player = event.player;

            String key = playerKey(player);

            // Also runs on the first tick, before the key is listed; for a listed player it is
            // overwritten further down.
            if (ringOn(player)) player.field_70172_ad = 20;

            if (playersActivatedRing.contains(key)) {
                if (ringOn(player)) {

                    // Calls func_185142_b on the cooldown object from func_184811_cZ, first for
                    // the main-hand item and then for the item of every stack in all three lists,
                    // empty ones included, on every tick.
                    player.func_184811_cZ().func_185142_b(player.func_184614_ca().func_77973_b());

                    for (List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a, player.field_71071_by.field_70460_b, player.field_71071_by.field_184439_c))
                    {
                        for (ItemStack itemstack : list) player.func_184811_cZ().func_185142_b(itemstack.func_77973_b());
                    }

                    player.field_71090_bL = 0;
                    // Overrides the value of 20 set at the start of this handler within the same tick.
                    player.field_70172_ad  = 40;

                    if (!player.field_71075_bZ.field_75101_c) {
                        player.field_71075_bZ.field_75101_c = true;

                        if (!player.field_70170_p.field_72995_K) player.func_71016_p();
                    }

                    // Reset to 0.1 when the key is dropped from playersActivatedRing.
                    player.field_71075_bZ.func_75092_a( 0.2618034f );
                    // Re-applied every tick, so its duration never runs out while the ring stays
                    // on; the off branch removes it by name.
                    player.func_70690_d(new PotionEffect( MobEffects.field_76439_r, 618, 0, false, false ));

                    player.func_70050_g(300);

                    if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 20) Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20);

                    // The loop walks a copy, so removing effects inside it leaves the list being
                    // walked unchanged.
                    ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());

                    for (PotionEffect potion : effects) {
                        // Removes every effect whose func_76398_f check is true; the others
                        // are kept.
                        if (potion.func_188419_a().func_76398_f()) player.func_184596_c(potion.func_188419_a());
                    }

                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(20);
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.func_70606_j(player.func_110138_aP());
                    player.func_70066_B();
                    player.func_85034_r(0);

                    if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
                    if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);
                    player.func_71024_bL().func_75113_a(-20.0F);

                    // Each of these six effects gets 18 ticks and is re-applied every tick. Once
                    // this branch stops, the off branch removes four of them by name, and the
                    // other two lapse within 18 ticks.
                    player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 18, 2, false, false ));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 18, 1, false, false ));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 18, 256, false, false ));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 18, 100, false, false ));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 18, 1, false, false ));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 18, 100, false, false ));

                    player.field_70737_aN = -1;

                    // Revive path, taken when health is at or below zero, field_70128_L is set, or
                    // field_70725_aQ is zero or more. It clears field_70128_L first, then calls
                    // func_71004_bE and func_70645_a with field_76380_i. After it, field_70725_aQ
                    // is set to -1 in every case.
                    if (player.func_110143_aJ() <= 0.0F || player.field_70128_L || player.field_70725_aQ >= 0)
                    {
                        player.field_70128_L = false;
                        player.func_71004_bE();
                        player.func_70645_a(DamageSource.field_76380_i);
                    }

                    player.field_70725_aQ = -1;

                    Objects.requireNonNull(player.func_110148_a(EntityPlayer.SWIM_SPEED)).func_111128_a(4.0);
                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.22499999403953552);

                    // Both entity-data keys are removed on every tick; nothing in this class sets
                    // them.
                    player.getEntityData().func_82580_o("inDamageLoop");
                    player.getEntityData().func_82580_o("inSpinDamage");

                    // Empties the player's func_184216_O collection on every tick while the ring
                    // stays on.
                    player.func_184216_O().clear();
                }
                else
                {
                    // Removing the key first makes this reset run once. On later ticks the player
                    // is unlisted and, with the ring still off, is not re-added.
                    playersActivatedRing.remove(key);

                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0);
                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(1);
                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20);
                    player.field_71075_bZ.func_75092_a( 0.1f );

                    if (!player.func_184812_l_() && !player.func_175149_v()) {
                        player.field_71075_bZ.field_75101_c = false;
                        player.field_71075_bZ.field_75100_b = false;
                    }

                    player.func_184596_c(MobEffects.field_76428_l);
                    player.func_184596_c(MobEffects.field_76429_m);
                    player.func_184596_c(MobEffects.field_76422_e);
                    player.func_184596_c(MobEffects.field_76432_h);
                    player.func_184596_c(MobEffects.field_76439_r);

                    Objects.requireNonNull(player.func_110148_a(EntityPlayer.SWIM_SPEED)).func_111128_a(EntityPlayer.SWIM_SPEED.func_111110_b());
                    Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.10000000149011612);

                    player.func_110149_m(0.0F);
                }
            }
            else if (ringOn(player)) {

                // Set once and never cleared within this class; the ring itself never reads it.
                if (!NBTHelper.entityGetOrCreate.getBoolean(player, "heardCrazyNoisyBizarreSound")) {
                    NBTHelper.entityGetOrCreate.putBoolean(player, "heardCrazyNoisyBizarreSound", true);
                }

                // This is the only place a key is added, and only when it is absent, so each key
                // appears at most once.
                playersActivatedRing.add(key);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerDeath(LivingDeathEvent event) {

            Entity entity = event.getEntity();

            if (!(entity instanceof EntityPlayer)) return;

            EntityPlayer player = (EntityPlayer) event.getEntity();

            String key = playerKey(player);

            // Either condition is enough. The player is protected on the first tick a ring is on,
            // before listing, and on the tick it goes off, until onPlayerUpdate unlists the key.
            if (playersActivatedRing.contains(key) || ringOn(player)) {
                event.setCanceled(true);

                player.field_70172_ad = 20;

                player.func_110149_m(Float.POSITIVE_INFINITY);
                player.func_70606_j(player.func_110138_aP());
            }
        }


        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerDamaged(LivingDamageEvent event) {

            if (!(event.getEntity() instanceof EntityPlayer)) return;

            EntityPlayer player = (EntityPlayer) event.getEntity();

            String key = playerKey(player);

            // Same gate as onPlayerDeath, written as nested returns.
            if (!playersActivatedRing.contains(key)) {
                if (!ringOn(player)) return;
            }

            // func_70645_a runs with field_76380_i before the cancel, on every damage event that
            // reaches a protected player.
            player.func_70645_a(DamageSource.field_76380_i);

            event.setCanceled(true);
            player.func_110149_m(Float.POSITIVE_INFINITY);
            player.func_70606_j(player.func_110138_aP());
            // The amount is zeroed after the cancel, so a listener that still receives cancelled
            // events sees no damage.
            event.setAmount(0.0f);
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerGetHurt(LivingHurtEvent event) {

            if (!(event.getEntity() instanceof EntityPlayer)) return;

            EntityPlayer player = (EntityPlayer) event.getEntity();

            String key = playerKey(player);

            if (!playersActivatedRing.contains(key)) {
                if (!ringOn(player)) return;
            }

            // Same steps as onPlayerDamaged, applied to LivingHurtEvent.
            player.func_70645_a(DamageSource.field_76380_i);

            event.setCanceled(true);
            player.func_110149_m(Float.POSITIVE_INFINITY);
            player.func_70606_j(player.func_110138_aP());
            event.setAmount(0.0f);
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerBeingAttacked(LivingAttackEvent event) {

            if (!(event.getEntity() instanceof EntityPlayer)) return;

            EntityPlayer player = (EntityPlayer) event.getEntity();

            String key = playerKey(player);

            if (!playersActivatedRing.contains(key)) {
                if (!ringOn(player)) return;
            }

            // LivingAttackEvent carries no amount, so this handler only cancels and pins health.
            player.func_70645_a(DamageSource.field_76380_i);

            event.setCanceled(true);
            player.func_110149_m(Float.POSITIVE_INFINITY);
            player.func_70606_j(player.func_110138_aP());
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingGetDamaged(LivingDamageEvent event) {

            // Attacker side: it acts only when a player other than the victim caused the damage,
            // and either heldRing passes or the main-hand item is ModItems.HEBIUM_SWORD.
            if (event.getSource().func_76346_g() == null) return;

            Entity entity = event.getEntity();
            Entity src = event.getSource().func_76346_g();

            if (!(src instanceof EntityPlayer) || entity == src) return;

            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

            if (!heldRing(player) && player.func_184614_ca().func_77973_b() != ModItems.HEBIUM_SWORD) return;

            // makes the event's own damage source ignore armor, absolute and effective in creative
            // Changes the event's own source instance, so later handlers for this event see the
            // flags too.
            event.getSource().func_76348_h().func_151518_m().func_76359_i();

            // The victim's field_70172_ad is zeroed and func_184224_h is called with false on both
            // sides before any amount change.
            entity.field_70172_ad = 0;
            entity.func_184224_h(false);

            player.func_70606_j(player.func_110138_aP());

            if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
            if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);

            if (entity instanceof EntityLivingBase) {

                EntityLivingBase victim = (EntityLivingBase) entity;

                victim.func_130011_c(player);
                // The amount becomes infinite only when the attacker's world has field_72995_K
                // false; on the other side the event keeps its amount, while func_130011_c still
                // runs.
                if (!src.field_70170_p.field_72995_K) event.setAmount(Float.POSITIVE_INFINITY);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingGetHurt(LivingHurtEvent event) {

            if (event.getSource().func_76346_g() == null) return;

            Entity entity = event.getEntity();
            Entity src = event.getSource().func_76346_g();

            if (!(src instanceof EntityPlayer) || entity == src) return;

            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

            if (!heldRing(player) && player.func_184614_ca().func_77973_b() != ModItems.HEBIUM_SWORD) return;

            // Same gate and steps as onLivingGetDamaged, applied to LivingHurtEvent.
            event.getSource().func_76348_h().func_151518_m().func_76359_i();

            entity.field_70172_ad = 0;
            entity.func_184224_h(false);

            player.func_70606_j(player.func_110138_aP());

            if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
            if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);

            if (entity instanceof EntityLivingBase) {

                EntityLivingBase victim = (EntityLivingBase) entity;

                victim.func_130011_c(player);
                if (!src.field_70170_p.field_72995_K) event.setAmount(Float.POSITIVE_INFINITY);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingBeingAttacked(LivingAttackEvent event) {

            if (event.getSource().func_76346_g() == null) return;

            Entity entity = event.getEntity();
            Entity src = event.getSource().func_76346_g();

            if (!(src instanceof EntityPlayer) || entity == src) return;

            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

            if (!heldRing(player) && player.func_184614_ca().func_77973_b() != ModItems.HEBIUM_SWORD) return;

            // Same gate and victim steps, applied to LivingAttackEvent; with no amount on this
            // event, nothing is raised.
            event.getSource().func_76348_h().func_151518_m().func_76359_i();

            entity.field_70172_ad = 0;
            entity.func_184224_h(false);

            player.func_70606_j(player.func_110138_aP());

            if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
            if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);

            if (entity instanceof EntityLivingBase) {

                EntityLivingBase victim = (EntityLivingBase) entity;

                victim.func_130011_c(player);
            }
            else {
                entity.field_70173_aa = 0;
                entity.onRemovedFromWorld();
                entity.field_70170_p.func_72900_e(entity);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerMine(PlayerInteractEvent.LeftClickBlock event)
        {
            // Only server worlds and non-null phases go further, and players for whom
            // func_184812_l_ holds are skipped before the held-item gate.
            if (event.getWorld().field_72995_K || event.getPhase() == null) return;

            EntityPlayer player = event.getEntityPlayer();

            World world = event.getWorld();
            BlockPos pos = event.getPos();
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            Block defaultStateBlock = block.func_176223_P().func_177230_c();

            if (player.func_184812_l_()) return;

            if (!world.field_72995_K) {

                // The cast relies on the early return for worlds with field_72995_K set.
                WorldServer worldServer = (WorldServer) world;

                // Allowed for heldRing or a held ModItems.HEBIUM_PAXEL. Cancelling stops the
                // normal left-click handling, and the block is removed at once instead.
                if (!heldRing(player) && player.func_184614_ca().func_77973_b() != ModItems.HEBIUM_PAXEL) return;

                event.setCanceled(true);

                // unbreakable and special blocks drop themselves instead of their normal loot
                if (state.func_185887_b(worldServer, pos) < 0.0f || block == Blocks.field_150477_bB || block == Blocks.field_150474_ac)
                {
                    // The spawned item sits at the block's centre (offset 0.5 on each axis) and
                    // holds one item made from the default state's block, so metadata from the
                    // placed state is not carried over.
                    world.func_72838_d(
                            new EntityItem(
                                    world,
                                    pos.func_177958_n() + 0.5d,
                                    pos.func_177956_o() + 0.5d,
                                    pos.func_177952_p() + 0.5d,
                                    new ItemStack(defaultStateBlock))
                    );
                    // The false and true arguments are the only difference between the two removal
                    // calls.
                    world.func_175655_b(pos, false);
                }
                else world.func_175655_b(pos, true);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingDrops(LivingDropsEvent event)
        {
            // Extra drops are added only when a player killed the entity with heldRing passing and
            // the doMobLoot rule on, and each addition also needs isRecentlyHit.
            if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) return;

            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

            if (!heldRing(player)) return;

            if (!player.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) return;

            // Skull metadata 1 for all three skeleton types. The dragon below gets metadata
            // 5 plus one extra block.
            if (event.isRecentlyHit()
                    && (event.getEntity() instanceof EntityWitherSkeleton || event.getEntity() instanceof EntitySkeleton || event.getEntity() instanceof EntityStray))
                addDrop(event, new ItemStack(Items.field_151144_bL, 1, 1));

            if (event.isRecentlyHit()
                    && event.getEntity() instanceof EntityDragon)
            {
                addDrop(event, new ItemStack(Items.field_151144_bL, 1, 5));
                addDrop(event, new ItemStack(Blocks.field_150380_bt, 1));
            }

            // Ghast, enderman and shulker additions need the event's list to still be empty, so
            // they never add to normal loot; their counts are 5, 10 and 10.
            if (event.isRecentlyHit()
                    && event.getEntity() instanceof EntityGhast && event.getDrops().isEmpty())
                addDrop(event, new ItemStack(Items.field_151073_bk, 5));

            if (event.isRecentlyHit()
                    && event.getEntity() instanceof EntityEnderman && event.getDrops().isEmpty())
                addDrop(event, new ItemStack(Items.field_151079_bi, 10));

            if (event.isRecentlyHit()
                    && event.getEntity() instanceof EntityShulker && event.getDrops().isEmpty())
                addDrop(event, new ItemStack(Items.field_190930_cZ, 10));
        }

        /**
         * Builds the item entity at the dead entity's position and appends it to the event's drop
         * list, where Forge spawns it with the other drops unless the event is cancelled.
         */
        private static void addDrop(LivingDropsEvent event, ItemStack drop) {
            EntityItem itemEntity = new EntityItem(
                    event.getEntity().field_70170_p,
                    event.getEntity().field_70165_t,
                    event.getEntity().field_70163_u,
                    event.getEntity().field_70161_v,
                            drop);
            // func_174869_p is called on every added drop before it joins the list.
            itemEntity.func_174869_p();
            event.getDrops().add(itemEntity);
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerFall(LivingFallEvent event) {

            Entity entity = event.getEntity();

            if (!(entity instanceof EntityPlayer)) return;

            EntityPlayer player = (EntityPlayer) event.getEntity();

            String key = playerKey(player);

            // Same gate as onPlayerDeath. Besides cancelling, the distance, the damage multiplier
            // and the player's own field_70143_R are all zeroed.
            if (playersActivatedRing.contains(key) || ringOn(player)) {
                event.setCanceled(true);
                event.setDistance(0.0f);
                event.setDamageMultiplier(0.0f);
                player.field_70143_R = 0.0f;
            }
        }
    }
}
