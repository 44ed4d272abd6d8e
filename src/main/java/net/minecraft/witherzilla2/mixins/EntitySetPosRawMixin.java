/*
 * Rejects some setPosRaw calls for EntityWitherzilla and EntityTitan. Any non-finite coordinate is
 * always refused. Otherwise a move is refused when m_20275_ for the origin is non-zero and
 * m_20275_ for the target exceeds 10000.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public class EntitySetPosRawMixin {

	@Inject(method = "setPosRaw", at = @At("HEAD"), cancellable = true)
	private void setPosRaw(double x, double y, double z, CallbackInfo ci) {
		Entity entity = (Entity) (Object) this;
		if (entity instanceof EntityWitherzilla || entity instanceof EntityTitan) {
			// NaN or infinite coordinates are rejected before m_20275_ is called with them.
			if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
				ci.cancel();
				return;
			}

			// With a non-zero origin value, a target that gives 10001 is refused and one that
			// gives 10000 is accepted. When the origin value is 0, every finite target is
			// accepted.
			if (entity.m_20275_(0, 0, 0) != 0 && entity.m_20275_(x, y, z) > 10000) {
				ci.cancel();
			}
		}
	}
}
