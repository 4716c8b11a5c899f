// Stand-in for Minecraft's mob.
package net.minecraft;

public class class_1308 extends class_1309 {
    /**
     * Health is passed in here, unlike Minecraft's mob.
     */
    public class_1308(class_1937 world, double x, double y, double z, float health) {
        super(world, x, y, z, health);
    }
}
