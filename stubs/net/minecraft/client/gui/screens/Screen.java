// Minecraft stand-in.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
public abstract class Screen {
	public final java.util.List<Object> children = new java.util.ArrayList<>();
	protected Minecraft minecraft;
	protected Screen(net.minecraft.network.chat.Component title) {}
	protected void init() {}
	protected <T> T addRenderableWidget(T widget) { children.add(widget); return widget; }
	/**
	 * Width and height are dropped; Minecraft stores them.
	 */
	public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; init(); }
}
