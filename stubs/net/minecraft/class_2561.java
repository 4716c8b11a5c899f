// Stand-in for Minecraft's text: a translation key with arguments and formatting, rendered through the mod's language file.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, String> LANGUAGE = load("/assets/calletec/lang/en_us.json");

    public final String key;
    public final Object[] args;
    public final List<class_124> formats = new ArrayList<>();

    private class_2561(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public class_2561 method_27692(class_124 format) {
        formats.add(format);
        return this;
    }

    public class_2561 method_27695(class_124... formats) {
        this.formats.addAll(Arrays.asList(formats));
        return this;
    }

    // The text as a player reads it: an unknown key shows as the key itself.
    @Override
    public String toString() {
        // Renders from the mod's en_us.json with String.format, while Minecraft's text toString
        // gives a debug form and the game renders text through its full language.
        String pattern = LANGUAGE.get(key);
        return pattern == null ? key : String.format(pattern, args);
    }

    private static Map<String, String> load(String path) {
        Map<String, String> language = new HashMap<>();
        var stream = class_2561.class.getResourceAsStream(path);
        // Without the file, every key renders as itself.
        if (stream != null) {
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return language;
    }
}
