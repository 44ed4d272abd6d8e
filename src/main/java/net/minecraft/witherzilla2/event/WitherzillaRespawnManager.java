/*
 * Remembers the last Witherzilla that ticked on the server, with its level and position, so
 * Power.backTrack can put it back when it has been dropped from that level.
 */
package net.minecraft.witherzilla2.event;

import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.level.Level;

public class WitherzillaRespawnManager {
    private static EntityWitherzilla witherzilla;
    private static Level level;
    private static double x, y, z;

    public static void updatePosition(EntityWitherzilla entity) {
        witherzilla = entity;
        level = entity.m_9236_();
        x = entity.m_20185_();
        y = entity.m_20186_();
        z = entity.m_20189_();
    }

    public static EntityWitherzilla getWitherzilla() { return witherzilla; }
    public static Level getLevel() { return level; }
    public static double getX() { return x; }
    public static double getY() { return y; }
    public static double getZ() { return z; }
}
