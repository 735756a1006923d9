/*
 * A block that owns a DecompositionTableBE and opens that entity's menu when a player interacts
 * with it. The factory method builds the entity from the registered type. On the server only, the
 * interaction handler looks up the entity and passes it to NetworkHooks.openScreen together with
 * pos. That pos is what DecompositionTableMenu's buffer constructor reads back on the client.
 */
package com.melretra.decompositiontable.block;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;
import com.melretra.decompositiontable.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class DecompositionTableBlock extends Block implements EntityBlock {
    public DecompositionTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Builds the entity for this pos and state from the registered DECOMPOSITION_TABLE type.
        return ModBlockEntities.DECOMPOSITION_TABLE.get().m_155264_(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, 
                                          @NotNull BlockPos pos, @NotNull Player player, 
                                          @NotNull InteractionHand hand, 
                                          @NotNull BlockHitResult hitResult) {
        // Only the server side with a ServerPlayer opens the screen, and the client just returns
        // its result. If the entity at pos is missing or of another type, nothing opens, but the
        // same result is still returned.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof DecompositionTableBE blockEntity) {
                // 为玩家打开分解台界面
                NetworkHooks.openScreen(serverPlayer, blockEntity, pos);           
            }
        }

        // 客户端返回 SUCCESS，服务端返回 CONSUME
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
