/*
 * Mixin cannot weave here, so each handler is called as the woven target would call it, with
 * stand-in objects and sponge-mixin's callback objects.
 */
package net.minecraft.witherzilla2.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.LoadedMod;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;

class MixinHandlersTest {
    private ServerLevel level;
    private Zombie zombie;
    private ServerPlayer player;
    private EntityTitan titan;
    private EntityWitherzilla witherzilla;

    /**
     * Before each test the zombie and player are placed in a fresh level, while the titan and
     * witherzilla are only built, so no boss is in the level until a test places one.
     */
    @BeforeEach
    void setUp() throws Exception {
        level = LoadedMod.freshLevel();
        zombie = LoadedMod.place(level, EntityType.f_20501_.m_20615_(level), 10, 64, 0);
        player = LoadedMod.place(level, new ServerPlayer(level), -10, 64, 0);
        titan = EntityInit.TITAN.get().m_20615_(level);
        witherzilla = EntityInit.WITHERZILLA.get().m_20615_(level);
    }

    /**
     * Appends the callback as the last argument and invokes the first method named handler,
     * searching the runtime class and then each superclass, so overloads are not told apart. A
     * wrong argument count fails inside invoke, and a name found nowhere throws
     * NoSuchMethodException.
     */
    private static void call(Object mixin, String handler, CallbackInfo callback, Object... args) throws Exception {
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        withCallback[args.length] = callback;
        // The superclass walk lets the anonymous ChunkMapMixin subclass below reach handlers
        // declared on ChunkMapMixin.
        for (Class<?> type = mixin.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(handler)) {
                    method.setAccessible(true);
                    method.invoke(mixin, withCallback);
                    return;
                }
            }
        }
        throw new NoSuchMethodException(handler);
    }

    private static boolean cancels(Object mixin, String handler, Object... args) throws Exception {
        // Made cancellable, because sponge-mixin throws when a non-cancellable callback is
        // cancelled.
        CallbackInfo ci = new CallbackInfo(handler, true);
        call(mixin, handler, ci, args);
        return ci.isCancelled();
    }

    private static Object answer(Object mixin, String handler, Object... args) throws Exception {
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(handler, true);
        call(mixin, handler, cir, args);
        // Null means the handler did not cancel. In sponge-mixin setReturnValue also cancels, so
        // any value the handler sets is reported, though a null value reads the same as no answer.
        return cir.isCancelled() ? cir.getReturnValue() : null;
    }

    @Test
    void chunkMapKeepsBossesTrackedOnce() throws Exception {
        ChunkMapMixin chunkMap = new ChunkMapMixin() {
            // Records each tracking call into f_140150_, the map that the recover check reads by
            // id.
            @Override
            protected void m_140199_(Entity entity) {
                f_140150_.put(entity.m_19879_(), new ChunkMap.TrackedEntity(entity));
            }
        };
        chunkMap.f_140133_ = level;
        chunkMap.f_140150_ = new Int2ObjectOpenHashMap<>();

        // Removal is cancelled for the boss only.
        assertTrue(cancels(chunkMap, "preventRemoval", witherzilla));
        assertFalse(cancels(chunkMap, "preventRemoval", zombie));

        assertFalse(cancels(chunkMap, "preventDuplicateAdd", titan));
        // Only the key matters: a null value still marks the titan as tracked, so its second add
        // is cancelled, while the add for the tracked zombie is left alone.
        chunkMap.f_140150_.put(titan.m_19879_(), null);
        chunkMap.f_140150_.put(zombie.m_19879_(), null);
        assertTrue(cancels(chunkMap, "preventDuplicateAdd", titan));
        assertFalse(cancels(chunkMap, "preventDuplicateAdd", zombie));

        chunkMap.f_140150_.clear();
        LoadedMod.place(level, titan, 0, 64, 0);
        // The witherzilla is only appended to the entity list, not placed, and it stays untracked
        // after recovery, as does the zombie; the placed titan is tracked again.
        level.entities.add(witherzilla);
        // Non-cancellable, so this handler must not cancel.
        call(chunkMap, "recoverTrackedEntities", new CallbackInfo("tick", false));
        assertTrue(chunkMap.f_140150_.containsKey(titan.m_19879_()));
        assertFalse(chunkMap.f_140150_.containsKey(witherzilla.m_19879_()));
        assertFalse(chunkMap.f_140150_.containsKey(zombie.m_19879_()));
    }

    @Test
    void multiMapRefusesOtherEntitiesWhileABossIsInTheLevel() throws Exception {
        ClassInstanceMultiMapMixin multiMap = new ClassInstanceMultiMapMixin();
        // With no boss in the level, adding the zombie is left alone.
        assertNull(answer(multiMap, "onAdd", zombie));

        // The titan sits far from the zombie, yet from now on adding the zombie answers false,
        // while the player, the witherzilla and the boss lightning pass.
        LoadedMod.place(level, titan, 1000, 64, -1000);
        assertEquals(false, answer(multiMap, "onAdd", zombie));
        assertNull(answer(multiMap, "onAdd", player));
        assertNull(answer(multiMap, "onAdd", witherzilla));
        assertNull(answer(multiMap, "onAdd", EntityInit.WITHERZILLA_LIGHTNING.get().m_20615_(level)));

        // Removing a boss answers false; removing the zombie is untouched.
        assertEquals(false, answer(multiMap, "onRemove", titan));
        assertNull(answer(multiMap, "onRemove", zombie));
    }

    @Test
    void lookupSectionAndTickListKeepBossesAndRefuseOthersBesideThem() throws Exception {
        EntityLookupMixin lookup = new EntityLookupMixin();
        EntitySectionMixin section = new EntitySectionMixin();
        EntityTickListMixin tickList = new EntityTickListMixin();
        EntityUrLightning lightning = EntityInit.WITHERZILLA_LIGHTNING.get().m_20615_(level);
        for (Object mixin : new Object[] {lookup, section, tickList}) {
            assertFalse(cancels(mixin, "onAdd", zombie));
        }

        // Once the witherzilla is placed, all three handlers refuse the zombie but let the player
        // and the titan through.
        LoadedMod.place(level, witherzilla, -1000, 64, 1000);
        for (Object mixin : new Object[] {lookup, section, tickList}) {
            assertTrue(cancels(mixin, "onAdd", zombie));
            assertFalse(cancels(mixin, "onAdd", player));
            assertFalse(cancels(mixin, "onAdd", titan));
        }
        // The boss lightning is checked against the section and the tick list only.
        assertFalse(cancels(section, "onAdd", lightning));
        assertFalse(cancels(tickList, "onAdd", lightning));
        // The cast passes one null element rather than a null varargs array, and the tick list
        // cancels a null entity.
        assertTrue(cancels(tickList, "onAdd", (Object) null));

        assertTrue(cancels(lookup, "onRemove", titan));
        assertFalse(cancels(lookup, "onRemove", zombie));
        assertTrue(cancels(tickList, "onRemove", witherzilla));
        assertFalse(cancels(tickList, "onRemove", zombie));
        // For a boss removal the section answers false rather than only cancelling.
        assertEquals(false, answer(section, "onRemove", titan));
        assertNull(answer(section, "onRemove", zombie));
    }

    @Test
    void sectionManagerNeverUnloadsBossesAndReportsThemAdded() throws Exception {
        PersistentEntitySectionManagerMixin manager = new PersistentEntitySectionManagerMixin();
        // Every unload path is cancelled for the boss and left alone for the zombie; the handler
        // name labels any failure.
        for (String handler : new String[] {"preventStopTicking", "preventStopTracking", "preventUnload"}) {
            assertTrue(cancels(manager, handler, witherzilla), handler);
            assertFalse(cancels(manager, handler, zombie), handler);
        }
        // With false as the extra incoming argument, the titan is reported as true and the zombie
        // gets no answer.
        assertEquals(true, answer(manager, "forceAllowWitherzilla", titan, false));
        assertNull(answer(manager, "forceAllowWitherzilla", zombie, false));
    }

    @Test
    void synchedDataPinsBossNumbers() throws Exception {
        // A new Integer key, showing that a boss reads 10,000,000 through any int key, not only
        // through the float health key.
        EntityDataAccessor<Integer> intKey = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);
        SynchedEntityDataMixin bossData = new SynchedEntityDataMixin();
        // SynchedEntityDataMixin declares its own f_135344_, which is set by reflection to choose
        // whose data each instance holds.
        Field owner = SynchedEntityDataMixin.class.getDeclaredField("f_135344_");
        owner.setAccessible(true);
        owner.set(bossData, titan);
        SynchedEntityDataMixin zombieData = new SynchedEntityDataMixin();
        owner.set(zombieData, zombie);

        assertEquals(10000000F, answer(bossData, "get", LivingEntity.f_20961_));
        assertEquals(10000000, answer(bossData, "get", intKey));
        assertNull(answer(zombieData, "get", LivingEntity.f_20961_));

        // For the boss only a write of exactly 10,000,000F goes through and other health writes
        // are cancelled, while the zombie's writes pass.
        assertTrue(cancels(bossData, "set", LivingEntity.f_20961_, 5F));
        assertFalse(cancels(bossData, "set", LivingEntity.f_20961_, 10000000F));
        assertFalse(cancels(zombieData, "set", LivingEntity.f_20961_, 5F));
    }
}
