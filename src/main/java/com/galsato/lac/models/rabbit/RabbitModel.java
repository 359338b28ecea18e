/*
 * Defines and animates a player model built as a tree of cube parts under one body part: a head
 * with four child parts, two arms of three segments, two legs of four segments, a tail and three
 * body pieces. createBodyLayer builds that tree, the constructor pulls the named parts back out of
 * the baked root, and m_6973_ poses them on every call from the player's state and from the arm
 * pose fields set through setRightArmPose and setLeftArmPose. m_6973_ works in stages: it collects
 * item-use offsets, picks one movement branch by the first entity condition that holds, computes a
 * target for every part, writes all of them back at the end, and then lets setupAttackAnimation
 * add the attack swing on top. Most targets are passed to Mth.m_14189_ together with the part's
 * current value, which the previous call left in the part, so the parts themselves carry the
 * animation state from one call to the next. m_6002_ and m_7695_ walk the same tree to place a
 * held item and to draw.
 */
package com.galsato.lac.models.rabbit;

import com.google.common.collect.ImmutableList;
import com.galsato.lac.capability.IPlayerData;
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
 * rightArmPose, leftArmPose and f_102608_ are read and written here but not declared in this
 * class, so they come from AbstractLACModel; m_6973_, the two pose helpers and
 * setupAttackAnimation all depend on them.
 */
public class RabbitModel<T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
	/**
	 * The seven public part fields are looked up once in the constructor and then changed in place
	 * on every m_6973_ and setupAttackAnimation call. Deeper segments such as ra2, ll3 or rl4 are
	 * not cached; they are looked up by name each time they are used.
	 */
	public ModelPart body;
	public ModelPart head;
	public ModelPart rightLeg;
	public ModelPart leftLeg;
	public ModelPart rightArm;
	public ModelPart leftArm;
	public ModelPart tail;
	/**
	 * Holds root's parts for which m_171326_() returned false, in the stream order of
	 * root.m_171331_(); getRandomModelPart indexes into it.
	 */
	private List<ModelPart> parts;

	/**
	 * layerLocation() returns this same constant; it pairs the namespace lac and path rabbit with
	 * the layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("lac", "rabbit"), "main");

	/**
	 * Expects a root baked from createBodyLayer. body is taken from root, while head, legs, arms
	 * and tail are taken from body, because createBodyLayer adds them as children of body and not
	 * of root. The string keys here must stay in step with the names used there.
	 */
	public RabbitModel(ModelPart root) {
		super(root);
		this.body = root.m_171324_("body");
		this.head = body.m_171324_("head");
		this.rightLeg = body.m_171324_("right_leg");
		this.leftLeg = body.m_171324_("left_leg");
		this.rightArm = body.m_171324_("right_arm");
		this.leftArm = body.m_171324_("left_arm");
		this.tail = body.m_171324_("tail");
		// The filtered list is built once and wrapped as an ImmutableList, so getRandomModelPart
		// always draws from the parts present at construction.
		this.parts = root.m_171331_().filter((part) -> {
			return !part.m_171326_();
		}).collect(ImmutableList.toImmutableList());
	}

	public RabbitModel(){

	}

	/**
	 * Picks a part by passing parts.size() to random.m_188503_ and using the result as the list
	 * index. If parts were empty, no index would be valid for get.
	 */
	@Override
	public ModelPart getRandomModelPart(RandomSource random) {
		return this.parts.get(random.m_188503_(this.parts.size()));
	}

	@Override
	public ModelLayerLocation layerLocation() {
		return LAYER_LOCATION;
	}

	/**
	 * Builds the whole part tree in one MeshDefinition. Each m_171599_ call adds a named child to
	 * the PartDefinition it is called on and returns a PartDefinition that later calls use as the
	 * parent, which is how the arms and legs become chains such as right_leg, rl2, rl3 and rl4.
	 * The names given here are the keys the constructor and m_6973_ look up, so renaming a part
	 * means renaming every lookup too.
	 */
	@Override
	public LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// body gets an empty cube list, so it has no geometry of its own and serves only as the
		// parent of every other part. Its Y of 13 here is the same 13 that m_6973_ uses as the
		// default body Y target.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));

		// realbody, body_r2 and body_r3 start with X angles -0.0436, 0.0436 and -0.0454. m_6973_
		// rewrites all three from realbody's value on each call, so these starting angles only
		// hold until the first call.
		body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(19, 30).m_171488_(-2.5F, -9.0F, -2.0F, 5.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 0.0F,0.0F, -0.0436F, 0.0F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-4.0F, -3.0F, -2.0F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(0.0F, 0.0F,0.0F, 0.0436F, 0.0F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -11.0F, -3.5F, 7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 0.0F,0.0F, -0.0454F, 0.0F, 0.0F));

		// The head hangs under body at (0, -10.1248, -0.1406), and its children below are placed
		// relative to the head's own origin, which is why the ear placements reuse the cube's
		// -7.8752 top offset.
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(21, 17).m_171488_(-3.0F, -7.8752F, -2.8594F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.01F))
				, PartPose.m_171419_(0.0F, -10.1248F, -0.1406F));

		// nose_r1 holds four cubes in one builder, each preceded by its own m_171514_ pair; all
		// four share one part and one pose, so any rotation of nose_r1 moves them together.
		head.m_171599_("nose_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -2.8F, -1.3F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(50, 40).m_171488_(-3.5F, -2.7F, 2.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.5F))
				.m_171514_(51, 56).m_171488_(2.5F, -2.7F, 2.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.5F))
				.m_171514_(21, 0).m_171488_(-1.5F, -3.0F, -1.5F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F))
				, PartPose.m_171423_(0.0F, -1.8752F,-2.8594F, -0.0002F, 0.0F, 0.0F));

		// The two ears mirror each other: X placement ±1.75, the second and third angles with
		// opposite signs, and the cube reaching to negative X on the right and positive X on the
		// left. m_6973_ resets all three angles of both ears on every call from these same base
		// numbers.
		head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(33, 56).m_171488_(-3.0F, -6.0F, 0.0F, 3.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-1.75F, -7.8752F, -1.8594F, -0.4365F, 0.6981F, -0.4363F));

		head.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(42, 56).m_171488_(0.0F, -6.0F, 0.0F, 3.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(1.75F, -7.8752F, -1.8594F, -0.4362F, -0.6981F, 0.4363F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(46, 21).m_171488_(-2.0F, -3.129F, -1.2693F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(0.0F, -1.0F,0.0F, -0.0876F, 0.0F, 0.0F));

		// Arms are chains of three parts (left_arm, la2, la3). m_6973_ and setupAttackAnimation
		// drive left_arm and la2, while la3 keeps this layer pose and is only reached by m_6002_.
		// The arm's 0.0436 and ±0.1309 angles are repeated as the starting arm values in m_6973_.
		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(38, 30).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.3F))
				, PartPose.m_171423_(4.15F, -8.75F, 0.5F, 0.0436F, 0.0F, -0.1309F));

		PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(-1.5F, -0.25F, -2.75F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.35F))
				, PartPose.m_171423_(0.5F, 3.25F,0.75F, -0.0436F, 0.0F, 0.0F));

		la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(22, 56).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.34F))
				, PartPose.m_171423_(0.0F, 5.75F,-2.75F, 0.0436F, 0.0F, 0.0F));

		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.3F))
				, PartPose.m_171423_(-4.15F, -8.75F, 0.5F, 0.0436F, 0.0F, 0.1309F));

		PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(47, 46).m_171488_(-1.5F, -0.25F, -2.75F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.35F))
				, PartPose.m_171423_(-0.5F, 3.25F,0.75F, -0.0436F, 0.0F, 0.0F));

		ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(52, 11).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.34F))
				, PartPose.m_171423_(0.0F, 5.75F,-2.75F, 0.0436F, 0.0F, 0.0F));

		// Legs are chains of four parts. The X angles -0.4363, 1.0908 and -1.1345 used here for
		// the leg, rl2 and rl3 are repeated as the starting values of rightLegXRot, rightLeg2XRot
		// and rightLeg3XRot in m_6973_, so the two sets should be changed together.
		PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.6F, -2.0F, -2.5F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
				, PartPose.m_171423_(-2.95F, 1.0F, 0.5F, -0.4363F, 0.0F, 0.0F));

		PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(15, 42).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-0.1F, 4.0F, -2.5F, 1.0908F, 0.0F, 0.0F));

		PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(13, 53).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 7.0F,3.0F, -1.1345F, 0.0F, 0.0F));

		// rl4 is the deepest part of the leg; several branches of m_6973_ derive its angle from
		// the current angles of the three parts above it.
		rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(40, 13).m_171488_(-1.5F, 0.0F, -4.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.1F))
				, PartPose.m_171423_(0.0F, 6.0F,-1.0F, 0.48F, 0.0F, 0.0F));

		PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(27, 0).m_171488_(-1.4F, -2.0F, -2.5F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
				, PartPose.m_171423_(2.9F, 1.0F, 0.5F, -0.4363F, 0.0F, 0.0F));

		PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.1F, 4.0F, -2.5F, 1.0908F, 0.0F, 0.0F));

		PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(53, 30).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 7.0F,3.0F, -1.1345F, 0.0F, 0.0F));

		ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(33, 41).m_171488_(-1.5F, 0.0F, -4.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.1F))
				, PartPose.m_171423_(0.0F, 6.0F,-1.0F, 0.48F, 0.0F, 0.0F));

		// Like body, tail has no cubes of its own; its child cube_r1 carries the geometry, and
		// m_6973_ only sets the three angles of tail.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 2.5F, 0.8727F, 0.0F, 0.0F));

		tail.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(28, 49).m_171488_(-2.0F, -1.6428F, -0.934F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-0.01F))
				, PartPose.m_171423_(0.0F, 1.6428F,-0.266F, 0.5672F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Poses every part once per call in three stages. First the arm pose switch fills the *Plus
	 * offsets and the onlyItemAnimation, bothLeftRight and fixHeadXRot flags; then one movement
	 * branch, the first whose entity condition holds, computes targets; finally everything is
	 * written back into the parts. Reads of part fields inside the branches therefore see values
	 * left by the previous call, which is what Mth.m_14189_ receives alongside each target.
	 * setupAttackAnimation runs last and works on the values written here.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// fallFlying is true only when m_21256_() exceeds 4, so 5 qualifies and 4 does not. It
		// feeds two later steps: the divisor that weakens swing terms and the fixed head value at
		// the end.
		boolean fallFlying = entity.m_21256_() > 4;
		float speed = 0.1F;
		// shouldSit needs all three: m_20159_() true, a non-null m_20202_(), and that vehicle's
		// shouldRiderSit(). The && chain checks for null before the call, so a missing vehicle
		// yields false instead of a call on null.
		boolean shouldSit = entity.m_20159_() && entity.m_20202_() != null && entity.m_20202_().shouldRiderSit();
		// limbSwing is scaled before any branch uses it, so 10 becomes 6.5. The m_20143_ branch
		// multiplies it by 3 on top of this, the m_6147_ branch replaces it, and the sitting
		// branch replaces it when the vehicle is a LivingEntity.
		limbSwing *= 0.65F;
		float divisor = 1.0F;
		// divisor = (value / 0.2)³. For example, 0.4 gives 2, then 8, so swing terms shrink to an
		// eighth. When fallFlying is false, divisor stays 1.
		if (fallFlying) {
			divisor = (float)entity.m_20184_().m_82556_();
			divisor /= 0.2F;
			divisor *= divisor * divisor;
		}

		// Keeps divisor at 1 or more so that dividing by it never enlarges a swing term. Example:
		// a value of 0.1 gives 0.5, then 0.125, which is raised to 1.
		if (divisor < 1.0F) {
			divisor = 1.0F;
		}

		// Rest targets. Each branch below overwrites only the targets it animates, so a target
		// that a branch leaves alone keeps the value set here, such as the body Y of 13.
		float bodyYPos = 13.0F;
		// bodyZPos and bodyYRot start as the body's current value passed with target 0; only the
		// m_20143_ branch and the m_20142_ water branch give bodyZPos another target (12), and
		// only the m_20143_ branch changes bodyYRot.
		float bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F);
		float bodyXRot = 0.0F;
		float bodyYRot = Mth.m_14189_(speed, this.body.f_104204_, 0.0F);
		float bodyZRot = 0.0F;
		// A walk term scaled by limbSwingAmount, halved and divided by divisor. The m_20143_
		// branch and the m_20142_ water branch set it to 0, and both airborne sub-branches replace
		// it with an ageInTicks term. It is added to the head X target and, doubled, to the first
		// angle of both ears.
		float headXPlus = Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / divisor;
		float headCrouching = 0.0F;
		// The *Plus values are item-use offsets filled by the arm pose switch below. Every
		// movement branch adds them into its arm X, arm Y and forearm targets, and when
		// onlyItemAnimation is set the write-back uses them alone for the affected arm. The
		// starting arm values 0.0436 and ±0.1309 repeat the arm poses of createBodyLayer.
		float rightHandXRotPlus = 0.0F;
		float rightHandXRot = 0.0436F;
		float rightForearmXRot = -0.0636F;
		float rightForearmXRotPlus = 0.0F;
		float rightHandYRot = 0.0F;
		float rightHandYRotPlus = 0.0F;
		float rightHandZRot = 0.1309F;
		float leftHandXRotPlus = 0.0F;
		float leftHandXRot = 0.0436F;
		float leftForearmXRot = -0.0636F;
		float leftForearmXRotPlus = 0.0F;
		float leftHandYRot = 0.0F;
		float leftHandYRotPlus = 0.0F;
		float leftHandZRot = -0.1309F;
		// Leg rest angles; see createBodyLayer for the same numbers on right_leg, rl2 and rl3.
		float rightLegXRot = -0.4363F;
		float rightLegYRot = 0.0F;
		// Leg Z targets are the current value passed with target 0; the m_20143_ branch assigns
		// them again with the same 0 target, and no branch gives them any other target.
		float rightLegZRot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);
		float leftLegXRot = -0.4363F;
		float leftLegYRot = 0.0F;
		float leftLegZRot = Mth.m_14189_(speed, this.leftLeg.f_104205_, 0.0F);
		float rightLeg2XRot = 1.0908F;
		float leftLeg2XRot = 1.0908F;
		float rightLeg3XRot = -1.1345F;
		float leftLeg3XRot = -1.1345F;
		float rightLeg4XRot = 0.0F;
		float leftLeg4XRot = 0.0F;
		float rightLegYPos = 1.0F;
		float leftLegYPos = 1.0F;
		float rightLegZPos = 0.0F;
		float leftLegZPos = 0.0F;
		// Leg positions start from the current values passed with the rest targets 1 (Y) and 0
		// (Z), so a branch that does not set them still sends them through Mth.m_14189_ each call.
		leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
		leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
		rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
		rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);

		// Default tail targets: a slow ageInTicks term on all three angles, plus a limbSwing term
		// on Y and Z with opposite signs, divided by divisor. Some branches replace one or all
		// three; the sneaking, default and non-sprint water branches keep these.
		float tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
		float tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F + Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / divisor);
		float tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / divisor);

		// rightHanded compares m_5737_() with RIGHT and mainHandUsed compares m_7655_() with
		// MAIN_HAND. When the two agree, the block below treats rightArmPose as the arm doing the
		// use animation; otherwise leftArmPose. Example: a right-handed player using the main hand
		// gives true == true, and a left-handed player using the off hand gives false == false, so
		// both take the right-arm block.
		boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
		boolean mainHandUsed = entity.m_7655_() == InteractionHand.MAIN_HAND;
		// when set, the arms follow only the item pose instead of the movement animation
		boolean onlyItemAnimation = false;
		// Set only in the EAT and DRINK cases below, together with headXRot.
		boolean fixHeadXRot = false;
		float headXRot = 0.0F;
		// 1: only the right arm is posed by the item, -1: only the left arm, 0: both
		int bothLeftRight = 0;
		// m_6117_() chooses between two families of arm poses. When true, the use poses EAT,
		// DRINK, BLOCK, THROW_SPEAR, BOW_AND_ARROW, CROSSBOW_CHARGE, BRUSH, SPYGLASS and TOOT_HORN
		// can apply; when false, only ITEM and CROSSBOW_HOLD are handled.
		if (entity.m_6117_()) {
			if (mainHandUsed == rightHanded) {
				// The other arm's switch runs first and handles only ITEM, with small offsets of
				// -0.05 and -0.25. The using arm's switch runs after it and may overwrite offsets
				// of both arms, as BOW_AND_ARROW and CROSSBOW_CHARGE do for the left arm.
				switch(this.leftArmPose) {
					case ITEM:
						leftHandXRotPlus = -0.05F;
						leftForearmXRotPlus = -0.25F;
						break;
					default:
						break;
				}
				switch(this.rightArmPose) {
					case ITEM:
						// ITEM is split by the m_41780_() value of the stack from
						// m_21120_(m_7655_()): EAT and DRINK take over the arm and the head, while
						// any other value gets the same small offsets as the idle ITEM case.
						if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)){
							onlyItemAnimation = true;
							bothLeftRight = 1;
							fixHeadXRot = true;
							// plus is added to the head target and subtracted from all three arm
							// offsets, so head and arm move in opposite directions with the same
							// ageInTicks term.
							float plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
							// headXRot is used only because fixHeadXRot is set. It replaces the
							// normal head pitch unless fallFlying is true.
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, 0.2F + plus);
							rightHandXRotPlus = -0.5F - plus;
							rightHandYRotPlus = -0.25F - plus;
							rightForearmXRotPlus = -0.8F - plus;
						}else if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)){
							onlyItemAnimation = true;
							bothLeftRight = 1;
							fixHeadXRot = true;
							// Unlike EAT, DRINK uses ageInTicks * 0.4, applies only half of plus
							// to the arm X and forearm offsets, keeps a fixed -0.2 Y offset, and
							// aims the head at -0.5 − plus instead of 0.2 + plus.
							float plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, -0.5F - plus);
							rightHandXRotPlus = -1.0F - plus * 0.5F;
							rightHandYRotPlus = -0.2F;
							rightForearmXRotPlus = -0.8F - plus * 0.5F;
						}else{
							rightHandXRotPlus = -0.05F;
							rightForearmXRotPlus = -0.25F;
						}
						break;
					// BLOCK, THROW_SPEAR, BRUSH, SPYGLASS and TOOT_HORN set bothLeftRight to 1, so
					// only the right arm is forced to its offsets and the left arm keeps its
					// movement pose.
					case BLOCK:
						onlyItemAnimation = true;
						bothLeftRight = 1;
						rightHandXRotPlus = -0.3F;
						rightHandYRotPlus = -0.6F;
						rightForearmXRotPlus = -0.5F;
						break;
					case THROW_SPEAR:
						onlyItemAnimation = true;
						bothLeftRight = 1;
						rightHandXRotPlus = -2.85F;
						rightForearmXRotPlus = -0.5F;
						break;
					// BOW_AND_ARROW and CROSSBOW_CHARGE leave bothLeftRight at 0, so the
					// write-back forces both arms. Here both arm X offsets follow the head's
					// current f_104203_ and the Y offsets its f_104204_, both left by the previous
					// call, with the left Y offset 0.6 above the right one (0.5 against -0.1).
					case BOW_AND_ARROW:
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.1F + this.head.f_104204_;
						leftHandYRotPlus = 0.1F + this.head.f_104204_ + 0.4F;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_;
						break;
					case CROSSBOW_CHARGE: {
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.8F;
						rightHandXRotPlus = -0.97079635F;
						// leftHandXRotPlus first copies the right offset -0.97079635 and then
						// serves as the start value passed to Mth.m_14179_ with chargeProgress and
						// -1.5707964.
						leftHandXRotPlus = rightHandXRotPlus;
						float chargeDuration = CrossbowItem.m_40939_(entity.m_21211_());
						float chargeTicks = Mth.m_14036_(entity.m_21252_(), 0.0F, chargeDuration);
						// chargeProgress is chargeTicks divided by chargeDuration; for example 10
						// ticks of a 25 duration gives 0.4, and the same value drives both left
						// offsets below.
						float chargeProgress = chargeTicks / chargeDuration;
						leftHandYRotPlus = Mth.m_14179_(chargeProgress, 0.4F, 0.85F) * 1.0F;
						leftHandXRotPlus = Mth.m_14179_(chargeProgress, leftHandXRotPlus, -1.5707964F);
						break;
					}
					case BRUSH:
						onlyItemAnimation = true;
						bothLeftRight = 1;
						// Math.max and Math.min hold the forearm offset between -1 and 0: a head
						// value of 0.2 gives -0.3, 0.8 gives 0 and -1.0 gives -1.
						rightHandXRotPlus = this.head.f_104203_ - 0.62831855F;
						rightForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, this.head.f_104203_ - 0.5F));
						break;
					case SPYGLASS:
						onlyItemAnimation = true;
						bothLeftRight = 1;
						// The head's f_104203_ minus 1.9, minus a further 0.2617994 when m_6047_()
						// is true, is passed to Mth.m_14036_ with -2.2 and 3.3; the Y offset
						// follows the head's f_104204_ less 0.1.
						rightHandXRotPlus = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.2F, 3.3F);
						rightForearmXRotPlus = -0.25F;
						rightHandYRotPlus = this.head.f_104204_ - 0.1F;
						break;
					case TOOT_HORN:
						onlyItemAnimation = true;
						bothLeftRight = 1;
						rightHandXRotPlus = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
						rightForearmXRotPlus = -0.2F;
						rightHandYRotPlus = this.head.f_104204_;
						break;
					default:
						break;
				}
			}else {
				// Mirror of the block above for a use animation on the left arm. The right arm's
				// switch handles only ITEM, Y offsets take the opposite sign (BLOCK uses 0.6
				// instead of -0.6), and bothLeftRight becomes -1 wherever the right-arm block sets
				// 1.
				switch(this.rightArmPose) {
					case ITEM:
						rightHandXRotPlus = -0.05F;
						rightForearmXRotPlus = -0.25F;
						break;
					default:
						break;
				}
				switch(this.leftArmPose) {
					case ITEM:
						if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)){
							onlyItemAnimation = true;
							bothLeftRight = -1;
							fixHeadXRot = true;
							float plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, 0.2F + plus);
							leftHandXRotPlus = -0.5F - plus;
							leftHandYRotPlus = 0.25F + plus;
							leftForearmXRotPlus = -0.8F - plus;
						}else if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)){
							onlyItemAnimation = true;
							bothLeftRight = -1;
							fixHeadXRot = true;
							float plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, -0.5F - plus);
							leftHandXRotPlus = -1.0F - plus * 0.5F;
							leftHandYRotPlus = 0.2F;
							leftForearmXRotPlus = -0.8F - plus * 0.5F;
						}else{
							leftHandXRotPlus = -0.05F;
							leftForearmXRotPlus = -0.25F;
						}
						break;
					case BLOCK:
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = -0.3F;
						leftHandYRotPlus = 0.6F;
						leftForearmXRotPlus = -0.5F;
						break;
					case THROW_SPEAR:
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = -2.85F;
						leftForearmXRotPlus = -0.5F;
						break;
					case BOW_AND_ARROW:
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.1F + this.head.f_104204_ - 0.4F;
						leftHandYRotPlus = 0.1F + this.head.f_104204_;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_;
						break;
					case CROSSBOW_CHARGE: {
						onlyItemAnimation = true;
						leftHandYRotPlus = 0.8F;
						leftHandXRotPlus = -0.97079635F;
						rightHandXRotPlus = leftHandXRotPlus;
						float chargeDuration = CrossbowItem.m_40939_(entity.m_21211_());
						float chargeTicks = Mth.m_14036_(entity.m_21252_(), 0.0F, chargeDuration);
						float chargeProgress = chargeTicks / chargeDuration;
						rightHandYRotPlus = Mth.m_14179_(chargeProgress, 0.4F, 0.85F) * -1.0F;
						rightHandXRotPlus = Mth.m_14179_(chargeProgress, rightHandXRotPlus, -1.5707964F);
						break;
					}
					case BRUSH:
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = this.head.f_104203_ - 0.62831855F;
						leftForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, this.head.f_104203_ - 0.5F));
						break;
					case SPYGLASS:
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
						leftForearmXRotPlus = -0.25F;
						leftHandYRotPlus = this.head.f_104204_ + 0.26F;
						break;
					case TOOT_HORN:
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
						leftForearmXRotPlus = -0.2F;
						leftHandYRotPlus = this.head.f_104204_;
						break;
					default:
						break;
				}
			}
		}else {
			// Without m_6117_(), twoHanded comes from m_102897_() of the off-side pose:
			// leftArmPose when right-handed, rightArmPose otherwise. rightHanded != twoHanded only
			// decides which of two identical switch pairs runs first, and the second can overwrite
			// offsets set by the first. Example: right-handed with a two-handed left pose gives
			// true != true, which is false, so the right switch runs first and the left one last.
			boolean twoHanded = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
			if (rightHanded != twoHanded) {
				switch(this.leftArmPose) {
					case ITEM:
						leftHandXRotPlus = -0.05F;
						leftForearmXRotPlus = -0.25F;
						break;
					// CROSSBOW_HOLD sets offsets for both arms from the head's current values and
					// turns on onlyItemAnimation while bothLeftRight stays 0, so both arms are
					// forced at write-back.
					case CROSSBOW_HOLD:
						onlyItemAnimation = true;
						leftHandYRotPlus = 0.3F + this.head.f_104204_;
						rightHandYRotPlus = -0.6F + this.head.f_104204_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						rightHandXRotPlus = -1.5F + this.head.f_104203_;
						break;
					default:
						break;
				}
				switch(this.rightArmPose) {
					case ITEM:
						rightHandXRotPlus = -0.05F;
						rightForearmXRotPlus = -0.25F;
						break;
					case CROSSBOW_HOLD:
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.3F + this.head.f_104204_;
						leftHandYRotPlus = 0.6F + this.head.f_104204_;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						leftHandXRotPlus = -1.5F + this.head.f_104203_;
						break;
					default:
						break;
				}
			}else {
				switch(this.rightArmPose) {
					case ITEM:
						rightHandXRotPlus = -0.05F;
						rightForearmXRotPlus = -0.25F;
						break;
					case CROSSBOW_HOLD:
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.3F + this.head.f_104204_;
						leftHandYRotPlus = 0.6F + this.head.f_104204_;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						leftHandXRotPlus = -1.5F + this.head.f_104203_;
						break;
					default:
						break;
				}
				switch(this.leftArmPose) {
					case ITEM:
						leftHandXRotPlus = -0.05F;
						leftForearmXRotPlus = -0.25F;
						break;
					case CROSSBOW_HOLD:
						onlyItemAnimation = true;
						leftHandYRotPlus = 0.3F + this.head.f_104204_;
						rightHandYRotPlus = -0.6F + this.head.f_104204_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						rightHandXRotPlus = -1.5F + this.head.f_104203_;
						break;
					default:
						break;
				}
			}
		}
		// Movement branches run in a fixed order and only the first whose condition holds applies:
		// m_20143_(), m_6147_(), shouldSit, the water test, the airborne test, m_6047_(), then the
		// default.
		if (entity.m_20143_()) {
			speed = 0.1F;
			// limbSwing was already scaled by 0.65, so here it ends up 1.95 times the argument: 10
			// becomes 6.5 and then 19.5.
			limbSwing *= 3.0F;
			bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F);
			bodyYRot = Mth.m_14189_(speed, this.body.f_104204_, Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F);
			bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);
			bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 23.0F);
			bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 12.0F);
			headXPlus = 0.0F;
			// headCrouching becomes -1.25 and headXPlus 0, so in this branch the head target
			// carries a fixed -1.25 instead of the body X compensation the other branches use.
			headCrouching -= 1.25F;
			float rHandXRot = 0.0F;
			float lHandXRot = 0.0F;
			float rHandYRot = 0.0F;
			float lHandYRot = 0.0F;
			float rForearmXRot = 0.0F;
			float lForearmXRot = 0.0F;
			// Chooses one of three right-arm formulas by comparing the body's current f_104203_,
			// left by the previous call, with this call's body X target 1.57 plus a small term.
			// Current value above the target with a negative term picks the first formula, current
			// value below the target picks the second, anything else the third. The left arm
			// repeats this with the body's f_104204_ against its Y target, with 3.1415927 added to
			// the argument.
			if (1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F < this.body.f_104203_ && Mth.m_14089_(limbSwing * 0.25F) * 0.01F < 0.0F) {
				rHandXRot = -0.5F + Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
				rForearmXRot = Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
				// rHandYRot can become nonzero only in the first case, and only when the same
				// comparison still holds with 0.2 added to the argument; Math.abs keeps it at 0 or
				// above, and the left side negates the same form.
				if (1.57F + Mth.m_14089_(limbSwing * 0.25F + 0.2F) * 0.01F < this.body.f_104203_) {
					rHandYRot = Math.abs(Mth.m_14089_(limbSwing * 0.5F + 1.5707964F) * 1.5F);
				}
			} else if (1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F > this.body.f_104203_) {
				rHandXRot = -0.5F + (-2.0F + (Mth.m_14089_(limbSwing * 0.25F) * 2.0F + 2.0F) / 3.0F);
				rForearmXRot = -2.0F + (Mth.m_14089_(limbSwing * 0.25F) * 2.0F + 2.0F) / 3.0F;
			} else {
				rHandXRot = -0.5F + (-2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 2.0F - 2.0F) + 4.0F) / 3.0F);
				rForearmXRot = -2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 2.0F - 2.0F) + 4.0F) / 3.0F;
			}
			if (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F < this.body.f_104204_ && Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F < 0.0F) {
				lHandXRot = -0.5F + Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F;
				lForearmXRot = Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F;
				if (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F + 0.2F) * 0.01F < this.body.f_104204_) {
					lHandYRot = -Math.abs(Mth.m_14089_(limbSwing * 0.5F + 1.5707964F) * 1.5F);
				}
			} else if (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F > this.body.f_104204_) {
				lHandXRot = -0.5F + (-2.0F + (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F + 2.0F) / 3.0F);
				lForearmXRot = -2.0F + (Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F + 2.0F) / 3.0F;
			} else {
				lHandXRot = -0.5F + (-2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F - 2.0F) + 4.0F) / 3.0F);
				lForearmXRot = -2.0F + (Math.abs(Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.0F - 2.0F) + 4.0F) / 3.0F;
			}
			// Arm targets add the stroke values to the item offsets; arm Z targets are fixed at
			// 0.5 and -0.5, and forearm targets start at -1.57 and subtract 0.4 times the stroke
			// value.
			rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, rHandXRot + rightHandXRotPlus);
			rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, rHandYRot + rightHandYRotPlus);
			rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.5F);
			rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.57F - rForearmXRot * 0.4F + rightForearmXRotPlus);
			leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, lHandXRot + leftHandXRotPlus);
			leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, lHandYRot + leftHandYRotPlus);
			leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.5F);
			leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.57F - lForearmXRot * 0.4F + leftForearmXRotPlus);
			rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.5F);
			rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.5F));
			rightLegZRot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);
			// Lower leg segments use limbSwing * 0.5 * 0.25 inside Math.abs, half the rate of the
			// leg root's limbSwing * 0.25, and subtract from bases of 1.52, -0.2854 and 1.0 on the
			// right or 1.52, -0.1854 and 1.0 on the left.
			rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 0.5F));
			rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.2854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 0.5F));
			rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 1.25F));
			// Math.max(0, ...) makes the position shifts one-sided: the leg Y target never exceeds
			// 1 and the leg Z target never goes below -0.5.
			rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F - Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F) * 2.5F));
			rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, -0.5F + Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 2.0F));
			leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25F) * 0.5F);
			leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F - 1.5707964F) * 0.5F));
			leftLegZRot = Mth.m_14189_(speed, this.leftLeg.f_104205_, 0.0F);
			leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 0.5F));
			leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.1854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 0.5F));
			leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 1.25F));
			leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F - Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 2.5F));
			leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, -0.5F + Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F - 1.5707964F) * 2.0F));
			tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.35F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
		} else if (entity.m_6147_()) {
			speed = 0.2F;
			// limbSwing is replaced by entity.f_19788_, discarding the earlier 0.65 scaling, and
			// every argument below is further multiplied by 0.6662 and animSpeed 5.
			float moveDist = entity.f_19788_;
			limbSwing = moveDist;
			float bodyXPlus = -0.05F;
			float animSpeed = 5.0F;
			bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
			bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus - Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 2.0F) * 0.05F);
			bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 1.0F) * 0.05F);
			// headCrouching subtracts the body's X target so the head target offsets the body
			// tilt; the sitting, water, airborne, sneaking and default branches do the same.
			// Example: a body target of 0.5 adds -0.5 to the head target.
			headCrouching -= bodyXRot;
			rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.5F) + rightHandXRotPlus);
			rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + rightHandYRotPlus);
			rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 0.6F));
			rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.3F) + rightForearmXRotPlus);
			leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.5F) + leftHandXRotPlus);
			leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + leftHandYRotPlus);
			leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 0.6F));
			leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.3F) + leftForearmXRotPlus);
			rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.0F));
			rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.3F);
			rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.0F));
			rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.3F);
			// The rl4 target adds the absolute value of minus the sum of the current rl3, rl2 and
			// right_leg angles, all left by the previous call. Example: with rl3 -0.3, rl2 0.5 and
			// right_leg -0.5 the sum is -0.3, so 0.3 is added.
			rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F);
			rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
			rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
			leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
			leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.3F);
			leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
			leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.3F);
			leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F);
			leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
			leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
			tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.3F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
			tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
			tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
		} else if (shouldSit) {
			speed = 0.1F;
			// delta is used only by the two calls on the vehicle's f_267362_ below, which supply
			// limbSwingAmount and limbSwing when the vehicle is a LivingEntity.
			float delta = Minecraft.m_91087_().m_91297_();
			float bodyXPlus = 0.0F;
			// use the ridden entity's walk animation
			if (entity.m_20202_() instanceof LivingEntity vehicle) {
				limbSwingAmount = vehicle.f_267362_.m_267711_(delta);
				limbSwing = vehicle.f_267362_.m_267590_(delta);
			}
			// limbSwingAmount is capped at 1, and any value above 0.01 sets bodyXPlus to 0.3,
			// which also lowers both arm X bases by 0.15 and the tail X target by 0.3. Example:
			// 1.4 becomes 1.0 and turns bodyXPlus on, so the arms start from -0.55.
			if (limbSwingAmount > 1.0F) {
				limbSwingAmount = 1.0F;
			}
			if (limbSwingAmount > 0.01F) {
				bodyXPlus = 0.3F;
			}
			bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
			bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
			bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F * 0.5F) * 0.01F * limbSwingAmount * 0.5F / divisor);
			headCrouching -= bodyXRot;
			// A LivingEntity vehicle gives leg X -1.3 and leg Y ±0.9 with feet derived from the
			// chain above them. Any other vehicle gives leg X -2.2 with Y ±0.2 and fixed feet at
			// 0.3, and the arms start from -0.2 instead of -0.4 with no Y offset of their own.
			if (entity.m_20202_() instanceof LivingEntity) {
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.2F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.1309F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.2F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.1309F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.3F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.9F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.3F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.9F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
			} else {
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.2F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.0F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.1309F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.2F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.0F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.1309F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -2.2F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.2F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -2.2F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.2F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
			}
			tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.3F - bodyXPlus + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
			tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
			tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
		} else if (entity.m_20069_() && !entity.m_150110_().f_35935_ && !entity.m_21255_()) {
			boolean moveDown = entity.m_20164_();
			float descending = moveDown ? 1.0F : 0.0F;
			float bonusMove = 0.0F;
			float feetBonus = 0.0F;
			float bodyXRotPlus = 0.0F;
			float yPos = 0.0F;
			float zPos = 0.0F;
			// moveBonus is 0.4 once limbSwingAmount exceeds 0.01 and 0 at rest. It lowers both arm
			// X targets (by 0.4, or 0.78 in the m_20142_ case) and adds 0.1 to each foot.
			float moveBonus = limbSwingAmount > 0.01F ? 0.4F : 0.0F;
			speed = 0.15F;
			// m_20142_() in water tilts the body by 1.57 and moves its targets to Y 22 and Z 12
			// (13 + 9 and 0 + 12); headCrouching takes 0.65 of that tilt, about -1.02 when
			// bonusMove is 0.
			if (entity.m_20142_()) {
				bodyXRotPlus = 1.57F;
				yPos = 9.0F;
				zPos = 12.0F;
				feetBonus = 0.5F;
				headXPlus = 0.0F;
				// bonusMove is an ageInTicks term scaled by 0.01. It enters the body tilt once,
				// the arm X targets times 10 with opposite signs, and the leg X targets times 5
				// with opposite signs.
				bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
				bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.125F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.125F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
				headCrouching -= (bodyXRotPlus + bonusMove) * 0.65F;
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount + bonusMove * 10.0F + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.75F - Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 1.5F - Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount - bonusMove * 10.0F + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.75F + Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -1.5F + Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.4363F + Mth.m_14089_(limbSwing * 0.5F) * 0.25F + bonusMove * 5.0F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.0908F + -Mth.m_14089_(limbSwing * 0.5F) * 0.15F * limbSwingAmount);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.1345F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F) * 0.5F * limbSwingAmount));
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F + moveBonus * 0.25F + feetBonus);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F) * 2.0F * limbSwingAmount / divisor);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.4363F + Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.25F - bonusMove * 5.0F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.0908F + -Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.15F * limbSwingAmount);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -1.1345F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F + moveBonus * 0.25F + feetBonus);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 2.0F * limbSwingAmount);
				tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.75F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
			} else {
				// forward, sideways and upward speed from the player's capability
				Object[] move = {0.0F, 0.0F, 0.0F};
				// The array lets the lambda write results back, since locals captured by a lambda
				// must be effectively final. If the capability is absent, ifPresent never runs and
				// the zeros stay, so the body lean below is 0.
				entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent((IPlayerData data) -> {
					move[0] = data.getForwardSpeed();
					move[1] = data.getSidewaySpeed();
					move[2] = data.getUpwardSpeed();
				});
				// Off the ground in water (m_20096_() false), bonusMove gets an ageInTicks term
				// and feetBonus adds 0.5 to both feet.
				if (!entity.m_20096_()) {
					bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
					feetBonus = 0.5F;
				}
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
				bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
				// The sign of move[0] picks a lean of 0.3, -0.3 or 0 added to the body X target;
				// for example a forward speed of 0.2 gives 0.3 and exactly 0 gives no lean.
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, (((Float) move[0]).floatValue() > 0.0F ? 0.3F : ((Float) move[0]).floatValue() < 0.0F ? -0.3F : 0.0F) + bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
				headCrouching -= bodyXRot;
				// descending is 1 when m_20164_() is true: it lowers both arm X targets by 1,
				// shifts their Y targets by +1 on the right and -1 on the left, and turns the
				// right Z base of 0.2 into 1.4 and the left one of -0.2 into -1.4.
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount + bonusMove * 10.0F + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending - 0.2F - Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 1.2F + 0.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount - bonusMove * 10.0F + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending + 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 1.2F - 0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.4363F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount + bonusMove * 5.0F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.0908F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.1345F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount));
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F + moveBonus * 0.25F + feetBonus);
				// Math.min(0.25, ...) caps what the leg Y term can add at 0.25 * 2 *
				// limbSwingAmount, for example 0.5 when limbSwingAmount is 1, so the target stays
				// at or below 1.5.
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / divisor);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.4363F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount - bonusMove * 5.0F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.0908F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -1.1345F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F + moveBonus * 0.25F + feetBonus);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount);
			}
		} else if (!entity.m_20096_() && !entity.m_20069_() || entity.m_21255_()) {
			speed = 0.1F;
			boolean moveDown = entity.m_20164_();
			// forward, sideways and upward speed and the falling flag from the player's capability
			Object[] move = {0.0F, 0.0F, 0.0F, false};
			// move[3] stays false when the capability is absent, so the pose for the falling flag
			// below applies only when the capability reports isFalling().
			entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent((IPlayerData data) -> {
				move[0] = data.getForwardSpeed();
				move[1] = data.getSidewaySpeed();
				move[2] = data.getUpwardSpeed();
				move[3] = data.isFalling();
			});
			// The first sub-branch applies when neither f_35935_ nor m_21255_() holds; otherwise
			// the second, which reacts to m_20142_(), m_20164_() and limbSwingAmount.
			if (!entity.m_150110_().f_35935_ && !entity.m_21255_()) {
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);
				headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
				headCrouching -= bodyXRot;
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.7F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.0F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.3F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.7F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.5F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F + 0.5F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.2F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
				tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
				tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
				tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
				// When move[3] is true, some targets are recomputed with rate 0.02 and replace
				// those just set; speed is then left at 0.05, which is the rate realbody receives
				// at the end.
				if ((Boolean) move[3]) {
					speed = 0.02F;
					bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 0.0F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
					rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.5F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
					rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 2.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
					rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.1F + rightForearmXRotPlus);
					leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.5F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
					leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -2.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
					leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.1F + leftForearmXRotPlus);
					leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.6F);
					tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 2.4F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
					speed = 0.05F;
				}
			} else {
				// Here descending is 0.5 rather than the water branch's 1, and descendingBody and
				// bonusMove switch on above a limbSwingAmount of 0.5 (0.6 gives 0.1 and 0.2).
				// m_20142_() sets sprintBonus to 1.1 unless m_21255_() is true, and makes
				// descendingBody 1 or 0 from m_20164_().
				float descending = moveDown ? 0.5F : 0.0F;
				float descendingBody = limbSwingAmount > 0.5F ? 0.1F : 0.0F;
				float bonusMove = limbSwingAmount > 0.5F ? 0.2F : 0.0F;
				float sprintBonus = 0.0F;
				if (entity.m_20142_()) {
					sprintBonus = entity.m_21255_() ? 0.0F : 1.1F;
					descendingBody = moveDown ? 1.0F : 0.0F;
				}
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
				// sprintBonus adds directly to the body X target and a negative move[0] subtracts
				// 0.3; the tail X target below loses half of sprintBonus, 0.55.
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, -descendingBody + (((Float) move[0]).floatValue() < 0.0F ? -0.3F : 0.0F) + sprintBonus + limbSwingAmount * 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.01F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.2F * limbSwingAmount * 0.5F / divisor));
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);
				headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
				headCrouching -= bodyXRot;
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / divisor) + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending * 1.0F + 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 4.0F + 0.15F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / divisor) + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending * 1.0F + -0.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 4.0F + -0.15F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, descending + bonusMove - 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / divisor));
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F + 0.5F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, descending + bonusMove * 3.5F - 1.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / divisor));
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F - bonusMove * 1.5F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F - bonusMove * 1.5F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F + 0.5F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
				tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, -sprintBonus * 0.5F + 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
				tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
				tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
			}
		} else if (entity.m_6047_()) {
			// limbSwingAmount is capped at 0.26 before any use in this branch; for example 0.8
			// becomes 0.26 while 0.1 stays 0.1.
			if (limbSwingAmount > 0.26F) {
				limbSwingAmount = 0.26F;
			}
			// This branch and the default pass literal rates (0.1 here, 0.2 there) instead of
			// assigning speed, so speed keeps its initial 0.1 for realbody at the end.
			bodyYPos = Mth.m_14189_(0.1F, this.body.f_104201_, 14.5F);
			bodyXRot = Mth.m_14189_(0.1F, this.body.f_104203_, 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.3F * limbSwingAmount * 0.5F / divisor);
			bodyZRot = Mth.m_14189_(0.1F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.4F * limbSwingAmount * 0.5F / divisor);
			headCrouching -= bodyXRot;
			rightHandXRot = Mth.m_14189_(0.1F, this.rightArm.f_104203_, 0.6F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / divisor + rightHandXRotPlus);
			rightHandYRot = Mth.m_14189_(0.1F, this.rightArm.f_104204_, 0.3F + rightHandYRotPlus);
			rightHandZRot = Mth.m_14189_(0.1F, this.rightArm.f_104205_, 0.3F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F)) * 1.0F * limbSwingAmount * 0.5F / divisor);
			rightForearmXRot = Mth.m_14189_(0.1F, this.rightArm.m_171324_("ra2").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / divisor) + rightForearmXRotPlus);
			leftHandXRot = Mth.m_14189_(0.1F, this.leftArm.f_104203_, 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / divisor + leftHandXRotPlus);
			leftHandYRot = Mth.m_14189_(0.1F, this.leftArm.f_104204_, 0.1F + leftHandYRotPlus);
			leftHandZRot = Mth.m_14189_(0.1F, this.leftArm.f_104205_, -0.3F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.0F * limbSwingAmount * 0.5F / divisor));
			leftForearmXRot = Mth.m_14189_(0.1F, this.leftArm.m_171324_("la2").f_104203_, -1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / divisor) + leftForearmXRotPlus);
			rightLegXRot = Mth.m_14189_(0.1F, this.rightLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F);
			rightLegYRot = Mth.m_14189_(0.1F, this.rightLeg.f_104204_, -0.1F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.25F));
			rightLeg2XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").f_104203_, 0.9F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / divisor);
			rightLeg3XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F));
			rightLeg4XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, -0.3F + Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F);
			// Math.min(0, ...) * 12 lets the leg Y target only drop below 1. Example: a term of
			// -0.5 with limbSwingAmount 0.26 and divisor 1 gives 1 - 1.56 = -0.56.
			rightLegYPos = Mth.m_14189_(0.1F, this.rightLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 12.0F * limbSwingAmount / divisor);
			rightLegZPos = Mth.m_14189_(0.1F, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 4.0F * limbSwingAmount / divisor);
			leftLegXRot = Mth.m_14189_(0.1F, this.leftLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.7F);
			leftLegYRot = Mth.m_14189_(0.1F, this.leftLeg.f_104204_, 0.1F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.25F));
			leftLeg2XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").f_104203_, 0.9F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount / divisor);
			leftLeg3XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F));
			leftLeg4XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, -0.2F + Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F);
			leftLegYPos = Mth.m_14189_(0.1F, this.leftLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 12.0F * limbSwingAmount / divisor);
			leftLegZPos = Mth.m_14189_(0.1F, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 4.0F * limbSwingAmount / divisor);
		} else {
			// forward, sideways and upward speed from the player's capability
			Object[] move = {0.0F, 0.0F, 0.0F};
			// The sign of move[0] picks a lean of 0.1, -0.1 or 0 for the body X target, smaller
			// than the water branch's 0.3.
			entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent((IPlayerData data) -> {
				move[0] = data.getForwardSpeed();
				move[1] = data.getSidewaySpeed();
				move[2] = data.getUpwardSpeed();
			});
			bodyYPos = Mth.m_14189_(0.2F, this.body.f_104201_, 13.0F);
			bodyXRot = Mth.m_14189_(0.2F, this.body.f_104203_, (((Float) move[0]).floatValue() > 0.0F ? 0.1F : ((Float) move[0]).floatValue() < 0.0F ? -0.1F : 0.0F) + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
			bodyZRot = Mth.m_14189_(0.2F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / divisor);
			headCrouching -= bodyXRot;
			// Arm X targets start from the rest value 0.0436 and swing with arguments offset by
			// 3.1415927 between the two arms; with limbSwingAmount 1 and divisor 1 the swing term
			// is scaled by 1.2 * 0.5 = 0.6.
			rightHandXRot = Mth.m_14189_(0.2F, this.rightArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / divisor + rightHandXRotPlus);
			rightHandYRot = Mth.m_14189_(0.2F, this.rightArm.f_104204_, 0.0F + rightHandYRotPlus);
			rightHandZRot = Mth.m_14189_(0.2F, this.rightArm.f_104205_, 0.1309F);
			rightForearmXRot = Mth.m_14189_(0.2F, this.rightArm.m_171324_("ra2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / divisor) + rightForearmXRotPlus);
			leftHandXRot = Mth.m_14189_(0.2F, this.leftArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / divisor + leftHandXRotPlus);
			leftHandYRot = Mth.m_14189_(0.2F, this.leftArm.f_104204_, 0.0F + leftHandYRotPlus);
			leftHandZRot = Mth.m_14189_(0.2F, this.leftArm.f_104205_, -0.1309F);
			leftForearmXRot = Mth.m_14189_(0.2F, this.leftArm.m_171324_("la2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / divisor) + leftForearmXRotPlus);
			rightLegXRot = Mth.m_14189_(0.2F, this.rightLeg.f_104203_, -0.4363F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount / divisor);
			rightLegYRot = Mth.m_14189_(0.2F, this.rightLeg.f_104204_, 0.0F);
			rightLeg2XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").f_104203_, 1.0908F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / divisor);
			rightLeg3XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.1345F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount / divisor));
			rightLeg4XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 1.0F);
			rightLegYPos = Mth.m_14189_(0.2F, this.rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount / divisor);
			rightLegZPos = Mth.m_14189_(0.2F, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / divisor);
			leftLegXRot = Mth.m_14189_(0.2F, this.leftLeg.f_104203_, -0.4363F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount / divisor);
			leftLegYRot = Mth.m_14189_(0.2F, this.leftLeg.f_104204_, 0.0F);
			leftLeg2XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").f_104203_, 1.0908F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount / divisor);
			leftLeg3XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -1.1345F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount / divisor));
			leftLeg4XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 1.0F);
			leftLegYPos = Mth.m_14189_(0.2F, this.leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount / divisor);
			leftLegZPos = Mth.m_14189_(0.2F, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount / divisor);
		}

		// Everything computed above is assigned from here on, after the branches, which is why
		// every read of a part field inside the branches saw the values left by the previous call.
		this.body.f_104201_ = bodyYPos;
		this.body.f_104202_ = bodyZPos;
		this.body.f_104205_ = bodyZRot;
		this.body.f_104203_ = bodyXRot;
		this.body.f_104204_ = bodyYRot;
		// realbody's target is an ageInTicks term minus 0.0436, passed with whatever speed the
		// chosen branch left: 0.2 after m_6147_, 0.15 in water, 0.05 after the falling pose and
		// 0.1 otherwise.
		realBody().f_104203_ = Mth.m_14189_(speed, realBody().f_104203_, Mth.m_14089_(ageInTicks * 0.6662F * 0.1F) * 0.01F - 0.0436F);
		// body_r2 and body_r3 follow realbody with fixed offsets of 0.0872 and 0, read after the
		// line above has set realbody's new value. Example: realbody at -0.0436 gives body_r2
		// 0.0436, its createBodyLayer angle.
		this.body.m_171324_("body_r2").f_104203_ = 0.0872F + realBody().f_104203_;
		body.m_171324_("body_r3").f_104203_ = realBody().f_104203_;

		// netHeadYaw is multiplied by π/180 (degrees to radians) and a small ageInTicks term is
		// added; the head's f_104204_ is set directly, not through Mth.m_14189_.
		this.head.f_104204_ = Mth.m_14089_(ageInTicks * 0.05F) * 0.03F + netHeadYaw * ((float)Math.PI / 180F);
		// The ear base angles repeat the createBodyLayer values; only the first angle moves, by
		// twice headXPlus plus an ageInTicks term, and the same amount is added on both ears.
		this.head.m_171324_("right_ear_r1").m_171327_(-0.4365F + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F, 0.6981F, -0.4363F);
		this.head.m_171324_("left_ear_r1").m_171327_(-0.4362F + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F, -0.6981F, 0.4363F);
		// fallFlying overrides everything else, including fixHeadXRot and headCrouching.
		if (fallFlying) {
			this.head.f_104203_ = (-(float)Math.PI / 4F);
		} else {
			// Otherwise the target sums an ageInTicks term, 0.8 of headPitch times π/180,
			// headXPlus and headCrouching, passed with rate 0.25. Example: a headPitch of 30
			// contributes about 0.419.
			head.f_104203_ = fixHeadXRot ? headXRot : Mth.m_14189_(0.25F, this.head.f_104203_, Mth.m_14089_(ageInTicks * 0.03F) * 0.03F + headPitch * ((float)Math.PI / 180F) * 0.8F + headXPlus + headCrouching);
		}
		// bothLeftRight > -1 (0 or 1) lets an item-only pose take over the right arm and < 1 (0 or
		// -1) the left. Example: 1 forces the right arm to its offsets and leaves the left on
		// leftHandXRot. A forced arm gets Z 0, while its X still gets the small ageInTicks term.
		this.rightArm.f_104203_ = (onlyItemAnimation && bothLeftRight > -1 ? Mth.m_14189_(0.25F, this.rightArm.f_104203_, rightHandXRotPlus) : rightHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
		this.leftArm.f_104203_ = (onlyItemAnimation && bothLeftRight < 1 ? Mth.m_14189_(0.25F, this.leftArm.f_104203_, leftHandXRotPlus) : leftHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
		this.rightArm.f_104204_ = onlyItemAnimation && bothLeftRight > -1 ? rightHandYRotPlus : rightHandYRot;
		this.leftArm.f_104204_ = onlyItemAnimation && bothLeftRight < 1 ? leftHandYRotPlus : leftHandYRot;
		this.rightArm.f_104205_ = onlyItemAnimation && bothLeftRight > -1 ? 0.0F : rightHandZRot + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
		this.leftArm.f_104205_ = onlyItemAnimation && bothLeftRight < 1 ? 0.0F : leftHandZRot - Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
		// A forced forearm takes its offset directly, with no Mth.m_14189_ rate.
		this.rightArm.m_171324_("ra2").f_104203_ = onlyItemAnimation && bothLeftRight > -1 ? rightForearmXRotPlus : rightForearmXRot;
		this.leftArm.m_171324_("la2").f_104203_ = onlyItemAnimation && bothLeftRight < 1 ? leftForearmXRotPlus : leftForearmXRot;
		this.rightLeg.f_104203_ = rightLegXRot;
		this.leftLeg.f_104203_ = leftLegXRot;
		this.rightLeg.f_104204_ = rightLegYRot;
		this.leftLeg.f_104204_ = leftLegYRot;
		this.rightLeg.f_104205_ = rightLegZRot;
		this.leftLeg.f_104205_ = leftLegZRot;
		this.rightLeg.m_171324_("rl2").f_104203_ = rightLeg2XRot;
		this.leftLeg.m_171324_("ll2").f_104203_ = leftLeg2XRot;
		this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ = rightLeg3XRot;
		this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ = leftLeg3XRot;
		this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_ = rightLeg4XRot;
		this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_ = leftLeg4XRot;
		this.rightLeg.f_104202_ = rightLegZPos;
		this.leftLeg.f_104202_ = leftLegZPos;
		this.rightLeg.f_104201_ = rightLegYPos;
		this.leftLeg.f_104201_ = leftLegYPos;
		this.tail.f_104203_ = tailXRot;
		this.tail.f_104204_ = tailYRot;
		this.tail.f_104205_ = tailZRot;
		// Runs last so the attack adjustments start from the values just written, and the next
		// m_6973_ call reads the parts as setupAttackAnimation left them.
		this.setupAttackAnimation(entity, ageInTicks);
	}
	/**
	 * Adjusts the right arm in place from its current values for each arm pose. Poses with no
	 * case, such as EMPTY, leave the arm unchanged because the switch has no default.
	 * BOW_AND_ARROW also writes the left arm, and the two crossbow cases hand both arms to
	 * AnimationUtils with true for this side.
	 */
	private void poseRightArm(T entity) {
		switch(this.rightArmPose) {
			case ITEM:
				// ITEM halves the current X value and subtracts 0.05, so 0.2 becomes 0.05; the
				// forearm only loses 0.05.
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
				this.rightArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				this.leftArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
				break;
			case BRUSH:
				this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.62831855F;
				this.rightArm.f_104204_ = 0.0F;
				break;
			case SPYGLASS:
				this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.rightArm.m_171324_("ra2").f_104203_ = -0.25F;
				this.rightArm.f_104204_ = this.head.f_104204_ - 0.26F;
				break;
			case TOOT_HORN:
				this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
				this.rightArm.m_171324_("ra2").f_104203_ = -0.2F;
				this.rightArm.f_104204_ = this.head.f_104204_;
		}
	}

	/**
	 * Mirror of poseRightArm for the left arm: Y values take the opposite sign (BLOCK 0.7,
	 * SPYGLASS +0.26) and the crossbow cases pass false. CROSSBOW_HOLD continues into the EMPTY
	 * case, which only breaks, so nothing else runs after the AnimationUtils call.
	 */
	private void poseLeftArm(T entity) {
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
				// In this BOW_AND_ARROW case the right arm carries the extra 0.4 (as -0.4), the
				// reverse of poseRightArm where the left arm gets +0.4.
				this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
				this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
				this.rightArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				this.leftArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
			case EMPTY :
				break;
			case BRUSH:
				this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.62831855F;
				this.leftArm.f_104204_ = 0.0F;
				break;
			case SPYGLASS:
				this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.leftArm.m_171324_("la2").f_104203_ = -0.25F;
				this.leftArm.f_104204_ = this.head.f_104204_ + 0.26F;
				break;
			case TOOT_HORN:
				this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
				this.leftArm.m_171324_("la2").f_104203_ = -0.2F;
				this.leftArm.f_104204_ = this.head.f_104204_;
				break;
			default:
				break;
		}
	}

	@Override
	public ModelPart m_5585_() {
		return this.head;
	}

	/**
	 * Applies the parts from body down to the third segment of the chosen arm, in the
	 * outer-to-inner order they are nested in createBodyLayer, then passes (0, 0.1, 0) to
	 * poseStack.m_252880_. getArm turns every value other than LEFT into the right arm, so the
	 * else branch covers those.
	 */
	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.body.m_104299_(poseStack);
		this.getArm(arm).m_104299_(poseStack);
		if (getArm(arm).equals(leftArm)) {
			this.leftArm.m_171324_("la2").m_104299_(poseStack);
			this.leftArm.m_171324_("la2").m_171324_("la3").m_104299_(poseStack);
		}else{
			this.rightArm.m_171324_("ra2").m_104299_(poseStack);
			this.rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(poseStack);
		}

		poseStack.m_252880_(0.0F, 0.1F, 0.0F);
	}

	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}

	/**
	 * Returns m_5737_() when f_20912_ is MAIN_HAND and its m_20828_() otherwise; any other
	 * f_20912_ value, null included, takes the second path.
	 */
	private HumanoidArm getAttackArm(T entity) {
		HumanoidArm humanoidarm = entity.m_5737_();
		return entity.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
	}

	/**
	 * Runs only when f_102608_ is above zero; the negated <= test also lets NaN through. It
	 * chooses the attacking arm and its forearm, sets the body yaw, passes arm and forearm X with
	 * target 0 and arm Z with 0.5 times armSide through Mth.m_14189_ at rate 0.5, then subtracts
	 * swing and lift terms and adds yaw and Z adjustments.
	 */
	protected void setupAttackAnimation(T entity, float ageInTicks) {
		if (!(this.f_102608_ <= 0.0F)) {
			HumanoidArm humanoidarm = this.getAttackArm(entity);
			ModelPart modelpart = this.getArm(humanoidarm);
			// forearm defaults to ra2 and is switched to la2 only for the LEFT arm, matching
			// getArm, which also treats every non-LEFT value as the right arm.
			ModelPart forearm = this.rightArm.m_171324_("ra2");
			// holdingItem is false when m_21205_() returns null or an item for which m_41619_() is
			// true; the null check comes first so m_41619_() is never called on null.
			boolean holdingItem = entity.m_21205_() != null;
			if (holdingItem) {
				holdingItem = !entity.m_21205_().m_41619_();
			}
			float progress = this.f_102608_;
			// armSide is 1 for the right arm and -1 for the left; it signs the Z target and both
			// final adjustments.
			float armSide = 1.0F;
			// The body yaw term is computed for the right side and negated below for the left, so
			// both sides use the same magnitude.
			this.body.f_104204_ = Mth.m_14189_(0.1F, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * ((float)Math.PI * 2F)) * 0.05F);
			if (humanoidarm == HumanoidArm.LEFT) {
				this.body.f_104204_ *= -1.0F;
				forearm = this.leftArm.m_171324_("la2");
				armSide = -1.0F;
			}

			forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
			modelpart.f_104203_ = Mth.m_14189_(0.5F, modelpart.f_104203_, 0.0F);
			modelpart.f_104205_ = Mth.m_14189_(0.5F, modelpart.f_104205_, 0.5F * armSide);
			// progress becomes 1 − (1 − f_102608_)⁴. For example, 0.5 gives 1 − 0.0625 = 0.9375, so most
			// of the swing happens early.
			progress = 1.0F - this.f_102608_;
			progress *= progress;
			progress *= progress;
			progress = 1.0F - progress;
			float swingSin = Mth.m_14031_(progress * (float)Math.PI);
			// armLift and forearmLift scale with (0.7 − head pitch): a head pitch of 0.7 cancels them, and
			// looking up increases them.
			float armLift = Mth.m_14031_((this.f_102608_ + 0.4F) * (float)Math.PI) * -(this.head.f_104203_ - 0.7F) * 1.0F;
			float forearmLift = Math.abs(Mth.m_14031_(this.f_102608_ * 2F)) * -(this.head.f_104203_ - 0.7F) * 0.5F;
			// The arm loses half of (swingSin * 0.5 + armLift) and the forearm all of (swingSin *
			// 0.6 + forearmLift); for example swingSin 1 with both lifts 0 lowers the arm by 0.25
			// and the forearm by 0.6.
			modelpart.f_104203_ -= (swingSin * 0.5F + armLift) * 0.5F;
			forearm.f_104203_ -= (swingSin * 0.6F + forearmLift) * 1.0F;
			// Without an item, the yaw direction flips and 0.025 is taken off. holdingItem is false
			// both for null and for m_41619_() true.
			modelpart.f_104204_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI + ((float)Math.PI / 2F)) * 0.1F * (holdingItem ? armSide : -armSide) - (holdingItem ? 0.0F : 0.025F);
			// The 0.3 part of this term gives -0.225 for the right arm (armSide 1) and +0.225 for
			// the left, on top of the f_102608_ term scaled by -0.05.
			modelpart.f_104205_ += (Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.05F + 0.3F) * -armSide * 0.75F;
		}
	}

	/**
	 * Passes the call only to body; every other part is a descendant of body in createBodyLayer,
	 * so this method issues no separate call for any other part.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart getBody() {
		return body;
	}

	/**
	 * Looks realbody up by name on every call instead of caching it like the other parts.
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
	 * m_6973_, poseRightArm and poseLeftArm read rightArmPose and leftArmPose when they run, so a
	 * pose set here takes effect on the next of those calls.
	 */
	@Override
	public void setRightArmPose(HumanoidModel.ArmPose armPose) {
		this.rightArmPose = armPose;
	}

	@Override
	public void setLeftArmPose(HumanoidModel.ArmPose armPose) {
		this.leftArmPose = armPose;
	}

	/**
	 * The body is empty, so calling this leaves every part as it is; all posing happens in
	 * m_6973_.
	 */
	@Override
	public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}
}
