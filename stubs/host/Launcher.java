// Stand-in for the game's launcher (stubs/): the host's part, not Minecraft's code.
package host;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays one session at the table: ITEM [COUNT] [DAMAGE] [ENCHANTMENT=LEVEL ...]. The player places
 * the table, opens it, puts the stack in, looks at the screen, presses Decompose, looks again,
 * then sees what reached the inventory and what dropped.
 */
public class Launcher {
    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: ITEM [COUNT] [DAMAGE] [ENCHANTMENT=LEVEL ...]");
            return;
        }
        Session session = new Session();
        ResourceLocation itemId = ResourceLocation.m_135820_(args[0]);
        if (itemId == null || !ForgeRegistries.ITEMS.containsKey(itemId)) {
            System.out.println("Unknown item: " + args[0]);
            return;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(itemId), args.length > 1 ? Integer.parseInt(args[1]) : 1);
        if (args.length > 2 && Integer.parseInt(args[2]) > 0) stack.m_41721_(Integer.parseInt(args[2]));
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        for (int i = 3; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            ResourceLocation id = ResourceLocation.m_135820_(pair[0]);
            if (id == null || !ForgeRegistries.ENCHANTMENTS.containsKey(id) || pair.length < 2) {
                System.out.println("Unknown enchantment: " + args[i]);
                return;
            }
            enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(id), Integer.parseInt(pair[1]));
        }
        if (!enchantments.isEmpty()) EnchantmentHelper.m_44865_(enchantments, stack);

        session.place();
        System.out.println("Used the table: " + session.use() + ", screen " + session.screen().getClass().getSimpleName());
        System.out.println("Put in the slot: " + stack + (stack.m_41783_() != null ? " " + stack.m_41783_() : ""));
        session.putInSlot(0, stack);
        session.tick();
        print(session, "Screen");
        session.clickButton();
        session.tick();
        print(session, "Screen after Decompose");
        session.serverBlockEntity().getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .ifPresent(slot -> System.out.println("Left in the table: " + slot.getStackInSlot(0)));
        System.out.println("Inventory:");
        var inventory = session.serverPlayer.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) System.out.println("  " + s + (s.m_41783_() != null ? " " + s.m_41783_() : ""));
        }
        System.out.println("Dropped in the world:");
        for (Entity e : session.serverLevel.getAllEntities()) {
            if (e instanceof ItemEntity item) {
                System.out.println("  " + item.m_32055_() + " at " + e.m_20185_() + "," + e.m_20186_() + "," + e.m_20189_());
            }
        }
    }

    /** What the screen draws, with the mouse over the first enchanted book if one is drawn. */
    private static void print(Session session, String heading) {
        List<String> drawn = session.render(0, 0);
        for (String line : drawn) {
            if (line.startsWith("item minecraft:enchanted_book at ")) {
                String[] xy = line.substring(line.lastIndexOf(' ') + 1).split(",");
                drawn = session.render(Integer.parseInt(xy[0]) + 1, Integer.parseInt(xy[1]) + 1);
                break;
            }
        }
        Button button = session.button();
        System.out.println(heading + ":");
        drawn.forEach(line -> System.out.println("  " + line));
        System.out.println("  button \"" + button.m_6035_().getString() + "\" " + (button.f_93623_ ? "active" : "inactive"));
    }
}
