/*
 * Defines a hostile boss mob that refuses all damage through m_6469_, kills nearby non-player
 * living entities, and keeps putting itself back into the server's entity storage. Each m_8119_
 * call runs in a fixed order: the superclass first, then a backTrack counter, server-only sweeping
 * and boss bar broadcasting, re-registration through forceAddEntity, client particles, and finally
 * repair of its entity section membership. clearFieldEffect and broadcastBossBarSync share the
 * f_19797_ multiple-of-ten timing. Players who start or stop tracking the mob get a direct sync
 * packet or a remove packet.
 */
package net.minecraft.witherzilla2.entity;

import java.util.List;

import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.Titanpower.Power;
import net.minecraft.witherzilla2.bossbar.IBossbar;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.witherzilla2.network.NetworkHandler;
import net.minecraft.witherzilla2.network.S2CBossBarRemovePacket;
import net.minecraft.witherzilla2.network.S2CBossBarSyncPacket;
import net.minecraft.witherzilla2.util.AttackUtil;
import net.minecraft.witherzilla2.util.RemoveRender;
import net.minecraft.witherzilla2.util.isDeadSetup;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntitySection;

public class EntityTitan extends PathfinderMob implements Enemy, IBossbar{

    protected int deathTicks = 0;
    protected int stunTicks = 0;
    protected boolean isStunned = false;

    /**
     * Both values are read only through their getters; because they are protected, subclasses can
     * replace the 48.0F and 850 defaults.
     */
    protected float titanSizeMultiplier = 48.0F;
    protected int threashHold = 850;
    /**
     * Makes isDeadSetup.set(true) run at most once per instance, even though forceAddEntity calls
     * onAddedToWorld again on every m_8119_ call.
     */
    private boolean isDeadSetupActivated = false;
    /**
     * Counts m_8119_ calls on both sides; when it reaches 10, Power.INSTANCE.backTrack() runs and
     * the count restarts, so backTrack fires once every ten calls.
     */
    private int backTrackTimer = 0;


    public EntityTitan(EntityType<? extends PathfinderMob> type, Level level){
        super(type, level);

        this.m_5825_();
        this.m_274367_(4);
        f_21364_ = 5000;
        this.m_21557_(false);
    }


    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Runs only when f_46443_ is false, the same condition m_8119_ uses for its sweep and sync
        // work.
        if (!isDeadSetupActivated && !m_9236_().f_46443_) {
            isDeadSetup.set(true);
            isDeadSetupActivated = true;
        }
    }

    public static AttributeSupplier.Builder createAttributes(){
        return Mob.m_21552_()
                  .m_22268_(Attributes.f_22279_, 0.25)
                  .m_22268_(Attributes.f_22281_, 100)
                  .m_22268_(Attributes.f_22278_, 1)
                  .m_22268_(Attributes.f_22277_, 64)
                  .m_22268_(Attributes.f_22284_, 100)
                  .m_22268_(Attributes.f_22285_, 10);
    }

    /**
     * Lower priority numbers win, so FloatGoal at 0 outranks melee, strolling and looking. For
     * targets, whoever hurt the mob comes first, then players, then any PathfinderMob.
     */
    protected void m_8099_(){

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 64));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Here 10 is the random interval between target checks, true requires line of sight, and
        // false skips the reachability check; the predicate stops titans from targeting one
        // another.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<PathfinderMob>(this, PathfinderMob.class, 10, true, false, e -> !(e instanceof EntityTitan)));

    }

    // Re-adds the entity to the server level's entity manager without firing join events.
    public static void forceAddEntity(Entity entity, Level level) {
        // Any level that is not a ServerLevel is ignored, so calls made on the client side do
        // nothing.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.f_143244_.addEntityWithoutEvent(entity, true);

            // onAddedToWorld is called again on every pass, which is why the one-time setup is
            // guarded by isDeadSetupActivated.
            entity.onAddedToWorld();
        }

    }

    public float getTitanSizeMultiplier() {
        return titanSizeMultiplier;
    }

    public int getThreashHold() {
        return threashHold;
    }

    @Override
    public void m_8119_(){
        super.m_8119_();
        deathTicks = 0;

        backTrackTimer++;
        if(backTrackTimer >= 10) {
            Power.INSTANCE.backTrack();
            backTrackTimer = 0;
        }

        if(!m_9236_().f_46443_){
            deathTicks = 0;
            clearFieldEffect();
            // Fires when f_19797_ is a multiple of 10, for example 0, 10 or 20. clearFieldEffect
            // applies the same test itself, so the sweep and the sync run on the same call.
            if ((this.f_19797_ % 10) == 0) {
                this.broadcastBossBarSync();
            }
        }

        // Called on both sides; on the client the level is not a ServerLevel, so the call returns
        // without any effect.
        forceAddEntity(this, this.m_9236_());

        // On every second f_19797_ value on the client, six particles with zero velocity are
        // placed at (random − 0.5) × m_20205_ around the centre horizontally and at random ×
        // m_20206_ up from the base.
        if(m_9236_().f_46443_ && (this.f_19797_ % 2 == 0)){
            for(int i = 0; i < 6; i++){
                m_9236_().m_7106_(ParticleTypes.f_123755_,
                        m_20185_() + (f_19796_.m_188500_() - 0.5)
                                * m_20205_(),
                        m_20186_() + f_19796_.m_188500_() * m_20206_(),
                        m_20189_() + (f_19796_.m_188500_() - 0.5)
                                * m_20205_(),
                        0, 0, 0);
            }
        }


        // Make sure the entity stays registered in the section it currently occupies.
        if(!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel){
            // Packs the current block position into a section key and fetches that section. The
            // entity is added only when the section does not already contain it, which avoids
            // duplicate entries.
            long sectionPos = SectionPos.m_175568_(this.m_20183_());

            EntitySection<Entity> section = serverLevel.f_143244_.f_157495_.m_156893_(sectionPos);

            if(!section.f_156827_.m_13532_().contains(this)){
                section.f_156827_.add(this);
            }
        }

    }

    protected void clearFieldEffect(){
        // This early return limits the sweep to multiples of 10 of f_19797_, whoever the caller
        // is.
        if(this.f_19797_ % 10 != 0) return;
        double range = 100;
        List<LivingEntity> targets = this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(range),
                target -> target != null && !(target instanceof EntityTitan) && !(target instanceof Player)
        );

        for (LivingEntity entity : targets) {
            // The position is saved before removal so the lightning can be placed where the entity
            // stood.
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();
            entity.m_21153_(0);
            AttackUtil.setHealth(entity);
            AttackUtil.setDead(entity);
            AttackUtil.onDeath(entity);
            RemoveRender.removeEntityDangerously(entity);

            // If m_20615_ returns null, no bolt is spawned and the loop continues.
            if (!m_9236_().f_46443_) {
                EntityUrLightning lightning = EntityInit.WITHERZILLA_LIGHTNING.get().m_20615_(this.m_9236_());
                if (lightning != null) {
                    lightning.m_6027_(x, y, z);
                    this.m_9236_().m_7967_(lightning);
                }
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target){
        if (target instanceof LivingEntity entity) {
            if (!(target instanceof Player) && !(target instanceof EntityTitan) && !(target instanceof EntityWitherzilla)) {
                //Gets entity and kills them with attack utility.
                entity.f_19804_.m_135381_(LivingEntity.f_20961_, 0f);
                AttackUtil.setHealth(entity);
                AttackUtil.setDead(entity);
                AttackUtil.onDeath(entity);
                RemoveRender.removeEntityDangerously(entity);
            }
        }
        return true;
    }

    @Override
    public void m_6667_(DamageSource source){
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount){
        return false;
    }

    @Override
    public boolean m_6673_(DamageSource source){
        return super.m_6673_(source);
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
        super.m_147240_(strength * 0.1, x, z);
    }

    /**
     * Casts to ServerLevel without a check, so it may be called only on the server. i is a radius
     * compared against squared distance; for example, i = 10 selects players whose squared
     * distance is under 100, and each gets f_19864_ set to true.
     */
    protected void shakeNearbyPlayers(double i) {

        List<ServerPlayer> nearbyPlayers = ((ServerLevel) this.m_9236_())
                .m_8795_(p -> p.m_20280_(this) < i * i);

        for (ServerPlayer closePlayer : nearbyPlayers) {
            closePlayer.f_19864_ = true;
        }
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    public boolean m_5825_() {
        return true;
    }

    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_6573_(final Player player) {
        return false;
    }

    //Bossbar interface

    private float bossbarLastDamage = 0.0f;
    /**
     * Both values are written only by their IBossbar setters and returned as they were stored.
     */
    private int bossbarHurtTimer = 0;

    /**
     * Uses the custom name when m_8077_ is true and otherwise the literal "Titan".
     */
    @Override public Component getBossBarName() { return this.m_8077_() ? this.m_7770_() : Component.m_237113_("Titan"); }
    @Override public float getBossBarMaxHealth() { return this.m_21233_(); }
    @Override public float getBossBarCurrentHealth() { return this.m_21223_(); }
    /**
     * A new array is built on each call; the sync methods read its indexes 0 to 2 as three
     * separate ints.
     */
    @Override public int[] getBossBarColor() { return new int[]{180, 0, 0}; }
    @Override public boolean canRenderStamina() { return false; }
    @Override public float getStamina() { return 0; }
    @Override public float getMaxStamina() { return 0; }
    @Override public int getMood() { return 0; }
    @Override public String getMoodTranslationKey() { return ""; }

    @Override
    public float getLastDamage() { return this.bossbarLastDamage; }
    @Override
    public void setLastDamage(float damage) { this.bossbarLastDamage = damage; }
    @Override public int getHurtTimer() { return this.bossbarHurtTimer; }
    @Override
    public void setHurtTimer(int timer) { this.bossbarHurtTimer = timer; }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.sendBossBarSync(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // Uses the same m_20148_ value that the sync packets carry, so the client can match the
        // bar and drop it.
        NetworkHandler.sendToPlayer(new S2CBossBarRemovePacket(this.m_20148_()), player);
    }

    /**
     * Builds the same packet as broadcastBossBarSync but sends it to a single player.
     */
    private void sendBossBarSync(ServerPlayer player) {
        int[] color = this.getBossBarColor();
        S2CBossBarSyncPacket packet = new S2CBossBarSyncPacket(this.m_20148_(),
                this.getBossBarCurrentHealth(), this.getBossBarMaxHealth(),
                this.getBossBarName().getString(), color[0], color[1], color[2],
                this.getMood(), this.getMoodTranslationKey(),
                this.getStamina(), this.getMaxStamina(),
                this.canRenderStamina(), this.isRainbowMode());
        NetworkHandler.sendToPlayer(packet, player);
    }

    private void broadcastBossBarSync() {
        // Returns early on the client, so the ServerLevel cast below is never reached there.
        if (this.m_9236_().f_46443_) return;
        int[] color = this.getBossBarColor();
        S2CBossBarSyncPacket packet = new S2CBossBarSyncPacket(this.m_20148_(),
                this.getBossBarCurrentHealth(), this.getBossBarMaxHealth(),
                this.getBossBarName().getString(), color[0], color[1], color[2],
                this.getMood(), this.getMoodTranslationKey(),
                this.getStamina(), this.getMaxStamina(),
                this.canRenderStamina(), this.isRainbowMode());
        // Compares squared distance with 128 * 128 = 16384, so only players within 128 units
        // receive the packet.
        List<ServerPlayer> nearby = ((ServerLevel) this.m_9236_())
                .m_8795_(p -> p.m_20280_(this) < 128 * 128);
        for (ServerPlayer player : nearby) {
            NetworkHandler.sendToPlayer(packet, player);
        }
    }


}
