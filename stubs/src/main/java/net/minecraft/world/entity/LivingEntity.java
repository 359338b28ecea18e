// Stand-in for the game's LivingEntity: equipment, item use, swing and body state that a run sets.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public float f_20900_;
    public float f_20902_;
    public boolean f_20911_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    public int f_20913_;
    public int f_20916_;
    public int f_20919_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float attackAnimOld;
    public float attackAnim;
    public ItemStack useItem = ItemStack.f_41583_;
    public InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public int useItemRemaining;
    public int ticksUsingItem;
    public boolean fallFlying;
    public int fallFlyingTicks;
    public boolean autoSpinAttack;
    public boolean climbing;
    public Optional<BlockPos> lastClimbablePos = Optional.empty();
    public Direction bedDirection;
    public boolean baby;
    public int arrowCount;
    public float health = 20.0F;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public HumanoidArm m_5737_() {
        return mainArm;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public int m_21212_() {
        return useItemRemaining;
    }

    public int m_21252_() {
        // The game derives this from the item's use duration minus the ticks remaining; here it is
        // a field set on its own.
        return m_6117_() ? ticksUsingItem : 0;
    }

    public float m_21324_(float partialTick) {
        // Plain interpolation; the game adds 1 to the difference when attackAnim has wrapped below
        // attackAnimOld.
        return Mth.m_14179_(partialTick, attackAnimOld, attackAnim);
    }

    public boolean m_21255_() {
        return fallFlying;
    }

    public int m_21256_() {
        return fallFlyingTicks;
    }

    public boolean m_21209_() {
        return autoSpinAttack;
    }

    public boolean m_6147_() {
        return climbing;
    }

    public Optional<BlockPos> m_21227_() {
        return lastClimbablePos;
    }

    public Direction m_21259_() {
        return bedDirection;
    }

    public boolean m_6162_() {
        return baby;
    }

    public int m_21234_() {
        return arrowCount;
    }

    @Override
    public boolean m_6084_() {
        return health > 0.0F;
    }
}
