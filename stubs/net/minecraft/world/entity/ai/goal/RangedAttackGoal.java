// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;

    /**
     * Speed, interval and radius are ignored here, unlike Minecraft.
     */
    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) { this.mob = (Mob) mob; }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }
}
