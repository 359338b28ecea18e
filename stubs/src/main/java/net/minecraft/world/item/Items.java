// Stand-in for the game's Items: the items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_151059_ = new Item("minecraft:spyglass", UseAnim.SPYGLASS);
    public static final Item f_42741_ = new Item("minecraft:elytra");
}
