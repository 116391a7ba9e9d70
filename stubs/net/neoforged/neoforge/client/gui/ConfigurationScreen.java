// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;
public class ConfigurationScreen extends net.minecraft.client.gui.screens.Screen {
	/**
	 * Passes a null title and keeps neither argument, unlike NeoForge's screen.
	 */
	public ConfigurationScreen(net.neoforged.fml.ModContainer mod, net.minecraft.client.gui.screens.Screen parent) { super(null); }
}
