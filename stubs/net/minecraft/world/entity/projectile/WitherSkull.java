// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends Entity {
    private static final EntityType<WitherSkull> TYPE = EntityType.Builder.<WitherSkull>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.3125F, 0.3125F).m_20712_("wither_skull");
    public final LivingEntity owner;
    private boolean dangerous;

    public WitherSkull(Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(TYPE, level);
        this.owner = owner;
        m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Sets this as starting velocity, unlike Minecraft, which stores it as per-tick
        // acceleration.
        m_20256_(length == 0 ? Vec3.ZERO : new Vec3(dx / length * 0.1, dy / length * 0.1, dz / length * 0.1));
    }

    public void m_37629_(boolean dangerous) { this.dangerous = dangerous; }
}
