// Stand-in for Minecraft 1.20.1 (stubs/): written from the mod's calls, not Minecraft's code.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stands in for the renderer: draws nothing, records each thing it is asked to draw, one line
 * each. A texture must load from the classpath, or drawing it fails.
 */
public class GuiGraphics {
    private static final Set<ResourceLocation> LOADED = ConcurrentHashMap.newKeySet();

    private final List<String> drawn = new ArrayList<>();
    private int offsetX;
    private int offsetY;

    public List<String> drawn() { return drawn; }

    /** Moves what is drawn next, as the pose stack's translation does. */
    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    private void record(String what, int x, int y, String rest) {
        drawn.add(what + " at " + (x + offsetX) + "," + (y + offsetY) + rest);
    }

    /** Each texture is loaded once, on its first draw, as the texture manager does. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        if (!LOADED.contains(texture)) {
            String path = "/assets/" + texture.m_135827_() + "/" + texture.m_135815_();
            try (InputStream in = GuiGraphics.class.getResourceAsStream(path)) {
                if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("Missing texture " + texture);
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable texture " + texture, e);
            }
            LOADED.add(texture);
        }
        record("texture " + texture, x, y, " size " + width + "x" + height);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) record("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()), x, y, "");
    }

    /** Only a count other than one is written on an item. */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (!stack.m_41619_() && stack.m_41613_() != 1) record("count " + stack.m_41613_(), x, y, "");
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, " to " + (x2 + offsetX) + "," + (y2 + offsetY) + " colour " + Integer.toHexString(color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        record("text \"" + text.getString() + "\"", x, y, " colour " + Integer.toHexString(color));
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280614_(font, text, centerX - font.m_92852_(text) / 2, y, color, true);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        record("tooltip \"" + text.getString() + "\"", x, y, "");
    }
}
