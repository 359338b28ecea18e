// Stand-in for the game's CubeDeformation: how far a cube grows on each axis.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float growX, float growY, float growZ) {
    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }
}
