/*
 * Filters what goes into and out of a ClassInstanceMultiMap. Objects that are not entities pass
 * through both hooks untouched. On a level where f_46443_ is false, add is skipped and answers
 * false for any entity other than a Player, EntityWitherzilla, EntityTitan or EntityUrLightning,
 * as long as at least one EntityWitherzilla or EntityTitan is found in the level. remove never
 * runs for EntityWitherzilla or EntityTitan and answers false.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.util.ClassInstanceMultiMap;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClassInstanceMultiMap.class)
public class ClassInstanceMultiMapMixin {

    @Inject(method = "add", at = @At("HEAD"), cancellable = true)
    private void onAdd(Object objectIn, CallbackInfoReturnable<Boolean> cir) {
        if (objectIn instanceof Entity entity) {
            if (entity instanceof Player 
                || entity instanceof EntityWitherzilla 
                || entity instanceof EntityTitan 
                || entity instanceof EntityUrLightning) {
                return;
            }
            
            Level level = entity.m_9236_();
            // A null level, or one where f_46443_ is true, lets the add run unchanged.
            if (level == null || level.f_46443_) return;
            
            // Each filtered add makes up to two m_45976_ queries over a box that spans m_141937_ to
            // m_151558_ of the level in height and the whole world, 30000000 blocks each way from
            // the origin, across. The short-circuit || skips the Titan query whenever a Witherzilla
            // is found.
            boolean bossExists = !level.m_45976_(EntityWitherzilla.class, 
                    new AABB(-30000000, level.m_141937_(), -30000000, 
                             30000000, level.m_151558_(), 30000000))
                    .isEmpty() ||
                    !level.m_45976_(EntityTitan.class, 
                    new AABB(-30000000, level.m_141937_(), -30000000, 
                             30000000, level.m_151558_(), 30000000))
                    .isEmpty();
            
            if (bossExists) {
                // Setting the return value cancels the original add, so the object is not stored
                // and the caller sees false.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "remove", at = @At("HEAD"), cancellable = true)
    private void onRemove(Object objectIn, CallbackInfoReturnable<Boolean> cir) {
        if (objectIn instanceof EntityWitherzilla || objectIn instanceof EntityTitan) {
            // The original remove is skipped and the caller sees false, as if the object had never
            // been present.
            cir.setReturnValue(false);
        }
    }
}
