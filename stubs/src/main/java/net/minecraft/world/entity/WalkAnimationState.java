// Stand-in for the game's WalkAnimationState: limb swing speed and position, set by a run.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    public float speedOld;
    public float speed;
    public float position;

    public float m_267711_(float partialTick) {
        return Mth.m_14179_(partialTick, speedOld, speed);
    }

    public float m_267590_(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
