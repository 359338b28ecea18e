// Stand-in for the game's ParrotRenderer: the texture of each parrot variant.
package net.minecraft.client.renderer.entity;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Parrot;

public class ParrotRenderer {
    public static ResourceLocation m_262360_(Parrot.Variant variant) {
        return new ResourceLocation("textures/entity/parrot/parrot_" + variant.name().toLowerCase(Locale.ROOT) + ".png");
    }
}
