// Stand-in for the game's session (stubs/): the host's part, not Minecraft's code.
package host;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One player at the mod's block: a server and a client level, a server player and the local
 * player that plays it, both two blocks from the block. The client mirrors what the server places.
 */
public class Session {
    public final BlockPos pos = new BlockPos(0, 64, 0);
    public final ServerLevel serverLevel = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    public final LocalPlayer player = new LocalPlayer(clientLevel);
    public final Block block;

    public Session() {
        String modId = ModLoader.load();
        block = ForgeRegistries.BLOCKS.getValues().stream()
                .filter(b -> ForgeRegistries.BLOCKS.getKey(b).m_135827_().equals(modId)).findFirst().orElseThrow();
        new Connection(serverPlayer, player);
        moveTo(2.5, 64, 0.5);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;
        minecraft.f_91073_ = clientLevel;
        minecraft.m_91152_(null);
    }

    public void moveTo(double x, double y, double z) {
        serverPlayer.m_6034_(x, y, z);
        player.m_6034_(x, y, z);
    }

    public void place() {
        serverLevel.m_46597_(pos, block.m_49966_());
        clientLevel.m_46597_(pos, block.m_49966_());
    }

    public BlockEntity serverBlockEntity() { return serverLevel.m_7702_(pos); }

    /** The player uses the block: first on the client, then on the server. */
    public InteractionResult use() {
        BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
        InteractionResult client = use(clientLevel, player, hit);
        use(serverLevel, serverPlayer, hit);
        return client;
    }

    private InteractionResult use(Level level, net.minecraft.world.entity.player.Player who, BlockHitResult hit) {
        var state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, who, InteractionHand.MAIN_HAND, hit);
    }

    /** Where the player's click lands: the server's open menu puts the stack in its slot. */
    public void putInSlot(int slot, ItemStack stack) {
        serverPlayer.f_36096_.m_38853_(slot).m_5852_(stack);
    }

    public Screen screen() { return Minecraft.m_91087_().f_91080_; }

    /** One game tick: the server checks its menu, the screen ticks. */
    public void tick() {
        serverPlayer.m_8119_();
        if (screen() != null) screen().m_86600_();
    }

    public List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen().m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.drawn();
    }

    public Button button() {
        for (AbstractWidget widget : screen().m_6702_()) if (widget instanceof Button b) return b;
        throw new IllegalStateException("The screen has no button");
    }

    /** A left click in the middle of the screen's button. */
    public void clickButton() {
        Button b = button();
        screen().m_6375_(b.m_252754_() + b.m_5711_() / 2.0, b.m_252907_() + b.m_93694_() / 2.0, 0);
    }
}
