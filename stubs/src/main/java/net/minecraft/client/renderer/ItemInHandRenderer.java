// Stand-in for the game's item renderer: draws a held or worn item as a flat square in a render
// type named after the display context, with the item's texture.
package net.minecraft.client.renderer;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private static final ModelPart.Cube SQUARE = new ModelPart.Cube(-4, -4, -0.5F, 4, 4, 0.5F, 0, 0);

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light) {
        if (stack.m_41619_()) {
            return;
        }
        ResourceLocation id = stack.m_41720_().getId();
        RenderType type = new RenderType("item/" + context.name().toLowerCase(Locale.ROOT), new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png"));
        SQUARE.m_171332_(poseStack.m_85850_(), buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
