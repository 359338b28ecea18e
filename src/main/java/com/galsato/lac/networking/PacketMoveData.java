/*
 * Carries one player's forward, sideways and upward speeds plus that player's UUID from the
 * server-side move packet to clients. The buffer constructor must read exactly what toBytes
 * writes, in the same order: three floats, then the UUID. On the client, playerChanged finds that
 * player in the client level and copies the speeds into its capability and onto the entity.
 */
package com.galsato.lac.networking;

import com.galsato.lac.capability.PlayerDataProvider;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.DistExecutor;

public class PacketMoveData {

	private float forwardSpeed;
	private float sidewaySpeed;
	private float upwardSpeed;
	private UUID uuid;

	public PacketMoveData(FriendlyByteBuf buf) {
		forwardSpeed = buf.readFloat();
		sidewaySpeed = buf.readFloat();
		upwardSpeed = buf.readFloat();
		uuid = buf.m_130259_();
	}

	public PacketMoveData(float forward, float sideway, float upward, UUID pluuid) {
		this.forwardSpeed = forward;
		this.sidewaySpeed = sideway;
		this.upwardSpeed = upward;
		this.uuid = pluuid;
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeFloat(forwardSpeed);
		buf.writeFloat(sidewaySpeed);
		buf.writeFloat(upwardSpeed);
		buf.m_130077_(uuid);
	}

	public void handle(CustomPayloadEvent.Context ctx) {
		// The work is queued for the game thread, and because of the client check a server that
		// receives this packet changes nothing.
		ctx.enqueueWork(() -> {
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
				// Works on client
				playerChanged();
			});
		});
		ctx.setPacketHandled(true);
	}

	private void playerChanged() {
		Level level = Minecraft.m_91087_().f_91073_;

		for (Player sp : level.m_6907_()) {
			if (sp.m_20148_().equals(uuid)) {
				sp.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {

					// override client data with ours
					cap.setForwardSpeed(forwardSpeed);
					cap.setSidewaySpeed(sidewaySpeed);
					// A value of -1 keeps the stored upward speed, so a packet carrying upward -1
					// updates only the forward and sideways speeds.
					if(upwardSpeed != -1)cap.setUpwardSpeed(upwardSpeed);

					// apply the movement input to the player entity
					sp.f_20900_ = sidewaySpeed;
					sp.f_20902_ = forwardSpeed;
				});

			}
		}
	}
}
