/*
 * Translates between names used by external callers and the integer ids for distance modes (0
 * overall, 1 horizontal, 2 vertical) and counters (0 total, 1 trip A, 2 trip B), and maps unit
 * names to metre divisors. Parsing trims and lower-cases input, treats null as the default, and
 * throws IllegalArgumentException on unknown names, so callers also use the name methods as range
 * checks.
 */
package dev.lorvivik.createodometer;

import java.util.Locale;

public final class OdometerApi {
    private OdometerApi() {}

    public static int mode(String name) {
        return switch (normalize(name, "overall")) {
            case "overall", "combined" -> 0;
            case "horizontal" -> 1;
            case "vertical" -> 2;
            default -> throw new IllegalArgumentException("Expected overall, horizontal, or vertical");
        };
    }

    public static int counter(String name) {
        return switch (normalize(name, "total")) {
            case "total", "odometer" -> 0;
            case "a", "trip_a", "tripa" -> 1;
            case "b", "trip_b", "tripb" -> 2;
            default -> throw new IllegalArgumentException("Expected total, trip_a, or trip_b");
        };
    }

    /**
     * Unlike counter, null is an error here rather than total, and total itself is refused because
     * lifetime mileage cannot be reset.
     */
    public static int trip(String name) {
        if (name == null) throw new IllegalArgumentException("Specify trip a or b");
        int value = counter(name);
        if (value == 0) {
            throw new IllegalArgumentException("Specify trip a or b; lifetime mileage is read-only");
        }
        return value;
    }

    /**
     * Returns metres per unit, so dividing a reading in metres by it converts it; null means
     * metres and divides by 1.
     */
    public static double unitDivisor(String name) {
        return switch (normalize(name, "m")) {
            case "m" -> 1.0;
            case "km" -> 1000.0;
            case "mi" -> 1609.344;
            default -> throw new IllegalArgumentException("Expected m, km, or mi");
        };
    }

    public static String modeName(int value) {
        return switch (value) {
            case 0 -> "overall";
            case 1 -> "horizontal";
            case 2 -> "vertical";
            default -> throw new IllegalArgumentException("Invalid distance mode");
        };
    }

    public static String counterName(int value) {
        return switch (value) {
            case 0 -> "total";
            case 1 -> "trip_a";
            case 2 -> "trip_b";
            default -> throw new IllegalArgumentException("Invalid counter");
        };
    }

    private static String normalize(String value, String fallback) {
        return value == null ? fallback : value.trim().toLowerCase(Locale.ROOT);
    }
}
