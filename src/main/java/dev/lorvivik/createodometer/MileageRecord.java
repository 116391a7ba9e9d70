package dev.lorvivik.createodometer;

import net.minecraft.nbt.CompoundTag;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public final class MileageRecord {
    /** Metres by counter and mode, as they are saved. */
    final CompoundTag tag;
    private Vector3d lastPosition;
    private long lastTick;

    MileageRecord(CompoundTag tag) {
        this.tag = tag;
    }

    public double distance(int counter, int mode) {
        return tag.getDouble(key(counter, mode));
    }

    public void resetTrip(int counter) {
        for (int mode = 0; mode < 3; mode++) {
            tag.putDouble(key(counter, mode), 0.0D);
        }
    }

    /**
     * Adds the movement since the previous tick to every counter and returns it by mode. Returns
     * null when this tick was counted already or the previous one was not seen.
     */
    double[] travel(long tick, Vector3dc position) {
        Vector3d from = tick == lastTick + 1 ? lastPosition : null;
        lastPosition = new Vector3d(position);
        lastTick = tick;
        if (from == null) {
            return null;
        }
        double horizontal = Math.hypot(position.x() - from.x, position.z() - from.z);
        double vertical = Math.abs(position.y() - from.y);
        double[] moved = {Math.hypot(horizontal, vertical), horizontal, vertical};
        for (int counter = 0; counter < 3; counter++) {
            for (int mode = 0; mode < 3; mode++) {
                tag.putDouble(key(counter, mode), distance(counter, mode) + moved[mode]);
            }
        }
        return moved;
    }

    private static String key(int counter, int mode) {
        return OdometerApi.counterName(counter) + "_" + OdometerApi.modeName(mode);
    }
}
