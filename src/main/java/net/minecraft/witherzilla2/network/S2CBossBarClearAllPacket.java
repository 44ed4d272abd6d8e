/*
 * Carries no data: encode writes nothing and decode only builds a fresh instance, so the packet's
 * arrival alone tells the client to clear every bar held by the BossBarManager singleton.
 */
package net.minecraft.witherzilla2.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraftforge.network.NetworkEvent;

public class S2CBossBarClearAllPacket {
    public static void encode(S2CBossBarClearAllPacket pkt, FriendlyByteBuf buf) {}

    public static S2CBossBarClearAllPacket decode(FriendlyByteBuf buf) {
        return new S2CBossBarClearAllPacket();
    }

    public static void handle(S2CBossBarClearAllPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The clear is deferred to the context's work queue instead of running on the network
        // thread.
        ctx.enqueueWork(() -> BossBarManager.getInstance().clear());
        ctx.setPacketHandled(true);
    }
}
