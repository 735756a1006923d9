// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends Entity {
    /** The open menu; null while none is open. */
    @Nullable
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level) {
        super(level);
        level.m_8834_(this);
    }

    public Inventory m_150109_() { return inventory; }

    public abstract void m_6915_();

    /** Closes the open menu on this side alone. */
    public void doCloseContainer() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
