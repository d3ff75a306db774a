// Stand-in for Minecraft's EntityLivingBase (with Forge's events): attributes, health, potions, equipment,
// and the update, damage and death pipelines.
package net.minecraft.entity;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private final Map<EntityEquipmentSlot, Multimap<String, AttributeModifier>> appliedModifiers = new EnumMap<>(EntityEquipmentSlot.class);
    private final Map<EntityEquipmentSlot, ItemStack> appliedStacks = new EnumMap<>(EntityEquipmentSlot.class);
    private float health;
    private float absorptionAmount;
    public int field_70737_aN;
    public int field_70725_aQ;
    protected float field_110153_bc;
    protected boolean field_70729_aU;
    protected EntityPlayer field_70717_bb;
    protected int field_70718_bc;
    private EntityLivingBase revengeTarget;
    private Entity lastAttackedEntity;
    private int arrowCount;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    public boolean field_82175_bq;
    public EnumHand field_184622_au;
    public int field_184617_aD;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    protected void func_110147_ax() {
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111266_c);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_188791_g);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_189429_h);
        attributeMap.func_111150_b(EntityLivingBase.SWIM_SPEED);
    }

    public static final IAttribute SWIM_SPEED = new net.minecraft.entity.ai.attributes.RangedAttribute("forge.swimSpeed", 1.0D, 0.0D, 1024.0D);

    public AbstractAttributeMap func_110140_aT() {
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributeMap.func_111151_a(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    /** setHealth: clamped to [0, max health] */
    public void func_70606_j(float value) {
        float max = func_110138_aP();
        health = value < 0.0F ? 0.0F : value > max ? max : value;
    }

    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110139_bj() {
        return absorptionAmount;
    }

    public void func_110149_m(float amount) {
        absorptionAmount = Math.max(0.0F, amount);
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public void func_85034_r(int count) {
        arrowCount = count;
    }

    public int func_85035_bI() {
        return arrowCount;
    }

    // ---- potions

    public Collection<PotionEffect> func_70651_bq() {
        return activePotionsMap.values();
    }

    public boolean func_70644_a(Potion potion) {
        return activePotionsMap.containsKey(potion);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potion) {
        return activePotionsMap.get(potion);
    }

    /**
     * Minecraft first checks that the effect can apply and then applies its attribute modifiers,
     * but this stub does neither.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = activePotionsMap.get(effect.func_188419_a());
        if (current == null) {
            activePotionsMap.put(effect.func_188419_a(), new PotionEffect(effect));
        } else {
            current.func_76452_a(effect);
        }
    }

    @Nullable
    public PotionEffect func_184596_c(@Nullable Potion potion) {
        return activePotionsMap.remove(potion);
    }

    public void func_184589_d(Potion potion) {
        func_184596_c(potion);
    }

    public void func_70674_bp() {
        activePotionsMap.clear();
    }

    protected void func_70679_bo() {
        for (PotionEffect effect : new ArrayList<>(activePotionsMap.values())) {
            if (!effect.func_76455_a(this)) {
                activePotionsMap.remove(effect.func_188419_a());
            }
        }
    }

    // ---- equipment

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** Swaps the attribute modifiers of equipment that changed since the last call. */
    public void updateEquipmentModifiers() {
        // A slot is redone only when a different stack object is put there, so a stack changed in
        // place keeps its old modifiers, whereas Minecraft compares contents and does this only on
        // the server.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack stack = func_184582_a(slot);
            if (appliedStacks.get(slot) == stack && !stack.func_190926_b()) {
                continue;
            }
            Multimap<String, AttributeModifier> old = appliedModifiers.remove(slot);
            if (old != null) {
                attributeMap.func_111148_a(old);
            }
            appliedStacks.put(slot, stack);
            if (!stack.func_190926_b()) {
                Multimap<String, AttributeModifier> added = stack.func_111283_C(slot);
                attributeMap.func_111147_b(added);
                appliedModifiers.put(slot, added);
            }
        }
    }

    public void func_184598_c(EnumHand hand) {
        field_184627_bm = func_184586_b(hand);
    }

    /** swingArm: the held item's onEntitySwing may take the swing over */
    public void func_184609_a(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && stack.func_77973_b().onEntitySwing(this, stack)) {
            return;
        }
        field_82175_bq = true;
        field_184622_au = hand;
    }

    // ---- combat bookkeeping

    public void func_70604_c(@Nullable EntityLivingBase target) {
        revengeTarget = target;
    }

    public void func_130011_c(Entity entity) {
        lastAttackedEntity = entity;
    }

    public boolean wasRecentlyHitByPlayer() {
        return field_70718_bc > 0;
    }

    public boolean func_184222_aU() {
        return true;
    }

    public boolean func_70631_g_() {
        return false;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    /** attemptTeleport: moves there */
    public boolean func_184595_k(double x, double y, double z) {
        // Minecraft moves the entity down to solid ground, and it undoes the move and returns
        // false if the entity lands in blocks or liquid, but this stub never fails.
        func_70634_a(x, y, z);
        return true;
    }

    public void func_70653_a(Entity entity, float strength, double x, double z) {
        float distance = (float) Math.sqrt(x * x + z * z);
        // Unlike Minecraft, this stub ignores knockback resistance and the upward push; for
        // example, x 3, z 4 and strength 0.5 give distance 5, and motion X becomes half its old
        // value minus 0.3.
        if (distance > 0) {
            field_70159_w = field_70159_w / 2.0D - x / distance * strength;
            field_70179_y = field_70179_y / 2.0D - z / distance * strength;
        }
    }

    // ---- update

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        updateEquipmentModifiers();
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        if (field_70737_aN > 0) {
            field_70737_aN--;
        }
        if (field_70718_bc > 0) {
            field_70718_bc--;
        } else {
            field_70717_bb = null;
        }
        // At 20 death ticks this stub only marks the entity dead, while Minecraft may also drop
        // experience then.
        if (func_110143_aJ() <= 0.0F && ++field_70725_aQ >= 20) {
            func_70106_y();
        }
        func_70679_bo();
    }

    // ---- damage

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        // Minecraft also refuses fire damage under fire resistance, and after a hit it knocks the
        // entity back and plays the hurt sound, but none of this happens here.
        if (func_180431_b(source) || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) {
            return false;
        }
        if (amount > 0.0F && !source.func_76363_c() && source.func_76364_f() instanceof EntityLivingBase && blockUsingShield((EntityLivingBase) source.func_76364_f())) {
            return false;
        }
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) {
                return false;
            }
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70172_ad = 20;
            func_70665_d(source, amount);
            field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) {
            func_70604_c((EntityLivingBase) attacker);
        }
        if (attacker instanceof EntityPlayer) {
            field_70718_bc = 100;
            field_70717_bb = (EntityPlayer) attacker;
        }
        if (func_110143_aJ() <= 0.0F) {
            func_70645_a(source);
        }
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) {
            return;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) {
            return;
        }
        // Unlike Minecraft, armor and resistance do not reduce the damage here; for example, 6
        // damage against 4 absorption leaves 2, absorption falls to 0 and health loses 2.
        float before = hurt.getAmount();
        float left = Math.max(before - func_110139_bj(), 0.0F);
        func_110149_m(func_110139_bj() - (before - left));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, left);
        if (MinecraftForge.EVENT_BUS.post(damage)) {
            return;
        }
        if (damage.getAmount() != 0.0F) {
            func_70606_j(func_110143_aJ() - damage.getAmount());
        }
    }

    /** Whether a raised shield blocks this blockable hit from a living attacker; a plain living entity has none. */
    protected boolean blockUsingShield(EntityLivingBase attacker) {
        return false;
    }

    public void func_180430_e(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        // Unlike Minecraft, jump boost does not shorten the fall here, so 5.5 blocks at multiplier
        // 1 always gives ceil(2.5) = 3 damage.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    // ---- death

    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || field_70729_aU) {
            return;
        }
        field_70729_aU = true;
        if (field_70170_p.field_72995_K) {
            return;
        }
        ArrayList<EntityItem> drops = new ArrayList<>();
        if (this instanceof EntityPlayer || field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
            func_70628_a(drops, source);
        }
        if (!MinecraftForge.EVENT_BUS.post(createDropsEvent(source, drops))) {
            for (EntityItem item : drops) {
                field_70170_p.func_72838_d(item);
            }
        }
        field_70170_p.func_72960_a(this, (byte) 3);
    }

    /** Fills the drops of a death; a plain living entity has none of its own. */
    protected void func_70628_a(ArrayList<EntityItem> drops, DamageSource source) {
    }

    protected LivingDropsEvent createDropsEvent(DamageSource source, ArrayList<EntityItem> drops) {
        // Looting is always 0 here, while Forge works it out from the killer.
        return new LivingDropsEvent(this, source, drops, 0, field_70718_bc > 0);
    }
}
