/*
 * Receives a client's movement state on the server, stores it on the sending player and relays it
 * to every player in that level as a PacketDefaultData. Its wire format matches PacketDefaultData
 * field for field. handle does not use the uuid read from the buffer; the relay names the player
 * by the sender's own m_20148_().
 */
package com.galsato.lac.networking;

import com.galsato.lac.capability.PlayerDataProvider;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class PacketDefaultDataServer {
    private int modelNum;
    private boolean isFlying;
    private boolean isFalling;
    private float forwardSpeed;
    private float sidewaySpeed;
    private float upwardSpeed;
    private UUID uuid;

    public PacketDefaultDataServer(FriendlyByteBuf buf) {
        modelNum = buf.readInt();
        isFlying = buf.readBoolean();
        isFalling = buf.readBoolean();
        forwardSpeed = buf.readFloat();
        sidewaySpeed = buf.readFloat();
        upwardSpeed = buf.readFloat();
        uuid = buf.m_130259_();
    }

    public PacketDefaultDataServer(int modelType, boolean flying, boolean falling, float forward, float sideway, float upward, UUID pluuid) {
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
        // Read before enqueueWork, so the queued task acts on the player who sent this packet.
        ServerPlayer sender = ctx.getSender();
        ctx.enqueueWork(() -> {
            // The work runs only when the sender's m_9236_() has f_46443_ false.
            if(!sender.m_9236_().f_46443_) {
                // Storing and relaying both sit inside ifPresent, so a sender without the
                // capability changes nothing and nothing is sent.
                sender.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                    cap.setModelType(modelNum);
                    cap.setFlying(isFlying);
                    cap.setFalling(isFalling);
                    cap.setForwardSpeed(forwardSpeed);
                    cap.setSidewaySpeed(sidewaySpeed);
                    cap.setUpwardSpeed(upwardSpeed);
                    sender.m_150110_().f_35935_ = isFlying;
                    sender.f_20900_ = sidewaySpeed;
                    sender.f_20902_ = forwardSpeed;
                    // Every player in the sender's level, the sender included, gets a copy. The
                    // flying flag and both speeds are read back from the sender fields just
                    // written, so they equal the received values.
                    for(Player sp : ctx.getSender().m_9236_().m_6907_()) {
                        Networking.sendToClient(new PacketDefaultData(cap.getModelType(),
                                sender.m_150110_().f_35935_, cap.isFalling(), sender.f_20902_, sender.f_20900_, cap.getUpwardSpeed(), sender.m_20148_()), (ServerPlayer) sp);
                    }
                });
            }
        });
        ctx.setPacketHandled(true);
    }

}
