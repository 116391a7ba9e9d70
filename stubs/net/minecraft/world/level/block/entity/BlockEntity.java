// Minecraft stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public abstract class BlockEntity {
	protected final BlockPos worldPosition;
	protected Level level;
	private final BlockEntityType<?> type;
	private final BlockState state;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; worldPosition = pos; this.state = state; }
	public BlockEntityType<?> getType() { return type; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return state; }
	/**
	 * Checks whether the level still maps the position to this entity; Minecraft keeps a removal
	 * flag.
	 */
	public boolean isRemoved() { return level.getBlockEntity(worldPosition) != this; }
	public void setChanged() {}
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
	/**
	 * Gives null; Minecraft returns an empty tag.
	 */
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return null; }
	/** Minecraft's returns a Packet. */
	public Object getUpdatePacket() { return null; }
	public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		var tag = new CompoundTag();
		saveAdditional(tag, registries);
		return tag;
	}
}
