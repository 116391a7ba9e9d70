// ComputerCraft stand-in.
package dan200.computercraft.api.peripheral;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent.BlockCapability;
public final class PeripheralCapability {
	private static final BlockCapability<IPeripheral, net.minecraft.core.Direction> CAPABILITY = new BlockCapability<>();
	public static BlockCapability<IPeripheral, net.minecraft.core.Direction> get() { return CAPABILITY; }
}
