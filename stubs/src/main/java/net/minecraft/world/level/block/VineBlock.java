// Stand-in for the game's VineBlock: the sides a vine hangs on.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class VineBlock extends Block {
    public static final Property<Boolean> f_57834_ = new Property<>("north");
    public static final Property<Boolean> f_57835_ = new Property<>("east");
    public static final Property<Boolean> f_57836_ = new Property<>("south");
    public static final Property<Boolean> f_57837_ = new Property<>("west");
}
