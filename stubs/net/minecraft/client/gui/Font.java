// Minecraft stand-in.
package net.minecraft.client.gui;
public class Font {
	/**
	 * Six per char; Minecraft measures glyphs.
	 */
	public int width(String text) { return text.length() * 6; }
	public int drawInBatch(String text, float x, float y, int color, boolean shadow, org.joml.Matrix4f pose,
			net.minecraft.client.renderer.MultiBufferSource buffers, DisplayMode mode, int background, int light) {
		System.out.println("label " + text);
		return 0;
	}
	public enum DisplayMode { NORMAL }
}
