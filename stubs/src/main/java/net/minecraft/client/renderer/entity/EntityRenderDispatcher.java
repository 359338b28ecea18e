// Stand-in for the game's EntityRenderDispatcher: players go to the PlayerRenderer; any other
// entity is drawn as a plain box with a texture named after its class.
package net.minecraft.client.renderer.entity;

import java.util.Locale;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private static final ModelPart.Cube BOX = new ModelPart.Cube(-1, 0, -8, 1, 1, 8, 0, 0);
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final PlayerRenderer playerRenderer;
    public Quaternionf cameraOrientation = new Quaternionf();
    public boolean renderShadow = true;

    public EntityRenderDispatcher(EntityModelSet models) {
        this.playerRenderer = new PlayerRenderer(new PlayerModel<>(models.m_171103_(ModelLayers.PLAYER)));
    }

    public ItemInHandRenderer m_234586_() {
        return itemInHandRenderer;
    }

    public void m_252923_(Quaternionf orientation) {
        this.cameraOrientation = orientation;
    }

    public void m_114468_(boolean renderShadow) {
        this.renderShadow = renderShadow;
    }

    /**
     * Draws no shadow or fire even with renderShadow on, unlike the game.
     */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        // Any non-player becomes one box; the game picks a renderer per entity type.
        if (entity instanceof AbstractClientPlayer player) {
            playerRenderer.render(player, partialTick, poseStack, buffers, light);
        } else {
            ResourceLocation texture = new ResourceLocation("textures/entity/" + entity.getClass().getSimpleName().toLowerCase(Locale.ROOT) + ".png");
            BOX.m_171332_(poseStack.m_85850_(), buffers.m_6299_(RenderType.m_110458_(texture)), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        poseStack.m_85849_();
    }
}
