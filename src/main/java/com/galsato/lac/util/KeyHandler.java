/*
 * Defines one client key mapping, bound to V by default, and the category string it is listed
 * under.
 */
package com.galsato.lac.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public class KeyHandler {
	public static final String KEY_CATEGORY = "lac.key.category";

	public static KeyMapping OPEN_SCREEN = new KeyMapping("lac.key.opengui", InputConstants.KEY_V, KEY_CATEGORY);
}
