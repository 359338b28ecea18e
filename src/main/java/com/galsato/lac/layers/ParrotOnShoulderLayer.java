/*
 * Draws parrots riding on a player's shoulders, using one ParrotModel per player name created on
 * first use. The entry method calls the per-side method for the left shoulder and then the right.
 * Each side reads that shoulder's tag and draws only if its "id" resolves to EntityType.f_20508_,
 * offset from the body by ±0.33 in x and -2.25 in y. On the first call for a name the model is
 * only created and nothing is drawn, so on that first frame the left call creates it and only the
 * right parrot appears.
 */
package com.galsato.lac.layers;

import com.google.common.collect.Maps;
import com.galsato.lac.models.AbstractLACModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ParrotModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ParrotRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.player.Player;

public class ParrotOnShoulderLayer {

    public static final Map<String, ParrotModel> models = Maps.newHashMap();

    public static void render(AbstractLACModel<Player> playermodel, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Player player,
                              float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // partialTicks and ageInTicks are not passed on; the per-side method uses player.f_19797_
        // as its time value instead.
        render(playermodel, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);
        render(playermodel, poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);
    }

    public static void render(AbstractLACModel<Player> playermodel, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Player player,
                              float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean left) {
        String playername = player.m_7755_().getString();
        if (!models.containsKey(playername)) {
            models.put(playername, new ParrotModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171203_)));
        } else {
            ParrotModel model = models.get(playername);
            // left reads the m_36331_ tag and right reads the m_36332_ tag.
            CompoundTag compoundtag = left ? player.m_36331_() : player.m_36332_();
            // An empty or unknown id yields an empty Optional and the filter drops any other type,
            // so in both cases nothing is drawn.
            EntityType.m_20632_(compoundtag.m_128461_("id")).filter((type) -> {
                return type == EntityType.f_20508_;
            }).ifPresent((parrotType) -> {
                poseStack.m_85836_();
                playermodel.getBody().m_104299_(poseStack);
                poseStack.m_252880_(left ? 0.33f : -0.33f, -2.25F, 0.0F);
                // The integer "Variant" tag selects the variant, which picks the texture through
                // ParrotRenderer.
                var variant = Parrot.Variant.m_262398_(compoundtag.m_128451_("Variant"));
                VertexConsumer vertexconsumer = bufferSource.m_6299_(model.m_103119_(ParrotRenderer.m_262360_(variant)));
                model.m_103223_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.f_19797_);
                // Pops the push made at the start of this lambda, so each side's offset stays
                // local to that side.
                poseStack.m_85849_();
            });
        }
    }

}
