// Minecraft stand-in.
package net.minecraft.world.level.saveddata;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
public abstract class SavedData {
	public boolean dirty;
	public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);
	public void setDirty() { dirty = true; }
	/**
	 * Lacks the data-fix type that Minecraft's Factory also takes.
	 */
	public record Factory<T extends SavedData>(java.util.function.Supplier<T> constructor, java.util.function.BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer) {}
}
