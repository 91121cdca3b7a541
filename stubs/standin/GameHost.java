// Stand-in (stubs/) for the game itself, not Minecraft's code: Forge's loading of a mod, and the
// game's loop around it (a world, players, clicks, ticks, frames, logouts) for the example and the
// tests. One mod is loaded in a process, as in a game; each GameHost is a new single-player world.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.joml.Vector3f;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.fluids.tank.FluidTankBlock;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class GameHost {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<BlockEntity>> RENDERERS = new HashMap<>();
    private static String modId;
    private static Path runDir;

    public final Level level = new Level(false);
    public final ClientLevel clientLevel = new ClientLevel();
    private final Minecraft mc = Minecraft.m_91087_();

    /**
     * Loads the mod as FML does, once in a process: finds the @Mod class and the subscriber classes
     * beside META-INF/mods.toml, constructs the mod, registers each subscriber of this side on the
     * bus it names, loads the configs from runDir/config, fires the registry events in the game's
     * order and, on the client, the renderer registration.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void loadMod(Dist dist, Path runDir) throws Exception {
        if (modId != null) {
            return;
        }
        GameHost.runDir = runDir;
        ClassLoader loader = GameHost.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modId = modClass.getAnnotation(Mod.class).value();
        ModList.get().add(modId);
        modClass.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        loadConfigs();
        for (ResourceKey<?> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        if (dist == Dist.CLIENT) {
            EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(event);
            event.getBlockEntityRenderers().forEach((type, provider) ->
                    RENDERERS.put(type, (BlockEntityRenderer<BlockEntity>) provider.create(new BlockEntityRendererProvider.Context())));
        }
    }

    /** Reads each registered config from runDir/config/<modid>-<type>.toml, writing the defaults where a value is missing or invalid. */
    public static void loadConfigs() throws IOException {
        for (var entry : ModLoadingContext.get().getConfigs().entrySet()) {
            Path file = runDir.resolve("config").resolve(modId + "-" + entry.getKey().name().toLowerCase(Locale.ROOT) + ".toml");
            Files.createDirectories(file.getParent());
            try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
                config.load();
                ((ForgeConfigSpec) entry.getValue()).acceptConfig(config);
                config.save();
            }
        }
    }

    /** Loads the stand-in of Create beside the mod, and answers Create's fluid tank block. */
    public static Block loadCreate() {
        ModList.get().add("create");
        return new FluidTankBlock();
    }

    public GameHost() {
        level.setFollower(clientLevel);
        mc.f_91073_ = clientLevel;
    }

    /** A player joins the integrated server: a ServerPlayer and the client's LocalPlayer, with one UUID. */
    public ServerPlayer join(Vec3 feet) {
        UUID id = UUID.randomUUID();
        ServerPlayer player = new ServerPlayer(level, id);
        mc.f_91074_ = new LocalPlayer(clientLevel, id);
        mc.serverPlayer = player;
        level.addPlayer(player);
        clientLevel.addPlayer(mc.f_91074_);
        move(player, feet, feet.m_82520_(0, 1.62, 1));
        return player;
    }

    /** Moves a player, on the server and on the client, to stand at feet and look at a point. */
    public void move(Player player, Vec3 feet, Vec3 lookAt) {
        for (Player copy : List.of(player, clientLevel.m_46003_(player.m_20148_()))) {
            copy.setPos(feet);
            copy.lookAt(lookAt);
        }
    }

    public InteractionResult place(ServerPlayer player, BlockItem item, BlockPos pos) {
        return item.place(new BlockPlaceContext(player, pos));
    }

    /** A right-click on a block: RightClickBlock, then, unless it was cancelled, the block's use on the face toward the player. */
    public InteractionResult rightClick(ServerPlayer player, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        Vec3 toPlayer = player.m_146892_().m_82546_(Vec3.m_82512_(pos));
        Direction face = Direction.getNearest(toPlayer.f_82479_, toPlayer.f_82480_, toPlayer.f_82481_);
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
    }

    /** One game tick: each server player's tick, then the client's. */
    public void tick() {
        for (Player player : level.players()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * One frame from the client player's eyes: each client block entity through its renderer, then
     * each stage's event. Answers the vertices drawn, by render type, in camera space.
     */
    public Map<RenderType, List<Vector3f>> frame(float partialTick) {
        Camera camera = mc.f_91063_.m_109153_();
        camera.setPosition(mc.f_91074_.m_20299_(partialTick));
        Vec3 cam = camera.m_90583_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        PoseStack poseStack = new PoseStack();
        for (BlockEntity be : clientLevel.blockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = RENDERERS.get(be.getType());
            if (renderer != null) {
                BlockPos pos = be.m_58899_();
                poseStack.m_85836_();
                poseStack.m_85837_(pos.m_123341_() - cam.f_82479_, pos.m_123342_() - cam.f_82480_, pos.m_123343_() - cam.f_82481_);
                renderer.m_6922_(be, partialTick, poseStack, buffers, FULL_BRIGHT, OverlayTexture.f_118083_);
                poseStack.m_85849_();
            }
        }
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, partialTick));
        }
        buffers.endBatch();
        return buffers.takeDrawn();
    }

    /** A player leaves; for the client's own player, the client leaves the world. */
    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        level.removePlayer(player);
        clientLevel.removePlayer(clientLevel.m_46003_(player.m_20148_()));
        if (mc.serverPlayer == player) {
            mc.serverPlayer = null;
            mc.f_91074_ = null;
            mc.f_91073_ = null;
        }
    }
}
