/*
 * Credits ship travel to the players aboard that ship and grants advancements when their running
 * totals cross distance milestones. The first recordTravel call in each game tick rebuilds a map
 * from sub-level id to the players tracking or riding it. Each call then adds the distance to
 * every rider's stored TravelRecord and queues the milestone bits that call newly crossed.
 * afterLevelTick later awards the queued milestones to players still online and empties the queue.
 * The cache and queue are kept per level in a weak map, whose entries vanish once nothing else
 * references the level.
 */
package dev.lorvivik.createodometer;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public final class TravelAdvancements {
    private static final Map<ServerLevel, Passengers> LEVELS = new WeakHashMap<>();

    private TravelAdvancements() {
    }

    public static void recordTravel(ServerLevel level, UUID shipId, double meters, double verticalMeters) {
        Passengers passengers = LEVELS.computeIfAbsent(level, ignored -> new Passengers());
        long now = level.getGameTime();
        // The player scan runs only when the game time changes, so several ships moving in one
        // tick share one scan; tick starts at Long.MIN_VALUE, so the first call for a level always
        // scans.
        if (passengers.tick != now) {
            passengers.tick = now;
            passengers.aboard.clear();
            for (ServerPlayer player : level.players()) {
                SubLevel tracking = Sable.HELPER.getTrackingOrVehicleSubLevel(player);
                // Removed sub-levels are skipped, so riders of a removed ship are credited with
                // nothing.
                if (tracking != null && !tracking.isRemoved()) {
                    passengers.aboard.computeIfAbsent(tracking.getUniqueId(), ignored -> new ArrayList<>())
                            .add(player.getUUID());
                }
            }
        }

        List<UUID> onboard = passengers.aboard.get(shipId);
        // A ship with nobody aboard records no distance for anyone.
        if (onboard == null) {
            return;
        }

        MileageData data = MileageData.get(level);
        for (UUID playerId : onboard) {
            TravelRecord record = data.playerTravel(playerId);
            int previous = record.reached();
            // A rejected addition leaves the record unchanged, so the save data is not marked
            // dirty and no milestone can have been crossed.
            if (!record.add(meters, verticalMeters)) {
                continue;
            }

            data.setDirty();
            // Keeps only bits that were off before: previous 1 (first kilometer) and reached 3
            // (long haul too) give crossed 2.
            int crossed = record.reached() & ~previous;
            if (crossed != 0) {
                // OR-merging keeps every milestone crossed during the tick, even across several
                // ships or calls.
                passengers.pending.merge(playerId, crossed, (from, to) -> from | to);
            }
        }
    }

    public static void afterLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        Passengers passengers = LEVELS.get(level);
        if (passengers == null || passengers.pending.isEmpty()) {
            return;
        }

        passengers.pending.forEach((playerId, milestones) -> {
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(playerId);
            // Players who went offline are skipped, and their queued bits are lost when the queue
            // is cleared below.
            if (player == null) {
                return;
            }

            for (int index = 0; index < TravelRecord.MILESTONES.size(); ++index) {
                // Bit positions match MILESTONES indices, the same layout TravelRecord.reached
                // builds.
                if ((milestones & (1 << index)) != 0) {
                    award(player, TravelRecord.MILESTONES.get(index).id());
                }
            }
        });
        passengers.pending.clear();
    }

    public static void award(ServerPlayer player, String path) {
        // The advancement is looked up under the mod's namespace, and an unknown path is silently
        // ignored.
        AdvancementHolder advancement = player.getServer().getAdvancements()
                .get(ResourceLocation.fromNamespaceAndPath(CreateOdometer.ID, path));
        if (advancement == null) {
            return;
        }

        AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
        if (progress.isDone()) {
            return;
        }

        // Granting every remaining criterion completes the advancement however many criteria it
        // defines.
        for (String criterion : progress.getRemainingCriteria()) {
            player.getAdvancements().award(advancement, criterion);
        }
    }

    private static final class Passengers {
        /**
         * aboard maps sub-level id to player ids for the current tick; pending maps player id to a
         * bitmask of milestones to award.
         */
        private final Map<UUID, List<UUID>> aboard = new HashMap<>();
        private final Map<UUID, Integer> pending = new HashMap<>();
        private long tick = Long.MIN_VALUE;
    }
}
