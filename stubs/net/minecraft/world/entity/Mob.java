// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    public int f_21364_;
    private LivingEntity target;
    private boolean noAi;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() {}

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean m_21515_() { return !m_9236_().f_46443_ && !noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean m_7327_(Entity target) {
        // Deals only the attack damage attribute, unlike Minecraft, which also adds enchantment
        // damage, knockback and fire aspect.
        return target.m_6469_(m_269291_().m_269264_(), (float) getAttributeValue(Attributes.f_22281_));
    }

    protected SoundEvent m_7515_() { return null; }
    protected boolean m_8028_() { return false; }
    public boolean m_6785_(double distance) { return true; }
    public boolean m_6573_(Player player) { return true; }
}
