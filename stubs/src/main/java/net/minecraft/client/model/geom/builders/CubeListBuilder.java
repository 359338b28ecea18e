// Stand-in for the game's CubeListBuilder: boxes with their texture corner and mirror flag.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int texU;
    private int texV;
    private boolean mirror;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder m_171480_() {
        mirror = true;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        float minX = x - grow.growX();
        float maxX = x + width + grow.growX();
        cubes.add(new ModelPart.Cube(mirror ? maxX : minX, y - grow.growY(), z - grow.growZ(), mirror ? minX : maxX,
                y + height + grow.growY(), z + depth + grow.growZ(), texU, texV));
        return this;
    }

    List<ModelPart.Cube> cubes() {
        return cubes;
    }
}
