/*
 * Builds the text on a brass gauge face: a zero-padded reading in kilometres or miles, or six
 * dashes when there is no valid reading, plus a label naming the counter, mode and unit.
 */
package dev.lorvivik.createodometer;

import java.util.Locale;

final class BrassDisplayText {
    private BrassDisplayText() {}

    static String reading(double blocks, boolean miles, int decimals, boolean attached) {
        // Detached gauges and readings that are NaN, infinite or negative all show the same dash
        // placeholder.
        if (!attached || !Double.isFinite(blocks) || blocks < 0) return "------";
        decimals = Math.clamp(decimals, 0, 3);

        String formatted = String.format(
                Locale.ROOT,
                "%." + decimals + "f",
                blocks / (miles ? 1609.344 : 1000.0));
        // The decimal point is not counted as a digit, so 12500 blocks at one decimal formats as
        // 12.5 (three digits) and pads to 00012.5.
        int digits = formatted.length() - (decimals > 0 ? 1 : 0);
        return "0".repeat(Math.max(0, 6 - digits)) + formatted;
    }

    static String label(int selected, int mode, boolean miles) {
        String counter = selected == 1 ? "TRIP A"
                : selected == 2 ? "TRIP B"
                : "TOTAL";
        return counter + " " + DistanceMode.byId(mode).shortLabel
                + (miles ? " MI" : " KM");
    }
}
