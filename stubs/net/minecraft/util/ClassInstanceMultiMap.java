// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassInstanceMultiMap<T> {
    private final List<T> allInstances = new ArrayList<>();

    public boolean add(T object) { return allInstances.add(object); }

    public boolean remove(Object object) { return allInstances.remove(object); }

    public List<T> m_13532_() { return Collections.unmodifiableList(allInstances); }
}
