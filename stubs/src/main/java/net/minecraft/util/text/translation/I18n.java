// Stand-in for Minecraft's I18n: translates from the mod's en_us.lang on the classpath, else gives the key back.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
    /**
     * Only this mod's file; Minecraft also loads its own translations.
     */
    private static final Map<String, String> TRANSLATIONS = load("/assets/heaven_block/lang/en_us.lang");

    private static Map<String, String> load(String resource) {
        Map<String, String> map = new HashMap<>();
        InputStream in = I18n.class.getResourceAsStream(resource);
        if (in == null) {
            return map;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                if (!line.startsWith("#") && split > 0) {
                    // Kept as written; Minecraft rewrites %d and %f specifiers to %s on loading.
                    map.put(line.substring(0, split), line.substring(split + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return map;
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        String text = func_74838_a(key);
        try {
            return args.length == 0 ? text : String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }
}
