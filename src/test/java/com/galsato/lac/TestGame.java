/*
 * Sets up a game for each test by resetting the mod's static Races fields, loading the mod for the
 * client and posting its setup events on the mod bus, and only then building two players as
 * matching server and client copies. Tests drive the game through the static helpers: events go
 * out on the Forge bus, and messages recorded on a connection are read back by class name and then
 * cleared. Races and the games counter are static, so every game shares them, and each new
 * Minecraft replaces the one that Minecraft.m_91087_() returns.
 */
package com.galsato.lac;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.galsato.lac.capability.IPlayerData;
import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.util.Races;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * A fresh singleplayer game with the mod loaded and set up as the host does it: a local player on
 * the client (joined to its server player) and a second player whose server connection has no
 * client. Names are new for each game, since the mod caches models by player name.
 */
final class TestGame {
    /**
     * Counts the games made so far, and its value is the suffix of the player names, so the first
     * game has Steve1 and Alex1.
     */
    private static int games;

    final Minecraft minecraft = new Minecraft();
    final List<KeyMapping> keyMappings = new ArrayList<>();
    final ServerLevel serverLevel = new ServerLevel();
    final ClientLevel clientLevel = new ClientLevel();
    final ServerPlayer steve;
    final ServerPlayer alex;
    final LocalPlayer localSteve;
    final AbstractClientPlayer clientAlex;
    final Connection clientEnd = new Connection(null);

    TestGame() {
        games++;
        // Races is static, so values left by an earlier game are reset before the mod loads.
        Races.selectedModel = 0;
        Races.modelIsLoaded = true;
        Races.xRot = 0;
        Races.yRot = 0;
        ModLoader.load(ModSetup.class, Dist.CLIENT);
        ModLoader.MOD_BUS.post(new RegisterCapabilitiesEvent());
        ModLoader.MOD_BUS.post(new FMLCommonSetupEvent());
        ModLoader.MOD_BUS.post(new RegisterKeyMappingsEvent(keyMappings));
        // The layers go into the same model set that the client's render dispatcher is later built
        // from on first use, so that dispatcher sees them.
        ModLoader.MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.m_167973_()));
        // Each player has one random UUID that its server copy and its client copy share, and that
        // is how the two sides are matched.
        UUID steveId = UUID.randomUUID();
        UUID alexId = UUID.randomUUID();
        steve = new ServerPlayer(serverLevel, new GameProfile(steveId, "Steve" + games));
        alex = new ServerPlayer(serverLevel, new GameProfile(alexId, "Alex" + games));
        serverLevel.m_6907_().addAll(List.of(steve, alex));
        localSteve = new LocalPlayer(clientLevel, new GameProfile(steveId, "Steve" + games));
        clientAlex = new AbstractClientPlayer(clientLevel, new GameProfile(alexId, "Alex" + games));
        clientLevel.m_6907_().addAll(List.of(localSteve, clientAlex));
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = localSteve;
        // Only Steve's server connection gets a client end, so the client's packet listener talks
        // to Steve; Alex's connection is left unlinked.
        Connection.link(clientEnd, steve.f_8906_.getConnection());
        minecraft.connection = new ClientPacketListener(clientEnd);
    }

    static IPlayerData data(Player player) {
        // Throws NoSuchElementException when the capability is absent, so a test fails at once
        // rather than on a null.
        return player.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).resolve().orElseThrow();
    }

    static boolean post(Event event) {
        // Returns what Forge's bus returns, which is true when the event was cancelled.
        return ModLoader.FORGE_BUS.post(event);
    }

    static void tick(Player player) {
        // Only the END phase is posted, so handlers that act on START do not run.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** Names of the messages sent on a player's server connection, which are then forgotten. */
    static List<String> sentTo(ServerPlayer player) {
        return drain(player.f_8906_.getConnection());
    }

    static List<String> drain(Connection connection) {
        // Each message becomes its class's simple name, collected into a new unmodifiable list
        // before the clear below.
        List<String> names = connection.sent.stream().map(message -> message.getClass().getSimpleName()).toList();
        // Clearing means the next call sees only messages sent after this one.
        connection.sent.clear();
        return names;
    }
}
