/*
 * Keeps a player's total and vertical travel in meters and reports the fixed milestones reached as
 * a bitmask. add checks its input before changing anything, and reached recomputes the mask from
 * the totals on each call. Callers can therefore compare the masks from before and after an add to
 * find the milestones it newly crossed.
 */
package dev.lorvivik.createodometer;

import java.util.List;

public final class TravelRecord {
    public record Milestone(String id, double meters, boolean vertical) {
    }

    /**
     * List position is the bit position in reached, so reordering entries changes which bit stands
     * for which advancement; vertical entries are compared against the vertical total.
     */
    public static final List<Milestone> MILESTONES = List.of(
            new Milestone("first_kilometer", 1000.0D, false),
            new Milestone("long_haul", 10_000.0D, false),
            new Milestone("seasoned_voyager", 100_000.0D, false),
            new Milestone("around_the_world", 1_000_000.0D, false),
            new Milestone("ups_and_downs", 1_000.0D, true),
            new Milestone("the_only_way_is_up", 100_000.0D, true));

    private double overall;
    private double vertical;

    public TravelRecord() {
    }

    public TravelRecord(double overall, double vertical) {
        this.overall = clean(overall);
        // Vertical is capped at the overall total: (500, 800) stores vertical 500.
        this.vertical = Math.min(this.overall, clean(vertical));
    }

    public double overall() {
        return overall;
    }

    public double vertical() {
        return vertical;
    }

    public boolean add(double meters, double verticalMeters) {
        // Rejects non-finite or non-positive distances, negative vertical, vertical longer than
        // the step, and sums that would overflow to infinity, returning false with both totals
        // unchanged.
        if (!Double.isFinite(meters) || !Double.isFinite(verticalMeters) || meters <= 0.0D
                || verticalMeters < 0.0D || verticalMeters > meters || !Double.isFinite(overall + meters)
                || !Double.isFinite(vertical + verticalMeters)) {
            return false;
        }

        overall += meters;
        vertical += verticalMeters;
        return true;
    }

    public int reached() {
        int mask = 0;
        for (int index = 0; index < MILESTONES.size(); ++index) {
            Milestone milestone = MILESTONES.get(index);
            double value = milestone.vertical() ? vertical : overall;
            if (value >= milestone.meters()) {
                mask |= 1 << index;
            }
        }
        return mask;
    }

    private static double clean(double value) {
        // NaN, infinite and negative values become 0.
        return Double.isFinite(value) && value >= 0.0D ? value : 0.0D;
    }
}
