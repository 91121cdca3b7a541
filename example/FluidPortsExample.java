// The start (left out of the mod jar): the game's part is played by the stand-in in stubs/, as one
// single-player client with its integrated server. It loads the mod, plays one player's steps and
// prints what the mod's code did after each. Settings: run/config/fluidports-common.toml.
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.config.FluidPortsConfig;
import com.jalvedex.fluidports.registry.ModCreativeTabs;
import com.jalvedex.fluidports.state.HoseClientState;
import com.jalvedex.fluidports.state.HoseServerState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import standin.GameHost;

public class FluidPortsExample {
    private static final BlockPos SOURCE = new BlockPos(0, 64, 3);
    /**
     * Four blocks east of SOURCE, so both tanks sit on the stone floor that is laid at y 63.
     */
    private static final BlockPos TARGET = new BlockPos(4, 64, 3);

    public static void main(String[] args) throws Exception {
        // Loads the mod as the client dist with run as the game folder, so the config values
        // printed next are the ones read from run/config.
        GameHost.loadMod(Dist.CLIENT, Path.of("run"));
        System.out.printf("Loaded fluidports; run/config/fluidports-common.toml: hoseRange %d, transferRateMbPerTick %d, tankCapacityMb %d, onlyCreateTanks %b%n",
                FluidPortsConfig.HOSE_RANGE.get(), FluidPortsConfig.TRANSFER_RATE_MB_PER_TICK.get(),
                FluidPortsConfig.TANK_CAPACITY_MB.get(), FluidPortsConfig.ONLY_CREATE_TANKS.get());

        GameHost game = new GameHost();
        // Lays a stone floor 48 blocks by 16 at y 63, under the player's feet and under both tanks
        // at y 64.
        for (int x = -24; x < 24; x++) {
            for (int z = -8; z < 8; z++) {
                // Flag 3 updates the neighbours and also sends the change to clients.
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_(), 3);
            }
        }
        Vec3 feet = new Vec3(0.5, 64, 0.5);
        ServerPlayer player = game.join(feet);

        // The tab's first listed item is the tank's block item, as LoadingTest checks, and the
        // cast depends on that.
        BlockItem tank = (BlockItem) ModCreativeTabs.FLUID_PORTS_TAB.get().getDisplayItems().get(0).getItem();
        game.place(player, tank, SOURCE);
        game.place(player, tank, TARGET);
        // Placing a tank also puts a pump head above it, so this prints the class of the block
        // standing over each tank.
        report(game, player, "Placed two tanks from the creative tab's item at " + SOURCE + " and " + TARGET
                + "; above each: " + name(game.level, SOURCE.m_7494_()) + ", " + name(game.level, TARGET.m_7494_()));

        for (int i = 0; i < 4; i++) {
            // Each click empties the bucket into the tank, so the hand is refilled before every
            // click, and four buckets give 4000 mB.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
            game.rightClick(player, SOURCE);
        }
        report(game, player, "Poured 4 water buckets into the first tank");

        // A click on the pump head, one block above the tank, gives this player the first tank's
        // hose.
        game.rightClick(player, SOURCE.m_7494_());
        report(game, player, "Took the hose at the first tank's pump head");

        // With the hose held, one click on another tank moves one transfer's worth, which is 50 mB
        // at the default rate in HoseTest.
        game.rightClick(player, TARGET);
        report(game, player, "Right-clicked the second tank");

        // Turns the player toward the second tank's centre, because held pumping goes into the
        // block the player looks at.
        game.move(player, feet, Vec3.m_82512_(TARGET));
        // Holding the client's use key pumps on each tick; in HoseTest the first tick moves
        // nothing and each later one moves up to the rate.
        Minecraft.m_91087_().f_91066_.f_92095_.setDown(true);
        for (int i = 0; i < 20; i++) {
            game.tick();
        }
        report(game, player, "Held use on the second tank for 20 ticks");

        // Releasing the key stops the pumping, but the hose stays bound.
        Minecraft.m_91087_().f_91066_.f_92095_.setDown(false);
        game.tick();
        report(game, player, "Released use");

        // Renders one frame at partial tick 0 and returns the vertices grouped by render type.
        Map<RenderType, List<Vector3f>> drawn = game.frame(0F);
        System.out.println("Drew a frame:");
        // This is the render type that RenderTest reads the fluid box from, and every other type
        // is labelled as the hose.
        drawn.forEach((type, vertices) -> System.out.println("   " + vertices.size() + " vertices of " + type
                + (type == RenderType.m_110466_() ? " (the tanks' fluid)" : " (the hose and its nozzle)")));

        // Walks the player west one block per tick, still looking at the first tank, until the
        // client no longer records a hose or 40 steps have passed.
        int steps = 0;
        while (HoseClientState.get(player.m_20148_()) != null && steps < 40) {
            steps++;
            game.move(player, feet.m_82520_(-steps, 0, 0), Vec3.m_82512_(SOURCE));
            game.tick();
        }
        report(game, player, "Walked west one block a tick; the hose dropped after " + steps + " blocks");
    }

    /**
     * Prints the server and client amounts side by side, so a step that changes only one side is
     * visible.
     */
    private static void report(GameHost game, ServerPlayer player, String step) {
        // The client's record, keyed by player UUID, of which tank's hose this player holds.
        BlockPos hose = HoseClientState.get(player.m_20148_());
        System.out.println(step + ":");
        System.out.printf("   first tank %d mB (client %d mB), second tank %d mB (client %d mB)%n",
                amount(game.level, SOURCE), amount(game.clientLevel, SOURCE), amount(game.level, TARGET), amount(game.clientLevel, TARGET));
        System.out.println("   hose on the client: " + (hose == null ? "none" : "from the tank at " + hose)
                + "; pumping: " + HoseServerState.isPumping(player));
    }

    private static int amount(Level level, BlockPos pos) {
        // -1 marks a position that has no tank block entity.
        return level.m_7702_(pos) instanceof FluidPortTankBlockEntity tank ? tank.getAmount() : -1;
    }

    private static String name(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_().getClass().getSimpleName();
    }
}
