/*
 * Drives the mod outside the game. It loads the mod's main entrypoints from fabric.mod.json, then
 * calls the same event invokers and item methods the game would and prints what changed.
 * Registries and event listeners are static, so loadMod runs first, and every later call sees what
 * the initializers set up. main takes one world through a melee hit, right clicks between ticks, a
 * kill loop and an inventory tick, then fires SERVER_STOPPED. FrostModTest reuses loadMod,
 * combatTab and hit.
 */
package host;

import com.calletec.CalleTec;
import com.calletec.component.ModComponents;
import com.calletec.item.FrostfangItem;
import com.calletec.item.ModItems;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8110;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Plays the host's part, as Fabric Loader and the game would: loads the mod from fabric.mod.json,
 * builds the combat tab, then plays hits, right clicks, kills and world ticks, printing what the
 * mod did.
 */
public final class ExampleHost {
    private static final class_6880<class_8110> PLAYER_ATTACK = new class_6880<>(new class_8110("player"));

    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        System.out.println("Combat tab: " + combatTab().entries);
        System.out.println("Items under calletec: " + modIds(class_7923.field_41178.entries.keySet()));
        System.out.println("Data components under calletec: " + modIds(class_7923.field_49658.entries.keySet()));

        class_3218 world = new class_3218();
        class_1657 player = world.spawn(new class_1657(world, 0, 64, 0));
        player.mainHand = new class_1799(ModItems.FROSTFANG);
        printTooltip(player.mainHand);
        // The player stands at (0, 0). These are mobs at horizontal distances 2, 4, about 4.61 and
        // 8 from it, plus an armor stand at about 4.24, so the printout after the right click
        // shows which of them a nova reached.
        class_1308 zombie = world.spawn(new class_1308(world, 2, 64, 0, 20));
        world.spawn(new class_1308(world, 0, 64, -4, 20));
        world.spawn(new class_1308(world, -3, 64, 3.5, 20));
        world.spawn(new class_1308(world, 8, 64, 0, 20));
        world.spawn(new class_1531(world, 3, 64, 3));

        System.out.println("\n-- Melee hit on the mob at (2, 0) --");
        hit(world, player, zombie);
        System.out.println("  " + describe(zombie));

        System.out.println("\n-- Right click, then 20 ticks --");
        // The 20 ticks run the world's end-tick listeners and lower the cooldown. If the use set
        // 1200, as FrostModTest expects, the next click finds 1180 left and is refused.
        rightClick(world, player);
        tick(world, player, 20);
        for (class_1297 entity : world.entities) {
            System.out.println("  " + describe(entity));
        }
        System.out.println("  sounds: " + world.sounds + "; particles: " + world.particles);
        rightClick(world, player);
        // 1180 more ticks bring the cooldown to 0, which tick removes, so the third click is
        // accepted.
        tick(world, player, 1180);
        rightClick(world, player);

        System.out.println("\n-- Kills --");
        // Each victim has 4 health and takes a single hit. The loop ends only once the kills
        // counted on the held stack reach STAGE_2_KILLS.
        while (FrostfangItem.getKills(player.mainHand) < FrostfangItem.STAGE_2_KILLS) {
            class_1308 victim = world.spawn(new class_1308(world, 1, 64, 1, 4));
            hit(world, player, victim);
            System.out.println("  kills " + FrostfangItem.getKills(player.mainHand)
                    + ", stage " + FrostfangItem.getStage(player.mainHand)
                    + ", model " + player.mainHand.method_58694(class_9334.field_54199));
        }
        System.out.println("  action bar: " + player.messages);

        // KILLS is written straight into a new stack, leaving the model component as copied from
        // the item. The inventory tick that follows is what gives the mod a chance to match the
        // model to 50 kills.
        class_1799 veteran = new class_1799(ModItems.FROSTFANG);
        veteran.method_57379(ModComponents.KILLS, 50);
        veteran.method_7909().method_7888(veteran, world, player, class_1304.MAINHAND);
        System.out.println("  a stack set to 50 kills, after an inventory tick: model "
                + veteran.method_58694(class_9334.field_54199));
        printTooltip(veteran);

        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(new MinecraftServer());
    }

    /** The loader's part: creates each main entrypoint named in fabric.mod.json and initializes it. */
    public static void loadMod() throws Exception {
        try (Reader reader = new InputStreamReader(
                ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Each string in entrypoints.main names a class, which is built with its no-argument
            // constructor and initialized in array order. A missing constructor, or a class that
            // is not a ModInitializer, makes loadMod throw.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                        .onInitialize();
            }
        }
    }

    /** The creative inventory's part: the combat tab, after the mods have modified it. */
    public static FabricItemGroupEntries combatTab() {
        // Two vanilla neighbours give a listener's addAfter something to place against;
        // FrostModTest expects the Frostfang between them.
        FabricItemGroupEntries tab = new FabricItemGroupEntries(class_1802.field_22022, class_1802.BOW);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(tab);
        return tab;
    }

    /** A melee hit: the target takes the weapon's damage from the player, then the weapon's hit runs. */
    public static void hit(class_3218 world, class_1657 player, class_1309 target) {
        class_1799 stack = player.method_6047();
        // The damage is 1 plus the item's attack damage, so an attack damage of 3 takes 4 health.
        // For a target already at 0 health, method_64397 returns false and there is no post-hit
        // call. A killing blow fires AFTER_DEATH inside method_64397, before method_7873 runs.
        if (target.method_64397(world, new class_1282(PLAYER_ATTACK, player), 1 + stack.method_7909().attackDamage)) {
            stack.method_7909().method_7873(stack, target, player);
        }
    }

    private static void rightClick(class_3218 world, class_1657 player) {
        class_1792 item = player.method_6047().method_7909();
        // A present entry means the item is cooling down, since tick drops entries at 0. An
        // accepted click prints the use result and the cooldown it left, or null if none was set.
        Integer ticksLeft = player.cooldowns.get(item);
        if (ticksLeft != null) {
            System.out.println("  right click refused: cooling down, " + ticksLeft + " ticks left");
        } else {
            System.out.println("  right click: " + item.method_7836(world, player, class_1268.field_5808)
                    + ", cooldown now " + player.cooldowns.get(item) + " ticks");
        }
    }

    /** World ticks: END_WORLD_TICK for the world, then the player's cooldowns count down. */
    private static void tick(class_3218 world, class_1657 player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
            player.cooldowns.replaceAll((item, left) -> left - 1);
            // Dropping entries at 0 keeps absence meaning ready: a cooldown of 1 becomes 0 and
            // disappears on the same tick.
            player.cooldowns.values().removeIf(left -> left <= 0);
        }
    }

    private static String describe(class_1297 entity) {
        // class_1657 is tested first because players and armor stands are also class_1309. Any
        // other entity, a plain class_1297 included, reads as mob.
        String kind = entity instanceof class_1657 ? "player" : entity instanceof class_1531 ? "armor stand" : "mob";
        String text = kind + String.format(" at (%.1f, %.1f)", entity.x, entity.z);
        if (entity instanceof class_1309 living) {
            class_1293 slowness = living.effects.get(class_1294.field_5909);
            text += ": health " + living.health + ", frozen " + living.frozenTicks + " ticks, slowness "
                    + (slowness == null ? "none" : slowness.duration() + " ticks at amplifier " + slowness.amplifier());
        }
        return text + String.format(", velocity (%.2f, %.2f)", entity.velocity.x(), entity.velocity.z());
    }

    private static void printTooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Context, display and tooltip type are passed as null, so this relies on the item's
        // tooltip code not reading them.
        stack.method_7909().method_67187(stack, null, null, lines::add, null);
        System.out.println("\n-- " + stack.method_7909().method_7864(stack) + " --");
        lines.forEach(line -> System.out.println("  " + line));
    }

    private static List<String> modIds(java.util.Set<?> ids) {
        return ids.stream().map(Object::toString).filter(id -> id.startsWith(CalleTec.MOD_ID + ":")).toList();
    }
}
