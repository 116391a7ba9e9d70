// Minecraft stand-in.
package net.minecraft.network.protocol.game;
import net.minecraft.nbt.CompoundTag;
public record ClientboundBlockEntityDataPacket(CompoundTag getTag) {
	/**
	 * Passes null registries, unlike Minecraft.
	 */
	public static ClientboundBlockEntityDataPacket create(net.minecraft.world.level.block.entity.BlockEntity entity) { return new ClientboundBlockEntityDataPacket(entity.getUpdateTag(null)); }
}
