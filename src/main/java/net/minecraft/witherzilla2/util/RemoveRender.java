/*
 * Takes an entity out of its level at once, as killed.
 */
package net.minecraft.witherzilla2.util;

import net.minecraft.world.entity.Entity;

public class RemoveRender {
    public static void removeEntityDangerously(Entity entity) {
        entity.m_142687_(Entity.RemovalReason.KILLED);
    }
}
