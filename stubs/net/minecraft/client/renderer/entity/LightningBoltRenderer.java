// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LightningBolt;

public class LightningBoltRenderer extends EntityRenderer<LightningBolt> {
    public LightningBoltRenderer(EntityRendererProvider.Context context) { super(context); }
}
