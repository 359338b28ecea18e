// Stand-in for the game's AbstractSkullBlock.
package net.minecraft.world.level.block;

public class AbstractSkullBlock extends Block {
    private final SkullBlock.Type type;

    /**
     * Forge's constructor also takes block properties.
     */
    public AbstractSkullBlock(SkullBlock.Type type) {
        this.type = type;
    }

    public SkullBlock.Type m_48754_() {
        return type;
    }
}
