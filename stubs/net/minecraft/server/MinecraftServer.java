// Minecraft stand-in.
package net.minecraft.server;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;
public record MinecraftServer(PlayerList getPlayerList, ServerAdvancementManager getAdvancements) {
	public record PlayerList(List<ServerPlayer> getPlayers) {
		public ServerPlayer getPlayer(UUID id) { return getPlayers.stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null); }
	}
	public static class ServerAdvancementManager {
		public AdvancementHolder get(net.minecraft.resources.ResourceLocation id) {
			// Parses the classpath file each call; Minecraft returns already loaded advancements.
			var in = getClass().getResourceAsStream("/data/" + id.namespace() + "/advancement/" + id.path() + ".json");
			return in == null ? null : new AdvancementHolder(id, List.copyOf(com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in))
					.getAsJsonObject().getAsJsonObject("criteria").keySet()));
		}
	}
}
