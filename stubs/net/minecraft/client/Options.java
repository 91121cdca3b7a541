// Stand-in for Minecraft 1.20.1 (stubs/): the client's options.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92095_ = new KeyMapping();
}
