// Stand-in for Minecraft's living entity: health, status effects, knockback and the main hand.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float health;
    public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public class_1799 mainHand = new class_1799(class_1802.AIR);

    public class_1309(class_1937 world, double x, double y, double z, float health) {
        super(world, x, y, z);
        this.health = health;
    }

    // Takes health; at 0 the entity dies and AFTER_DEATH fires once.
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        health = Math.max(0, health - amount);
        if (health == 0) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return true;
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    // Sets the horizontal velocity along (-x, -z), normalised, times strength.
    public void method_6005(double strength, double x, double z) {
        double length = Math.max(1.0E-4, Math.hypot(x, z));
        velocity = new class_243(-x / length * strength, velocity.y(), -z / length * strength);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    // The main hand is the only hand here.
    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }
}
