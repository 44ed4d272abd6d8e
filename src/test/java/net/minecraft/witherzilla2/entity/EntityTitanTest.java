/*
 * Runs Titans in a server level and checks three things: their sweep over nearby mobs, the boss
 * bar they send to a tracking player, and Power.backTrack returning a dropped Witherzilla. Each
 * test starts from LoadedMod.freshLevel, so bars and isDeadSetup from earlier tests are gone. The
 * Titan is placed before the entities it acts on.
 */
package net.minecraft.witherzilla2.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.LoadedMod;
import net.minecraft.witherzilla2.bossbar.BossBarData;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;

class EntityTitanTest {

    /**
     * A bolt counts as at the spot when its m_20280_ to that entity is 0.
     */
    static boolean boltAt(ServerLevel level, Entity spot) {
        return level.entities.stream().anyMatch(e -> e instanceof EntityUrLightning && e.m_20280_(spot) == 0);
    }

    @Test
    void sweepKillsAndRemovesMobsInRangeAndLeavesBoltsThere() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        ServerPlayer player = LoadedMod.place(level, new ServerPlayer(level), 5, 64, 0);
        Zombie near = LoadedMod.place(level, EntityType.f_20501_.m_20615_(level), 20, 64, 10);
        // In x and z, near is about 22.4 blocks from the first Titan and edge about 94.9 (30 and
        // 90), while far is 300. The sweep is expected to reach the first two and not far.
        Zombie edge = LoadedMod.place(level, EntityType.f_20501_.m_20615_(level), -30, 64, 90);
        Zombie far = LoadedMod.place(level, EntityType.f_20501_.m_20615_(level), 300, 64, 0);
        EntityTitan titan = LoadedMod.place(level, EntityInit.TITAN.get().m_20615_(level), 0, 64, 0);
        // A second Titan within range checks that the sweep spares other Titans, and the player 5
        // blocks away checks that it spares players.
        EntityTitan other = LoadedMod.place(level, EntityInit.TITAN.get().m_20615_(level), 40, 64, 0);

        // Ten ticks are enough for the sweep to have run.
        for (int i = 0; i < 10; i++) level.tick();

        // Each swept mob must end with 0 health, the dead flag on, m_213877_ true, out of the
        // level and with a bolt on its exact spot.
        for (Zombie swept : new Zombie[] {near, edge}) {
            assertEquals(0, swept.m_21223_());
            assertTrue(swept.f_20890_);
            assertTrue(swept.m_213877_());
            assertFalse(level.entities.contains(swept));
            assertTrue(boltAt(level, swept));
        }
        // far keeps its 20 health and gets no bolt.
        assertEquals(20, far.m_21223_());
        assertTrue(level.entities.contains(far));
        assertFalse(boltAt(level, far));
        assertEquals(20, player.m_21223_());
        assertTrue(level.entities.contains(player));
        assertTrue(level.entities.contains(titan) && level.entities.contains(other));
    }

    @Test
    void bossBarReachesTheClientAndLeavesWhenTrackingStops() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        ServerPlayer player = LoadedMod.place(level, new ServerPlayer(level), 5, 64, 0);
        EntityTitan titan = LoadedMod.place(level, EntityInit.TITAN.get().m_20615_(level), 0, 64, 0);

        // The bar reaches the client as soon as the player starts tracking. It carries the Titan's
        // name, health and max health, the colour 180, 0, 0 and rainbow off.
        titan.m_6457_(player);
        BossBarData bar = BossBarManager.getInstance().getBar(titan.m_20148_());
        assertEquals("Titan", bar.name);
        assertEquals(titan.m_21223_(), bar.currentHealth);
        assertEquals(titan.m_21233_(), bar.maxHealth);
        assertArrayEquals(new int[] {180, 0, 0}, bar.rgb);
        assertFalse(bar.rainbowMode);

        titan.m_21153_(5);
        // Within ten ticks a sync carries the new health, and the drop from max health to 5
        // becomes the last hit.
        for (int i = 0; i < 10; i++) level.tick();
        bar = BossBarManager.getInstance().getBar(titan.m_20148_());
        assertEquals(5, bar.currentHealth);
        assertEquals(titan.m_21233_() - 5, bar.lastDamage);

        // Stopping tracking removes the bar from the client at once.
        titan.m_6452_(player);
        assertNull(BossBarManager.getInstance().getBar(titan.m_20148_()));
    }

    @Test
    void backTrackPutsADroppedWitherzillaBackAtItsLastPosition() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        EntityTitan titan = LoadedMod.place(level, EntityInit.TITAN.get().m_20615_(level), 0, 64, 0);
        EntityWitherzilla witherzilla = LoadedMod.place(level, EntityInit.WITHERZILLA.get().m_20615_(level), 0, 64, 40);
        // One Witherzilla tick records its position, (0, 64, 40), in WitherzillaRespawnManager.
        witherzilla.m_8119_();

        // Taking it out of the list and moving it to (500, 0, 500) leaves only the recorded
        // position to restore.
        level.entities.remove(witherzilla);
        witherzilla.m_6034_(500, 0, 500);
        // Nine Titan ticks are not enough. The tenth runs backTrack, which puts the Witherzilla
        // back at the recorded spot rather than at (500, 0, 500).
        for (int i = 0; i < 9; i++) titan.m_8119_();
        assertFalse(level.entities.contains(witherzilla));
        titan.m_8119_();

        assertTrue(level.entities.contains(witherzilla));
        assertEquals(0, witherzilla.m_20185_());
        assertEquals(64, witherzilla.m_20186_());
        assertEquals(40, witherzilla.m_20189_());
    }
}
