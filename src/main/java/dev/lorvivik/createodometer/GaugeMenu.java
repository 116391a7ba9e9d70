/*
 * Handles the gauge screen's button ids on the server. It reads the group's current choice from
 * the start gauge and changes only the counter or only the mode through OdometerService. Any
 * refusal from the service is shown on the player's action bar.
 */
package dev.lorvivik.createodometer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Button ids: 0 to 2 choose the counter, 3 to 5 the mode, 6 and 7 reset trip A and trip B.
 */
public class GaugeMenu extends AbstractContainerMenu {
    /** Null on the client. */
    private final GaugeBlockEntity gauge;

    public GaugeMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, null);
    }

    GaugeMenu(int containerId, Inventory inventory, GaugeBlockEntity gauge) {
        super(CreateOdometer.GAUGE_MENU.get(), containerId);
        this.gauge = gauge;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Reading the start keeps the other half of the choice: id 4 keeps start.selected and sets
        // mode 1.
        GaugeBlockEntity start = gauge.groupStart();
        try {
            if (id < 3) {
                OdometerService.select(gauge, id, start.distanceMode);
            } else if (id < 6) {
                OdometerService.select(gauge, start.selected, id - 3);
            } else {
                // Ids 6 and 7 become trips 1 and 2.
                OdometerService.resetTrip(gauge, id - 5, false);
            }
            return true;
        } catch (IllegalArgumentException | IllegalStateException exception) {
            player.displayClientMessage(Component.literal(exception.getMessage()), true);
            return false;
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The menu has no slots, so nothing moves.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return !gauge.isRemoved();
    }
}
