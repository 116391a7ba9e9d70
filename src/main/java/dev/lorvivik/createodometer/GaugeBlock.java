/*
 * A horizontally facing block that may hang from a ceiling, holds a GaugeBlockEntity, ticks it
 * only on the server and opens its menu when used with no item.
 */
package dev.lorvivik.createodometer;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class GaugeBlock extends Block implements EntityBlock {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty CEILING = BooleanProperty.create("ceiling");

    public GaugeBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(CEILING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here, since the constructor's default state sets them.
        builder.add(FACING, CEILING);
    }

    /**
     * A player looking north gets a gauge facing south, and clicking a block's underside sets
     * CEILING.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The display faces the player who places it.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(CEILING, context.getClickedFace() == Direction.DOWN);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GaugeBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server counts mileage. Clients draw what it sends.
        return level.isClientSide ? null : (tickLevel, pos, tickState, gauge) -> ((GaugeBlockEntity) gauge).tick();
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The client does nothing here and shows the screen when the server's packet arrives;
        // SUCCESS on both sides ends the interaction.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof GaugeBlockEntity gauge) {
            player.openMenu(gauge);
        }
        return InteractionResult.SUCCESS;
    }
}
