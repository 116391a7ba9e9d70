// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.saveddata.SavedData;
public class ServerLevel extends net.minecraft.world.level.Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	public List<ServerPlayer> players() { return server.getPlayerList().getPlayers(); }
	/**
	 * Asks each block for its ticker every tick and posts no Pre event, unlike Minecraft.
	 */
	public void tick() {
		for (BlockEntity entity : List.copyOf(blockEntities.values())) {
			BlockEntityTicker ticker = ((net.minecraft.world.level.block.EntityBlock) entity.getBlockState().getBlock()).getTicker(this, entity.getBlockState(), entity.getType());
			if (ticker != null) ticker.tick(this, entity.getBlockPos(), entity.getBlockState(), entity);
		}
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.LevelTickEvent.Post(this));
		gameTime++;
	}
	public static class DimensionDataStorage {
		private final Map<String, CompoundTag> files = new HashMap<>();
		public final Map<String, SavedData> cache = new HashMap<>();
		public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
			return (T) cache.computeIfAbsent(name, key -> files.containsKey(key) ? factory.deserializer().apply(files.get(key), null) : factory.constructor().get());
		}
		public void save() {
			cache.forEach((name, data) -> {
				// Keeps saved tags in memory; Minecraft writes them to files.
				if (data.dirty) files.put(name, data.save(new CompoundTag(), null));
				data.dirty = false;
			});
		}
	}
}
