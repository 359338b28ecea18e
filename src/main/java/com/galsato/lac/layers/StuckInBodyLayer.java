/*
 * Draws the arrows stuck in a player on an LACPlayerModel. For each of the m_21234_ arrows it
 * picks a random model part, moves to a random point near that part's pivot and renders a
 * temporary Arrow entity aimed from that offset. The random source is reseeded from m_19879_ on
 * every call, so a player gets the same parts, offsets and angles each frame. A count of zero or
 * less draws nothing, and a model that is not an LACPlayerModel fails the cast.
 */
package com.galsato.lac.layers;

import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.models.LACPlayerModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class StuckInBodyLayer {

    public static void render(AbstractLACModel<Player> playermodel, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Player player,
                              float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        int arrows = player.m_21234_();
        // Seeded from the player, so each arrow keeps its place from one frame to the next.
        RandomSource random = RandomSource.m_216335_(player.m_19879_());
        for (int i = 0; i < arrows; i++) {
            poseStack.m_85836_();
            ModelPart part = ((LACPlayerModel) playermodel).getRandomModelPart(random);
            part.m_104299_(poseStack);
            float dx = random.m_188501_() - 0.5F;
            float dy = random.m_188501_() - 0.5F;
            float dz = random.m_188501_() - 0.5F;
            // A point within a quarter block of the part's pivot; the shaft points back along
            // the way the arrow came in.
            poseStack.m_252880_(dx * 0.25F, dy * 0.25F, dz * 0.25F);
            Arrow arrow = new Arrow(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
            // Yaw comes from the horizontal offset: dx 0.2 and dz 0.2 give atan2 of 45 degrees.
            // Pitch comes from dy against the horizontal length.
            arrow.m_146922_((float) (Math.atan2(dx, dz) * (180.0F / Math.PI)));
            arrow.m_146926_((float) (Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0F / Math.PI)));
            // Setting the previous rotation equal to the current one leaves nothing for
            // partialTicks to blend between frames.
            arrow.f_19859_ = arrow.m_146908_();
            arrow.f_19860_ = arrow.m_146909_();
            Minecraft.m_91087_().m_91290_().m_114384_(arrow, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
