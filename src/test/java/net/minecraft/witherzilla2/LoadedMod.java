/*
 * Loads the mod once through the stand-in's buses, as Forge would, and gives each test a fresh
 * server level with an open client level and no bars left from an earlier test.
 */
package net.minecraft.witherzilla2;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraft.witherzilla2.util.isDeadSetup;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class LoadedMod {
    private static boolean loaded = false;

    private LoadedMod() {}

    public static synchronized ServerLevel freshLevel() throws Exception {
        if (!loaded) {
            ModLoader.load(Witherzilla2.class, Dist.CLIENT);
            loaded = true;
        }
        BossBarManager.getInstance().clear();
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        isDeadSetup.set(false);
        return new ServerLevel();
    }

    public static <T extends Entity> T place(ServerLevel level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }
}
