/*
 * Draws a gauge group's display once, through BrassGaugeRenderer.
 */
package dev.lorvivik.createodometer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;

public class GaugeRenderer implements BlockEntityRenderer<GaugeBlockEntity> {
    public GaugeRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(GaugeBlockEntity gauge, float partialTick, PoseStack pose, MultiBufferSource buffers,
            int light, int overlay) {
        // The first gauge of a group draws the display across all of it.
        if (gauge.groupStart() == gauge) {
            // Reached only for the start; every gauge of a row renders, so a two-gauge row would
            // otherwise draw its display twice.
            BrassGaugeRenderer.render(gauge, partialTick, pose, buffers, light, overlay);
        }
    }
}
