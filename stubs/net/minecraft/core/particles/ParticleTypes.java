// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123755_ = new ParticleOptions() {};
    public static final ParticleOptions f_123811_ = new ParticleOptions() {};
}
