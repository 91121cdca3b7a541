// Stand-in for Minecraft 1.20.1 (stubs/): a packet of the game's protocol.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
