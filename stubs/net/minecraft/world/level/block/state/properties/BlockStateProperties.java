// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;
public final class BlockStateProperties {
	public static final Property<net.minecraft.core.Direction> HORIZONTAL_FACING = new Property<>() {};
}
