// Minecraft stand-in.
package com.mojang.blaze3d.vertex;
public class PoseStack {
	private final Pose pose = new Pose(new org.joml.Matrix4f());
	/**
	 * Empty here; Minecraft's change the pose stack.
	 */
	public void pushPose() {}
	public void popPose() {}
	public Pose last() { return pose; }
	public void translate(double x, double y, double z) {}
	public void scale(float x, float y, float z) {}
	public void mulPose(org.joml.Quaternionf rotation) {}
	public record Pose(org.joml.Matrix4f pose) {}
}
