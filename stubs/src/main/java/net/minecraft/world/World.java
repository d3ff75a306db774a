// Stand-in for Minecraft's World: entities with box queries, a block map (air by default), difficulty, time,
// game rules, a Random, and lists of what the mod asked of the client (sounds, particles, explosions, lightning).
package net.minecraft.world;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private long worldTime;
    /** What the mod asked the client for, in order. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<EnumParticleTypes> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EntityLightningBolt> lightning = new ArrayList<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    // ---- entities

    public boolean func_72838_d(Entity entity) {
        // A bolt is only recorded, never ticked; Minecraft's spawnEntity would load it as an
        // ordinary entity.
        if (entity instanceof EntityLightningBolt) {
            lightning.add((EntityLightningBolt) entity);
            return true;
        }
        entity.field_70170_p = this;
        func_72923_a(entity);
        entity.onAddedToWorld();
        return true;
    }

    public void func_72923_a(Entity entity) {
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        // Leaves the lists at once; Minecraft marks non-players dead and unloads them next update.
        if (field_72996_f.remove(entity)) {
            field_73010_i.remove(entity);
            entity.onRemovedFromWorld();
        }
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                T typed = type.cast(entity);
                if (filter == null || filter.apply(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        // Spectators count here; Minecraft's default adds a not-spectating filter.
        return func_175647_a(type, box, null);
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> found = func_175647_a(Entity.class, box, filter);
        found.remove(except);
        return found;
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        return func_175674_a(except, box, null);
    }

    @Nullable
    public EntityPlayer func_72890_a(Entity entity, double distance) {
        EntityPlayer closest = null;
        double best = -1.0D;
        // Spectators may be picked; Minecraft skips them here.
        for (EntityPlayer player : field_73010_i) {
            double d = player.func_70068_e(entity);
            if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    /**
     * Empty; a Minecraft server world sends this status byte to clients tracking the entity.
     */
    public void func_72960_a(Entity entity, byte state) {
    }

    /** One tick: time advances, every entity updates, dead ones leave the world. */
    public void tick() {
        worldTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L && field_72996_f.contains(entity)) {
                entity.func_70071_h_();
            }
        }
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) {
                func_72900_e(entity);
            }
        }
    }

    // ---- blocks

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    /** destroyBlock: air in its place, and its own item dropped if asked */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        // Always drops the block's item form; Minecraft asks the block which drops to spawn, and
        // plays the break effect.
        if (dropBlock && !field_72995_K) {
            func_72838_d(new EntityItem(this, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D,
                    new ItemStack(Item.func_150898_a(state.func_177230_c()))));
        }
        return func_175698_g(pos);
    }

    /** canSeeSky: nothing but air above */
    public boolean func_175678_i(BlockPos pos) {
        // Any stored block counts; Minecraft's height map skips blocks letting all light through,
        // like glass.
        for (BlockPos above : blocks.keySet()) {
            if (above.func_177958_n() == pos.func_177958_n() && above.func_177952_p() == pos.func_177952_p() && above.func_177956_o() > pos.func_177956_o()) {
                return false;
            }
        }
        return true;
    }

    // ---- rules, difficulty, time

    public GameRules func_82736_K() {
        return gameRules;
    }

    public EnumDifficulty func_175659_aa() {
        return difficulty;
    }

    public void setDifficulty(EnumDifficulty value) {
        difficulty = value;
    }

    public void func_72877_b(long time) {
        worldTime = time;
    }

    /** isDaytime: the first half of each 24000-tick day */
    public boolean func_72935_r() {
        // Minecraft uses skylight, which rain and thunder dim, so its day can end earlier.
        return worldTime % 24000L < 12000L;
    }

    public WorldType func_175624_G() {
        return WorldType.field_77137_b;
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return null;
    }

    // ---- client-side requests, recorded

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound);
    }

    public Explosion func_72885_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
        Explosion explosion = new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
        // Only recorded; Minecraft's newExplosion also hurts entities and, when asked, breaks
        // blocks and lights fires.
        explosions.add(explosion);
        return explosion;
    }
}
