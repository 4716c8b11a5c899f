// Stand-in for Fabric API's creative tab entries: the tab's items in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1935;

public final class FabricItemGroupEntries {
    public final List<class_1935> entries;

    public FabricItemGroupEntries(class_1935... items) {
        entries = new ArrayList<>(List.of(items));
    }

    // Puts the items right after the given one, or at the end when the tab lacks it.
    public void addAfter(class_1935 after, class_1935... items) {
        int index = entries.indexOf(after);
        entries.addAll(index < 0 ? entries.size() : index + 1, List.of(items));
    }
}
