// Stand-in for Minecraft's use cooldown component.
package net.minecraft;

public record class_10130(float seconds) {
    public void method_62862(class_1799 stack, class_1309 user) {
        if (user instanceof class_1657 player) {
            player.cooldowns.put(stack.method_7909(), (int) (seconds * 20));
        }
    }
}
