// Stand-in for the game's ArmorMaterial: only its texture name.
package net.minecraft.world.item;

public interface ArmorMaterial {
    String m_6082_();
}
