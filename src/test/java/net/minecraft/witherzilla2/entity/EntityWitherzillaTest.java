/*
 * Checks the boss in a bare server level: the chat lines sent to nearby players in the first
 * hundred ticks, the lightning and skull attacks, its refusal of damage and removal, saving and
 * loading three watched target ids, and that the language file holds every dialog key. The level
 * tests start from LoadedMod.freshLevel and place entities at fixed coordinates, so distances and
 * tick counts are exact.
 */
package net.minecraft.witherzilla2.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.LoadedMod;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.WitherSkull;

class EntityWitherzillaTest {

    /**
     * Texts in arrival order; translatable components give their key here, so the tests compare
     * keys.
     */
    private static List<String> texts(ServerPlayer player) {
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void travelMessageOnceToNearbyPlayersThenTauntOnTheHundredthTick() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        // With the boss at the origin, the near player is 150 blocks away and the far one 250, so
        // the message range lies between them.
        ServerPlayer near = LoadedMod.place(level, new ServerPlayer(level), 0, 64, 150);
        ServerPlayer far = LoadedMod.place(level, new ServerPlayer(level), 0, 64, 250);
        LoadedMod.place(level, EntityInit.WITHERZILLA.get().m_20615_(level), 0, 64, 0);

        // After 99 ticks only the travel line has arrived, and only once.
        for (int i = 0; i < 99; i++) level.tick();
        assertEquals(List.of("dialog.witherzilla.travel.0"), texts(near));

        // The hundredth tick adds exactly one taunt, with a key from 0 to 6.
        level.tick();
        assertEquals(2, texts(near).size());
        assertTrue(texts(near).get(1).matches("dialog\\.witherzilla\\.taunt\\.[0-6]"));
        assertTrue(far.messages.isEmpty());
    }

    @Test
    void attacksKillTheTargetWithABoltAndFireSkulls() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        EntityWitherzilla witherzilla = LoadedMod.place(level, EntityInit.WITHERZILLA.get().m_20615_(level), 0, 64, 0);
        // Both targets are about 707 blocks away, well past the chat range.
        Zombie zombie = LoadedMod.place(level, EntityType.f_20501_.m_20615_(level), 500, 64, 500);
        ServerPlayer player = LoadedMod.place(level, new ServerPlayer(level), -500, 64, 500);

        witherzilla.doLightningAttack(zombie);
        witherzilla.doLightningAttack(player);

        // The bolt kills the zombie but leaves the player at 20 health; both still get a bolt at
        // their position.
        assertEquals(0, zombie.m_21223_());
        assertTrue(zombie.f_20890_);
        assertTrue(EntityTitanTest.boltAt(level, zombie));
        assertEquals(20, player.m_21223_());
        assertTrue(EntityTitanTest.boltAt(level, player));

        // One call spawns exactly one skull, at y 67, three above the boss.
        witherzilla.m_6504_(zombie, 1.0F);
        List<Entity> skulls = level.entities.stream().filter(e -> e instanceof WitherSkull).toList();
        assertEquals(1, skulls.size());
        assertEquals(67, skulls.get(0).m_20186_());
    }

    @Test
    void damageAndRemovalAreIgnored() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        EntityWitherzilla witherzilla = LoadedMod.place(level, EntityInit.WITHERZILLA.get().m_20615_(level), 0, 64, 0);

        assertFalse(witherzilla.m_6469_(witherzilla.m_269291_().m_269264_(), 1.0E9F));
        witherzilla.m_142687_(Entity.RemovalReason.KILLED);

        // Health stays at 10,000,000, and the entity is neither marked removed nor dropped from
        // the level.
        assertEquals(10000000.0F, witherzilla.m_21223_());
        assertFalse(witherzilla.m_213877_());
        assertTrue(level.entities.contains(witherzilla));
    }

    @Test
    void watchedTargetsSurviveSaveAndLoad() throws Exception {
        ServerLevel level = LoadedMod.freshLevel();
        EntityWitherzilla saved = EntityInit.WITHERZILLA.get().m_20615_(level);
        // Each slot gets a distinct id, so swapped slots would fail.
        saved.setWatchedTargetId(0, 7);
        saved.setWatchedTargetId(1, 8);
        saved.setWatchedTargetId(2, 9);
        CompoundTag tag = new CompoundTag();
        saved.m_7380_(tag);

        EntityWitherzilla loaded = EntityInit.WITHERZILLA.get().m_20615_(level);
        loaded.m_7378_(tag);

        assertEquals(7, loaded.getWatchedTargetId(0));
        assertEquals(8, loaded.getWatchedTargetId(1));
        assertEquals(9, loaded.getWatchedTargetId(2));
    }

    @Test
    void everyDialogKeyTheCodeBuildsIsTranslated() throws Exception {
        String lang;
        // A missing resource leaves the stream null, and readAllBytes then throws.
        try (InputStream in = getClass().getResourceAsStream("/assets/witherzilla2/lang/en_us.json")) {
            lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(lang.contains("\"dialog.witherzilla.travel.0\""));
        // Seven taunts, the same 0 to 6 that the tick test's pattern allows; quoting both ends
        // stops taunt.1 from matching inside a longer key such as taunt.10.
        for (int i = 0; i < 7; i++) {
            assertTrue(lang.contains("\"dialog.witherzilla.taunt." + i + "\""), "taunt " + i);
        }
    }
}
