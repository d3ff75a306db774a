/*
 * Defines a four-piece armor set whose items share one material and keep per-item state, plus a
 * static event handler that gives a player extra protection while all four pieces are worn. When a
 * hit lands, onAttack stores the value read from func_110143_aJ on all four item objects and may
 * cancel the hit. onGetHurt then scales the damage and sets the "hRTR" entity counter to 19.
 * onDeath reads the stored value back from the chestplate. onPlayerUpdate counts "hRTR" down and
 * runs the "canceledTheDeath" cooldown. A stack tag "maximumOutput" adds further reduction and, on
 * all four pieces at once, unlocks the full-power rules.
 */
package com.teltavel.woh.heaven_block.item.combat.armor;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The subclasses below differ in slot, render index, registry name, durability multiplier and
 * texture layer; the tooltip, repair, damage and update behavior here is shared by all four.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WitherizedDiamondArmorItem extends ItemArmor implements IHasModel {
    /**
     * Lives on the item object, not on a stack, so every stack whose func_77973_b() is this object
     * shares one value; setPreHealth writes it on all four worn pieces, and onDeath reads it from
     * the chestplate.
     */
    private float prevHealth;
    /**
     * onDeath reads it from the chestplate; while it is true, both death-cancelling branches there
     * are skipped.
     */
    private boolean getRekt;
    private static final String UNLOCALIZED_NAME = "witherized_diamond";
    /**
     * Base per-piece durability; each subclass multiplies it, e.g. helmet 573 * 16 = 9168 and
     * boots 573 * 15 = 8595.
     */
    private static final int DURABILITY = 573;
    private static final int ENCHANTABILITY = 32;

    /**
     * The boxed parameter is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setPrevHealth(Float health) {
        this.prevHealth = health;
    }

    public float getPrevHealth() {
        return this.prevHealth;
    }

    public boolean isGetRekt() {
        return this.getRekt;
    }

    public void setGetRekt(boolean rekt) {
        this.getRekt = rekt;
    }

    private static final EnumRarity RARITY = EnumRarity.RARE;

    /**
     * Built during class initialization, so ModItems.WITHERIZED_DIAMOND_INGOT must already be
     * assigned when this class is first loaded.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT);

    /**
     * Registered once per class load through Forge's EnumHelper; every piece passes this same
     * material to ItemArmor, with 4096, the reduction array and 5.0f as material values.
     */
    private static final ItemArmor.ArmorMaterial ARMOR_MATERIAL = EnumHelper.addArmorMaterial(UNLOCALIZED_NAME,
            "heaven_block:" + UNLOCALIZED_NAME,
            4096, new int[]{3, 6, 8, 3},
            ENCHANTABILITY, SoundEvents.field_190036_ha, 5.0f);

    /**
     * Each subclass constructor passes its render index and slot through here, and setRepairItem
     * runs again for every piece created.
     */
    public WitherizedDiamondArmorItem(int renderIndex, EntityEquipmentSlot equipmentSlotIn) {
        super(ARMOR_MATERIAL.setRepairItem(REPAIR_ITEM), renderIndex, equipmentSlotIn);
    }

    /**
     * The constructor registers the piece and adds it to ModItems.ITEMS, so each instance created
     * is added to that list once.
     */
    public static class Helmet extends WitherizedDiamondArmorItem {
        public Helmet() {
            super(1, EntityEquipmentSlot.HEAD);
            String internationalizedName = UNLOCALIZED_NAME + "_helmet";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        /**
         * Only the helmet overrides this, returning 32, which also passes the greater-than-zero
         * check in canApplyAtEnchantingTable.
         */
        @Override
        public int func_77619_b() {
            return ENCHANTABILITY;
        }

        /**
         * Overrides the stack-aware hook, so callers of this method get 573 * 16 rather than a
         * value derived from the material.
         */
        public int getMaxDamage(ItemStack stack) {
            return DURABILITY * 16;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, @SuppressWarnings("unused") Entity entity, @SuppressWarnings("unused") EntityEquipmentSlot slot, @SuppressWarnings("unused") String type) {
            return "heaven_block:textures/models/armor/" + UNLOCALIZED_NAME + "_layer_1.png";
        }
    }

    public static class Chestplate extends WitherizedDiamondArmorItem {
        public Chestplate() {
            super(1, EntityEquipmentSlot.CHEST);
            String internationalizedName = UNLOCALIZED_NAME + "_chestplate";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        public int getMaxDamage(ItemStack stack) {
            return DURABILITY * 18;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, @SuppressWarnings("unused") Entity entity, @SuppressWarnings("unused") EntityEquipmentSlot slot, @SuppressWarnings("unused") String type) {
            return "heaven_block:textures/models/armor/" + UNLOCALIZED_NAME + "_layer_1.png";
        }
    }

    public static class Leggings extends WitherizedDiamondArmorItem {
        public Leggings() {
            super(2, EntityEquipmentSlot.LEGS);
            String internationalizedName = UNLOCALIZED_NAME + "_leggings";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        public int getMaxDamage(ItemStack stack) {
            return DURABILITY * 17;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, @SuppressWarnings("unused") Entity entity, @SuppressWarnings("unused") EntityEquipmentSlot slot, @SuppressWarnings("unused") String type) {
            // Leggings are the only piece that returns the layer-2 texture; the other three share
            // layer 1.
            return "heaven_block:textures/models/armor/" + UNLOCALIZED_NAME + "_layer_2.png";
        }
    }

    public static class Boots extends WitherizedDiamondArmorItem {
        public Boots() {
            super(1, EntityEquipmentSlot.FEET);
            String internationalizedName = UNLOCALIZED_NAME + "_boots";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        public int getMaxDamage(ItemStack stack) {
            return DURABILITY * 15;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, @SuppressWarnings("unused") Entity entity, @SuppressWarnings("unused") EntityEquipmentSlot slot, @SuppressWarnings("unused") String type) {
            return "heaven_block:textures/models/armor/" + UNLOCALIZED_NAME + "_layer_1.png";
        }
    }

    /**
     * Calls super first so the translated line is appended after the default tooltip lines, and
     * only when the stack's "maximumOutput" flag is true.
     */
    @Override
    public void func_77624_a(ItemStack itemstack, @Nullable World world, List<String> list, ITooltipFlag advanced) {
        super.func_77624_a(itemstack, world, list, advanced);

        String maxOut = new TextComponentTranslation("tip.heaven_block.maximum_output").func_150254_d();

        if (ModHelper.getOrCreateTag.getBoolean(itemstack, "maximumOutput")) list.add(maxOut);
    }

    @Override
    public float getXpRepairRatio(@SuppressWarnings("unused") ItemStack stack) {
        return 100.0f;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack itemStack, Enchantment enchantment) {
        // These two enchantments are refused outright, before the enchantability check and the
        // inherited rules run.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k) return false;
        if (this.func_77619_b() <= 0) return false;
        return super.canApplyAtEnchantingTable(itemStack, enchantment);
    }

    @Override
    public int getItemStackLimit(@SuppressWarnings("unused") ItemStack stack) {
        return 1;
    }

    @Override
    @Nullable
    public CreativeTabs func_77640_w() {
        return ModTabs.HEAVENLY_REALM;
    }

    public int getItemEnchantability(@SuppressWarnings("unused") ItemStack stack) {
        return ENCHANTABILITY;
    }

    public EnumRarity func_77613_e(@SuppressWarnings("unused") ItemStack stack) {
        return RARITY;
    }

    /**
     * A stack flagged "maximumOutput" always reports zero damage, whatever damage value is stored;
     * isDamaged below follows the same rule.
     */
    @Override
    public int getDamage(ItemStack stack) {
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) return 0;
        return super.getDamage(stack);
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        if (ModHelper.getOrCreateTag.getBoolean(stack, "maximumOutput")) return false;
        return super.isDamaged(stack);
    }

    // Raises certain enchantments above a threshold level up to level 7
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Each block raises a level only when it lies strictly between 3 and 7: level 5 fails both
        // ">= 7" and "<= 3", so it becomes 7. Levels 0 to 3 and 7 or higher stay as they are, so
        // an enchantment the stack lacks is never added.
        int levelEnch = 7;
        // The level is written with func_77966_a, then also put into the map from func_82781_a and
        // stored back through func_82782_a; super.func_77663_a runs once for each level raised.
        if (!(EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) >= levelEnch || EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) <= 3)) {
            stack.func_77966_a(Enchantments.field_180310_c, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
        if (!(EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) >= levelEnch || EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) <= 3)) {
            stack.func_77966_a(Enchantments.field_77329_d, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
        if (!(EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) >= levelEnch || EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) <= 3)) {
            stack.func_77966_a(Enchantments.field_185297_d, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
        if (!(EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) >= levelEnch || EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) <= 3)) {
            stack.func_77966_a(Enchantments.field_180308_g, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
        if (!(EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) >= levelEnch || EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) <= 3)) {
            stack.func_77966_a(Enchantments.field_180309_e, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
        // This last enchantment uses a lower bound of 2, so level 3 is also raised to 7, unlike
        // the five blocks above.
        if (!(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) >= levelEnch || EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 2)) {
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
        // Runs on every call, so the inherited method can run up to seven times in one call when
        // all six levels are raised.
        super.func_77663_a(stack, world, entity, itemSlot, isSelected);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }

    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class witherizedAbilityHandler {
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
            final EntityPlayer player = event.player;
            if (isInWitherizedArmor(player)) {
                player.func_146105_b(new TextComponentTranslation("tip.heaven_block.death_cancellation_reset"),
                        true);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttack(LivingAttackEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                final EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInWitherizedArmor(player)) {
                    // "hRTR" is set to 19 by onGetHurt and lowered by one per player tick, so
                    // further attacks are cancelled for about 19 ticks after each hurt.
                    if (NBTHelper.entityGetOrCreate.getInt(player, "hRTR") > 0) {
                        event.setCanceled(true);
                    }
                    // Stored even when the attack was cancelled; this value is what onDeath
                    // compares as the health before the killing blow.
                    setPreHealth(player, player.func_110143_aJ());
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                final EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInWitherizedArmor(player)) {
                    // The chestplate stands in for the whole set because setPreHealth writes the
                    // same value to all four item objects.
                    WitherizedDiamondArmorItem chestplate = (WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(2).func_77973_b();
                    // A lethal hit taken from high enough health leaves the player at 1 health
                    if (!chestplate.isGetRekt() && player.func_110138_aP() > 15.0f) {
                        // Only reached when func_110138_aP exceeds 15. If this test fails, the one
                        // below can still save the player: with func_110138_aP at 20 and a stored
                        // value of 8, 8 is not above 11, but 20 / 4 = 5 and 8 > 5.
                        if (player.func_110138_aP() <= 20.0f
                                && chestplate.getPrevHealth() > 11.0f) {
                            player.func_70606_j(1.0f);
                            event.setCanceled(true);
                            return;
                        }

                        // Below 800 the threshold is a quarter of func_110138_aP, e.g. 40 gives
                        // 10, so a stored 12 survives. From 800 up, the threshold is fixed at 200.
                        if (player.func_110138_aP() / 4.0f < 200) {
                            if (chestplate.getPrevHealth() > player.func_110138_aP() / 4.0f) {
                                player.func_70606_j(1.0f);
                                event.setCanceled(true);
                                return;
                            }
                        } else if (chestplate.getPrevHealth() > 200.0f) {
                            player.func_70606_j(1.0f);
                            event.setCanceled(true);
                            return;
                        }
                    }

                    // Second-chance revive: runs only while the "canceledTheDeath" cooldown flag
                    // is false, and the flag is set true at the end of this handler.
                    if (!chestplate.isGetRekt() && !NBTHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        player.func_146105_b(new TextComponentTranslation("tip.heaven_block.death_nullify_on_cooldown"),
                                true);

                        // Particles are sent only through a WorldServer; the sound below plays in
                        // any world.
                        if (player.field_70170_p instanceof WorldServer) {
                            ((WorldServer) player.field_70170_p)
                                    .func_175739_a(EnumParticleTypes.TOTEM,
                                            player.field_70165_t, player.field_70163_u + 1.0,
                                            player.field_70161_v, 99, 0.5, 0.5, 0.5,
                                            1, new int[0]);
                        }
                        player.field_70170_p.func_184133_a(null, player.func_180425_c(),
                                SoundEvents.field_191263_gW, SoundCategory.MASTER,
                                1.0F, 1.0F);
                        event.setCanceled(true);

                        ModHelper.setRemainInvulTick(player, 19);

                        // Raises the base value of this attribute to 20 when it is lower, before
                        // func_110138_aP is used as the scale for the revived health.
                        if (Objects.requireNonNull(player.func_110148_a(
                                SharedMonsterAttributes.field_111267_a)).func_111125_b() < 20) {
                            Objects.requireNonNull(player.func_110148_a(
                                    SharedMonsterAttributes.field_111267_a)).func_111128_a(20);
                        }
                        player.func_70674_bp();
                        // With func_110138_aP at 40, the player is left at 40 * 0.35 = 14 before
                        // func_110149_m(8.0F) runs.
                        player.func_70606_j(player.func_110138_aP() * 0.35f);
                        player.func_110149_m(8.0F);
                        player.func_70066_B();

                        // Math.round(r * 100) < 1 only when r < 0.005, about a 0.5% chance, which
                        // then sets health to the full func_110138_aP and calls
                        // func_110149_m(16.0F).
                        if (Math.round(Math.random() * 100) < 1) {
                            event.setCanceled(true);
                            player.func_70606_j(player.func_110138_aP());
                            player.func_110149_m(16.0F);
                        }

                    }
                    // Set whenever the full set is worn and no early-return branch above was
                    // taken, even when the revive did not run, which starts the cooldown counted
                    // in onPlayerUpdate.
                    NBTHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", true);
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                final EntityPlayer player = (EntityPlayer) event.getEntity();
                // Armor indices 3 to 0 are head, chest, legs and feet, matching
                // isInWitherizedArmor.
                ItemStack headArmor = player.field_71071_by.field_70460_b.get(3);
                ItemStack chestArmor = player.field_71071_by.field_70460_b.get(2);
                ItemStack legsArmor = player.field_71071_by.field_70460_b.get(1);
                ItemStack feetArmor = player.field_71071_by.field_70460_b.get(0);
                // Each matching piece cuts damage to 70%, and to 63% when its stack is flagged;
                // these cuts need no full set. Four plain pieces turn 100 into 100 * 0.7^4 =
                // 24.01.
                if (headArmor.func_77973_b() == ModItems.WITHERIZED_DIAMOND_HELMET) {
                    event.setAmount(event.getAmount() * 0.7f);
                    if (ModHelper.getOrCreateTag.getBoolean(headArmor, "maximumOutput"))
                        event.setAmount(event.getAmount() * 0.9f);
                }

                if (chestArmor.func_77973_b() == ModItems.WITHERIZED_DIAMOND_CHESTPLATE) {
                    event.setAmount(event.getAmount() * 0.7f);
                    if (ModHelper.getOrCreateTag.getBoolean(chestArmor, "maximumOutput"))
                        event.setAmount(event.getAmount() * 0.9f);
                }

                if (legsArmor.func_77973_b() == ModItems.WITHERIZED_DIAMOND_LEGGINGS) {
                    event.setAmount(event.getAmount() * 0.7f);
                    if (ModHelper.getOrCreateTag.getBoolean(legsArmor, "maximumOutput"))
                        event.setAmount(event.getAmount() * 0.9f);
                }

                if (feetArmor.func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOOTS) {
                    event.setAmount(event.getAmount() * 0.7f);
                    if (ModHelper.getOrCreateTag.getBoolean(feetArmor, "maximumOutput"))
                        event.setAmount(event.getAmount() * 0.9f);
                }

                // The full set halves damage again; at full power a further 0.2 applies, so 100
                // becomes 100 * 0.63^4 * 0.5 * 0.2, about 1.58.
                if (isInWitherizedArmor(player)) {
                    event.setAmount(event.getAmount() * 0.5f);
                    if (isFullPower(player)) {
                        event.setAmount(event.getAmount() * 0.2f);
                        // Amounts above 1337 are capped at 1337. Those in [100, 1000) drop to
                        // whole hundreds (456.7 becomes 400). Those from 10 upward that neither
                        // test caught, including [1000, 1337], drop to tens (1234.5 becomes 1230).
                        // Below 10 nothing changes.
                        if (event.getAmount() > 1337.0f) {
                            event.setAmount(1337.0f);
                        } else if (event.getAmount() >= 100.0f && event.getAmount() < 1000.0f) {
                            event.setAmount(((int) (event.getAmount() / 100.0f)) * 100);
                        } else if (event.getAmount() >= 10.0f) {
                            event.setAmount(((int) (event.getAmount() / 10.0f)) * 10);
                        }

                        // Math.round(r * 100) < 15 means r * 100 < 14.5, about a 14.5% chance; it
                        // is only tried while the death cooldown flag is false.
                        if (!NBTHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath") &&
                                Math.round(Math.random() * 100) < 15) {
                            event.setAmount(0.0f);
                            event.setCanceled(true);
                            if (player.field_70170_p instanceof WorldServer) {
                                player.func_146105_b(new TextComponentTranslation("tip.heaven_block.damage_reduced"),
                                        true);
                            }

                            player.field_70170_p.func_184133_a(null, player.func_180425_c(),
                                    SoundEvents.field_187734_u, SoundCategory.MASTER,
                                    0.5f, 1.0F);
                        }
                    }

                    // Set on every hurt while the full set is worn, even when the hit was just
                    // cancelled, renewing the window in which onAttack cancels attacks.
                    NBTHelper.entityGetOrCreate.putInt(player, "hRTR", 19);

                    // A second independent roll of about 14.5%, for hits taken at 20% or more of
                    // func_110138_aP from a source whose func_76357_e() is false; it runs even if
                    // the full-power roll above already cancelled the event.
                    if (player.func_110143_aJ() >= player.func_110138_aP() * 0.2 && !event.getSource().func_76357_e() &&
                            !NBTHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        if (Math.round(Math.random() * 100) < 15) {
                            event.setAmount(0.0f);
                            event.setCanceled(true);
                            player.field_70170_p.func_184133_a(null, player.func_180425_c(),
                                    SoundEvents.field_187734_u, SoundCategory.MASTER,
                                    0.5f, 1.0F);
                            player.func_146105_b(new TextComponentTranslation("tip.heaven_block.damage_reduced"),
                                    true);
                        }
                    }

                    ModHelper.setRemainInvulTick(player, 19);
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            final EntityPlayer player = event.player;
            // Work runs only in the END phase, and only while the full set is worn, so the "hRTR"
            // countdown and the death cooldown stay frozen whenever a piece is removed.
            if (event.phase == TickEvent.Phase.END) {
                if (isInWitherizedArmor(player)) {

                    if (NBTHelper.entityGetOrCreate.getInt(player, "hRTR") > 0) {
                        NBTHelper.entityGetOrCreate.putInt(player, "hRTR", NBTHelper.entityGetOrCreate.getInt(player, "hRTR") - 1);
                    }

                    // While no revive is pending, the counter is held at 0, so a cooldown always
                    // starts counting from zero.
                    if (!NBTHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        NBTHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown", (short) 0);
                    }

                    if (NBTHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        NBTHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown",
                                (short) (NBTHelper.entityGetOrCreate.getShort(player, "temporaryDeathBypassCooldown") + 1));

                        // At full power each tick adds 3 instead of 1, so the 3600 threshold (20 *
                        // 60 * 3) is reached after 1200 ticks instead of 3600.
                        if (isFullPower(player)) {
                            NBTHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown",
                                    (short) (NBTHelper.entityGetOrCreate.getShort(player, "temporaryDeathBypassCooldown") + 2));
                        }
                    }

                    // On reaching the threshold, the sound plays and the message is sent, then the
                    // counter and "canceledTheDeath" are reset, which re-enables the revive in
                    // onDeath and both damage-cancel rolls in onGetHurt.
                    if (NBTHelper.entityGetOrCreate.getShort(player, "temporaryDeathBypassCooldown") >= 20 * 60 * 3) {
                        player.field_70170_p.func_184133_a(null, player.func_180425_c(),
                                SoundEvents.field_187734_u, SoundCategory.MASTER,
                                1.0F, 2.0F);
                        player.func_146105_b(new TextComponentTranslation("tip.heaven_block.death_nullify_ready")
                                , true);
                        NBTHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown", (short) 0);
                        NBTHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", false);
                    }

                    // Runs when field_70173_aa is a multiple of 20 and func_110143_aJ is above 0,
                    // adding 1 to it and removing every active effect whose func_76398_f() is
                    // true.
                    if (player.func_110143_aJ() > 0 && (player.field_70173_aa % 20) == 0) {
                        player.func_70606_j(player.func_110143_aJ() + 1.0f);

                        // The loop walks a separate list, so removing effects from the player does
                        // not alter the collection being iterated.
                        ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());

                        for (PotionEffect potion : effects) {
                            if (potion.func_188419_a().func_76398_f()) {
                                player.func_184596_c(potion.func_188419_a());
                            }
                        }
                    }

                    // When field_70173_aa is a multiple of 100, each of the two values read from
                    // func_71024_bL() rises by 1 while it is below 20.
                    if ((player.field_70173_aa % 100) == 0) {
                        if (player.func_71024_bL().func_75116_a() < 20) {
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 1);
                        }
                        if (player.func_71024_bL().func_75115_e() < 20) {
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1.0f);
                        }
                    }
                }
            }
        }

        /**
         * Writes the same value to all four worn item objects; the full-set check means the casts
         * only run on pieces of this class.
         */
        public static void setPreHealth(EntityPlayer player, Float health) {
            if (isInWitherizedArmor(player)) {
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(3).func_77973_b()).setPrevHealth(health);
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(2).func_77973_b()).setPrevHealth(health);
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(1).func_77973_b()).setPrevHealth(health);
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(0).func_77973_b()).setPrevHealth(health);
            }
        }

        /**
         * True only when every armor slot holds its matching piece of this set; stack tags and
         * damage play no part.
         */
        public static boolean isInWitherizedArmor(EntityPlayer player) {
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() ==
                    ModItems.WITHERIZED_DIAMOND_HELMET
                    &&
                    player.field_71071_by.field_70460_b.get(2).func_77973_b() ==
                            ModItems.WITHERIZED_DIAMOND_CHESTPLATE
                    &&
                    player.field_71071_by.field_70460_b.get(1).func_77973_b() ==
                            ModItems.WITHERIZED_DIAMOND_LEGGINGS
                    &&
                    player.field_71071_by.field_70460_b.get(0).func_77973_b() ==
                            ModItems.WITHERIZED_DIAMOND_BOOTS;
        }

        /**
         * False unless the full set is worn and all four stacks carry a true "maximumOutput" flag;
         * one unflagged piece disables every full-power rule.
         */
        public static boolean isFullPower(EntityPlayer player) {
            boolean fullPower = false;
            if (isInWitherizedArmor(player)) {
                ItemStack headArmor = player.field_71071_by.field_70460_b.get(3);
                ItemStack chestArmor = player.field_71071_by.field_70460_b.get(2);
                ItemStack legsArmor = player.field_71071_by.field_70460_b.get(1);
                ItemStack feetArmor = player.field_71071_by.field_70460_b.get(0);

                fullPower = ModHelper.getOrCreateTag.getBoolean(headArmor, "maximumOutput") &&
                        ModHelper.getOrCreateTag.getBoolean(chestArmor, "maximumOutput") &&
                        ModHelper.getOrCreateTag.getBoolean(legsArmor, "maximumOutput") &&
                        ModHelper.getOrCreateTag.getBoolean(feetArmor, "maximumOutput");
            }
            return fullPower;
        }
    }
}
