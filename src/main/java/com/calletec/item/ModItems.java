package com.calletec.item;

import com.calletec.CalleTec;
import com.calletec.component.ModComponents;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9886;

/**
 * Registers the mod's items. The Frostfang is the single item: a frost-themed
 * sword that channels a Frost Nova every {@value FrostfangItem#NOVA_COOLDOWN_SECONDS}
 * seconds.
 */
public final class ModItems {

    /**
     * Building these settings reads ModComponents.KILLS, so components must be registered first.
     * Every new Frostfang stack starts at 0 kills. The cooldown given here is the one method_7836
     * reads back.
     */
    public static final class_1792 FROSTFANG = register(
            "frostfang",
            FrostfangItem::new,
            new class_1792.class_1793()
                    .method_66333(class_9886.field_52588, 5.0f, -2.4f)
                    .method_7894(class_1814.field_8904)
                    .method_24359()
                    .method_62832(FrostfangItem.NOVA_COOLDOWN_SECONDS)
                    .method_57349(ModComponents.KILLS, 0)
    );

    private ModItems() {
    }

    private static <T extends class_1792> T register(
            String name,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        // Both the registry key and the item name live in the mod's namespace, e.g. "calletec"
        // with "frostfang".
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, CalleTec.id(name));
        // The key is placed in the settings before the factory runs, so the item is built with its
        // key already set.
        T item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /** Forces class loading so registration runs, and adds the Frostfang to its creative tab. */
    public static void initialize() {
        // Calling this static method loads ModItems and so registers FROSTFANG. The listener then
        // places it after class_1802.field_22022.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries ->
                entries.addAfter(class_1802.field_22022, FROSTFANG));
    }
}
