// Stand-in for the game's SkullBlock: the skull kinds.
package net.minecraft.world.level.block;

public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(Type type) {
        super(type);
    }

    public interface Type {
    }

    public enum Types implements Type {
        SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, PIGLIN, DRAGON
    }
}
