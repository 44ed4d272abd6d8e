/*
 * Tells the client to drop the one bar keyed by an entity UUID. That UUID is the whole payload:
 * encode writes it and decode reads it back. handle then passes it to BossBarManager.removeBar on
 * the work queue.
 */
package net.minecraft.witherzilla2.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraftforge.network.NetworkEvent;

public record S2CBossBarRemovePacket(UUID entityId) {

    public static void encode(S2CBossBarRemovePacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.entityId);
    }

    public static S2CBossBarRemovePacket decode(FriendlyByteBuf buf) {
        // Reads the single field that encode writes, so the two methods must change together.
        return new S2CBossBarRemovePacket(buf.m_130259_());
    }

    public static void handle(S2CBossBarRemovePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> BossBarManager.getInstance().removeBar(pkt.entityId()));
        ctx.setPacketHandled(true);
    }
}
