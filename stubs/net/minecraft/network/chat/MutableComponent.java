// Stand-in for Minecraft 1.20.1 (stubs/): a translatable text, by its key.
package net.minecraft.network.chat;

public record MutableComponent(String key) implements Component {
}
