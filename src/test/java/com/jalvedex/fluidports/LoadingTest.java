/*
 * Tests what the mod registers and how its config file is read. The first test resolves both
 * blocks and finds the tank's block item as the only entry in the creative tab. The second writes
 * a partial config file and reloads it. A listed value that is in range is used, while an
 * out-of-range value and a missing value both fall back to their defaults, and those defaults are
 * written back to the file.
 */
package com.jalvedex.fluidports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.fluidports.block.FluidPortTankBlock;
import com.jalvedex.fluidports.block.FluidPumpHeadBlock;
import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.registry.ModBlocks;
import com.jalvedex.fluidports.registry.ModCreativeTabs;
import com.jalvedex.fluidports.registry.ModItems;

import java.nio.file.Files;

import net.minecraft.world.item.BlockItem;

import org.junit.jupiter.api.Test;

import standin.GameHost;

class LoadingTest extends GameTest {

    @Test
    void registersResolveAndTheTabListsTheTank() {
        assertInstanceOf(FluidPortTankBlock.class, ModBlocks.FLUID_PORT_TANK.get());
        assertInstanceOf(FluidPumpHeadBlock.class, ModBlocks.FLUID_PUMP_HEAD.get());
        var listed = ModCreativeTabs.FLUID_PORTS_TAB.get().getDisplayItems();
        assertEquals(1, listed.size());
        assertEquals(ModItems.FLUID_PORT_TANK_ITEM.get(), listed.get(0).getItem());
        assertEquals(ModBlocks.FLUID_PORT_TANK.get(), ((BlockItem) listed.get(0).getItem()).getBlock());
    }

    @Test
    void valuesComeFromTheConfigFileWithDefaultsForMissingAndOutOfRangeOnes() throws Exception {
        // 20001 is out of range for transferRateMbPerTick, so it falls back to 50, and
        // tankCapacityMb is left out so that its default of 32000 applies.
        Files.writeString(CONFIG, "[fluid_ports]\nhoseRange = 7\ntransferRateMbPerTick = 20001\nonlyCreateTanks = true\n");
        GameHost.loadConfigs();

        assertEquals(7, FluidPortsConfig.HOSE_RANGE.get());
        assertEquals(50, FluidPortsConfig.TRANSFER_RATE_MB_PER_TICK.get());
        assertEquals(32000, FluidPortsConfig.TANK_CAPACITY_MB.get());
        assertTrue(FluidPortsConfig.ONLY_CREATE_TANKS.get());
        String written = Files.readString(CONFIG);
        assertTrue(written.contains("tankCapacityMb = 32000") && written.contains("transferRateMbPerTick = 50"), written);
    }
}
