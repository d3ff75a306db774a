/*
 * Defines a second boss mob built on EntityHusk, with the same structure as the armor guardian but
 * different gear, bar, experience value and damage rules. The constructor equips enchanted armor
 * and a ModItems.WITHERIZED_DIAMOND_SWORD, func_110147_ax sets base attributes, and each tick the
 * purple boss bar gets func_110143_aJ() / func_110138_aP(). The nested Forge subscriber shares the
 * NBT long "hRTR" with the entity: the hurt handler scales and caps damage and writes 15, the
 * update handler counts down and adds 1 every 20 ticks, and the attack handler cancels attacks
 * while it is above 10. preInit registers the client renderer.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.ModItems;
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
 * Extends EntityHusk, so parent behavior stays in force except where overridden below.
 */
public class SwordGuardianEntity extends EntityHusk {

    /**
     * Static and not final, shared by every instance; used both for field_70728_aV and as the
     * return of func_70693_a, giving 90.
     */
    private static int XP_VALUE = 90;
    /**
     * One purple, six-notch bar per instance, fed by func_184178_b and func_184203_c.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(new TextComponentString("§7Scar§r"), BossInfo.Color.PURPLE, BossInfo.Overlay.NOTCHED_6);

    public SwordGuardianEntity(World world) {
		super(world);
        this.field_70728_aV = SwordGuardianEntity.XP_VALUE;
		func_70105_a(0.62F, 1.8F);
		func_96094_a("§7Scar§r");
		func_174805_g(true);
		func_94061_f(false);
        this.func_110163_bv();
        ItemStack helmet = new ItemStack(Items.field_151028_Y, 1);
        ItemStack chestplate = new ItemStack(Items.field_151030_Z, 1);
        ItemStack leggings = new ItemStack(Items.field_151165_aa, 1);
        ItemStack boots = new ItemStack(Items.field_151167_ab, 1);
        ItemStack sword = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD, 1);
        // Sword enchantments are at levels 5 and 2; the armor's field_180310_c is level 4 on the
        // chestplate and level 1 on the other three pieces.
        sword.func_77966_a(Enchantments.field_185302_k, 5);
        sword.func_77966_a(Enchantments.field_77334_n, 2);
        helmet.func_77966_a(Enchantments.field_180310_c, 1);
        chestplate.func_77966_a(Enchantments.field_180310_c, 4);
        leggings.func_77966_a(Enchantments.field_180310_c, 1);
        boots.func_77966_a(Enchantments.field_180310_c, 1);
        this.func_184201_a(EntityEquipmentSlot.MAINHAND, sword);
        this.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
        this.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
        this.func_184201_a(EntityEquipmentSlot.LEGS, leggings);
        this.func_184201_a(EntityEquipmentSlot.FEET, boots);
	}

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Same task layout as the armor guardian: melee at priority 1 with a fixed 6.5 from
        // func_179512_a for any target, idle and wander below it.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
            @Override
            protected double func_179512_a(EntityLivingBase entity)
            {
                return 6.5D;
            }
        });
        // Nearest player at priority 2, then the mob that hurt this one at priority 3, both in
        // field_70715_bh.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false));
        this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, EntityZombie.class));
        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2D));
    }

	/**
	 * Client-only; calling it on a server build fails because the method is stripped there.
	 */
	@SideOnly(Side.CLIENT)
    public static void preInit() {
        // Factory lambda: a RenderBiped with shadow 0.6F that always uses
        // heaven_block:textures/entities/sword_guardian.png, plus an armor layer built at 0.5F and
        // 1.0F.
        RenderingRegistry.registerEntityRenderingHandler(SwordGuardianEntity.class, renderManager -> {
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.6F) {
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("heaven_block", "textures/entities/sword_guardian.png");
                }
            };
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
        return SwordGuardianEntity.XP_VALUE;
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
	 * Differs from the armor guardian in setting field_111264_e to 25.0 and in leaving
	 * field_189429_h at the parent's value.
	 */
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(25.0D);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20);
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
     * Adds the player to bossInfo after super; func_184203_c removes it again.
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
        // Pushes the ratio each tick, e.g. 60 / 300 gives 0.2.
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
   }

   @Mod.EventBusSubscriber
    public static class SwordGuardianEventHandler {

       /**
        * Fires for every living entity; the instanceof check limits it to this boss.
        */
       @SubscribeEvent
       public static void onGuardianUpdate(LivingEvent.LivingUpdateEvent event) {
           if(event.getEntity() == null)
               return;
           if(event.getEntity() instanceof SwordGuardianEntity && event.getEntity() != null){
               SwordGuardianEntity boss =  (SwordGuardianEntity)event.getEntity();
               // Returns without NBT work when field_72995_K of field_70170_p is true or the phase
               // is null.
               if (event.getEntity().field_70170_p.field_72995_K || event.getPhase() == null) {
                   return;
               }
               // "hRTR" counts down each tick and is capped at 20
               if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0L) {
                   // One step down per call while positive, so a 15 written on hurt reaches 10
                   // after five calls.
                   NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1L);
               }
               // Clamps to 20, keeping the cancel window to at most 10 handler calls.
               if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20L) {
                   NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 20);
               }
               // Adds 1 to func_110143_aJ() on every 20th value of field_70173_aa while it is
               // above 1 and func_70089_S() is true, e.g. 200 becomes 201.
               if (((boss.field_70173_aa % 20) == 0)  && (boss.func_110143_aJ() > 1) && (boss.func_70089_S())) {
                   boss.func_70606_j(boss.func_110143_aJ()+1);
               }
           }
       }

       @SubscribeEvent
       public static void onGuardianDamage(LivingHurtEvent event) {
          if (event.getEntity() instanceof SwordGuardianEntity) {
               SwordGuardianEntity boss = (SwordGuardianEntity)event.getEntity();
              // Only two steps here, unlike the armor guardian: times 0.8, then cap at 30.
              // Example: 50 becomes 40 and is capped to 30; 20 becomes 16. The most one hit deals
              // is 30.
              event.setAmount(event.getAmount() * 0.8F);
              if (event.getAmount() > 30.0F) {
                  event.setAmount(30.0F);
              }
              // Overwrites the counter with 15 on every hurt, restarting the cancel window.
              NBTHelper.entityGetOrCreate.putLong(boss, "hRTR", 15);
          }
       }

       @SubscribeEvent
       public static void onGuardianDamage(LivingAttackEvent event) {
           if (event.getEntity() instanceof SwordGuardianEntity) {
               SwordGuardianEntity boss = (SwordGuardianEntity)event.getEntity();
               // attacks are ignored for a few ticks after being hurt
               if (NBTHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10 > 0) {
                  // Cancels while the counter is 11 or more, about five update ticks after a hurt;
                  // cancelled attacks never reach LivingHurtEvent, so they do not reset the
                  // counter.
                  event.setCanceled(true);
               }
           }
       }
   }
}
