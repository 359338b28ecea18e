// Stand-in for the game's Item: an id and the animation it plays while in use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    private final ResourceLocation id;
    private final UseAnim useAnimation;

    public Item(String id, UseAnim useAnimation) {
        this.id = new ResourceLocation(id);
        this.useAnimation = useAnimation;
    }

    public Item(String id) {
        this(id, UseAnim.NONE);
    }

    public ResourceLocation getId() {
        return id;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return useAnimation;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
