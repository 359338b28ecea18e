// Stand-in for the game's Parrot: only its colour variants.
package net.minecraft.world.entity.animal;

public class Parrot {
    public enum Variant {
        RED_BLUE, BLUE, GREEN, YELLOW_BLUE, GRAY;

        public static Variant m_262398_(int id) {
            return id >= 0 && id < values().length ? values()[id] : RED_BLUE;
        }
    }
}
