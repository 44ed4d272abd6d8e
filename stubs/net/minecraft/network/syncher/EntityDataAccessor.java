// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
    public EntityDataSerializer<T> m_135016_() { return serializer; }
}
