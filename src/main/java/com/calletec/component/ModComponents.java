package com.calletec.component;

import com.calletec.CalleTec;
import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * Data components attached to items by this mod.
 */
public final class ModComponents {

    /**
     * Number of entities the Frostfang has slain.
     *
     * <p>This component is the single source of truth for the Frostfang's
     * evolution: both the kill count and the evolution stage are derived
     * from it.</p>
     */
    public static final class_9331<Integer> KILLS = class_2378.method_10230(
            class_7923.field_49658,
            CalleTec.id("kills"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550)
                    .method_57880()
    );

    /**
     * Not instantiable. KILLS registers once, when this class is first initialized, and
     * initialize() makes that happen during mod setup.
     */
    private ModComponents() {
    }

    /** Forces class loading so registration runs during mod initialization. */
    public static void initialize() {
        // Component registration happens in the static initializer above.
    }
}
