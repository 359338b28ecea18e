/*
 * Receives a client's forward, sideways and upward speeds, applies them to the sending player on
 * the server and sends them on to other clients. The values are checked before anything is queued.
 * Accepted values go into the sender's capability and two movement fields of the entity. A
 * PacketMoveData with the sender's UUID then goes to each player in the sender's level.
 */
package com.galsato.lac.networking;

import com.galsato.lac.capability.PlayerDataProvider;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class PacketMoveDataServer {
	private float forwardSpeed;
	private float sidewaySpeed;
	private float upwardSpeed;
	
	public PacketMoveDataServer(FriendlyByteBuf buf) {
		forwardSpeed = buf.readFloat();
		sidewaySpeed = buf.readFloat();
		upwardSpeed = buf.readFloat();
	}

	public PacketMoveDataServer(float forward, float sideway, float upward) {
		this.forwardSpeed = forward;
		this.sidewaySpeed = sideway;
		this.upwardSpeed = upward;
		
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeFloat(forwardSpeed);
		buf.writeFloat(sidewaySpeed);
		buf.writeFloat(upwardSpeed);
	}

	/**
	 * True only if all three floats are finite; for example, forward 0.5 with sideways NaN fails.
	 */
	private boolean hasFiniteValues() {
		return Float.isFinite(forwardSpeed) && Float.isFinite(sidewaySpeed) && Float.isFinite(upwardSpeed);
	}

	public void handle(CustomPayloadEvent.Context ctx) {
		ServerPlayer sender = ctx.getSender();
		// Bad input is dropped on the network thread, and the packet is still marked handled so no
		// state changes.
		if (!hasFiniteValues()) {
			ctx.setPacketHandled(true);
			return;
		}
		ctx.enqueueWork(() -> {
			if (!sender.m_9236_().f_46443_) {
				sender.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
					// override client data with ours
					cap.setForwardSpeed(forwardSpeed);
					cap.setSidewaySpeed(sidewaySpeed);
					if(upwardSpeed != -1)cap.setUpwardSpeed(upwardSpeed);
						
					// apply the movement input to the player entity
					sender.f_20900_ = sidewaySpeed;
					sender.f_20902_ = forwardSpeed;
					

					// Now send this data to all clients
					for (Player sp : ctx.getSender().m_9236_().m_6907_()) {
						Networking.sendToClient(new PacketMoveData(sender.f_20902_, sender.f_20900_, cap.getUpwardSpeed(), sender.m_20148_()), 
								 (ServerPlayer) sp);
					}
				});
			}
		});
		ctx.setPacketHandled(true);
	}
}
