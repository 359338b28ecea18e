// Stand-in for the game's Sheets: the armour trim atlas.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
    public static final ResourceLocation f_265912_ = new ResourceLocation("textures/atlas/armor_trims.png");

    public static RenderType m_266442_(boolean decal) {
        return new RenderType(decal ? "armor_trims_decal" : "armor_trims", f_265912_);
    }
}
