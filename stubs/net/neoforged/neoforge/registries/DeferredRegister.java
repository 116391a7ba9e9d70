// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries.ResourceKey;
public record DeferredRegister<T>(ResourceKey<T> registryKey, String namespace, Map<String, Supplier<? extends T>> entries) {
	public static <T> DeferredRegister<T> create(ResourceKey<T> key, String namespace) { return new DeferredRegister<>(key, namespace, new LinkedHashMap<>()); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		DeferredHolder<T, I> holder = new DeferredHolder<>();
		// get gives null before registration; NeoForge throws.
		entries.put(name, () -> holder.value = supplier.get());
		return holder;
	}
	public void register(net.neoforged.bus.api.IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> entries.forEach((name, entry) -> event.registered.put(registryKey.location() + " " + namespace + ":" + name, entry.get())));
	}
	public static class RegisterEvent extends net.neoforged.bus.api.Event {
		public final Map<String, Object> registered = new HashMap<>();
	}
}
