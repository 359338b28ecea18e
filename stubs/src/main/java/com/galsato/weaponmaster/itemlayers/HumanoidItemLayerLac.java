// Stand-in for the optional weaponmaster companion mod's layer: draws the player's main-hand item
// on the back, in the body transform the caller set up.
package com.galsato.weaponmaster.itemlayers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;

public class HumanoidItemLayerLac {
    public static void render(int modelNumber, EntityModel<Player> model, PoseStack poseStack, MultiBufferSource buffers, int light, Player player,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft.m_91087_().m_91290_().m_234586_().m_269530_(player, player.m_21205_(), ItemDisplayContext.FIXED, false, poseStack, buffers, light);
    }
}
