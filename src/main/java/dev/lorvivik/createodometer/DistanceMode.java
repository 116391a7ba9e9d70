/*
 * Distance modes whose ordinal is the numeric mode id.
 */
package dev.lorvivik.createodometer;

/** In the id order of OdometerApi. */
public enum DistanceMode {
    OVERALL("ALL"),
    HORIZONTAL("HOR"),
    VERTICAL("VERT");

    public final String shortLabel;

    DistanceMode(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    public static DistanceMode byId(int id) {
        // Ids outside 0 to 2 throw.
        return values()[id];
    }
}
