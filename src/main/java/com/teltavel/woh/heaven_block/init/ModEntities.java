/*
 * Registers the mod's four mob types with Forge under the heaven_block domain, each with its own
 * mod-local id from 442 to 445 and two spawn-egg colours, by passing them through one shared
 * helper.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class ModEntities {
    public static void register(){
        registerEntity("armor_guardian", ArmorGuardianEntity.class, 442, 0xFF333333, 0xFF999999);
        registerEntity("sword_guardian", SwordGuardianEntity.class, 443, 0xFF330033, 0xFFCC99FF);
        registerEntity("battle_boss", BattleBossEntity.class, 444, 0xFF0000FF, 0xFFFF0000);
        registerEntity("tool_boss", ToolBossEntity.class, 445, 0xFF000000, 0xFF170010);
    }

    private static void registerEntity(String name, Class<? extends Entity> entityClass, int id, int eggColorBase, int eggColorDot){
        // The name is used both as the registry path and as the entity name. Tracking range 64,
        // update frequency 1 and velocity updates are fixed for every entity.
        // HeavenBlockMod.instance must already be set when register runs.
        EntityRegistry.registerModEntity(new ResourceLocation("heaven_block", name), entityClass, name, id, HeavenBlockMod.instance, 64, 1, true, eggColorBase, eggColorDot);
    }
}
