// Stand-in for the game's network Connection: one end of a link between a client and the server.
// The server's end knows its player (the host moves it to the new entity on respawn). Everything sent is listed in sent; it reaches the other end
// when there is one (the client of this JVM), and is only kept when no client is behind it.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public ServerPlayer player;
    private Connection remote;
    public final List<Object> sent = new ArrayList<>();

    public Connection(ServerPlayer player) {
        this.player = player;
    }

    /** Joins a client's end and the server's end of one link. */
    public static void link(Connection client, Connection server) {
        client.remote = server;
        server.remote = client;
    }

    public Connection remote() {
        return remote;
    }
}
