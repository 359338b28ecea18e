// Stand-in for the game's movement Input of the local player.
package net.minecraft.client.player;

public class Input {
    public boolean f_108572_;
}
