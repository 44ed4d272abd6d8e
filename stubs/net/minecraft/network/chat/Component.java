// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** No language is loaded here, so the text of a translatable component is its key. */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
