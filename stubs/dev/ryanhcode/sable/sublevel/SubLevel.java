// Sable stand-in.
package dev.ryanhcode.sable.sublevel;
public record SubLevel(java.util.UUID getUniqueId, String getName, Pose3d logicalPose) {
	public boolean isRemoved() { return false; }
	public record Pose3d(org.joml.Vector3d position) {}
}
