// Stands in for Minecraft 1.20.1 (not part of the shipped mod).
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements EntityAccess {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public enum RemovalReason { KILLED }

    private final EntityType<?> type;
    private final Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Pose pose = Pose.STANDING;
    private RemovalReason removalReason;
    private Component customName;
    private boolean noGravity;
    private float maxUpStep;
    private float fallDistance;
    public boolean f_19794_;
    public final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    public final SynchedEntityData f_19804_;
    public boolean f_19864_;
    public EntityInLevelCallback f_146801_ = EntityInLevelCallback.f_156799_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {}

    public void m_8119_() {}

    /** Forge: called when the entity joins a level. */
    public void onAddedToWorld() {}

    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    @Override public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public float m_20192_() { return type.height * 0.85F; }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    public void m_6034_(double px, double py, double pz) { x = px; y = py; z = pz; }
    public void m_6027_(double px, double py, double pz) { m_7678_(px, py, pz, yRot, xRot); }
    public void m_7678_(double px, double py, double pz, float yaw, float pitch) { yRot = yaw; xRot = pitch; m_6034_(px, py, pz); }
    public void m_6021_(double px, double py, double pz) { m_7678_(px, py, pz, yRot, xRot); }

    public boolean m_264318_(ServerLevel serverLevel, double px, double py, double pz, Set<RelativeMovement> relative, float yaw, float pitch) {
        m_7678_(px, py, pz, yaw, pitch);
        return true;
    }

    /**
     * Minecraft also sets the impulse flag here; this stub only adds to the motion.
     */
    public void m_5997_(double dx, double dy, double dz) {
        m_20256_(new Vec3(deltaMovement.x() + dx, deltaMovement.y() + dy, deltaMovement.z() + dz));
    }

    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void m_274367_(float step) { this.maxUpStep = step; }
    public boolean m_5825_() { return false; }
    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }

    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    public DamageSources m_269291_() { return new DamageSources(); }

    public void m_142687_(RemovalReason reason) { m_142467_(reason); }

    public void m_142467_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        f_146801_.onRemove(reason);
        f_146801_ = EntityInLevelCallback.f_156799_;
    }

    public boolean m_213877_() { return removalReason != null; }

    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only removal counts here; Minecraft also checks the invulnerable flag, fire immunity and
     * fall-immune types.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_(); }
    public boolean m_6094_() { return false; }
    public boolean m_6072_() { return true; }
    /**
     * Always true here; Minecraft refuses while the entity is sneaking or in a boarding cooldown.
     */
    protected boolean m_7341_(Entity vehicle) { return true; }
    /**
     * The multiplier is ignored; Minecraft stores it to slow movement.
     */
    public void m_7601_(BlockState state, Vec3 multiplier) { m_183634_(); }
    public void m_183634_() { fallDistance = 0; }

    /**
     * Only the box width is used, with no view scale, whereas Minecraft averages the three sides
     * and scales by a view setting. A width-2 entity renders below a squared distance of (2·64)² =
     * 16384.
     */
    public boolean m_6783_(double distance) {
        double size = m_20191_().maxX() - m_20191_().minX();
        return distance < size * 64.0 * size * 64.0;
    }

    public boolean m_6000_(double px, double py, double pz) { return m_6783_(m_20275_(px, py, pz)); }
}
