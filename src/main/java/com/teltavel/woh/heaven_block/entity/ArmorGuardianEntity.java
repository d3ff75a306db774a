/*
 * Defines a boss mob built on EntityHusk that spawns with enchanted armor and a sword, runs its
 * own melee and targeting AI, and shows a boss bar to the players it is tracked by. The
 * constructor fits the gear, func_110147_ax sets base attribute values, and each tick the bar gets
 * the ratio func_110143_aJ() / func_110138_aP(). A nested Forge subscriber shares state with the
 * entity through the NBT long "hRTR": the hurt handler scales and caps damage and sets it to 15,
 * the update handler counts it down and adds 1 to func_110143_aJ() every 20 ticks, and the attack
 * handler cancels incoming attacks while it is above 10. preInit registers the client renderer.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.util.NBTHelper;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityHusk;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Extends EntityHusk, so the parent's tasks, attributes and behavior stay in force unless an
 * override below replaces them.
 */
public class ArmorGuardianEntity extends EntityHusk {

    /**
     * One white, six-notch boss bar per instance; players are added to it in func_184178_b and
     * removed in func_184203_c.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(new TextComponentString("§7Abel§r"), BossInfo.Color.WHITE, BossInfo.Overlay.NOTCHED_6);
    /**
     * Static and not final, so this single value is shared by every instance; it is written into
     * field_70728_aV and also returned from func_70693_a, so both give 100.
     */
    private static int XP_VALUE = 100;

    public ArmorGuardianEntity(World world) {
		super(world);
        this.field_70728_aV = ArmorGuardianEntity.XP_VALUE;
		func_70105_a(0.62F, 1.8F);
		func_96094_a("§7Abel§r");
		func_174805_g(true);
		func_94061_f(false);
        this.func_110163_bv();
        // All four armor pieces get enchantment field_180310_c at level 5, and the sword gets two
        // enchantments at level 1 each, before the five stacks go into their slots.
        ItemStack helmet = new ItemStack(Items.field_151161_ac, 1);
        ItemStack chestplate = new ItemStack(Items.field_151163_ad, 1);
        ItemStack leggings = new ItemStack(Items.field_151173_ae, 1);
        ItemStack boots = new ItemStack(Items.field_151175_af, 1);
        ItemStack sword = new ItemStack(Items.field_151040_l, 1);
        sword.func_77966_a(Enchantments.field_185302_k, 1);
        sword.func_77966_a(Enchantments.field_77334_n, 1);
        helmet.func_77966_a(Enchantments.field_180310_c, 5);
        chestplate.func_77966_a(Enchantments.field_180310_c, 5);
        leggings.func_77966_a(Enchantments.field_180310_c, 5);
        boots.func_77966_a(Enchantments.field_180310_c, 5);
        this.func_184201_a(EntityEquipmentSlot.MAINHAND, sword);
        this.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
        this.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
        this.func_184201_a(EntityEquipmentSlot.LEGS, leggings);
        this.func_184201_a(EntityEquipmentSlot.FEET, boots);
	}

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Priority 1 in field_70714_bg, where lower numbers win when tasks conflict; the
        // func_179512_a override returns 6.5 for any target and ignores its argument.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
            @Override
            protected double func_179512_a(EntityLivingBase entity)
            {
                return 6.5D;
            }
        });
        // Target tasks live in field_70715_bh: nearest player at priority 2, then the mob that
        // hurt this one at priority 3, with the second argument false.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false));
        this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, EntityZombie.class));
        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2D));
    }

	/**
	 * Client-only, so the method is absent from a server build and must be called only on the
	 * client side.
	 */
	@SideOnly(Side.CLIENT)
    public static void preInit() {
        // The lambda is a factory given the render manager; it builds a RenderBiped with a
        // ModelBiped and shadow size 0.6F whose texture is
        // heaven_block:textures/entities/armor_guardian.png for every entity.
        RenderingRegistry.registerEntityRenderingHandler(ArmorGuardianEntity.class, renderManager -> {
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.6F) {
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("heaven_block", "textures/entities/armor_guardian.png");
                }
            };
                // The armor layer's func_177177_a override sets two ModelBiped instances at 0.5F
                // and 1.0F, the two model sizes used for worn armor.
                customRender.func_177094_a(new LayerBipedArmor(customRender) {
            protected void func_177177_a() {
                this.field_177189_c = new ModelBiped(0.5F);
                this.field_177186_d = new ModelBiped(1.0F);
            }
            });
        return customRender;
        });
    }

    @Override
    protected int func_70693_a(EntityPlayer player){
        return ArmorGuardianEntity.XP_VALUE;
    }

    @Override
    protected boolean func_190730_o() {
        return false;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187543_bD;
    }

    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }
	
	/**
	 * The parent call runs first, so the values below replace the parent's bases; this class sets
	 * field_111264_e to 15.0 and also field_189429_h to 20.0.
	 */
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.0D);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20);
        func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(20.0D);
		func_110148_a(field_110186_bp).func_111128_a(0);
	}

	protected boolean func_70692_ba() {
		return false;
	}

    @Override
    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public boolean func_184222_aU() {
        return false;
    }

    /**
     * super runs before the player joins bossInfo; func_184203_c below removes the same player, so
     * each add has a matching removal.
     */
    @Override
    public void func_184178_b(EntityPlayerMP player) {
        super.func_184178_b(player);
        bossInfo.func_186760_a(player);}

    @Override
    public void func_184203_c(EntityPlayerMP player) {
        super.func_184203_c(player);
        bossInfo.func_186761_b(player);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Pushes the ratio each tick, e.g. 150 / 300 gives 0.5.
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());}

   @Mod.EventBusSubscriber
    public static class ArmorGuardianEventHandler {

       /**
        * Fires for every living entity on the Forge bus, so the instanceof check narrows it to
        * this boss.
        */
       @SubscribeEvent
        public static void onGuardianUpdate(LivingEvent.LivingUpdateEvent event) {
           if(event.getEntity() == null)
               return;
           if(event.getEntity() instanceof ArmorGuardianEntity && event.getEntity() != null){
               ArmorGuardianEntity boss =  (ArmorGuardianEntity)event.getEntity();
               // When field_72995_K of field_70170_p is true, or the phase is null, it returns
               // before any NBT read or write, so counting and healing happen only otherwise.
               if (event.getEntity().field_70170_p.field_72995_K || event.getPhase() == null) {
                   return;
               }
               // "hRTR" counts down each tick and is capped at 20
               if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0L) {
                   // One step down per handler call while positive: after the hurt handler writes
                   // 15, the counter is 10 after five calls and 0 after fifteen.
                   NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1L);
               }
               // Clamps any larger stored value to 20, which keeps the attack handler's cancel
               // window to at most 10 calls of this handler.
               if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20L) {
                   NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 20);
               }
               // Needs field_70173_aa to be a multiple of 20, func_110143_aJ() above 1 and
               // func_70089_S() true; then it adds 1, e.g. 100 becomes 101 once every 20 ticks,
               // while a value of exactly 1 is left alone.
               if (((boss.field_70173_aa % 20) == 0)  && (boss.func_110143_aJ() > 1) && (boss.func_70089_S())) {
                   boss.func_70606_j(boss.func_110143_aJ()+1);
               }
           }
        }

       @SubscribeEvent
       public static void onGuardianDamage(LivingHurtEvent event) {
           if (event.getEntity() instanceof ArmorGuardianEntity) {
               ArmorGuardianEntity boss = (ArmorGuardianEntity)event.getEntity();
               // Damage is cut in three steps: times 0.8, cap at 30, then times 0.9. Example: 50
               // becomes 40, is capped to 30 and ends at 27; 20 becomes 16 and ends at 14.4. No
               // single hit can exceed 27.
               event.setAmount(event.getAmount() * 0.8F);
               if (event.getAmount() > 30.0F) {
                   event.setAmount(30.0F);
               }
               event.setAmount(event.getAmount() *0.9F);
               // Each hurt writes 15 whatever the counter held, restarting the window in which the
               // attack handler cancels hits.
               NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 15);
           }
       }

       @SubscribeEvent
       public static void onGuardianDamage(LivingAttackEvent event) {
           if (event.getEntity() instanceof ArmorGuardianEntity) {
               ArmorGuardianEntity boss = (ArmorGuardianEntity)event.getEntity();
               // attacks are ignored for a few ticks after being hurt
               if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10 > 0) {
                  // Cancels while the counter is 11 or more, i.e. for its values 15 down to 11,
                  // about five update ticks. A cancelled attack never reaches LivingHurtEvent, so
                  // blocked hits do not renew the counter.
                  event.setCanceled(true);
               }
           }
       }
   }
}
