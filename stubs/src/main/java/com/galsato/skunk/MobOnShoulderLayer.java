// Stand-in for the optional skunk companion mod's shoulder layer: draws a plain skunk box where
// it is called, in the body transform the caller set up.
package com.galsato.skunk;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class MobOnShoulderLayer {
    private static final ModelPart.Cube SKUNK = new ModelPart.Cube(-2, -3, -4, 2, 0, 4, 0, 0);

    public static void renderSkunk(int modelNumber, EntityModel<Player> model, PoseStack poseStack, MultiBufferSource buffers, int light, Player player,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        SKUNK.m_171332_(poseStack.m_85850_(), buffers.m_6299_(RenderType.m_110458_(new ResourceLocation("skunk", "textures/entity/skunk.png"))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
