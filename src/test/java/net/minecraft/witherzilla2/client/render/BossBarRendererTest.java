/*
 * Posts client tick and overlay events to the loaded mod and reads back what its HUD does with the
 * bars in the manager. Bars are put in through the manager, as a sync would put them. Drawn
 * strings come back in order: name, health, then the last hit when one is shown. The tests check
 * the tick phases, clearing with no client level, the centred layout and the tiers of the health
 * and hit texts.
 */
package net.minecraft.witherzilla2.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.witherzilla2.LoadedMod;
import net.minecraft.witherzilla2.bossbar.BossBarData;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class BossBarRendererTest {

    private static BossBarData bar(float currentHealth, float maxHealth, float lastDamage) {
        BossBarData data = new BossBarData(UUID.randomUUID());
        data.name = "Titan";
        data.currentHealth = currentHealth;
        data.maxHealth = maxHealth;
        BossBarManager.getInstance().updateBar(data);
        // lastDamage is set after updateBar so the manager's handling of the update cannot change
        // the value under test.
        data.lastDamage = lastDamage;
        return data;
    }

    private static List<String> drawn() {
        GuiGraphics graphics = new GuiGraphics(427);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.strings.stream().map(GuiGraphics.DrawnString::text).toList();
    }

    /**
     * Clears the manager first so the strings drawn come from this one bar only.
     */
    private static List<String> drawnAlone(float currentHealth, float maxHealth, float lastDamage) {
        BossBarManager.getInstance().clear();
        bar(currentHealth, maxHealth, lastDamage);
        return drawn();
    }

    @Test
    void clientTickUpdatesBarsAndClearsThemWithoutALevel() throws Exception {
        LoadedMod.freshLevel();
        BossBarData data = bar(50, 100, 0);
        data.onHurt(10);

        // The START phase leaves the timer at 40; only END counts it down, to 39.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(40, data.hurtTimer);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(39, data.hurtTimer);

        // With no client level, the END tick empties the manager.
        Minecraft.m_91087_().f_91073_ = null;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(BossBarManager.getInstance().getAllBars().isEmpty());
    }

    @Test
    void overlayDrawsNameAndHealthCentredOnTheBar() throws Exception {
        LoadedMod.freshLevel();
        bar(2500000, 5000000, 0);

        GuiGraphics graphics = new GuiGraphics(427);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));

        // Health of a million or more is shown with one decimal and a word, so 2500000 gives 2.5
        // Million.
        String health = String.format("%.1f Million", 2.5F);
        // Each x is 427 / 2 = 213 less the text's length times 6, halved. "Titan" has five
        // characters, so it starts at 213 − 15. The name is drawn at y 5 and the health at y 14.
        assertEquals(List.of(new GuiGraphics.DrawnString("Titan", 213 - 15, 5, 0xC0C0C0),
                new GuiGraphics.DrawnString(health, 213 - health.length() * 6 / 2, 14, 0x828282)), graphics.strings);
    }

    @Test
    void healthTextFollowsItsTiers() throws Exception {
        LoadedMod.freshLevel();
        // 1e33 reads 1.0 Decillion while 1e36 reads Infinity. Below a million the value is cut to
        // a whole number, so 999999.9 shows 999999 and not 1000000.
        assertEquals(String.format("%.1f Decillion", 1.0F), drawnAlone(1e33F, 1e33F, 0).get(1));
        assertEquals("Infinity", drawnAlone(1e36F, 1e36F, 0).get(1));
        assertEquals("999999", drawnAlone(999999.9F, 1e6F, 0).get(1));
        // A hit that leaves health is shown as its number. At 0 health, a hit of 100 shows Killed
        // and a hit of 110 on a bar of max 100 shows Overkill.
        assertEquals("30", drawnAlone(70, 100, 30).get(2));
        assertEquals("Killed", drawnAlone(0, 100, 100).get(2));
        assertEquals("Overkill", drawnAlone(0, 100, 110).get(2));
    }
}
