// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.client.renderer;

/** No renderer runs here: there is no shader to hand out. */
public class GameRenderer {
    public static Object m_172817_() { return null; }
}
