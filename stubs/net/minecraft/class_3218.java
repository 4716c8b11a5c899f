// Stand-in for Minecraft's server world: its entities, registries, and the sounds and particles it played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public int particles;
    private final class_5455 registries = new class_5455();

    /**
     * Only the freeze damage type is registered here.
     */
    public class_3218() {
        class_2378.method_39197(registries.method_30530(class_7924.field_42534), class_8111.field_42354, new class_8110("freeze"));
    }

    public <T extends class_1297> T spawn(T entity) {
        entities.add(entity);
        return entity;
    }

    public class_5455 method_30349() {
        return registries;
    }

    /**
     * Tests only the entity's position, where Minecraft intersects the entity's bounding box with
     * the box.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_65096(class_2394 particle, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        particles += count;
    }
}
