/*
 * Defines a four-piece armor set that shares one armor material, plus a Forge event subscriber
 * that changes how players wearing the pieces are treated. Each piece's constructor registers it
 * by name and adds it to ModItems.ITEMS. Each time a piece's func_77663_a runs, it raises a fixed
 * set of enchantments on its own stack to fixed levels. The pieces report no damage, so they never
 * wear down. The nested subscriber reads the player's four armor slots: with the full set worn it
 * cancels attack, hurt, damage and death events and runs a per-tick routine. Effects for each
 * single piece are tracked through four static key lists, so they can be undone once the piece is
 * taken off.
 */
package com.teltavel.woh.heaven_block.item.combat.armor;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;
import com.teltavel.woh.heaven_block.util.NBTHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Base class for the four pieces. It holds the shared material, item settings that don't depend on
 * the slot, and the six-enchantment top-up inherited by every piece. Helmet and Boots add their
 * own enchantments first and then call up into this class's func_77663_a.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class HebiumArmorItem extends ItemArmor implements IHasModel {

    private static final String UNLOCALIZED_NAME = "hebium";
    /**
     * Only used to build armor texture paths, so the texture files are named with this value while
     * registry and translation names use UNLOCALIZED_NAME.
     */
    private static final String TEXTURE_NAME = "ultimate";

    /**
     * Equal to Integer.MAX_VALUE, the largest int, so no durability figure can exceed it.
     */
    private static final int DURABILITY = 2147483647;
    private static final int ENCHANTABILITY = 32;

    private static final EnumRarity RARITY = EnumRarity.EPIC;
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.HEBIUM_INGOT);
    /**
     * Built once, when the class initializes, so all four pieces share one material. The arguments
     * are the name, the texture prefix "heaven_block:hebium", durability, four per-slot values of
     * 20, enchantability 32, an equip sound and a toughness of 20.0F.
     */
    private static final ArmorMaterial ARMOR_MATERIAL = EnumHelper.addArmorMaterial(UNLOCALIZED_NAME, "heaven_block:" + UNLOCALIZED_NAME,
            DURABILITY, new int[]{20, 20, 20, 20}, ENCHANTABILITY, SoundEvents.field_190036_ha, 20.0F);

    /**
     * Each construction calls setRepairItem on the same shared material with the same REPAIR_ITEM
     * stack. REPAIR_ITEM is built from ModItems.HEBIUM_INGOT during class initialization, so that
     * item has to exist before the first piece is created.
     */
    public HebiumArmorItem(int index, EntityEquipmentSlot equipmentSlot) {
        super(ARMOR_MATERIAL.setRepairItem(REPAIR_ITEM), index, equipmentSlot);
    }

    /**
     * Head piece. Its constructor gives it the registry and translation name "hebium_helmet" and
     * adds it to ModItems.ITEMS, so each new instance is one more entry in that list.
     */
    public static class Helmet extends HebiumArmorItem {

        public Helmet() {
            super(1, EntityEquipmentSlot.HEAD);
            String internationalizedName = UNLOCALIZED_NAME + "_helmet";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        /**
         * Only Helmet overrides func_77619_b. For Helmet it returns ENCHANTABILITY, 32, which lets
         * canApplyAtEnchantingTable pass its func_77619_b() <= 0 check for the helmet.
         */
        @Override
        public int func_77619_b() {
            return ENCHANTABILITY;
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return DURABILITY;
        }

        /**
         * Raises two helmet-specific enchantments, to level 3 and level 1, before the parent
         * method raises its six. Each block runs only while the level read from
         * EnchantmentHelper.func_77506_a is below its target. For example, a stack reading 1 for
         * the first enchantment gets 3 written, and on later calls it reads 3 and the block is
         * skipped.
         */
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185298_f, stack) < 3) {
                stack.func_77966_a(Enchantments.field_185298_f, 3);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185298_f, 3);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185299_g, stack) < 1) {
                stack.func_77966_a(Enchantments.field_185299_g, 1);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185299_g, 1);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // This unconditional call makes the parent's six-enchantment top-up run on every call,
            // including calls where neither helmet block fired.
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        @Override
        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/" + TEXTURE_NAME + "_armor_layer_1.png";
        }
    }

    /**
     * Chest piece. It doesn't override func_77663_a, so it gets only the six enchantments from the
     * parent's func_77663_a.
     */
    public static class Chestplate extends HebiumArmorItem {

        public Chestplate() {
            super(1, EntityEquipmentSlot.CHEST);
            String internationalizedName = UNLOCALIZED_NAME + "_chestplate";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return DURABILITY;
        }

        @Override
        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/" + TEXTURE_NAME + "_armor_layer_1.png";
        }
    }

    /**
     * Leg piece. It passes 2 to the parent constructor and uses the layer_2 texture, while the
     * other three pieces pass 1 and use layer_1.
     */
    public static class Leggings extends HebiumArmorItem {

        public Leggings() {
            super(2, EntityEquipmentSlot.LEGS);
            String internationalizedName = UNLOCALIZED_NAME + "_leggings";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return DURABILITY;
        }

        @Override
        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/" + TEXTURE_NAME + "_armor_layer_2.png";
        }
    }

    /**
     * Foot piece. Its func_77663_a adds two boot-specific enchantments at level 10, then defers to
     * the parent for the common six.
     */
    public static class Boots extends HebiumArmorItem {

        public Boots() {
            super(1, EntityEquipmentSlot.FEET);
            String internationalizedName = UNLOCALIZED_NAME + "_boots";
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);
            ModItems.ITEMS.add(this);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return DURABILITY;
        }

        /**
         * Same pattern as the parent, with its own pair of enchantments. The local levelEnch of 10
         * is both the threshold and the written level, so once a stack reads 10 or more for an
         * enchantment, that block is skipped.
         */
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            int levelEnch = 10;
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185300_i, stack) < levelEnch) {
                stack.func_77966_a(Enchantments.field_185300_i, levelEnch);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185300_i, levelEnch);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185301_j, stack) < levelEnch) {
                stack.func_77966_a(Enchantments.field_185301_j, levelEnch);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185301_j, levelEnch);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        @Override
        @Nullable
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/" + TEXTURE_NAME + "_armor_layer_1.png";
        }
    }

    /**
     * Two specific enchantments are always refused. Any other enchantment is refused when
     * func_77619_b() is 0 or less, and otherwise the decision goes to ItemArmor. Because of that
     * first check, any piece whose func_77619_b() isn't positive refuses every enchantment here,
     * whatever the superclass would allow.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack itemStack, Enchantment enchantment) {
        if (enchantment != Enchantments.field_190940_C && enchantment != Enchantments.field_190941_k) {
            if (this.func_77619_b() <= 0) {
                return false;
            } else
                return super.canApplyAtEnchantingTable(itemStack, enchantment);
        } else
            return false;
    }

    @Override
    public int getItemStackLimit(ItemStack stack) {
        return 1;
    }

    @Override
    @Nullable
    public CreativeTabs func_77640_w() {
        return ModTabs.HEAVENLY_REALM;
    }

    @Override
    public int getItemEnchantability(ItemStack stack) {
        return ENCHANTABILITY;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return RARITY;
    }

    /**
     * Together with isDamaged and func_77645_m returning false, this reports every stack as
     * undamaged, whatever damage value the stack itself holds.
     */
    @Override
    public int getDamage(ItemStack stack) {
        return 0;
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_77645_m() {
        return false;
    }

    /**
     * Shared top-up used by every piece. For each of six enchantments, if the stack's level reads
     * below 10, level 10 is added to the stack and written back through
     * EnchantmentHelper.func_82782_a. Each block then calls ItemArmor's func_77663_a. On a fresh
     * stack all six blocks fire on the first call; after that, calls only reach the final super
     * call.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        int levelEnch = 10;
        if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < levelEnch) {
            stack.func_77966_a(Enchantments.field_180310_c, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < levelEnch) {
            stack.func_77966_a(Enchantments.field_77329_d, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < levelEnch) {
            stack.func_77966_a(Enchantments.field_185297_d, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < levelEnch) {
            stack.func_77966_a(Enchantments.field_180308_g, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < levelEnch) {
            stack.func_77966_a(Enchantments.field_180309_e, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < levelEnch) {
            stack.func_77966_a(Enchantments.field_92091_k, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // Always reached, so ItemArmor's own func_77663_a runs on every call even when no
        // enchantment needed raising.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Override
    public void modelRegister() {
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }

    /**
     * Static Forge subscriber: every handler is static and registered for modid "heaven_block".
     * The per-piece key lists are static too, so one set of lists is shared across every player
     * and world the subscriber sees.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class abilityHandler {

        /**
         * With the full set worn, the death event is cancelled. The base value of field_111267_a
         * is raised to at least 20, then func_70606_j receives func_110138_aP() and func_70066_B
         * is called. Without the full set, the event passes through untouched.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setCanceled(true);
                    // Only raises the base value: a base of 12.0 becomes 20.0, while a base of
                    // 30.0 is kept. requireNonNull turns a missing attribute into an immediate
                    // exception instead of a later null dereference.
                    if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 20.0) {
                        Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20.0);
                    }
                    player.func_70606_j(player.func_110138_aP());
                    player.func_70066_B();
                }
            }
        }

        /**
         * Cancels the damage event and sets its amount to 0, so a handler that still sees the
         * event at a lower priority reads no damage. It then passes func_110138_aP() to
         * func_70606_j. This runs at HIGHEST priority, so it acts before ordinary-priority
         * listeners.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetDamage(LivingDamageEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setAmount(0);
                    event.setCanceled(true);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }

        /**
         * Same handling as onGetDamage, but for the hurt event, which Forge fires before the
         * damage event.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setAmount(0);
                    event.setCanceled(true);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }

        /**
         * Cancelling the attack event at HIGHEST priority stops that attack before Forge fires the
         * hurt and damage events. The hurt and damage handlers only matter for damage that skips
         * this event.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setCanceled(true);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }

        /**
         * Runs only in the END phase of each player tick, so it acts after the rest of that tick's
         * player update. Everything here depends on isInUltimateArmor. The capability flag
         * field_75101_c set here is cleared again by updatePlayerAbilityStatus when any one piece
         * is removed.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            EntityPlayer player = event.player;
            if (event.phase == TickEvent.Phase.END) {
                if (isInUltimateArmor(player)) {
                    // Lifts field_71076_b to 98 only while func_70608_bn() is true and the value
                    // is below 98. Values of 98 or more are left as they are.
                    if (player.func_70608_bn() && player.field_71076_b < 98) player.field_71076_b = 98;
                    // The "heardCrazyNoisyBizarreSound" flag in the player's data through
                    // NBTHelper makes the sound play once per wearing. It is set true when the
                    // sound plays and reset to false on every tick the full set is not worn. For
                    // example, removing one piece and putting it back clears the flag on the first
                    // tick without the set and plays the sound again on the next tick with it.
                    if (!NBTHelper.entityGetOrCreate.getBoolean(player, "heardCrazyNoisyBizarreSound")) {
                        NBTHelper.entityGetOrCreate.putBoolean(player, "heardCrazyNoisyBizarreSound", true);
                        player.field_70170_p.func_184134_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.BOSS_SIGN_SFX, SoundCategory.MASTER, 0.5F, 1.0F, false);
                    }
                    // Rewritten every tick while the set is worn, so field_70172_ad reads 40 at
                    // the end of each tick, however it changed during the tick.
                    player.field_70172_ad = 40;
                    player.func_70066_B();
                    player.func_85034_r(0);
                    player.field_71075_bZ.field_75101_c = true;
                    // func_71016_p is only called when the world's field_72995_K is false. The
                    // other removal paths in this file guard it the same way.
                    if (!player.field_70170_p.field_72995_K) {
                        player.func_71016_p();
                    }
                    if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 20.0) {
                        Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20.0);
                    }
                } else {
                    // Runs on every tick without the full set, not only on the tick the set is
                    // removed, so the flag is written each tick.
                    NBTHelper.entityGetOrCreate.putBoolean(player, "heardCrazyNoisyBizarreSound", false);
                }
            }
        }

        /**
         * True only when all four armor slots hold the matching pieces: index 3 helmet, 2
         * chestplate, 1 leggings, 0 boots. An empty slot or any other item in one slot makes it
         * false.
         */
        public static boolean isInUltimateArmor(EntityPlayer player) {
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.HEBIUM_HELMET
                    && player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.HEBIUM_CHESTPLATE
                    && player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.HEBIUM_LEGGINGS
                    && player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.HEBIUM_BOOTS;
        }

        /**
         * Each list holds the playerKey strings of players seen wearing that piece. A key is added
         * on the first update with the piece and removed on the first update without it. The lists
         * use ArrayList, so contains is a linear scan over every tracked key.
         */
        public static List<String> playersWithHat = new ArrayList<String>();
        public static List<String> playersWithChest = new ArrayList<String>();
        public static List<String> playersWithLeg = new ArrayList<String>();
        public static List<String> playersWithFoot = new ArrayList<String>();

        public static boolean playerHasHat(EntityPlayer player) {
            ItemStack armour = player.field_71071_by.field_70460_b.get(3); //Helmet
            return armour.func_77973_b() == ModItems.HEBIUM_HELMET;
        }

        public static boolean playerHasChest(EntityPlayer player) {
            ItemStack armour = player.field_71071_by.field_70460_b.get(2); //Chestplate
            return armour.func_77973_b() == ModItems.HEBIUM_CHESTPLATE;
        }

        public static boolean playerHasLeg(EntityPlayer player) {
            ItemStack armour = player.field_71071_by.field_70460_b.get(1); //Leggings
            return armour.func_77973_b() == ModItems.HEBIUM_LEGGINGS;
        }

        public static boolean playerHasFoot(EntityPlayer player) {
            ItemStack armour = player.field_71071_by.field_70460_b.get(0); //Boots
            return armour.func_77973_b() == ModItems.HEBIUM_BOOTS;
        }

        /**
         * Joins the name from func_146103_bH() with the world's field_72995_K flag. For a player
         * named p1 the key is either "p1:false" or "p1:true", so the same player is tracked
         * separately for the two values of that flag.
         */
        public static String playerKey(EntityPlayer player) {
            return player.func_146103_bH().getName() + ":" + player.field_70170_p.field_72995_K;
        }

        /**
         * Runs on every living update. It handles each piece on its own with one pattern: a key
         * not yet in the list is added when the piece is worn; a key in the list gets the piece's
         * effects while it is worn, or has them undone and the key removed once it isn't. Effects
         * therefore start one update after the piece is first seen.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void updatePlayerAbilityStatus(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() == null) return;
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();

                // Hat event
                String key = playerKey(player);
                boolean hasHat = playerHasHat(player);

                // Tracing the helmet: on update 1 the helmet is worn and the key is missing, so
                // the key is added. On update 2 the key is present and the helmet is worn, so the
                // effect is applied. On the update the helmet is gone, the effect is removed. The
                // capability flags are cleared unless func_184812_l_ or func_175149_v is true, and
                // the key is dropped.
                if (playersWithHat.contains(key)) {
                    if (!hasHat) { //Has effects but no longer has equipment
                        player.func_184596_c(MobEffects.field_76439_r);

                        if (!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if (!player.field_70170_p.field_72995_K) {
                                player.func_71016_p();
                            }
                        }
                        playersWithHat.remove(key);
                    }
                    if (hasHat) {
                        // Reapplied on every update with a 618-tick duration and amplifier 0,
                        // without ambient or particle flags, so the effect stays close to full
                        // length while the helmet is worn. func_70050_g(300) is reset on each of
                        // those updates too.
                        player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 618, 0, false, false));
                        player.func_70050_g(300);
                    }
                } else {
                    if (hasHat) {
                        playersWithHat.add(key);
                    }
                }

                // Chest event
                boolean hasChest = playerHasChest(player);
                // Chest tracking. When the chestplate leaves, the value set through func_110149_m
                // goes back to 0.0F and three effects are removed. While it is worn, the base of
                // field_111267_a is raised to at least 20, every effect for which func_76398_f is
                // true is stripped, and three short effects are reapplied.
                if (playersWithChest.contains(key)) {
                    if (!hasChest) {
                        player.func_110149_m(0.0F);

                        if (!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if (!player.field_70170_p.field_72995_K) {
                                player.func_71016_p();
                            }
                        }

                        player.func_184596_c(MobEffects.field_76428_l);
                        player.func_184596_c(MobEffects.field_76429_m);
                        player.func_184596_c(MobEffects.field_76432_h);

                        playersWithChest.remove(key);
                    }
                    if (hasChest) {
                        if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 20.0) {
                            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20.0);
                        }

                        // The loop walks a copy of the player's effects, so func_184596_c can
                        // remove entries from the player's own collection without changing the
                        // list being iterated.
                        ArrayList<PotionEffect> effects = Lists.newArrayList(player.func_70651_bq());
                        for (PotionEffect potion : effects) {
                            if (potion.func_188419_a().func_76398_f()) {
                                player.func_184596_c(potion.func_188419_a());
                            }
                        }

                        // Each lasts 18 ticks and is reapplied on every update while worn, so it
                        // never runs out while the piece stays on. The legs block also applies two
                        // of these same effect types, at higher amplifiers, later in the same
                        // update.
                        player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 18, 4, false, false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 18, 4, false, false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 18, 1, false, false));

                        // The cast truncates health before the comparison. Health 0.5 becomes 0,
                        // which is not greater than 0.0F, so this block is skipped. Health 1.5
                        // becomes 1, so func_110149_m gets positive infinity and func_70606_j gets
                        // func_110138_aP().
                        if ((int) player.func_110143_aJ() > 0.0F) {
                            player.func_110149_m(Float.POSITIVE_INFINITY);
                            player.func_70606_j(player.func_110138_aP());
                        }
                        player.func_70066_B();
                        player.func_71024_bL().func_75114_a(20);
                        player.func_71024_bL().func_75119_b(20.0F);
                    }
                } else {
                    if (hasChest) {
                        playersWithChest.add(key);
                    }
                }

                // Leg events
                boolean hasLeg = playerHasLeg(player);

                // Leg tracking. On removal, six effects are removed, including three types the
                // chest block applies. Chest runs before legs in each update, so a chestplate
                // still worn has its three effects reapplied on the next update.
                if (playersWithLeg.contains(key)) {
                    if (!hasLeg) {
                        if (!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if (!player.field_70170_p.field_72995_K) {
                                player.func_71016_p();
                            }
                        }

                        // These removals run whatever the current effects came from. An effect of
                        // the same type from another source is removed as well.
                        player.func_184596_c(MobEffects.field_76424_c);
                        player.func_184596_c(MobEffects.field_76430_j);
                        player.func_184596_c(MobEffects.field_76428_l);
                        player.func_184596_c(MobEffects.field_76429_m);
                        player.func_184596_c(MobEffects.field_76422_e);
                        player.func_184596_c(MobEffects.field_76432_h);

                        playersWithLeg.remove(key);
                    }
                    if (hasLeg) {
                        player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 18, 2, false, false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 18, 0, false, false));
                        // Amplifier 255 heals every tick; 100 is far above the ordinary range.
                        player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 18, 255, false, false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 18, 100, false, false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 18, 1, false, false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 18, 100, false, false));
                    }
                } else {
                    if (hasLeg) {
                        playersWithLeg.add(key);
                    }
                }

                // Foot event
                boolean hasFoot = playerHasFoot(player);
                // Foot tracking. While the boots are worn, func_75092_a gets 0.2618034F and
                // field_70143_R is held at 1.0F. When they are removed, func_75092_a gets 0.1F,
                // the capability flags are cleared unless func_184812_l_ or func_175149_v is true,
                // and the key is dropped.
                if (playersWithFoot.contains(key)) {
                    if (!hasFoot) {
                        player.field_71075_bZ.func_75092_a(0.1F);

                        if (!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if (!player.field_70170_p.field_72995_K) {
                                player.func_71016_p();
                            }
                        }

                        playersWithFoot.remove(key);
                    }
                    if (hasFoot) {
                        // Written on every update while the boots are worn, so any change to
                        // either value is overwritten on the next update.
                        player.field_71075_bZ.func_75092_a(0.2618034F);
                        player.field_70143_R = 1.0F;
                    }
                } else {
                    if (hasFoot) {
                        playersWithFoot.add(key);
                    }
                }
            }
        }
    }

}
