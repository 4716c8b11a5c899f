// Stand-in for Minecraft's sound events, named by their fields.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_26942 = new class_3414("field_26942");
    public static final class_3414 field_43154 = new class_3414("field_43154");
    public static final class_3414 field_26980 = new class_3414("field_26980");
    public static final class_3414 field_26982 = new class_3414("field_26982");
}
