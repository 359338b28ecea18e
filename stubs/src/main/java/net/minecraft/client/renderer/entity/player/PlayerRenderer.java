// Stand-in for the game's PlayerRenderer: posts RenderPlayerEvent, then draws the vanilla player
// model unless a listener cancelled it.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class PlayerRenderer {
    public static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/wide/steve.png");
    private final PlayerModel<AbstractClientPlayer> model;

    public PlayerRenderer(PlayerModel<AbstractClientPlayer> model) {
        this.model = model;
    }

    public PlayerModel<AbstractClientPlayer> m_7200_() {
        return model;
    }

    /**
     * One event, and the bare model in the default skin; the game posts Pre and Post and draws the
     * player's skin and layers.
     */
    public void render(AbstractClientPlayer player, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        if (ModLoader.FORGE_BUS.post(new RenderPlayerEvent(player, this, partialTick, poseStack, buffers, light))) {
            return;
        }
        model.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110473_(DEFAULT_SKIN)), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
