/*
 * Client screen that lays out eight buttons, each sending its index as a menu button click, and
 * draws no background.
 */
package dev.lorvivik.createodometer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GaugeScreen extends AbstractContainerScreen<GaugeMenu> {
    /** In button id order, three a row. */
    private static final String[] BUTTONS =
            {"TOTAL", "TRIP A", "TRIP B", "OVERALL", "HORIZONTAL", "VERTICAL", "RESET A", "RESET B"};

    public GaugeScreen(GaugeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        for (int id = 0; id < BUTTONS.length; id++) {
            // A per-iteration copy that the lambda can capture.
            int button = id;
            // The server's GaugeMenu.clickMenuButton handles the index; columns step 54 and rows
            // 24, three to a row, so id 4 sits at leftPos + 62, topPos + 44.
            addRenderableWidget(Button.builder(Component.literal(BUTTONS[id]),
                            pressed -> minecraft.gameMode.handleInventoryButtonClick(menu.containerId, button))
                    .bounds(leftPos + 8 + id % 3 * 54, topPos + 20 + id / 3 * 24, 52, 20).build());
        }
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }
}
