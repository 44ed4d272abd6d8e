/*
 * The mod's one channel; it carries the three boss-bar packets from server to client.
 */
package net.minecraft.witherzilla2.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both sides report this string, and the two equals checks accept a peer only if it reports
     * the same one. Changing it therefore makes older clients and servers refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("witherzilla2", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids are handed out 0, 1 and 2 in the order of the calls below. Both sides run this same
        // method, so reordering or inserting a packet shifts every later id and must ship to both
        // at once.
        int id = 0;
        CHANNEL.registerMessage(id++, S2CBossBarSyncPacket.class, S2CBossBarSyncPacket::encode, S2CBossBarSyncPacket::decode,
                S2CBossBarSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, S2CBossBarRemovePacket.class, S2CBossBarRemovePacket::encode, S2CBossBarRemovePacket::decode,
                S2CBossBarRemovePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, S2CBossBarClearAllPacket.class, S2CBossBarClearAllPacket::encode, S2CBossBarClearAllPacket::decode,
                S2CBossBarClearAllPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    /**
     * Sends to that one player's connection only; the player must be a ServerPlayer on the server
     * side.
     */
    public static void sendToPlayer(Object packet, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
