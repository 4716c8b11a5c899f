// Stand-in for Minecraft's entity: its world, position, velocity and frozen ticks.
package net.minecraft;

public class class_1297 {
    private static int nextId;

    private final int id = ++nextId;
    private final class_1937 world;
    public double x;
    public double y;
    public double z;
    public float height = 1.8f;
    public class_243 velocity = new class_243(0, 0, 0);
    public int frozenTicks;
    public boolean field_6037;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double scale) {
        return y + height * scale;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_5628() {
        return id;
    }

    /**
     * Always true in this stub, whereas Minecraft's entity counts as alive only until it is
     * removed.
     */
    public boolean method_5805() {
        return true;
    }

    public boolean method_7325() {
        return false;
    }

    public class_1937 method_73183() {
        return world;
    }

    public void method_32317(int ticks) {
        frozenTicks = ticks;
    }
}
