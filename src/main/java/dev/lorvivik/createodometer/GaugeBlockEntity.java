/*
 * A gauge's block entity. Each server tick it feeds its ship's position into the shared
 * MileageData and rereads the distance its counter and mode select. It sends that distance to
 * clients when the distance or the attachment changes. Gauges side by side facing the same way,
 * both on a floor or both on a ceiling, form a group: select stores choices on the group's start,
 * found by walking counter-clockwise, and groupSize counts clockwise. Disk saves keep only counter
 * and mode, while attached and displayed travel in the update tag.
 */
package dev.lorvivik.createodometer;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.UUID;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GaugeBlockEntity extends BlockEntity implements MenuProvider {
    public boolean attached;
    public UUID shipId;
    /**
     * Counter id 0 to 2 and DistanceMode id; on a group's start these pick what the group shows.
     */
    public int selected;
    public int distanceMode;
    private double displayed;

    public GaugeBlockEntity(BlockPos pos, BlockState state) {
        super(CreateOdometer.GAUGE_ENTITY.get(), pos, state);
    }

    public SubLevel ship() {
        return Sable.HELPER.getContaining(this);
    }

    public void refresh() {
        SubLevel ship = ship();
        // A detached gauge keeps its last displayed value, since the value is reread only with a
        // ship and on a server.
        attached = ship != null && !ship.isRemoved();
        shipId = attached ? ship.getUniqueId() : null;
        if (attached && level instanceof ServerLevel server) {
            displayed = MileageData.get(server).record(shipId).distance(selected, distanceMode);
        }
    }

    void tick() {
        boolean wasAttached = attached;
        double shown = displayed;
        SubLevel ship = ship();
        if (ship != null && !ship.isRemoved()) {
            ServerLevel server = (ServerLevel) level;
            MileageData data = MileageData.get(server);
            // With several gauges on one ship, the first to tick in a game tick counts the move;
            // the rest pass the same tick again and get null, so each tick counts once.
            double[] moved = data.record(ship.getUniqueId())
                    .travel(server.getGameTime(), ship.logicalPose().position());
            if (moved != null) {
                data.setDirty();
                // moved holds overall, horizontal and vertical metres; only overall and vertical
                // are passed on.
                TravelAdvancements.recordTravel(server, ship.getUniqueId(), moved[0], moved[2]);
            }
        }
        refresh();
        // Clients get a packet only when attachment or the shown value changed.
        if (attached != wasAttached || displayed != shown) {
            sendData();
        }
    }

    public GaugeBlockEntity groupStart() {
        // Walks counter-clockwise to the last matching neighbour; for south-facing gauges at x 0
        // and x 1 that way is east, so both return the gauge at x 1.
        GaugeBlockEntity start = this;
        for (GaugeBlockEntity gauge = this; gauge != null; gauge = gauge.next(false)) {
            start = gauge;
        }
        return start;
    }

    /** Counts the gauges from this one on, the way the renderer draws them. */
    public int groupSize() {
        int size = 0;
        for (GaugeBlockEntity gauge = this; gauge != null; gauge = gauge.next(true)) {
            size++;
        }
        return size;
    }

    // The next gauge of the row that way, if it faces the same way.
    private GaugeBlockEntity next(boolean clockwise) {
        BlockState state = getBlockState();
        Direction facing = state.getValue(GaugeBlock.FACING);
        // A neighbour joins only when both facing and ceiling match, so a floor gauge and a
        // ceiling gauge side by side stay apart.
        return level.getBlockEntity(worldPosition.relative(clockwise ? facing.getClockWise() : facing.getCounterClockWise()))
                instanceof GaugeBlockEntity gauge && gauge.getBlockState().getValue(GaugeBlock.FACING) == facing
                && gauge.getBlockState().getValue(GaugeBlock.CEILING).equals(state.getValue(GaugeBlock.CEILING)) ? gauge : null;
    }

    public double displayed() {
        return displayed;
    }

    public void select(int counter, int mode) {
        // Stores the choice on the group's start whichever gauge was used, and sends at once
        // instead of waiting for a tick that sees a change.
        GaugeBlockEntity start = groupStart();
        start.selected = counter;
        start.distanceMode = mode;
        start.refresh();
        start.setChanged();
        start.sendData();
    }

    public void sendData() {
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("selected", selected);
        tag.putInt("distanceMode", distanceMode);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        selected = tag.getInt("selected");
        distanceMode = tag.getInt("distanceMode");
        // Only the update tag has these; the server works them out in refresh.
        attached = tag.getBoolean("attached");
        displayed = tag.getDouble("displayed");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Adds to the saved fields the two values that clients draw.
        CompoundTag tag = saveWithoutMetadata(registries);
        tag.putBoolean("attached", attached);
        tag.putDouble("displayed", displayed);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Odometer");
    }

    @Override
    public GaugeMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new GaugeMenu(containerId, inventory, this);
    }
}
