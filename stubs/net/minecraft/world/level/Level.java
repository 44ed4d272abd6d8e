// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** A flat level: ground at y 64, no blocks; particles, sounds and explosions are ignored. */
public abstract class Level {
    public enum ExplosionInteraction { MOB }

    public final boolean f_46443_;
    /** Every entity in the level, in the order they joined. */
    public final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_7967_(Entity entity) {
        if (!addEntity(entity)) return false;
        entity.onAddedToWorld();
        return true;
    }

    protected boolean addEntity(Entity entity) {
        // Rejects a duplicate by list equality, unlike Minecraft, which rejects an entity whose
        // UUID the level already holds.
        if (entities.contains(entity)) return false;
        entities.add(entity);
        entity.f_146801_ = reason -> entities.remove(entity);
        return true;
    }

    /** Ticks every entity once, counting its f_19797_ first. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entities.contains(entity)) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); }

    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.x, 64, pos.z); }

    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
}
