// Stand-in for Forge's ChannelBuilder.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    private final ResourceLocation name;

    private ChannelBuilder(ResourceLocation name) {
        this.name = name;
    }

    public static ChannelBuilder named(ResourceLocation name) {
        return new ChannelBuilder(name);
    }

    /** No handshake runs here, so the version tests are not consulted. */
    public ChannelBuilder serverAcceptedVersions(VersionTest test) {
        return this;
    }

    public ChannelBuilder clientAcceptedVersions(VersionTest test) {
        return this;
    }

    /**
     * Ignored here; in Forge it lets the other side connect without this channel.
     */
    public ChannelBuilder optional() {
        return this;
    }

    public SimpleChannel simpleChannel() {
        return new SimpleChannel(name);
    }

    @FunctionalInterface
    public interface VersionTest {
        boolean accepts(Object status, int version);
    }
}
