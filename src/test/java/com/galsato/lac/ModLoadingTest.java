/*
 * Loads the mod through TestGame and checks what registration left behind. The display test
 * accepts the remote version "anything", the capability is registered, the only key mapping is
 * OPEN_SCREEN, and 14 baked layers are in the lac namespace. Sending a PacketModelType to Steve
 * puts exactly one packet on his connection.
 */
package com.galsato.lac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.networking.Networking;
import com.galsato.lac.networking.PacketModelType;
import com.galsato.lac.util.KeyHandler;

import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;

class ModLoadingTest {
    @Test
    void theModLoadsAndItsSubscribersReceiveTheRegistrationEvents() {
        TestGame game = new TestGame();

        IExtensionPoint.DisplayTest displayTest = ModLoadingContext.get().getExtensionPoint(IExtensionPoint.DisplayTest.class).orElseThrow();
        assertTrue(displayTest.remoteVersionTest().test("anything", true));
        assertTrue(PlayerDataProvider.PLAYER_CAPABILITY.isRegistered());
        assertEquals(List.of(KeyHandler.OPEN_SCREEN), game.keyMappings);
        assertEquals(14, game.minecraft.m_167973_().roots.keySet().stream().filter(layer -> layer.model().m_135827_().equals("lac")).count());
        // 100000 is the model number ModelPoseTest maps to race 0.
        Networking.sendToClient(new PacketModelType(100000, game.steve.m_20148_()), game.steve);
        assertEquals(List.of("PacketModelType"), TestGame.sentTo(game.steve));
    }
}
