// Stand-in for Minecraft's registry: ids mapped to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();

    /**
     * This stub never freezes, so registration works at any time, unlike Minecraft's registries,
     * which reject new entries once frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Already registered: " + id);
        }
        return value;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.id(), value);
    }

    public class_6880<T> method_46747(class_5321<T> key) {
        T value = entries.get(key.id());
        if (value == null) {
            throw new IllegalStateException("Missing key: " + key.id());
        }
        return new class_6880<>(value);
    }
}
