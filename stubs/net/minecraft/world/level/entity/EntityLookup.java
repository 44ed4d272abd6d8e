// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EntityLookup<T extends EntityAccess> {
    private final Map<T, UUID> byEntity = new HashMap<>();

    public void add(T entity) { byEntity.put(entity, UUID.randomUUID()); }

    public void remove(T entity) { byEntity.remove(entity); }
}
