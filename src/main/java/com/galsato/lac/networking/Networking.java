/*
 * Sets up one Forge SimpleChannel for the mod's player-state packets and offers two send helpers.
 * registerMessages builds the channel and registers eight packet classes, each with its encoder,
 * decoder and main-thread handler. sendToClient and sendToServer then push any registered message
 * over that channel. registerMessages must run first, because both senders use the static INSTANCE
 * it assigns.
 */
package com.galsato.lac.networking;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.SimpleChannel;

public class Networking {

	/**
	 * Null until registerMessages runs.
	 */
	private static SimpleChannel INSTANCE;
	/**
	 * Next message ID to hand out; nextID returns the current value and then increments it, so the
	 * first registered packet gets 0.
	 */
	private static int ID = 0;

	private static int nextID() {
		return ID++;
	}

	public static void registerMessages() {
		// Both version predicates return true for every status and version, so no version value is
		// turned away by these checks.
		INSTANCE = ChannelBuilder.named(new ResourceLocation("lac", "playermodel")).serverAcceptedVersions((status,
				version) -> true).clientAcceptedVersions((status, version) -> true).optional().simpleChannel();

		// IDs follow registration order, from 0 for PacketMoveDist up to 7 for
		// PacketDefaultDataServer. Both sides must register the same classes in the same order for
		// the IDs to agree.
		INSTANCE.messageBuilder(PacketMoveDist.class, nextID())
				.encoder(PacketMoveDist::toBytes)
				.decoder(PacketMoveDist::new)
				.consumerMainThread(PacketMoveDist::handle)
				.add();

		INSTANCE.messageBuilder(PacketModelType.class, nextID())
				.encoder(PacketModelType::toBytes)
				.decoder(PacketModelType::new)
				.consumerMainThread(PacketModelType::handle)
				.add();

		INSTANCE.messageBuilder(PacketDefaultData.class, nextID())
				.encoder(PacketDefaultData::toBytes)
				.decoder(PacketDefaultData::new)
				.consumerMainThread(PacketDefaultData::handle)
				.add();

		INSTANCE.messageBuilder(PacketFlyingData.class, nextID())
				.encoder(PacketFlyingData::toBytes)
				.decoder(PacketFlyingData::new)
				.consumerMainThread(PacketFlyingData::handle)
				.add();

		INSTANCE.messageBuilder(PacketMoveData.class, nextID())
				.encoder(PacketMoveData::toBytes)
				.decoder(PacketMoveData::new)
				.consumerMainThread(PacketMoveData::handle)
				.add();

		INSTANCE.messageBuilder(PacketMoveDataServer.class, nextID())
				.encoder(PacketMoveDataServer::toBytes)
				.decoder(PacketMoveDataServer::new)
				.consumerMainThread(PacketMoveDataServer::handle)
				.add();

		INSTANCE.messageBuilder(PacketFallingData.class, nextID())
				.encoder(PacketFallingData::toBytes)
				.decoder(PacketFallingData::new)
				.consumerMainThread(PacketFallingData::handle)
				.add();

		INSTANCE.messageBuilder(PacketDefaultDataServer.class, nextID())
				.encoder(PacketDefaultDataServer::toBytes)
				.decoder(PacketDefaultDataServer::new)
				.consumerMainThread(PacketDefaultDataServer::handle)
				.add();

	}

	public static void sendToClient(Object message, ServerPlayer player) {
		// Targets only the given player's connection.
		INSTANCE.send(message, player.f_8906_.getConnection());
	}

	public static void sendToServer(Object message) {
		// Goes through the client's own Minecraft instance and connection, so this helper belongs
		// to the client side.
		INSTANCE.send(message, Minecraft.m_91087_().m_91403_().m_104910_());
	}
}
