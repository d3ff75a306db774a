// Stand-in for Minecraft's EntityPlayer (with Forge's events): inventory, capabilities, food, messages,
// and the player's own actions as methods.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final GameProfile gameProfile;
    public int field_71090_bL;
    public int field_71076_b;
    public int field_71067_cb;
    private boolean sleeping;
    private boolean shieldDisabled;
    private boolean shieldRaised;
    /** Chat and status messages sent to the player, in order. */
    public final List<ITextComponent> messages = new ArrayList<>();
    /** Critical and enchanted-critical hit effects shown on entities. */
    public final List<Entity> criticalHits = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        gameProfile = profile;
        field_96093_i = profile.getId();
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public boolean func_175149_v() {
        // Always false here; Minecraft checks for the spectator game type.
        return false;
    }

    public void func_71016_p() {
    }

    @Override
    public float func_70047_e() {
        // Fixed here; Minecraft lowers the eye height while sneaking or sleeping.
        return 1.62F;
    }

    public boolean func_70608_bn() {
        return sleeping;
    }

    public void setSleeping(boolean value) {
        sleeping = value;
    }

    public void func_70999_a(boolean immediately, boolean updateWorldFlag, boolean setSpawn) {
        // No PlayerWakeUpEvent is posted here, unlike Forge.
        sleeping = false;
        field_71076_b = immediately ? 0 : 100;
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // actionBar is ignored, so every message lands in messages.
        messages.add(message);
    }

    public void func_71047_c(Entity entity) {
        criticalHits.add(entity);
    }

    public void func_71009_b(Entity entity) {
        criticalHits.add(entity);
    }

    public void func_190777_m(boolean value) {
        // Just stores the flag, which stays set until cleared; Minecraft's rolls a chance and puts
        // the shield on a 100-tick cooldown.
        shieldDisabled = value;
    }

    public boolean isShieldDisabled() {
        return shieldDisabled;
    }

    /** Raise or lower a shield (no shield item in the stand-in: the off-hand stack is handed over as the shield). */
    public void raiseShield(boolean raised) {
        shieldRaised = raised;
    }

    /** A raised shield that is not disabled blocks the hit; the attacker's weapon may disable it. */
    @Override
    protected boolean blockUsingShield(EntityLivingBase attacker) {
        // Direction is not checked; Minecraft blocks only hits from in front.
        if (!shieldRaised || shieldDisabled) {
            return false;
        }
        ItemStack weapon = attacker.func_184614_ca();
        if (!weapon.func_190926_b() && weapon.func_77973_b().canDisableShield(weapon, func_184592_cb(), this, attacker)) {
            func_190777_m(true);
        }
        return true;
    }

    public void func_71023_q(int amount) {
        // Only field_71067_cb grows, with no level change and no overflow clamp as in Minecraft.
        field_71067_cb += amount;
    }

    /** dropItem: the stack as an item entity at the player */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        // Spawned at the feet with no motion, pickup delay or ItemTossEvent, and traceItem is
        // ignored, unlike Forge.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    /** preparePlayerToSpawn: full health, alive again */
    public void func_71004_bE() {
        func_70606_j(func_110138_aP());
        field_70725_aQ = 0;
        field_70729_aU = false;
    }

    public float func_184818_cX() {
        return (float) (1.0D / func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e() * 20.0D);
    }

    /** getCooledAttackStrength: 0..1 share of the attack cooldown that has passed */
    public float func_184825_o(float adjustTicks) {
        return Math.max(0.0F, Math.min(1.0F, (field_184617_aD + adjustTicks) / func_184818_cX()));
    }

    // ---- equipment lives in the inventory

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) {
            return field_71071_by.func_70448_g();
        }
        if (slot == EntityEquipmentSlot.OFFHAND) {
            return field_71071_by.field_184439_c.get(0);
        }
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else if (slot == EntityEquipmentSlot.OFFHAND) {
            field_71071_by.field_184439_c.set(0, stack);
        } else {
            field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    // ---- damage and death

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft also wakes a sleeping player and scales difficulty-scaled damage.
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /** A player's drops are its whole inventory, which is then emptied. */
    @Override
    protected void func_70628_a(ArrayList<EntityItem> drops, DamageSource source) {
        // keepInventory: nothing drops, the inventory stays for the respawn
        if (field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
            return;
        }
        // Items with Curse of Vanishing drop too; Minecraft destroys them first.
        for (NonNullList<ItemStack> list : field_71071_by.getAllInventories()) {
            for (ItemStack stack : list) {
                if (!stack.func_190926_b()) {
                    drops.add(new EntityItem(field_70170_p, field_70165_t, field_70163_u + 0.3D, field_70161_v, stack));
                }
            }
        }
        field_71071_by.func_174888_l();
    }

    @Override
    protected LivingDropsEvent createDropsEvent(DamageSource source, ArrayList<EntityItem> drops) {
        return new PlayerDropsEvent(this, source, drops, wasRecentlyHitByPlayer());
    }

    // ---- the player's actions

    /** One tick: PlayerTickEvent START, the living update, every inventory stack's update, PlayerTickEvent END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        field_184617_aD++;
        // No food update runs in this tick, unlike Minecraft.
        cooldownTracker.func_185144_a();
        super.func_70071_h_();
        for (NonNullList<ItemStack> list : field_71071_by.getAllInventories()) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, list == field_71071_by.field_70462_a && i == field_71071_by.field_70461_c);
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Attack: the held item's onLeftClickEntity, else a hit for ATTACK_DAMAGE and the item's hitEntity. */
    public void func_71059_n(Entity target) {
        ItemStack held = func_184614_ca();
        if (!held.func_190926_b() && held.func_77973_b().onLeftClickEntity(held, this, target)) {
            return;
        }
        updateEquipmentModifiers();
        // No AttackEntityEvent, cooldown scaling, crits or enchantment bonus apply, unlike Forge's
        // attack.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        field_184617_aD = 0;
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof EntityLivingBase && !held.func_190926_b()) {
            held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
        }
        func_130011_c(target);
    }

    /** Use the held item; an item with a use duration (food) is finished right after its use time. */
    public EnumActionResult useItem(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        field_184627_bm = ItemStack.field_190927_a;
        // No RightClickItem event or cooldown check comes first, unlike Forge's server
        // right-click.
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
        func_184611_a(hand, result.func_188398_b());
        if (result.func_188397_a() == EnumActionResult.SUCCESS && !field_184627_bm.func_190926_b()) {
            ItemStack using = field_184627_bm;
            for (int i = 0; i < using.func_77973_b().func_77626_a(using); i++) {
                func_70071_h_();
            }
            func_184611_a(hand, using.func_77973_b().func_77654_b(using, field_70170_p, this));
            field_184627_bm = ItemStack.field_190927_a;
        }
        return result.func_188397_a();
    }

    /** Right-click an entity: PlayerInteractEvent.EntityInteract for the main hand, then the off hand unless cancelled. */
    public boolean interactOn(Entity target) {
        for (EnumHand hand : EnumHand.values()) {
            // Only posts the events; Minecraft then calls the target's processInitialInteract.
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target))) {
                return false;
            }
        }
        return true;
    }

    /** Right-click a block: the block's onBlockActivated. */
    public boolean rightClickBlock(BlockPos pos, EnumHand hand, EnumFacing facing) {
        IBlockState state = field_70170_p.func_180495_p(pos);
        // No RightClickBlock event or item onItemUse here, and the hit point is always the block's
        // centre.
        return state.func_177230_c().func_180639_a(field_70170_p, pos, state, this, hand, facing, 0.5F, 0.5F, 0.5F);
    }

    /** Dig speed: the held item's destroy speed, then PlayerEvent.BreakSpeed. */
    public float getDigSpeed(IBlockState state, BlockPos pos) {
        ItemStack held = func_184614_ca();
        // No Efficiency, Haste, Mining Fatigue, water or midair penalty applies, unlike Minecraft.
        float speed = held.func_190926_b() ? 1.0F : held.func_77973_b().func_150893_a(held, state);
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /** Harvest: no tool needed, or the item's level for the block's tool (else its canHarvestBlock), then HarvestCheck. */
    public boolean func_184823_b(IBlockState state) {
        ItemStack held = func_184614_ca();
        Item item = held.func_77973_b();
        boolean success;
        String tool = state.func_177230_c().getHarvestTool(state);
        int level = tool == null || held.func_190926_b() ? -1 : item.getHarvestLevel(held, tool, this, state);
        if (state.func_185904_a().func_76229_l()) {
            success = true;
        } else if (level >= 0) {
            success = level >= state.func_177230_c().getHarvestLevel(state);
        } else {
            success = item.func_150897_b(state);
        }
        PlayerEvent.HarvestCheck event = new PlayerEvent.HarvestCheck(this, state, success);
        MinecraftForge.EVENT_BUS.post(event);
        return event.canHarvest();
    }

    /** Left-click and break a block; returns whether the block was broken. */
    public boolean breakBlock(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos, EnumFacing.UP))) {
            return false;
        }
        IBlockState state = field_70170_p.func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        boolean creative = func_184812_l_();
        // Breaking progress goes at speed / hardness: none for an unbreakable block, a speed of 0 or an infinite hardness.
        float hardness = state.func_185887_b(field_70170_p, pos);
        if (!creative && (hardness < 0.0F || !(getDigSpeed(state, pos) / hardness > 0.0F))) {
            return false;
        }
        boolean harvest = func_184823_b(state);
        ItemStack held = func_184614_ca();
        if (!creative && !held.func_190926_b()) {
            held.func_77973_b().func_179218_a(held, field_70170_p, state, pos, this);
        }
        // No BlockEvent.BreakEvent is posted before removal, unlike Forge.
        field_70170_p.func_175655_b(pos, harvest && !creative);
        return true;
    }

    /** Fall: the living fall with the damage multiplier 1. */
    public void fall(float distance) {
        // A player allowed to fly still takes fall damage here; Minecraft skips it and posts
        // PlayerFlyableFallEvent.
        func_180430_e(distance, 1.0F);
    }

    @Override
    public String toString() {
        return "Player[" + gameProfile.getName() + "]";
    }
}
