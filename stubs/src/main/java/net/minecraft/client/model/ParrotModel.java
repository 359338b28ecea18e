// Stand-in for the game's ParrotModel: a plain body drawn on a shoulder.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class ParrotModel extends EntityModel<Entity> {
    private final ModelPart root;

    public ParrotModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * The pose arguments are ignored here, whereas the game's model first poses the parrot for the
     * shoulder with them.
     */
    public void m_103223_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, int tickCount) {
        m_7695_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
