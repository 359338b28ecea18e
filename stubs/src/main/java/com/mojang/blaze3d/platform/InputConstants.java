// Stand-in for the game's InputConstants: key codes as GLFW numbers them.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_V = 86;
    public static final int KEY_ESCAPE = 256;

    public static final class Key {
        private final int value;

        public Key(int value) {
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }
    }
}
