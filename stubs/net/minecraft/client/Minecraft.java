// Minecraft stand-in.
package net.minecraft.client;
import net.minecraft.server.level.ServerPlayer;
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
	public MultiPlayerGameMode gameMode;
	public static Minecraft getInstance() { return INSTANCE; }
	public record MultiPlayerGameMode(ServerPlayer player) {
		public void handleInventoryButtonClick(int containerId, int buttonId) {
			// Clicks the menu directly; Minecraft sends a packet instead.
			if (player.containerMenu.containerId == containerId) player.containerMenu.clickMenuButton(player, buttonId);
		}
	}
}
