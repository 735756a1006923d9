// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/** Blocks and block entities by position, players, spawned entities and recipes. */
public abstract class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final RegistryAccess registryAccess = new RegistryAccess();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** Places the block; a block that is an EntityBlock gets its block entity. */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        m_46747_(pos);
        states.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.m_142194_(pos, state);
            if (be != null) m_151523_(be);
        }
        return true;
    }

    /** Adds a block entity, as placing or loading a chunk does: it gets this level, then onLoad. */
    public void m_151523_(BlockEntity be) {
        m_46747_(be.m_58899_());
        states.put(be.m_58899_(), be.m_58900_());
        blockEntities.put(be.m_58899_(), be);
        be.m_142339_(this);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.m_7651_();
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_8834_(Player player) { players.add(player); }

    public List<? extends Player> m_6907_() { return players; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<Entity> getAllEntities() { return entities; }

    public RecipeManager m_7465_() { return recipeManager; }

    public RegistryAccess m_9598_() { return registryAccess; }
}
