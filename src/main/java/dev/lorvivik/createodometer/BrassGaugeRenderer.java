/*
 * Draws a gauge's face for the block renderer: a row of textured digit rollers showing the
 * BrassDisplayText reading, an optional decimal dot, and a dark panel holding the counter, mode
 * and unit label. render rotates the pose about the block centre to match FACING and lifts ceiling
 * mounts half a block, then both helpers draw in that local frame. Sizes are worked in sixteenths
 * of a block and divided by 16 when vertices are emitted. Roller and panel geometry all goes
 * through quad, whose shade argument darkens a quad's vertex colour.
 */
package dev.lorvivik.createodometer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

final class BrassGaugeRenderer {
    private static final ResourceLocation ROLLERS = texture("brass_rollers");
    private static final ResourceLocation PLACEHOLDER = texture("brass_placeholder");
    private static final ResourceLocation DECIMAL = texture("brass_decimal");
    private static final ResourceLocation PANEL = texture("rustic_dark");
    /**
     * Roller cell width, height and gap at full scale, in sixteenths of a block; when the digits
     * do not fit, all three shrink by the same factor.
     */
    private static final float NORMAL_CELL_WIDTH = 1.53f;
    private static final float NORMAL_CELL_HEIGHT = 3.22f;
    private static final float CELL_GAP = 0.10f;

    private BrassGaugeRenderer() {}

    static void render(
            GaugeBlockEntity gauge, float partialTick, PoseStack pose,
            MultiBufferSource buffers, int light, int overlay) {
        // Number of blocks the display spans; the rollers and label are centred across span * 16
        // sixteenths.
        int span = gauge.groupSize();
        boolean miles = OdometerConfig.UNIT.get() == OdometerConfig.Unit.MILES;
        String text = BrassDisplayText.reading(
                gauge.displayed(), miles,
                OdometerConfig.DECIMALS.get(), gauge.attached);

        pose.pushPose();
        pose.translate(0.5, 0.0, 0.5);
        float yaw = switch (gauge.getBlockState().getValue(GaugeBlock.FACING)) {
            case SOUTH -> 180.0f;
            case EAST -> 270.0f;
            case WEST -> 90.0f;
            default -> 0.0f;
        };
        pose.mulPose(Axis.YP.rotationDegrees(yaw));
        // Translating back by half a block keeps the rotation pivoting about the block's centre
        // column, and ceiling-mounted gauges draw half a block higher.
        pose.translate(-0.5, gauge.getBlockState().getValue(GaugeBlock.CEILING) ? 0.5 : 0.0, -0.5);
        renderRollers(text, span, pose, buffers, light, overlay);
        renderLabel(BrassDisplayText.label(gauge.selected, gauge.distanceMode,
                miles), span, pose, buffers, light, overlay);
        pose.popPose();
    }

    private static void renderRollers(
            String text, int span, PoseStack pose, MultiBufferSource buffers,
            int light, int overlay) {
        // The point becomes a separate dot rather than a cell, so decimal is the index in digits
        // of the first fractional digit, or -1 for dashes and whole-number readings.
        String digits = text.replace(".", "");
        int decimal = text.indexOf('.');
        int digitCount = digits.length();
        // Solves n*w + (n-1)*gap*(w/1.53) = usable for w: one block with six digits gives 9.66 /
        // 6.327, about 1.527, while seven digits gives about 1.307, a scale of about 0.854.
        float usable = span * 16 - 6.34f;
        float width = Math.min(NORMAL_CELL_WIDTH,
                usable / (digitCount + (digitCount - 1) * CELL_GAP / NORMAL_CELL_WIDTH));
        float scale = width / NORMAL_CELL_WIDTH;
        float height = NORMAL_CELL_HEIGHT * scale;
        float gap = CELL_GAP * scale;
        float runWidth = width * digitCount + gap * (digitCount - 1);
        float start = span * 8 - runWidth / 2f;
        // Rollers are centred vertically 4.91 sixteenths above the block's base.
        float top = 4.91f + height / 2f;
        float bottom = 4.91f - height / 2f;

        for (int i = 0; i < digitCount; i++) {
            char digit = digits.charAt(i);
            // With the face normal pointing to -z, higher local x is on the viewer's left, so i =
            // 0 takes the highest x and the readout reads left to right; quad swaps u for the same
            // reason.
            float left = start + (digitCount - 1 - i) * (width + gap);
            ResourceLocation texture = digit == '-' ? PLACEHOLDER : ROLLERS;
            // Digits select a band of the roller texture, for example '3' gives v0 = 76/256 and v1
            // = v0 + 24/192; the placeholder uses its whole texture.
            float v0 = digit == '-' ? 0f : (digit - '0' + 1) * 19 / 256f;
            float v1 = digit == '-' ? 1f : v0 + 24 / 192f;
            VertexConsumer vertices = buffers.getBuffer(RenderType.entityCutoutNoCull(texture));
            // Darker top and bottom strips make each cell look like a curved roller
            float edge = height / 8f;
            // Each strip takes the matching eighth of the cell's v range, so the image stays
            // continuous across the three quads.
            quad(vertices, pose, left / 16f, (top - edge) / 16f, (left + width) / 16f, top / 16f,
                    0.131875f, 0f, v0, 1f, v0 + (v1 - v0) / 8f, light, overlay, 96);
            quad(vertices, pose, left / 16f, (bottom + edge) / 16f, (left + width) / 16f,
                    (top - edge) / 16f, 0.131875f, 0f, v0 + (v1 - v0) / 8f, 1f,
                    v1 - (v1 - v0) / 8f, light, overlay, 255);
            quad(vertices, pose, left / 16f, bottom / 16f, (left + width) / 16f,
                    (bottom + edge) / 16f, 0.131875f, 0f, v1 - (v1 - v0) / 8f, 1f,
                    v1, light, overlay, 96);

            // decimal > 0 also skips a point at index 0; the dot is drawn on the last whole-number
            // digit near its lower-x edge, the side next to the fractional digits.
            if (decimal > 0 && i == decimal - 1) {
                float dot = left + 0.06f * scale;
                VertexConsumer decimalVertices = buffers.getBuffer(
                        RenderType.entityCutoutNoCull(DECIMAL));
                // At scale 1 the dot spans 4 to 4.18 sixteenths; at scale 0.854 both edges rise,
                // to about 4.13 and 4.29.
                quad(decimalVertices, pose, dot / 16f,
                        (4f + (1f - scale) * 0.91f) / 16f,
                        (dot + 0.13f * scale) / 16f,
                        (4.18f + (1f - scale) * 0.73f) / 16f,
                        0.1315625f, 0f, 0f, 1f, 1f, light, overlay);
            }
        }
    }

    private static void renderLabel(
            String label, int span, PoseStack pose, MultiBufferSource buffers,
            int light, int overlay) {
        // Panel is 7.6 sixteenths wide on a single block and 12 on wider groups; dividing by 32
        // gives its half-width in blocks.
        float panelWidth = span == 1 ? 7.6f : 12f;
        float center = span * 0.5f;
        quad(buffers.getBuffer(RenderType.entityCutoutNoCull(PANEL)), pose,
                center - panelWidth / 32f, 0.1f, center + panelWidth / 32f,
                0.16375f, 0.12125f, 0f, 0f, 1f, 1f, light, overlay);

        Font font = Minecraft.getInstance().font;
        // Fits the label inside the panel less 0.55 sixteenths of margin, capped at 0.0056;
        // Math.max keeps an empty label from dividing by zero.
        float scale = Math.min(0.0056f, (panelWidth - 0.55f) / 16f
                / Math.max(1, font.width(label)));
        pose.pushPose();
        // The negative x and y scale flip the text to read correctly from the face, so the origin
        // sits at the label's high-x end, and a 9-unit line height is centred on the panel.
        pose.translate(center + font.width(label) * scale / 2f,
                0.131875f + 9f * scale / 2f, 0.120625f);
        pose.scale(-scale, -scale, scale);
        font.drawInBatch(label, 0f, 0f, 0xC8B88E, false, pose.last().pose(),
                buffers, Font.DisplayMode.NORMAL, 0, light);
        pose.popPose();
    }

    private static ResourceLocation texture(String name) {
        return ResourceLocation.fromNamespaceAndPath(
                CreateOdometer.ID, "textures/block/" + name + ".png");
    }

    /**
     * Same quad at full brightness.
     */
    private static void quad(
            VertexConsumer vertices, PoseStack pose, float left, float bottom,
            float right, float top, float z, float u0, float v0, float u1,
            float v1, int light, int overlay) {
        quad(vertices, pose, left, bottom, right, top, z, u0, v0, u1, v1, light,
                overlay, 255);
    }

    /**
     * Corners are emitted top-left, top-right, bottom-right, bottom-left in local x, with u
     * running from u1 to u0 so textures are not mirrored on the face.
     */
    private static void quad(
            VertexConsumer vertices, PoseStack pose, float left, float bottom,
            float right, float top, float z, float u0, float v0, float u1,
            float v1, int light, int overlay, int shade) {
        PoseStack.Pose transform = pose.last();
        vertex(vertices, transform, left, top, z, u1, v0, light, overlay, shade);
        vertex(vertices, transform, right, top, z, u0, v0, light, overlay, shade);
        vertex(vertices, transform, right, bottom, z, u0, v1, light, overlay, shade);
        vertex(vertices, transform, left, bottom, z, u1, v1, light, overlay, shade);
    }

    private static void vertex(
            VertexConsumer vertices, PoseStack.Pose pose, float x, float y,
            float z, float u, float v, int light, int overlay, int shade) {
        // shade scales all three colour channels equally, and the -z normal is transformed by the
        // same pose as the positions.
        vertices.addVertex(pose, x, y, z).setColor(shade, shade, shade, 255)
                .setUv(u, v).setOverlay(overlay).setLight(light)
                .setNormal(pose, 0f, 0f, -1f);
    }
}
