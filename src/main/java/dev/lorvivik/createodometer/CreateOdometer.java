/*
 * Builds the mod on the loader's event bus. It puts four deferred registers on the bus and
 * registers one client and one server config spec. It also listens for level ticks on the game bus
 * for travel advancements, and adds ComputerCraft support only when that mod is loaded. The block,
 * item, block entity type and menu are all registered under the id gauge.
 */
package dev.lorvivik.createodometer;

import dev.lorvivik.createodometer.compat.ComputerCraftCompat;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.*;

@Mod(CreateOdometer.ID)
public final class CreateOdometer {
    static final String ID = "createodometer";
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, ID);
    private static final DeferredRegister<BlockEntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ID);

    public static final DeferredHolder<Block, GaugeBlock> GAUGE =
            BLOCKS.register("gauge", () -> new GaugeBlock(BlockBehaviour.Properties.of()));
    /**
     * GAUGE.get() works here only because blocks register before items and block entity types.
     */
    public static final DeferredHolder<Item, BlockItem> GAUGE_ITEM =
            ITEMS.register("gauge", () -> new BlockItem(GAUGE.get(), new Item.Properties()));
    /**
     * The null is the data-fixer type, which mods leave out.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GaugeBlockEntity>> GAUGE_ENTITY =
            ENTITIES.register("gauge", () -> new BlockEntityType<>(GaugeBlockEntity::new, Set.of(GAUGE.get()), null));
    /**
     * Uses GaugeMenu's two-argument constructor, which leaves the gauge null, as the client side
     * needs.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GaugeMenu>> GAUGE_MENU =
            MENUS.register("gauge", () -> new MenuType<>(GaugeMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public CreateOdometer(IEventBus modBus, ModContainer container) {
        // Registers must be on the bus before it fires RegisterEvent, or none of the holders above
        // get a value.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        ENTITIES.register(modBus);
        MENUS.register(modBus);
        container.registerConfig(ModConfig.Type.CLIENT, OdometerConfig.CLIENT_SPEC);
        container.registerConfig(ModConfig.Type.SERVER, OdometerConfig.SERVER_SPEC);
        NeoForge.EVENT_BUS.addListener(TravelAdvancements::afterLevelTick);
        // The peripheral's classes need ComputerCraft's, so they load only when it is there.
        if (ModList.get().isLoaded("computercraft")) {
            ComputerCraftCompat.register(modBus);
        }
    }
}
