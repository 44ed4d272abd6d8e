/*
 * Keeps one BossBarData per entity UUID in a single shared map that tick and render code can both
 * read. updateBar swaps in a fresh object each time, carrying over the old indicatorHealth and
 * turning any drop below it into a hurt event. onUpdate then advances every stored bar once per
 * call.
 */
package net.minecraft.witherzilla2.bossbar;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Менеджер активных боссбаров на клиенте
 */
public class BossBarManager {
    private static final BossBarManager INSTANCE = new BossBarManager();
    private final Map<UUID, BossBarData> activeBars = new ConcurrentHashMap<>();

    private BossBarManager() {}

    public static BossBarManager getInstance() {
        return INSTANCE;
    }

    /**
     * Обновляет или добавляет данные боссбара
     */
    public void updateBar(BossBarData data) {
        if (data == null || data.entityId == null) return;

        BossBarData existing = activeBars.get(data.entityId);
        if (existing != null) {
            // The incoming object replaces the old one, so the eased value is copied over or it
            // would be lost with the old object.
            data.indicatorHealth = existing.indicatorHealth;
            // Если здоровье упало - триггерим эффекты
            if (data.currentHealth < existing.indicatorHealth) {
                // The drop is measured from the old indicator, not the old health: indicator 100
                // and new health 70 give onHurt(30).
                data.onHurt(existing.indicatorHealth - data.currentHealth);
            }
            activeBars.put(data.entityId, data);
        } else {
            // On a first sighting the indicator equals health, so no trail is drawn.
            data.indicatorHealth = data.currentHealth;
            activeBars.put(data.entityId, data);
        }
    }

    /**
     * Удаляет боссбар
     */
    public void removeBar(UUID entityId) {
        activeBars.remove(entityId);
    }

    /**
     * Получает боссбар
     */
    public BossBarData getBar(UUID entityId) {
        return activeBars.get(entityId);
    }

    /**
     * Получает все активные боссбары
     */
    public Collection<BossBarData> getAllBars() {
        // Returns the map's live values view; the renderer copies it before drawing.
        return activeBars.values();
    }

    /**
     * Очищает все боссбары
     */
    public void clear() {
        activeBars.clear();
    }

    /**
     * Обновляет логику баров (вызывается каждый тик)
     */
    public void onUpdate() {
        for (BossBarData data : activeBars.values()) {
            data.onUpdate();
        }
    }
}
