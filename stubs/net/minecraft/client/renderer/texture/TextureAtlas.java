// Stand-in for Minecraft 1.20.1 (stubs/): the block atlas, a grid of 32 by 32 cells that gives each
// texture the next free cell when it is first asked for. It holds no pixels.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private static final int CELLS = 32;

    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite getSprite(ResourceLocation texture) {
        return sprites.computeIfAbsent(texture, t -> {
            float u0 = (float) (sprites.size() % CELLS) / CELLS;
            float v0 = (float) (sprites.size() / CELLS) / CELLS;
            return new TextureAtlasSprite(u0, u0 + 1F / CELLS, v0, v0 + 1F / CELLS);
        });
    }
}
