/*
 * Tests the tank block on its own. Placing it puts a pump head above, facing the same way, and
 * placing is refused where the space above is taken. Replacing the tank removes the head, while
 * rotating it keeps the head. Buckets fill and drain the tank, with the client copy following, and
 * a second fluid is refused while any of the first remains. Capacity follows the config, and the
 * amount is clamped on save and load.
 */
package com.jalvedex.fluidports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.fluidports.block.FluidPortTankBlock;
import com.jalvedex.fluidports.block.FluidPumpHeadBlock;
import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

class TankTest extends GameTest {
    static final BlockPos POS = new BlockPos(0, 64, 3);

    @Test
    void placingPutsTheHeadAboveFacingTheSameWay() {
        // Turns the player to look west, so the tank comes out facing east, back toward the
        // player.
        game.move(player, FEET, FEET.m_82520_(-5, 1.62, 0));
        placeTank(POS);

        assertEquals(Direction.EAST, game.level.m_8055_(POS).m_61143_(FluidPortTankBlock.FACING));
        BlockState head = game.level.m_8055_(POS.m_7494_());
        assertTrue(head.m_60713_(ModBlocks.FLUID_PUMP_HEAD.get()));
        assertEquals(Direction.EAST, head.m_61143_(FluidPumpHeadBlock.FACING));
        assertTrue(game.clientLevel.m_8055_(POS.m_7494_()).m_60713_(ModBlocks.FLUID_PUMP_HEAD.get()));
    }

    @Test
    void placingIsRefusedWhereTheSpaceAboveIsTaken() {
        game.level.m_7731_(POS.m_7494_(), Blocks.STONE.m_49966_(), 3);

        // The placement is refused, so there is no block entity at POS and placeTank returns null.
        assertNull(placeTank(POS));
        assertTrue(game.level.m_8055_(POS).m_60795_());
    }

    @Test
    void replacingTheTankRemovesTheHeadWhileRotatingKeepsIt() {
        placeTank(POS);
        BlockState state = game.level.m_8055_(POS);

        // Placed while the player looks south, the tank faces north, and a clockwise turn gives
        // east; the head stays because the tank is still there.
        game.level.m_7731_(POS, state.m_60717_(Rotation.CLOCKWISE_90), 3);
        assertEquals(Direction.EAST, game.level.m_8055_(POS).m_61143_(FluidPortTankBlock.FACING));
        assertTrue(game.level.m_8055_(POS.m_7494_()).m_60713_(ModBlocks.FLUID_PUMP_HEAD.get()));

        // Swapping the tank for another block removes the head on both the server and the client.
        game.level.m_7731_(POS, Blocks.STONE.m_49966_(), 3);
        assertTrue(game.level.m_8055_(POS.m_7494_()).m_60795_());
        assertTrue(game.clientLevel.m_8055_(POS.m_7494_()).m_60795_());
    }

    @Test
    void bucketsGoInAndOutAndTheClientCopyFollows() {
        FluidPortTankBlockEntity tank = placeTank(POS);

        // Filling hands back an empty bucket, and draining with an empty bucket hands back a water
        // bucket and removes 1000 mB.
        assertEquals(Items.BUCKET, clickWith(Items.WATER_BUCKET, POS));
        assertEquals(Items.BUCKET, clickWith(Items.WATER_BUCKET, POS));
        assertEquals(2000, tank.getAmount());
        assertEquals(2000, tank(game.clientLevel, POS).getAmount());

        assertEquals(Items.WATER_BUCKET, clickWith(Items.BUCKET, POS));
        assertEquals(1000, tank(game.clientLevel, POS).getAmount());
    }

    @Test
    void anotherFluidIsRefusedWhileAnyRemains() {
        FluidPortTankBlockEntity tank = placeTank(POS);
        clickWith(Items.WATER_BUCKET, POS);

        // Lava is refused while water remains, so the lava bucket stays in the hand.
        assertEquals(Items.LAVA_BUCKET, clickWith(Items.LAVA_BUCKET, POS));
        assertEquals(1000, tank.getAmount());
        assertEquals(Fluids.WATER, tank.getFluid().getFluid());

        clickWith(Items.BUCKET, POS);
        // Once the tank is drained to 0 mB, lava is accepted.
        assertEquals(Items.BUCKET, clickWith(Items.LAVA_BUCKET, POS));
        assertEquals(Fluids.LAVA, tank(game.clientLevel, POS).getFluid().getFluid());
    }

    @Test
    void capacityFollowsTheConfigAndALoweredOneClampsOnSaveAndLoad() {
        FluidPortTankBlockEntity tank = placeTank(POS);
        for (int i = 0; i < 3; i++) {
            clickWith(Items.WATER_BUCKET, POS);
        }
        // Saved at 3000 mB, before the capacity is lowered.
        CompoundTag saved = tank.saveWithoutMetadata();

        FluidPortsConfig.TANK_CAPACITY_MB.set(2000);
        assertEquals(2000, tank.getCapacity());
        // The lowered capacity leaves the 3000 mB already inside but refuses more.
        assertEquals(Items.WATER_BUCKET, clickWith(Items.WATER_BUCKET, POS));
        assertEquals(3000, tank.getAmount());

        // Saving clamps the amount from 3000 to 2000, and loading the tag saved at 3000 clamps the
        // same way.
        tank.saveWithoutMetadata();
        assertEquals(2000, tank.getAmount());
        FluidPortTankBlockEntity other = placeTank(new BlockPos(3, 64, 3));
        other.m_142466_(saved);
        assertEquals(2000, other.getAmount());
    }

    @Test
    void saveAndLoadKeepTheFluid() {
        FluidPortTankBlockEntity tank = placeTank(POS);
        clickWith(Items.LAVA_BUCKET, POS);
        clickWith(Items.LAVA_BUCKET, POS);

        FluidPortTankBlockEntity loaded = placeTank(new BlockPos(3, 64, 3));
        // Loading the saved tag into another tank's entity restores both the fluid and its amount.
        loaded.m_142466_(tank.saveWithoutMetadata());

        assertEquals(2000, loaded.getAmount());
        assertEquals(Fluids.LAVA, loaded.getFluid().getFluid());
    }
}
