// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

public class ServerLevel extends Level {
    public final PersistentEntitySectionManager<Entity> f_143244_ = new PersistentEntitySectionManager<>(this::addEntity);

    public ServerLevel() { super(false); }

    @Override
    public boolean m_7967_(Entity entity) {
        // Unlike Minecraft, this method does not itself refuse an entity already marked removed.
        if (!f_143244_.addEntityWithoutEvent(entity, false)) return false;
        entity.onAddedToWorld();
        return true;
    }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).filter(filter).toList();
    }
}
