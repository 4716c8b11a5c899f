// Stand-in for Minecraft's tool material.
package net.minecraft;

public final class class_9886 {
    public static final class_9886 field_52588 = new class_9886();
}
