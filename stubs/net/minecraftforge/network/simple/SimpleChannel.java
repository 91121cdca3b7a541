// Stand-in for Forge 47 (stubs/): a channel between the client and the integrated server in one
// process. Each message is encoded, decoded and handled at once.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        @SuppressWarnings("unchecked")
        void deliver(Object message, ServerPlayer sender) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((M) message, buf);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buf), () -> context);
        }
    }

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        messages.get(message.getClass()).deliver(message, null);
    }

    /** The sender is the client's own player on the integrated server; none once the world is left. */
    public <M> void sendToServer(M message) {
        messages.get(message.getClass()).deliver(message, Minecraft.m_91087_().serverPlayer);
    }
}
