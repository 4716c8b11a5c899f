// Stand-in for Minecraft's particle types.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_28013 = new class_2394() {
    };
    public static final class_2394 field_11207 = new class_2394() {
    };
}
