// Stands in for Forge 47 (not part of the shipped mod).
package net.minecraftforge.network;

public class NetworkEvent {
    /** Work is run at once: the client's main thread is the caller here. */
    public static class Context {
        private boolean packetHandled;

        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) { this.packetHandled = handled; }
    }
}
