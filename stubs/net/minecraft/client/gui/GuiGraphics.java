// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Records what would be drawn instead of drawing it. */
public class GuiGraphics {
    public record DrawnString(String text, int x, int y, int colour) {}
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    private final int guiWidth;
    public final List<DrawnString> strings = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();

    public GuiGraphics(int guiWidth) { this.guiWidth = guiWidth; }

    public int m_280182_() { return guiWidth; }

    /**
     * The shadow flag is not recorded.
     */
    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) { strings.add(new DrawnString(text, x, y, colour)); }

    /**
     * The texture size is not recorded, and u and v are truncated to int.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(new Blit(texture, x, y, (int) u, (int) v, width, height));
    }
}
