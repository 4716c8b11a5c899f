// Stand-in for Minecraft's item stack: an item and its own copy of the item's components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;

    /**
     * No count is kept here, unlike Minecraft's stack, which starts at one.
     */
    public class_1799(class_1792 item) {
        this.item = item;
        this.components = new HashMap<>(item.components);
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }
}
