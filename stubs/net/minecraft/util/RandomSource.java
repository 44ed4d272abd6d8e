// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public double m_188583_() { return random.nextGaussian(); }
}
