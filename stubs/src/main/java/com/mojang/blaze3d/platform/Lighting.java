// Stand-in for the game's Lighting: the shader light setup has no effect without a renderer.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void m_166384_() {
    }

    public static void m_84931_() {
    }
}
