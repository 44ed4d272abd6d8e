// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269264_() { return new DamageSource("generic"); }
}
