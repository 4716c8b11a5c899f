// Stand-in for Minecraft's status effects.
package net.minecraft;

public final class class_1294 {
    // Slowness.
    public static final class_6880<class_1291> field_5909 = new class_6880<>(new class_1291());
}
