// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;
public final class BooleanProperty extends Property<Boolean> {
	/**
	 * Drops the name, which Minecraft's property keeps.
	 */
	public static BooleanProperty create(String name) { return new BooleanProperty(); }
}
