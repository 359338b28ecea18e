// Stand-in for the game's RenderSystem: the shared model-view stack; no GPU state behind it.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

public class RenderSystem {
    private static final PoseStack MODEL_VIEW_STACK = new PoseStack();

    public static PoseStack getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    public static void applyModelViewMatrix() {
    }

    public static void runAsFancy(Runnable runnable) {
        runnable.run();
    }
}
