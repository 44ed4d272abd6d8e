/*
 * The mod's entity types, created when the mod bus fires registration.
 */
package net.minecraft.witherzilla2.init;

import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds one RegistryObject per entity type; each get() works only after ENTITY_TYPES has been
 * registered on the mod bus and registration has run.
 */
public class EntityInit {
    /**
     * Every entry below goes under the "witherzilla2" namespace, so TITAN becomes
     * witherzilla2:titan, as the loading test checks.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "witherzilla2");

    /**
     * Each builder supplier runs only when registration fires, and the string passed to m_20712_
     * matches the registry name.
     */
    public static final RegistryObject<EntityType<EntityTitan>> TITAN = ENTITY_TYPES.register("titan",
            () -> EntityType.Builder.m_20704_(EntityTitan::new, MobCategory.MONSTER).m_20699_(2.0F, 6.0F).m_20712_("titan"));

    public static final RegistryObject<EntityType<EntityWitherzilla>> WITHERZILLA = ENTITY_TYPES.register("witherzilla",
            () -> EntityType.Builder.m_20704_(EntityWitherzilla::new, MobCategory.MONSTER).m_20699_(4.0F, 12.0F).m_20712_("witherzilla"));

    /**
     * The lightning is MISC rather than MONSTER and gets 0 for both m_20699_ values.
     */
    public static final RegistryObject<EntityType<EntityUrLightning>> WITHERZILLA_LIGHTNING = ENTITY_TYPES.register("witherzilla_lightning",
            () -> EntityType.Builder.m_20704_(EntityUrLightning::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("witherzilla_lightning"));
}
