// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.server.MinecraftServer;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	private final MinecraftServer server;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private int containerCounter;
	public ServerPlayer(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public PlayerAdvancements getAdvancements() { return advancements; }
	@Override public void displayClientMessage(net.minecraft.network.chat.Component message, boolean actionBar) { System.out.println("told: " + message.getString()); }
	@Override public OptionalInt openMenu(net.minecraft.world.MenuProvider provider) {
		// Counter never wraps at 100 and a null menu is kept, unlike Minecraft.
		containerMenu = provider.createMenu(++containerCounter, new net.minecraft.world.entity.player.Inventory(), this);
		return OptionalInt.of(containerCounter);
	}
	public static class PlayerAdvancements {
		public final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();
		public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }
		/**
		 * Only removes the criterion; Minecraft also grants rewards.
		 */
		public boolean award(AdvancementHolder advancement, String criterion) { return getOrStartProgress(advancement).remaining.remove(criterion); }
	}
}
