// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

import java.util.HashMap;
import java.util.Map;

public class EntitySectionStorage<T extends EntityAccess> {
    private final Map<Long, EntitySection<T>> sections = new HashMap<>();

    public EntitySection<T> m_156893_(long sectionPos) { return sections.computeIfAbsent(sectionPos, key -> new EntitySection<>()); }
}
