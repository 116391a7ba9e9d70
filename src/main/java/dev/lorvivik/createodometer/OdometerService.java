/*
 * Server-side gauge operations for external callers: every public operation checks through
 * requireLive, directly or via record, that the gauge is still the live block entity in a loaded
 * chunk of a ServerLevel. Mileage is read and changed through the MileageData record keyed by the
 * gauge's ship id, and refresh runs first so attachment and ship id are current. Counter and mode
 * ids are validated by calling the OdometerApi name methods, which throw on values outside 0 to 2.
 */
package dev.lorvivik.createodometer;

import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public final class OdometerService {
    private OdometerService() {}

    public static ServerLevel requireLive(GaugeBlockEntity gauge) {
        // Fails if the gauge was removed, is not on a server level, its chunk is unloaded, or
        // another block entity now occupies its position.
        if (gauge.isRemoved()
                || !(gauge.getLevel() instanceof ServerLevel level)
                || !level.hasChunkAt(gauge.getBlockPos())
                || level.getBlockEntity(gauge.getBlockPos()) != gauge) {
            throw new IllegalStateException("Odometer is no longer available");
        }
        return level;
    }

    public static MileageRecord record(GaugeBlockEntity gauge) {
        ServerLevel level = requireLive(gauge);
        gauge.refresh();
        if (!gauge.attached) throw new IllegalStateException("Odometer is not attached to a ship");
        return MileageData.get(level).record(gauge.shipId);
    }

    public static double distance(GaugeBlockEntity gauge, int counter, int mode) {
        // Called only to validate both ids before any record is read.
        OdometerApi.counterName(counter);
        OdometerApi.modeName(mode);
        return record(gauge).distance(counter, mode);
    }

    public static Map<String, Object> readings(GaugeBlockEntity gauge) {
        MileageRecord record = record(gauge);
        Map<String, Object> result = new LinkedHashMap<>();
        // Every distance in the map is in metres; each mode name maps to its total, tripA and
        // tripB values.
        result.put("unit", "m");
        for (int mode = 0; mode < 3; mode++) {
            result.put(OdometerApi.modeName(mode), Map.of(
                    "total", record.distance(0, mode),
                    "tripA", record.distance(1, mode),
                    "tripB", record.distance(2, mode)));
        }
        return result;
    }

    public static Map<String, Object> shipInfo(GaugeBlockEntity gauge) {
        requireLive(gauge);
        gauge.refresh();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("attached", gauge.attached);
        if (gauge.attached) {
            SubLevel ship = gauge.ship();
            result.put("uuid", gauge.shipId.toString());
            result.put("name", ship.getName() == null ? "Ship" : ship.getName());
        }
        return result;
    }

    public static Map<String, Object> display(GaugeBlockEntity gauge) {
        requireLive(gauge);
        // Selection is read from groupStart(), so any member of a group reports that gauge's
        // setting.
        GaugeBlockEntity controller = gauge.groupStart();
        return Map.of(
                "counter", OdometerApi.counterName(controller.selected),
                "mode", OdometerApi.modeName(controller.distanceMode));
    }

    public static void select(GaugeBlockEntity gauge, int counter, int mode) {
        requireLive(gauge);
        OdometerApi.counterName(counter);
        OdometerApi.modeName(mode);
        gauge.select(counter, mode);
    }

    public static void resetTrip(GaugeBlockEntity gauge, int counter, boolean authoritative) {
        if (counter != 1 && counter != 2) {
            throw new IllegalArgumentException("Specify trip a or b");
        }
        // Authoritative callers bypass ALLOW_TRIP_RESET; all others are refused while it is off.
        if (!authoritative && !OdometerConfig.ALLOW_TRIP_RESET.get()) {
            throw new IllegalStateException("Trip resets are disabled by the server");
        }
        MileageRecord record = record(gauge);
        record.resetTrip(counter);
        // The cast holds because record already ran requireLive; marking the data dirty saves the
        // reset, then the gauge refreshes and sends its data.
        MileageData.get((ServerLevel) gauge.getLevel()).setDirty();
        gauge.refresh();
        gauge.sendData();
    }
}
