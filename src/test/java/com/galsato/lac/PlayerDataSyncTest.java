/*
 * Tests how the per-player data capability is kept in step, using a TestGame that holds server
 * players steve and alex and their client copies localSteve and clientAlex. Each test drives one
 * path: saving and cloning, server-to-client packets, client packets relayed back out, lifecycle
 * events, or server and local ticks. It then reads the capability through data() on each side.
 * sentTo returns the names of the packets queued for a server player and empties that queue, so
 * each call sees only what was sent since the previous read. JUnit builds a new instance for every
 * test, so the game field starts fresh each time.
 */
package com.galsato.lac;

import static com.galsato.lac.TestGame.data;
import static com.galsato.lac.TestGame.post;
import static com.galsato.lac.TestGame.sentTo;
import static com.galsato.lac.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.galsato.lac.capability.IPlayerData;
import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.networking.Networking;
import com.galsato.lac.networking.PacketDefaultData;
import com.galsato.lac.networking.PacketDefaultDataServer;
import com.galsato.lac.networking.PacketFallingData;
import com.galsato.lac.networking.PacketFlyingData;
import com.galsato.lac.networking.PacketModelType;
import com.galsato.lac.networking.PacketMoveData;
import com.galsato.lac.networking.PacketMoveDataServer;
import com.galsato.lac.networking.PacketMoveDist;
import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;

class PlayerDataSyncTest {
    private final TestGame game = new TestGame();

    @Test
    void theModelTypeIsSavedWithThePlayerAndAloneCarriedOverDeath() {
        IPlayerData data = data(game.steve);
        data.setModelType(512345);
        data.setFlying(true);
        data.setFalling(true);
        data.setForwardSpeed(1);
        data.setUpwardSpeed(1);

        // The tag returned by m_20240_ must carry the capability under ForgeCaps as
        // "lac:modeldata". m_20258_ on a fresh player with the same UUID must then read the model
        // type back.
        CompoundTag file = game.steve.m_20240_(new CompoundTag());
        assertTrue(file.m_128469_("ForgeCaps").m_128425_("lac:modeldata", 10));
        ServerPlayer loaded = new ServerPlayer(game.serverLevel, new GameProfile(game.steve.m_20148_(), "Steve"));
        loaded.m_20258_(file);
        assertEquals(512345, data(loaded).getModelType());

        // The old player's capabilities are invalidated before Clone is posted, yet the model type
        // is still expected on the new player. The flags and speeds set above must not travel, so
        // forward plus upward, 1 + 1 before, must read 0.
        game.steve.invalidateCaps();
        ServerPlayer respawned = new ServerPlayer(game.serverLevel, new GameProfile(game.steve.m_20148_(), "Steve"));
        post(new PlayerEvent.Clone(respawned, game.steve));
        IPlayerData carried = data(respawned);
        assertEquals(512345, carried.getModelType());
        assertFalse(carried.isFlying() || carried.isFalling());
        assertEquals(0, carried.getForwardSpeed() + carried.getUpwardSpeed());
        assertFalse(game.steve.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).isPresent());
    }

    @Test
    void eachServerPacketChangesTheMatchingPlayerOnTheClient() {
        var alexId = game.alex.m_20148_();
        // Every packet names alex by UUID but travels over steve's connection, so the client must
        // apply it to the player with that UUID (clientAlex). The receiving localSteve keeps model
        // type 0, as the last check shows.
        Networking.sendToClient(new PacketModelType(412345, alexId), game.steve);
        Networking.sendToClient(new PacketFallingData(true, alexId), game.steve);
        // Here an upward value of -1 is stored as it is, unlike PacketMoveDataServer, where -1
        // means keep the current value.
        Networking.sendToClient(new PacketFlyingData(-1, true, alexId), game.steve);
        // Forward and sideway speeds land both in the capability and in f_20902_ and f_20900_, and
        // the move distance lands in f_19788_.
        Networking.sendToClient(new PacketMoveData(0.5F, -0.25F, -1, alexId), game.steve);
        Networking.sendToClient(new PacketMoveDist(2.5F, alexId), game.steve);

        IPlayerData alex = data(game.clientAlex);
        assertEquals(412345, alex.getModelType());
        assertTrue(alex.isFalling() && alex.isFlying() && game.clientAlex.m_150110_().f_35935_);
        assertEquals(-1, alex.getUpwardSpeed());
        assertEquals(0.5F, alex.getForwardSpeed());
        assertEquals(-0.25F, alex.getSidewaySpeed());
        assertEquals(0.5F, game.clientAlex.f_20902_);
        assertEquals(-0.25F, game.clientAlex.f_20900_);
        assertEquals(2.5F, game.clientAlex.f_19788_);

        // The full-state packet overwrites everything at once: falling and flying are cleared,
        // including the f_35935_ flag that the flying packet had set.
        Networking.sendToClient(new PacketDefaultData(712345, false, false, 1, 0, 0, alexId), game.steve);
        assertEquals(712345, alex.getModelType());
        assertFalse(alex.isFalling() || alex.isFlying() || game.clientAlex.m_150110_().f_35935_);
        assertEquals(1, game.clientAlex.f_20902_);
        assertEquals(0, data(game.localSteve).getModelType());
    }

    @Test
    void eachClientPacketChangesTheSenderAndIsRelayedToEveryPlayer() {
        // The client sends its own data. The server writes it to steve, sets f_35935_ from the
        // flying argument and relays a PacketDefaultData to every player, which is why localSteve
        // ends with the same type.
        Networking.sendToServer(new PacketDefaultDataServer(212345, true, false, 1, 0, 1, game.localSteve.m_20148_()));
        assertEquals(212345, data(game.steve).getModelType());
        assertTrue(game.steve.m_150110_().f_35935_);
        assertEquals(List.of("PacketDefaultData"), sentTo(game.alex));
        assertEquals(212345, data(game.localSteve).getModelType());

        // This packet carries no UUID, so the server applies it to the sending player. Steve's
        // queue, checked below, still holds the earlier PacketDefaultData because it was never
        // read, which shows that the sender also gets its own relay.
        Networking.sendToServer(new PacketMoveDataServer(0.5F, 0.75F, 0));
        assertEquals(0.5F, game.steve.f_20902_);
        assertEquals(0.75F, game.steve.f_20900_);
        assertEquals(0, data(game.steve).getUpwardSpeed());
        assertEquals(List.of("PacketDefaultData", "PacketMoveData"), sentTo(game.steve));
        assertEquals(List.of("PacketMoveData"), sentTo(game.alex));
        assertEquals(0.75F, data(game.localSteve).getSidewaySpeed());
    }

    @Test
    void upwardMinusOneKeepsTheStoredValueAndNonFiniteInputChangesNothing() {
        data(game.steve).setUpwardSpeed(1);
        // The first packet sets forward to 1 but sends upward -1, so the stored 1 survives both on
        // the server and in the relayed copy.
        Networking.sendToServer(new PacketMoveDataServer(1, 0, -1));
        assertEquals(1, data(game.steve).getUpwardSpeed());
        assertEquals(1, data(game.localSteve).getUpwardSpeed());
        // Reading alex's queue here only discards the relay, so the final empty-list check covers
        // just the rejected packets.
        sentTo(game.alex);

        // A NaN forward or an infinite sideway value makes the server drop the whole packet.
        // Forward stays at the 1 from the earlier packet, sideway stays 0, and nothing is relayed.
        Networking.sendToServer(new PacketMoveDataServer(Float.NaN, 0, 0));
        Networking.sendToServer(new PacketMoveDataServer(0, Float.POSITIVE_INFINITY, 0));
        assertEquals(1, data(game.steve).getForwardSpeed());
        assertEquals(0, data(game.steve).getSidewaySpeed());
        assertEquals(List.of(), sentTo(game.alex));
    }

    @Test
    void loginSendsTheStoredTypeAndRespawnDimensionChangeAndTrackingSendTheFullState() {
        data(game.steve).setModelType(612345);
        data(game.alex).setModelType(112345);
        data(game.alex).setFalling(true);
        game.alex.f_20902_ = 1;

        // Login sends only the model type to the player who logs in, not the full state.
        post(new PlayerEvent.PlayerLoggedInEvent(game.steve));
        assertEquals(List.of("PacketModelType"), sentTo(game.steve));
        assertEquals(612345, data(game.localSteve).getModelType());

        // Respawning and changing dimension each send one full-state packet to the player.
        post(new PlayerEvent.PlayerRespawnEvent(game.steve));
        post(new PlayerEvent.PlayerChangedDimensionEvent(game.steve));
        assertEquals(List.of("PacketDefaultData", "PacketDefaultData"), sentTo(game.steve));

        // When steve starts tracking alex, alex's full state (type 112345, falling, f_20902_ of 1)
        // goes to steve alone and lands on clientAlex.
        post(new PlayerEvent.StartTracking(game.steve, game.alex));
        assertEquals(List.of("PacketDefaultData"), sentTo(game.steve));
        assertEquals(List.of(), sentTo(game.alex));
        assertEquals(112345, data(game.clientAlex).getModelType());
        assertTrue(data(game.clientAlex).isFalling());
        assertEquals(1, game.clientAlex.f_20902_);

        // Tracking an entity that is not a player sends nothing.
        post(new PlayerEvent.StartTracking(game.steve, new Arrow(game.serverLevel, 0, 0, 0)));
        assertEquals(List.of(), sentTo(game.steve));
    }

    @Test
    void theServerTickBroadcastsFallingAndFlyingOnlyWhenTheyChange() {
        // Falling is derived on the server tick from f_19789_: 3 turns it on and 0 turns it off. A
        // second tick with the value unchanged sends no packet.
        game.steve.f_19789_ = 3;
        tick(game.steve);
        assertEquals(List.of("PacketFallingData"), sentTo(game.alex));
        assertTrue(data(game.localSteve).isFalling());
        tick(game.steve);
        assertEquals(List.of(), sentTo(game.alex));
        game.steve.f_19789_ = 0;
        tick(game.steve);
        assertEquals(List.of("PacketFallingData"), sentTo(game.alex));

        // Two ticks with f_35935_ set produce one PacketFlyingData, because only a change is
        // broadcast. Each broadcast also reaches steve himself, so his queue collects both falling
        // packets and the flying one.
        game.steve.m_150110_().f_35935_ = true;
        tick(game.steve);
        tick(game.steve);
        assertEquals(List.of("PacketFlyingData"), sentTo(game.alex));
        assertTrue(data(game.localSteve).isFlying());
        assertEquals(List.of("PacketFallingData", "PacketFallingData", "PacketFlyingData"), sentTo(game.steve));
    }

    @Test
    void theUpwardStateFollowsDescendingAndTheVerticalSpeedInWater() {
        // Descending gives upward -1, and releasing it gives 0. In water the vertical part of
        // deltaMovement picks the state: 0.1 gives 1, -0.1 gives 0 and -0.3 gives -1, so the
        // downward bound lies between 0.1 and 0.3.
        game.steve.descending = true;
        tick(game.steve);
        assertEquals(-1, data(game.steve).getUpwardSpeed());
        game.steve.descending = false;
        tick(game.steve);
        assertEquals(0, data(game.steve).getUpwardSpeed());

        game.steve.inWater = true;
        game.steve.deltaMovement = new Vec3(0, 0.1, 0);
        tick(game.steve);
        assertEquals(1, data(game.steve).getUpwardSpeed());
        game.steve.deltaMovement = new Vec3(0, -0.1, 0);
        tick(game.steve);
        assertEquals(0, data(game.steve).getUpwardSpeed());
        game.steve.deltaMovement = new Vec3(0, -0.3, 0);
        tick(game.steve);
        assertEquals(-1, data(game.localSteve).getUpwardSpeed());
        // The upward state went -1, 0, 1, 0, -1, which is five changes, and each change is
        // broadcast as one PacketFlyingData.
        assertEquals(5, sentTo(game.alex).stream().filter("PacketFlyingData"::equals).count());
    }

    @Test
    void aRaceMoveDistanceGoesToOtherPlayersNearerThanTheBoundFromTheSecondTick() {
        // With model type 0 no move distance is sent.
        game.steve.f_19788_ = 1;
        tick(game.steve);
        assertEquals(List.of(), sentTo(game.alex));

        // Once the type is a race (100000), the next two ticks together send exactly one
        // PacketMoveDist. It goes only to alex at 31.6 blocks, and steve never gets his own.
        data(game.steve).setModelType(100000);
        tick(game.steve);
        game.steve.f_19788_ = 2;
        game.alex.m_6034_(31.6, 0, 0);
        tick(game.steve);
        assertEquals(List.of("PacketMoveDist"), sentTo(game.alex));
        assertEquals(List.of(), sentTo(game.steve));

        game.steve.f_19788_ = 3;
        // At 31.7 blocks alex is past the bound, so the next tick sends him nothing.
        game.alex.m_6034_(31.7, 0, 0);
        tick(game.steve);
        assertEquals(List.of(), sentTo(game.alex));
    }

    @Test
    void theLocalTickSendsJumpWhileFlyingAndInputChangesAndTheServerRelaysThem() {
        // On the local tick, setting f_108618_.f_108572_ while flying gives upward 1 on the
        // client. That is sent once as PacketMoveDataServer over clientEnd, applied to steve and
        // relayed to alex as PacketMoveData.
        data(game.localSteve).setFlying(true);
        game.localSteve.f_108618_.f_108572_ = true;
        tick(game.localSteve);
        assertEquals(1, data(game.localSteve).getUpwardSpeed());
        assertEquals(1, data(game.steve).getUpwardSpeed());
        assertEquals(List.of("PacketMoveDataServer"), TestGame.drain(game.clientEnd));
        assertEquals(List.of("PacketMoveData"), sentTo(game.alex));

        // A tick with unchanged input sends nothing.
        tick(game.localSteve);
        assertEquals(List.of(), TestGame.drain(game.clientEnd));

        // A change to f_20900_ alone triggers a new send. Upward stays 1 because f_108572_ is
        // still set.
        game.localSteve.f_20900_ = -1;
        tick(game.localSteve);
        assertEquals(List.of("PacketMoveDataServer"), TestGame.drain(game.clientEnd));
        assertEquals(-1, game.steve.f_20900_);
        assertEquals(1, data(game.steve).getUpwardSpeed());

        // Clearing f_108572_ sends upward 0, and steve has received each of the three relays.
        game.localSteve.f_108618_.f_108572_ = false;
        tick(game.localSteve);
        assertEquals(0, data(game.steve).getUpwardSpeed());
        assertEquals(List.of("PacketMoveData", "PacketMoveData", "PacketMoveData"), sentTo(game.steve));
    }
}
