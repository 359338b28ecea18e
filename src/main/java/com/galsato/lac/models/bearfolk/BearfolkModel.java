/*
 * Builds and animates a jointed player model. createBodyLayer defines a tree hung from one body
 * part: a head with two ears, a realbody block, three-segment legs, two-segment arms with an end
 * piece, and a tail. The constructor looks these parts up by the same string names. m_6973_ turns
 * the stored arm poses into per-arm item offsets, picks one movement state, computes a target for
 * every joint, then writes all joints together and calls setupAttackAnimation. Most targets pass
 * through Mth.m_14189_ with the parts' current values, so each call's result depends on the
 * previous call as well as on its arguments. m_6002_ walks the same arm chain to place a held
 * item, and m_7695_ hands only body to m_104306_.
 */
package com.galsato.lac.models.bearfolk;

import com.google.common.collect.ImmutableList;
import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.models.LACPlayerModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.UseAnim;

/**
 * T is bounded by Player, so m_6973_ and setupAttackAnimation can call Player members on the
 * entity directly. ArmedModel and HeadedModel are served by m_6002_ and m_5585_. The
 * LACPlayerModel accessors further down return the fields filled in by the one-argument
 * constructor.
 */
public class BearfolkModel<T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
    /**
     * Built once from the "lac" namespace, the "bearfolk" path and the "main" layer name.
     * layerLocation hands back this same instance on every call.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "bearfolk"), "main");
    /**
     * Parent of every animated part. Head, legs, arms, tail and realbody are all children of body
     * in createBodyLayer, so whatever is done to body carries them along. m_7695_ passes only this
     * part to m_104306_.
     */
    public ModelPart body;
    public ModelPart head;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;
    /**
     * The tail is posed from age-driven sway plus a walk term in m_6973_. Several movement
     * branches replace some or all of its three rotations.
     */
    public ModelPart tail;
    /**
     * Immutable list filled once in the constructor from root.m_171331_(), keeping only parts
     * whose m_171326_() is false. getRandomModelPart draws from it.
     */
    private List<ModelPart> parts;

    /**
     * Leaves every ModelPart field and parts null. Such an instance only suits calls that touch no
     * part, such as createBodyLayer and layerLocation, which read no fields.
     */
    public BearfolkModel() {
    }

    /**
     * Expects root to carry the tree built by createBodyLayer. It takes body from root and the
     * other six named parts from body, matching the nesting there: head, legs, arms and tail are
     * children of body, not of root.
     */
    public BearfolkModel(ModelPart root) {
        super(root);
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.rightLeg = this.body.m_171324_("right_leg");
        this.leftLeg = body.m_171324_("left_leg");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
        this.tail = body.m_171324_("tail");
        // Independent of the named lookups above. It covers every part m_171331_ yields from root
        // that passes the m_171326_ filter, not just the seven fields.
        this.parts = root.m_171331_().filter((modelPart) -> !modelPart.m_171326_()).collect(ImmutableList.toImmutableList());
    }

    /**
     * The index comes from pRandom.m_188503_ with the list size, so the pick ranges over the
     * filtered parts collected in the constructor.
     */
    @Override
    public ModelPart getRandomModelPart(RandomSource pRandom) {
        return (this.parts.get(pRandom.m_188503_(this.parts.size())));
    }


    /**
     * Returns the shared static key rather than building a new one, so every caller compares
     * against the same object.
     */
    @Override
    public ModelLayerLocation layerLocation() {
        return LAYER_LOCATION;
    }

    /**
     * Every child name created here is looked up again by string in the constructor, in m_6973_,
     * m_6002_ and realBody, and in setupAttackAnimation. Renaming a part here means changing all
     * of those lookups. Segment chains are right_leg, rl2, rl3, rl4; left_leg, ll2, ll3, ll4;
     * right_arm, ra2, ra3; and left_arm, la2, la3.
     */
    @Override
    public LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body gets an empty cube list, so it draws nothing itself and acts as the common parent.
        // Its 13 matches the body_y value m_6973_ writes back in most branches. The visible trunk
        // is the realbody child, which m_6973_ can tilt by a small separate amount without moving
        // head, arms or legs.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, 0.0F));

        // The head carries two boxes, each built with its own CubeDeformation value. Its ears are
        // added as children next, so they follow any head rotation set in m_6973_.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(-3.5F, -5.0F, -5.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.1F))
                .m_171514_(65, 60).m_171488_(-2.5F, -1.0F, -8.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, -21.0F, -3.0F));

        // The two ears sit at mirrored x (−3.6 and 3.6) with opposite tiny x rotations. m_6973_
        // later passes both the same three values through m_171327_, with only the first one
        // varying.
        head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.9F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.6F, -4.0F, -2.5F, -0.0017F, 0.0F, 0.0F));

        head.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-1.1F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(3.6F, -4.0F, -2.5F, 0.0017F, 0.0F, 0.0F));

        // realbody holds the two large trunk boxes offset by 0, 4, 3 under body. m_6973_ and
        // realBody reach it by the name "realbody".
        body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, -13.0F, -7.0F, 13.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(0, 24).m_171488_(-6.0F, -25.0F, -7.0F, 12.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, 3.0F));

        // The thigh's −0.3054 x rotation, rl2's 1.0472 and rl3's −0.829 are the same numbers
        // m_6973_ uses as its default leg targets and as the base of the standing and water
        // formulas. The pose built here and the animated idle pose therefore start from matching
        // values.
        PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(41, 16).m_171488_(-2.5F, -2.0F, -3.0F, 5.0F, 8.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-3.5F, 2.0F, 0.0F, -0.3054F, 0.0F, 0.0F));

        // rl2 hangs from right_leg, rl3 from rl2, and rl4 from rl3, so each segment is posed
        // relative to its parent. m_6973_ reaches the lower ones with chained m_171324_ calls that
        // follow exactly this order.
        PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(-1.5F, 0.0F, 0.0F, 5.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 6.0F, -3.0F, 1.0472F, 0.0F, 0.0F));

        PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(61, 26).m_171488_(-1.5F, 0.0F, -7.0F, 5.0F, 7.0F, 7.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 7.0F, 7.0F, -0.829F, 0.0F, 0.0F));

        rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(55, 47).m_171488_(-1.5F, 0.0F, -9.0F, 5.0F, 3.0F, 9.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // Mirror of the right leg at x +3.5 with its own texture offsets from m_171514_. Rotations
        // are the same values, so the two legs start from one rest pose.
        PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(37, 39).m_171488_(-2.5F, -2.0F, -3.0F, 5.0F, 8.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(3.5F, 2.0F, 0.0F, -0.3054F, 0.0F, 0.0F));

        PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(47, 60).m_171488_(-1.5F, 0.0F, 0.0F, 5.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 6.0F, -3.0F, 1.0472F, 0.0F, 0.0F));

        PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(22, 56).m_171488_(-1.5F, 0.0F, -7.0F, 5.0F, 7.0F, 7.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 7.0F, 7.0F, -0.829F, 0.0F, 0.0F));

        ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(49, 0).m_171488_(-1.5F, 0.0F, -9.0F, 5.0F, 3.0F, 9.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // The arms sit at x ±7 and y −18 under body with opposite small z rotations. la2 is the
        // forearm that m_6973_ and setupAttackAnimation rotate, and la3 is the end piece that
        // m_6002_ walks through when placing a held item.
        PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(25, 71).m_171488_(-1.4132F, -1.9744F, -1.9138F, 4.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, -18.0F, 0.0F, 0.0436F, 0.0F, -0.0436F));

        PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(75, 41).m_171488_(-2.0F, 0.0F, -5.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.5868F, 8.0256F, 3.0862F, -0.0436F, 0.0F, 0.0F));

        la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(69, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 4.0F, -3.0F));
        // Mirror of the left arm: the box origin and the z rotation change sign, and the chain ra2
        // then ra3 matches the names used in m_6002_ and setupAttackAnimation.
        PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(66, 69).m_171488_(-2.5868F, -1.9744F, -1.9138F, 4.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, -18.0F, 0.0F, 0.0436F, 0.0F, 0.0436F));

        // ra2's x rotation here is −0.0873 while la2's is −0.0436. Both are overwritten on the
        // first m_6973_ call, which writes each forearm's x rotation.
        PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(68, 13).m_171488_(-2.0F, 0.0F, -5.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(-0.5868F, 8.0256F, 3.0862F, -0.0873F, 0.0F, 0.0F));

        ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 4.0F, -3.0F));

        // The tail sits at z 7 behind the body pivot. m_6973_ starts its x target near 1 with a
        // small age sway.
        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(45, 33).m_171488_(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, 7.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Computes one pose in three stages: defaults and flags, then per-hand item offsets (the
     * *_plus values) from rightArmPose and leftArmPose, then one movement branch. The chain of
     * else-ifs means only the first matching state runs, in the order m_20143_, m_6147_, riding,
     * water, air, m_6047_, and finally standing. Each branch sets joint targets, most of them
     * adding in the item offsets. Only after the chain are the parts written, and
     * setupAttackAnimation layers the swing on top last.
     */
    @Override
    public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // True once m_21256_() exceeds 4. It feeds swingDivisor below and, at the end, pins head x
        // rotation to −0.7853982 regardless of headPitch or fixHeadXRot.
        boolean fallFlying = entityIn.m_21256_() > 4;
        // Shared factor for the branch blends. After the chain it is reused for realbody, so the
        // value the chosen branch leaves here is the one realbody sees. Sneaking and standing
        // never assign it and leave 0.1.
        float speed = 0.1F;
        // Requires m_20159_() and a non-null m_20202_() whose shouldRiderSit() is true. The &&
        // order means shouldRiderSit is only called after the null check has passed.
        boolean shouldSit = entityIn.m_20159_() && (entityIn.m_20202_() != null && entityIn.m_20202_().shouldRiderSit());
        // Scales the limb cycle for every branch. The m_20143_ branch multiplies it again by 3,
        // and the branch labelled Climbing replaces it entirely.
        limbSwing *= 0.65F;
        float swingDivisor = 1.0F;

        // swingDivisor becomes (m_82556_() / 0.2) cubed. For example, 0.4 gives 2, then 8. Every walk
        // swing that divides by swingDivisor then shrinks to an eighth.
        if (fallFlying) {
            swingDivisor = (float) entityIn.m_20184_().m_82556_();
            swingDivisor /= 0.2F;
            swingDivisor *= swingDivisor * swingDivisor;
        }

        // The floor of 1 keeps the divisions below from enlarging swings. It also means a zero
        // from m_82556_ never reaches a divisor. Outside fallFlying, swingDivisor stays 1 and those
        // divisions change nothing.
        if (swingDivisor < 1.0F) {
            swingDivisor = 1.0F;
        }
        //BODY
        float body_y = 13.0F;
        // Body z and y rotation start from the current value eased toward 0. An offset left by
        // another state, such as the 12 set in the m_20143_ branch, decays over frames instead of snapping
        // back.
        float body_z = Mth.m_14189_(speed, this.body.f_104202_, 0.0F);
        // Every branch in the chain sets body_x_rot and body_z_rot, so these zeros are only
        // fallbacks. body_y_rot, by contrast, is assigned only in the m_20143_ branch; elsewhere
        // it keeps the Mth.m_14189_ value computed above.
        float body_x_rot = 0.0F;
        float body_y_rot = Mth.m_14189_(speed, this.body.f_104204_, 0.0F);
        float body_z_rot = 0.0F;
        //HEAD
        float head_x_plus = Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor;
        // Added to the head's x target at the end. Most branches subtract their body_x_rot from
        // it, so the head target tilts back by the amount the body leans. Sprint swimming
        // subtracts only 0.65 of its lean, and the m_20143_ branch subtracts a fixed 1.25. For
        // example, sneaking with body_x_rot at 0.5 leaves it at −0.5.
        float head_crouching = 0.0F;
        //RIGHT HAND
        float right_hand_x_rot_plus = 0.0F;
        // The *_plus values hold item offsets chosen below. The plain values are fallbacks that
        // every movement branch replaces. The defaults 0.0436, −0.0636 and 0.0873 equal the
        // standing branch's bases for the upper arm x, forearm x and arm z targets.
        float right_hand_x_rot = 0.0436F;
        float right_forearm_x_rot = -0.0636F;
        float right_forearm_x_rot_plus = 0.0F;
        float right_hand_y_rot = 0.0F;
        float right_hand_y_rot_plus = 0.0F;
        float right_hand_z_rot = 0.0873F;
        //LEFT HAND
        float left_hand_x_rot_plus = 0.0F;
        // Left-side counterparts of the right-hand values. The z default is negated and the x
        // defaults are equal, matching the sign pattern the standing branch uses for the left arm.
        float left_hand_x_rot = 0.0436F;
        float left_forearm_x_rot = -0.0636F;
        float left_forearm_x_rot_plus = 0.0F;
        float left_hand_y_rot = 0.0F;
        float left_hand_y_rot_plus = 0.0F;
        float left_hand_z_rot = -0.0873F;
        //RIGHT LEG
        float right_leg_x_rot = -0.3054F;
        float right_leg_y_rot = 0.0F;
        // Within this method, leg z rotation is only ever passed through Mth.m_14189_ with a
        // target of 0. Here and in the m_20143_ branch, which is the only branch that assigns it
        // again, it stays at 0 once it is 0.
        float right_leg_z_rot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);
        //LEFT LEG
        float left_leg_x_rot = -0.3054F;
        float left_leg_y_rot = 0.0F;
        float left_leg_z_rot = Mth.m_14189_(speed, this.leftLeg.f_104205_, 0.0F);
        //LOWER LEG SEGMENTS AND LEG POSITIONS
        float rl2_x_rot = 1.0472F;
        // Segment defaults repeat the rest pose from createBodyLayer, except rl4 and ll4, which
        // start at 0. Every branch assigns all six segment targets, so these only stand in until a
        // branch runs.
        float ll2_x_rot = 1.0472F;
        float rl3_x_rot = -0.829F;
        float ll3_x_rot = -0.829F;
        float rl4_x_rot = 0.0F;
        float ll4_x_rot = 0.0F;
        float r_leg_y = 1.0F;
        float l_leg_y = 1.0F;
        float r_leg_z = 0.0F;
        float l_leg_z = 0.0F;

        // Flat targets of y 1 and z 0 stay in use in the climbing, riding and air branches. The
        // m_20143_, water, sneaking and standing branches replace them with values driven by
        // limbSwing.
        l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
        l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
        r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
        r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
        //TAIL
        float tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
        // The same walk term, scaled by 0.2, limbSwingAmount and 1/swingDivisor, is added to the y
        // target and subtracted from the z target. The m_20143_ branch and sprint swimming replace
        // only tail_x_rot, and swimming, sneaking and standing keep all three of these targets.
        float tail_y_rot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F + Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / swingDivisor);
        float tail_z_rot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / swingDivisor);

        // mainHandRight comes from m_5737_() and usingMainHand from m_7655_(). Together they
        // decide which arm gets the full item animation below.
        boolean mainHandRight = entityIn.m_5737_() == HumanoidArm.RIGHT;
        boolean usingMainHand = entityIn.m_7655_() == InteractionHand.MAIN_HAND;
        // When set, the final writes use the *_plus values as that arm's whole pose instead of
        // adding them to the movement pose. This applies to the side or sides named by
        // bothLeftRight.
        boolean onlyItemAnimation = false;
        // Only eating and drinking set these. The head's x rotation written at the end is then
        // headXRot, which skips headPitch and head_crouching, unless fallFlying overrides it.
        boolean fixHeadXRot = false;
        float headXRot = 0.0F;
        int bothLeftRight = 0; // 0 = both, 1 = right, -1 = left
        // With m_6117_() true, equal usingMainHand and mainHandRight route the full item animation
        // to the right arm. For example, a right-handed player using the main hand gives true ==
        // true, and a left-handed player using the off hand gives false == false, so both cases
        // pick the right arm.
        if (entityIn.m_6117_()) {
            if (usingMainHand == mainHandRight) {
                // In this half the left arm is the idle hand. It takes the light ITEM offset, and
                // any other left pose is skipped here.
                switch (this.leftArmPose) {
                    case ITEM -> {
                        left_hand_x_rot_plus = -0.05F;
                        left_forearm_x_rot_plus = -0.25F;
                    }
                }
                switch (this.rightArmPose) {
                    case ITEM -> {
                        // The used hand's item is fetched again through m_21120_(m_7655_()) for
                        // each test. m_41780_ equal to UseAnim.EAT or DRINK selects a head-bob
                        // pose, and anything else falls back to the plain ITEM offsets.
                        if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            fixHeadXRot = true;
                            // This local head hides the head field inside the block, so the next
                            // line writes this.head out in full. The same offset is added to the
                            // head target and subtracted from all three arm offsets, tying the
                            // arm's motion to the head's.
                            float head = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, 0.2F + head);
                            right_hand_x_rot_plus = -0.5F - head;
                            right_hand_y_rot_plus = -0.25F - head;
                            right_forearm_x_rot_plus = -0.8F - head;
                        } else if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            fixHeadXRot = true;
                            // Drinking uses a slower 0.4 rate and tilts the head target the other
                            // way (−0.5 minus the offset). The arm x and forearm offsets take only
                            // half of the offset, and the arm's y offset is fixed at −0.2.
                            float head = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, -0.5F - head);
                            right_hand_x_rot_plus = -1.0F - head * 0.5F;
                            right_hand_y_rot_plus = -0.2F;
                            right_forearm_x_rot_plus = -0.8F - head * 0.5F;
                        } else {
                            right_hand_x_rot_plus = -0.05F;
                            right_forearm_x_rot_plus = -0.25F;
                        }
                    }
                    // BLOCK marks only the right arm as item-driven (bothLeftRight 1). It turns
                    // the right arm with −0.6 on y, while the left arm keeps its movement pose.
                    case BLOCK -> {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        right_hand_x_rot_plus = -0.3F;
                        right_hand_y_rot_plus = -0.6F;
                        right_forearm_x_rot_plus = -0.5F;
                    }
                    // THROW_SPEAR raises the right arm far back with an x offset of −2.85 and
                    // bends the forearm by −0.5. Only the right arm is item-driven.
                    case THROW_SPEAR -> {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        right_hand_x_rot_plus = -2.85F;
                        right_forearm_x_rot_plus = -0.5F;
                    }
                    // bothLeftRight stays 0, so both arms take these offsets outright. Here head
                    // is the field, since this case declares no local of that name. Both x offsets
                    // follow the head's x rotation starting from −1.5707964 (−π/2), and the left
                    // arm's y offset gets an extra 0.4.
                    case BOW_AND_ARROW -> {
                        onlyItemAnimation = true;
                        right_hand_y_rot_plus = -0.1F + head.f_104204_;
                        left_hand_y_rot_plus = 0.1F + head.f_104204_ + 0.4F;
                        right_hand_x_rot_plus = -1.5707964F + head.f_104203_;
                        left_hand_x_rot_plus = -1.5707964F + head.f_104203_;
                    }
                    // bothLeftRight is left at 0, so both arms are item-driven. chargeRatio is the charge
                    // progress: use time clamped to [0, maxCharge] and divided by maxCharge. For example, 10 of 25
                    // ticks gives 0.4.
                    case CROSSBOW_CHARGE -> {
                        onlyItemAnimation = true;
                        right_hand_y_rot_plus = -0.8F;
                        right_hand_x_rot_plus = -0.97079635F;
                        left_hand_x_rot_plus = right_hand_x_rot_plus;
                        float maxCharge = CrossbowItem.m_40939_(entityIn.m_21211_());
                        float charge = Mth.m_14036_(entityIn.m_21252_(), 0.0F, maxCharge);
                        float chargeRatio = charge / maxCharge;
                        left_hand_y_rot_plus = Mth.m_14179_(chargeRatio, 0.4F, 0.85F) * (float) (1);
                        left_hand_x_rot_plus = Mth.m_14179_(chargeRatio, left_hand_x_rot_plus, -1.5707964F);
                    }
                    // The forearm offset is the head's x rotation minus 0.5, held between −1 and 0
                    // by Math.max and Math.min. For example, head x 0.2 gives −0.3, and head x 1.0
                    // gives 0.5, which Math.min turns into 0.
                    case BRUSH -> {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        right_hand_x_rot_plus = head.f_104203_ - 0.62831855F;
                        right_forearm_x_rot_plus = Math.max(-1.0F, Math.min(0.0F, head.f_104203_ - 0.5F));
                    }
                    // The arm offset is the head's x rotation minus 1.7, lowered by 0.2617994 more
                    // when m_6047_() is true. It then passes through Mth.m_14036_ with bounds −2.2
                    // and 3.3, and the arm's y offset follows head y less 0.2.
                    case SPYGLASS -> {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        right_hand_x_rot_plus = Mth.m_14036_(head.f_104203_ - 1.7F - (entityIn.m_6047_() ? 0.2617994F : 0.0F), -2.2F, 3.3F);
                        right_forearm_x_rot_plus = -0.25F;
                        right_hand_y_rot_plus = head.f_104204_ - 0.2F;
                    }
                    // The x offset passes the head's x rotation through Mth.m_14036_ with bounds
                    // −1.2 and 1.2 and then subtracts 1.4. The y offset copies the head's y
                    // rotation directly.
                    case TOOT_HORN -> {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        right_hand_x_rot_plus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                        right_forearm_x_rot_plus = -0.2F;
                        right_hand_y_rot_plus = head.f_104204_;
                    }
                }
            } else {
                // Mirror of the branch above with the sides swapped: the right arm gets only the
                // ITEM offset and the left arm takes the full pose. Y offsets flip sign (BLOCK
                // uses +0.6 instead of −0.6), and bothLeftRight is −1 wherever the other half used
                // 1.
                switch (this.rightArmPose) {
                    case ITEM -> {
                        right_hand_x_rot_plus = -0.05F;
                        right_forearm_x_rot_plus = -0.25F;
                    }
                }
                switch (this.leftArmPose) {
                    case ITEM -> {
                        if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            // Same head bob as the right-hand eating case, but the arm's y offset
                            // is +0.25 plus the offset, mirroring the right side's −0.25 minus the
                            // offset.
                            float head = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, 0.2F + head);
                            left_hand_x_rot_plus = -0.5F - head;
                            left_hand_y_rot_plus = 0.25F + head;
                            left_forearm_x_rot_plus = -0.8F - head;
                        } else if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float head = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, -0.5F - head);
                            left_hand_x_rot_plus = -1.0F - head * 0.5F;
                            left_hand_y_rot_plus = 0.2F;
                            left_forearm_x_rot_plus = -0.8F - head * 0.5F;
                        } else {
                            left_hand_x_rot_plus = -0.05F;
                            left_forearm_x_rot_plus = -0.25F;
                        }
                    }
                    case BLOCK -> {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        left_hand_x_rot_plus = -0.3F;
                        left_hand_y_rot_plus = 0.6F;
                        left_forearm_x_rot_plus = -0.5F;
                    }
                    case THROW_SPEAR -> {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        left_hand_x_rot_plus = -2.85F;
                        left_forearm_x_rot_plus = -0.5F;
                    }
                    case BOW_AND_ARROW -> {
                        onlyItemAnimation = true;
                        right_hand_y_rot_plus = -0.1F + this.head.f_104204_ - 0.4F;
                        left_hand_y_rot_plus = 0.1F + this.head.f_104204_;
                        right_hand_x_rot_plus = -1.5707964F + this.head.f_104203_;
                        left_hand_x_rot_plus = -1.5707964F + this.head.f_104203_;
                    }
                    // Mirror of the right-hand charge. Here the right arm's y offset moves with
                    // charge and is multiplied by −1, and its x offset moves from the shared
                    // −0.97079635 toward −1.5707964.
                    case CROSSBOW_CHARGE -> {
                        onlyItemAnimation = true;
                        left_hand_y_rot_plus = 0.8F;
                        left_hand_x_rot_plus = -0.97079635F;
                        right_hand_x_rot_plus = left_hand_x_rot_plus;
                        float maxCharge = CrossbowItem.m_40939_(entityIn.m_21211_());
                        float charge = Mth.m_14036_(entityIn.m_21252_(), 0.0F, maxCharge);
                        float chargeRatio = charge / maxCharge;
                        right_hand_y_rot_plus = Mth.m_14179_(chargeRatio, 0.4F, 0.85F) * -1.0F;
                        right_hand_x_rot_plus = Mth.m_14179_(chargeRatio, right_hand_x_rot_plus, -1.5707964F);
                    }
                    case BRUSH -> {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        left_hand_x_rot_plus = head.f_104203_ - 0.62831855F;
                        left_forearm_x_rot_plus = Math.max(-1.0F, Math.min(0.0F, head.f_104203_ - 0.5F));
                    }
                    case SPYGLASS -> {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        left_hand_x_rot_plus = Mth.m_14036_(head.f_104203_ - 1.7F - (entityIn.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                        left_forearm_x_rot_plus = -0.25F;
                        left_hand_y_rot_plus = head.f_104204_ + 0.16F;
                    }
                    case TOOT_HORN -> {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        left_hand_x_rot_plus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                        left_forearm_x_rot_plus = -0.2F;
                        left_hand_y_rot_plus = head.f_104204_;
                    }
                }
            }
        } else {
            // Holds m_102897_() of the off-hand arm's pose: leftArmPose when the main arm is
            // right, rightArmPose otherwise.
            boolean offHandTwoHanded = mainHandRight ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            // This picks which arm's switch runs first. Each CROSSBOW_HOLD case writes both arms,
            // so the switch that runs second has the final say. For example, a right main arm with
            // the flag false gives true != false, so leftArmPose is handled first and a
            // rightArmPose of CROSSBOW_HOLD overwrites it.
            if (mainHandRight != offHandTwoHanded) {
                switch (this.leftArmPose) {
                    case ITEM -> {
                        left_hand_x_rot_plus = -0.05F;
                        left_forearm_x_rot_plus = -0.25F;
                    }
                    // Both arms follow the head's y and x rotation. The arm named by this switch
                    // gets −1.5707964 + 0.1 on x, and the other arm gets −1.5, with y offsets of
                    // +0.3 and −0.6 added to head y.
                    case CROSSBOW_HOLD -> {
                        onlyItemAnimation = true;
                        left_hand_y_rot_plus = 0.3F + this.head.f_104204_;
                        right_hand_y_rot_plus = -0.6F + this.head.f_104204_;
                        left_hand_x_rot_plus = -1.5707964F + this.head.f_104203_ + 0.1F;
                        right_hand_x_rot_plus = -1.5F + this.head.f_104203_;
                    }
                }
                switch (this.rightArmPose) {
                    case ITEM -> {
                        right_hand_x_rot_plus = -0.05F;
                        right_forearm_x_rot_plus = -0.25F;
                    }
                    case CROSSBOW_HOLD -> {
                        onlyItemAnimation = true;
                        right_hand_y_rot_plus = -0.3F + this.head.f_104204_;
                        left_hand_y_rot_plus = 0.6F + this.head.f_104204_;
                        right_hand_x_rot_plus = -1.5707964F + this.head.f_104203_ + 0.1F;
                        left_hand_x_rot_plus = -1.5F + this.head.f_104203_;
                    }
                }
            } else {
                // Same two switches as above in the opposite order, so here leftArmPose is
                // processed last and its CROSSBOW_HOLD values win.
                switch (this.rightArmPose) {
                    case ITEM -> {
                        right_hand_x_rot_plus = -0.05F;
                        right_forearm_x_rot_plus = -0.25F;
                    }
                    case CROSSBOW_HOLD -> {
                        onlyItemAnimation = true;
                        right_hand_y_rot_plus = -0.3F + this.head.f_104204_;
                        left_hand_y_rot_plus = 0.6F + this.head.f_104204_;
                        right_hand_x_rot_plus = -1.5707964F + this.head.f_104203_ + 0.1F;
                        left_hand_x_rot_plus = -1.5F + this.head.f_104203_;
                    }
                }
                switch (this.leftArmPose) {
                    case ITEM -> {
                        left_hand_x_rot_plus = -0.05F;
                        left_forearm_x_rot_plus = -0.25F;
                    }
                    case CROSSBOW_HOLD -> {
                        onlyItemAnimation = true;
                        left_hand_y_rot_plus = 0.3F + this.head.f_104204_;
                        right_hand_y_rot_plus = -0.6F + this.head.f_104204_;
                        left_hand_x_rot_plus = -1.5707964F + this.head.f_104203_ + 0.1F;
                        right_hand_x_rot_plus = -1.5F + this.head.f_104203_;
                    }
                }
            }
        }


        // m_20143_ is tested first, so it takes priority over climbing, riding, water, air and
        // m_6047_. The body target is x 1.57 plus a tiny wobble, with body y 23 and z 12. Limbs
        // cycle on limbSwing tripled again on top of the earlier 0.65.
        if (entityIn.m_20143_()) {
            speed = 0.1F;
            limbSwing *= 3.0F;
            body_x_rot = Mth.m_14189_(speed, body.f_104203_, 1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F);
            body_y_rot = Mth.m_14189_(speed, body.f_104204_, Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F);
            body_z_rot = Mth.m_14189_(speed, body.f_104205_, 0.0F);

            body_y = Mth.m_14189_(speed, body.f_104201_, 23.0F);
            body_z = Mth.m_14189_(speed, body.f_104202_, 12.0F);
            head_x_plus = 0.0F;
            head_crouching -= 1.25F;

            float r_x = 0.0F;
            float l_x = 0.0F;
            float r_y = 0.0F;
            float l_y = 0.0F;
            float r_forearm_plus = 0.0F;
            float l_forearm_plus = 0.0F;

            // The right arm's phase comes from comparing the body's current x rotation with this
            // frame's target term. If the current rotation is above the target while the wobble is
            // negative, the raw cycle is used and may add a y swing. If it is below, a compressed
            // cycle is used; otherwise an abs-based form is used. The left arm repeats this at 474
            // against body y rotation, with the argument offset by π.
            if (1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F < body.f_104203_ && Mth.m_14089_(limbSwing * 0.25F) * 0.01F < 0.0F) {
                r_x = -0.5F + Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
                r_forearm_plus = Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
                if (1.57F + Mth.m_14089_(limbSwing * 0.25F + 0.2F) * 0.01F < body.f_104203_) {
                    r_y = Math.abs(Mth.m_14089_(limbSwing * 0.5F + 1.5707964F) * 1.5F);
                }
            } else if (1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F > body.f_104203_) {
                // Compressed form, where c stands for the m_14089_ value. c = 1 gives (2 + 2) / 3
                // − 2 = −0.667, so r_x = −1.167. c = −1 gives 0 − 2, so r_x = −2.5 and
                // r_forearm_plus = −2.
                r_x = -0.5F + (-2.0F + (Mth.m_14089_(limbSwing * 0.25F) * 2.0F + 2.0F) / 3.0F);
                r_forearm_plus = -2.0F + (Mth.m_14089_(limbSwing * 0.25F) * 2.0F + 2.0F) / 3.0F;
            } else {
                // abs-based form. c = 1 gives |0| + 4 over 3, less 2, so r_x = −0.5 − 0.667 =
                // −1.167. c = −1 gives |−4| + 4 over 3, less 2 = 0.667, so r_x = 0.167.
                r_x = -0.5F + (-2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 2.0F - 2.0F) + 4.0F) / 3.0F);
                r_forearm_plus = -2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 2.0F - 2.0F) + 4.0F) / 3.0F;
            }

            // Left-arm counterpart that checks against body y rotation rather than x. It uses the
            // same wobble term as body_y_rot's target, so the two arms switch phase at different
            // moments.
            if (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F < body.f_104204_ && Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F < 0.0F) {
                l_x = -0.5F + Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F;
                l_forearm_plus = Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F;
                if (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F + 0.2F) * 0.01F < body.f_104204_) {
                    // Negated so the left arm's extra y swing goes the opposite way from the right
                    // arm's positive r_y.
                    l_y = -Math.abs(Mth.m_14089_(limbSwing * 0.5F + 1.5707964F) * 1.5F);
                }
            } else if (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F > body.f_104204_) {
                l_x = -0.5F + (-2.0F + (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F + 2.0F) / 3.0F);
                l_forearm_plus = -2.0F + (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F + 2.0F) / 3.0F;
            } else {
                l_x = -0.5F + (-2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F - 2.0F) + 4.0F) / 3.0F);
                l_forearm_plus = -2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F - 2.0F) + 4.0F) / 3.0F;
            }

            //hands
            right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, r_x + right_hand_x_rot_plus);
            right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, r_y + right_hand_y_rot_plus);
            right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.5F);
            // The forearm target starts at −1.57 and subtracts 0.4 of the forearm term, then adds
            // the item offset. For example, r_forearm_plus −2 gives −1.57 + 0.8 = −0.77 before the
            // offset.
            right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.57F - r_forearm_plus * 0.4F + right_forearm_x_rot_plus);
            left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, l_x + left_hand_x_rot_plus);
            left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, l_y + left_hand_y_rot_plus);
            left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.5F);
            left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.57F - l_forearm_plus * 0.4F + left_forearm_x_rot_plus);
            //r leg
            right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.5F);
            // Math.max(0, …) keeps the right leg's y target at 0 or above, and at 503 the left leg
            // negates the same clamp, so each leg turns only to its own side.
            right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.5F));
            right_leg_z_rot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);
            //l leg
            left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25F) * 0.5F);
            left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F - 1.5707964F) * 0.5F));
            left_leg_z_rot = Mth.m_14189_(speed, this.leftLeg.f_104205_, 0.0F);
            //r leg
            rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 0.5F));
            // Segment targets run at limbSwing * 0.5 * 0.25, half the thigh's rate, and sit inside
            // Math.abs. Each segment therefore moves only to one side of its base value.
            rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.2854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 0.5F));
            rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 1.25F));
            // The y target drops below 1 only while the m_14089_ term is positive, since
            // Math.max(0, …) leaves it at 1 otherwise. The z target starts at −0.5 and can only
            // grow from there.
            r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F - Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F) * 2.5F));
            r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, -0.5F + Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 2.0F));
            //l leg
            ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 0.5F));
            ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.1854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 0.5F));
            ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 1.25F));
            l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F - Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.5F));
            l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, -0.5F + Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F - 1.5707964F) * 2.0F));
            //tail
            tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 0.35F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
        } else if (entityIn.m_6147_()) {
            //Climbing
            speed = 0.2F;

            // limbSwing is replaced by the entity's f_19788_, dropping the earlier 0.65 scaling,
            // so the climb cycle follows that field rather than the walk argument. animSpeed 5
            // then multiplies every phase below.
            float moveDist = entityIn.f_19788_;
            limbSwing = moveDist;

            // A small fixed lean of −0.05 to which the cycling x term is added. head_crouching
            // then subtracts the resulting body x target so the head offsets it.
            float bodyXPlus = -0.05F;
            float animSpeed = 5.0F;
            //Body
            body_y = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
            body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus - Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 2.0F) * 0.05F);
            body_z_rot = Mth.m_14189_(speed, this.body.f_104205_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 1.0F) * 0.05F);

            //Head
            head_crouching -= body_x_rot;

            //Right Hand
            right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.5F) + right_hand_x_rot_plus);
            right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + right_hand_y_rot_plus);
            right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 0.6F));
            // Math.abs keeps the added term at 0 or above, so before the item offset the forearm
            // target never goes below −1.4.
            right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.3F) + right_forearm_x_rot_plus);
            //Left Hand
            left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.5F) + left_hand_x_rot_plus);
            left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + left_hand_y_rot_plus);
            left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 0.6F));
            left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.3F) + left_forearm_x_rot_plus);
            //Right Leg
            right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.0F));
            right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.3F);
            //Right Lower Leg
            rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.0F));
            rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.3F);
            // The foot target adds a cycle term to half the absolute value of −rl3 − rl2 − thigh,
            // taken from the current rotations, so the foot responds to the bend of the three
            // segments above it. With the rest pose that is 0.829 − 1.0472 + 0.3054 = 0.0872,
            // giving 0.0436. The same expression recurs in the riding, water, air, sneaking and
            // standing branches.
            rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F);
            r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
            r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
            //Left Leg
            left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
            left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.3F);
            //Left Lower Leg
            ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
            ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.3F);
            ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F);
            l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
            l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
            //Tail
            tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 1.3F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            tail_y_rot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
            tail_z_rot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
        } else if (shouldSit) {
            //Riding
            speed = 0.1F;
            // delta is used only to read the vehicle's f_267362_ values just below. A vehicle that
            // is not a LivingEntity leaves limbSwing and limbSwingAmount as passed in.
            float delta = Minecraft.m_91087_().m_91297_();
            float bodyXPlus = 0.0F;
            // take the walk animation from a living vehicle
            if (entityIn.m_20202_() instanceof LivingEntity vehicle) {
                limbSwingAmount = vehicle.f_267362_.m_267711_(delta);
                limbSwing = vehicle.f_267362_.m_267590_(delta);
            }
            // Capping at 1 bounds the swing terms below whatever the vehicle reports. Any amount
            // above 0.01 then adds a fixed 0.3 forward lean.
            if (limbSwingAmount > 1.0F) {
                limbSwingAmount = 1.0F;
            }
            if (limbSwingAmount > 0.01F) {
                bodyXPlus = 0.3F;
            }

            body_y = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
            body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
            body_z_rot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F * 0.5F) * 0.01F * limbSwingAmount * 0.5F / swingDivisor);
            head_crouching -= body_x_rot;

            // 1.3 minus bodyXPlus, so the tail target drops from 1.3 to 1.0 while the limbs report
            // motion.
            tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 1.3F - bodyXPlus + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            tail_y_rot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
            tail_z_rot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);

            // A living vehicle gets one seated pose, with thighs at −1.3 on x and ±0.9 on y and
            // feet from the segment formula. Any other vehicle gets a second pose, with thighs at
            // −2.2 and ±0.2, arms at −0.3 and a fixed foot angle of 0.3.
            if (entityIn.m_20202_() instanceof LivingEntity) {
                right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + right_hand_x_rot_plus);
                right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.2F + right_hand_y_rot_plus);
                right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.0873F);
                right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + right_forearm_x_rot_plus);
                left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + left_hand_x_rot_plus);
                left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.2F + left_hand_y_rot_plus);
                left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.0873F);
                left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + left_forearm_x_rot_plus);

                right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.3F);
                right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.9F);
                rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
                rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
                rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F);
                r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);

                left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.3F);
                left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.9F);
                ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
                ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F);
                l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
            } else {
                right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.3F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + right_hand_x_rot_plus);
                right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.2F + right_hand_y_rot_plus);
                right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.0873F);
                right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F + right_forearm_x_rot_plus);
                left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.3F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + left_hand_x_rot_plus);
                left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.2F + left_hand_y_rot_plus);
                left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.0873F);
                left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F + left_forearm_x_rot_plus);

                right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -2.2F);
                right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.2F);
                rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.0F);
                rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.5F);
                rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3F);
                r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);

                left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -2.2F);
                left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.2F);
                ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.0F);
                ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.5F);
                ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3F);
                l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
            }
        } else if (entityIn.m_20069_() && !entityIn.m_150110_().f_35935_ && !entityIn.m_21255_()) {
            //In water
            boolean moveDown = entityIn.m_20164_();
            // descending is 1 while m_20164_() is true. In the treading branch it lowers both
            // arms' x targets by 1, adds 1 to the right arm's y and subtracts 1 from the left's,
            // and moves z by ±1.2.
            float descending = moveDown ? 1.0F : 0.0F;
            float bonusMove = 0.0F;
            float feetBonus = 0.0F;
            float bodyXRotPlus = 0.0F;
            float yPos = 0.0F;
            float zPos = 0.0F;
            // A fixed 0.4 added while limbs move. It pulls the arms' x targets back (by 1.95 times
            // as much in sprint swimming) and adds a quarter of it to each foot.
            float moveBonus = limbSwingAmount > 0.01F ? 0.4F : 0.0F;
            speed = 0.15F;
            // Sprint swimming lays the body at x 1.57 and moves it to y 22 (13 + 9) and z 12. It
            // slows the cycle to limbSwing * 0.25 or 0.5, and most arm swings scale with
            // limbSwingAmount without swingDivisor.
            if (entityIn.m_20142_()) {
                //Sprint swimming
                bodyXRotPlus = 1.57F;
                yPos = 9.0F;
                zPos = 12.0F;
                feetBonus = 0.5F;
                head_x_plus = 0.0F;
                // A small age-driven term. It is multiplied by 10 on the arms (added on the right,
                // subtracted on the left) and by 5 on the thighs, with the same sign split, so the
                // two sides move opposite ways.
                bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;

                body_y = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
                body_z = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
                body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.125F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
                body_z_rot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.125F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
                // Only 0.65 of the body's lean is taken off the head here, so the head stays
                // tipped further forward than in branches that subtract the full body_x_rot.
                head_crouching -= (bodyXRotPlus + bonusMove) * 0.65F;

                right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount + bonusMove * 10.0F + right_hand_x_rot_plus);
                right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.75F - (Mth.m_14089_(limbSwing * 0.25F) * 1.0F) * limbSwingAmount + right_hand_y_rot_plus);
                right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, 1.5F - Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));

                right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + right_forearm_x_rot_plus);

                left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount - bonusMove * 10.0F + left_hand_x_rot_plus);
                left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.75F + (Mth.m_14089_(limbSwing * 0.25F) * 1.0F) * limbSwingAmount + left_hand_y_rot_plus);
                left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -1.5F + Math.abs((Mth.m_14089_(limbSwing * 0.25F) * 1.0F) * limbSwingAmount));

                left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + left_forearm_x_rot_plus);

                right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.3054F + (Mth.m_14089_(limbSwing * 0.5F) * 0.25F) + bonusMove * 5.0F);
                right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.0472F + (-Mth.m_14089_(limbSwing * 0.5F) * 0.15F) * limbSwingAmount);
                rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.829F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F) * 0.5F * limbSwingAmount));
                rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F + moveBonus * 0.25F + feetBonus);
                r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F) * 2.0F * limbSwingAmount / swingDivisor);

                left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.3054F + (Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.25F) - bonusMove * 5.0F);
                left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.0472F + (-Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.15F) * limbSwingAmount);
                ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.829F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
                ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F + moveBonus * 0.25F + feetBonus);
                l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 2.0F * limbSwingAmount);

                tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 0.75F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            } else {
                //Swimming / treading water
                Object[] move = {0.0F, 0.0F, 0.0F};
                // move is an array so the lambda given to ifPresent can write into it, since Java
                // lambdas may only capture effectively final locals. Without the capability the
                // zeros stay, and only move[0] is read below.
                entityIn.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
                    move[0] = data.getForwardSpeed();
                    move[1] = data.getSidewaySpeed();
                    move[2] = data.getUpwardSpeed();
                });

                // When m_20096_() is false, bonusMove gets its age term and feetBonus adds 0.5 to
                // both feet. On ground both stay 0.
                if (!entityIn.m_20096_()) {
                    bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
                    feetBonus = 0.5F;
                }

                body_y = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
                body_z = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
                // move[0] above 0 adds 0.3 of lean, below 0 subtracts 0.3, and exactly 0 adds
                // nothing. yPos, zPos and bodyXRotPlus stay 0 in this branch, so the body targets
                // y 13 and z 0.
                body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, (((Float) move[0]) > 0 ? 0.3F : (((Float) move[0]) < 0 ? -0.3F : 0.0F)) + bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
                body_z_rot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
                head_crouching -= body_x_rot;

                right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount + bonusMove * 10.0F + right_hand_x_rot_plus);
                right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending - 0.2F - (Mth.m_14089_(limbSwing * 0.6662F) * 0.7F) * limbSwingAmount + right_hand_y_rot_plus);
                right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 1.2F + 0.2F + Math.abs((Mth.m_14089_(limbSwing * 0.6662F) * 1.5F) * limbSwingAmount));
                right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + right_forearm_x_rot_plus);
                left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount - bonusMove * 10.0F + left_hand_x_rot_plus);
                left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending + 0.2F + (Mth.m_14089_(limbSwing * 0.6662F) * 0.7F) * limbSwingAmount + left_hand_y_rot_plus);
                left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 1.2F - 0.2F - Math.abs((Mth.m_14089_(limbSwing * 0.6662F) * 1.5F) * limbSwingAmount));
                left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + left_forearm_x_rot_plus);
                right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.3054F + (Mth.m_14089_(limbSwing * 0.6662F) * 0.9F) * limbSwingAmount + bonusMove * 5.0F);
                right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.0472F + (-Mth.m_14089_(limbSwing * 0.6662F) * 0.15F) * limbSwingAmount);
                rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.829F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount));
                rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F + moveBonus * 0.25F + feetBonus);
                // Math.min(0.25, …) caps the rise, so with limbSwingAmount 1 the y target peaks at
                // 1 + 0.25 × 2 = 1.5.
                r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount);
                r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / swingDivisor);

                left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.3054F + (Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F) * limbSwingAmount - bonusMove * 5.0F);
                left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.0472F + (-Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F) * limbSwingAmount);
                ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.829F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
                ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F + moveBonus * 0.25F + feetBonus);
                l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount);
                l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount);
            }
        } else if (!entityIn.m_20096_() && !entityIn.m_20069_() || entityIn.m_21255_()) {
            //In the air
            speed = 0.1F;
            // Read only by the flying pose, where it sets descending to 0.5.
            boolean moveDown = entityIn.m_20164_();

            // move[3] defaults to false, so without the capability the falling pose is never used.
            Object[] move = {0.0F, 0.0F, 0.0F, false};
            // Besides the three speeds, isFalling goes into move[3]; the jump pose reads it to
            // switch on the falling overrides.
            entityIn.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
                move[0] = data.getForwardSpeed();
                move[1] = data.getSidewaySpeed();
                move[2] = data.getUpwardSpeed();
                move[3] = data.isFalling();
            });
            // The jump/fall pose runs when m_150110_().f_35935_ is false and m_21255_() is false,
            // and the flying pose covers the rest. The outer test admits m_21255_() even on ground
            // or in water, and such an entity always reaches the flying pose.
            if (!entityIn.m_150110_().f_35935_ && !entityIn.m_21255_()) {
                //Jumping / falling
                body_y = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
                // The body leans 0.2 forward with a small age sway. The same age term drives
                // head_x_plus, the arms and their z targets, so the pose breathes as one piece.
                body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                body_z_rot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);
                head_x_plus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
                head_crouching -= body_x_rot;

                right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + right_hand_x_rot_plus);
                right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + right_hand_y_rot_plus);
                right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.7F + right_forearm_x_rot_plus);
                left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + left_hand_x_rot_plus);
                left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.0F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + left_hand_y_rot_plus);
                left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.3F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.7F + left_forearm_x_rot_plus);

                // The legs are set asymmetrically: the right thigh at −0.5 with rl2 at 1.2, and
                // the left thigh higher at −1.2 with ll2 at 1.5. The right foot gets an extra 0.5.
                right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.5F);
                right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
                rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
                rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F + 0.5F);
                r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);

                left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.2F);
                left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F);
                ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F);
                l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);

                tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                tail_y_rot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
                tail_z_rot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);

                // Falling recomputes part of the jump pose from the same current values with a
                // slow 0.02 factor. It spreads the arms to z ±2.1 and raises the tail to 2.4, then
                // leaves speed at 0.05 for realbody after the chain.
                if ((Boolean) move[3]) {
                    //Falling: spread arms slowly
                    speed = 0.02F;
                    body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, 0.0F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                    right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.5F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + right_hand_y_rot_plus);
                    right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, 2.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                    right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.1F + right_forearm_x_rot_plus);
                    left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.5F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + left_hand_y_rot_plus);
                    left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -2.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                    left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.1F + left_forearm_x_rot_plus);
                    left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.6F);
                    tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, 2.4F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                    speed = 0.05F;
                }
            } else {
                //Flying / gliding
                float descending = moveDown ? 0.5F : 0.0F;
                // Both values switch on only above limbSwingAmount 0.5. bonusMove raises the arms
                // and legs, and for the left leg it is scaled by 3.5 on the thigh and by 1.5 on
                // the lower segments.
                float descendingBody = limbSwingAmount > 0.5F ? 0.1F : 0.0F;
                float bonusMove = limbSwingAmount > 0.5F ? 0.2F : 0.0F;
                float sprintBonus = 0.0F;

                // Sprinting replaces descendingBody with 1 or 0 from moveDown, so the earlier 0.1
                // is lost. sprintBonus is 1.1 unless m_21255_() is true.
                if (entityIn.m_20142_()) {
                    sprintBonus = entityIn.m_21255_() ? 0.0F : 1.1F;
                    descendingBody = moveDown ? 1.0F : 0.0F;
                }

                body_y = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
                // For example, sprinting without m_21255_ or moveDown, with move[0] at 0 and
                // limbSwingAmount 1, gives about 1.1 + 0.2 = 1.3 plus the small sway terms. Adding
                // moveDown takes 1 off that and leaves about 0.3.
                body_x_rot = Mth.m_14189_(speed, this.body.f_104203_, -descendingBody + (((Float) move[0]) < 0 ? -0.3F : 0.0F) + sprintBonus + limbSwingAmount * 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.01F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.2F * limbSwingAmount * 0.5F / swingDivisor));
                body_z_rot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);
                head_x_plus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
                head_crouching -= body_x_rot;
                right_hand_x_rot = Mth.m_14189_(speed, this.rightArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor) + right_hand_x_rot_plus);
                right_hand_y_rot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending * 1.0F + 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + right_hand_y_rot_plus);
                // descending scales by 4 on z, so holding m_20164_() sends the right arm's z
                // target to 0.5 × 4 + 0.15 = 2.15 plus sway, and the left to −2.15.
                right_hand_z_rot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 4.0F + 0.15F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                right_forearm_x_rot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + right_forearm_x_rot_plus);
                left_hand_x_rot = Mth.m_14189_(speed, this.leftArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor) + left_hand_x_rot_plus);
                left_hand_y_rot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending * 1.0F + -0.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + left_hand_y_rot_plus);
                left_hand_z_rot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 4.0F + -0.15F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                left_forearm_x_rot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + left_forearm_x_rot_plus);
                right_leg_x_rot = Mth.m_14189_(speed, this.rightLeg.f_104203_, descending + bonusMove - 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor));
                right_leg_y_rot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rl2_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
                rl3_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
                rl4_x_rot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F + 0.5F);
                r_leg_y = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                r_leg_z = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
                left_leg_x_rot = Mth.m_14189_(speed, this.leftLeg.f_104203_, descending + bonusMove * 3.5F - 1.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor));
                left_leg_y_rot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                ll2_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F - bonusMove * 1.5F);
                ll3_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F - bonusMove * 1.5F);
                ll4_x_rot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F + 0.5F);
                l_leg_y = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                l_leg_z = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);

                // Sprinting lowers the tail target by half of sprintBonus: 1 − 0.55 = 0.45 plus
                // age sway.
                tail_x_rot = Mth.m_14189_(speed, this.tail.f_104203_, -sprintBonus * 0.5F + 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                tail_y_rot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
                tail_z_rot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
            }
        } else if (entityIn.m_6047_()) {
            //SNEAKING
            if (limbSwingAmount > 0.26F) limbSwingAmount = 0.26F;

            //BODY
            body_y = Mth.m_14189_(0.1F, this.body.f_104201_, 14.5F);
            // Sneaking blends with a fixed 0.1 and never assigns speed, so realbody also uses 0.1.
            // With the 0.26 cap on limbSwingAmount, the swing factor here is at most 0.3 × 0.26 ×
            // 0.5 = 0.039 times the m_14089_ value.
            body_x_rot = Mth.m_14189_(0.1F, this.body.f_104203_, 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor);
            body_z_rot = Mth.m_14189_(0.1F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.4F * limbSwingAmount * 0.5F / swingDivisor);
            head_crouching -= body_x_rot;

            right_hand_x_rot = Mth.m_14189_(0.1F, this.rightArm.f_104203_, 0.6F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + right_hand_x_rot_plus);
            right_hand_y_rot = Mth.m_14189_(0.1F, this.rightArm.f_104204_, 0.3F + right_hand_y_rot_plus);
            right_hand_z_rot = Mth.m_14189_(0.1F, this.rightArm.f_104205_, 0.3F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F)) * 1.0F * limbSwingAmount * 0.5F / swingDivisor);

            right_forearm_x_rot = Mth.m_14189_(0.1F, this.rightArm.m_171324_("ra2").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + right_forearm_x_rot_plus);

            left_hand_x_rot = Mth.m_14189_(0.1F, this.leftArm.f_104203_, 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + left_hand_x_rot_plus);
            left_hand_y_rot = Mth.m_14189_(0.1F, this.leftArm.f_104204_, 0.1F + left_hand_y_rot_plus);
            left_hand_z_rot = Mth.m_14189_(0.1F, this.leftArm.f_104205_, -0.3F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.0F * limbSwingAmount * 0.5F / swingDivisor));
            left_forearm_x_rot = Mth.m_14189_(0.1F, this.leftArm.m_171324_("la2").f_104203_, -1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + left_forearm_x_rot_plus);

            // The thigh's swing term has no limbSwingAmount factor, so it follows limbSwing alone.
            // The lower segments and positions do scale with the capped amount.
            right_leg_x_rot = Mth.m_14189_(0.1F, this.rightLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F);
            right_leg_y_rot = Mth.m_14189_(0.1F, this.rightLeg.f_104204_, -0.1F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.25F));
            rl2_x_rot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").f_104203_, 1.0F + (-Mth.m_14089_(limbSwing * 0.6662F) * 0.15F) * limbSwingAmount / swingDivisor);
            rl3_x_rot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F));
            rl4_x_rot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, -0.2F + Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F);
            // Math.min(0, …) only lowers the y target below 1. At the 0.26 cap and a term of −1 it
            // gives 1 − 3.12 = −2.12, with the 3.12 divided by swingDivisor when that exceeds 1.
            r_leg_y = Mth.m_14189_(0.1F, this.rightLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 12.0F * limbSwingAmount / swingDivisor);
            r_leg_z = Mth.m_14189_(0.1F, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 4.0F * limbSwingAmount / swingDivisor);

            left_leg_x_rot = Mth.m_14189_(0.1F, this.leftLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.7F);
            left_leg_y_rot = Mth.m_14189_(0.1F, this.leftLeg.f_104204_, 0.1F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.25F));
            ll2_x_rot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").f_104203_, 1.0F + (-Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F) * limbSwingAmount / swingDivisor);
            ll3_x_rot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F));
            ll4_x_rot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, -0.2F + Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F);
            l_leg_y = Mth.m_14189_(0.1F, this.leftLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 12.0F * limbSwingAmount / swingDivisor);
            l_leg_z = Mth.m_14189_(0.1F, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 4.0F * limbSwingAmount / swingDivisor);
        } else {
            //STANDING / WALKING

            Object[] move = {0.0F, 0.0F, 0.0F};
            // Same capability read as in the water branch. Without it move[0] stays 0 and the
            // forward lean term below adds nothing.
            entityIn.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
                move[0] = data.getForwardSpeed();
                move[1] = data.getSidewaySpeed();
                move[2] = data.getUpwardSpeed();
            });

            // Standing blends every joint with a fixed 0.2, while speed stays 0.1 for realbody.
            // move[0] adds ±0.1 of lean, a third of the swimming value.
            body_y = Mth.m_14189_(0.2F, this.body.f_104201_, 13.0F);
            body_x_rot = Mth.m_14189_(0.2F, this.body.f_104203_, (((Float) move[0]) > 0 ? 0.1F : (((Float) move[0]) < 0 ? -0.1F : 0.0F)) + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
            body_z_rot = Mth.m_14189_(0.2F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
            head_crouching -= body_x_rot;

            // The right arm's argument is offset by π from the left's at 909. Both swing with a
            // factor of 1.2 × 0.5 = 0.6 times limbSwingAmount, divided by swingDivisor.
            right_hand_x_rot = Mth.m_14189_(0.2F, this.rightArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + right_hand_x_rot_plus);
            right_hand_y_rot = Mth.m_14189_(0.2F, this.rightArm.f_104204_, 0.0F + right_hand_y_rot_plus);
            right_hand_z_rot = Mth.m_14189_(0.2F, this.rightArm.f_104205_, 0.0873F);

            right_forearm_x_rot = Mth.m_14189_(0.2F, this.rightArm.m_171324_("ra2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + right_forearm_x_rot_plus);

            left_hand_x_rot = Mth.m_14189_(0.2F, this.leftArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + left_hand_x_rot_plus);
            left_hand_y_rot = Mth.m_14189_(0.2F, this.leftArm.f_104204_, 0.0F + left_hand_y_rot_plus);
            left_hand_z_rot = Mth.m_14189_(0.2F, this.leftArm.f_104205_, -0.0873F);
            left_forearm_x_rot = Mth.m_14189_(0.2F, this.leftArm.m_171324_("la2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + left_forearm_x_rot_plus);

            // Thigh swing is 0.9 × limbSwingAmount over swingDivisor, so a swingDivisor of 8 cuts
            // an amplitude of 0.9 to 0.1125.
            right_leg_x_rot = Mth.m_14189_(0.2F, this.rightLeg.f_104203_, -0.3054F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount / swingDivisor);
            right_leg_y_rot = Mth.m_14189_(0.2F, this.rightLeg.f_104204_, 0.0F);
            rl2_x_rot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").f_104203_, 1.0472F + (-Mth.m_14089_(limbSwing * 0.6662F) * 0.15F) * limbSwingAmount / swingDivisor);
            rl3_x_rot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.829F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount / swingDivisor));
            rl4_x_rot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.5F);

            // Math.min(0.25, …) caps the rise at 0.5 for limbSwingAmount 1, giving a highest y
            // target of 1.5. Downward dips are not capped here.
            r_leg_y = Mth.m_14189_(0.2F, this.rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount / swingDivisor);
            r_leg_z = Mth.m_14189_(0.2F, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / swingDivisor);

            left_leg_x_rot = Mth.m_14189_(0.2F, this.leftLeg.f_104203_, -0.3054F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount / swingDivisor);
            left_leg_y_rot = Mth.m_14189_(0.2F, this.leftLeg.f_104204_, 0.0F);
            ll2_x_rot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").f_104203_, 1.0472F + (-Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F) * limbSwingAmount / swingDivisor);
            ll3_x_rot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.829F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount / swingDivisor));
            ll4_x_rot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.5F);

            l_leg_y = Mth.m_14189_(0.2F, this.leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount / swingDivisor);
            l_leg_z = Mth.m_14189_(0.2F, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount / swingDivisor);
        }

        // All branches above read only last frame's part values. The writes must stay after the
        // branch chain, or later comparisons such as those in the m_20143_ branch would see
        // this frame's values.
        this.body.f_104201_ = body_y;
        this.body.f_104202_ = body_z;
        this.body.f_104205_ = body_z_rot;
        this.body.f_104203_ = body_x_rot;
        this.body.f_104204_ = body_y_rot;

        // realbody takes whatever speed the chosen branch left: 0.2 for climbing, 0.15 in water,
        // 0.05 after falling, and 0.1 otherwise. Its target is a small age term less 0.0436, on
        // top of the body's own rotation.
        this.body.m_171324_("realbody").f_104203_ = Mth.m_14189_(speed, this.body.m_171324_("realbody").f_104203_, Mth.m_14089_(ageInTicks * 0.6662F * 0.1F) * 0.01F - 0.0436F);


        //HEAD
        this.head.f_104204_ = Mth.m_14089_(ageInTicks * 0.05F) * 0.03F + netHeadYaw * 0.017453292F;

        // Both ears get the same three values. Only the first value varies, from twice head_x_plus
        // plus an age sway.
        this.head.m_171324_("right_ear_r1").m_171327_(0.0F + head_x_plus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F, 0.0F, 0.0F);
        this.head.m_171324_("left_ear_r1").m_171327_(0.0F + head_x_plus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F, 0.0F, 0.0F);

        // fallFlying wins over fixHeadXRot, so eating or drinking while it is true still leaves
        // the head at −0.7853982 (−π/4).
        if (fallFlying) {
            this.head.f_104203_ = -0.7853982F;
        } else {
            // The target sums an age sway, headPitch converted from degrees by 0.017453292 (π/180)
            // and scaled by 0.8, head_x_plus and head_crouching, blended with 0.25. For example,
            // headPitch 30 contributes 30 × 0.017453292 × 0.8 ≈ 0.419.
            this.head.f_104203_ = fixHeadXRot ? headXRot : Mth.m_14189_(0.25F, this.head.f_104203_, Mth.m_14089_(ageInTicks * 0.03F) * 0.03F + headPitch * 0.017453292F * 0.8F + head_x_plus + head_crouching);
        }

        // With onlyItemAnimation and bothLeftRight 0 or 1, the right arm blends toward its item
        // offset alone; otherwise it takes the movement target, which already includes that
        // offset. For example, right-hand BLOCK sets bothLeftRight to 1, so the right arm goes
        // item-only while the left (1 < 1 is false) keeps its movement pose.
        this.rightArm.f_104203_ = ((onlyItemAnimation && bothLeftRight > -1) ? Mth.m_14189_(0.25F, this.rightArm.f_104203_, right_hand_x_rot_plus) : right_hand_x_rot)
                + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
        this.leftArm.f_104203_ = ((onlyItemAnimation && bothLeftRight < 1) ? Mth.m_14189_(0.25F, this.leftArm.f_104203_, left_hand_x_rot_plus) : left_hand_x_rot)
                + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;

        // The y rotation is not blended: an item-driven arm jumps straight to its y offset, while
        // other arms take the blended movement target.
        this.rightArm.f_104204_ = (onlyItemAnimation && bothLeftRight > -1) ? right_hand_y_rot_plus : right_hand_y_rot;
        this.leftArm.f_104204_ = (onlyItemAnimation && bothLeftRight < 1) ? left_hand_y_rot_plus : left_hand_y_rot;

        // An item-driven arm's z rotation is set to exactly 0. Other arms get the movement target
        // with the small age term, added on the right and subtracted on the left.
        this.rightArm.f_104205_ = (onlyItemAnimation && bothLeftRight > -1) ? 0.0F : (right_hand_z_rot + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F);
        this.leftArm.f_104205_ = (onlyItemAnimation && bothLeftRight < 1) ? 0.0F : (left_hand_z_rot - Mth.m_14089_(ageInTicks * 0.04F) * 0.005F);

        // The forearm follows the same side test as the upper arm, so both segments of one arm
        // switch together between item and movement poses.
        this.rightArm.m_171324_("ra2").f_104203_ = (onlyItemAnimation && bothLeftRight > -1) ? right_forearm_x_rot_plus : right_forearm_x_rot;
        this.leftArm.m_171324_("la2").f_104203_ = (onlyItemAnimation && bothLeftRight < 1) ? left_forearm_x_rot_plus : left_forearm_x_rot;


        // These writes consume targets computed from last call's leg values, including the rl4/ll4
        // formula that read the thigh and both upper segments.
        this.rightLeg.f_104203_ = right_leg_x_rot;
        this.leftLeg.f_104203_ = left_leg_x_rot;
        this.rightLeg.f_104204_ = right_leg_y_rot;
        this.leftLeg.f_104204_ = left_leg_y_rot;
        this.rightLeg.f_104205_ = right_leg_z_rot;
        this.leftLeg.f_104205_ = left_leg_z_rot;
        //Leg up
        this.rightLeg.m_171324_("rl2").f_104203_ = rl2_x_rot;
        this.leftLeg.m_171324_("ll2").f_104203_ = ll2_x_rot;
        //Leg mid
        this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ = rl3_x_rot;
        this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ = ll3_x_rot;
        //Leg down
        this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_ = rl4_x_rot;
        this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_ = ll4_x_rot;

        this.rightLeg.f_104202_ = r_leg_z;
        this.leftLeg.f_104202_ = l_leg_z;
        this.rightLeg.f_104201_ = r_leg_y;
        this.leftLeg.f_104201_ = l_leg_y;

        this.tail.f_104203_ = tail_x_rot;
        this.tail.f_104204_ = tail_y_rot;
        this.tail.f_104205_ = tail_z_rot;

        // Runs after every part is written, so its swing offsets sit on top of this call's pose
        // instead of being replaced by it.
        this.setupAttackAnimation(entityIn, ageInTicks);
    }

    /**
     * Adjusts the right arm in place from rightArmPose. Most cases scale or offset the arm's
     * current rotation instead of computing a fresh target. BOW_AND_ARROW sets both arms, and the
     * two crossbow cases hand both arms to AnimationUtils with true.
     */
    private void poseRightArm(T livingEntity) {
        switch (this.rightArmPose) {
            case ITEM:
                // The current x rotation is halved and then lowered by 0.05. For example, 0.4
                // becomes 0.15, and repeating the call keeps shrinking it toward −0.1.
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.05F;
                this.rightArm.m_171324_("ra2").f_104203_ = this.rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.05F;
                break;
            case BLOCK:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 1.0F + 0.045F;
                this.rightArm.f_104204_ = -0.7F;
                this.rightArm.f_104205_ = 0.0F;
                this.rightArm.m_171324_("ra2").f_104203_ = this.rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.2F;
                break;
            case THROW_SPEAR:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 1.0F - 0.55F;
                this.rightArm.m_171324_("ra2").f_104203_ = this.rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.15F;
                this.rightArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                break;
            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, livingEntity, true);
                break;
            case BRUSH:
                // The current x rotation is halved and then lowered by π/5 (about 0.628). For
                // example, 0.2 becomes −0.528.
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - ((float) Math.PI / 5F);
                this.rightArm.f_104204_ = 0.0F;
                break;
            case SPYGLASS:
                // Same expression as the SPYGLASS offset in m_6973_, but with a lower bound of
                // −2.4 and a y of head y less 0.16.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.7F - (livingEntity.m_6047_() ? ((float) Math.PI / 12F) : 0.0F), -2.4F, 3.3F);
                this.rightArm.m_171324_("ra2").f_104203_ = -0.25F;
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.16F;
                break;
            case TOOT_HORN:
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                this.rightArm.m_171324_("ra2").f_104203_ = -0.2F;
                this.rightArm.f_104204_ = this.head.f_104204_;
                break;
            // As the last case it needs no break; nothing follows it in the switch.
            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
        }

    }

    /**
     * Mirror of poseRightArm for leftArmPose. Y values flip sign where a side matters (BLOCK uses
     * +0.7), and AnimationUtils receives false instead of true.
     */
    private void poseLeftArm(T livingEntity) {
        switch (this.leftArmPose) {
            case ITEM:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.05F;
                this.leftArm.m_171324_("la2").f_104203_ = this.leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.05F;
                break;
            case BLOCK:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 1.0F + 0.045F;
                this.leftArm.f_104204_ = 0.7F;
                this.leftArm.f_104205_ = 0.0F;
                this.leftArm.m_171324_("la2").f_104203_ = this.leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.2F;
                break;
            case THROW_SPEAR:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 1.0F - 0.55F;
                this.leftArm.m_171324_("la2").f_104203_ = this.leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.15F;
                this.leftArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                // For a left-handed bow both arms are set, with the extra 0.4 taken off the right
                // arm's y rather than added to the left's.
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                break;
            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, livingEntity, false);
                break;
            case BRUSH:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - ((float) Math.PI / 5F);
                this.leftArm.f_104204_ = 0.0F;
                break;
            case SPYGLASS:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.7F - (livingEntity.m_6047_() ? ((float) Math.PI / 12F) : 0.0F), -2.4F, 3.3F);
                this.leftArm.m_171324_("la2").f_104203_ = -0.25F;
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.16F;
                break;
            case TOOT_HORN:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                this.leftArm.m_171324_("la2").f_104203_ = -0.2F;
                this.leftArm.f_104204_ = this.head.f_104204_;
                break;
            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
        }

    }

    /**
     * HeadedModel asks for the head part; this returns the same field the head accessor further
     * down returns.
     */
    @Override
    public ModelPart m_5585_() {
        return this.head;
    }

    /**
     * Calls m_104299_ on body, then on the chosen arm, then on its forearm and end piece, in the
     * same parent-to-child order as the tree in createBodyLayer. It finishes with a fixed
     * m_252880_ offset of 0, 0.3, −0.1.
     */
    @Override
    public void m_6002_(HumanoidArm pSide, PoseStack pPoseStack) {
        this.body.m_104299_(pPoseStack);
        this.getArm(pSide).m_104299_(pPoseStack);
        // equals compares the part returned by getArm with the leftArm field to pick the la2/la3
        // chain; any other result walks ra2/ra3.
        if (this.getArm(pSide).equals(this.leftArm)) {
            this.leftArm.m_171324_("la2").m_104299_(pPoseStack);
            this.leftArm.m_171324_("la2").m_171324_("la3").m_104299_(pPoseStack);
        } else {
            this.rightArm.m_171324_("ra2").m_104299_(pPoseStack);
            this.rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(pPoseStack);
        }
        pPoseStack.m_252880_(0.0F, 0.3F, -0.1F);
    }

    /**
     * Any side other than HumanoidArm.LEFT maps to the right arm.
     */
    protected ModelPart getArm(HumanoidArm side) {
        return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    /**
     * Returns the m_5737_() arm when f_20912_ is MAIN_HAND; otherwise it returns that arm's
     * m_20828_().
     */
    private HumanoidArm getAttackArm(T entityIn) {
        HumanoidArm humanoidarm = entityIn.m_5737_();
        return entityIn.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
    }

    /**
     * Runs only while f_102608_ is above 0. It moves the attack arm's upper segment and forearm
     * plus the body's y rotation, adding to the values m_6973_ has just written.
     */
    protected void setupAttackAnimation(T entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm humanoidarm = this.getAttackArm(entity);
            ModelPart modelpart = this.getArm(humanoidarm); // This arm is for the punch animation only
            // Starts as the right forearm and is switched to la2 below when the attack arm is
            // left, so it always belongs to the same arm as modelpart.
            ModelPart forearm = this.rightArm.m_171324_("ra2"); // Gets the forearm that throws the actual punch

            // True only when m_21205_() is non-null and its m_41619_() is false. It flips the
            // direction of the arm's y push and removes the extra 0.025 pull.
            boolean holdingItem = entity.m_21205_() != null;
            if (holdingItem) {
                holdingItem = !entity.m_21205_().m_41619_();
            }

            float progress = this.f_102608_;
            float armSide = 1.0F;
            // The body's y rotation is blended toward a small swing term. For a left-arm attack
            // the result is then negated, so the body turns toward the attacking side.
            this.body.f_104204_ = Mth.m_14189_(0.1F, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * ((float) Math.PI * 2F)) * 0.05F);
            if (humanoidarm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
                forearm = this.leftArm.m_171324_("la2");
                armSide = -1.0F;
            }

            // Forearm and arm x are blended halfway toward 0 with 0.5, and arm z toward 0.5 ×
            // armSide. This resets most of the movement pose before the swing offsets are
            // subtracted below.
            forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
            modelpart.f_104203_ = Mth.m_14189_(0.5F, modelpart.f_104203_, 0.0F);
            modelpart.f_104205_ = Mth.m_14189_(0.5F, modelpart.f_104205_, 0.5F * armSide);
            // progress becomes 1 − (1 − p)⁴, which rises fast early. For example, p = 0.5 gives 1 −
            // 0.0625 = 0.9375.
            progress = 1.0F - this.f_102608_;
            progress *= progress;
            progress *= progress;
            progress = 1.0F - progress;
            float swingSin = Mth.m_14031_(progress * (float) Math.PI);
            // The lift scales with −(head x − 0.7). For example, head x 0 gives a factor of 0.7,
            // and head x 0.7 removes both armLift and forearmLift.
            float armLift = Mth.m_14031_((this.f_102608_ + 0.4F) * (float) Math.PI) * -(this.head.f_104203_ - 0.7F) * 1.0F;
            float forearmLift = Math.abs(Mth.m_14031_(this.f_102608_ * 2.0F)) * -(this.head.f_104203_ - 0.7F) * 0.5F;
            modelpart.f_104203_ -= (swingSin * 0.5F + armLift) * 0.5F;
            forearm.f_104203_ -= (swingSin * 0.6F + forearmLift) * 1.0F;
            // The sign follows armSide when an item is held and is reversed when empty-handed. An
            // empty hand also loses a further 0.025 of y.
            modelpart.f_104204_ += Mth.m_14031_(this.f_102608_ * (float) Math.PI + 1.5707964F) * 0.1F * (holdingItem ? armSide : -armSide) - (holdingItem ? 0.0F : 0.025F);
            // The z push is multiplied by −armSide, so the two arms swing to opposite sides. Each
            // push is scaled by 0.75.
            modelpart.f_104205_ += (Mth.m_14031_(this.f_102608_ * (float) Math.PI) * -0.05F + 0.3F) * -armSide * 0.75F;
        }
    }

    /**
     * Passes everything to body.m_104306_. Every other part sits in body's tree, so none is passed
     * separately.
     */
    @Override
    public void m_7695_(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        this.body.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    @Override
    public ModelPart getBody() {
        return this.body;
    }

    /**
     * Looks up "realbody" under body by name on each call; the name must match the one given in
     * createBodyLayer.
     */
    @Override
    public ModelPart realBody() {
        return this.body.m_171324_("realbody");
    }

    @Override
    public ModelPart rightArm() {
        return this.rightArm;
    }

    @Override
    public ModelPart leftArm() {
        return this.leftArm;
    }

    @Override
    public ModelPart head() {
        return this.head;
    }

    @Override
    public ModelPart rightLeg() {
        return this.rightLeg;
    }

    @Override
    public ModelPart leftLeg() {
        return this.leftLeg;
    }

    /**
     * Stores the pose that m_6973_'s item switches and poseRightArm read. It has to be set before
     * m_6973_ runs for the pose it should shape.
     */
    @Override
    public void setRightArmPose(HumanoidModel.ArmPose pose) {
        this.rightArmPose = pose;
    }

    /**
     * Left-side counterpart. The same ordering holds, since m_6973_ reads both stored poses at the
     * start of its item stage.
     */
    @Override
    public void setLeftArmPose(HumanoidModel.ArmPose pose) {
        this.leftArmPose = pose;
    }

    @Override
    public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }
}
