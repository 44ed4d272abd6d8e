// The example start: does the host's part (Forge loading, a server level, a client) and no more,
// so the mod's own code can be run and watched. Not part of the shipped mod.
package example;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.witherzilla2.Witherzilla2;
import net.minecraft.witherzilla2.bossbar.BossBarData;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraft.witherzilla2.entity.EntityTitan;
import net.minecraft.witherzilla2.entity.EntityUrLightning;
import net.minecraft.witherzilla2.entity.EntityWitherzilla;
import net.minecraft.witherzilla2.init.EntityInit;
import net.minecraft.witherzilla2.network.NetworkHandler;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs the mod's code end to end on the console: loading, a Titan's sweep, the client boss-bar
 * HUD, a Witherzilla's attacks and save data, its return after being dropped, and bars clearing
 * when tracking stops or a player changes dimension. Each numbered section builds on the level,
 * entities and client state left by the ones before it, so the sections must run in this order.
 */
public class ExampleStart {
    public static void main(String[] args) throws Exception {
        System.out.println("== 1. Loading the mod as Forge would");
        // Loading with Dist.CLIENT fires the client-only subscribers too, so the renderer
        // registrations printed below exist. The four prints list what loading put into the entity
        // registry, the default attributes, the channel and the renderer providers.
        ModLoader.load(Witherzilla2.class, Dist.CLIENT);
        ForgeRegistries.ENTITY_TYPES.getEntries().forEach((id, type) -> System.out.println("entity type " + id));
        DefaultAttributes.SUPPLIERS.forEach((type, attributes) -> System.out.println("attributes of " + type + ": " + attributes.values()));
        System.out.println("channel " + NetworkHandler.CHANNEL.name + " packets " + NetworkHandler.CHANNEL.messages.keySet().stream().map(Class::getSimpleName).toList());
        // Each provider is called with null only to learn which renderer class it makes.
        EntityRenderers.PROVIDERS.forEach((type, provider) -> System.out.println("renderer of " + type + ": " + provider.create(null).getClass().getSimpleName()));

        System.out.println("== 2. A server level with two players and three mobs, and a client");
        // Both players stand within a few blocks of the Titan placed later at the origin. In x and
        // z, near1 is about 22 blocks from it and near2 exactly 50 (30 and 40), while far is 300
        // out, so the sweep is expected to reach the first two and leave the third.
        ServerLevel level = new ServerLevel();
        ServerPlayer alex = place(level, new ServerPlayer(level), 5, 64, 0);
        ServerPlayer steve = place(level, new ServerPlayer(level), -5, 64, 0);
        Zombie near1 = place(level, EntityType.f_20501_.m_20615_(level), 20, 64, 10);
        Zombie near2 = place(level, EntityType.f_20501_.m_20615_(level), -30, 64, 40);
        Zombie far = place(level, EntityType.f_20501_.m_20615_(level), 300, 64, 0);
        // The END client tick in section 4 empties the manager when there is no client level, so
        // one is set before any bar can arrive.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();

        System.out.println("== 3. A Titan, 20 ticks");
        // The Titan joins the level before any Witherzilla, which also turns on isDeadSetup for
        // Power.backTrack in section 6.
        EntityTitan titan = place(level, EntityInit.TITAN.get().m_20615_(level), 0, 64, 0);
        // Twenty level ticks; the Titan test expects the sweep and a bar sync within ten.
        for (int i = 0; i < 20; i++) level.tick();
        // For each zombie the line shows health, the dead flag, the m_213877_ result and whether
        // the level still holds it, so a swept zombie can be told from one that was merely
        // damaged.
        for (Zombie zombie : List.of(near1, near2, far)) {
            System.out.printf("zombie %d at (%.0f, %.0f): health %.1f, dead %b, removed %b, still in level %b%n", zombie.m_19879_(), zombie.m_20185_(),
                    zombie.m_20189_(), zombie.m_21223_(), zombie.f_20890_, zombie.m_213877_(), level.entities.contains(zombie));
        }
        printBolts(level);
        // The players are expected to come through the sweep unharmed.
        System.out.println("players' health: " + alex.m_21223_() + ", " + steve.m_21223_());
        printBars();

        System.out.println("== 4. The client HUD");
        // An END-phase client tick advances every bar's timers; a START-phase tick leaves them as
        // they are.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // This GuiGraphics keeps each drawn string with its position, so posting the overlay event
        // and reading strings shows exactly what the HUD drew.
        GuiGraphics graphics = new GuiGraphics(427);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        graphics.strings.forEach(s -> System.out.println("drawn \"" + s.text() + "\" at " + s.x() + "," + s.y()));
        // With the client level set to null, the next END tick empties the manager, so the printed
        // count is expected to be 0. A new client level is set right after so later bars are kept.
        Minecraft.m_91087_().f_91073_ = null;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        System.out.println("client level closed, bars left: " + BossBarManager.getInstance().getAllBars().size());
        Minecraft.m_91087_().f_91073_ = new ClientLevel();

        System.out.println("== 5. A Witherzilla");
        // Both players' received messages are printed straight after the Witherzilla is placed and
        // again after 100 ticks, to show what it sent on joining and while ticking.
        EntityWitherzilla witherzilla = place(level, EntityInit.WITHERZILLA.get().m_20615_(level), 0, 64, 20);
        System.out.println("alex got: " + texts(alex) + ", steve got: " + texts(steve));
        for (int i = 0; i < 100; i++) level.tick();
        System.out.println("at tick " + witherzilla.f_19797_ + " alex got: " + texts(alex));
        // The target sits at (500, 500), well past the 300 blocks at which a zombie is expected to
        // outlast the Titan's sweep, so its health and the bolt on its exact spot come from
        // doLightningAttack alone.
        Zombie target = place(level, EntityType.f_20501_.m_20615_(level), 500, 64, 500);
        witherzilla.doLightningAttack(target);
        System.out.println("lightning attack: target health " + target.m_21223_() + ", dead " + target.f_20890_ + ", bolt at target "
                + level.entities.stream().anyMatch(e -> e instanceof EntityUrLightning && e.m_20280_(target) == 0));
        // The printout calls m_6504_ the ranged attack and counts every WitherSkull in the level
        // after it.
        witherzilla.m_6504_(target, 1.0F);
        System.out.println("ranged attack: wither skulls in level " + level.entities.stream().filter(e -> e instanceof WitherSkull).count());
        // Prints what the hurt call returns for 1000 damage from a generic source, then the health
        // left.
        System.out.println("hurt for 1000: " + witherzilla.m_6469_(witherzilla.m_269291_().m_269264_(), 1000) + ", health " + witherzilla.m_21223_());
        // The three watched-target slots get 7, 8 and 9. The tag written from this entity is read
        // into a fresh one that is never placed, so the printed values can only come from the
        // saved data.
        witherzilla.setWatchedTargetId(0, 7);
        witherzilla.setWatchedTargetId(1, 8);
        witherzilla.setWatchedTargetId(2, 9);
        CompoundTag tag = new CompoundTag();
        witherzilla.m_7380_(tag);
        EntityWitherzilla loaded = EntityInit.WITHERZILLA.get().m_20615_(level);
        loaded.m_7378_(tag);
        System.out.println("NBT round trip: " + loaded.getWatchedTargetId(0) + ", " + loaded.getWatchedTargetId(1) + ", " + loaded.getWatchedTargetId(2));

        System.out.println("== 6. The Witherzilla dropped from the level");
        // The Witherzilla is taken straight out of the level's entity list without being killed,
        // which is the case Power.backTrack looks for: the level no longer returns it for its id.
        level.entities.remove(witherzilla);
        System.out.println("in level: " + level.entities.contains(witherzilla));
        // Ten direct Titan ticks reach the tenth, when Power.backTrack runs and is expected to put
        // the Witherzilla back where it last ticked.
        for (int i = 0; i < 10; i++) titan.m_8119_();
        System.out.printf("after ten Titan ticks: in level %b at (%.0f, %.0f, %.0f)%n", level.entities.contains(witherzilla),
                witherzilla.m_20185_(), witherzilla.m_20186_(), witherzilla.m_20189_());

        System.out.println("== 7. Tracking stops, dimension changes");
        printBars();
        // After m_6452_ with alex, the Titan's bar is expected to leave the client, as the Titan
        // test checks.
        titan.m_6452_(alex);
        System.out.println("alex stopped tracking the Titan");
        printBars();
        // The dimension-change event makes Witherzilla2 send a clear-all packet to steve, so the
        // last printBars is expected to show none.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(steve));
        System.out.println("steve changed dimension");
        printBars();
    }

    /**
     * The position is set before the entity is added, so the level receives it at its final spot.
     * The generic return keeps the caller's subclass type.
     */
    private static <T extends Entity> T place(ServerLevel level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Turns each message the player was sent into its plain string.
     */
    private static List<String> texts(ServerPlayer player) {
        return player.messages.stream().map(m -> m.getString()).toList();
    }

    /**
     * Prints the rounded position of every lightning entity in the level, including bolts left by
     * earlier sections.
     */
    private static void printBolts(ServerLevel level) {
        level.entities.stream().filter(e -> e instanceof EntityUrLightning)
                .forEach(e -> System.out.printf("bolt at (%.0f, %.0f, %.0f)%n", e.m_20185_(), e.m_20186_(), e.m_20189_()));
    }

    private static void printBars() {
        for (BossBarData bar : BossBarManager.getInstance().getAllBars()) {
            System.out.println("client bar: " + bar.name + " " + bar.currentHealth + "/" + bar.maxHealth);
        }
        // "none" is printed only when the manager holds no bar, in which case the loop above
        // printed nothing.
        if (BossBarManager.getInstance().getAllBars().isEmpty()) System.out.println("client bars: none");
    }
}
