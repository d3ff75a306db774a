/*
 * Typed get and put access to a mod-specific sub-compound inside an entity's custom data. Every
 * accessor first makes sure the sub-compound exists, so reading an unset tag returns false or
 * zero.
 */
package com.teltavel.woh.heaven_block.util;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

public class NBTHelper {
    public static class entityGetOrCreate{
        /**
         * Creates the sub-compound under a fixed key on first use and returns the stored instance,
         * so writes through it land in the entity's data.
         */
        private static NBTTagCompound getModCompound(Entity entity){
            if(!entity.getEntityData().func_74764_b("woh:69:heaven_block"))
                entity.getEntityData().func_74782_a("woh:69:heaven_block", new NBTTagCompound());

            return entity.getEntityData().func_74775_l("woh:69:heaven_block");
        }
        public static boolean getBoolean(Entity entity, String tag){
            return getModCompound(entity).func_74767_n(tag);
        }
        public static void putBoolean(Entity entity, String tag, boolean value){
            getModCompound(entity).func_74757_a(tag, value);
        }
        /**
         * Each getter looks the sub-compound up again; nothing is cached between calls.
         */
        public static long getLong(Entity entity, String tag){
            return getModCompound(entity).func_74763_f(tag);
        }
        public static void putLong(Entity entity, String tag, long value){
            getModCompound(entity).func_74772_a(tag, value);
        }
        public static int getInt(Entity entity, String tag){
            return getModCompound(entity).func_74762_e(tag);
        }

        public static void putInt(Entity entity, String tag, int value){
            getModCompound(entity).func_74768_a(tag, value);
        }
        public static short getShort(Entity entity, String tag){
            return getModCompound(entity).func_74765_d(tag);
        }
        public static void putShort(Entity entity, String tag, short value){
            getModCompound(entity).func_74777_a(tag, value);
        }
    }

}
