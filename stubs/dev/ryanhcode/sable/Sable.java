// Sable stand-in.
package dev.ryanhcode.sable;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.*;
import net.minecraft.world.entity.player.Player;
public final class Sable {
	public static final Sable HELPER = new Sable();
	public final Map<net.minecraft.core.BlockPos, SubLevel> plots = new HashMap<>();
	public final Map<Player, SubLevel> riders = new HashMap<>();
	public SubLevel getContaining(net.minecraft.world.level.block.entity.BlockEntity entity) { return plots.get(entity.getBlockPos()); }
	public SubLevel getTrackingOrVehicleSubLevel(Player player) { return riders.get(player); }
}
