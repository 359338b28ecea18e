// Stand-in for Forge's ModList: the loaded mod ids. A run may add companion mods by id.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    public void add(String modId) {
        loaded.add(modId);
    }

    void reset(String modId) {
        loaded.clear();
        loaded.add(modId);
    }

    /** "minecraft" and every loaded mod: the namespaces whose lang files are read. */
    public List<String> namespaces() {
        List<String> namespaces = new ArrayList<>(loaded);
        namespaces.add(0, "minecraft");
        return namespaces;
    }
}
