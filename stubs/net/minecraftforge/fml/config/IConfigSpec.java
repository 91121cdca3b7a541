// Stand-in for Forge 47's mod loader (stubs/): a config's specification.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
