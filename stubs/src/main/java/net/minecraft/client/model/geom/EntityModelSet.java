// Stand-in for the game's EntityModelSet: bakes registered layer definitions into ModelPart trees.
// The vanilla layers that the mod bakes are plain boxes here.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class EntityModelSet {
    public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /**
     * Fills the layers with plain boxes at construction; the game loads the vanilla layer
     * definitions on resource reload.
     */
    public EntityModelSet() {
        roots.put(ModelLayers.f_171203_, box("body", 3, 6, 3));
        roots.put(ModelLayers.PLAYER, box("body", 8, 12, 4));
        roots.put(ModelLayers.SKULL, box("head", 8, 8, 8));
        MeshDefinition elytra = new MeshDefinition();
        elytra.m_171576_().m_171599_("left_wing", CubeListBuilder.m_171558_().m_171488_(-10, 0, 0, 10, 20, 2, new CubeDeformation(1.0F)), PartPose.m_171419_(5, 0, 0));
        elytra.m_171576_().m_171599_("right_wing", CubeListBuilder.m_171558_().m_171480_().m_171488_(0, 0, 0, 10, 20, 2, new CubeDeformation(1.0F)), PartPose.m_171419_(-5, 0, 0));
        roots.put(ModelLayers.f_171157_, LayerDefinition.m_171565_(elytra, 64, 32));
    }

    private static LayerDefinition box(String name, float width, float height, float depth) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_(name, CubeListBuilder.m_171558_().m_171488_(-width / 2, -height, -depth / 2, width, height, depth, new CubeDeformation(0)), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.m_171564_();
    }
}
