// NeoForge stand-in.
package net.neoforged.fml.config;
public final class ModConfig {
	/**
	 * No COMMON type here, unlike NeoForge.
	 */
	public enum Type { CLIENT, SERVER }
}
