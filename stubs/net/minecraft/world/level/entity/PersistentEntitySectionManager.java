// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

import java.util.function.Predicate;

import net.minecraft.core.SectionPos;

public class PersistentEntitySectionManager<T extends EntityAccess> {
    public final EntitySectionStorage<T> f_157495_ = new EntitySectionStorage<>();
    private final Predicate<T> addToLevel;

    public PersistentEntitySectionManager(Predicate<T> addToLevel) { this.addToLevel = addToLevel; }

    /** Forge: adds the entity without firing the join event; false when the level already holds it. */
    public boolean addEntityWithoutEvent(T entity, boolean worldGenSpawned) {
        if (!addToLevel.test(entity)) return false;
        f_157495_.m_156893_(SectionPos.m_175568_(entity.m_20183_())).add(entity);
        return true;
    }
}
