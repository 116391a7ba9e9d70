/*
 * Client settings for the display unit and decimals, and a server switch for trip resets; each
 * builder defines its values before build, which the field order ensures.
 */
package dev.lorvivik.createodometer;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class OdometerConfig {
    public enum Unit {
        KILOMETERS,
        MILES
    }

    private static final ModConfigSpec.Builder CLIENT = new ModConfigSpec.Builder();
    public static final ModConfigSpec.ConfigValue<Unit> UNIT = CLIENT.defineEnum("unit", Unit.KILOMETERS);
    public static final ModConfigSpec.ConfigValue<Integer> DECIMALS = CLIENT.defineInRange("decimals", 1, 0, 3);
    public static final ModConfigSpec CLIENT_SPEC = CLIENT.build();

    private static final ModConfigSpec.Builder SERVER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.ConfigValue<Boolean> ALLOW_TRIP_RESET = SERVER.define("allowTripReset", true);
    public static final ModConfigSpec SERVER_SPEC = SERVER.build();

    private OdometerConfig() {}
}
