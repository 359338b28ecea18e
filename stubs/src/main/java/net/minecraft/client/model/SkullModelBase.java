// Stand-in for the game's skull model: a plain head box.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

/**
 * Concrete in this stub and draws its root part; the game's class is abstract.
 */
public class SkullModelBase extends Model {
    private final ModelPart root;

    public SkullModelBase(ModelPart root) {
        super(RenderType::m_110473_);
        this.root = root;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
