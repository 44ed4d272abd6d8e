// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {}
