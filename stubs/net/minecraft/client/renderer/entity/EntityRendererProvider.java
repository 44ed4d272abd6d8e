// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    class Context {}

    EntityRenderer<T> create(Context context);
}
