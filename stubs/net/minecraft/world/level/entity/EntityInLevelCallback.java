// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

public interface EntityInLevelCallback {
    EntityInLevelCallback f_156799_ = reason -> {};

    void onRemove(Entity.RemovalReason reason);
}
