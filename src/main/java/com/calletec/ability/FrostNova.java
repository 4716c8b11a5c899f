package com.calletec.ability;

import com.calletec.item.FrostfangItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

/**
 * Expanding wave of frost emitted in every direction around the wielder when the
 * Frostfang's ability is used. The wave grows outward from the player's position
 * each tick; every living entity close to its widening edge is frozen and struck.
 */
public final class FrostNova {

    /** Active novas, advanced once per server tick. */
    private static final List<FrostNova> ACTIVE = new ArrayList<>();

    /** How far the wave travels per server tick. */
    private static final double GROWTH_PER_TICK = 0.6;

    /** Ice dust tint used for the ring particles. */
    private static final class_2390 ICE_DUST = new class_2390(0x8FE3FF, 1.2f);

    private final class_3218 level;
    private final class_1657 owner;
    private final double centerX;
    private final double centerY;
    private final double centerZ;
    private final int stage;
    private final double maxRadius;
    private final float damage;
    private final class_1282 damageSource;
    /**
     * Ids of entities this nova has already struck, so each entity is hit at most once even though
     * later rings still cover it.
     */
    private final Set<Integer> alreadyHit = new HashSet<>();

    /**
     * Grows by GROWTH_PER_TICK from 0 until it reaches maxRadius.
     */
    private double radius = 0.0;

    private FrostNova(class_3218 level, class_1657 owner, int stage) {
        this.level = level;
        this.owner = owner;
        // The center is captured once, so the wave stays where it started if the owner moves.
        this.centerX = owner.method_23317();
        this.centerY = owner.method_23318();
        this.centerZ = owner.method_23321();
        this.stage = stage;
        this.maxRadius = radiusFor(stage);
        this.damage = damageFor(stage);
        class_6880<class_8110> freeze =
                level.method_30349().method_30530(class_7924.field_42534).method_46747(class_8111.field_42354);
        this.damageSource = new class_1282(freeze, owner);
    }

    /**
     * Stage 1 gives 5.0, stage 2 gives 7.0, stage 3 gives 9.0.
     */
    public static double radiusFor(int stage) {
        return 3.0 + 2.0 * stage;
    }

    /**
     * Stage 1 deals 2.0, stage 3 deals 6.0.
     */
    public static float damageFor(int stage) {
        return 2.0f * stage;
    }

    /**
     * Starts a new nova centered on the given player.
     */
    public static void start(class_3218 level, class_1657 owner, int stage) {
        // The nova only starts growing on the next END_WORLD_TICK for this level.
        ACTIVE.add(new FrostNova(level, owner, stage));

        level.method_8396(null, owner.method_24515(), class_3417.field_26942,
                class_3419.field_15248, 1.5f, 0.5f);
        level.method_8396(null, owner.method_24515(), class_3417.field_43154,
                class_3419.field_15248, 1.2f, 0.7f);
        level.method_65096(class_2398.field_28013, owner.method_23317(), owner.method_23323(0.5), owner.method_23321(),
                40, 0.4, 0.6, 0.4, 0.15);
    }

    /**
     * Advances every active nova belonging to the given world by one tick.
     */
    public static void tickAll(class_3218 level) {
        if (ACTIVE.isEmpty()) {
            return;
        }

        Iterator<FrostNova> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            FrostNova nova = iterator.next();
            // tickAll runs once per world, so novas from other worlds are skipped here and advance
            // only on their own world's tick.
            if (nova.level != level) {
                continue;
            }
            if (nova.tick()) {
                // Removal must go through the iterator, or the loop throws
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Clears any remaining novas (e.g. on server shutdown).
     */
    public static void clearAll() {
        ACTIVE.clear();
    }

    /**
     * Advances the nova one tick. Returns {@code true} once the wave has
     * fully expanded and the nova can be discarded.
     */
    private boolean tick() {
        // The clamp makes the last step land exactly on maxRadius. At stage 1 the radius reaches
        // 4.8 on the eighth tick and 5.0 on the ninth.
        radius = Math.min(maxRadius, radius + GROWTH_PER_TICK);

        spawnRing();
        hitEntitiesInRing();

        // Returns true on the tick that reaches maxRadius, after that final ring has been drawn
        // and has hit entities.
        return radius >= maxRadius;
    }

    /** Draws a ring of snow particles along the current wave edge. */
    private void spawnRing() {
        // Uses at least 16 points, otherwise 6 per block of radius. Radius 0.6 gives 16 points and
        // radius 9.0 gives 54.
        int points = Math.max(16, (int) (radius * 6));
        for (int i = 0; i < points; i++) {
            double angle = 2.0 * Math.PI * i / points;
            double x = centerX + Math.cos(angle) * radius;
            double z = centerZ + Math.sin(angle) * radius;
            level.method_65096(class_2398.field_28013, x, centerY + 0.2, z, 1, 0.05, 0.1, 0.05, 0.0);
            if (i % 2 == 0) {
                level.method_65096(ICE_DUST, x, centerY + 0.5, z, 1, 0.05, 0.15, 0.05, 0.0);
            }
        }
    }

    /** Freezes and damages all living entities the wave has just reached. */
    private void hitEntitiesInRing() {
        // This box is only a pre-filter. The horizontal distance check below trims its corners.
        class_238 area = class_238.method_30048(new class_243(centerX, centerY + 1.0, centerZ),
                radius * 2.0, 5.0, radius * 2.0);
        for (class_1309 entity : level.method_8390(class_1309.class, area, this::canHit)) {
            double dx = entity.method_23317() - centerX;
            double dz = entity.method_23321() - centerZ;
            // Only horizontal distance counts. Everything inside the disk that this nova has not
            // yet hit is struck, not just entities at the edge.
            if (dx * dx + dz * dz > radius * radius) {
                continue;
            }

            // The entity is recorded before it is chilled and damaged, so it is never struck twice
            // by this nova.
            alreadyHit.add(entity.method_5628());
            FrostfangItem.chill(level, entity, stage);
            entity.method_64397(level, damageSource, damage);

            // Knockback strength is 0.8 at stage 1 and 1.2 at stage 3.
            if (entity.method_5805()) {
                // Knock away from the nova center.
                entity.method_6005(0.6 + 0.2 * stage, -dx, -dz);
                entity.field_6037 = true;
            }
        }
    }

    /**
     * Filter passed to the entity query. It never matches the owner, a class_1531, or an entity
     * this nova already hit.
     */
    private boolean canHit(class_1309 entity) {
        return entity != owner
                && entity.method_5805()
                && !entity.method_7325()
                && !(entity instanceof class_1531)
                && !alreadyHit.contains(entity.method_5628());
    }
}
