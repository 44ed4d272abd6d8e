/*
 * Drives BossBarData and BossBarManager directly, with no level. The tests cover the hurt window
 * and shake, the indicator easing toward current health, how an update with lower health becomes a
 * hit, and removal. Every test starts from an empty shared manager.
 */
package net.minecraft.witherzilla2.bossbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossBarTest {
    /**
     * The manager is a single shared instance, which is why each test clears it first.
     */
    private final BossBarManager manager = BossBarManager.getInstance();

    private static BossBarData data(UUID id, float health) {
        BossBarData data = new BossBarData(id);
        data.currentHealth = health;
        data.maxHealth = 100;
        return data;
    }

    @BeforeEach
    void clearBars() {
        manager.clear();
    }

    @Test
    void hurtWindowCountsDownAndThenDropsTheLastHit() {
        BossBarData data = data(UUID.randomUUID(), 100);
        data.indicatorHealth = 100;
        // A hit of 30 opens a 40-tick window.
        data.onHurt(30);
        assertEquals(40, data.hurtTimer);

        boolean shook = false;
        // Thirty-nine updates bring the timer from 40 to 1 while the last hit is still shown, and
        // the bar shakes at least once. The fortieth update reaches 0, drops the hit and stops the
        // shake.
        for (int i = 0; i < 39; i++) {
            data.onUpdate();
            shook |= data.shakeX != 0 || data.shakeY != 0;
        }
        assertTrue(shook);
        assertEquals(1, data.hurtTimer);
        assertEquals(30, data.lastDamage);

        data.onUpdate();
        assertEquals(0, data.hurtTimer);
        assertEquals(0, data.lastDamage);
        assertEquals(0, data.shakeX);
        assertEquals(0, data.shakeY);
    }

    @Test
    void indicatorEasesFivePercentAndSnapsWhenClose() {
        BossBarData data = data(UUID.randomUUID(), 80);
        data.indicatorHealth = 100;
        // With health at 80, the indicator closes 5% of the gap of 20 per update: 100 − 1 = 99.
        data.onUpdate();
        assertEquals(99, data.indicatorHealth, 1e-4);

        // A gap of 0.005 is small enough that the indicator snaps to 80 instead of easing.
        data.indicatorHealth = 80.005F;
        data.onUpdate();
        assertEquals(80, data.indicatorHealth);
    }

    @Test
    void managerKeepsTheIndicatorAndTurnsADropIntoAHit() {
        UUID id = UUID.randomUUID();
        manager.updateBar(data(id, 100));
        assertEquals(100, manager.getBar(id).indicatorHealth);

        BossBarData update = data(id, 70);
        // The second update keeps the stored indicator of 100 and turns the drop from 100 to 70
        // into a hit of 30 with a 40-tick window.
        manager.updateBar(update);
        assertEquals(100, update.indicatorHealth);
        assertEquals(30, update.lastDamage);
        assertEquals(40, update.hurtTimer);

        BossBarData healed = data(id, 100);
        // A rise in health starts no hurt window.
        manager.updateBar(healed);
        assertEquals(0, healed.hurtTimer);
    }

    @Test
    void managerRemovesOneBarOrClearsAll() {
        UUID kept = UUID.randomUUID();
        UUID removed = UUID.randomUUID();
        manager.updateBar(data(kept, 1));
        manager.updateBar(data(removed, 1));

        manager.removeBar(removed);
        assertNull(manager.getBar(removed));
        assertEquals(kept, manager.getAllBars().iterator().next().entityId);

        manager.clear();
        assertTrue(manager.getAllBars().isEmpty());
    }
}
