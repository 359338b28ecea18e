/*
 * Tests the race selector screen: opening it with V on the stored model type, stepping its rows
 * with paired buttons, laying out and drawing labels and the preview, turning the preview by
 * dragging, and saving the choice. The screen splits the six-digit model type into the rows race,
 * right eye, left eye, body 1, body 2 and body 3, so 412345 opens as 4, 1, 2, 3, 4, 5. Buttons
 * come as previous/next pairs in that row order at indices 0 to 11, with save at 12.
 */
package com.galsato.lac;

import static com.galsato.lac.TestGame.data;
import static com.galsato.lac.TestGame.post;
import static com.galsato.lac.TestGame.sentTo;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.galsato.lac.gui.screens.RaceSelectorScreen;
import com.galsato.lac.util.KeyHandler;
import com.galsato.lac.util.Races;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.client.event.InputEvent;

class RaceSelectorTest {
    private final TestGame game = new TestGame();

    /**
     * Stores the type on the local player, then presses the OPEN_SCREEN mapping and posts a V key
     * event. The first test shows that V alone opens nothing.
     */
    private RaceSelectorScreen openWith(int storedType) {
        data(game.localSteve).setModelType(storedType);
        KeyHandler.OPEN_SCREEN.press();
        post(new InputEvent.Key(InputConstants.KEY_V));
        return assertInstanceOf(RaceSelectorScreen.class, game.minecraft.screen);
    }

    /**
     * Presses with m_6375_ 19.5 below the button's top edge and releases with m_6348_ at its
     * top-left corner.
     */
    private static void click(RaceSelectorScreen screen, int button) {
        Button target = screen.widgets.get(button);
        screen.m_6375_(target.getX(), target.getY() + 19.5, 0);
        screen.m_6348_(target.getX(), target.getY(), 0);
    }

    private static int[] rows(RaceSelectorScreen screen) {
        return new int[] { screen.race, screen.eyeRight, screen.eyeLeft, screen.body1, screen.body2, screen.body3 };
    }

    @Test
    void vOpensTheSelectorOnTheStoredChoiceAndClosesIt() {
        post(new InputEvent.Key(InputConstants.KEY_V));
        assertNull(game.minecraft.screen);

        RaceSelectorScreen screen = openWith(412345);
        assertArrayEquals(new int[] { 4, 1, 2, 3, 4, 5 }, rows(screen));
        // Races.modelIsLoaded is false while the screen is open. Closing the screen with V makes
        // m_7933_ return true and sets the flag back.
        assertFalse(Races.modelIsLoaded);

        assertTrue(screen.m_7933_(InputConstants.KEY_V, 0, 0));
        assertNull(game.minecraft.screen);
        assertTrue(Races.modelIsLoaded);
    }

    @Test
    void aTypeUnder100000OpensAsRaceZeroWithItsOtherDigits() {
        // 12345 has only five digits, so the race digit reads 0 and the other digits read as
        // usual.
        RaceSelectorScreen screen = openWith(12345);
        assertEquals(0, screen.race);
        assertEquals(1, screen.eyeRight);
        assertEquals(5, screen.body3);
    }

    @Test
    void theButtonsStepTheirRowWrapAtBothEndsAndRebuildTheModelType() {
        // From 0, previous on race wraps to maxRaceTypes and next wraps back to 0, and the
        // right-eye row does the same. The final 101912 traces as race 1, right eye 0 after
        // wrapping, left eye 1, body 1 wrapped below 0 to 9, body 2 at 1 and body 3 at 2.
        RaceSelectorScreen screen = openWith(0);
        click(screen, 0);
        assertEquals(Races.maxRaceTypes, screen.race);
        click(screen, 1);
        assertEquals(0, screen.race);
        click(screen, 1);
        click(screen, 2);
        assertEquals(Races.maxEyeTypes, screen.eyeRight);
        click(screen, 3);
        assertEquals(0, screen.eyeRight);
        click(screen, 5);
        click(screen, 6);
        click(screen, 9);
        click(screen, 11);
        click(screen, 11);
        assertEquals(101912, Races.selectedModel);
    }

    @Test
    void theLayoutFollowsTheTranslatedLabelsAndTheRenderDrawsThemAndThePreview() {
        RaceSelectorScreen screen = openWith(200000);
        Button previous = screen.widgets.get(0);
        Button next = screen.widgets.get(1);
        Button save = screen.widgets.get(12);
        assertEquals(13, screen.widgets.size());
        // Widths follow label text at six units per character. "Previous" gives a width of 20 + 48
        // = 68. The next button sits at 25 + 48 + 54 + 5 = 132, past the previous button and the
        // longest label, "Right eye".
        assertEquals(20 + 6 * "Previous".length(), previous.getWidth());
        assertEquals(25 + 6 * "Previous".length() + 6 * "Right eye".length() + 5, next.getX());
        assertEquals("Save", save.getMessage().getString());
        assertEquals(130, save.getY());

        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        for (String label : List.of("Race", "Right eye", "Left eye", "Body 1", "Body 2", "Body 3")) {
            assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith(label + " @")), label);
        }
        // Type 200000 has race digit 2, so the preview uses the werefox default texture.
        assertTrue(game.minecraft.m_91269_().m_110104_().drawn.keySet().stream().map(RenderType::texture)
                .anyMatch(texture -> texture.toString().equals("lac:textures/entity/werefox/default.png")));
    }

    @Test
    void aDragInsideTheScreenTurnsThePreviewUntilReleased() {
        RaceSelectorScreen screen = openWith(0);
        // A press at x equal to f_96543_ does not start a drag, so moving leaves xRot at 0.
        screen.m_6375_(screen.f_96543_, 10, 0);
        screen.m_94757_(0, 0);
        assertEquals(0, Races.xRot);

        // Dragging from (300, 100) to (260, 90) sets xRot to 300 - 260 = 40 and yRot to 100 - 90 =
        // 10. Once the button is released, further moves leave both unchanged.
        screen.m_6375_(300, 100, 0);
        screen.m_94757_(260, 90);
        assertEquals(40, Races.xRot);
        assertEquals(10, Races.yRot);
        screen.m_6348_(260, 90, 0);
        screen.m_94757_(0, 0);
        assertEquals(40, Races.xRot);
    }

    @Test
    void saveStoresTheChoiceSendsItToTheServerAndCloses() {
        RaceSelectorScreen screen = openWith(0);
        // Two clicks on next take race from 0 to 2. Save then stores 200000 on the client, sends
        // it to the server, which relays it to alex, and closes the screen.
        click(screen, 1);
        click(screen, 1);
        click(screen, 12);

        assertEquals(200000, data(game.localSteve).getModelType());
        assertEquals(200000, data(game.steve).getModelType());
        assertEquals(List.of("PacketDefaultData"), sentTo(game.alex));
        assertNull(game.minecraft.screen);
        assertTrue(Races.modelIsLoaded);
    }
}
