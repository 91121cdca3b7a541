// Stand-in for Minecraft 1.20.1 (stubs/): the client, with an integrated server in the same process.
package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    /** This client's player on the integrated server, who sends what the client sends. */
    public ServerPlayer serverPlayer;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final TextureAtlas blockAtlas = new TextureAtlas();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** The block atlas is the one atlas here. */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        return blockAtlas::getSprite;
    }
}
