// Minecraft stand-in.
package net.minecraft.core.registries;
public final class Registries {
	public static final ResourceKey<net.minecraft.world.level.block.Block> BLOCK = new ResourceKey<>("block");
	public static final ResourceKey<net.minecraft.world.item.Item> ITEM = new ResourceKey<>("item");
	public static final ResourceKey<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPE = new ResourceKey<>("block_entity_type");
	public static final ResourceKey<net.minecraft.world.inventory.MenuType<?>> MENU = new ResourceKey<>("menu");
	/**
	 * Holds only a bare name; Minecraft's keys pair a registry with a ResourceLocation.
	 */
	public record ResourceKey<T>(String location) {}
}
