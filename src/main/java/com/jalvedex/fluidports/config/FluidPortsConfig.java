/*
 * Declares the mod's tunable settings in one Forge config spec under a fluid_ports section: hose
 * reach, hose transfer rate, internal tank capacity and a switch limiting which tanks the hose may
 * fill. The static block defines every value on one builder and builds SPEC last.
 */
package com.jalvedex.fluidports.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class FluidPortsConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue HOSE_RANGE;
    public static final ForgeConfigSpec.IntValue TRANSFER_RATE_MB_PER_TICK;
    public static final ForgeConfigSpec.IntValue TANK_CAPACITY_MB;
    public static final ForgeConfigSpec.BooleanValue ONLY_CREATE_TANKS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // This push and the matching pop below wrap every value in the fluid_ports section.
        builder.push("fluid_ports");

        HOSE_RANGE = builder
                .comment("Maximum hose reach from the pump nozzle to the target block.")
                .defineInRange("hoseRange", 10, 1, 128);

        TRANSFER_RATE_MB_PER_TICK = builder
                .comment("Transfer rate in mB/t while the hose is actively filling.")
                .defineInRange("transferRateMbPerTick", 50, 1, 20000);

        // At the defaults, filling an empty 32000 mB tank at 50 mB/t takes 32000 / 50 = 640 ticks.
        TANK_CAPACITY_MB = builder
                .comment("Internal tank capacity in mB. Default 32000 = 32 buckets.")
                .defineInRange("tankCapacityMb", 32000, 1000, 10_000_000);

        ONLY_CREATE_TANKS = builder
                .comment("If true, only Create fluid tanks can be filled by the hose.")
                .define("onlyCreateTanks", false);

        builder.pop();

        SPEC = builder.build();
    }

    private FluidPortsConfig() {
    }
}
