// Stand-in for Minecraft 1.20.1 (stubs/): an NBT value.
package net.minecraft.nbt;

public interface Tag {
}
