/*
 * Holds the state one boss health bar needs between ticks: health, a lagging indicator value, the
 * last hit, stamina, mood text, colour and shake offsets. onHurt opens a 40-tick hurt window. Each
 * onUpdate call counts that window down, clears lastDamage when it ends, eases indicatorHealth
 * toward currentHealth and recomputes the shake. The percent getters turn raw values into
 * fractions clamped to 0..1 for drawing.
 */
package net.minecraft.witherzilla2.bossbar;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

/**
 * Данные боссбара для отрисовки индикатора здоровья
 */
public class BossBarData {
    public final UUID entityId;
    public String name;
    public float currentHealth;
    public float maxHealth;
    public float indicatorHealth;  // Плавное изменение красной полосы
    public float lastDamage;       // Сколько урон нанесён за последний удар
    public int hurtTimer;          // Таймер атаки (счётчик уменьшается)
    /**
     * Colour components 0-255 for the health fill; the renderer divides each by 255 and ignores
     * them when rainbowMode is set.
     */
    public int[] rgb = {255, 255, 255};
    public float stamina;
    public float maxStamina;
    public boolean canRenderStamina;
    public int mood;
    public String moodKey;
    public ResourceLocation texture;
    public boolean rainbowMode;

    /**
     * Pixel offsets added to the bar position; onUpdate resets them to 0 once hurtTimer reaches 0.
     */
    public int shakeX;
    public int shakeY;
    private float indicatorLerp;

    public BossBarData(UUID entityId) {
        this.entityId = entityId;
        this.currentHealth = 0.0F;
        this.maxHealth = 1.0F;
        this.indicatorHealth = 0.0F;
        this.lastDamage = 0.0F;
        this.hurtTimer = 0;
        this.stamina = 0.0F;
        this.maxStamina = 0.0F;
        this.canRenderStamina = false;
        this.mood = 0;
        this.moodKey = "";
        this.texture = null;
        this.shakeX = 0;
        this.shakeY = 0;
        this.indicatorLerp = 0.0F;
    }

    /**
     * Обновление логики (вызывается каждый тик)
     */
    public void onUpdate() {
        // Уменьшаем таймер атаки
        if (hurtTimer > 0) {
            hurtTimer--;
        }

        // Если время вышло, сбрасываем урон
        if (hurtTimer <= 0) {
            lastDamage = 0.0F;
        }

        // Плавное восстановление индикатора
        if (indicatorHealth != currentHealth) {
            float diff = currentHealth - indicatorHealth;
            // Each tick closes 5% of the remaining gap: from 100 toward 80 the indicator reads 99,
            // then 98.05. It snaps to currentHealth once the gap measured before the step is under
            // 0.01.
            indicatorHealth += diff * 0.05F; // Плавное восстановление (5% за тик)
            if (Math.abs(diff) < 0.01F) {
                indicatorHealth = currentHealth;
            }
        }

        // Эффекты тряски (hurt=true)
        if (hurtTimer > 0 && maxHealth > 0) {
            // The ratio is the share of max health the last hit took, 0.1 to 1: a hit of the full
            // max health shakes up to 4 pixels either way, one of 20% or less truncates to 0.
            float damageRatio = Math.min(1.0F, Math.max(0.1F, lastDamage / maxHealth));
            shakeX = (int)((Math.random() * 10 - 5) * damageRatio);
            shakeY = (int)((Math.random() * 10 - 5) * damageRatio);
        } else {
            shakeX = 0;
            shakeY = 0;
        }
    }

    /**
     * Проверка, получил ли босс недавно урон (hurtTimer > 0)
     */
    public boolean isDamaged() {
        return hurtTimer > 0;
    }

    public float getHealthPercent() {
        if (maxHealth <= 0) return 0.0F;
        return Math.min(1.0F, Math.max(0.0F, currentHealth / maxHealth));
    }

    public float getIndicatorPercent() {
        if (maxHealth <= 0) return 0.0F;
        return Math.min(1.0F, Math.max(0.0F, indicatorHealth / maxHealth));
    }

    public float getStaminaPercent() {
        if (maxStamina <= 0) return 0.0F;
        return Math.min(1.0F, Math.max(0.0F, stamina / maxStamina));
    }

    /**
     * Когда босс атакован - устанавливаем таймер 40 тиков (2 секунды)
     */
    public void onHurt(float damage) {
        this.lastDamage = damage;
        this.hurtTimer = 40; // 2 секунды = 40 тиков
    }
}
