/*
 * Guards EntityLookup on levels where f_46443_ is false. add is cancelled for a non-exempt entity
 * while any EntityWitherzilla or EntityTitan is found in the level. remove is cancelled for those
 * two types, so they stay in the lookup once added. Non-entity EntityAccess values are never
 * filtered.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.witherzilla2.entity.EntityTitan;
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
            // EntityUrLightning is not exempt here, unlike the section, multimap and tick-list
            // hooks, so it is refused by this lookup while a boss is present.
            if (entity instanceof Player 
                || entity instanceof EntityWitherzilla 
                || entity instanceof EntityTitan) {
                return;
            }
            
            Level level = entity.m_9236_();
            // A null level, or one where f_46443_ is true, lets the add run unchanged.
            if (level == null || level.f_46443_) return;
            
            // The scan is repeated on every add: m_45976_ runs over a box from m_141937_ to
            // m_151558_ on all three axes, and the Titan query runs only when no Witherzilla is
            // found.
            boolean bossExists = !level.m_45976_(EntityWitherzilla.class, 
                    new AABB(level.m_141937_(), level.m_141937_(), level.m_141937_(), 
                             level.m_151558_(), level.m_151558_(), level.m_151558_()))
                    .isEmpty() ||
                    !level.m_45976_(EntityTitan.class, 
                    new AABB(level.m_141937_(), level.m_141937_(), level.m_141937_(), 
                             level.m_151558_(), level.m_151558_(), level.m_151558_()))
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
