// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T extends EntityAccess> {
    Iterable<T> m_142273_();
}
