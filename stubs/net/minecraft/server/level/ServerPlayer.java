// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    /** The client that plays this player; null for a player with no client. */
    @Nullable
    public Connection connection;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** Each tick closes a menu that is no longer valid for this player. */
    public void m_8119_() {
        if (f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
    }

    @Override
    public void m_6915_() {
        if (connection != null) connection.client.clientSideCloseContainer();
        doCloseContainer();
    }
}
