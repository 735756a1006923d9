// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** The 36 main and hotbar slots; hotbar first. */
public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    public Component m_5446_() { return Component.m_237115_("container.inventory"); }

    /**
     * Fills stacks of the same item first, then empty slots. What does not fit stays in the given
     * stack, and the answer is false.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
            ItemStack held = m_8020_(i);
            if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
            if (m_8020_(i).m_41619_()) m_6836_(i, stack.m_41620_(stack.m_41741_()));
        }
        return stack.m_41619_();
    }
}
