// Minecraft stand-in.
package net.minecraft.advancements;
import java.util.*;
public class AdvancementProgress {
	public final Set<String> remaining;
	public AdvancementProgress(AdvancementHolder advancement) { remaining = new HashSet<>(advancement.criteria()); }
	public boolean isDone() { return remaining.isEmpty(); }
	public Iterable<String> getRemainingCriteria() { return List.copyOf(remaining); }
}
