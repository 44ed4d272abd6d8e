/*
 * Keeps EntityWitherzilla and EntityTitan in this ChunkMap's tracked-entity table f_140150_, which
 * is keyed by m_19879_. The injections cancel removeEntity for either type and cancel addEntity
 * when the id is already a key. At the end of each tick, any such entity from the level's
 * m_142646_().m_142273_() that is missing from the table is handed back to m_140199_. All three
 * rely on that same key, so the duplicate check and the re-add stay in step.
 */
package net.minecraft.witherzilla2.mixins;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityInLevelCallback;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChunkMap.class, priority = Integer.MAX_VALUE)
public abstract class ChunkMapMixin {

    @Shadow @Final ServerLevel f_140133_;
    
    @Shadow @Final public Int2ObjectMap<ChunkMap.TrackedEntity> f_140150_;
    
    @Shadow protected abstract void m_140199_(Entity entity);

    @Inject(method = "removeEntity", at = @At("HEAD"), cancellable = true)
    private void preventRemoval(Entity entityIn, CallbackInfo ci) {
        if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) ci.cancel();
    }
    
    @Inject(method = "addEntity", at = @At("HEAD"), cancellable = true)
    private void preventDuplicateAdd(Entity entityIn, CallbackInfo ci) {
        if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) {
            if (f_140150_.containsKey(entityIn.m_19879_())) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void recoverTrackedEntities(CallbackInfo ci) {
        ServerLevel level = this.f_140133_;
        // When f_46443_ is true, nothing is recovered for this tick.
        if (level.f_46443_) return;

        for (Entity entity : level.m_142646_().m_142273_()) {
            if (entity instanceof EntityWitherzilla || entity instanceof EntityTitan) {
                // Entities where m_213877_ is true, and ids already in the table, are skipped, so
                // an entity that is still tracked is never passed to m_140199_ a second time.
                if (!entity.m_213877_() && !f_140150_.containsKey(entity.m_19879_())) {
                    try {
                        // Re-tracks only when f_146801_ is non-null and is not
                        // EntityInLevelCallback.f_156799_. Any exception from m_140199_ is
                        // swallowed, so one failing entity does not stop the loop for the rest.
                        if (entity.f_146801_ != null && entity.f_146801_ != EntityInLevelCallback.f_156799_) {
                            m_140199_(entity);
                        }
                    } catch (Exception e) {}
                }
            }
        }
    }
}
