// Stand-in for Minecraft's text formatting.
package net.minecraft;

public enum class_124 {
    field_1056, field_1062, field_1063, field_1067, field_1068, field_1075, field_1078, field_1080
}
