// Stand-in for Minecraft 1.20.1 (stubs/): a kind of geometry, by name.
package net.minecraft.client.renderer;

/**
 * Only a name; no vertex format or render state.
 */
public class RenderType {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");
    private static final RenderType DEBUG_QUADS = new RenderType("debug_quads");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    public static RenderType m_269166_() {
        return DEBUG_QUADS;
    }

    @Override
    public String toString() {
        return name;
    }
}
