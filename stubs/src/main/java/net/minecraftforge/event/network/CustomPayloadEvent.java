// Stand-in for Forge's CustomPayloadEvent: the context a message handler is called with.
package net.minecraftforge.event.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    public static class Context {
        private final Connection connection;
        private boolean packetHandled;

        public Context(Connection connection) {
            this.connection = connection;
        }

        /** The player whose connection the message came in on; none on the client. */
        public ServerPlayer getSender() {
            return connection.player;
        }

        /** Work runs at once: the whole game runs on this one thread. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
            this.packetHandled = handled;
        }
    }
}
