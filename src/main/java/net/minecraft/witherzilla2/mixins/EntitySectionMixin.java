/*
 * Applies the same filter to an EntitySection. While any EntityWitherzilla or EntityTitan is found
 * in a level where f_46443_ is false, add is cancelled for any entity other than a Player, one of
 * those two bosses, or an EntityUrLightning. remove is cut short with false for the two boss
 * types, so they stay in the section's storage.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntitySection;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntitySection.class)
public class EntitySectionMixin {

	@Inject(method = "add", at = @At("HEAD"), cancellable = true)
	private void onAdd(EntityAccess entityIn, CallbackInfo ci) {
		if (entityIn instanceof Entity entity) {
			if (entity instanceof Player 
				|| entity instanceof EntityWitherzilla 
				|| entity instanceof EntityTitan 
				|| entity instanceof EntityUrLightning) {
				return;
			}
			
			Level level= entity.m_9236_();
			// A null level, or one where f_46443_ is true, lets the add run unchanged.
			if (level == null || level.f_46443_) return;

			// Both m_45976_ queries span m_141937_ to m_151558_ in height and 30000000 blocks each
			// way across. Because of ||, a found Witherzilla skips the Titan query.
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
	private void onRemove(EntityAccess entityIn, CallbackInfoReturnable<Boolean> cir) {
		if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) {
			// Because remove here returns a boolean, the hook answers false rather than only
			// cancelling, so callers see that nothing was removed.
			cir.setReturnValue(false);
		}
	}
}
