package com.galsato.lac.models.firstperson;

import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.util.HelperFunctions;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class RenderArm {

    /**
     * Draws the race model's arm for one hand, in the same six texture passes and colours as the
     * third-person model, then the item held in that hand at the end of the arm.
     */
    public static void renderHandsWithItems(InteractionHand hand, int modelNumber, AbstractLACModel<Player> model, float equipProgress, float partialTick,
                                            PoseStack poseStack, MultiBufferSource bufferSource, AbstractClientPlayer player, int packedLight) {
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_();
        boolean rightArm = arm == HumanoidArm.RIGHT;
        float side = rightArm ? 1.0F : -1.0F;
        // Only the hand that swings follows the swing.
        float swing = player.f_20912_ == hand ? player.m_21324_(partialTick) : 0.0F;
        float swingCurve = Mth.m_14031_(Mth.m_14116_(swing) * (float) Math.PI);
        ModelPart armPart = rightArm ? model.rightArm() : model.leftArm();

        // The arm rises into view as it is equipped, and reaches forward and in while it swings.
        poseStack.m_252880_(side * (0.64F - swingCurve * 0.3F), -0.6F + equipProgress * -0.6F + swingCurve * 0.2F, -0.72F - Mth.m_14031_(swing * (float) Math.PI) * 0.4F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * (45.0F + swingCurve * 70.0F)));
        // The models are built upside down and mirrored, as the third-person render scales them.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(-armPart.f_104200_ / 16.0F, -armPart.f_104201_ / 16.0F, -armPart.f_104202_ / 16.0F);

        Minecraft minecraft = Minecraft.m_91087_();
        boolean bodyVisible = HelperFunctions.isBodyVisible(player);
        boolean translucent = !bodyVisible && !player.m_20177_(minecraft.f_91074_);
        boolean appearsGlowing = minecraft.m_91314_(player);
        for (int textureType = 0; textureType < 6; textureType++) {
            RenderType rendertype = HelperFunctions.getRenderType(textureType, model, modelNumber, player, bodyVisible, translucent, appearsGlowing);
            if (rendertype != null) {
                float[] colors = HelperFunctions.getColor(textureType, modelNumber);
                armPart.m_104306_(poseStack, bufferSource.m_6299_(rendertype), packedLight, OverlayTexture.f_118083_, colors[0], colors[1], colors[2], translucent ? 0.15f : 1f);
            }
        }

        ItemStack itemStack = player.m_21120_(hand);
        if (!itemStack.m_41619_()) {
            poseStack.m_85836_();
            ((ArmedModel) model).m_6002_(arm, poseStack);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            minecraft.m_91290_().m_234586_().m_269530_(player, itemStack, rightArm ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, !rightArm, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
