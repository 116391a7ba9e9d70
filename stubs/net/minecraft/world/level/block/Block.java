// Minecraft stand-in.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour {
	public static final int UPDATE_CLIENTS = 2;
	private BlockState defaultState = new BlockState(this, java.util.Map.of());
	public Block(Properties properties) { super(properties); }
	/**
	 * Never called here; Minecraft builds the state definition from it.
	 */
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext context) { return defaultState; }
}
