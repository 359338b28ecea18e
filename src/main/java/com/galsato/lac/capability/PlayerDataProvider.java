/*
 * Exposes one PlayerData per provider as PLAYER_CAPABILITY and carries its model type through a
 * CompoundTag under the key modelType. getCapability answers only for that capability and always
 * with the same LazyOptional, so every lookup reaches the same data; any other capability gets an
 * empty optional. deserializeNBT overwrites only the model type and leaves the movement fields as
 * they were.
 */
package com.galsato.lac.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every player under lac:modeldata. Only the model type is saved with the player; the
 * movement state is rebuilt from play and from the server's packets.
 */
public class PlayerDataProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * ExampleSession and ModLoadingTest check isRegistered on this after RegisterCapabilitiesEvent
     * is posted.
     */
    public static final Capability<IPlayerData> PLAYER_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final IPlayerData data = new PlayerData();
    private final LazyOptional<IPlayerData> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == PLAYER_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("modelType", data.getModelType());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.setModelType(tag.m_128451_("modelType"));
    }
}
