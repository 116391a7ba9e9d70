// NeoForge stand-in.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.*;
public class RegisterMenuScreensEvent extends net.neoforged.bus.api.Event {
	public final java.util.Map<MenuType<?>, ScreenConstructor<?, ?>> screens = new java.util.HashMap<>();
	/**
	 * Silently overwrites a repeated type, whereas NeoForge throws IllegalStateException on
	 * duplicates.
	 */
	public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { screens.put(type, factory); }
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title);
	}
}
