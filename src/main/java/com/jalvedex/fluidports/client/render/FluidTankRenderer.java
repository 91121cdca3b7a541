/*
 * Draws the fluid in a FluidPortTankBlockEntity's tank as a tinted, textured box inside the block.
 * The render callback reads the tank's fluid and capacity, and gets the fluid's still texture and
 * tint through the Forge client fluid extensions. It scales the box height to the fill ratio and
 * emits five faces through addVertex, which writes one complete vertex per call. Nothing is cached
 * between frames, so each frame shows the tank's current contents.
 */
package com.jalvedex.fluidports.client.render;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

public class FluidTankRenderer implements BlockEntityRenderer<FluidPortTankBlockEntity> {
    /**
     * The provider context is not needed, and the renderer keeps no state of its own.
     */
    public FluidTankRenderer(BlockEntityRendererProvider.Context ignored) {
    }

    @Override
    public void m_6922_(FluidPortTankBlockEntity be, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Returns before reading the tank whenever this accessor on the block entity yields null.
        if (be.m_58904_() == null) {
            return;
        }

        FluidStack stack = be.getTank().getFluid();
        // An empty stack draws nothing, so empty tanks never reach the texture lookup.
        if (stack.isEmpty()) {
            return;
        }

        IClientFluidTypeExtensions fluidExt = IClientFluidTypeExtensions.of(stack.getFluid());
        ResourceLocation stillTexture = fluidExt.getStillTexture(stack);
        // Looks up the still texture in the atlas so its sprite's UV bounds can be used below. A
        // null sprite aborts the draw.
        TextureAtlasSprite sprite = Minecraft.m_91087_()
                .m_91258_(TextureAtlas.f_118259_)
                .apply(stillTexture);
        if (sprite == null) {
            return;
        }

        // Capacity is floored at 1 so the division can't be by zero. The ratio is clamped to
        // [0.04, 1] so even a trace of fluid shows a thin layer: 100 in an 8000-capacity tank is
        // 0.0125, which is raised to 0.04.
        int capacity = Math.max(1, be.getTank().getCapacity());
        float level = (float) stack.getAmount() / capacity;
        level = Math.max(0.04F, Math.min(1.0F, level));

        int tint = fluidExt.getTintColor(stack);
        float a = (tint >> 24 & 255) / 255.0F;
        float r = (tint >> 16 & 255) / 255.0F;
        float g = (tint >> 8 & 255) / 255.0F;
        float b = (tint & 255) / 255.0F;
        // A tint whose top byte is zero would draw fully transparent, so such tints are treated as
        // opaque. For example, 0x80FF0000 gives a ≈ 0.502, r = 1, g = 0, b = 0.
        if (a <= 0.01F) {
            a = 1.0F;
        }

        // The box is inset to 0.19–0.81 on X and Z. Its height starts at 0.07 and reaches at most
        // 0.85 when full; at the 0.04 minimum, maxY is 0.07 + 0.78 × 0.04 ≈ 0.101.
        float minX = 0.19F;
        float maxX = 0.81F;
        float minZ = 0.19F;
        float maxZ = 0.81F;
        float minY = 0.07F;
        float maxY = minY + 0.78F * level;

        // The pose pushed here is popped at the end of the method, with no transform applied in
        // between.
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110466_());
        poseStack.m_85836_();

        // The whole sprite is mapped onto every face, so as the level changes the side faces
        // stretch or squash the texture vertically instead of cropping it.
        float u0 = sprite.m_118409_();
        float u1 = sprite.m_118410_();
        float v0 = sprite.m_118411_();
        float v1 = sprite.m_118412_();

        // Top face
        addVertex(poseStack, consumer, minX, maxY, minZ, r, g, b, a, u0, v0, packedLight, 0, 1, 0);
        // The four top corners take the four UV corners so the sprite covers the whole top, and
        // the normal points straight up.
        addVertex(poseStack, consumer, minX, maxY, maxZ, r, g, b, a, u0, v1, packedLight, 0, 1, 0);
        addVertex(poseStack, consumer, maxX, maxY, maxZ, r, g, b, a, u1, v1, packedLight, 0, 1, 0);
        addVertex(poseStack, consumer, maxX, maxY, minZ, r, g, b, a, u1, v0, packedLight, 0, 1, 0);

        // North face
        addVertex(poseStack, consumer, minX, minY, minZ, r, g, b, a, u0, v1, packedLight, 0, 0, -1);
        // Side faces map v0 to maxY and v1 to minY, which keeps the texture upright. Only the top
        // and four sides are drawn; there is no bottom face.
        addVertex(poseStack, consumer, minX, maxY, minZ, r, g, b, a, u0, v0, packedLight, 0, 0, -1);
        addVertex(poseStack, consumer, maxX, maxY, minZ, r, g, b, a, u1, v0, packedLight, 0, 0, -1);
        addVertex(poseStack, consumer, maxX, minY, minZ, r, g, b, a, u1, v1, packedLight, 0, 0, -1);

        // South face
        addVertex(poseStack, consumer, maxX, minY, maxZ, r, g, b, a, u0, v1, packedLight, 0, 0, 1);
        addVertex(poseStack, consumer, maxX, maxY, maxZ, r, g, b, a, u0, v0, packedLight, 0, 0, 1);
        addVertex(poseStack, consumer, minX, maxY, maxZ, r, g, b, a, u1, v0, packedLight, 0, 0, 1);
        addVertex(poseStack, consumer, minX, minY, maxZ, r, g, b, a, u1, v1, packedLight, 0, 0, 1);

        // West face
        addVertex(poseStack, consumer, minX, minY, maxZ, r, g, b, a, u0, v1, packedLight, -1, 0, 0);
        addVertex(poseStack, consumer, minX, maxY, maxZ, r, g, b, a, u0, v0, packedLight, -1, 0, 0);
        addVertex(poseStack, consumer, minX, maxY, minZ, r, g, b, a, u1, v0, packedLight, -1, 0, 0);
        addVertex(poseStack, consumer, minX, minY, minZ, r, g, b, a, u1, v1, packedLight, -1, 0, 0);

        // East face
        addVertex(poseStack, consumer, maxX, minY, minZ, r, g, b, a, u0, v1, packedLight, 1, 0, 0);
        addVertex(poseStack, consumer, maxX, maxY, minZ, r, g, b, a, u0, v0, packedLight, 1, 0, 0);
        addVertex(poseStack, consumer, maxX, maxY, maxZ, r, g, b, a, u1, v0, packedLight, 1, 0, 0);
        addVertex(poseStack, consumer, maxX, minY, maxZ, r, g, b, a, u1, v1, packedLight, 1, 0, 0);

        // Balances the push above; without it the caller's pose stack would be left one entry
        // deeper.
        poseStack.m_85849_();
    }

    /**
     * Writes one complete vertex. The position goes through the current pose matrix, then come the
     * RGBA color, the sprite UV, a fixed overlay constant and the packed light. The normal goes
     * through the pose's normal matrix, and the last call ends the vertex. The element calls
     * follow the vertex format's order, so reordering or dropping one would misalign what the
     * consumer expects.
     */
    private static void addVertex(PoseStack poseStack, VertexConsumer consumer,
                                  float x, float y, float z,
                                  float r, float g, float b, float a,
                                  float u, float v, int light,
                                  float nx, float ny, float nz) {
        consumer.m_252986_(poseStack.m_85850_().m_252922_(), x, y, z)
                .m_85950_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(poseStack.m_85850_().m_252943_(), nx, ny, nz)
                .m_5752_();
    }
}
