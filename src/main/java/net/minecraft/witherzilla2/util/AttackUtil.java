/*
 * The three steps that kill a living entity outright: health to zero, the dead flag, then its die
 * path with a generic damage source.
 */
package net.minecraft.witherzilla2.util;

import net.minecraft.world.entity.LivingEntity;

public class AttackUtil {
    public static void setHealth(LivingEntity entity) {
        entity.m_21153_(0);
    }

    public static void setDead(LivingEntity entity) {
        entity.f_20890_ = true;
    }

    public static void onDeath(LivingEntity entity) {
        entity.m_6667_(entity.m_269291_().m_269264_());
    }
}
