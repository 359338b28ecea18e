// Stand-in for the game's Level: its side, its players, the blocks a run places and the loaded area.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new BlockState(new Block());

    public final boolean f_46443_;
    private final List<Player> players = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    /** Chunks up to this many from the origin, in x and in z, are loaded. */
    public int loadedChunkRadius = 8;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public List<Player> m_6907_() {
        return players;
    }

    public boolean m_46749_(BlockPos pos) {
        return Math.abs(pos.m_123341_() >> 4) <= loadedChunkRadius && Math.abs(pos.m_123343_() >> 4) <= loadedChunkRadius;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }
}
