/*
 * Defines a four-piece armor set that shares one armor material, with each piece adding itself to
 * ModItems.ITEMS when it is constructed, plus a static event handler that gives extra effects to a
 * player wearing the pieces. The handler reads the armor slots by index (3 helmet, 2 chestplate, 1
 * leggings, 0 boots) and compares each item against the ModItems constants. Most effects need all
 * four pieces, but each single matching piece also cuts hurt amounts. onAttack stores the player's
 * func_110143_aJ value on every worn piece through setPreHealth, and onDeath later reads it back
 * from the chestplate, so the death check depends on an earlier attack event having written it.
 * Each call of func_77663_a on a stack also lifts certain enchantment values to 5.
 */
package com.teltavel.woh.heaven_block.item.combat.armor;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Base for the four pieces, holding the shared material, enchanting rules, stack size, tab, rarity
 * and the enchantment lift; the subclasses add names, durability and textures.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalArmorItem extends ItemArmor implements IHasModel
{
    /**
     * Written by setPreHealth from onAttack and read by onDeath; it lives on the item object
     * itself, so it holds whatever was last written to that object.
     */
    private float prevHealth;
    /**
     * Starts false and changes only through setGetRekt; onDeath skips the rescue while it is true.
     */
    private boolean getRekt;

    public boolean isGetRekt() {
        return getRekt;
    }

    public void setGetRekt(boolean getRekt) {
        this.getRekt = getRekt;
    }

    /**
     * The boxed Float is unboxed on assignment, so a null argument throws NullPointerException
     * here.
     */
    public void setPrevHealth(Float health) {
        this.prevHealth = health;
    }

    public float getPrevHealth() {
        return prevHealth;
    }

    private static final String UNLOCALIZED_NAME = "metalized_skeletal";

    /**
     * Base value for the per-piece getMaxDamage overrides, which multiply it by 14 to 17.
     */
    private static final int DURABILITY = 262;

    private static final int ENCHANTABILITY = 25;

    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;

    /**
     * Built once, when this class is first initialized, from whatever
     * ModItems.METALIZED_SKELETAL_INGOT holds at that moment.
     */
    private static final ItemStack REPAIR_ITEM = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT);

    /**
     * Forge's addArmorMaterial gets the name, the texture prefix, a durability factor of 2048, the
     * reduction array {2,6,7,2}, enchantability 25, an equip sound and toughness 2.0; each piece
     * also overrides getMaxDamage with its own value.
     */
    private static final ArmorMaterial ARMOR_MATERIAL = EnumHelper.addArmorMaterial(UNLOCALIZED_NAME, "heaven_block:" + UNLOCALIZED_NAME, 2048, new int[] {2,6,7,2}, ENCHANTABILITY, SoundEvents.field_187854_fc, 2.0f);

    public MetalizedSkeletalArmorItem(int index, EntityEquipmentSlot equipmentSlot)
    {
        // Every piece's constructor runs this, so setRepairItem is called on the one shared
        // material once per piece built, and the material it returns is what the superclass
        // receives.
        super(ARMOR_MATERIAL.setRepairItem(REPAIR_ITEM), index, equipmentSlot);
    }

    /**
     * Only the head piece overrides func_77619_b, returning 25, which canApplyAtEnchantingTable
     * checks before it defers to the superclass.
     */
    public static class Helmet extends MetalizedSkeletalArmorItem
    {
        public Helmet()
        {
            super(1, EntityEquipmentSlot.HEAD);

            String internationalizedName = UNLOCALIZED_NAME + "_helmet";

            // The registry name and the func_77655_b key use the same string, here
            // metalized_skeletal_helmet.
            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);

            // Registration happens as a side effect: each construction appends this instance, so
            // building a second Helmet would add a second entry.
            ModItems.ITEMS.add(this);
        }

        @Override
        public int func_77619_b() {
            return ENCHANTABILITY;
        }

        public int getMaxDamage(ItemStack stack)
        {
            // 262 × 15 = 3930.
            return DURABILITY * 15;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
        {
            // Helmet, chestplate and boots all use layer_1 and only the leggings use layer_2; the
            // slot and type arguments are ignored.
            return "heaven_block:" + "textures/models/armor/" + UNLOCALIZED_NAME + "_layer_1.png";
        }

    }

    public static class Chestplate extends MetalizedSkeletalArmorItem
    {
        public Chestplate()
        {
            super(1, EntityEquipmentSlot.CHEST);

            String internationalizedName = UNLOCALIZED_NAME + "_chestplate";

            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);

            ModItems.ITEMS.add(this);
        }

        public int getMaxDamage(ItemStack stack)
        {
            // 262 × 17 = 4454, the highest of the four.
            return DURABILITY * 17;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
        {
            return "heaven_block:" + "textures/models/armor/" + UNLOCALIZED_NAME + "_layer_1.png";
        }

    }

    public static class Leggings extends MetalizedSkeletalArmorItem
    {
        public Leggings()
        {
            // The leggings are the only piece that passes 2 here, and the only one whose texture
            // is layer_2.
            super(2, EntityEquipmentSlot.LEGS);

            String internationalizedName = UNLOCALIZED_NAME + "_leggings";

            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);

            ModItems.ITEMS.add(this);
        }

        public int getMaxDamage(ItemStack stack)
        {
            // 262 × 16 = 4192.
            return DURABILITY * 16;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
        {
            return "heaven_block:" + "textures/models/armor/" + UNLOCALIZED_NAME + "_layer_2.png";
        }

    }

    public static class Boots extends MetalizedSkeletalArmorItem
    {
        public Boots()
        {
            super(1, EntityEquipmentSlot.FEET);

            String internationalizedName = UNLOCALIZED_NAME + "_boots";

            this.setRegistryName("heaven_block", internationalizedName);
            this.func_77655_b(internationalizedName);

            ModItems.ITEMS.add(this);
        }

        public int getMaxDamage(ItemStack stack)
        {
            // 262 × 14 = 3668, the lowest of the four.
            return DURABILITY * 14;
        }

        @Nullable
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
        {
            return "heaven_block:" + "textures/models/armor/" + UNLOCALIZED_NAME + "_layer_1.png";
        }

    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // Two enchantments are refused outright, before any other check.
        if (enchantment == Enchantments.field_190940_C || enchantment == Enchantments.field_190941_k)
            return false;

        // For the helmet func_77619_b returns 25, so this test passes; a piece whose value is zero
        // or less is refused every enchantment here.
        if(this.func_77619_b() <= 0)
            return false;

        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * A stack of these items never holds more than one.
     */
    public int getItemStackLimit(ItemStack stack) {
        return 1;
    }

    @Nullable
    @Override
    public CreativeTabs func_77640_w()
    {
        return ModTabs.HEAVENLY_REALM;
    }

    /**
     * The same 25 that the material and the helmet's func_77619_b use.
     */
    public int getItemEnchantability(ItemStack stack)
    {
        return ENCHANTABILITY;
    }

    public EnumRarity func_77613_e(ItemStack stack)
    {
        return RARITY;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        // Target level for every branch below.
        int levelEnch = 5;
        // Each of the six blocks reads the stack's func_77506_a value for one enchantment. Only an
        // integer value of 4 passes (above 3, below 5), and the block then writes 5 through
        // func_77966_a, the func_82781_a map and func_82782_a. A value of 5 fails the < 5 test, so
        // a stack already at 5 is left alone.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3)
        {
            stack.func_77966_a(Enchantments.field_180310_c, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3)
        {
            stack.func_77966_a(Enchantments.field_77329_d, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3)
        {
            stack.func_77966_a(Enchantments.field_185297_d, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3)
        {
            stack.func_77966_a(Enchantments.field_180308_g, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3)
        {
            stack.func_77966_a(Enchantments.field_180309_e, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // This last block tests > 2, so both 3 and 4 are lifted to 5 for this enchantment, while 2
        // stays as it is.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < levelEnch && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2)
        {
            stack.func_77966_a(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, levelEnch);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);

            super.func_77663_a(stack, world, entity, slot, selected);
        }

        super.func_77663_a(stack, world, entity, slot, selected);
    }


    @Override
    public void modelRegister() {
        // Hands this item, 0 and "inventory" to the proxy's registerItemRenderer.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }


    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class skeletalAbilityHandler{
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            // Non-player entities are ignored.
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                // Each matching piece multiplies the amount by 0.9 on its own, so partial sets
                // still reduce it: two pieces give 0.81.
                if (player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.METALIZED_SKELETAL_HELMET) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                if (player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.METALIZED_SKELETAL_CHESTPLATE) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                if (player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.METALIZED_SKELETAL_LEGGINGS) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                if (player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.METALIZED_SKELETAL_BOOTS) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                // A full set has already applied 0.9^4 = 0.6561 above, and the extra 0.8 brings
                // the total to about 0.525. For example, 30 becomes about 15.75, which the
                // rounding turns into 10, while 12 becomes about 6.3 and is not rounded.
                if (isInSkeletalArmor(player)) {
                    event.setAmount(event.getAmount() * 0.8f);
                    // Round damage between 10 and 100 down to a multiple of 10
                    if (event.getAmount() >= 10 && event.getAmount() < 100) {
                        // The int cast truncates, so 52.49 gives 5 and then 50; amounts of 100 or
                        // more keep their fractions.
                        event.setAmount((int) (event.getAmount() / 10) * 10);
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            EntityPlayer player = event.player;
            // Acting only in the END phase applies each effect once per tick instead of once per
            // phase.
            if (event.phase == TickEvent.Phase.END) {
                if (isInSkeletalArmor(player)) {
                    // Every 40 ticks of func_70173_aa, a func_110143_aJ value above 0 is raised by
                    // 1 through func_70606_j; a value of 0 or below is skipped.
                    if (player.func_110143_aJ() > 0 && player.field_70173_aa % 40 == 0) {
                        player.func_70606_j(player.func_110143_aJ() + 1);
                    }
                    // 200 is a multiple of 40, so the +1 above also applies on these ticks. Each
                    // of the two func_71024_bL values rises by 1 only while it is below 20, so 19
                    // becomes 20 and 20 stays.
                    if (player.field_70173_aa % 200 == 0) {
                        if (player.func_71024_bL().func_75116_a() < 20) {
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 1);
                        }
                        if (player.func_71024_bL().func_75115_e() < 20) {
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1);
                        }
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttack(LivingAttackEvent event) {
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInSkeletalArmor(player)) {
                    // Stores the func_110143_aJ value as it was when the attack event fired, for
                    // onDeath to compare against.
                    setPreHealth(player, player.func_110143_aJ());
                }
            }
        }

        // A full set saves the player from a lethal hit taken at (nearly) full health
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            // Non-players, and players without the full set, die as they normally would.
            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                if (isInSkeletalArmor(player)) {
                    // The cast holds because isInSkeletalArmor has just confirmed that slot 2
                    // holds the chestplate, and setPreHealth writes the same value to all four
                    // pieces.
                    MetalizedSkeletalArmorItem item = (MetalizedSkeletalArmorItem) player.field_71071_by.field_70460_b.get(2).func_77973_b();
                    // With func_110138_aP at 20, a stored value of 19 passes (19 + 1 >= 20) but
                    // 18.5 does not; func_110138_aP must also be above 19, and isGetRekt must be
                    // false.
                    if (item.getPrevHealth() + 1 >= player.func_110138_aP() && player.func_110138_aP() > 19 && !item.isGetRekt()) {
                        // func_70606_j sets 1 before the event is cancelled, so the player
                        // continues from that value.
                        player.func_70606_j(1);
                        event.setCanceled(true);
                    }
                }
            }
        }

        public static void setPreHealth(EntityPlayer player, Float health)
        {
            // The isInSkeletalArmor guard keeps the four casts below from meeting an item of
            // another class; without a full set, nothing is stored.
            if (isInSkeletalArmor(player))
            {
                ((MetalizedSkeletalArmorItem)player.field_71071_by.field_70460_b.get(3).func_77973_b()).setPrevHealth(health);
                ((MetalizedSkeletalArmorItem)player.field_71071_by.field_70460_b.get(2).func_77973_b()).setPrevHealth(health);
                ((MetalizedSkeletalArmorItem)player.field_71071_by.field_70460_b.get(1).func_77973_b()).setPrevHealth(health);
                ((MetalizedSkeletalArmorItem)player.field_71071_by.field_70460_b.get(0).func_77973_b()).setPrevHealth(health);
            }
        }

        public static boolean isInSkeletalArmor(EntityPlayer player)
        {
            // Compares by identity against the ModItems constants, slot 3 down to 0; any other
            // item in any one slot makes the result false.
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.METALIZED_SKELETAL_HELMET
                    && player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.METALIZED_SKELETAL_CHESTPLATE
                    && player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.METALIZED_SKELETAL_LEGGINGS
                    && player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.METALIZED_SKELETAL_BOOTS;
        }
    }

}
