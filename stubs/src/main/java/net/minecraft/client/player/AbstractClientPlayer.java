// Stand-in for the game's AbstractClientPlayer: a player as a client sees it.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class AbstractClientPlayer extends Player {
    /**
     * Nothing in this stub updates this; the game stores the previous tick's movement here each
     * tick.
     */
    public Vec3 deltaMovementOld = Vec3.f_82478_;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    public Vec3 m_272267_(float partialTick) {
        Vec3 now = m_20184_();
        return new Vec3(deltaMovementOld.f_82479_ + (now.f_82479_ - deltaMovementOld.f_82479_) * partialTick,
                deltaMovementOld.f_82480_ + (now.f_82480_ - deltaMovementOld.f_82480_) * partialTick,
                deltaMovementOld.f_82481_ + (now.f_82481_ - deltaMovementOld.f_82481_) * partialTick);
    }
}
