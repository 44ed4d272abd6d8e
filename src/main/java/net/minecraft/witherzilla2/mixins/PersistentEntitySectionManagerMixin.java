/*
 * Protects EntityWitherzilla and EntityTitan inside PersistentEntitySectionManager. stopTicking,
 * stopTracking and unloadEntity are all cancelled at their start for either type, so none of those
 * steps runs for them. After addEntityWithoutEvent finishes, its result is forced to true for
 * either type, whatever the original code decided.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PersistentEntitySectionManager.class)
public class PersistentEntitySectionManagerMixin {

	@Inject(method = "stopTicking", at = @At("HEAD"), cancellable = true)
	public <T extends EntityAccess> void preventStopTicking(T entityIn, CallbackInfo ci) {
		if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) {
			ci.cancel();
		}
	}

	@Inject(method = "stopTracking", at = @At("HEAD"), cancellable = true)
	public <T extends EntityAccess> void preventStopTracking(T entityIn, CallbackInfo ci) {
		if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) {
			ci.cancel();
		}
	}

	@Inject(method = "unloadEntity", at = @At("HEAD"), cancellable = true)
	private void preventUnload(EntityAccess entityIn, CallbackInfo ci) {
		if (entityIn instanceof Entity entity) {
			// Non-entity EntityAccess values fail the pattern match and unload as usual.
			if (entity instanceof EntityWitherzilla || entity instanceof EntityTitan) {
				ci.cancel();
			}
		}
	}

	/**
	 * Injecting at RETURN lets the original body run in full before the result is replaced. remap
	 * = false makes Mixin use the method name exactly as written.
	 */
	@Inject(method = "addEntityWithoutEvent", at = @At("RETURN"), cancellable = true, remap = false)
	private <T extends EntityAccess> void forceAllowWitherzilla(T entityIn, boolean flag, CallbackInfoReturnable<Boolean> cir) {
		if (entityIn instanceof Entity entity) {
			if (entity instanceof EntityWitherzilla || entity instanceof EntityTitan) {
				// Reports success even when the original returned false, so callers treat the boss
				// as added.
				cir.setReturnValue(true);
			}
		}
	}
}
