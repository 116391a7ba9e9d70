// Minecraft stand-in.
package net.minecraft.world.level.block.state;
public class StateDefinition<O, S> {
	public static class Builder<O, S> {
		/**
		 * Ignores properties, unlike Minecraft.
		 */
		public Builder<O, S> add(net.minecraft.world.level.block.state.properties.Property<?>... properties) { return this; }
	}
}
