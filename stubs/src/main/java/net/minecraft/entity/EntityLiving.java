// Stand-in for Minecraft's EntityLiving: AI task lists (recorded, not run), experience, persistence.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    protected int field_70728_aV;
    private boolean persistenceRequired;
    private boolean noAI;

    public EntityLiving(World world) {
        super(world);
        func_184651_r();
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Minecraft lowers the follow range base to 16 here, while this stub keeps 32.
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    protected void func_184651_r() {
    }

    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData data) {
        // Minecraft adds a random follow-range bonus and may make the mob left-handed, but here
        // nothing changes.
        return data;
    }

    public void func_110163_bv() {
        persistenceRequired = true;
    }

    public void func_94061_f(boolean value) {
        noAI = value;
    }

    protected boolean func_70692_ba() {
        return true;
    }

    protected int func_70693_a(EntityPlayer player) {
        return field_70728_aV;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }
}
