// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

import net.minecraft.util.ClassInstanceMultiMap;

public class EntitySection<T extends EntityAccess> {
    public final ClassInstanceMultiMap<T> f_156827_ = new ClassInstanceMultiMap<>();

    public void add(T entity) { f_156827_.add(entity); }

    public boolean remove(T entity) { return f_156827_.remove(entity); }
}
