// Stand-in for Forge 47 (stubs/): one of Forge's registries, by its key.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

@FunctionalInterface
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
}
