// Stand-in for the game's SkullBlockRenderer: a skull model per kind, and its texture.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SkullBlock;

public class SkullBlockRenderer {
    public static Map<SkullBlock.Type, SkullModelBase> m_173661_(EntityModelSet models) {
        Map<SkullBlock.Type, SkullModelBase> skulls = new HashMap<>();
        for (SkullBlock.Types type : SkullBlock.Types.values()) {
            // Every kind shares the one skull layer; the game bakes each kind from its own layer.
            skulls.put(type, new SkullModelBase(models.m_171103_(ModelLayers.SKULL)));
        }
        return skulls;
    }

    /** A player skull with an owner wears the owner's skin. */
    public static RenderType m_112523_(SkullBlock.Type type, GameProfile profile) {
        if (type == SkullBlock.Types.PLAYER && profile != null && profile.getName() != null) {
            return RenderType.m_110473_(new ResourceLocation("skins/" + profile.getName().toLowerCase(Locale.ROOT)));
        }
        return RenderType.m_110458_(new ResourceLocation("textures/entity/skull/" + type.toString().toLowerCase(Locale.ROOT) + ".png"));
    }

    /**
     * Ignores direction and animation and always centres the skull; the game offsets wall skulls
     * along direction and passes yRot and animation to the model.
     */
    public static void m_173663_(Direction direction, float yRot, float animation, PoseStack poseStack, MultiBufferSource buffers, int light, SkullModelBase model, RenderType type) {
        poseStack.m_85836_();
        poseStack.m_252880_(0.5F, 0.0F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        model.m_7695_(poseStack, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
