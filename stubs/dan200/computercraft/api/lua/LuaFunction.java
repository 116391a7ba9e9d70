// ComputerCraft stand-in.
package dan200.computercraft.api.lua;
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface LuaFunction {
	boolean mainThread() default false;
}
