/*
 * Sends one player's upward speed and flying flag, with the player's UUID, to clients. Fields go
 * on the wire as float, boolean and UUID, and the buffer constructor reads them in the same order.
 * On the client, playerChanged finds the matching players in the current level and stores both
 * values in their capability.
 */
package com.galsato.lac.networking;

import com.galsato.lac.capability.PlayerDataProvider;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.DistExecutor;

public class PacketFlyingData {
    private float upwardSpeed;
    private boolean isFlying;
    private UUID uuid;

    public PacketFlyingData(FriendlyByteBuf buf) {
        upwardSpeed = buf.readFloat();
        isFlying = buf.readBoolean();
        uuid = buf.m_130259_();
    }

    public PacketFlyingData(float upward, boolean flying, UUID pluuid) {
        upwardSpeed = upward;
        isFlying = flying;
        uuid = pluuid;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(upwardSpeed);
        buf.writeBoolean(isFlying);
        buf.m_130077_(uuid);
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> playerChanged()));
        ctx.setPacketHandled(true);
    }

    private void playerChanged() {
        for(Player sp : Minecraft.m_91087_().f_91073_.m_6907_()) {
            if(sp.m_20148_().equals(uuid)) {
                sp.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                    cap.setUpwardSpeed(upwardSpeed);
                    cap.setFlying(isFlying);
                });
                // Unlike upwardSpeed, the flying flag is also written to the player's f_35935_,
                // and this write happens even when the capability is absent.
                sp.m_150110_().f_35935_ = isFlying;
            }
        }
    }

}
