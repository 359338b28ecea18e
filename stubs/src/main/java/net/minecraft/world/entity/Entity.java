// Stand-in for the game's Entity: plain state that a run sets, and the Forge capabilities that are
// attached to every new entity through AttachCapabilitiesEvent.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.ModLoader;

public class Entity implements ICapabilityProvider {
    private static int nextId;

    private final int id = nextId++;
    protected final Level level;
    protected UUID uuid = UUID.randomUUID();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    public double x;
    public double y;
    public double z;
    public float f_19788_;
    public float f_19789_;
    public int f_19797_;
    public float f_19859_;
    public float f_19860_;
    public float yRot;
    public float xRot;
    public Vec3 deltaMovement = Vec3.f_82478_;
    public Pose pose = Pose.STANDING;
    public Entity vehicle;
    public String customName;
    public boolean onGround = true;
    public boolean inWater;
    public boolean sprinting;
    public boolean descending;
    public boolean invisible;
    public String team;
    public boolean glowing;
    public boolean fullyFrozen;
    public float height = 1.8F;

    public Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        ModLoader.FORGE_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (!capabilitiesValid) {
            return LazyOptional.empty();
        }
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    /**
     * Only a flag is cleared here; the invalidation listeners added through
     * AttachCapabilitiesEvent, which Forge runs, are never called.
     */
    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    /** Saves the entity as the game does into a player's file; the attached providers go under "ForgeCaps". */
    @SuppressWarnings("unchecked")
    public CompoundTag m_20240_(CompoundTag tag) {
        // The UUID is written as a string here, where the game writes an int array, and the
        // position, motion, rotation and other fields the game saves are left out.
        tag.m_128359_("UUID", uuid.toString());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                caps.m_128365_(name.toString(), ((INBTSerializable<CompoundTag>) serializable).serializeNBT());
            }
        });
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void m_20258_(CompoundTag tag) {
        // The UUID is read whether or not the tag holds one, where the game keeps the current UUID
        // when it is absent.
        uuid = UUID.fromString(tag.m_128461_("UUID"));
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && caps.m_128425_(name.toString(), 10)) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(caps.m_128469_(name.toString()));
            }
        });
    }

    public int m_19879_() {
        return id;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        // The class's simple name stands in for the game's translated entity type name.
        return Component.m_237113_(customName != null ? customName : getClass().getSimpleName());
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** The direction the entity looks in, from its pitch and yaw. */
    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored; the game interpolates from the previous rotation fields towards
        // the current ones.
        float pitch = (float) Math.toRadians(m_146909_());
        float yaw = (float) Math.toRadians(-m_146908_());
        return new Vec3(Mth.m_14031_(yaw) * Mth.m_14089_(pitch), -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * Mth.m_14089_(pitch));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public boolean m_217003_(Pose pose) {
        return this.pose == pose;
    }

    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    public boolean m_20143_() {
        return pose == Pose.SWIMMING;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public boolean m_20164_() {
        return descending;
    }

    public boolean m_20145_() {
        return invisible;
    }

    /** Invisible, except to a player on the same team. */
    public boolean m_20177_(Player player) {
        // No spectator check or team setting here: the game shows invisible entities to
        // spectators, and to team mates only when the team allows it.
        return invisible && (team == null || player == null || !team.equals(player.team));
    }

    public boolean m_142038_() {
        return glowing;
    }

    public boolean m_146890_() {
        return fullyFrozen;
    }

    public boolean m_6084_() {
        return true;
    }

    public float m_20206_() {
        return height;
    }

    public float m_20236_(Pose pose) {
        return (pose == Pose.CROUCHING ? 0.83F : 0.9F) * height;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public boolean shouldRiderSit() {
        return true;
    }
}
