// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** Brings an angle into -180..180. */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
}
