// Stand-in for the game's ItemRenderer: the armour buffer, with the glint drawn too when the item shines.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    public static VertexConsumer m_115184_(MultiBufferSource buffers, RenderType type, boolean noEntity, boolean withGlint) {
        VertexConsumer base = buffers.m_6299_(type);
        if (!withGlint) {
            return base;
        }
        // noEntity is ignored; the game then uses the plain armour glint instead.
        VertexConsumer glint = buffers.m_6299_(RenderType.m_110484_());
        return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> {
            glint.m_5954_(x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz);
            base.m_5954_(x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz);
        };
    }
}
