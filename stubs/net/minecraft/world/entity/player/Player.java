// Minecraft stand-in.
package net.minecraft.world.entity.player;
import java.util.UUID;
public abstract class Player {
	public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
	/**
	 * Random per object here, unlike Minecraft's profile-based player UUID.
	 */
	private final UUID uuid = UUID.randomUUID();
	public UUID getUUID() { return uuid; }
	public abstract java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider);
	public abstract void displayClientMessage(net.minecraft.network.chat.Component message, boolean actionBar);
}
