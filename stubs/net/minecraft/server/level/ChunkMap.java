// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.world.entity.Entity;

public class ChunkMap {
    public record TrackedEntity(Entity entity) {}

    final ServerLevel f_140133_;
    public final Int2ObjectMap<TrackedEntity> f_140150_ = new Int2ObjectOpenHashMap<>();

    public ChunkMap(ServerLevel level) { this.f_140133_ = level; }

    /**
     * Adding again replaces the entry; Minecraft throws when the id is already tracked.
     */
    protected void m_140199_(Entity entity) { f_140150_.put(entity.m_19879_(), new TrackedEntity(entity)); }

    protected void removeEntity(Entity entity) { f_140150_.remove(entity.m_19879_()); }
}
