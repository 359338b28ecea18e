// Stand-in for the game's ModelLayers: the vanilla layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171203_ = layer("parrot");
    public static final ModelLayerLocation f_171157_ = layer("elytra");
    public static final ModelLayerLocation PLAYER = layer("player");
    /**
     * One layer serves every skull kind; the game has one per kind.
     */
    public static final ModelLayerLocation SKULL = layer("skull");

    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
    }
}
