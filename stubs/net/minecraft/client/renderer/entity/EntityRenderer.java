// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** No renderer runs here: a renderer only names itself. */
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
