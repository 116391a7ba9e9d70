// NeoForge stand-in.
package net.neoforged.neoforge.common;
import java.util.*;
public record ModConfigSpec(Map<String, ConfigValue<?>> values) {
	public static class Builder {
		private final Map<String, ConfigValue<?>> values = new HashMap<>();
		public <V extends Enum<V>> ConfigValue<V> defineEnum(String path, V value) { return define(path, value); }
		/**
		 * Range is ignored, so nothing is clamped or checked.
		 */
		public ConfigValue<Integer> defineInRange(String path, int value, int min, int max) { return define(path, value); }
		public <T> ConfigValue<T> define(String path, T value) {
			ConfigValue<T> config = new ConfigValue<>();
			config.value = value;
			values.put(path, config);
			return config;
		}
		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}
	public static class ConfigValue<T> {
		T value;
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}
}
