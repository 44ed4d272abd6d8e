// Stands in for Forge 47 (not part of the shipped mod).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Forge's IForgeRegistry is an interface; here it is a plain map-backed class.
 */
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
    }

    public V getValue(ResourceLocation key) { return entries.get(key); }

    public Map<ResourceLocation, V> getEntries() { return entries; }
}
