// Stand-in for Minecraft's EntityZombie.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.World;

public class EntityZombie extends EntityMob {
    public EntityZombie(World world) {
        super(world);
    }

    protected static final IAttribute field_110186_bp = new RangedAttribute("zombie.spawnReinforcements", 0.0D, 0.0D, 1.0D);
    private boolean child;

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.0D);
        // The base stays 0 here; Minecraft gives each zombie a random reinforcement chance.
        func_110140_aT().func_111150_b(field_110186_bp);
    }

    /**
     * No baby speed boost or resize happens here, unlike Minecraft.
     */
    public void func_82227_f(boolean value) {
        child = value;
    }

    @Override
    public boolean func_70631_g_() {
        return child;
    }

    protected boolean func_190730_o() {
        return true;
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }
}
