// Stand-in for Minecraft 1.20.1 (stubs/): buffers by render type. Instead of drawing, the stand-in
// records where each vertex lands; endBatch moves a type's vertices to what the frame drew.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Each type keeps building until it is ended by name or by endBatch; Minecraft's BufferSource may
 * end a non-fixed type's batch itself when another type is asked for.
 */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vector3f>> building = new HashMap<>();
        private final Map<RenderType, List<Vector3f>> drawn = new HashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<Vector3f> vertices = building.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                private Vector3f pending;

                public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                    pending = pose.transformPosition(new Vector3f(x, y, z));
                    return this;
                }

                // This setter and the ones after it drop their arguments here; Minecraft writes
                // each into the vertex.
                public VertexConsumer m_6122_(int r, int g, int b, int a) {
                    return this;
                }

                public VertexConsumer m_85950_(float r, float g, float b, float a) {
                    return this;
                }

                public VertexConsumer m_7421_(float u, float v) {
                    return this;
                }

                public VertexConsumer m_86008_(int overlay) {
                    return this;
                }

                public VertexConsumer m_85969_(int light) {
                    return this;
                }

                public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
                    return this;
                }

                public void m_5752_() {
                    vertices.add(pending);
                }
            };
        }

        public void m_109912_(RenderType type) {
            List<Vector3f> vertices = building.remove(type);
            if (vertices != null) {
                drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(vertices);
            }
        }

        public void endBatch() {
            List.copyOf(building.keySet()).forEach(this::m_109912_);
        }

        /** The vertices drawn since the last call, by render type, where they landed in camera space. */
        public Map<RenderType, List<Vector3f>> takeDrawn() {
            Map<RenderType, List<Vector3f>> frame = new HashMap<>(drawn);
            drawn.clear();
            return frame;
        }
    }
}
