// Stand-in for the game's MultiBufferSource. BufferSource records, per render type, how many
// vertices were drawn and in which colours, so a run can print what a frame drew.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, Drawn> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            Drawn record = drawn.computeIfAbsent(type, t -> new Drawn());
            return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> {
                record.vertices++;
                record.colours.add(String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f, %.2f)", red, green, blue, alpha));
            };
        }

        /** Sends the batch to the GPU in the game; here what was drawn stays recorded. */
        public void m_109911_() {
        }
    }

    final class Drawn {
        public int vertices;
        public final Set<String> colours = new LinkedHashSet<>();

        @Override
        public String toString() {
            return vertices + " vertices in " + String.join(", ", colours);
        }
    }
}
