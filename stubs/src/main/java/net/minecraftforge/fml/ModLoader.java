// Stand-in for Forge's mod loader: constructs a @Mod class as the game would, and registers the
// static @SubscribeEvent methods of its nested @Mod.EventBusSubscriber classes on the MOD or the
// FORGE bus, for the dist they name.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static EventBus MOD_BUS = new EventBus();
    public static EventBus FORGE_BUS = new EventBus();
    private static Dist dist = Dist.CLIENT;

    public static Dist dist() {
        return dist;
    }

    /** Starts the game afresh with this one mod: new buses, then the mod constructed and its subscribers registered. */
    public static Object load(Class<?> modClass, Dist side) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass + " is not annotated with @Mod");
        }
        dist = side;
        MOD_BUS = new EventBus();
        FORGE_BUS = new EventBus();
        ModList.get().reset(mod.value());
        ModLoadingContext.get().reset();
        Object instance;
        try {
            instance = modClass.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + mod.value() + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(nested);
            }
        }
        return instance;
    }
}
