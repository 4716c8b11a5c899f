// Stand-in for Minecraft's registry keys.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.ofRegistry("damage_type");
}
