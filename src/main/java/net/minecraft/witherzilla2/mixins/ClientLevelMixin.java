/*
 * Cancels ClientLevel.removeEntity when m_6815_ resolves the id to an EntityWitherzilla or
 * EntityTitan, so those types stay in the client level whatever removal reason arrives.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientLevel.class, priority = Integer.MAX_VALUE)
public class ClientLevelMixin {
	
    @Inject(method = "removeEntity", at = @At("HEAD"), cancellable = true)
    private void preventClientRemoval(int id, Entity.RemovalReason reason, CallbackInfo ci) {
        ClientLevel level = (ClientLevel)(Object)this;
        // If no entity is found for the id, both instanceof checks fail and removal proceeds
        // normally.
        Entity entity = level.m_6815_(id);
        if (entity instanceof EntityWitherzilla || entity instanceof EntityTitan) {
            ci.cancel();
        }
    }
}
