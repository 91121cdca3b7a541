/*
 * Tests the hose between a filled source tank and an empty target tank. They cover taking and
 * returning the hose at the pump head, single clicks limited by the rate, by range and by what the
 * target accepts, pumping while use is held, the hose dropping, the Create-only setting, and the
 * binding in FluidPortPlayerState. Most tests first bind the hose by clicking the source's pump
 * head. They then click a target or look at it, and check the amounts on the server or client
 * copy.
 */
package com.jalvedex.fluidports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.state.HoseServerState;
import com.jalvedex.fluidports.util.FluidPortPlayerState;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.GameHost;

/** A source tank with 4000 mB of water before the player, and an empty target tank three blocks east of it. */
class HoseTest extends GameTest {
    static final BlockPos SOURCE = new BlockPos(0, 64, 3);
    /**
     * Three blocks apart, which is inside the hose range at the default settings.
     */
    static final BlockPos TARGET = new BlockPos(3, 64, 3);

    FluidPortTankBlockEntity source;
    FluidPortTankBlockEntity target;

    @BeforeEach
    void tanks() {
        source = placeTank(SOURCE);
        target = placeTank(TARGET);
        // Four buckets fill the source to 4000 mB.
        for (int i = 0; i < 4; i++) {
            clickWith(Items.WATER_BUCKET, SOURCE);
        }
    }

    @Test
    void theHoseIsTakenAndReturnedAtThePumpHead() {
        // The pump head answers CONSUME on the server side, where the binding is made, and
        // clientHose shows the client's copy.
        assertEquals(InteractionResult.CONSUME, game.rightClick(player, SOURCE.m_7494_()));
        assertEquals(SOURCE, clientHose());

        // A click on another tank's head rebinds the hose to that tank instead of clearing it.
        game.rightClick(player, TARGET.m_7494_());
        assertEquals(TARGET, clientHose());

        // A second click on the head of the tank whose hose is held clears the hose.
        game.rightClick(player, TARGET.m_7494_());
        assertNull(clientHose());
        // Nothing at that spot takes the click, so PASS comes back.
        assertEquals(InteractionResult.PASS, game.rightClick(player, new BlockPos(5, 65, 3)));
    }

    @Test
    void aRightClickMovesAtMostTheRateAndOnlyWhatTheTargetAccepts() {
        game.rightClick(player, SOURCE.m_7494_());

        // One click moves one rate's worth, 50 mB at the default, so 4000 becomes 3950, and the
        // target's client copy shows 50.
        assertEquals(InteractionResult.SUCCESS, game.rightClick(player, TARGET));
        assertEquals(3950, source.getAmount());
        assertEquals(50, tank(game.clientLevel, TARGET).getAmount());

        // A rate of 20000 mB per tick lifts the cap, so the next transfer is limited by what the
        // target can take.
        FluidPortsConfig.TRANSFER_RATE_MB_PER_TICK.set(20000);
        // Six more buckets bring the source to 3950 + 6000 = 9950 mB, more than the Create tank
        // holds.
        for (int i = 0; i < 6; i++) {
            clickWith(Items.WATER_BUCKET, SOURCE);
        }
        BlockPos createPos = new BlockPos(-3, 64, 3);
        game.level.m_7731_(createPos, GameHost.loadCreate().m_49966_(), 3);
        game.rightClick(player, createPos);
        // The stub Create tank holds 8000 mB, so 9950 minus 8000 leaves 1950 in the source.
        assertEquals(8000, createTankAmount(createPos));
        assertEquals(1950, source.getAmount());
    }

    @Test
    void nothingGoesPastTheRangeIntoTheTankItselfOrIntoABlockWithoutAHandler() {
        FluidPortTankBlockEntity far = placeTank(new BlockPos(10, 64, 3));
        BlockPos stone = new BlockPos(1, 64, 1);
        game.level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        game.rightClick(player, SOURCE.m_7494_());

        // A tank out of range, the source tank itself, and stone with no fluid handler: none of
        // these clicks moves fluid or drops the hose.
        game.rightClick(player, far.m_58899_());
        game.rightClick(player, SOURCE);
        game.rightClick(player, stone);

        assertEquals(0, far.getAmount());
        assertEquals(4000, source.getAmount());
        assertEquals(SOURCE, clientHose());
    }

    @Test
    void holdingUsePumpsEachTickIntoTheBlockLookedAtUntilReleased() {
        KeyMapping use = Minecraft.m_91087_().f_91066_.f_92095_;
        game.rightClick(player, SOURCE.m_7494_());
        // Held pumping goes into the block being looked at, here the centre of the target tank.
        game.move(player, FEET, Vec3.m_82512_(TARGET));

        use.setDown(true);
        // The first tick with use held moves nothing, and the next four add 50 mB each, giving
        // 200.
        game.tick();
        assertEquals(0, target.getAmount());
        for (int i = 0; i < 4; i++) {
            game.tick();
        }
        assertEquals(200, target.getAmount());

        // The amount is read after the tick that follows the release and must not change on the
        // next tick, and the sum checks that no fluid was lost or created.
        use.setDown(false);
        game.tick();
        int pumped = target.getAmount();
        game.tick();
        assertEquals(pumped, target.getAmount());
        assertEquals(4000, source.getAmount() + pumped);
    }

    @Test
    void theHoseDropsOutOfRangeWhenTheTankIsGoneAndOnLogout() {
        game.rightClick(player, SOURCE.m_7494_());
        // Standing 11 blocks west is out of range, so a single tick drops the hose.
        game.move(player, FEET.m_82520_(-11, 0, 0), Vec3.m_82512_(SOURCE));
        game.tick();
        assertNull(clientHose());

        game.move(player, FEET, Vec3.m_82512_(SOURCE));
        game.rightClick(player, SOURCE.m_7494_());
        // Removing the source tank drops its hose on the next tick.
        game.level.m_46961_(SOURCE, false);
        game.tick();
        assertNull(clientHose());

        game.rightClick(player, TARGET.m_7494_());
        // Logging out clears the server's record of the held hose.
        game.logout(player);
        assertFalse(HoseServerState.isHolding(player));
    }

    @Test
    void onlyCreateTanksRefusesAPlainTankAndFillsCreatesTank() {
        BlockPos createPos = new BlockPos(-3, 64, 3);
        game.level.m_7731_(createPos, GameHost.loadCreate().m_49966_(), 3);
        // With onlyCreateTanks set, the plain target gets nothing and the Create tank gets one
        // rate's worth of 50 mB.
        FluidPortsConfig.ONLY_CREATE_TANKS.set(true);
        game.rightClick(player, SOURCE.m_7494_());

        game.rightClick(player, TARGET);
        game.rightClick(player, createPos);

        assertEquals(0, target.getAmount());
        assertEquals(50, createTankAmount(createPos));
    }

    int createTankAmount(BlockPos pos) {
        return ((FluidTankBlockEntity) game.level.m_7702_(pos)).getTankInventory().getFluidAmount();
    }

    @Test
    void thePersistentBindingMovesFluidUntilItsTankIsGone() {
        // Binds through FluidPortPlayerState instead of the pump head, and a click still moves 50
        // mB.
        FluidPortPlayerState.bind(player, SOURCE);

        game.rightClick(player, TARGET);
        assertEquals(50, target.getAmount());

        // Once the bound tank is removed, the next click leaves the player without a hose.
        game.level.m_46961_(SOURCE, false);
        game.rightClick(player, TARGET);
        assertFalse(FluidPortPlayerState.isHoldingHose(player));
    }
}
