// Stand-in for the game's Component: literal text, or a translation key looked up in the lang files.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModList;

public final class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    /** The text, with a translation key resolved through assets/<namespace>/lang/en_us.json of "minecraft" and every loaded mod. */
    public String getString() {
        if (!translatable) {
            return text;
        }
        for (String namespace : ModList.get().namespaces()) {
            String value = language(namespace).get(text);
            if (value != null) {
                return value;
            }
        }
        return text;
    }

    private static synchronized Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            // Only en_us is read, whatever language is chosen, where the game's client uses its
            // selected language.
            try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                if (in == null) {
                    return Map.of();
                }
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    @Override
    public String toString() {
        // The game's Component prints a structured description from toString; this stub prints the
        // resolved text.
        return getString();
    }
}
