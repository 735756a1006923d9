// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public Connection connection;

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    /** The player closes the screen: the server closes its menu too. */
    @Override
    public void m_6915_() {
        if (connection != null) connection.server.doCloseContainer();
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        doCloseContainer();
        Minecraft.m_91087_().m_91152_(null);
    }
}
