// Minecraft stand-in.
package net.minecraft.nbt;
public class CompoundTag {
	private final java.util.Map<String, Object> tags = new java.util.HashMap<>();
	public java.util.Set<String> getAllKeys() { return tags.keySet(); }
	public void put(String key, CompoundTag value) { tags.put(key, value); }
	public void putDouble(String key, double value) { tags.put(key, value); }
	public void putInt(String key, int value) { tags.put(key, value); }
	public void putBoolean(String key, boolean value) { tags.put(key, value); }
	public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	/**
	 * Only a stored double counts; Minecraft also converts other numbers, which here read 0.
	 */
	public double getDouble(String key) { return tags.get(key) instanceof Double value ? value : 0; }
	public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
	public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean value && value; }
}
