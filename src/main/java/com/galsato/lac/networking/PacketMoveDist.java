/*
 * Carries a single float and a player UUID to the client, where the float is written into one
 * field of the matching player entity. Decoding mirrors toBytes: the float first, then the UUID.
 * Handling is queued and runs only on the client.
 */
package com.galsato.lac.networking;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.DistExecutor;

public class PacketMoveDist {

	private float moveDist;
	private UUID uuid;

	public PacketMoveDist(FriendlyByteBuf buf) {
		moveDist = buf.readFloat();
		uuid = buf.m_130259_();
	}

	public PacketMoveDist(float moveDist, UUID pluuid) {
		this.moveDist = moveDist;
		this.uuid = pluuid;
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeFloat(moveDist);
		buf.m_130077_(uuid);
	}

	public void handle(CustomPayloadEvent.Context ctx) {
		ctx.enqueueWork(() -> {
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
				// Works on client
				playerChanged();
			});
		});
		ctx.setPacketHandled(true);
	}



	private void playerChanged() {
		// Find the matching player in the client level
		Level level = Minecraft.m_91087_().f_91073_;
				
		// There is no break, so every player whose UUID matches gets the value, and an unknown
		// UUID changes nothing.
		for (Player sp : level.m_6907_()) {
			if(sp.m_20148_().equals(uuid)) {

					// override client data with one we have
					sp.f_19788_ = moveDist;
					
			}
		}


	}


	

}
