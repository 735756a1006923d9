// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** English strings of the loaded namespaces, read from assets/NAMESPACE/lang/en_us.json. */
public class Language {
    private static Language instance = new Language(List.of());

    private final Map<String, String> strings = new HashMap<>();

    public Language(List<String> namespaces) {
        // The one game string that the stand-in's own screens show.
        strings.put("container.inventory", "Inventory");
        for (String namespace : namespaces) {
            InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            if (in == null) continue;
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                strings.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public static Language m_128107_() { return instance; }

    public static void m_128114_(Language language) { instance = language; }

    /** An unknown key shows as itself. */
    public String m_6834_(String key) { return strings.getOrDefault(key, key); }
}
