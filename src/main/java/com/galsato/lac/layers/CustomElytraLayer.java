/*
 * Draws an elytra on a player rendered with an AbstractLACModel when the chest slot holds
 * Items.f_42741_, placed on the race model's body. The ElytraModel is baked once per player name
 * and kept in models, so later frames reuse it. It is passed through playermodel.m_102624_ and
 * animated with the same limb and head values as the player. It is then drawn through ItemRenderer
 * with the stack's m_41790_ flag. The pose stack is pushed and popped around the draw, so the
 * caller's transform comes back unchanged.
 */
package com.galsato.lac.layers;

import com.google.common.collect.Maps;
import com.galsato.lac.models.AbstractLACModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CustomElytraLayer {

    private static final ResourceLocation WINGS_LOCATION = new ResourceLocation("textures/entity/elytra.png");

    /**
     * One elytra model per player name, built on that player's first render wearing one.
     */
    public static final Map<String, ElytraModel<Player>> models = Maps.newHashMap();

    public static void render(AbstractLACModel<Player> playermodel, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Player player,
                              float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemstack = player.m_6844_(EquipmentSlot.CHEST);
        if (itemstack.m_150930_(Items.f_42741_)) {
            String playername = player.m_7755_().getString();
            // Keyed by the displayed name, so players sharing a name share one model.
            if (!models.containsKey(playername)) {
                models.put(playername, new ElytraModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171157_)));
            }
            ElytraModel<Player> model = models.get(playername);
            poseStack.m_85836_();
            // The wings hang from the shoulders, at the arms' pivot height on the body.
            playermodel.getBody().m_104299_(poseStack);
            // Applied after the body's own transform, so the offset moves with the body as it
            // bends or turns.
            poseStack.m_252880_(0.0F, -0.6875F, 0.125F);
            playermodel.m_102624_(model);
            model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = ItemRenderer.m_115184_(bufferSource, RenderType.m_110431_(WINGS_LOCATION), false, itemstack.m_41790_());
            model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
    }
}
