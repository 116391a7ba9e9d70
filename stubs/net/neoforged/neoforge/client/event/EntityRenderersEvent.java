// NeoForge stand-in.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.*;
public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event {
	public static class RegisterRenderers extends EntityRenderersEvent {
		public final java.util.Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> renderers = new java.util.HashMap<>();
		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { renderers.put(type, provider); }
	}
}
