/*
 * Fixes synced data values for EntityWitherzilla and EntityTitan, based on the Entity held in
 * f_135344_. get returns 10000000F for keys whose serializer is f_135029_, and 10000000 for keys
 * whose serializer is f_135028_, without reading the stored value. set drops any Float written
 * through an f_135029_ key unless it equals 10000000F.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SynchedEntityData.class)
public class SynchedEntityDataMixin {

	@Shadow private Entity f_135344_;

	@SuppressWarnings("unchecked")
	@Inject(method = "get", at = @At("HEAD"), cancellable = true)
	public <T> void get(EntityDataAccessor<T> key, CallbackInfoReturnable<T> cir) {
		if (f_135344_ instanceof EntityWitherzilla || f_135344_ instanceof EntityTitan) {
			// Serializers are compared by identity. A key with any other serializer falls through
			// to the normal get.
			if (key.m_135016_() == EntityDataSerializers.f_135029_) {
				cir.setReturnValue((T) (Object) 10000000F);
			} else if (key.m_135016_() == EntityDataSerializers.f_135028_) {
				cir.setReturnValue((T) (Object) 10000000);
			}
		}
	}

	@Inject(method = "set", at = @At("HEAD"), cancellable = true)
	private <T> void set(EntityDataAccessor<T> key, T value, CallbackInfo ci) {
		if ((f_135344_ instanceof EntityWitherzilla || f_135344_ instanceof EntityTitan) && key.m_135016_() == EntityDataSerializers.f_135029_) {
			// Writing 10000000F, or a non-Float value, is allowed through, while writing 5F is
			// cancelled and the stored value is left as it was.
			if (value instanceof Float valFloat && valFloat != 10000000F) {
				ci.cancel();
			}
		}
	}
}
