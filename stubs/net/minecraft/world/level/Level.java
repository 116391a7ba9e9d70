// Minecraft stand-in.
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public class Level {
	public boolean isClientSide;
	public final java.util.Map<BlockPos, BlockEntity> blockEntities = new java.util.LinkedHashMap<>();
	protected long gameTime;
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean hasChunkAt(BlockPos pos) { return true; }
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	public long getGameTime() { return gameTime; }
	/**
	 * Needs an EntityBlock; true only if the position was empty, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockEntity entity = ((net.minecraft.world.level.block.EntityBlock) state.getBlock()).newBlockEntity(pos, state);
		entity.setLevel(this);
		return blockEntities.put(pos, entity) == null;
	}
}
