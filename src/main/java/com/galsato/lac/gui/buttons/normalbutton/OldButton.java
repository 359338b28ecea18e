package com.galsato.lac.gui.buttons.normalbutton;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * A plain button built from position, size, text and action, with the default narration.
 */
public class OldButton extends Button {
    public OldButton(int x, int y, int width, int height, Component text, OnPress onPress) {
        super(x, y, width, height, text, onPress, f_252438_);
    }
}
