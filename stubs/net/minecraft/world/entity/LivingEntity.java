// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeSupplier attributes;
    private LivingEntity lastHurtByMob;
    public boolean f_20890_;
    public float f_20883_;
    public int f_20916_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.m_21153_(this.m_21233_());
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(f_20961_, 1.0F);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float m_21223_() { return this.f_19804_.m_135370_(f_20961_); }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    public void m_21153_(float health) { this.f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(health, m_21233_()))); }
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_21224_()) return false;
        f_20916_ = 10;
        // Takes off the full amount, unlike Minecraft, which first reduces damage by armor and
        // effects and ignores repeat hits during the invulnerability window.
        m_21153_(m_21223_() - amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        f_20890_ = true;
        m_20124_(Pose.DYING);
    }

    public void m_6703_(LivingEntity attacker) { this.lastHurtByMob = attacker; }
    /**
     * Does nothing here, unlike Minecraft, which pushes the entity away, scaled down by its
     * knockback resistance.
     */
    public void m_147240_(double strength, double x, double z) {}
    public boolean m_7301_(MobEffectInstance effect) { return true; }
    public boolean m_147207_(MobEffectInstance effect, Entity source) { return m_7301_(effect); }
    public float m_6121_() { return 1.0F; }
    @Override public boolean m_6094_() { return m_6084_(); }
}
