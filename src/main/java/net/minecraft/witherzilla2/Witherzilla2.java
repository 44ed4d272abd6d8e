/*
 * The mod's start: registers the entity types and the boss-bar packets. The nested subscribers give
 * the bosses their attributes, the client its renderers, and clear a player's bars on a dimension
 * change.
 */
package net.minecraft.witherzilla2;

import net.minecraft.client.renderer.entity.LightningBoltRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.witherzilla2.network.NetworkHandler;
import net.minecraft.witherzilla2.network.S2CBossBarClearAllPacket;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge builds this class once when it loads the mod. The annotations also hook its static handler
 * to the game bus, while the nested classes are hooked to the mod bus.
 */
@Mod("witherzilla2")
@Mod.EventBusSubscriber(modid = "witherzilla2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Witherzilla2 {

    public Witherzilla2() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The deferred register must be attached to the mod bus here, before registration fires;
        // get() on TITAN, WITHERZILLA or WITHERZILLA_LIGHTNING fails until that event has filled
        // them.
        EntityInit.ENTITY_TYPES.register(modEventBus);
        // Packets are registered in the constructor so the channel knows all three before any is
        // sent.
        NetworkHandler.register();
    }

    // Bars of the dimension the player left would stay on the client otherwise.
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only a ServerPlayer has a connection to send on; any other entity is ignored.
        if (event.getEntity() instanceof ServerPlayer player) {
            NetworkHandler.sendToPlayer(new S2CBossBarClearAllPacket(), player);
        }
    }

    /**
     * Attribute creation is a mod-bus event, so it needs its own subscriber class on that bus.
     */
    @Mod.EventBusSubscriber(modid = "witherzilla2", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            // Each boss's createAttributes builder is finished with m_22265_. The loading test
            // expects f_22281_ to be 100 for the Titan and Double.MAX_VALUE for the Witherzilla.
            event.put(EntityInit.TITAN.get(), EntityTitan.createAttributes().m_22265_());
            event.put(EntityInit.WITHERZILLA.get(), EntityWitherzilla.createAttributes().m_22265_());
        }
    }

    /**
     * Limited to the client, since renderer classes exist only there.
     */
    @Mod.EventBusSubscriber(modid = "witherzilla2", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(EntityInit.WITHERZILLA_LIGHTNING.get(), LightningBoltRenderer::new);
            // NoopRenderer draws nothing, so the two bosses show no model of their own.
            event.registerEntityRenderer(EntityInit.TITAN.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityInit.WITHERZILLA.get(), NoopRenderer::new);
        }
    }
}
