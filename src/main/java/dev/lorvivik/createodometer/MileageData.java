/*
 * Per-level saved data holding each ship's mileage record and each player's travel totals by UUID,
 * each made empty on first request. Ship records are saved as their own tags, while player records
 * keep only overall and vertical. A change is written only after setDirty, which GaugeBlockEntity
 * calls after counting.
 */
package dev.lorvivik.createodometer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class MileageData extends SavedData {
    private static final Factory<MileageData> FACTORY = new Factory<>(MileageData::new, MileageData::load);

    private final Map<UUID, MileageRecord> ships = new HashMap<>();
    private final Map<UUID, TravelRecord> players = new HashMap<>();

    public static MileageData get(ServerLevel level) {
        // Loads the createodometer_mileage data on first use, or starts empty, and returns the
        // same object after that.
        return level.getDataStorage().computeIfAbsent(FACTORY, CreateOdometer.ID + "_mileage");
    }

    public MileageRecord record(UUID ship) {
        // A new ship starts on an empty tag, so every distance reads 0.
        return ships.computeIfAbsent(ship, ignored -> new MileageRecord(new CompoundTag()));
    }

    public TravelRecord playerTravel(UUID player) {
        return players.computeIfAbsent(player, ignored -> new TravelRecord());
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag shipTag = new CompoundTag();
        ships.forEach((id, record) -> shipTag.put(id.toString(), record.tag));
        CompoundTag playerTag = new CompoundTag();
        players.forEach((id, record) -> {
            CompoundTag travel = new CompoundTag();
            travel.putDouble("overall", record.overall());
            travel.putDouble("vertical", record.vertical());
            playerTag.put(id.toString(), travel);
        });
        tag.put("ships", shipTag);
        tag.put("players", playerTag);
        return tag;
    }

    private static MileageData load(CompoundTag tag, HolderLookup.Provider registries) {
        MileageData data = new MileageData();
        CompoundTag ships = tag.getCompound("ships");
        // Missing sections read as empty, so a save without them loads with no records.
        ships.getAllKeys().forEach(id -> data.ships.put(UUID.fromString(id), new MileageRecord(ships.getCompound(id))));
        CompoundTag players = tag.getCompound("players");
        for (String id : players.getAllKeys()) {
            CompoundTag travel = players.getCompound(id);
            data.players.put(UUID.fromString(id), new TravelRecord(travel.getDouble("overall"), travel.getDouble("vertical")));
        }
        return data;
    }
}
