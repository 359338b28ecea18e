// Stand-in for the game's DyeableLeatherItem: the colour in the stack's display tag, leather brown when undyed.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem {
    default int m_41121_(ItemStack stack) {
        CompoundTag display = stack.m_41782_() ? stack.m_41783_().m_128469_("display") : null;
        return display != null && display.m_128425_("color", 3) ? display.m_128451_("color") : 0xA06540;
    }
}
