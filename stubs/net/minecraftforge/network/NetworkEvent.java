// Stand-in for Forge 47 (stubs/): the context a packet is handled in. The stand-in's game is one
// thread, so queued work runs at once.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Each packet reaches its one handler once here, so nothing reads the mark. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
