// Stand-in for the game's RenderType: its kind and its texture.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String kind;
    private final ResourceLocation texture;

    public RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    public String kind() {
        return kind;
    }

    public ResourceLocation texture() {
        return texture;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType m_110467_(ResourceLocation texture) {
        return new RenderType("item_entity_translucent_cull", texture);
    }

    public static RenderType m_110491_(ResourceLocation texture) {
        return new RenderType("outline", texture);
    }

    public static RenderType m_110431_(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }

    public static RenderType m_110484_() {
        return new RenderType("armor_entity_glint", new ResourceLocation("textures/misc/enchanted_glint_entity.png"));
    }

    @Override
    public boolean equals(Object other) {
        // Equal by kind and texture, so a fresh instance per call still finds the same buffer; the
        // game memoizes its types instead.
        return other instanceof RenderType type && type.kind.equals(kind) && Objects.equals(type.texture, texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, texture);
    }

    @Override
    public String toString() {
        return kind + "[" + texture + "]";
    }
}
