// Stand-in for the game's TextureAtlasSprite. Each sprite here fills its atlas, so wrapping a
// consumer leaves its texture coordinates as they are.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    TextureAtlasSprite(ResourceLocation name) {
    }

    public VertexConsumer m_118381_(VertexConsumer consumer) {
        return consumer;
    }
}
