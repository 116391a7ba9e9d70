// Minecraft stand-in.
package net.minecraft.world.level.block.state;
public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {}
	/**
	 * Returns null; Minecraft's default returns PASS.
	 */
	protected net.minecraft.world.InteractionResult useWithoutItem(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
			net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.BlockHitResult hit) { return null; }
	public static class Properties {
		public static Properties of() { return new Properties(); }
	}
}
