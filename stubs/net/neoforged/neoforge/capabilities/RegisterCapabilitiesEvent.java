// NeoForge stand-in.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.entity.*;
public class RegisterCapabilitiesEvent extends net.neoforged.bus.api.Event {
	public <T, C, E extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<E> type, BiFunction<? super E, C, T> provider) {
		capability.providers.put(type, (BiFunction<BlockEntity, C, T>) provider);
	}
	public static final class BlockCapability<T, C> {
		final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers = new HashMap<>();
		/**
		 * Unregistered types throw NullPointerException; NeoForge returns null.
		 */
		public T getCapability(BlockEntity entity, C context) { return providers.get(entity.getType()).apply(entity, context); }
	}
}
