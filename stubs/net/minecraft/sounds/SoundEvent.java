// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {}
