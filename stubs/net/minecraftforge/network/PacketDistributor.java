// Stand-in for Forge 47 (stubs/): to whom a packet goes. The integrated server has one client.
package net.minecraftforge.network;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
