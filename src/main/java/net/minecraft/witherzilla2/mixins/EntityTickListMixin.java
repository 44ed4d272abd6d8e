/*
 * Controls which entities enter an EntityTickList. A null entity is always refused. Outside levels
 * where f_46443_ is true, an entity that is not a Player, EntityWitherzilla, EntityTitan or
 * EntityUrLightning is refused while any EntityWitherzilla or EntityTitan is found. remove is
 * cancelled for the two boss types, so they stay in the tick list.
 */
package net.minecraft.witherzilla2.mixins;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityTickList.class)
public class EntityTickListMixin {

	@Inject(method = "add", at = @At("HEAD"), cancellable = true)
	private void onAdd(Entity entityIn, CallbackInfo ci) {
		// Null is rejected before any instanceof or level lookup.
		if (entityIn == null) {
			ci.cancel();
			return;
		}

		if (entityIn instanceof Player 
			|| entityIn instanceof EntityWitherzilla 
			|| entityIn instanceof EntityTitan 
			|| entityIn instanceof EntityUrLightning) return;

		Level level = entityIn.m_9236_();
		// A null level, or one where f_46443_ is true, lets the add run unchanged.
		if (level == null || level.f_46443_) return;

		// Two m_45976_ scans cover m_141937_ to m_151558_ in height and 30000000 blocks each way
		// across. The second runs only when the first finds no Witherzilla.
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

	@Inject(method = "remove", at = @At("HEAD"), cancellable = true)
	private void onRemove(Entity entityIn, CallbackInfo ci) {
		if (entityIn instanceof EntityWitherzilla || entityIn instanceof EntityTitan) {
			// Cancelling keeps either boss type in the list, so it keeps receiving ticks.
			ci.cancel();
		}
	}
}
