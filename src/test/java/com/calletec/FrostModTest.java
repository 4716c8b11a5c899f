/*
 * Checks the mod through the host's own entry points. One loadMod call serves all nested tests,
 * which share the static registries and event listeners, while each test builds its own world.
 * Helpers spawn a player holding a Frostfang with preset kills and mobs at height 64, and they
 * drive END_WORLD_TICK or the item's use directly. The groups cover registration and tab
 * placement, chill and nova reach, per-world ticking, cooldown and server stop, which deaths count
 * as kills, the stage change and the English tooltip.
 */
package com.calletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calletec.component.ModComponents;
import com.calletec.item.FrostfangItem;
import com.calletec.item.ModItems;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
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
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8110;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Every test starts the mod as Fabric does: the main entrypoint named in fabric.mod.json. */
class FrostModTest {
    /**
     * Damage type for the kills test's arrow and self damage, neither of which may count.
     */
    private static final class_6880<class_8110> ARROW = new class_6880<>(new class_8110("arrow"));

    /**
     * JUnit runs the outer class's BeforeAll before the nested classes' tests, so this one load
     * serves every group.
     */
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.loadMod();
    }

    private static class_1657 wielder(class_3218 world, int kills) {
        class_1657 player = world.spawn(new class_1657(world, 0, 64, 0));
        player.mainHand = new class_1799(ModItems.FROSTFANG);
        player.mainHand.method_57379(ModComponents.KILLS, kills);
        return player;
    }

    private static class_1308 mob(class_3218 world, double x, double z, float health) {
        return world.spawn(new class_1308(world, x, 64, z, health));
    }

    private static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
    }

    /**
     * Calls the item's use directly, skipping the cooldown check that ExampleHost's rightClick
     * makes.
     */
    private static void cast(class_3218 world, class_1657 player) {
        player.mainHand.method_7909().method_7836(world, player, class_1268.field_5808);
    }

    /**
     * 20 is the starting health of players, armor stands and the mobs built in these tests, so
     * this asserts no damage and no freeze.
     */
    private static void assertUntouched(class_1309... entities) {
        for (class_1309 entity : entities) {
            assertEquals(20, entity.health);
            assertEquals(0, entity.frozenTicks);
        }
    }

    @Nested
    class Start {
        @Test
        void registersTheFrostfangAndItsKillsAndPlacesItAfterItsNeighbourInTheCombatTab() {
            assertSame(ModItems.FROSTFANG, class_7923.field_41178.entries.get(CalleTec.id("frostfang")));
            assertTrue(ModItems.FROSTFANG instanceof FrostfangItem);
            assertSame(ModComponents.KILLS, class_7923.field_49658.entries.get(CalleTec.id("kills")));
            assertEquals(0, new class_1799(ModItems.FROSTFANG).method_58694(ModComponents.KILLS));
            assertEquals(List.of(class_1802.field_22022, ModItems.FROSTFANG, class_1802.BOW),
                    ExampleHost.combatTab().entries);
        }
    }

    @Nested
    class Combat {
        @Test
        void aHitChillsByStage() {
            class_3218 world = new class_3218();
            // Index 0 is padding, so the index is the stage: stage 1 from 0 kills, 2 from 10, 3
            // from 50. At stage 2 the target must end with 140 + 80 = 220 frozen ticks and
            // slowness for 80 ticks at amplifier 1.
            int[] killsForStage = {0, 0, 10, 50};
            for (int stage = 1; stage <= 3; stage++) {
                class_1657 player = wielder(world, killsForStage[stage]);
                // 100 health keeps the target alive, so the hit never adds a kill that would shift
                // the wielder's stage.
                class_1308 target = mob(world, 1, 0, 100);
                ExampleHost.hit(world, player, target);
                assertEquals(140 + 40 * stage, target.frozenTicks);
                assertEquals(new class_1293(class_1294.field_5909, 40 + 20 * stage, stage - 1),
                        target.effects.get(class_1294.field_5909));
            }
        }

        @Test
        void aNovaStrikesEachLivingEntityInReachOnceAndEndsAfterItsNinthTick() {
            class_3218 world = new class_3218();
            class_1657 caster = wielder(world, 0);
            // Distances from the caster: near is 2, edge is 4.9, just inside the 5-block stage-1
            // radius, and far is 5.5, just outside it. The armor stand at 3 and the spectator at 2
            // are inside that radius but must still be skipped.
            class_1308 near = mob(world, 2, 0, 20);
            class_1308 edge = mob(world, 0, 4.9, 20);
            class_1308 far = mob(world, 5.5, 0, 20);
            class_1531 stand = world.spawn(new class_1531(world, 3, 64, 0));
            class_1657 spectator = world.spawn(new class_1657(world, -2, 64, 0));
            spectator.spectator = true;

            // The edge mob is untouched after 8 ticks and struck on the ninth. A mob spawned 1
            // block away after that tick is never struck in 5 more, which shows the nova has
            // ended.
            cast(world, caster);
            tick(world, 8);
            assertUntouched(edge);
            tick(world, 1);
            class_1308 late = mob(world, 1, 0, 20);
            tick(world, 5);

            for (class_1308 struck : List.of(near, edge)) {
                // 2 damage and 180 frozen ticks match a stage-1 hit (140 + 40).
                assertEquals(18, struck.health);
                assertEquals(180, struck.frozenTicks);
                assertNotNull(struck.effects.get(class_1294.field_5909));
            }
            assertTrue(near.velocity.x() > 0 && edge.velocity.z() > 0);
            assertUntouched(caster, far, stand, spectator, late);
        }

        @Test
        void aNovaAdvancesOnlyOnItsOwnWorldsTick() {
            class_3218 world = new class_3218();
            class_3218 other = new class_3218();
            cast(world, wielder(world, 0));
            class_1308 target = mob(world, 0.5, 0, 20);
            tick(other, 20);
            assertUntouched(target);
            tick(world, 1);
            assertEquals(18, target.health);
        }

        @Test
        void aRightClickPutsTheFrostfangOnA1200TickCooldown() {
            class_3218 world = new class_3218();
            class_1657 player = wielder(world, 0);
            cast(world, player);
            assertEquals(1200, player.cooldowns.get(ModItems.FROSTFANG));
        }

        @Test
        void serverStoppedDropsTheActiveNovas() {
            class_3218 world = new class_3218();
            cast(world, wielder(world, 0));
            class_1308 target = mob(world, 0.5, 0, 20);
            // Fired before any tick, so the nova that would have struck the target at 0.5 blocks
            // on its first tick never runs.
            ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(new MinecraftServer());
            tick(world, 20);
            assertUntouched(target);
        }
    }

    @Nested
    class Kills {
        @Test
        void directKillsOfMobsAndPlayersByTheWielderCount() {
            class_3218 world = new class_3218();
            class_1657 player = wielder(world, 0);
            // A mob and a player at 1 health each die from one hit, giving two kills.
            ExampleHost.hit(world, player, mob(world, 1, 0, 1));
            class_1657 victim = world.spawn(new class_1657(world, 1, 64, 1));
            victim.health = 1;
            ExampleHost.hit(world, player, victim);
            assertEquals(2, FrostfangItem.getKills(player.mainHand));
        }

        @Test
        void indirectSelfArmorStandAndOtherItemKillsDoNotCount() {
            class_3218 world = new class_3218();
            class_1657 player = wielder(world, 0);
            // Four deaths that must not count: a mob killed by an arrow whose attacker is the
            // wielder, the wielder's own death from 50 damage, an armor stand killed by another
            // wielder, and a mob killed by that wielder holding a bow.
            class_1297 arrow = world.spawn(new class_1297(world, 0, 65, 0));
            mob(world, 1, 0, 1).method_64397(world, new class_1282(ARROW, arrow, player), 5);
            player.method_64397(world, new class_1282(ARROW, player), 50);
            class_1657 other = wielder(world, 0);
            class_1531 stand = world.spawn(new class_1531(world, 1, 64, 0));
            stand.health = 1;
            ExampleHost.hit(world, other, stand);
            class_1799 frostfang = other.mainHand;
            other.mainHand = new class_1799(class_1802.BOW);
            ExampleHost.hit(world, other, mob(world, 1, 0, 1));

            assertEquals(0, FrostfangItem.getKills(player.mainHand));
            assertEquals(0, FrostfangItem.getKills(frostfang));
            // A bow stack copies only the bow's components, so null shows that no kill count was
            // written onto it, not merely a 0.
            assertNull(other.mainHand.method_58694(ModComponents.KILLS));
        }

        @Test
        void theTenthKillEvolvesOnceAndTheModelFollowsTheStage() {
            class_3218 world = new class_3218();
            class_1657 player = wielder(world, 9);
            class_2960 firstModel = player.mainHand.method_58694(class_9334.field_54199);
            // From 9 kills, the tenth hit must move the stack to the stage-2 model and send
            // exactly one message; the eleventh, already at stage 2, sends none.
            ExampleHost.hit(world, player, mob(world, 1, 0, 1));
            class_2960 secondModel = player.mainHand.method_58694(class_9334.field_54199);
            ExampleHost.hit(world, player, mob(world, 1, 0, 1));

            assertEquals(11, FrostfangItem.getKills(player.mainHand));
            assertEquals(1, player.messages.size());
            assertTrue(player.messages.get(0).toString().contains("Glacial"));
            assertEquals(CalleTec.id("frostfang_stage2"), secondModel);

            class_1799 veteran = new class_1799(ModItems.FROSTFANG);
            veteran.method_57379(ModComponents.KILLS, 50);
            veteran.method_7909().method_7888(veteran, world, player, class_1304.MAINHAND);
            class_2960 thirdModel = veteran.method_58694(class_9334.field_54199);
            assertEquals(CalleTec.id("frostfang_stage3"), thirdModel);

            // Each model id, the starting one included, needs a definition at
            // assets/<namespace>/items/<path>.json on the test classpath. The failure message
            // names the id.
            for (class_2960 model : List.of(firstModel, secondModel, thirdModel)) {
                assertNotNull(getClass().getResource("/assets/" + model.namespace() + "/items/" + model.path() + ".json"),
                        model.toString());
            }
        }
    }

    @Nested
    class Tooltip {
        private List<String> tooltip(int kills) {
            class_1799 stack = new class_1799(ModItems.FROSTFANG);
            stack.method_57379(ModComponents.KILLS, kills);
            List<String> lines = new ArrayList<>(List.of(stack.method_7909().method_7864(stack).toString()));
            stack.method_7909().method_67187(stack, null, null, line -> lines.add(line.toString()), null);
            return lines;
        }

        @Test
        void theNameAndTooltipReadAsEnglishAtStagesOneAndThree() {
            List<String> first = tooltip(0);
            List<String> third = tooltip(50);
            assertEquals("Frostfang", first.get(0));
            assertTrue(first.containsAll(List.of("Kills: 0", "Stage 1: Frostbitten", "Next stage at 10 kills",
                    "Radius: 5 blocks")), first.toString());
            assertTrue(third.containsAll(List.of("Maximum stage reached", "Radius: 9 blocks")), third.toString());
            // A line still containing item.calletec means a translation key was shown in place of
            // English text.
            Stream.concat(first.stream(), third.stream())
                    .forEach(line -> assertFalse(line.contains("item.calletec"), line));
        }
    }
}
