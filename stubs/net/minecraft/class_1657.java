// Stand-in for Minecraft's player: messages received, spectator flag and item cooldowns in ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public final Map<class_1792, Integer> cooldowns = new HashMap<>();
    public boolean spectator;

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z, 20);
    }

    /**
     * Just records it, while Minecraft shows overlay messages on the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }
}
