/*
 * Exposes each gauge block entity to ComputerCraft as a peripheral. register attaches a listener
 * to the given event bus. When capabilities are registered, each lookup wraps the gauge in a new
 * OdometerPeripheral, ignoring the side it is asked from.
 */
package dev.lorvivik.createodometer.compat;

import dan200.computercraft.api.peripheral.PeripheralCapability;

import dev.lorvivik.createodometer.CreateOdometer;
import dev.lorvivik.createodometer.GaugeBlockEntity;

import net.minecraft.core.Direction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public final class ComputerCraftCompat {
    private ComputerCraftCompat() {
    }

    public static void register(IEventBus bus) {
        bus.addListener(ComputerCraftCompat::registerCapabilities);
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                PeripheralCapability.get(),
                CreateOdometer.GAUGE_ENTITY.get(),
                (GaugeBlockEntity gauge, Direction context) -> new OdometerPeripheral(gauge));
    }
}
