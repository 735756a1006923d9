// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.network;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

/** Joins a server player to the client that plays it; the channel delivers along it. */
public class Connection {
    public final ServerPlayer server;
    public final LocalPlayer client;

    public Connection(ServerPlayer server, LocalPlayer client) {
        this.server = server;
        this.client = client;
        server.connection = this;
        client.connection = this;
    }
}
