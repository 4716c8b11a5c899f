// Stand-in for Minecraft's data component types.
package net.minecraft;

public final class class_9334 {
    // Item model id.
    public static final class_9331<class_2960> field_54199 = class_9331.<class_2960>method_57873().method_57880();
    // Use cooldown.
    public static final class_9331<class_10130> field_53966 = class_9331.<class_10130>method_57873().method_57880();
}
