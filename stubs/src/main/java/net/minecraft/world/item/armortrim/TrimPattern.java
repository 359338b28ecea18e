// Stand-in for the game's TrimPattern: its asset id and whether it is drawn as a decal.
package net.minecraft.world.item.armortrim;

import net.minecraft.resources.ResourceLocation;

public record TrimPattern(ResourceLocation assetId, boolean f_290976_) {
}
