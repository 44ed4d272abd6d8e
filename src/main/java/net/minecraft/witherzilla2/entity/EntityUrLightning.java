/*
 * A lightning bolt subclass that EntityTitan spawns where swept entities stood; its m_8119_
 * override only delegates to LightningBolt.
 */
package net.minecraft.witherzilla2.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

public class EntityUrLightning extends LightningBolt {
    public EntityUrLightning(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
}
