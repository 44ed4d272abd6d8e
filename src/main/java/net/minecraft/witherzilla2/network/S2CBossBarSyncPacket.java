/*
 * Sends one boss bar's full display state from server to client: health, name, colour, mood,
 * stamina and two render flags. encode writes the thirteen record components in declaration order,
 * and decode reads them back in that same order. handle builds a new BossBarData from them on the
 * work queue and hands it to BossBarManager.updateBar.
 */
package net.minecraft.witherzilla2.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.witherzilla2.bossbar.BossBarData;
import net.minecraft.witherzilla2.bossbar.BossBarManager;
import net.minecraftforge.network.NetworkEvent;

public record S2CBossBarSyncPacket(UUID entityId, float currentHealth, float maxHealth, String name, int r, int g, int b, int mood, String moodKey, float stamina, float maxStamina, boolean canRenderStamina, boolean rainbowMode) {

    public static void encode(S2CBossBarSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.entityId);
        buf.writeFloat(pkt.currentHealth);
        buf.writeFloat(pkt.maxHealth);
        buf.m_130070_(pkt.name);
        // Colour is sent as three separate ints rather than one packed value, so each channel
        // takes four bytes.
        buf.writeInt(pkt.r);
        buf.writeInt(pkt.g);
        buf.writeInt(pkt.b);
        buf.writeInt(pkt.mood);
        buf.m_130070_(pkt.moodKey);
        
        buf.writeFloat(pkt.stamina);
        buf.writeFloat(pkt.maxStamina);
        buf.writeBoolean(pkt.canRenderStamina);
        buf.writeBoolean(pkt.rainbowMode);
    }

    public static S2CBossBarSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so each read lands on the parameter
        // in the same position. Several neighbours share a type, such as the four ints or the two
        // strings. Reordering either side would therefore silently swap those values rather than
        // fail.
        return new S2CBossBarSyncPacket(
                buf.m_130259_(),
                buf.readFloat(),
                buf.readFloat(),
                buf.m_130277_(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.m_130277_(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readBoolean(),
                buf.readBoolean()
        );
    }

    public static void handle(S2CBossBarSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            BossBarData data = new BossBarData(pkt.entityId());
            data.name = pkt.name();
            data.currentHealth = pkt.currentHealth();
            data.maxHealth = pkt.maxHealth();
            // The three channels are regrouped in r, g, b order; for example, 255, 0, 0 becomes
            // {255, 0, 0}.
            data.rgb = new int[]{pkt.r(), pkt.g(), pkt.b()};
            data.mood = pkt.mood();
            data.moodKey = pkt.moodKey();
            
            data.stamina = pkt.stamina();
            data.maxStamina = pkt.maxStamina();
            data.canRenderStamina = pkt.canRenderStamina();
            data.rainbowMode = pkt.rainbowMode();
            
            // Runs only after every field has been filled in, so the manager never receives a
            // partly built entry.
            BossBarManager.getInstance().updateBar(data);
        });
        ctx.setPacketHandled(true);
    }
}
