// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.core;

public class SectionPos {
    /** Packs the section coordinates (block coordinate >> 4) into one long: x 22 bits, z 22 bits, y 20 bits. */
    public static long m_175568_(BlockPos pos) {
        long x = pos.x >> 4, y = pos.y >> 4, z = pos.z >> 4;
        return (x & 0x3FFFFFL) << 42 | (z & 0x3FFFFFL) << 20 | (y & 0xFFFFFL);
    }
}
