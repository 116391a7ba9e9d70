// Minecraft stand-in.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {
	VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);
	VertexConsumer setUv(float u, float v);
	/**
	 * Drops the color; Minecraft's consumer stores it per vertex.
	 */
	default VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }
	default VertexConsumer setOverlay(int overlay) { return this; }
	default VertexConsumer setLight(int light) { return this; }
	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
}
