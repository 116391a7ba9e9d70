// ComputerCraft stand-in.
package dan200.computercraft.api.peripheral;
public interface IPeripheral {
	String getType();
	Object getTarget();
	boolean equals(IPeripheral other);
}
