// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override public String toString() { return namespace + ":" + path; }
}
