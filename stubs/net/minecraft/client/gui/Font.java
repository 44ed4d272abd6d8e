// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.client.gui;

/** Every glyph is 6 pixels wide; the section sign and the code after it take no room. */
public class Font {
    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }
}
