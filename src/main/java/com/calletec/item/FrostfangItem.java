package com.calletec.item;

import com.calletec.CalleTec;
import com.calletec.ability.FrostNova;
import com.calletec.component.ModComponents;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.class_10130;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9334;

/**
 * The Frostfang - the single weapon added by this mod.
 *
 * <p>It is a frost-themed sword whose power grows with its use. Slaying entities
 * with it counts toward its kill total; reaching certain milestones evolves the
 * weapon through three visual and damage tiers (Frostbitten, Glacial, Absolute
 * Zero). Striking a target chills it, slowing its movement.</p>
 *
 * <p>While held, the Frostfang can unleash a <em>Frost Nova</em>: a ring of
 * freezing force that erupts around the wielder, growing as it travels outward and
 * damaging everything it touches. It can be used once every
 * {@link #NOVA_COOLDOWN_SECONDS} seconds.</p>
 */
public class FrostfangItem extends class_1792 {

    /** Kill count required to reach evolution stage 2 ("Glacial"). */
    public static final int STAGE_2_KILLS = 10;

    /** Kill count required to reach evolution stage 3 ("Absolute Zero"). */
    public static final int STAGE_3_KILLS = 50;

    /** Cooldown applied to the Frost Nova ability, in seconds. */
    public static final float NOVA_COOLDOWN_SECONDS = 60.0f;

    /** Base frozen ticks applied by a chilling hit before the per-stage bonus (7 seconds). */
    private static final int FULLY_FROZEN_TICKS = 140;

    /** Lowercase stage identifiers used to build translation keys. Index 0 is unused. */
    private static final String[] STAGE_NAMES = {"", "frostbitten", "glacial", "absolute_zero"};

    /** Stage colors for tooltips (index 0 unused). */
    private static final class_124[] STAGE_COLORS = {
            class_124.field_1068, class_124.field_1068, class_124.field_1075, class_124.field_1078
    };

    /**
     * Client-side model identifier for each evolution stage (index 0 unused).
     * Stage 1 shares the base model (see {@link #syncStageModel}).
     */
    private static final class_2960[] STAGE_MODELS = {
            CalleTec.id("frostfang"),
            CalleTec.id("frostfang"),
            CalleTec.id("frostfang_stage2"),
            CalleTec.id("frostfang_stage3"),
    };

    public FrostfangItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /* ------------------------------------------------------------------ */
    /* Progression                                                         */
    /* ------------------------------------------------------------------ */

    /** @return the number of entities this Frostfang has slain. */
    public static int getKills(class_1799 stack) {
        // A stack without the component reads as 0 kills.
        return stack.method_58695(ModComponents.KILLS, 0);
    }

    /** Maps a kill total to an evolution stage in the range 1-3. */
    public static int getStage(int kills) {
        // Thresholds are checked highest first. 9 kills gives stage 1, 10 gives 2, 49 gives 2 and
        // 50 gives 3. Zero or negative counts give 1, so the result never indexes slot 0 of the
        // stage arrays.
        if (kills >= STAGE_3_KILLS) {
            return 3;
        }
        if (kills >= STAGE_2_KILLS) {
            return 2;
        }
        return 1;
    }

    /** @return the current evolution stage (1-3) of the Frostfang. */
    public static int getStage(class_1799 stack) {
        return getStage(getKills(stack));
    }

    /** @return the localized, color-coded display name for an evolution stage. */
    private static class_2561 stageName(int stage) {
        // A stage outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return class_2561.method_43471("item.calletec.frostfang.stage." + STAGE_NAMES[stage])
                .method_27695(STAGE_COLORS[stage], class_124.field_1067);
    }

    /**
     * Points the stack at the item model matching its current evolution stage.
     */
    public static void syncStageModel(class_1799 stack) {
        // Stage 1 maps to the base "frostfang" model.
        class_2960 wanted = STAGE_MODELS[getStage(stack)];
        // This runs on every slot tick, so writing only on change avoids rewriting the stack each
        // tick.
        if (!Objects.equals(stack.method_58694(class_9334.field_54199), wanted)) {
            stack.method_57379(class_9334.field_54199, wanted);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Events                                                              */
    /* ------------------------------------------------------------------ */

    /**
     * Fired when any living entity dies. If a mob or player was killed by a player
     * wielding a Frostfang in their main hand, that player's weapon gains a kill
     * (and may evolve to a higher stage).
     */
    public static void onEntityKilled(class_1309 victim, class_1282 source) {
        // A victim that is neither a class_1308 nor a class_1657 never counts.
        if (!(victim instanceof class_1308) && !(victim instanceof class_1657)) {
            return;
        }

        // Self-kills are ignored.
        if (!(source.method_5529() instanceof class_1657 player) || player == victim) {
            return;
        }

        // Credit the kill only if the killing blow actually came from the player,
        // so projectiles or other indirect sources do not farm Frostfang kills.
        if (source.method_5526() != player) {
            return;
        }

        // The held stack is read when the death event fires, so whatever is held at that moment
        // gains the kill.
        class_1799 held = player.method_6047();
        if (held.method_7909() instanceof FrostfangItem) {
            addKill(held, player);
        }
    }

    /** Increments the kill count, syncs the stage model, and announces any evolution. */
    public static void addKill(class_1799 stack, class_1657 player) {
        // The old stage is read before the write, so crossing a threshold is announced exactly
        // once: 9 to 10 triggers it, 10 to 11 does not.
        int oldStage = getStage(stack);
        // Plain int arithmetic. At Integer.MAX_VALUE the increment wraps to a negative count,
        // which getStage maps to stage 1.
        int kills = getKills(stack) + 1;
        stack.method_57379(ModComponents.KILLS, kills);
        int newStage = getStage(kills);

        // The model updates right away instead of waiting for the next slot tick.
        syncStageModel(stack);

        if (newStage > oldStage && player.method_73183() instanceof class_3218 level) {
            player.method_7353(
                    class_2561.method_43469("item.calletec.frostfang.evolved", stageName(newStage))
                            .method_27692(class_124.field_1075),
                    true
            );
            level.method_8396(null, player.method_24515(), class_3417.field_26980,
                    class_3419.field_15248, 1.5f, 0.6f);
            level.method_65096(class_2398.field_28013, player.method_23317(), player.method_23323(0.5),
                    player.method_23321(), 40, 0.5, 0.8, 0.5, 0.08);
            level.method_65096(class_2398.field_11207, player.method_23317(), player.method_23323(0.5),
                    player.method_23321(), 15, 0.4, 0.6, 0.4, 0.05);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Combat                                                              */
    /* ------------------------------------------------------------------ */

    /** Chills a target struck by the Frostfang, scaling with the current stage. */
    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The parent hit behavior runs before the chill is applied.
        super.method_7873(stack, target, attacker);
        if (attacker.method_73183() instanceof class_3218 level) {
            chill(level, target, getStage(stack));
        }
    }

    /**
     * Applies a chilling effect to a struck target: it accumulates frost
     * toward becoming fully frozen, plus a short burst of slowness. Stronger stages
     * chill for longer and slow harder.
     */
    public static void chill(class_3218 level, class_1309 target, int stage) {
        // Frozen ticks are 180 at stage 1, 220 at stage 2 and 260 at stage 3.
        target.method_32317(FULLY_FROZEN_TICKS + 40 * stage);
        // Lasts 60, 80 or 100 ticks, with amplifier 0, 1 or 2 for stages 1 to 3.
        target.method_6092(new class_1293(
                class_1294.field_5909, 40 + 20 * stage, stage - 1));

        level.method_65096(class_2398.field_28013, target.method_23317(), target.method_23323(0.5),
                target.method_23321(), 6 + 4 * stage, 0.3, 0.4, 0.3, 0.02);
        level.method_8396(null, target.method_24515(), class_3417.field_26982,
                class_3419.field_15248, 0.8f, 1.6f);
    }

    /* ------------------------------------------------------------------ */
    /* Frost Nova ability                                                  */
    /* ------------------------------------------------------------------ */

    /**
     * Right click launches a Frost Nova centered on the wielder and puts the
     * weapon on a cooldown.
     */
    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        class_1799 stack = player.method_5998(usedHand);

        if (level instanceof class_3218 serverLevel) {
            // The stage is read at cast time and stays fixed for this nova, even if the weapon
            // evolves while the wave expands.
            FrostNova.start(serverLevel, player, getStage(stack));

            // If the stack has no cooldown component, the nova fires without any cooldown.
            class_10130 cooldown = stack.method_58694(class_9334.field_53966);
            if (cooldown != null) {
                cooldown.method_62862(stack, player);
            }
        }

        // Both the client and the server return the same result, though only the server starts a
        // nova.
        return class_1269.field_5812;
    }

    /* ------------------------------------------------------------------ */
    /* Client-facing behavior                                              */
    /* ------------------------------------------------------------------ */

    /** Keeps the item model in sync with evolution stage while the item sits in a slot. */
    @Override
    public void method_7888(class_1799 stack, class_3218 level, class_1297 owner, class_1304 slot) {
        super.method_7888(stack, level, owner, slot);
        // This also corrects the model for stacks whose KILLS value changed outside addKill.
        syncStageModel(stack);
    }

    /** Shows the translated name in bold color. */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name uses the same color and bold style at every stage.
        return class_2561.method_43471(method_7876())
                .method_27695(class_124.field_1075, class_124.field_1067);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 flag) {
        int kills = getKills(stack);
        // Both lines come from one kill read, so the kill count and stage shown always agree.
        int stage = getStage(kills);

        tooltip.accept(class_2561.method_43473());
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.title")
                .method_27695(class_124.field_1075, class_124.field_1067));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.lore")
                .method_27695(class_124.field_1080, class_124.field_1056));
        tooltip.accept(class_2561.method_43473());

        tooltip.accept(class_2561.method_43469("item.calletec.frostfang.kills", kills)
                .method_27692(class_124.field_1075));
        tooltip.accept(class_2561.method_43469("item.calletec.frostfang.stage", stage, stageName(stage))
                .method_27692(class_124.field_1062));

        if (stage < 3) {
            // Shows the target total (10 or 50), not the number of kills remaining.
            int next = (stage == 1) ? STAGE_2_KILLS : STAGE_3_KILLS;
            tooltip.accept(class_2561.method_43469("item.calletec.frostfang.next_stage", next)
                    .method_27692(class_124.field_1080));
        } else {
            tooltip.accept(class_2561.method_43471("item.calletec.frostfang.max_stage")
                    .method_27692(class_124.field_1080));
        }

        tooltip.accept(class_2561.method_43473());
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.chill")
                .method_27695(class_124.field_1078, class_124.field_1067));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.chill.1")
                .method_27692(class_124.field_1068));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.chill.2")
                .method_27692(class_124.field_1068));

        tooltip.accept(class_2561.method_43473());
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.nova")
                .method_27695(class_124.field_1075, class_124.field_1067));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.nova.1")
                .method_27692(class_124.field_1068));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.nova.2")
                .method_27692(class_124.field_1068));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.nova.3")
                .method_27692(class_124.field_1068));
        // The radii 5, 7 and 9 are whole numbers, so the int cast loses nothing.
        tooltip.accept(class_2561.method_43469("item.calletec.frostfang.nova.radius",
                        (int) FrostNova.radiusFor(stage))
                .method_27692(class_124.field_1062));
        tooltip.accept(class_2561.method_43471("item.calletec.frostfang.cooldown")
                .method_27692(class_124.field_1063));
    }
}
