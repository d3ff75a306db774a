// Stand-in for Minecraft's Entity (with Forge's entity data): position, box, flags, fire and the tick.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public abstract class Entity implements ICommandSender {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70138_W = 0.6F;
    public float field_70143_R;
    public boolean field_70128_L;
    public int field_70172_ad;
    public int field_70173_aa;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i = UUID.randomUUID();
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private int fire;
    private int air = 300;
    private boolean invulnerable;
    private boolean invisible;
    private boolean sneaking;
    private String customName = "";
    private boolean alwaysRenderNameTag;
    private final Set<String> tags = new HashSet<>();
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    public void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    @Override
    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    @Override
    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }

    @Nullable
    @Override
    public MinecraftServer func_184102_h() {
        return field_70170_p instanceof WorldServer ? field_70170_p.func_73046_m() : null;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) {
            customEntityData = new NBTTagCompound();
        }
        return customEntityData;
    }

    public Set<String> func_184216_O() {
        return tags;
    }

    /**
     * Minecraft caps tags at 1024 and returns true for a tag already held, while this stub has no
     * cap and returns false for a duplicate.
     */
    public boolean func_184211_a(String tag) {
        return tags.add(tag);
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    /**
     * Unlike Minecraft, this stub never checks fire immunity or water, so any burning entity takes
     * 1 damage whenever the fire timer is a multiple of 20.
     */
    public void func_70030_z() {
        field_70173_aa++;
        if (fire > 0) {
            if (fire % 20 == 0) {
                func_70097_a(new DamageSource("onFire").func_76348_h(), 1.0F);
            }
            fire--;
        }
    }

    /** setFire: only ever raises the fire timer */
    public void func_70015_d(int seconds) {
        // Unlike Minecraft, fire protection armor does not shorten the time here.
        fire = Math.max(fire, seconds * 20);
    }

    public void func_70066_B() {
        fire = 0;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public int func_184212_Q() {
        return fire;
    }

    /**
     * A plain entity in Minecraft returns false here even when it is not invulnerable, but this
     * stub returns true.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        return !func_180431_b(source);
    }

    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i && !source.func_180136_u();
    }

    public void func_184224_h(boolean value) {
        invulnerable = value;
    }

    public boolean func_190530_aW() {
        return invulnerable;
    }

    public void func_174812_G() {
        func_70106_y();
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70057_ab() {
    }

    public void func_82142_c(boolean value) {
        invisible = value;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean value) {
        sneaking = value;
    }

    /** isInWater: the stand-in has no water */
    public boolean func_70090_H() {
        return false;
    }

    public int func_70086_ai() {
        return air;
    }

    public void func_70050_g(int value) {
        air = value;
    }

    /** getBrightness: full by day under open sky, dark otherwise */
    public float func_70013_c() {
        return field_70170_p.func_72935_r() && field_70170_p.func_175678_i(func_180425_c()) ? 1.0F : 0.0F;
    }

    public void func_96094_a(String name) {
        customName = name;
    }

    public String func_95999_t() {
        return customName;
    }

    public boolean func_145818_k_() {
        return !customName.isEmpty();
    }

    public void func_174805_g(boolean value) {
        alwaysRenderNameTag = value;
    }

    /**
     * Without a custom name, Minecraft falls back to the translated name of the entity's type, but
     * this stub uses the Java class's simple name.
     */
    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? customName : getClass().getSimpleName();
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
    }

    public net.minecraft.util.SoundCategory func_184176_by() {
        return net.minecraft.util.SoundCategory.NEUTRAL;
    }

    public boolean func_184222_aU() {
        return true;
    }

    public void func_184178_b(EntityPlayerMP player) {
    }

    public void func_184203_c(EntityPlayerMP player) {
    }

    public void onAddedToWorld() {
    }

    public void onRemovedFromWorld() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + func_70005_c_() + " at " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
    }
}
