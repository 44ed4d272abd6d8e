// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class EntityTickList {
    private final List<Entity> active = new ArrayList<>();

    public void add(Entity entity) { active.add(entity); }

    public void remove(Entity entity) { active.remove(entity); }
}
