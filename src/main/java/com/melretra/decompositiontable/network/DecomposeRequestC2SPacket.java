/*
 * Carries one table's block position from the client to the server. The buffer constructor reads
 * back what encode writes, so the two must keep the same field order. On the server, handle looks
 * up the block entity at that position in the sender's level and asks it to decompose for the
 * sender.
 */
package com.melretra.decompositiontable.network;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 客户端 → 服务端：请求分解指定位置分解台中的物品
 */
public class DecomposeRequestC2SPacket {
    private final BlockPos pos;

    public DecomposeRequestC2SPacket(BlockPos pos) {
        this.pos = pos;
    }

    public DecomposeRequestC2SPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the server thread: decomposing touches the level, the table and the sender's inventory.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // A position that holds no block entity, or one of another kind, is skipped, so the
            // packet then does nothing.
            if (sender.m_9236_().m_7702_(pos) instanceof DecompositionTableBE blockEntity) {
                blockEntity.decompose(sender);
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
