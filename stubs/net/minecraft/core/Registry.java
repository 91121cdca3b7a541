// Stand-in for Minecraft 1.20.1 (stubs/): a registry's type, named by the registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
