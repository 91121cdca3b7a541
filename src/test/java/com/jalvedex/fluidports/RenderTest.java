/*
 * Tests rendering by reading one frame's vertices for each render type. The tank's fluid box must
 * be missing while the tank is empty and must rise with the fill. The hose must be drawn only
 * while its holder has it and its tank still exists.
 */
package com.jalvedex.fluidports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.fluidports.config.FluidPortsConfig;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
    static final BlockPos POS = new BlockPos(0, 64, 3);
    /** The camera is at the player's eyes, 1.62 above FEET. */
    static final float TANK_FLOOR_FROM_EYES = 64 - 65.62F;

    List<Vector3f> frame(RenderType type) {
        return game.frame(0F).getOrDefault(type, List.of());
    }

    @Test
    void theTanksFluidBoxRisesWithTheFillAndIsNotDrawnWhenEmpty() {
        // A capacity of 2000 mB makes one bucket exactly half full.
        FluidPortsConfig.TANK_CAPACITY_MB.set(2000);
        placeTank(POS);
        assertTrue(frame(RenderType.m_110466_()).isEmpty());

        clickWith(Items.WATER_BUCKET, POS);
        List<Vector3f> half = frame(RenderType.m_110466_());
        assertEquals(20, half.size());
        // Half full puts the top 0.07 plus half of 0.78 above the floor, so -1.62 + 0.07 + 0.39 =
        // -1.16 from the eyes.
        assertEquals(TANK_FLOOR_FROM_EYES + 0.07F + 0.78F * 0.5F, top(half), 1e-4);

        clickWith(Items.WATER_BUCKET, POS);
        // Full puts the top 0.07 + 0.78 = 0.85 above the tank floor.
        assertEquals(TANK_FLOOR_FROM_EYES + 0.85F, top(frame(RenderType.m_110466_())), 1e-4);
    }

    @Test
    void theHoseIsDrawnForItsHolderAndSkippedOnceItsTankIsGone() {
        placeTank(POS);
        assertTrue(frame(RenderType.m_269166_()).isEmpty());

        game.rightClick(player, POS.m_7494_());
        assertTrue(frame(RenderType.m_269166_()).size() > 100);

        // After the tank is removed the client still records the hose, but nothing is drawn for
        // it.
        game.level.m_46961_(POS, false);
        assertNotNull(clientHose());
        assertTrue(frame(RenderType.m_269166_()).isEmpty());
    }

    static float top(List<Vector3f> vertices) {
        // The highest y of any vertex, measured from the camera.
        return (float) vertices.stream().mapToDouble(v -> v.y).max().orElseThrow();
    }
}
