/*
 * Client-only entry point: the constructor hooks two mod-bus listeners, one registering
 * GaugeRenderer for the gauge block entity type and one binding GaugeScreen to the gauge menu. It
 * also registers NeoForge's generic ConfigurationScreen as this mod's config screen.
 */
package dev.lorvivik.createodometer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = CreateOdometer.ID, dist = Dist.CLIENT)
public final class OdometerClient {

    public OdometerClient(
            IEventBus modBus,
            ModContainer container) {

        modBus.addListener(
                OdometerClient::renderers
        );

        modBus.addListener(
                OdometerClient::screens
        );

        // The factory is given the mod container and parent screen, which ConfigurationScreen's
        // constructor takes directly.
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                ConfigurationScreen::new
        );
    }

    private static void renderers(
            EntityRenderersEvent.RegisterRenderers e) {

        e.registerBlockEntityRenderer(
                CreateOdometer.GAUGE_ENTITY.get(),
                GaugeRenderer::new
        );
    }

    private static void screens(
            RegisterMenuScreensEvent e) {

        e.register(
                CreateOdometer.GAUGE_MENU.get(),
                GaugeScreen::new
        );
    }
}
