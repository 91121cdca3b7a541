package com.jalvedex.fluidports;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.registry.ModCreativeTabs;
import com.jalvedex.fluidports.state.HoseClientState;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;

import standin.GameHost;

/**
 * Each test plays in a new world of the stand-in's game, with the mod loaded once as the game loads
 * it and its config file back at the defaults. The player stands at FEET looking south.
 */
abstract class GameTest {
    static final Path CONFIG = Path.of("target/test-run/config/fluidports-common.toml");
    static final Vec3 FEET = new Vec3(0.5, 64, 0.5);

    GameHost game;
    ServerPlayer player;

    @BeforeEach
    void newWorld() throws Exception {
        GameHost.loadMod(Dist.CLIENT, Path.of("target/test-run"));
        Files.deleteIfExists(CONFIG);
        GameHost.loadConfigs();
        game = new GameHost();
        player = game.join(FEET);
    }

    FluidPortTankBlockEntity placeTank(BlockPos pos) {
        BlockItem item = (BlockItem) ModCreativeTabs.FLUID_PORTS_TAB.get().getDisplayItems().get(0).getItem();
        game.place(player, item, pos);
        return tank(game.level, pos);
    }

    static FluidPortTankBlockEntity tank(Level level, BlockPos pos) {
        return (FluidPortTankBlockEntity) level.m_7702_(pos);
    }

    /** Right-clicks pos holding the item, then holds nothing; answers what the hand holds after the click. */
    Item clickWith(Item held, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        game.rightClick(player, pos);
        Item after = player.getItemInHand(InteractionHand.MAIN_HAND).getItem();
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        return after;
    }

    BlockPos clientHose() {
        return HoseClientState.get(player.m_20148_());
    }
}
