// Stand-in for the game's Player: a profile, abilities, shown skin parts and shoulder entities.
package net.minecraft.world.entity.player;

import java.util.EnumSet;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    public final Set<PlayerModelPart> shownParts = EnumSet.allOf(PlayerModelPart.class);
    public CompoundTag shoulderLeft = new CompoundTag();
    public CompoundTag shoulderRight = new CompoundTag();

    public Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
        // A profile without an id leaves uuid null here, where the game derives an offline UUID
        // from the name.
        this.uuid = profile.getId();
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_36170_(PlayerModelPart part) {
        return shownParts.contains(part);
    }

    public CompoundTag m_36331_() {
        return shoulderLeft;
    }

    public CompoundTag m_36332_() {
        return shoulderRight;
    }
}
