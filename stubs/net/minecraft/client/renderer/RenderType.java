// Minecraft stand-in; it prints the quads drawn with it.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.ResourceLocation;
/**
 * Unlike Minecraft's, acts as its own buffer, keeping only x and v.
 */
public record RenderType(ResourceLocation texture, float[] corners, int[] vertex) implements VertexConsumer {
	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType(texture, new float[8], new int[1]); }
	@Override public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		corners[vertex[0] * 2] = x;
		return this;
	}
	@Override public VertexConsumer setUv(float u, float v) {
		corners[vertex[0] * 2 + 1] = v;
		if (++vertex[0] == 4) {
			vertex[0] = 0;
			System.out.printf(java.util.Locale.ROOT, "quad %s x %.3f-%.3f v %.3f-%.3f%n", texture.path(), corners[0], corners[2], corners[1], corners[5]);
		}
		return this;
	}
}
