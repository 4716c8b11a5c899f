// Stand-in for Minecraft's item convertible: what a creative tab lists.
package net.minecraft;

public interface class_1935 {
}
