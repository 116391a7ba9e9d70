// ComputerCraft stand-in.
package dan200.computercraft.api.lua;
public interface IArguments {
	Object get(int index);
	default String optString(int index, String def) throws LuaException {
		Object value = get(index);
		if (value == null || value instanceof String) return value == null ? def : (String) value;
		// Names the Java class; ComputerCraft names the Lua type.
		throw new LuaException("bad argument #" + (index + 1) + " (string expected, got " + value.getClass().getSimpleName() + ")");
	}
}
