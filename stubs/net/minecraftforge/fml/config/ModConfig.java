// Stand-in for Forge 47's mod loader (stubs/): the kinds of config file.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
