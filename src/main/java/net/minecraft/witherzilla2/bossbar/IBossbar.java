/*
 * What a boss tells its health bar: name, health, colour, stamina, mood and the last hit. The
 * entity fills these in and its sync packets carry them to the client.
 */
package net.minecraft.witherzilla2.bossbar;

import net.minecraft.network.chat.Component;

public interface IBossbar {
    Component getBossBarName();
    float getBossBarMaxHealth();
    float getBossBarCurrentHealth();
    int[] getBossBarColor();
    boolean canRenderStamina();
    float getStamina();
    float getMaxStamina();
    int getMood();
    String getMoodTranslationKey();
    float getLastDamage();
    void setLastDamage(float damage);
    int getHurtTimer();
    void setHurtTimer(int timer);

    default boolean isRainbowMode() { return false; }
}
