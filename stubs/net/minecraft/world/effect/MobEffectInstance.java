// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.effect;

public class MobEffectInstance {}
