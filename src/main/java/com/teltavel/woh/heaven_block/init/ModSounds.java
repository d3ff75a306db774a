/*
 * Creates the mod's sound events, registers each with Forge's sound registry, and keeps each in a
 * static field for code that plays it. The fields stay null until register() runs, and each call
 * to register() replaces them with new objects.
 */
package com.teltavel.woh.heaven_block.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModSounds {
    /**
     * These fields are not final because register() assigns them, not class loading.
     */
    public static SoundEvent
    ABILITY_ACTIVATED_QUICK_SFX,
    ABILITY_ACTIVATED_SFX,
    ABILITY_DEACTIVATED_SFX,
    DISTANCE_SHORTEN_ALT_SFX,
    DISTANCE_SHORTEN_QUICK_SFX,
    DISTANCE_SHORTEN_SFX,
    BOSS_SIGN_SFX,
    BOSS_OFF_SIGN_SFX,
    HEAVENLY_SMITE_SFX;

    public static void register(){
        ABILITY_ACTIVATED_QUICK_SFX = registerSoundEvent("ability_activated_quick_sfx");
        ABILITY_ACTIVATED_SFX = registerSoundEvent("ability_activated_sfx");
        ABILITY_DEACTIVATED_SFX = registerSoundEvent("ability_deactivated_sfx");
        DISTANCE_SHORTEN_ALT_SFX = registerSoundEvent("distance_shorten_alt_sfx");
        DISTANCE_SHORTEN_QUICK_SFX = registerSoundEvent("distance_shorten_quick_sfx");
        DISTANCE_SHORTEN_SFX = registerSoundEvent("distance_shorten_sfx");
        BOSS_SIGN_SFX = registerSoundEvent("boss_sign_sfx");
        BOSS_OFF_SIGN_SFX = registerSoundEvent("boss_off_sign_sfx");
        HEAVENLY_SMITE_SFX = registerSoundEvent("heavenly_smite_sfx");
    }

    private static SoundEvent registerSoundEvent(String name) {
        // The sound location and the registry name use the same heaven_block:name pair, so one
        // string names the event both ways.
        SoundEvent event = new SoundEvent(new ResourceLocation("heaven_block", name));
        event.setRegistryName("heaven_block", name);
        ForgeRegistries.SOUND_EVENTS.register(event);
        return event;
    }
}
