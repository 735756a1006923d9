/*
 * Holds the mod's network channel and registers its two packet types. Client and server accept
 * each other only when both report the version string 1.0.
 */
package com.melretra.decompositiontable.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1.0";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("decomposition_table", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    private static int id = 0;

    public static void register() {
        // Ids come from registration order: PreviewSyncS2CPacket gets 0 and
        // DecomposeRequestC2SPacket gets 1. Both sides must therefore run register in the same
        // order.
        INSTANCE.registerMessage(
            id++,
            PreviewSyncS2CPacket.class,
            PreviewSyncS2CPacket::encode,
            PreviewSyncS2CPacket::new,
            PreviewSyncS2CPacket::handle
        );
        INSTANCE.registerMessage(
            id++,
            DecomposeRequestC2SPacket.class,
            DecomposeRequestC2SPacket::encode,
            DecomposeRequestC2SPacket::new,
            DecomposeRequestC2SPacket::handle
        );
    }
}
