/*
 * Exposes a gauge to ComputerCraft Lua programs as an "odometer" peripheral. Each Lua function
 * runs on the main thread, parses its string arguments through OdometerApi and hands the read or
 * change to OdometerService. The fixed getters pass counter 0 for the odometer and 1 and 2 for
 * trips A and B. checked turns argument and state exceptions into LuaException, so a script gets
 * an error message instead of a Java exception.
 */
package dev.lorvivik.createodometer.compat;

import dan200.computercraft.api.lua.IArguments;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import dev.lorvivik.createodometer.GaugeBlockEntity;
import dev.lorvivik.createodometer.OdometerApi;
import dev.lorvivik.createodometer.OdometerService;

import java.util.Map;
import java.util.function.Supplier;

public final class OdometerPeripheral implements IPeripheral {
    private final GaugeBlockEntity gauge;

    public OdometerPeripheral(GaugeBlockEntity gauge) {
        this.gauge = gauge;
    }

    @Override
    public String getType() {
        return "odometer";
    }

    @Override
    public Object getTarget() {
        return gauge;
    }

    @Override
    public boolean equals(IPeripheral other) {
        // Peripherals count as equal when they wrap the same gauge instance, even though
        // capability lookup creates a new wrapper each time.
        return other instanceof OdometerPeripheral peripheral && peripheral.gauge == gauge;
    }

    @LuaFunction(mainThread = true)
    public double getOdometer(IArguments arguments) throws LuaException {
        // Counter 0 with the mode at argument 0 and the unit name at argument 1.
        return distance(0, arguments, 0);
    }

    @LuaFunction(mainThread = true)
    public double getTrip(IArguments arguments) throws LuaException {
        // The trip name comes first, so the mode and unit shift to arguments 1 and 2.
        int trip = checked(() -> OdometerApi.trip(string(arguments, 0)));
        return distance(trip, arguments, 1);
    }

    @LuaFunction(mainThread = true)
    public double getTripA(IArguments arguments) throws LuaException {
        return distance(1, arguments, 0);
    }

    @LuaFunction(mainThread = true)
    public double getTripB(IArguments arguments) throws LuaException {
        return distance(2, arguments, 0);
    }

    @LuaFunction(mainThread = true)
    public Map<String, Object> getReadings() throws LuaException {
        return checked(() -> OdometerService.readings(gauge));
    }

    @LuaFunction(mainThread = true)
    public boolean resetTrip(IArguments arguments) throws LuaException {
        int trip = checked(() -> OdometerApi.trip(string(arguments, 0)));
        // The reset is wrapped so a failure inside OdometerService reaches Lua as an error instead
        // of returning true.
        return checked(() -> {
            OdometerService.resetTrip(gauge, trip, false);
            return true;
        });
    }

    @LuaFunction(mainThread = true)
    public Map<String, Object> getShipInfo() throws LuaException {
        return checked(() -> OdometerService.shipInfo(gauge));
    }

    @LuaFunction(mainThread = true)
    public boolean isAttached() throws LuaException {
        return checked(() -> (Boolean) OdometerService.shipInfo(gauge).get("attached"));
    }

    @LuaFunction(mainThread = true)
    public Map<String, Object> getDisplay() throws LuaException {
        return checked(() -> OdometerService.display(gauge));
    }

    @LuaFunction(mainThread = true)
    public boolean setDisplay(IArguments arguments) throws LuaException {
        // Both names are parsed before anything changes, so a bad mode leaves the display as it
        // was.
        int counter = checked(() -> OdometerApi.counter(string(arguments, 0)));
        int mode = checked(() -> OdometerApi.mode(string(arguments, 1)));
        return checked(() -> {
            OdometerService.select(gauge, counter, mode);
            return true;
        });
    }

    // Reads the display mode at modeIndex and the unit name right after it.
    private double distance(int counter, IArguments arguments, int modeIndex) throws LuaException {
        // Both arguments are parsed before the gauge is read, and the raw reading is then divided
        // by the unit's divisor.
        int mode = checked(() -> OdometerApi.mode(string(arguments, modeIndex)));
        double divisor = checked(() -> OdometerApi.unitDivisor(string(arguments, modeIndex + 1)));
        return checked(() -> OdometerService.distance(gauge, counter, mode) / divisor);
    }

    private static String string(IArguments arguments, int index) {
        try {
            // A missing argument comes through as null and is left to OdometerApi to handle. A
            // wrongly typed argument is rethrown unchecked so it can escape a Supplier, and
            // checked turns it back into a LuaException.
            return arguments.optString(index, null);
        } catch (LuaException exception) {
            throw new IllegalArgumentException(exception.getMessage());
        }
    }

    private static <T> T checked(Supplier<T> action) throws LuaException {
        try {
            return action.get();
        } catch (IllegalArgumentException | IllegalStateException exception) {
            throw new LuaException(exception.getMessage());
        }
    }
}
