// Stand-in for the game's NbtUtils: reads a skull owner's profile.
package net.minecraft.nbt;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class NbtUtils {
    public static GameProfile m_129228_(CompoundTag tag) {
        String name = tag.m_128425_("Name", 8) ? tag.m_128461_("Name") : null;
        UUID id = tag.m_128425_("Id", 8) ? UUID.fromString(tag.m_128461_("Id")) : null;
        return id == null && name == null ? null : new GameProfile(id, name);
    }
}
