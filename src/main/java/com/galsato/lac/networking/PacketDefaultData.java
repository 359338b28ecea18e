/*
 * Carries a player's full movement state (model type, flying and falling flags, and three speeds)
 * to clients and applies it to the matching player there. The buffer constructor and toBytes must
 * use the same field order: int, two booleans, three floats, then the UUID. handle queues
 * playerChanged on the main thread and runs it only on the client dist.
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

public class PacketDefaultData {
    private int modelNum;
    private boolean isFlying;
    private boolean isFalling;
    private float forwardSpeed;
    private float sidewaySpeed;
    private float upwardSpeed;
    private UUID uuid;

    /**
     * Reads in exactly the order toBytes writes; changing one without the other shifts every field
     * that follows.
     */
    public PacketDefaultData(FriendlyByteBuf buf) {
        modelNum = buf.readInt();
        isFlying = buf.readBoolean();
        isFalling = buf.readBoolean();
        forwardSpeed = buf.readFloat();
        sidewaySpeed = buf.readFloat();
        upwardSpeed = buf.readFloat();
        uuid = buf.m_130259_();
    }

    public PacketDefaultData(int modelType, boolean flying, boolean falling, float forward, float sideway, float upward, UUID pluuid) {
        modelNum = modelType;
        isFlying = flying;
        isFalling = falling;
        forwardSpeed = forward;
        sidewaySpeed = sideway;
        upwardSpeed = upward;
        uuid = pluuid;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(modelNum);
        buf.writeBoolean(isFlying);
        buf.writeBoolean(isFalling);
        buf.writeFloat(forwardSpeed);
        buf.writeFloat(sidewaySpeed);
        buf.writeFloat(upwardSpeed);
        buf.m_130077_(uuid);
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        // unsafeRunWhenOn with Dist.CLIENT limits playerChanged, which uses the client-only
        // Minecraft class, to the client.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> playerChanged()));
        ctx.setPacketHandled(true);
    }

    private void playerChanged() {
        // Scans every player in the client's current level and updates each one whose UUID
        // matches; if none matches, the packet has no effect.
        for(Player sp : Minecraft.m_91087_().f_91073_.m_6907_()) {
            if(sp.m_20148_().equals(uuid)) {
                // A player without the capability skips this block but still gets the three direct
                // field writes below.
                sp.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                    cap.setModelType(modelNum);
                    cap.setFlying(isFlying);
                    cap.setFalling(isFalling);
                    cap.setForwardSpeed(forwardSpeed);
                    cap.setSidewaySpeed(sidewaySpeed);
                    cap.setUpwardSpeed(upwardSpeed);
                });
                // Besides the capability, the player's own f_35935_, f_20900_ and f_20902_ are set
                // to the flying flag, the sideways speed and the forward speed.
                sp.m_150110_().f_35935_ = isFlying;
                sp.f_20900_ = sidewaySpeed;
                sp.f_20902_ = forwardSpeed;
            }
        }
    }

}
