/*
 * Draws every registered boss bar on each RenderGuiOverlayEvent.Post and drives the bars' per-tick
 * updates from the client tick. At the END phase of each client tick it either clears the
 * registry, when f_91073_ is null, or advances every bar. Each render copies the bars into a list
 * and stacks them 26 pixels apart. It layers cut-outs of one 256x256 atlas for frame, trail,
 * health and stamina, then draws text for name, health, last hit and mood. Rainbow mode replaces
 * the fixed colours with hues taken from the system clock.
 */
package net.minecraft.witherzilla2.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.witherzilla2.bossbar.BossBarData;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witherzilla2", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BossBarRenderer {
    private static final ResourceLocation BASE_TEXTURE = new ResourceLocation("witherzilla2", "textures/gui/base.png");
    private static final int TEX_SIZE = 256;

    /**
     * The health strip is 4 pixels narrower than the frame and is drawn 2 pixels in, which leaves
     * a 2-pixel border on each side.
     */
    private static final int BAR_WIDTH = 208;
    private static final int BAR_HEIGHT = 30;
    private static final int HEALTH_BAR_W = 204;
    private static final int HEALTH_BAR_H = 5;
    private static final int STAMINA_BAR_W = 80;
    private static final int STAMINA_BAR_H = 3;
    private static final int STAMINA_BAR_X = 64;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase acts, so bars update once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) {
                BossBarManager.getInstance().clear();
            } else {
                BossBarManager.getInstance().onUpdate();
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The copy fixes the set of bars for this pass even if updateBar or clear runs meanwhile.
        List<BossBarData> bars = new ArrayList<>(BossBarManager.getInstance().getAllBars());
        if (bars.isEmpty()) return;

        GuiGraphics graphics = event.getGuiGraphics();
        Minecraft mc = Minecraft.m_91087_();
        int screenWidth = graphics.m_280182_();

        // offset is the bar's index; renderBar multiplies it by 26, so the third bar starts at y
        // 52 before shake.
        int offset = 0;
        for (BossBarData data : bars) {
            renderBar(graphics, mc, data, screenWidth, offset);
            offset++;
        }
    }

    private static void renderBar(GuiGraphics graphics, Minecraft mc, BossBarData data, int screenWidth, int offset) {
        // Добавляем эффект тряски
        int x = screenWidth / 2 - (BAR_WIDTH / 2) + data.shakeX;
        int y = offset * 26 + data.shakeY;

        RenderSystem.setShaderTexture(0, BASE_TEXTURE);
        RenderSystem.setShader(GameRenderer::m_172817_);

        // 1. Базовая основа
        blit(graphics, x, y, 0, 0, BAR_WIDTH, BAR_HEIGHT);

        // 2. Фон стамины
        if (data.canRenderStamina && data.maxStamina > 0) {
            // The stamina strip sits at y+20, below the health strip at y+14, and atlas row 62 is
            // its empty background.
            blit(graphics, x + STAMINA_BAR_X, y + HEALTH_BAR_H + 15, 0, 62, STAMINA_BAR_W, STAMINA_BAR_H);
        }

        // 3. Красный индикатор (последний удар) - сначала плавная версия
        if (data.indicatorHealth > data.currentHealth) {
            // The trail covers the indicator fraction: indicator 80 of max 100 gives 163 of 204
            // pixels, and the health fill drawn later covers the part still alive.
            int indicatorWidth = (int) (HEALTH_BAR_W * data.getIndicatorPercent());
            blit(graphics, x + 2, y + 14, 0, 40, indicatorWidth, HEALTH_BAR_H);
        }

        // 4. Эффект атаки (hurt) - красный оверлей при атаке
        if (data.indicatorHealth > data.currentHealth) {
            int indicatorWidth = (int) (HEALTH_BAR_W * data.getIndicatorPercent());
            // Atlas row 45 is drawn over row 40 at the same spot and width, so both layers stack.
            blit(graphics, x + 2, y + 14, 0, 45, indicatorWidth, HEALTH_BAR_H);
        }

        // 5. Основное здоровье с поддержкой RGB
        if (data.currentHealth > 0) {
            int healthWidth = (int) (HEALTH_BAR_W * data.getHealthPercent());

            if (data.rainbowMode) {
                // Rainbow mode: циклически переходим по цветам
                float hue = (System.currentTimeMillis() % 3600L) / 10.0F; // 0-360 за 3.6 секунды
                int[] rgb = hsvToRgb(hue, 1.0F, 1.0F);
                // The shader colour tints the following blit and is reset to white right after it,
                // so the next layers are untinted.
                RenderSystem.setShaderColor(rgb[0] / 255.0F, rgb[1] / 255.0F, rgb[2] / 255.0F, 1.0F);
            } else {
                RenderSystem.setShaderColor(data.rgb[0] / 255.0F, data.rgb[1] / 255.0F, data.rgb[2] / 255.0F, 1.0F);
            }

            blit(graphics, x + 2, y + 14, 0, 35, healthWidth, HEALTH_BAR_H);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }

        // Верхний слой полосы здоровья без окраски
        if (data.currentHealth > 0) {
            int healthWidth = (int) (HEALTH_BAR_W * data.getHealthPercent());
            blit(graphics, x + 2, y + 14, 0, 30, healthWidth, HEALTH_BAR_H);
        }

        // 6. Стамина
        if (data.canRenderStamina && data.maxStamina > 0) {
            int staminaWidth = (int) (STAMINA_BAR_W * data.getStaminaPercent());
            // A stamina fraction below 1/80 truncates to 0 width and skips both layers.
            if (staminaWidth > 0) {
                blit(graphics, x + STAMINA_BAR_X, y + HEALTH_BAR_H + 15, 0, 53, staminaWidth, STAMINA_BAR_H);
                blit(graphics, x + STAMINA_BAR_X, y + HEALTH_BAR_H + 15, 0, 50, staminaWidth, STAMINA_BAR_H);
            }
        }

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // 7. Имя - всегда выше (y + 5)
        String name = data.name != null ? data.name : "Unknown";
        if (data.rainbowMode) {
            // The prefix is Minecraft's bold and italic formatting codes; width is measured after
            // adding it, so centring includes them.
            name = "§l§o" + name;
        }
        int nameWidth = mc.f_91062_.m_92895_(name);
        int nameColor;
        if (data.rainbowMode) {
            float hue = (System.currentTimeMillis() % 3600L) / 10.0F;
            // Adding 180 gives the name the hue opposite the health fill at the same moment; the
            // next line packs it as 0xRRGGBB.
            int[] rgb = hsvToRgb((hue + 180) % 360, 1.0F, 1.0F);
            nameColor = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        } else {
            nameColor = getNameColor(data);
        }
        graphics.m_280056_(mc.f_91062_, name, x + (BAR_WIDTH / 2) - (nameWidth / 2), y + 5, nameColor, false);

        // 8. Здоровье, в rainbow-режиме - фиксированный текст
        String healthText;
        int healthColor;
        if (data.rainbowMode) {
            healthText = "Infinity2";
            // This hue completes a full turn every 1800 ms, twice as fast as the fill, and is
            // shifted by 90 degrees.
            float hue = (System.currentTimeMillis() % 1800L) / 5.0F;
            int[] rgb = hsvToRgb((hue + 90) % 360, 1.0F, 1.0F);
            healthColor = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        } else {
            healthText = formatHealth(data.currentHealth);
            healthColor = 0x828282;
        }
        int healthTextWidth = mc.f_91062_.m_92895_(healthText);
        graphics.m_280056_(mc.f_91062_, healthText, x + (BAR_WIDTH / 2) - (healthTextWidth / 2), y + 14, healthColor, false);

        // 9. Урон при атаке и Killed/Overkill - в правом верхнем углу
        if (data.lastDamage > 0.0F) {
            String damageText = formatHealth(data.lastDamage);
            int damageColor = 0xC00000;  // Красный цвет

            // Если достигнуто 0 или меньше
            if (data.lastDamage >= data.maxHealth) {
                if (data.lastDamage >= data.maxHealth * 1.1F) {
                    damageText = "Overkill";
                } else {
                    damageText = "Killed";
                }
            }

            int damageWidth = mc.f_91062_.m_92895_(damageText);
            graphics.m_280056_(mc.f_91062_, damageText, x + BAR_WIDTH - 8 - (damageWidth / 2), y + 4, damageColor, false);
        }

        // 10. Настроение (mood) - под полоской здоровья, над полоской стамины
        if (data.moodKey != null && !data.moodKey.isEmpty()) {
            String moodText = data.moodKey;
            int moodColor = 0xB4B4B4;  // Светло-серый

            int moodWidth = mc.f_91062_.m_92895_(moodText);
            graphics.m_280056_(mc.f_91062_, moodText, x + (BAR_WIDTH / 2) - (moodWidth / 2), y + HEALTH_BAR_H + 18, moodColor, false);
        }
    }

    /**
     * Рисует часть текстуры (UV крупинка из атласа)
     */
    private static void blit(GuiGraphics graphics, int x, int y, int u, int v, int w, int h) {
        // u, v, w and h are pixel coordinates inside the 256x256 atlas.
        graphics.m_280163_(BASE_TEXTURE, x, y, u, v, w, h, TEX_SIZE, TEX_SIZE);
    }

    private static int getNameColor(BossBarData data) {
        // A mood of -10 or lower gives a dark red name; every other value gives light gray.
        if (data.mood <= -10) return 0x800000;
        return 0xC0C0C0;
    }

    /**
     * Tiers are tested largest first. In the Million tier the two factors give 1e-6 overall, so
     * 2,500,000 prints as 2.5 Million; String.format uses the default locale's decimal mark.
     */
    private static String formatHealth(float value) {
        if (value >= 1e36F) return "Infinity";
        if (value >= 1e33F) return String.format("%.1f Decillion", value * 1e-32F / 10F);
        if (value >= 1e30F) return String.format("%.1f Nonillion", value * 1e-29F / 10F);
        if (value >= 1e27F) return String.format("%.1f Octillion", value * 1e-26F / 10F);
        if (value >= 1e24F) return String.format("%.1f Septillion", value * 1e-23F / 10F);
        if (value >= 1e21F) return String.format("%.1f Sextillion", value * 1e-20F / 10F);
        if (value >= 1e18F) return String.format("%.1f Quintillion", value * 1e-17F / 10F);
        if (value >= 1e15F) return String.format("%.1f Quadrillion", value * 1e-14F / 10F);
        if (value >= 1e12F) return String.format("%.1f Trillion", value * 1e-11F / 10F);
        if (value >= 1e9F) return String.format("%.1f Billion", value * 1e-8F / 10F);
        if (value >= 1e6F) return String.format("%.1f Million", value * 1e-5F / 10F);

        // Below one million the value is truncated to an integer, so 1234.9 prints 1234.
        return String.valueOf((int) value);
    }

    private static int[] hsvToRgb(float h, float s, float v) {
        // Brings any hue, including negatives, into 0..360: -30 becomes 330.
        h = (h % 360 + 360) % 360;
        s = Math.max(0, Math.min(1, s));
        v = Math.max(0, Math.min(1, v));

        // The sector i decides which channel gets v, p, q or t. Hue 90 gives i 1 and f 0.5, so
        // with s and v at 1 the result is 127, 255, 0.
        int i = (int) (h / 60) % 6;
        float f = h / 60 - i;
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);

        int r, g, b;
        switch (i) {
            case 0: r = (int) (v * 255); g = (int) (t * 255); b = (int) (p * 255); break;
            case 1: r = (int) (q * 255); g = (int) (v * 255); b = (int) (p * 255); break;
            case 2: r = (int) (p * 255); g = (int) (v * 255); b = (int) (t * 255); break;
            case 3: r = (int) (p * 255); g = (int) (q * 255); b = (int) (v * 255); break;
            case 4: r = (int) (t * 255); g = (int) (p * 255); b = (int) (v * 255); break;
            case 5: r = (int) (v * 255); g = (int) (p * 255); b = (int) (q * 255); break;
            default: r = g = b = 0; break;
        }
        return new int[] {r, g, b};
    }
}
