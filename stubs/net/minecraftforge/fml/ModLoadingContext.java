// Stand-in for Forge 47's mod loader (stubs/): the configs a mod registers while it is constructed.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final Map<ModConfig.Type, IConfigSpec<?>> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.put(type, spec);
    }

    public Map<ModConfig.Type, IConfigSpec<?>> getConfigs() {
        return configs;
    }
}
