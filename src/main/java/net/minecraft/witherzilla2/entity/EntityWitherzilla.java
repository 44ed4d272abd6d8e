/*
 * Defines a boss entity built on EntityTitan that keeps three synced integer target-id slots,
 * fires wither skulls from three head positions and strikes its target with lightning. Most
 * damage, death, removal, teleport, knockback and effect hooks are overridden to return fixed
 * values or to do nothing, and m_21223_ and m_21233_ both report 10000000. m_8119_ does its server
 * work only while the level's f_46443_ flag is false: it reports the position to
 * WitherzillaRespawnManager, damps motion, calls lightning, broadcasts taunts, counts down
 * BLOCK_SPAWNING and turns the two side heads. While the flag is true it spawns particles instead.
 */
package net.minecraft.witherzilla2.entity;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.witherzilla2.event.WitherzillaRespawnManager;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.witherzilla2.util.AttackUtil;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class EntityWitherzilla extends EntityTitan implements RangedAttackMob {
		
	/**
	 * Each slot holds an entity id, and 0 stands for no target. updateHeadRotations reads only
	 * slots 1 and 2, for side heads 1 and 2; slot 0 is saved and loaded but is not read for
	 * aiming.
	 */
	private static final EntityDataAccessor<Integer> DATA_WATCHED_TARGET_0 = SynchedEntityData.m_135353_(EntityWitherzilla.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_WATCHED_TARGET_1 = SynchedEntityData.m_135353_(EntityWitherzilla.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_WATCHED_TARGET_2 = SynchedEntityData.m_135353_(EntityWitherzilla.class, EntityDataSerializers.f_135028_);
		
	/**
	 * Index i in these arrays belongs to side head i + 1 and watched slot i + 1, so index 0 is
	 * head 1 and index 1 is head 2.
	 */
	private float[] headYRotations = new float[2];
	private float[] headXRotations = new float[2];
	private int[] nextHeadUpdate = new int[2];
	private int[] idleHeadUpdates = new int[2];
	private int attackTimer = 0;
	/**
	 * Counts up once per server update and wraps back to 0 on reaching 1010, so between updates it
	 * stays within 0 to 1009.
	 */
	public int affectTicks = 0;
	private int skullLaunchCounter = 0;
	/**
	 * Static, so it is shared by every instance. Whichever instance's blockSpawningTimer first
	 * counts down from a positive value to zero clears it for all of them.
	 */
	public static boolean BLOCK_SPAWNING = false;
	private int blockSpawningTimer = 0;
	/**
	 * Makes the travel message go out once per instance. m_7380_ does not write it, so an instance
	 * rebuilt from saved data starts with it false again.
	 */
	private boolean hasSentTravelMessage = false;

	public EntityWitherzilla(EntityType<? extends EntityTitan> entityType, Level world) {
		super(entityType, world);
		// The m_21557_ override below forces false whatever is passed, so this call and that
		// override agree.
		this.m_21557_(false);
		this.f_19794_ = true;
		this.f_21364_ = 5000000;
		this.threashHold = 210;
	}

	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();

		if (!this.m_9236_().f_46443_ && !hasSentTravelMessage) {
			hasSentTravelMessage = true;
			// The drawn number is appended straight to the dialog key, so the bound must match the
			// count of dialog.witherzilla.travel keys.
			int travelIndex = this.f_19796_.m_188503_(1); // recréo le nombre de messages de voyage que j'ai ajouté pour dialog (ici 1 messages)
			MutableComponent travelMsg = Component.m_237115_("dialog.witherzilla.travel." + travelIndex);
			// Uses the same 40000.0 threshold as the taunt broadcast in m_8119_, so both messages
			// reach the same set of players.
			List<ServerPlayer> players = ((ServerLevel) this.m_9236_()).m_8795_(p -> p.m_20280_(this) < 40000.0);

			for (ServerPlayer player : players) {
				player.m_213846_(travelMsg);
			}
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();

		// All three slots start at 0, which every reader treats as no target until
		// setWatchedTargetId stores an id.
		this.f_19804_.m_135372_(DATA_WATCHED_TARGET_0, 0);
		this.f_19804_.m_135372_(DATA_WATCHED_TARGET_1, 0);
		this.f_19804_.m_135372_(DATA_WATCHED_TARGET_2, 0);
	}
		
    /**
     * Starts from EntityTitan's builder and overrides four attributes; one of them is set to
     * Double.MAX_VALUE.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .m_22268_(Attributes.f_22279_, 0.5D)
				.m_22268_(Attributes.f_22281_, Double.MAX_VALUE)
				.m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 256.0D);
    }
    
	@Override
	protected void m_8099_() {
		// Lower priority numbers run first. The ranged goal at priority 2 gets speed 1.0, interval
		// 20 and radius 64.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new EntityWitherzilla.RangedAttackGoal(this, 1.0, 20, 64.0F));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 128.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Because EntityWitherzilla extends EntityTitan, the first instanceof already excludes it.
		// The second test changes nothing but keeps the intent visible.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, PathfinderMob.class, 10, true, false,
				(livingEntity) -> {
					return !(livingEntity instanceof EntityTitan) && !(livingEntity instanceof EntityWitherzilla);
				}));
	}
	
	@Override
    public void m_6703_(@Nullable LivingEntity target) {
		// Refuses to record itself as the entity that hurt it, so HurtByTargetGoal cannot pick the
		// boss as its own target.
		if (target == this) {
			return;
		}
        super.m_6703_(target);
    }
	
	
	@Override
	public void m_21561_(boolean aggressive) {
		// The argument is ignored; the aggressive flag is always set to true.
		super.m_21561_(true);
	}
	
	@Override
    public void m_6710_(@Nullable LivingEntity target) {
		if (target == this) {
			return;
		}
		
		// Any other caller's target change is dropped without effect, while a self-target has
		// already been rejected above.
		if (this.m_9236_().f_46443_ || this.m_21515_()) {
			super.m_6710_(target);
		}
		 
	}

	@Override
	public void m_20124_(Pose pose) {
        // DYING and SLEEPING requests are dropped, so death or bed handling in the parent cannot
        // change the pose.
        if (pose == Pose.DYING || pose == Pose.SLEEPING) {
    		return;
    	}
        super.m_20124_(pose);
	}
	
	public Pose m_20089_() {
		return Pose.STANDING;
	}

	/**
	 * Any num outside 0 to 2 yields 0, which callers read as no target.
	 */
	public int getWatchedTargetId(int num) {
		return num == 0 ? this.f_19804_.m_135370_(DATA_WATCHED_TARGET_0)
				: (num == 1 ? this.f_19804_.m_135370_(DATA_WATCHED_TARGET_1) : (num == 2 ? this.f_19804_.m_135370_(DATA_WATCHED_TARGET_2) : 0));
	}

	/**
	 * A num outside 0 to 2 is ignored without error.
	 */
	public void setWatchedTargetId(int num, int id) {
		if (num == 0) {
			this.f_19804_.m_135381_(DATA_WATCHED_TARGET_0, id);
		} else if (num == 1) {
			this.f_19804_.m_135381_(DATA_WATCHED_TARGET_1, id);
		} else if (num == 2) {
			this.f_19804_.m_135381_(DATA_WATCHED_TARGET_2, id);
		}
	}

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		// The keys WatchedTarget0 to WatchedTarget2 must match the ones m_7378_ reads back.
		compoundTag.m_128405_("WatchedTarget0", getWatchedTargetId(0));
		compoundTag.m_128405_("WatchedTarget1", getWatchedTargetId(1));
		compoundTag.m_128405_("WatchedTarget2", getWatchedTargetId(2));
	}

	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		setWatchedTargetId(0, compoundTag.m_128451_("WatchedTarget0"));
		setWatchedTargetId(1, compoundTag.m_128451_("WatchedTarget1"));
		setWatchedTargetId(2, compoundTag.m_128451_("WatchedTarget2"));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// deathTicks is cleared before the side check and again inside it, so it is zero after
		// every call on either side.
		this.deathTicks = 0;
		if (!this.m_9236_().f_46443_) {
			WitherzillaRespawnManager.updatePosition(this);
			this.deathTicks = 0;
			this.f_20916_ = 0;
			// Scaling by 0.75, 0, 0.75 cancels vertical motion and cuts horizontal motion to three
			// quarters each call. It goes through the m_20256_ override, which applies it only
			// when m_21515_ is true.
			this.m_20256_(this.m_20184_().m_82542_(0.75D, 0.0D, 0.75D));

			// With a target, this calls lightning on every tenth value of f_19797_.
			if (this.m_5448_() != null && this.f_19797_ % 10 == 0) {
				this.doLightningAttack(this.m_5448_());
			}

			if (this.m_20089_() != Pose.STANDING) {
				this.m_20124_(Pose.STANDING);
			}

			if (blockSpawningTimer > 0) {
				blockSpawningTimer--;
				if (blockSpawningTimer <= 0) {
					BLOCK_SPAWNING = false;
				}
			}

			// On a one in five draw, this tries ten spots within 100 blocks on each axis. Each
			// spot gets its own one in five chance of a bolt at the MOTION_BLOCKING surface, so a
			// burst averages 10 × 1/5 = 2 bolts.
			if (this.f_19796_.m_188503_(5) == 0) {
				for (int i = 0; i < 10; i++) {
					double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 200;
					double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 200;
					double y = this.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING, BlockPos.m_274561_(x, 0, z)).m_123342_();
					if (this.f_19796_.m_188503_(5) == 0) {
						LightningBolt lightning = EntityType.f_20465_.m_20615_(this.m_9236_());
						if (lightning != null) {
							lightning.m_6027_(x, y, z);
							this.m_9236_().m_7967_(lightning);
						}
					}
				}
			}

			// taunt du witherzilla toutes les 100 ticks (5 sec)
			if (this.f_19797_ % 100 == 0) {
				// The bound of 7 gives indexes 0 to 6, so seven dialog.witherzilla.taunt keys are
				// needed.
				int tauntIndex = this.f_19796_.m_188503_(7);
				MutableComponent tauntMsg = Component.m_237115_("dialog.witherzilla.taunt." + tauntIndex);
				List<ServerPlayer> players = ((ServerLevel) this.m_9236_()).m_8795_(p -> p.m_20280_(this) < 40000.0);
				for (ServerPlayer player : players) {
					player.m_213846_(tauntMsg);
				}
			}

			// point d'effondrement aleatoire super petit
			if (this.f_19796_.m_188503_(120) == 0 && this.m_5448_() != null) {
				// A one in 120 draw sets off a power 7.0 explosion at the target's feet. The
				// target check follows the draw, so the random call is made on every update.
				this.m_9236_().m_254849_(this, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), 7.0F,
						Level.ExplosionInteraction.MOB);
			}

			this.attackTimer++;
			this.affectTicks++;
			if (affectTicks >= 1010) {
				this.affectTicks = 0;

			}
			// Head turning runs only on the server side. getHeadYRotation and getHeadXRotation
			// read the arrays it fills.
			this.updateHeadRotations();
		}

		// On the client, every fifth value of f_19797_ spawns 15 particles, each offset by a
		// random amount scaled by 32 on each axis.
		if (this.m_9236_().f_46443_ && this.f_19797_ % 5 == 0) {
			for (int i = 0; i < 15; i++) {
				this.m_9236_().m_7106_(ParticleTypes.f_123755_,
						this.m_20185_() + this.f_19796_.m_188583_() * 32,
						this.m_20186_() + this.f_19796_.m_188583_() * 32,
						this.m_20189_() + this.f_19796_.m_188583_() * 32,
						0, 0, 0);
			}
			if (this.isArmored() && this.f_19796_.m_188503_(4) == 0) {
				this.m_9236_().m_7106_(ParticleTypes.f_123811_,
						this.m_20185_() + this.f_19796_.m_188583_() * 32,
						this.m_20186_() + this.f_19796_.m_188583_() * 32,
						this.m_20189_() + this.f_19796_.m_188583_() * 32,
						0.7, 0.7, 0.5);
			}
		}
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
	}
	
	@Override
	public boolean isRainbowMode() {
		return true;
	}
	
	public float getSizeMultiplier() {
		return 64.0F;
	}

		
	@Override
	public Component getBossBarName() {
		// A custom name, when present, takes priority over the literal fallback.
		return m_8077_() ? m_7770_() : Component.m_237113_("Witherzilla2");
	}

	@Override
	public int[] getBossBarColor() {
		// Returns a fresh three-element array on each call, so a caller may change it without
		// affecting later calls.
		return new int[] {
				120, 0, 180
		};
	}

	
	/**
	 * With both health overrides returning 10000000, this works out to 10000000 <= 5000000.
	 */
	public boolean isArmored() {
		return this.m_21223_() <= this.m_21233_() / 2.0F;
	}
	
	public boolean isInOmegaForm() {
		return true;
	}


	/**
	 * The target loop below handles side heads 1 and 2 only. Head 0 keeps no angles here.
	 */
	private void updateHeadRotations() {
		for (int i = 0; i < 2; i++) {
			headYRotations[i] = headXRotations[i];
			headXRotations[i] = headYRotations[i];
		}

		for (int i = 0; i < 2; i++) {
			int targetId = getWatchedTargetId(i + 1);
			Entity target;

			// Ids of 0 or below skip the lookup. A positive id whose entity is gone also leaves
			// target null and falls into random drift.
			if (targetId > 0) {
				target = this.m_9236_().m_6815_(targetId);
			} else {
				target = null;
			}

			if (target != null) {
				double dx = target.m_20185_() - getHeadX(i + 1);
				double dy = target.m_20186_() + target.m_20192_() - getHeadY(i + 1);
				double dz = target.m_20189_() - getHeadZ(i + 1);
				double d = Math.sqrt(dx * dx + dz * dz);
				// headYRotations[i] turns toward the negated m_14136_(dy, d) angle, converted from
				// radians to degrees. headXRotations[i] turns toward the m_14136_(dz, dx) bearing,
				// also in degrees, minus 90. Each moves at most 5 degrees per call.
				headYRotations[i] = rotateTowards(headYRotations[i],
						(float) (-(Mth.m_14136_(dy, d) * 180.0 / Math.PI)), 5.0F);
				headXRotations[i] = rotateTowards(headXRotations[i],
						(float) (Mth.m_14136_(dz, dx) * 180.0 / Math.PI) - 90.0F, 5.0F);
			} else {

				// With no target, each angle independently has a one in 120 chance per call to
				// step up to 5 degrees toward a random value in -180 to 180.
				if (this.f_19796_.m_188503_(120) == 0) {
					headYRotations[i] = rotateTowards(headYRotations[i], this.f_19796_.m_188501_() * 360.0F - 180.0F, 5.0F);
				}
				if (this.f_19796_.m_188503_(120) == 0) {
					headXRotations[i] = rotateTowards(headXRotations[i], this.f_19796_.m_188501_() * 360.0F - 180.0F, 5.0F);
				}
			}
		}
	}

	/**
	 * Clamps the step to ±maxChange. Example: current 10, target 30 gives a difference of 20,
	 * which is clamped to 5 and returns 15. A target of 12 returns 12 exactly. The sum is not
	 * wrapped back into range.
	 */
	private float rotateTowards(float current, float target, float maxChange) {
		float difference = Mth.m_14177_(target - current);
		if (difference > maxChange) {
			difference = maxChange;
		}
		if (difference < -maxChange) {
			difference = -maxChange;
		}
		return current + difference;
	}

	@Override
	public void m_6504_(LivingEntity target, float velocity) {

		// The velocity argument is ignored, and every goal-driven shot leaves from head 0.
		this.launchWitherSkullToEntity(0, target);
	}

	private void launchWitherSkullToEntity(int headNum, LivingEntity target) {
		// Aims at half the target's eye height. Only head 0 can fire an invulnerable skull, on a
		// draw below 0.001, about one shot in a thousand.
		this.launchWitherSkullToCoords(headNum, target.m_20185_(), target.m_20186_() + target.m_20192_() * 0.5D,
				target.m_20189_(), headNum == 0 && this.f_19796_.m_188501_() < 0.001F);
	}

	private void launchWitherSkullToCoords(int headNum, double x, double y, double z, boolean invulnerable) {
		if (!this.m_6084_()) {
			return;
		}

		double headX = getHeadX(headNum);
		double headY = getHeadY(headNum);
		double headZ = getHeadZ(headNum);
		double dx = x - headX;
		double dy = y - headY;
		double dz = z - headZ;

		// The skull's direction is the vector from the head position to the aim point.
		WitherSkull skull = new WitherSkull(this.m_9236_(), this, dx, dy, dz);

		if (invulnerable) {
			skull.m_37629_(true);
		}

		// Setting the position after construction makes the skull start at the chosen head.
		skull.m_6034_(headX, headY, headZ);

		this.m_9236_().m_7967_(skull);

		// Plays at volume 5.0 and pitch 0.7 from the head position, passing null as the player.
		this.m_9236_().m_6263_(null, headX, headY, headZ, SoundEvents.f_12558_, SoundSource.HOSTILE, 5.0F, 0.7F);
	}

	/**
	 * Head 0 sits at the body centre. Heads 1 and 2 sit 1.3 blocks out at the body yaw plus 0 or
	 * 180 degrees, which puts them 2.6 apart on opposite sides. 0.017453292 converts degrees to
	 * radians.
	 */
	private double getHeadX(int headNum) {
		if (headNum <= 0) {
			return this.m_20185_();
		}

		float bodyYaw = this.f_20883_;
		// side heads sit on opposite sides of the body
		float offset = 180 * (headNum - 1);

		float angle = (bodyYaw + offset) * 0.017453292F;

		double distance = 1.3;

		return this.m_20185_() + Mth.m_14089_(angle) * distance;
	}

	private double getHeadY(int headNum) {
		// Head 0 is 3.0 above the entity's position and both side heads are 2.2 above it.
		return headNum <= 0 ? this.m_20186_() + 3.0D : this.m_20186_() + 2.2D;
	}

	/**
	 * Must use the same angle and 1.3 distance as getHeadX, or skulls would leave from a point off
	 * the head.
	 */
	private double getHeadZ(int headNum) {
		if (headNum <= 0) {
			return this.m_20189_();
		}

		float bodyYaw = this.f_20883_;
		float offset = 180 * (headNum - 1);

		float angle = (bodyYaw + offset) * 0.017453292F;

		double distance = 1.3;

		return this.m_20189_() + Mth.m_14031_(angle) * distance;
	}

	/**
	 * Players and titans get only the strike and the shake. Other living targets first go through
	 * AttackUtil.setHealth, setDead and onDeath, in that order.
	 */
	public void doLightningAttack(Entity target) {
		if (target instanceof LivingEntity livTarget) {
			if (!(target instanceof Player) && !(target instanceof EntityTitan) && !(target instanceof EntityWitherzilla)) {
				AttackUtil.setHealth(livTarget);
				AttackUtil.setDead(livTarget);
				AttackUtil.onDeath(livTarget);
			}
		}
		// The bolt comes from EntityInit's WITHERZILLA_LIGHTNING type and is placed at the
		// target's position. A null creation skips the bolt, but the shake still runs.
		EntityUrLightning lightning = EntityInit.WITHERZILLA_LIGHTNING.get().m_20615_(this.m_9236_());
		if (lightning != null) {
			lightning.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
			this.m_9236_().m_7967_(lightning);
		}
		shakeNearbyPlayers(10.0D);
	}

	/**
	 * Intentionally empty, so a removal request leaves the entity in place.
	 */
	@Override
	public void m_142687_(RemovalReason reason) {
		/* NEVER REMOVE */ }

	@Override
	public void m_6667_(DamageSource source) {
		/* LOL NO */ }

	/**
	 * These four overrides return constants, so the parent's health and death checks always see a
	 * live entity at full health.
	 */
	@Override
	public boolean m_6084_() {
		return true;
	}

	@Override
	public boolean m_21224_() {
		return false;
	}

	@Override
	public float m_21223_() {
		return 10000000.0F;
	}

	@Override
	public float m_21233_() {
		return 10000000.0F;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12554_;
	}

	@Override
	public LivingEntity m_5448_() {
		LivingEntity target = super.m_5448_();
		return (target != null && !(target instanceof EntityTitan)) ? target : null;
	}

	/**
	 * The constructor casts its argument, so it must be given an EntityWitherzilla or it throws
	 * ClassCastException.
	 */
	static class RangedAttackGoal extends net.minecraft.world.entity.ai.goal.RangedAttackGoal {
		private final EntityWitherzilla witherzilla;

		public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackIntervalMin,
				float attackRadius) {
			super(rangedAttackMob, speedModifier, attackIntervalMin, attackRadius);
			this.witherzilla = (EntityWitherzilla) rangedAttackMob;
		}

		@Override
		public boolean m_8036_() {
			// Adds a check on the filtered target, so the goal does not start against a titan the
			// parent still holds.
			return super.m_8036_() && this.witherzilla.m_5448_() != null;
		}
	}

	@Override
	public void m_21557_(boolean disable) {
		super.m_21557_(false);
	}

	@Override
	public void m_20242_(boolean gravity) {
		// The argument is ignored and true is always passed on.
		super.m_20242_(true);
	}

	@Override
	public void m_20256_(Vec3 deltaMovement) {
		if (this.m_21515_()) {
			super.m_20256_(deltaMovement);
		}
	}

	@Override
	public float m_6121_() {
		return 10.0F;
	}

	@Override
	public boolean m_264318_(ServerLevel serverLevel, double x, double y, double z, Set<RelativeMovement> relativeMovements, float yaw,
			float pitch) {
		// Teleport requests always report failure, and m_6021_ below ignores position changes.
		return false;
	}

	@Override
	public void m_6021_(double x, double y, double z) {
	}

	@Override
	public void m_7678_(double x, double y, double z, float yaw, float pitch) {
		// Position and rotation change only on the server and only when m_21515_ is true.
		if (!this.m_9236_().f_46443_ && this.m_21515_()) {
			super.m_7678_(x, y, z, yaw, pitch);
		}
	}

	@Override
	public void m_147240_(double knockback, double dx, double dz) {
		// Knockback and the next push always reach the parent as zero.
		super.m_147240_(0.0D, 0.0D, 0.0D);
	}

	@Override
	public void m_5997_(double x, double y, double z) {
		super.m_5997_(0.0D, 0.0D, 0.0D);
	}

	@Override
	public boolean m_7301_(MobEffectInstance instance) {
		return false;
	}

	@Override
	public boolean m_147207_(MobEffectInstance instance, @Nullable Entity entity) {
		return false;
	}

	@Override
	protected boolean m_7341_(Entity vehicle) {
		return false;
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_7601_(BlockState blockState, Vec3 vec3) {
		// Calls m_183634_ in place of the parent's block-contact handling.
		m_183634_();
	}

	@Override
	public void m_142467_(RemovalReason removalReason) {
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	public boolean m_6673_(DamageSource source) {
		return true;
	}

	@Override
	protected boolean m_8028_() {
		return false;
	}

	@Override
	public boolean m_6785_(double distance) {
		return false;
	}

	/**
	 * Only the upper bound is checked; a negative index throws ArrayIndexOutOfBoundsException,
	 * while 2 or more returns 0.
	 */
	public float getHeadYRotation(int index) {
		return index < this.headYRotations.length ? this.headYRotations[index] : 0;
	}

	public float getHeadXRotation(int index) {
		return index < this.headXRotations.length ? this.headXRotations[index] : 0;
	}

	@Override
	public boolean m_6783_(double distance) {
		return true;
	}

	@Override
	public boolean m_6000_(double x, double y, double z) {
		return true;
	}
}
