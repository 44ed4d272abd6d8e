// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12554_ = new SoundEvent(new ResourceLocation("minecraft", "entity.wither.ambient"));
    public static final SoundEvent f_12558_ = new SoundEvent(new ResourceLocation("minecraft", "entity.wither.shoot"));
}
