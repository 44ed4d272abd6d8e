/*
 * Guards EntityLookup on levels where f_46443_ is false. add is cancelled for any entity other than
 * a Player, EntityWitherzilla, EntityTitan or EntityUrLightning while any EntityWitherzilla or
 * EntityTitan is found in the level. remove is cancelled for those two boss types, so they stay in
 * the lookup once added. Non-entity EntityAccess values are never filtered.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityLookup.class)
public class EntityLookupMixin {

    @Inject(method = "add", at = @At("HEAD"), cancellable = true)
    private void onAdd(EntityAccess entityIn, CallbackInfo ci) {
        if (entityIn instanceof Entity entity) {
            if (entity instanceof Player 
                || entity instanceof EntityWitherzilla 
                || entity instanceof EntityTitan 
                || entity instanceof EntityUrLightning) {
                return;
            }
            
            Level level = entity.m_9236_();
            // A null level, or one where f_46443_ is true, lets the add run unchanged.
            if (level == null || level.f_46443_) return;
            
            // The scan is repeated on every add: m_45976_ runs over a box from m_141937_ to
            // m_151558_ in height and 30000000 blocks each way across, and the Titan query runs
            // only when no Witherzilla is found.
            boolean bossExists = !level.m_45976_(EntityWitherzilla.class, 
                    new AABB(-30000000, level.m_141937_(), -30000000, 
                             30000000, level.m_151558_(), 30000000))
                    .isEmpty() ||
                    !level.m_45976_(EntityTitan.class, 
                    new AABB(-30000000, level.m_141937_(), -30000000, 
                             30000000, level.m_151558_(), 30000000))
                    .isEmpty();

            if (bossExists) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "remove", at = @At("HEAD"), cancellable = true)
    private void onRemove(EntityAccess entityIn, CallbackInfo ci) {
        if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) {
            // The lookup keeps its entry for either type whatever the caller intended.
            ci.cancel();
        }
    }
}
