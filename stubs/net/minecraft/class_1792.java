// Stand-in for Minecraft's item: default components, settings and overridable behaviour.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public final Map<class_9331<?>, Object> components;
    public final class_5321<class_1792> key;
    public final float attackDamage;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
        this.attackDamage = settings.attackDamage;
        this.components = new HashMap<>(settings.components);
        components.putIfAbsent(class_9334.field_54199, key.id());
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.PASS;
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7876());
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display,
                             Consumer<class_2561> tooltip, class_1836 type) {
    }

    public String method_7876() {
        return "item." + key.id().namespace() + "." + key.id().path();
    }

    @Override
    public String toString() {
        return key.id().toString();
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();
        private class_5321<class_1792> key;
        private float attackDamage;

        // Only the attack damage is read back; material and speed are taken and not kept.
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            this.attackDamage = attackDamage;
            return this;
        }

        /**
         * Rarity is dropped in this stub; Minecraft's settings store it as the rarity component.
         */
        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        /**
         * A no-op here, whereas Minecraft's settings give the item fire damage resistance.
         */
        public class_1793 method_24359() {
            return this;
        }

        public class_1793 method_62832(float seconds) {
            return method_57349(class_9334.field_53966, new class_10130(seconds));
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }

    // Tooltip context.
    public interface class_9635 {
    }
}
