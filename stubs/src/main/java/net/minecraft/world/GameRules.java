// Stand-in for Minecraft's GameRules: named rules, doMobLoot and mobGriefing true by default.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public GameRules() {
        rules.put("doMobLoot", "true");
        rules.put("mobGriefing", "true");
        rules.put("keepInventory", "false");
    }

    public boolean func_82766_b(String name) {
        // Minecraft's other true-by-default rules read false here.
        return Boolean.parseBoolean(rules.get(name));
    }

    public void func_82764_b(String name, String value) {
        rules.put(name, value);
    }
}
