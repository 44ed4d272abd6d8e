/*
 * Checks what loading the mod leaves behind and that a dimension change wipes a player's boss
 * bars. The first test reads the registry, the default attributes, the channel and the renderer
 * providers after freshLevel. The second makes a Titan give a player a bar, posts the
 * dimension-change event and expects the client manager to be empty. Both rely on LoadedMod
 * loading the mod only once across tests.
 */
package net.minecraft.witherzilla2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.witherzilla2.network.NetworkHandler;
import net.minecraft.witherzilla2.network.S2CBossBarClearAllPacket;
import net.minecraft.witherzilla2.network.S2CBossBarRemovePacket;
import net.minecraft.witherzilla2.network.S2CBossBarSyncPacket;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

class Witherzilla2Test {

    @Test
    void loadingRegistersTypesAttributesPacketsAndRenderers() throws Exception {
        LoadedMod.freshLevel();
        // assertSame checks that each RegistryObject and the registry lookup by id hold the very
        // same EntityType.
        assertSame(EntityInit.TITAN.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("witherzilla2", "titan")));
        assertSame(EntityInit.WITHERZILLA.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("witherzilla2", "witherzilla")));
        assertSame(EntityInit.WITHERZILLA_LIGHTNING.get(),
                ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("witherzilla2", "witherzilla_lightning")));

        assertEquals(100, DefaultAttributes.SUPPLIERS.get(EntityInit.TITAN.get()).getValue(Attributes.f_22281_));
        assertEquals(Double.MAX_VALUE, DefaultAttributes.SUPPLIERS.get(EntityInit.WITHERZILLA.get()).getValue(Attributes.f_22281_));

        // The list is compared in order, so it also checks that the keySet iterates in
        // registration order: sync, remove, clear-all, with ids 0 to 2.
        assertEquals(List.of(S2CBossBarSyncPacket.class, S2CBossBarRemovePacket.class, S2CBossBarClearAllPacket.class),
                List.copyOf(NetworkHandler.CHANNEL.messages.keySet()));

        // create(null) is enough to learn each provider's renderer class.
        assertInstanceOf(LightningBoltRenderer.class, EntityRenderers.PROVIDERS.get(EntityInit.WITHERZILLA_LIGHTNING.get()).create(null));
        assertInstanceOf(NoopRenderer.class, EntityRenderers.PROVIDERS.get(EntityInit.TITAN.get()).create(null));
        assertInstanceOf(NoopRenderer.class, EntityRenderers.PROVIDERS.get(EntityInit.WITHERZILLA.get()).create(null));
    }

    @Test
    void dimensionChangeClearsThePlayersBars() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        ServerPlayer player = LoadedMod.place(level, new ServerPlayer(level), 0, 64, 0);
        EntityTitan titan = LoadedMod.place(level, EntityInit.TITAN.get().m_20615_(level), 10, 64, 0);
        // Calling m_6457_ with the player is what makes the Titan's bar reach the client, so the
        // manager must hold a bar before the event.
        titan.m_6457_(player);
        assertFalse(BossBarManager.getInstance().getAllBars().isEmpty());

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));

        // This is checked right after post, so the clear-all packet sent by Witherzilla2's handler
        // is expected to have been handled on the client by then.
        assertTrue(BossBarManager.getInstance().getAllBars().isEmpty());
    }
}
