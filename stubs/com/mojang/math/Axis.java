// Minecraft stand-in.
package com.mojang.math;
public interface Axis {
	/**
	 * Ignores degrees; Minecraft's rotates about Y.
	 */
	Axis YP = degrees -> new org.joml.Quaternionf();
	org.joml.Quaternionf rotationDegrees(float degrees);
}
