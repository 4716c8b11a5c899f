// Stand-in for Minecraft's damage source: its type, direct source and attacker.
package net.minecraft;

public record class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public class_1297 method_5526() {
        return source;
    }
}
