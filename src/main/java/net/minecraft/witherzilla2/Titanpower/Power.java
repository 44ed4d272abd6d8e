/*
 * Puts the remembered Witherzilla back at its last position when it has been dropped from its
 * level. Every Titan calls backTrack every tenth tick; it does nothing before isDeadSetup is on.
 */
package net.minecraft.witherzilla2.Titanpower;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.witherzilla2.event.WitherzillaRespawnManager;
import net.minecraft.witherzilla2.util.isDeadSetup;
import net.minecraft.world.level.Level;

public class Power {
    public static final Power INSTANCE = new Power();

    private Power() {}

    public void backTrack() {
        EntityWitherzilla witherzilla = WitherzillaRespawnManager.getWitherzilla();
        Level level = WitherzillaRespawnManager.getLevel();
        if (!isDeadSetup.get() || witherzilla == null || level.m_6815_(witherzilla.m_19879_()) == witherzilla) return;
        witherzilla.m_6034_(WitherzillaRespawnManager.getX(), WitherzillaRespawnManager.getY(), WitherzillaRespawnManager.getZ());
        EntityTitan.forceAddEntity(witherzilla, level);
    }
}
