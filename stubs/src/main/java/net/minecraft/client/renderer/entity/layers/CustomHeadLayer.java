// Stand-in for the game's CustomHeadLayer: moves from the head's pivot to where a worn item sits.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

public class CustomHeadLayer {
    public static void m_174483_(PoseStack poseStack, boolean villager) {
        poseStack.m_252880_(0.0F, -0.25F, 0.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.625F, -0.625F, -0.625F);
        if (villager) {
            poseStack.m_252880_(0.0F, 0.1875F, 0.0F);
        }
    }
}
