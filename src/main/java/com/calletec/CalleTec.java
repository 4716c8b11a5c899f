package com.calletec;

import com.calletec.ability.FrostNova;
import com.calletec.component.ModComponents;
import com.calletec.item.FrostfangItem;
import com.calletec.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for the Frost Mod.
 *
 * <p>Adds a single upgradable weapon, the Frostfang - a frost-themed weapon
 * whose power grows as it is used. It chills targets that are struck, gains
 * kill-stages that reward player performance, and unleashes a freezing nova
 * around its wielder once every 60 seconds.</p>
 */
public class CalleTec implements ModInitializer {
    public static final String MOD_ID = "calletec";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Components register first because the Frostfang's item settings give it a default
        // ModComponents.KILLS value of 0.
        ModComponents.initialize();
        ModItems.initialize();

        // Kills drive the Frostfang evolution stages
        ServerLivingEntityEvents.AFTER_DEATH.register(FrostfangItem::onEntityKilled);

        // Advance all active frost novas once per tick
        ServerTickEvents.END_WORLD_TICK.register(FrostNova::tickAll);
        // ACTIVE is static, so novas holding a world and player would otherwise carry over to the
        // next server started in the same process.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> FrostNova.clearAll());

        LOGGER.info("Frost Mod loaded - stay frosty!");
    }

    /**
     * Pairs MOD_ID with the given path, e.g. id("kills") gives "calletec" and "kills".
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
