/*
 * Builds and animates a player model whose whole part tree hangs from one body part.
 * createBodyLayer defines the mesh, the constructor fetches the named parts, and m_6973_ poses
 * them each frame. m_6973_ first gathers item-use arm offsets from the inherited arm poses. It
 * then picks one movement state from a fixed chain of entity checks, computes a target for every
 * part, writes the targets back and hands the result to setupAttackAnimation. Most targets pass
 * through Mth.m_14189_ together with the value the part already holds, so ModelPart fields carry
 * state from frame to frame. Arm poses must be set through setRightArmPose and setLeftArmPose
 * before m_6973_ reads them.
 */
package com.galsato.lac.models.apocrita;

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
 * The type parameter T is the entity handed to m_6973_ and the attack helpers; rightArmPose,
 * leftArmPose and the attack progress f_102608_ are read here but declared in an inherited type.
 */
public class ApocritaModel <T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
	/**
	 * Layer key returned by layerLocation; it names the layer whose geometry createBodyLayer
	 * produces, so both refer to this one constant.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "apocrita"), "main");
	/**
	 * Parent of every other animated part: head, legs, arms and tail are fetched from it, so
	 * whatever m_6973_ writes to body moves them too. Its position and rotation fields are
	 * rewritten every frame from bodyYPos, bodyZPos and the three body rotation locals.
	 */
	public ModelPart body;
	/**
	 * The item poses in m_6973_ read the head's angles before the head is written, so they use the
	 * previous frame's head angles; setupAttackAnimation runs later and sees the new ones.
	 */
	public ModelPart head;
	/**
	 * Leg roots; each carries a chain of three more links (rl2/rl3/rl4 and ll2/ll3/ll4) that
	 * m_6973_ reaches by name rather than through fields.
	 */
	public ModelPart rightLeg;
	public ModelPart leftLeg;
	/**
	 * Arm roots; the links ra2/la2 and ra3/la3 below them are looked up by name each time they are
	 * needed.
	 */
	public ModelPart rightArm;
	public ModelPart leftArm;
	/**
	 * Tail group; its first rotation, filled from tailXRot, also sets the wings' X rotation at the
	 * end of m_6973_, so changing tail targets moves the wings as well.
	 */
	public ModelPart tail;
	/**
	 * Immutable list of candidates for getRandomModelPart, filled once by the root-taking
	 * constructor and left null by the empty one.
	 */
	private List<ModelPart> parts;

	/**
	 * Leaves every part field and parts null. Only members that touch no instance part, such as
	 * layerLocation and createBodyLayer, can run on an instance built this way; m_6973_ and
	 * getRandomModelPart would throw a NullPointerException on their first field access.
	 */
	public ApocritaModel() {

	}

	/**
	 * Binds the fields to the baked tree produced from createBodyLayer's definition; every string
	 * passed here must match a name used there.
	 */
	public ApocritaModel(ModelPart root) {
		super(root);
		// Only body is taken from the root; the other five come from body, matching
		// createBodyLayer, where they are added to the body definition.
		this.body = root.m_171324_("body");
		this.head = body.m_171324_("head");
		this.rightLeg = body.m_171324_("right_leg");
		this.leftLeg = body.m_171324_("left_leg");
		this.rightArm = body.m_171324_("right_arm");
		this.leftArm = body.m_171324_("left_arm");
		this.tail = body.m_171324_("tail");
		// Streams the parts from root.m_171331_(), keeps those for which m_171326_() is false, and
		// collects them into an immutable list, so the candidate pool is fixed from here on.
		this.parts = root.m_171331_().filter((part) -> { return !part.m_171326_(); }).collect(ImmutableList.toImmutableList());
	}

	@Override
	public ModelPart getRandomModelPart(RandomSource random) {
		// The index is drawn with m_188503_ using the list size as its bound, so every part kept
		// by the constructor can be chosen.
		return this.parts.get(random.m_188503_(this.parts.size()));
	}
	
	@Override
	public ModelLayerLocation layerLocation() {
		// Returns the shared static key rather than creating a new ModelLayerLocation per call.
		return LAYER_LOCATION;
	}
	
	@Override
	public LayerDefinition createBodyLayer() {
		// Describes the whole part tree with cube sizes, UV offsets, pivots and rest rotations; it
		// reads no instance state, so it also works on an instance made with the empty
		// constructor.
		MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The body group has no cubes of its own and sits at Y 13, the same value m_6973_ uses as
        // its default bodyYPos.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),  PartPose.m_171419_(0.0F, 13.0F, -2.0F));
		// The torso cubes body_r2, body_r3 and realbody keep rest X rotations of -0.0436, 0.2182
		// and -0.0890; m_6973_ later sets the first two to their rest value plus realbody's offset
		// from -0.0890, so these numbers are shared with that code.
		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171488_(-3.0F, -11.0F, -2.0F, 6.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));
		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(27, 0).m_171488_(-4.0F, -2.45F, -1.15F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.0F, 0.0F));
		body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(21, 10).m_171488_(-3.5F, -12.4F, -4.2F, 7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0890F, 0.0F, 0.0F));
		// The head holds two stacked cubes with different inflation; its pivot is where the
		// netHeadYaw and headPitch rotations from m_6973_ take effect.
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-3.5F, -7.8752F, -1.8594F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.01F))
                .m_171514_(21, 23).m_171488_(-3.5F, -1.8752F, -1.8594F, 7.0F, 3.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, -12.1248F, -1.1406F, -0.0003F, 0.0F, 0.0F));
		// Flat ear planes of zero width on X hung from the head; m_6973_ passes a new first angle
		// for both every frame through m_171327_, with zeros for the other two arguments.
		head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(40, 60).m_171488_(0.0F, -3.0F, -4.0002F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-1.5F, -5.8752F, -1.8594F, -0.0002F, 0.2618F, 0.0F));
		head.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(45, 64).m_171488_(0.0F, -2.9991F, -4.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.5F, -5.8752F, -1.8594F, 0.0002F, -0.2618F, 0.0F));
		// Wings are zero-thickness planes mirrored on X; m_6973_ replaces their rotations every
		// frame, using a resting Y target of plus or minus 0.4 instead of the 0.3491 set here.
		body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(15, 46).m_171488_(0.0F, -1.4F, -0.2F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.5F, -10.0F, 2.5F, 0.0436F, 0.3491F, 0.0F));
		body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(0.0F, -1.4F, -0.2F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-1.5F, -10.0F, 2.5F, 0.0436F, -0.3491F, 0.0F));
		// Each arm is a three-link chain: arm, then la2/ra2, then la3/ra3. m_6002_ walks the same
		// chain, so adding or renaming a link must be matched there and in every by-name lookup in
		// m_6973_.
		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(58, 26).m_171488_(-1.0F, -1.9782F, -1.5005F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.35F, -10.35F, 0.0F, 0.0436F, 0.0F, -0.0873F));
		PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(44, 18).m_171488_(-2.0F, -0.2085F, -3.3089F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.22F)), PartPose.m_171423_(0.5F, 3.7218F, 1.2995F, -0.0436F, 0.0F, 0.0F));
		la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(62, 53).m_171488_(-1.5F, -0.6658F, -1.516F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 5.3915F, -1.3089F, 0.0436F, 0.0F, 0.0F));
		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(27, 57).m_171488_(-2.0F, -1.9782F, -1.5005F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.35F, -10.35F, 0.0F, 0.0436F, 0.0F, 0.0873F));
		PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(30, 46).m_171488_(-2.0F, -0.2085F, -3.3089F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.22F)), PartPose.m_171423_(-0.5F, 3.7218F, 1.2995F, -0.0436F, 0.0F, 0.0F));
		ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(8, 43).m_171488_(-1.5F, -0.6658F, -1.516F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 5.3915F, -1.3089F, 0.0436F, 0.0F, 0.0F));
		// Each leg is a four-link chain. The pivot Y of -1.0 and Z of 0.8 equal the og leg locals
		// in m_6973_, but the rest X rotations of the second and third links (1.0472 and -1.0472)
		// differ from the defaults m_6973_ writes (0.9163 and -0.7854).
		PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(21, 33).m_171488_(-2.1F, -1.0F, -2.8F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-2.75F, -1.0F, 0.8F, -0.2618F, 0.0F, 0.0F));
		PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(52, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.1F, 6.0F, -2.8F, 1.0472F, 0.0F, 0.0F));
		PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(47, 53).m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 5.0F, 2.9F, -1.0472F, 0.0F, 0.0F));
		rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(59, 36).m_171488_(-1.45F, 0.0F, -3.3F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(21, 0).m_171488_(-1.45F, 1.0F, -4.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.2618F, 0.0F, 0.0F));
		PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(40, 33).m_171488_(-1.9F, -1.0F, -2.8F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.2F, 0.2F, 0.2F)), PartPose.m_171423_(2.7F, -1.0F, 0.8F, -0.2618F, 0.0F, 0.0F));
		PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(61, 16).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.1F, 6.0F, -2.8F, 1.0472F, 0.0F, 0.0F));
		PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 5.0F, 2.9F, -1.0472F, 0.0F, 0.0F));
		ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(58, 60).m_171488_(-1.5F, 0.0F, -3.3F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(35, 33).m_171488_(-1.5F, 1.0F, -4.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.2618F, 0.0F, 0.0F));
		// The tail is an empty group with rest X 0.6981; its six cubes share one child pivot, four
		// tilt by 0.48, one by 0.4887 and one by 0.0436. m_6973_ keeps tail X near 0.7, the value
		// the wing code subtracts from the tail angle.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 2.5F, 0.6981F, 0.0F, 0.0F));
		tail.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, 9.5F, 0.3F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, -0.5F, 0.48F, 0.0F, -0.0002F));
		tail.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(15, 64).m_171488_(-2.0F, 8.5F, -0.7F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, -0.5F, 0.48F, 0.0002F, 0.0F));
		tail.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(42, 9).m_171488_(-3.0F, 7.5F, -1.7F, 6.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, -0.5F, 0.48F, -0.0002F, 0.0F));
		tail.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -1.5F, -1.7F, 7.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, -0.5F, 0.48F, 0.0F, 0.0002F));
		tail.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(62, 6).m_171488_(-2.0F, -3.8681F, -2.2476F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, -0.5F, 0.0436F, 0.0F, 0.0F));
		tail.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(47, 46).m_171488_(-3.0F, -2.6F, -1.25F, 6.0F, 2.0F, 4.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_( 0.0F, 3.5F, -0.5F, 0.4887F, 0.0F, 0.0F));

		// The 128 by 128 size must match the texture these UV offsets were laid out on.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	
	/**
	 * Computes one pose per call: every part gets a local target, the item-use section records arm
	 * offsets and flags, one movement branch overwrites the targets, and only then is everything
	 * written to the parts. Most targets come from Mth.m_14189_ with the part's current field and
	 * a per-call rate, so the number of calls per second changes how quickly a new pose is
	 * reached.
	 */
	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Rest leg pivots, equal to the positions createBodyLayer gives both legs; most branches
		// add their stride offsets to these.
		float ogLeftLegYPos = -1.0F;
		float ogRightLegYPos = -1.0F;
		float ogLeftLegZPos = 0.8F;
		float ogRightLegZPos = 0.8F;
		// fallFlying is true once m_21256_() exceeds 4; it enables the swing damping below and
		// pins the head pitch at the end of the method.
		boolean fallFlying = entityIn.m_21256_() > 4;
		// Rate for the m_14189_ calls; branches overwrite it, and whatever value the chosen branch
		// leaves is also the rate for the realbody update after the branches.
		float speed = 0.1F;
		// The && chain stops before m_20202_() is dereferenced when there is no vehicle, so
		// shouldRiderSit is only called on a non-null vehicle.
		boolean shouldSit = entityIn.m_20159_() && entityIn.m_20202_() != null && entityIn.m_20202_().shouldRiderSit();
		// Slows every limbSwing-driven cycle to 0.65 of the input; the m_20143_ branch multiplies
		// it again by 3, and the m_6147_ and seated branches replace it entirely.
		limbSwing *= 0.65F;

		// Dampens the limb swing while fall flying fast
		float swingDivisor = 1.0F;
		// The divisor is the cube of the m_82556_() value divided by 0.2: a value of 0.4 gives 2
		// cubed, 8, so every swing term divided by swingDivisor shrinks to one eighth.
		if (fallFlying) {
			swingDivisor = (float)entityIn.m_20184_().m_82556_();
			swingDivisor /= 0.2F;
			swingDivisor = swingDivisor * swingDivisor * swingDivisor;
		}

		// The floor of 1 stops slow motion from amplifying swings: a value of 0.1 gives 0.5 cubed,
		// 0.125, which is raised back to 1. Without fallFlying the divisor stays 1.
		if (swingDivisor < 1.0F) {
			swingDivisor = 1.0F;
		}

		// Defaults used when no branch overrides a value. Most are rest angles from
		// createBodyLayer; bodyZPos, bodyYRot and the leg Z rotations are instead recomputed from
		// the part's current value with 0 as target.
		float bodyYPos = 13.0F;
		float bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F);
		float bodyXRot = 0.0F;
		float bodyYRot = Mth.m_14189_(speed, this.body.f_104204_, 0.0F);
		float bodyZRot = 0.0F;
		// headXPlus scales with limbSwingAmount, so it is 0 when standing still; at amount 1 and
		// divisor 1 its factor is 0.1 * 0.5 = 0.05 times the m_14089_ term.
		float headXPlus = Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor;
		float headCrouching = 0.0F;
		float rightHandXRotPlus = 0.0F;
		float rightHandXRot = 0.0436F;
		float rightForearmXRot = -0.0636F;
		float rightForearmXRotPlus = 0.0F;
		float rightHandYRot = 0.0F;
		float rightHandYRotPlus = 0.0F;
		float rightHandZRot = 0.0873F;
		float leftHandXRotPlus = 0.0F;
		float leftHandXRot = 0.0436F;
		float leftForearmXRot = -0.0636F;
		float leftForearmXRotPlus = 0.0F;
		float leftHandYRot = 0.0F;
		float leftHandYRotPlus = 0.0F;
		float leftHandZRot = -0.0873F;
		float rightLegXRot = -0.2618F;
		float rightLegYRot = 0.0F;
		float rightLegZRot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);
		float leftLegXRot = -0.2618F;
		float leftLegYRot = 0.0F;
		float leftLegZRot = Mth.m_14189_(speed, this.leftLeg.f_104205_, 0.0F);
		float rightLeg2XRot = 0.9163F;
		float leftLeg2XRot = 0.9163F;
		float rightLeg3XRot = -0.7854F;
		float leftLeg3XRot = -0.7854F;
		float rightLeg4XRot = 0.0F;
		float leftLeg4XRot = 0.0F;
		float rightLegYPos = ogRightLegYPos;
		float leftLegYPos = ogLeftLegYPos;
		float rightLegZPos = ogRightLegZPos;
		float leftLegZPos = ogLeftLegZPos;
		leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
		leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos);
		rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos);
		rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos);
		// The tail defaults mix a slow ageInTicks sway with a limbSwing term scaled by
		// limbSwingAmount and divided by swingDivisor, so the walking part of the sway fades when
		// the divisor grows.
		float tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.7F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
		float tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F + Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / swingDivisor);
		float tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / swingDivisor);
		float tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.05F * limbSwingAmount / swingDivisor; 

		// rightHanded compares the main arm to RIGHT and mainHandUsed compares the used hand to
		// MAIN_HAND; together they decide which arm plays the item animation.
		boolean rightHanded = entityIn.m_5737_() == HumanoidArm.RIGHT;
		boolean mainHandUsed = entityIn.m_7655_() == InteractionHand.MAIN_HAND;
		// onlyItemAnimation makes the write-back use the *Plus offsets instead of the branch pose
		// for the affected arm; fixHeadXRot makes it use headXRot as the head pitch.
		boolean onlyItemAnimation = false;
		boolean fixHeadXRot = false;
		float headXRot = 0.0F;
		// bothLeftRight limits onlyItemAnimation: 1 lets it replace only the right arm, -1 only
		// the left arm, and the default 0 both arms, matching the > -1 and < 1 tests in the
		// write-back.
		int bothLeftRight = 0;
		float plus;
		// Item use poses
		if (entityIn.m_6117_()) {
			// The flags agree when the used hand is on the right: main hand used by a right-handed
			// player, or off hand used by a left-handed one. Then the right arm animates and the
			// left arm only takes the generic ITEM offset.
			if (mainHandUsed == rightHanded) {
				// Apply item arm offsets
				switch (this.leftArmPose) {
					case ITEM -> {
						leftHandXRotPlus = -0.05F;
						leftForearmXRotPlus = -0.25F;
					}
				}
				
				switch (this.rightArmPose) {
					case ITEM -> {
						// EAT and DRINK are told apart by m_41780_() of the item in the used hand;
						// any other use animation gets the small generic ITEM offset.
						if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
							onlyItemAnimation = true;
							bothLeftRight = 1;
							fixHeadXRot = true;
							// plus is shared by the head target and the three arm offsets so head
							// and arm move in step; eating multiplies ageInTicks by 0.7 and
							// drinking by 0.4, so the eating motion is faster.
							plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
							// headXRot is computed from the head's current pitch at rate 0.1 and,
							// because fixHeadXRot is set, replaces the usual pitch calculation at
							// the end.
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, 0.2F + plus);
							rightHandXRotPlus = -0.5F - plus;
							rightHandYRotPlus = -0.25F - plus;
							rightForearmXRotPlus = -0.8F - plus;
						} else if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
							onlyItemAnimation = true;
							bothLeftRight = 1;
							fixHeadXRot = true;
							plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, -0.5F - plus);
							rightHandXRotPlus = -1.0F - plus * 0.5F;
							rightHandYRotPlus = -0.2F;
							rightForearmXRotPlus = -0.8F - plus * 0.5F;
						} else {
							rightHandXRotPlus = -0.05F;
							rightForearmXRotPlus = -0.25F;
						}
					}

					// BLOCK, THROW_SPEAR and most later cases set bothLeftRight to 1, so only the
					// right arm is replaced and the left arm keeps its branch pose.
					case BLOCK -> {
						onlyItemAnimation = true;
						bothLeftRight = 1;
						rightHandXRotPlus = -0.3F;
						rightHandYRotPlus = -0.6F;
						rightForearmXRotPlus = -0.5F;
					}
					case THROW_SPEAR -> {
						onlyItemAnimation = true;
						bothLeftRight = 1;
						rightHandXRotPlus = -2.85F;
						rightForearmXRotPlus = -0.5F;
					}
					// Bow drawing keeps bothLeftRight at 0, so both arms take their offsets; the X
					// offsets follow the head's pitch and the Y offsets its yaw, with the left Y
					// offset 0.6 larger than the right.
					case BOW_AND_ARROW -> {
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.1F + this.head.f_104204_;
						leftHandYRotPlus = 0.1F + this.head.f_104204_ + 0.4F;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_;
					}
					// Crossbow charging also drives both arms; the left arm's offsets depend on
					// how far the charge has gone.
					case CROSSBOW_CHARGE -> {
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.8F;
						rightHandXRotPlus = -0.97079635F;
						leftHandXRotPlus = rightHandXRotPlus;
						// maxPull comes from CrossbowItem.m_40939_ for the item in use and pull is
						// m_21252_() clamped to 0..maxPull, so pullRatio stays between 0 and 1:
						// with maxPull 25 and pull 10 it is 0.4, which is then passed to m_14179_
						// with each pair of bounds.
						float maxPull = CrossbowItem.m_40939_(entityIn.m_21211_());
						float pull = Mth.m_14036_(entityIn.m_21252_(), 0.0F, maxPull);
						float pullRatio = pull / maxPull;
						leftHandYRotPlus = Mth.m_14179_(pullRatio, 0.4F, 0.85F) * 1.0F;
						leftHandXRotPlus = Mth.m_14179_(pullRatio, leftHandXRotPlus, -1.5707964F);
					}
					// The brush X offset stays 0.62831855 below the head pitch, so the arm follows
					// where the head points.
					case BRUSH -> {
						onlyItemAnimation = true;
						bothLeftRight = 1;
						rightHandXRotPlus = this.head.f_104203_ - 0.62831855F;
	
						// The forearm offset is head pitch minus 0.5 kept within -1..0: pitch 0.3
						// gives -0.2, pitch 0.8 gives 0.3 then 0, and pitch -1 gives -1.5 then -1.
						rightForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, this.head.f_104203_ - 0.5F));
					}
					case SPYGLASS -> {
						onlyItemAnimation = true;
						bothLeftRight = 1;
						// The spyglass X offset is head pitch minus 1.9, lowered by a further
						// 0.2617994 when m_6047_() is true, and clamped to -2.2..3.3; the yaw
						// offset follows the head's yaw.
						rightHandXRotPlus = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entityIn.m_6047_() ? 0.2617994F : 0.0F), -2.2F, 3.3F);
						rightForearmXRotPlus = -0.25F;
						rightHandYRotPlus = this.head.f_104204_ - 0.1f;
					}
					case TOOT_HORN -> {
						onlyItemAnimation = true;
						bothLeftRight = 1;
						// The horn X offset clamps head pitch to plus or minus 1.2 and subtracts
						// 1.4, so it stays within -2.6..-0.2.
						rightHandXRotPlus = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
						rightForearmXRotPlus = -0.2F;
						rightHandYRotPlus = this.head.f_104204_;
					}
				}
			} else {
				// Apply item arm offsets
				switch (this.rightArmPose) {
					case ITEM -> {
						rightHandXRotPlus = -0.05F;
						rightForearmXRotPlus = -0.25F;
					}
				}
				
				switch (this.leftArmPose) {
					case ITEM -> {
						if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
							onlyItemAnimation = true;
							bothLeftRight = -1;
							fixHeadXRot = true;
							plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, 0.2F + plus);
							leftHandXRotPlus = -0.5F - plus;
							leftHandYRotPlus = 0.25F + plus;
							leftForearmXRotPlus = -0.8F - plus;
						} else if (entityIn.m_21120_(entityIn.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
							onlyItemAnimation = true;
							bothLeftRight = -1;
							fixHeadXRot = true;
							plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
							headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, -0.5F - plus);
							leftHandXRotPlus = -1.0F - plus * 0.5F;
							leftHandYRotPlus = 0.2F;
							leftForearmXRotPlus = -0.8F - plus * 0.5F;
						} else {
							leftHandXRotPlus = -0.05F;
							leftForearmXRotPlus = -0.25F;
						}
					}

					case BLOCK -> {
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = -0.3F;
						leftHandYRotPlus = 0.6F;
						leftForearmXRotPlus = -0.5F;
					}
					case THROW_SPEAR -> {
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = -2.85F;
						leftForearmXRotPlus = -0.5F;
					}
					// In the mirrored bow case the extra 0.4 moves to the right arm with a minus
					// sign, so the pair turns the other way.
					case BOW_AND_ARROW -> {
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.1F + this.head.f_104204_ - 0.4F;
						leftHandYRotPlus = 0.1F + this.head.f_104204_;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_;
					}
					case CROSSBOW_CHARGE -> {
						onlyItemAnimation = true;
						leftHandYRotPlus = 0.8F;
						leftHandXRotPlus = -0.97079635F;
						rightHandXRotPlus = leftHandXRotPlus;
						float maxPull = CrossbowItem.m_40939_(entityIn.m_21211_());
						float pull = Mth.m_14036_(entityIn.m_21252_(), 0.0F, maxPull);
						float pullRatio = pull / maxPull;
						// Here the right arm tracks the charge, and the factor -1.0 mirrors the
						// sign of its Y offset.
						rightHandYRotPlus = Mth.m_14179_(pullRatio, 0.4F, 0.85F) * -1.0F;
						rightHandXRotPlus = Mth.m_14179_(pullRatio, rightHandXRotPlus, -1.5707964F);
					}
					case BRUSH -> {
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = this.head.f_104203_ - 0.62831855F;
	
						leftForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, this.head.f_104203_ - 0.5F));
					}
					case SPYGLASS -> {
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entityIn.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
						leftForearmXRotPlus = -0.25F;
						leftHandYRotPlus = this.head.f_104204_ + 0.26f;
					}
					case TOOT_HORN -> {
						onlyItemAnimation = true;
						bothLeftRight = -1;
						leftHandXRotPlus = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
						leftForearmXRotPlus = -0.2F;
						leftHandYRotPlus = this.head.f_104204_;
					}
				}
			}
		} else {
			// With no item in use, twoHanded is m_102897_() of the off-side pose: the left arm
			// pose for a right-handed player, the right arm pose otherwise.
			boolean twoHanded = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
			// This only fixes the order of the two switches. CROSSBOW_HOLD writes offsets for both
			// arms, so the switch that runs second wins: a right-handed player whose left pose
			// gives false runs the left switch first, letting a right-arm CROSSBOW_HOLD override
			// it.
			if (rightHanded != twoHanded) {
				// Apply item arm offsets
				switch (this.leftArmPose) {
					case ITEM -> {
						leftHandXRotPlus = -0.05F;
						leftForearmXRotPlus = -0.25F;
					}
					// Crossbow holding aims both arms along the head's angles: the holding arm's X
					// offset is -1.5707964 plus 0.1 and the other arm's is -1.5, both plus head
					// pitch.
					case CROSSBOW_HOLD -> {
						onlyItemAnimation = true;
						leftHandYRotPlus = 0.3F + this.head.f_104204_;
						rightHandYRotPlus = -0.6F + this.head.f_104204_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						rightHandXRotPlus = -1.5F + this.head.f_104203_;
					}
				}
				
				switch (this.rightArmPose) {
					case ITEM -> {
						rightHandXRotPlus = -0.05F;
						rightForearmXRotPlus = -0.25F;
					}
					case CROSSBOW_HOLD -> {
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.3F + this.head.f_104204_;
						leftHandYRotPlus = 0.6F + this.head.f_104204_;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						leftHandXRotPlus = -1.5F + this.head.f_104203_;
					}
				}
			} else {
				// Apply item arm offsets
				switch (this.rightArmPose) {
					case ITEM -> {
						rightHandXRotPlus = -0.05F;
						rightForearmXRotPlus = -0.25F;
					}
					case CROSSBOW_HOLD -> {
						onlyItemAnimation = true;
						rightHandYRotPlus = -0.3F + this.head.f_104204_;
						leftHandYRotPlus = 0.6F + this.head.f_104204_;
						rightHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						leftHandXRotPlus = -1.5F + this.head.f_104203_;
					}
				}
				
				switch (this.leftArmPose) {
					case ITEM -> {
						leftHandXRotPlus = -0.05F;
						leftForearmXRotPlus = -0.25F;
					}
					case CROSSBOW_HOLD -> {
						onlyItemAnimation = true;
						leftHandYRotPlus = 0.3F + this.head.f_104204_;
						rightHandYRotPlus = -0.6F + this.head.f_104204_;
						leftHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
						rightHandXRotPlus = -1.5F + this.head.f_104203_;
					}
				}
			}
		}
		
		// Movement states are tested in a fixed order: m_20143_, then m_6147_, then seated, then
		// the m_20069_ condition, then ground, then everything else. Only the first match runs, so
		// an earlier state always wins.
		if (entityIn.m_20143_()) {
			speed = 0.1F;
			// Together with the earlier 0.65, limbSwing now runs at 1.95 times the input in this
			// state.
			limbSwing *= 3.0f;
			// The body X target is about 1.57 and its position targets are Y 23 and Z 12, while
			// headCrouching drops by 1.25 to offset the head.
			bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 1.57F + Mth.m_14089_(limbSwing * 0.25f) * 0.01F);
			bodyYRot = Mth.m_14189_(speed, this.body.f_104204_, Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 0.01F);
			bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0.0f);
			bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 23.0f);
			bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 12.0F);
			headXPlus = 0.0F;
			headCrouching = headCrouching - 1.25F;
			float rHandXRot = 0.0F;
			float lHandXRot = 0.0F;
			float rHandYRot = 0.0F;
			float lHandYRot = 0.0F;
			float rForearmXRot = 0.0F;
			float lForearmXRot = 0.0F;
			// The right arm picks one of three formulas: a target below the body's current X with
			// a negative wobble term uses the m_14089_ value directly; otherwise a target above
			// the current X uses (2c + 2)/3, and the rest use (|2c - 2| + 4)/3.
			if ((1.57F + Mth.m_14089_(limbSwing * 0.25f) * 0.01F) < this.body.f_104203_ && Mth.m_14089_(limbSwing * 0.25f) * 0.01F < 0) {
				rHandXRot = -0.5F + Mth.m_14089_(limbSwing * 0.25f) * 2.0F;
				rForearmXRot = Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
				if ((1.57F + Mth.m_14089_(limbSwing * 0.25f + 0.2F) * 0.01F) < this.body.f_104203_) {
					rHandYRot = Math.abs(Mth.m_14089_(limbSwing * 0.5F + (float)Math.PI / 2F) * 1.5F);
				}
			} else {
				if ((1.57F + Mth.m_14089_(limbSwing * 0.25f) * 0.01F) > this.body.f_104203_) {
					// With c the m_14089_ value, c = 1 gives rHandXRot -0.5 + (-2 + 4/3), about
					// -1.17, and c = -1 gives -2.5.
					rHandXRot = -0.5F + (-2.0F + ((Mth.m_14089_(limbSwing * 0.25f) * 2.0F + 2.0F) / 3.0F));
					rForearmXRot = -2.0F + ((Mth.m_14089_(limbSwing * 0.25f) * 2.0F + 2.0F) / 3.0F);
				} else {
					// For c = 1 this gives -0.5 + (-2 + 4/3), about -1.17, and for c = -1 it gives
					// -0.5 + (-2 + 8/3), about 0.17.
					rHandXRot = -0.5F + (-2.0F + ((Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 2.0F - 2.0F) + 4.0F) / 3.0F));
					rForearmXRot = -2.0F + ((Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 2.0F - 2.0F) + 4.0F) / 3.0F);
				}
			}
			// The left arm repeats the three-way choice with the phase shifted by Math.PI, but
			// compares against the field bodyYRot is written to instead of the body's X.
			if (Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 0.01F < this.body.f_104204_ && Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 0.01F < 0) {
				lHandXRot = -0.5F + Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 2.0F;
				lForearmXRot = Mth.m_14089_(limbSwing * 0.25F + (float)Math.PI) * 2.0F;
				if (Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI + 0.2F) * 0.01F < this.body.f_104204_) {
					lHandYRot = -Math.abs(Mth.m_14089_(limbSwing * 0.5F + (float)Math.PI / 2F) * 1.5F);
				}
			} else {
				if (Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 0.01F > this.body.f_104204_) {
					lHandXRot = -0.5F + (-2.0F + ((Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 2.0F + 2.0F) / 3.0F));
					lForearmXRot = -2.0F + ((Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 2.0F + 2.0F) / 3.0F);
				} else {
					lHandXRot = -0.5F + (-2.0F + ((Math.abs(Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 2.0F - 2.0F) + 4.0F) / 3.0F));
					lForearmXRot = -2.0F + ((Math.abs(Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 2.0F - 2.0F) + 4.0F) / 3.0F);
				}
			}
			// Branch arm angles are combined with the item offsets collected earlier, so an item
			// pose still shows in this state even when onlyItemAnimation is off.
			rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, rHandXRot + rightHandXRotPlus);
			rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, rHandYRot + rightHandYRotPlus);
			rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.5f);
			// The forearm target is -1.57 minus 0.4 of rForearmXRot: rForearmXRot -2 gives -0.77,
			// and 0 gives -1.57.
			rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.57F - (rForearmXRot * 0.4F) + rightForearmXRotPlus);
			leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, lHandXRot + leftHandXRotPlus);
			leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, lHandYRot + leftHandYRotPlus);
			leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.5f);
			leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.57F - (lForearmXRot * 0.4F) + leftForearmXRotPlus);
			// Legs use the same limbSwing * 0.25 cycle, half a turn apart between sides, while the
			// leg Y rotations and pivot offsets keep only the positive half of their waves through
			// Math.max(0, ...).
			rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 0.5F);
			rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI / 2F) * 0.5F));
			rightLegZRot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);
			rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + (float)Math.PI / 2F) * 0.5F));
			rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.2854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + (float)Math.PI / 2F) * 0.5F));
			rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 1F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + (float)Math.PI / 2F) * 1.25F));
			rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos - Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25f) * 2.5F));
			rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos - 0.5F + Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI / 2F) * 2.0F));
			leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25f) * 0.5F);
			leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25f - (float)Math.PI / 2F) * 0.5F));
			leftLegZRot = Mth.m_14189_(speed, this.leftLeg.f_104205_, 0.0F);
			leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 0.5F));
			leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.1854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 0.5F));
			leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 1F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F) * 1.25F));
			leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos - Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25f + (float)Math.PI) * 2.5F));
			leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos - 0.5F + Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25f - (float)Math.PI / 2F) * 2.0F));
			// The tail X base drops from 0.7 to 0.05 here, which also lowers both wings' X
			// rotation by 0.65 at the end of the method.
			tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.05F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
		} else if (entityIn.m_6147_()) {
			// Rate 0.2 here is double the 0.1 default used by most other branches.
			speed = 0.2F;
			float moveDist = entityIn.f_19788_;
			// limbSwing is replaced with the entity's f_19788_, so this cycle follows that value
			// instead of the walking swing; animSpeed 5 then multiplies every wave below.
			limbSwing = moveDist;
			float bodyXPlus = -0.05F;
			float animSpeed = 5.0F;
			bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
			bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus - Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 2.0F) * 0.05F);
			bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 1.0F) * 0.05F);
			// headCrouching subtracts the body's X target so the head pitch counters the body
			// lean; the same step appears in most branches.
			headCrouching = headCrouching - bodyXRot;
			rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + (float)Math.PI / 2F) * 1.5F) + rightHandXRotPlus);
			rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + (float)Math.PI) * 0.4F + rightHandYRotPlus);
			rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + (float)Math.PI / 2F) * 0.6F));
			rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + (float)Math.PI / 2F) * 1.3F) + rightForearmXRotPlus);
			leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.5F) + leftHandXRotPlus);
			leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + leftHandYRotPlus);
			leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 0.6F));
			leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.3F) + leftForearmXRotPlus);
			rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + (float)Math.PI / 2F) * 1.0F));
			rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.3F);
			rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + (float)Math.PI / 2F) * 1.0F));
			rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.3F);
			// The foot target is 0.8 times |-rl3 - rl2 - rl|, read from the parts before this
			// frame's write-back, so it lags one frame. With rl -0.2618, rl2 0.9163 and rl3
			// -0.7854 the sum is 0.1309, giving 0.1047 plus the wave term.
			rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F);
			rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos);
			rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos);
			leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
			leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.3F);
			leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
			leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.3F);
			leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + (float)Math.PI) * 0.4F + Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F);
			leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
			leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos);
			tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
			tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
			tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
			tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
		} else if (shouldSit) {
			speed = 0.1F;
			// delta comes from Minecraft.m_91087_().m_91297_() and only matters when the vehicle
			// is a LivingEntity.
			float delta = Minecraft.m_91087_().m_91297_();
			float bodyXPlus = 0.0F;
			if (entityIn.m_20202_() instanceof LivingEntity vehicle) {
				// For a living vehicle the swing inputs are replaced by the vehicle's own
				// f_267362_ values at delta, so the rider's sway follows the vehicle's motion.
				limbSwingAmount = vehicle.f_267362_.m_267711_(delta);
				limbSwing = vehicle.f_267362_.m_267590_(delta);
			}
			// limbSwingAmount is capped at 1, and any amount above 0.01 adds a 0.3 lean that also
			// lowers both arm X targets by half that and the tail X target by the full 0.3.
			if (limbSwingAmount > 1) { limbSwingAmount = 1; }
			if (limbSwingAmount > 0.01f) { bodyXPlus = 0.3F; }
			bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
			bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
			bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F * 0.5F) * 0.01F * limbSwingAmount * 0.5F / swingDivisor);
			headCrouching = headCrouching - bodyXRot;
			// Two seated poses: a living vehicle gets legs at Y plus or minus 0.9 and X -1.3, any
			// other vehicle gets legs at Y plus or minus 0.2 and X -1.8 with a fixed foot angle of
			// 0.3.
			if (entityIn.m_20202_() instanceof LivingEntity) {
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.2F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.0873F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.2F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.0873F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.3F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.9F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.3F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.9F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos);
			} else {
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.1F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.0873F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.1F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.0873F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.8F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.2F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.8F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.2F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos);
			}
			tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1F - bodyXPlus + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
			tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
			tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
			tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
		} else if (entityIn.m_20069_() && !entityIn.m_150110_().f_35935_ && !entityIn.m_21255_()) {
			boolean moveDown = entityIn.m_20164_();
			// descending is 1 while m_20164_() holds; it shifts both arms' X targets by -1 and
			// their Y and Z targets by 1 and 1.2 with opposite signs per side.
			float descending = moveDown ? 1.0f : 0f;
			float bonusMove = 0.0F;
			float feetBonus = 0.0F;
			float bodyXRotPlus = 0f;
			float yPos = 0f;
			float zPos = 0f;
			// moveBonus 0.4 applies whenever limbSwingAmount is above 0.01; it lowers the arm X
			// targets and raises the foot targets by a quarter of it.
			float moveBonus = limbSwingAmount > 0.01F ? 0.4F : 0.0F;
			speed = 0.15F;
			// With m_20142_() true the body X target is 1.57 plus a small ageInTicks bob, shifted
			// 9 on Y and 12 on Z; the limbSwing cycles here use factors 0.125, 0.25 and 0.5
			// instead of 0.6662.
			if (entityIn.m_20142_()) {
				bodyXRotPlus = 1.57f;
				yPos = 9f;
				zPos = 12f;
				feetBonus = 0.5F;
				headXPlus = 0.0F;
				bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
				
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
				bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, (bodyXRotPlus + bonusMove) + Mth.m_14089_(limbSwing * 0.125F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.125F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
				// Only 0.65 of the body lean is taken off the head here, so the head offsets just
				// part of it.
				headCrouching = headCrouching - ((bodyXRotPlus + bonusMove) * 0.65F);
				// bonusMove * 10 is added to the right arm and subtracted from the left, and
				// bonusMove * 5 likewise on the legs, so the two sides move in opposite
				// directions.
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, - moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25f) * 1.75F * limbSwingAmount + bonusMove * 10 + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.75F - Mth.m_14089_(limbSwing * 0.25f) * 1.0F * limbSwingAmount + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 1.5F - Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 1.0F * limbSwingAmount));
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + (float)Math.PI / 2F) * 0.75F * limbSwingAmount) + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25f) * 1.75F * limbSwingAmount - bonusMove * 10 + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.75F + Mth.m_14089_(limbSwing * 0.25f) * 1.0F * limbSwingAmount + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -1.5F + Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 1.0F * limbSwingAmount));
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + (float)Math.PI / 2F) * 0.75F * limbSwingAmount) + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.5f) * 0.25F + bonusMove * 5);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.9163F + (-Mth.m_14089_(limbSwing * 0.5F) * 0.15F * limbSwingAmount));
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F) * 0.5F * limbSwingAmount));
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F + moveBonus * 0.25F  + feetBonus);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.5F) * 2.0F * limbSwingAmount / swingDivisor);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.5f + (float)Math.PI) * 0.25F - bonusMove * 5);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.9163F + (-Mth.m_14089_(limbSwing * 0.5F + (float)Math.PI) * 0.15F * limbSwingAmount));
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F + (float)Math.PI / 2F) * 0.5F * limbSwingAmount));
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.5F + (float)Math.PI) * 2.0F * limbSwingAmount);
				tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.45F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
			} else {
				// move is an Object array because the lambda may only capture effectively final
				// locals but can write array elements. If the capability is absent, ifPresent
				// skips the lambda and all three entries stay 0.0F.
				Object[] move = {0.0F, 0.0F, 0.0F};
				entityIn.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
					move[0] = data.getForwardSpeed();
					move[1] = data.getSidewaySpeed();
					move[2] = data.getUpwardSpeed();
				});
				// When m_20096_() is false the body bobs with ageInTicks and the feet get an extra
				// 0.5.
				if(!entityIn.m_20096_()) {
					bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
					feetBonus = 0.5F;
				}
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
				bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
				// move[0] only contributes its sign: positive gives a +0.3 lean, negative -0.3,
				// zero none; its size is ignored.
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, ((float)move[0] > 0 ? 0.3F : (float)move[0] < 0 ? -0.3F : 0.0F) + bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
				headCrouching = headCrouching - bodyXRot;
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount + bonusMove * 10 + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_,  descending - 0.2F - Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_,  descending * 1.2F + 0.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount - bonusMove * 10 + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending + 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 1.2F - 0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount + bonusMove * 5);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.9163F + (-Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount));
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount));
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
				// Math.min(0.25, ...) caps the positive part of the wave: at amount 1 a term of 1
				// adds only 0.5 while -1 adds -2, so the leg Y target runs from -3 to -0.5.
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + (float)Math.PI / 2F)) * 2.0F * limbSwingAmount);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / swingDivisor);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.2618F + (Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.9F * limbSwingAmount) - bonusMove * 5);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.9163F + (-Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.15F * limbSwingAmount));
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 0.5F * limbSwingAmount));
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - (float)Math.PI / 2F)) * 2.0F * limbSwingAmount);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount);
			}
		} else if ((entityIn.m_20096_() || entityIn.m_20069_()) && !entityIn.m_21255_()) {
			if(entityIn.m_6047_()) {
				// Capping limbSwingAmount at 0.26 keeps every amount-scaled swing in the m_6047_()
				// pose small at any speed.
				if(limbSwingAmount > 0.26F) {
					limbSwingAmount = 0.26F;
				}
				// This pose uses the literal rate 0.1 rather than speed, so speed keeps 0.1 for
				// the realbody update; the body targets Y 14.5 and X 0.5, which headCrouching then
				// takes off the head pitch.
				bodyYPos = Mth.m_14189_(0.1F, this.body.f_104201_, 14.5F);
				bodyXRot = Mth.m_14189_(0.1F, this.body.f_104203_, 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor);
				bodyZRot = Mth.m_14189_(0.1F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.4F * limbSwingAmount * 0.5F / swingDivisor);
				headCrouching = headCrouching - bodyXRot;
				rightHandXRot = Mth.m_14189_(0.1F, this.rightArm.f_104203_, 0.6F + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(0.1F, this.rightArm.f_104204_, 0.3F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(0.1F, this.rightArm.f_104205_, 0.3F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F)) * 1F * limbSwingAmount * 0.5F / swingDivisor);
				rightForearmXRot = Mth.m_14189_(0.1F, this.rightArm.m_171324_("ra2").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(0.1F, this.leftArm.f_104203_, 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(0.1F, this.leftArm.f_104204_, 0.1F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(0.1F, this.leftArm.f_104205_, -0.3F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 1F * limbSwingAmount * 0.5F / swingDivisor));
				leftForearmXRot = Mth.m_14189_(0.1F, this.leftArm.m_171324_("la2").f_104203_, -1F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(0.1F, this.rightLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F);
				rightLegYRot = Mth.m_14189_(0.1F, this.rightLeg.f_104204_, -0.1F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.25F));
				rightLeg2XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").f_104203_, 0.8F + (-Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / swingDivisor));
				rightLeg3XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F));
				rightLeg4XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, -0.3F + Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F);
				// Math.min(0, ...) keeps only the negative half of the wave, scaled by 12: at
				// amount 0.26 and divisor 1 a term of -0.5 moves the target from -1 to -2.56,
				// while any positive term leaves it at -1.
				rightLegYPos = Mth.m_14189_(0.1F, this.rightLeg.f_104201_, ogRightLegYPos + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + (float)Math.PI / 2F)) * 12.0F * limbSwingAmount / swingDivisor);
				rightLegZPos = Mth.m_14189_(0.1F, this.rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.6662F) * 3.0F * limbSwingAmount / swingDivisor);
				leftLegXRot = Mth.m_14189_(0.1F, this.leftLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.7F);
				leftLegYRot = Mth.m_14189_(0.1F, this.leftLeg.f_104204_, 0.1F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 0.25F));
				leftLeg2XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").f_104203_, 0.8F + (-Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.15F * limbSwingAmount / swingDivisor));
				leftLeg3XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 0.5F));
				leftLeg4XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, -0.2F + Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F);
				leftLegYPos = Mth.m_14189_(0.1F, this.leftLeg.f_104201_, ogLeftLegYPos + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - (float)Math.PI / 2F)) * 12.0F * limbSwingAmount / swingDivisor);
				leftLegZPos = Mth.m_14189_(0.1F, this.leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 3.0F * limbSwingAmount / swingDivisor);
			} else {
				// Same capability read as in the water pose; missing data leaves every entry at
				// 0.0F and so gives no lean.
				Object[] move = {0.0F, 0.0F, 0.0F};
				entityIn.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
					move[0] = data.getForwardSpeed();
					move[1] = data.getSidewaySpeed();
					move[2] = data.getUpwardSpeed();
				});
				bodyYPos = Mth.m_14189_(0.2F, this.body.f_104201_, 13.0F);
				// The walking lean is only plus or minus 0.1 from the sign of move[0], smaller
				// than the 0.3 used in water, and this pose uses rate 0.2.
				bodyXRot = Mth.m_14189_(0.2F, this.body.f_104203_, ((float)move[0] > 0 ? 0.1F : (float)move[0] < 0 ? -0.1F : 0.0F) + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
				bodyZRot = Mth.m_14189_(0.2F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / swingDivisor);
				headCrouching = headCrouching - bodyXRot;
				rightHandXRot = Mth.m_14189_(0.2F, this.rightArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(0.2F, this.rightArm.f_104204_, 0.0F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(0.2F, this.rightArm.f_104205_, 0.0873F);
				rightForearmXRot = Mth.m_14189_(0.2F, this.rightArm.m_171324_("ra2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(0.2F, this.leftArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / swingDivisor + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(0.2F, this.leftArm.f_104204_, 0.0F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(0.2F, this.leftArm.f_104205_, -0.0873F);
				leftForearmXRot = Mth.m_14189_(0.2F, this.leftArm.m_171324_("la2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 1.8F * limbSwingAmount * 0.5F / swingDivisor) + leftForearmXRotPlus);
				// Leg swings are divided by swingDivisor and run half a turn apart, so the legs
				// alternate.
				rightLegXRot = Mth.m_14189_(0.2F, this.rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount / swingDivisor);
				rightLegYRot = Mth.m_14189_(0.2F, this.rightLeg.f_104204_, 0);
				rightLeg2XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").f_104203_, 0.9163F + (-Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / swingDivisor));
				rightLeg3XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount / swingDivisor));
				rightLeg4XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F);
				// As in the water pose, positive terms are capped at 0.25: at amount 1 and divisor
				// 1 the target ranges from -3 to -0.5.
				rightLegYPos = Mth.m_14189_(0.2F, this.rightLeg.f_104201_, ogRightLegYPos + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + (float)Math.PI / 2F)) * 2.0F * limbSwingAmount / swingDivisor);
				rightLegZPos = Mth.m_14189_(0.2F, this.rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / swingDivisor);
				leftLegXRot = Mth.m_14189_(0.2F, this.leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.9F * limbSwingAmount / swingDivisor);
				leftLegYRot = Mth.m_14189_(0.2F, this.leftLeg.f_104204_, 0);
				leftLeg2XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").f_104203_, 0.9163F + (-Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.15F * limbSwingAmount / swingDivisor));
				leftLeg3XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + (float)Math.PI / 2F) * 0.5F * limbSwingAmount / swingDivisor));
				leftLeg4XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F);
				leftLegYPos = Mth.m_14189_(0.2F, this.leftLeg.f_104201_, ogLeftLegYPos + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - (float)Math.PI / 2F)) * 2.0F * limbSwingAmount / swingDivisor);
				leftLegZPos = Mth.m_14189_(0.2F, this.leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.7F * limbSwingAmount / swingDivisor);
			}
		} else {
			// Fallback when none of the earlier checks matched; speed is set back to 0.1.
			speed = 0.1F;
			boolean moveDown = entityIn.m_20164_();
			// move[3] defaults to false so the (boolean) cast below has a value even when the
			// capability is absent and the lambda never runs.
			Object[] move = {0.0F, 0.0F, 0.0F, false};
			entityIn.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
				move[0] = data.getForwardSpeed();
				move[1] = data.getSidewaySpeed();
				move[2] = data.getUpwardSpeed();
				move[3] = data.isFalling();
			});
			
			// When neither f_35935_ of m_150110_() nor m_21255_() is true a relaxed pose with an
			// ageInTicks bob is built; otherwise the flight pose further down is used.
			if(!entityIn.m_150110_().f_35935_ && !entityIn.m_21255_()) {
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0f);
				headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
				headCrouching = headCrouching - bodyXRot;
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.7F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.0F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, - 0.3F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.7F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.5F);
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1F);
				// The right foot adds a fixed 0.5 on top of the usual counter-rotation term, while
				// the left foot in this pose does not.
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F  + 0.5F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos );
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos );
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.2F);
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F);
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos);
				tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.7F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
				tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
				tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
				tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
				// When isFalling is reported, selected parts are recomputed with the much smaller
				// rate 0.02, replacing the values just set.
				if ((boolean) move[3]) {
					speed = 0.02F;
					bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 0f + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
					
					rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.5F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
					rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 2.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
					rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.1F + rightForearmXRotPlus);
					leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.5F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
					leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -2.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
					leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.1F + leftForearmXRotPlus);
					leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.6F);
					tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 2.1F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
					// This 0.05 is not used by the parts above; it becomes the rate for the
					// realbody update after the branches.
					speed = 0.05F;
				}
			} else {
				// Flight pose: descending is 0.5 while m_20164_() holds, and descendingBody and
				// bonusMove both switch on once limbSwingAmount passes 0.5.
				float descending = moveDown ? 0.5f : 0f;
				float descendingBody = limbSwingAmount > 0.5F ? 0.1F : 0.0F;
				float bonusMove = limbSwingAmount > 0.5F ? 0.2F : 0.0F;
				float sprintBonus = 0.0F;
				if(entityIn.m_20142_()) {
					// With m_20142_() true, sprintBonus leans the body by 1.1 unless m_21255_() is
					// true, and descendingBody becomes 1 or 0 from m_20164_() alone, replacing the
					// amount-based 0.1.
					sprintBonus = entityIn.m_21255_() ? 0.0F : 1.1F;
					descendingBody = moveDown ? 1.0f : 0f;
				}
				
				bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
				// Worked case without sprinting: amount 0.6, move[0] 0 and no descent give -0.1 +
				// 0 + 0 + 0.12, a base of 0.02 before the bob and swing terms.
				bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, -descendingBody + ((float)move[0] < 0 ? -0.3F : 0.0F) + sprintBonus + limbSwingAmount * 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.01F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.2F * limbSwingAmount * 0.5F / swingDivisor));
				bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0f);
				headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
				headCrouching = headCrouching - bodyXRot;
				rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor) + rightHandXRotPlus);
				rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending * 1.0F + 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
				rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 4.0F + 0.15F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, - descending * 0.85F + bonusMove * 0.5F - 0.5F + rightForearmXRotPlus);
				leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor) + leftHandXRotPlus);
				leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending * 1.0F + -0.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
				leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 4.0F + -0.15F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
				leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + leftForearmXRotPlus);
				rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, descending + bonusMove -0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor));
				rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
				rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
				rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1F);
				rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_) - (this.rightLeg.m_171324_("rl2").f_104203_) - this.rightLeg.f_104203_) * 0.8F  + 0.5F);
				rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, ogRightLegYPos);
				rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, ogRightLegZPos);
				leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, descending + bonusMove * 3.5F - 1.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / swingDivisor));
				leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
				leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F - bonusMove * 1.5F);
				leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F - bonusMove * 1.5F);
				leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_) - (this.leftLeg.m_171324_("ll2").f_104203_) - this.leftLeg.f_104203_) * 0.8F + 0.5F );
				leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, ogLeftLegYPos);
				leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, ogLeftLegZPos);
				// Sprint lean is partly taken back in the tail: sprintBonus 1.1 lowers the tail X
				// target by 0.55, which in turn lowers the wings.
				tailXRot = Mth.m_14189_(speed, this.tail.f_104203_,  -sprintBonus * 0.5F + 0.7F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
				tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
				tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
				tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
			}
		}

		// Write-back: body fields take the branch results directly, because the m_14189_ step was
		// already applied where it was needed.
		this.body.f_104201_ = bodyYPos;
		this.body.f_104202_ = bodyZPos;
		this.body.f_104205_ = bodyZRot;
		this.body.f_104203_ = bodyXRot;
		this.body.f_104204_ = bodyYRot;
		// realbody is recomputed with whatever rate the branch left in speed (0.1, 0.15, 0.2 or
		// 0.05) around its rest value of -0.0890.
		this.body.m_171324_("realbody").f_104203_ = Mth.m_14189_(speed, this.body.m_171324_("realbody").f_104203_, Mth.m_14089_(ageInTicks * 0.6662F * 0.1F) * 0.01F - 0.0890F);
		// body_r2 and body_r3 follow realbody by its offset from -0.0890: if realbody is -0.0790,
		// body_r2 becomes -0.0436 + 0.01 = -0.0336, so the three torso cubes tilt together.
		this.body.m_171324_("body_r2").f_104203_ = -0.0436F + this.body.m_171324_("realbody").f_104203_ + 0.0890F;
		this.body.m_171324_("body_r3").f_104203_ = 0.2182F + this.body.m_171324_("realbody").f_104203_ + 0.0890F;
		// Head yaw is set outright, with no blending: netHeadYaw is in degrees and is converted
		// with Math.PI / 180, plus a slow sway of 0.03 times the m_14089_ term.
		this.head.f_104204_ = Mth.m_14089_(ageInTicks * 0.05F) * 0.03F + netHeadYaw * ((float)Math.PI / 180F);
		// Both ears get the same first angle, twice headXPlus plus a slow ageInTicks term, with 0
		// for the other two arguments of m_171327_.
		this.head.m_171324_("right_ear_r1").m_171327_(0 + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.10f, 0, 0);
		this.head.m_171324_("left_ear_r1").m_171327_(0 + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.10f, 0, 0);
		// fallFlying takes precedence for head pitch, even over the eating and drinking pitch.
		if (fallFlying) {
			this.head.f_104203_ = -((float)Math.PI / 4F);
		} else {
			// Otherwise the pitch is headXRot from the eat or drink case, or an m_14189_ result at
			// rate 0.25 from 0.8 of headPitch in radians plus headXPlus and headCrouching; a 0.5
			// crouch lean subtracts 0.5 from the head.
			this.head.f_104203_ = fixHeadXRot ? headXRot : Mth.m_14189_(0.25F, this.head.f_104203_, Mth.m_14089_(ageInTicks * 0.03F) * 0.03F + headPitch * ((float)Math.PI / 180F) * 0.8F + headXPlus + headCrouching);
		}
		// Arm X: when onlyItemAnimation covers this side, the arm is computed toward its item
		// offset alone at rate 0.25 and the branch pose is ignored; a small ageInTicks sway is
		// added either way. A right-arm BLOCK sets bothLeftRight 1, so only the right arm uses its
		// offsets.
		this.rightArm.f_104203_ = (onlyItemAnimation && bothLeftRight > -1 ? Mth.m_14189_(0.25F, this.rightArm.f_104203_, rightHandXRotPlus) : rightHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005f;
		this.leftArm.f_104203_ = (onlyItemAnimation && bothLeftRight < 1 ? Mth.m_14189_(0.25F, this.leftArm.f_104203_, leftHandXRotPlus) : leftHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005f;
		// Y rotations and forearm X take the item offset directly with no blending, while Z is
		// forced to 0 for an arm under item control.
		this.rightArm.f_104204_ = (onlyItemAnimation && bothLeftRight > -1 ? rightHandYRotPlus : rightHandYRot);
		this.leftArm.f_104204_ = (onlyItemAnimation && bothLeftRight < 1 ? leftHandYRotPlus : leftHandYRot);
		this.rightArm.f_104205_ = onlyItemAnimation && bothLeftRight > -1 ? 0.0f : rightHandZRot + Mth.m_14089_(ageInTicks * 0.04F) * 0.005f;
		this.leftArm.f_104205_ = onlyItemAnimation && bothLeftRight < 1 ? 0.0f : leftHandZRot - Mth.m_14089_(ageInTicks * 0.04F) * 0.005f;
		this.rightArm.m_171324_("ra2").f_104203_ = onlyItemAnimation && bothLeftRight > -1 ? rightForearmXRotPlus : rightForearmXRot;
		this.leftArm.m_171324_("la2").f_104203_ = onlyItemAnimation && bothLeftRight < 1 ? leftForearmXRotPlus : leftForearmXRot;
		// Leg and tail values are written directly; each already went through the m_14189_ step in
		// its branch or default.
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
		
		// Wing Y and Z are computed from the wings' current angles at rate 0.25 toward Y plus or
		// minus 0.4 and Z 0.
		float wingLY = Mth.m_14189_(0.25F, this.body.m_171324_("left_wing").f_104204_, 0.4F);
		float wingLZ = Mth.m_14189_(0.25F, this.body.m_171324_("left_wing").f_104205_, 0F);
		float wingRY = Mth.m_14189_(0.25F, this.body.m_171324_("right_wing").f_104204_, -0.4F);
		float wingRZ = Mth.m_14189_(0.25F, this.body.m_171324_("right_wing").f_104205_, 0F);
		// When not m_20096_(), not m_20069_() and not seated, the targets add an ageInTicks flap
		// instead: Y plus or minus 0.5 and Z plus or minus 0.2 times the wave.
		if (!entityIn.m_20096_() && !entityIn.m_20069_() && !shouldSit) {
			wingLY = Mth.m_14189_(0.25F, this.body.m_171324_("left_wing").f_104204_, 0.4F + Mth.m_14089_(ageInTicks * 0.6662F * 2.0F) * 0.5F);
			wingLZ = Mth.m_14189_(0.25F, this.body.m_171324_("left_wing").f_104205_, Mth.m_14089_(ageInTicks * 0.6662F * 2.0F) * -0.2F);
			wingRY = Mth.m_14189_(0.25F, this.body.m_171324_("right_wing").f_104204_, -0.4F - Mth.m_14089_(ageInTicks * 0.6662F * 2.0F) * 0.5F);
			wingRZ = Mth.m_14189_(0.25F, this.body.m_171324_("right_wing").f_104205_, Mth.m_14089_(ageInTicks * 0.6662F * 2.0F) * 0.2F);
		}
		
		// Wing X follows the tail written just above: tail X 0.7 gives 0.0436, and a tail at the
		// 2.1 falling target would give 1.4436, so any tail change tilts the wings.
		this.body.m_171324_("left_wing").m_171327_(0.0436F + (this.tail.f_104203_ - 0.7F), wingLY, wingLZ);
		this.body.m_171324_("right_wing").m_171327_(0.0436F + (this.tail.f_104203_ - 0.7F), wingRY, wingRZ);

		// Runs after the write-back so the swing is layered on the final arm and body values;
		// called any earlier, the write-back would overwrite it.
		this.setupAttackAnimation(entityIn, ageInTicks);

	}
	
	private void poseRightArm(T entity) {
		switch (rightArmPose) {
			case ITEM -> {
				rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.05F;
				rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1F - 0.05F;
			}
			case BLOCK -> {
				rightArm.f_104203_ = rightArm.f_104203_ * 1F + 0.045F;
				rightArm.f_104204_ = -0.7F;
				rightArm.f_104205_ = 0;
				rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1F - 0.2F;
			}
			case THROW_SPEAR -> {
				rightArm.f_104203_ = rightArm.f_104203_ * 1F - 0.55F;
				rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1F - 0.15F;
				rightArm.f_104204_ = 0.0F;
			}
			case BOW_AND_ARROW -> {
				this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
				this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
				this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
				this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
			}
			case CROSSBOW_CHARGE -> AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);

			case BRUSH -> {
				this.rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.62831855F;
				this.rightArm.f_104204_ = 0.0F;
			}
			case SPYGLASS -> {
				this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.rightArm.m_171324_("ra2").f_104203_ = -0.25F;
				this.rightArm.f_104204_ = this.head.f_104204_ - 0.26f;
			}
			case TOOT_HORN -> {
				this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
				this.rightArm.m_171324_("ra2").f_104203_ = -0.2F;
				this.rightArm.f_104204_ = this.head.f_104204_;
			}
			case CROSSBOW_HOLD -> AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
		}
	}
	
	private void poseLeftArm(T entity) {
		switch (leftArmPose) {
			case ITEM -> {
				leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.05F;
				leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_ * 1F - 0.05F;
			}
			case BLOCK -> {
				leftArm.f_104203_ = leftArm.f_104203_ * 1F + 0.045F;
				leftArm.f_104204_ = 0.7F;
				leftArm.f_104205_ = 0;
				leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_ * 1F - 0.2F;
			}
			case THROW_SPEAR -> {
				leftArm.f_104203_ = leftArm.f_104203_ * 1F - 0.55F;
				leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_ * 1F - 0.15F;
				leftArm.f_104204_ = 0.0F;
			}
			case BOW_AND_ARROW -> {
				this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
				this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
				this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
				this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
			}
			case CROSSBOW_CHARGE -> AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);

			case BRUSH -> {
				this.leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.62831855F;
				this.leftArm.f_104204_ = 0.0F;
			}
			case SPYGLASS -> {
				this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.leftArm.m_171324_("la2").f_104203_ = -0.25F;
				this.leftArm.f_104204_ = this.head.f_104204_ + 0.26f;
			}
			case TOOT_HORN -> {
				this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
				this.leftArm.m_171324_("la2").f_104203_ = -0.2F;
				this.leftArm.f_104204_ = this.head.f_104204_;
			}
			case CROSSBOW_HOLD -> AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
		}
	}

	/**
	 * Maps LEFT to leftArm and every other value to rightArm; m_6002_ and setupAttackAnimation
	 * both use it.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}

	/**
	 * The swinging arm is the main arm when f_20912_ is MAIN_HAND, otherwise the result of
	 * m_20828_() on the main arm.
	 */
	private HumanoidArm getAttackArm(T entityIn) {
		HumanoidArm humanoidarm = entityIn.m_5737_();
		return entityIn.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
	}
	
	/**
	 * Adds the attack swing on top of the pose m_6973_ just wrote; f_102608_ is the progress that
	 * drives every term.
	 */
	protected void setupAttackAnimation(T entity, float ageInTicks) {
		// Nothing changes while f_102608_ is 0 or below, so the written pose stays as it is.
		if (!(this.f_102608_ <= 0.0F)) {
	        HumanoidArm humanoidarm = this.getAttackArm(entity);
	        ModelPart modelpart = this.getArm(humanoidarm);
	        // forearm starts as the right arm's ra2 and switches to la2, along with armSide, when
	        // the swinging arm is LEFT, so arm and forearm always belong to the same side.
	        ModelPart forearm = this.rightArm.m_171324_("ra2");
	        // holdingItem is false when m_21205_() returns null, otherwise the negation of
	        // m_41619_(). It flips the yaw sign and the -0.025 offset below.
	        boolean holdingItem = entity.m_21205_() != null;
	        
	        if (holdingItem) {
	            holdingItem = !entity.m_21205_().m_41619_();
	        }

	        float progress = this.f_102608_;
	        float armSide = 1.0F;
	        // The body's Y rotation is recomputed at rate 0.1 from a term in f_102608_ scaled by
	        // 0.05, and its sign is flipped for a left-arm swing.
	        this.body.f_104204_ = Mth.m_14189_(0.1F, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * (float)Math.PI * 2.0F) * 0.05F);
	        if (humanoidarm == HumanoidArm.LEFT) {
	            this.body.f_104204_ *= -1.0F;
	            forearm = this.leftArm.m_171324_("la2");
	            armSide = -1.0F;
	        }

	        // Arm and forearm X are recomputed at rate 0.5 with 0 as target, and arm Z with 0.5 on
	        // the swinging side, before the swing is subtracted, so the swing starts from much the
	        // same angles whatever pose was written.
	        forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
	        
	        modelpart.f_104203_ = Mth.m_14189_(0.5F, modelpart.f_104203_, 0.0F);
	        modelpart.f_104205_ = Mth.m_14189_(0.5F, modelpart.f_104205_, 0.5F * armSide);
	        
	        // progress becomes 1 - (1 - t)^4 for t = f_102608_: t 0.5 gives 1 - 0.0625 = 0.9375,
	        // so most of the travel happens early in the swing.
	        progress = 1.0F - this.f_102608_;
	        progress *= progress;
	        progress *= progress;
	        progress = 1.0F - progress;
	        float swingSin = Mth.m_14031_(progress * (float)Math.PI);
	        // armLift and forearmLift are scaled by 0.7 minus the head pitch, so they vanish at
	        // pitch 0.7 and change sign beyond it; at pitch 0 the factor is 0.7.
	        float armLift = Mth.m_14031_((this.f_102608_ + 0.4F) * (float)Math.PI) * -(head.f_104203_ - 0.7F) * 1.0F;
	        float forearmLift = Math.abs(Mth.m_14031_(this.f_102608_ * 2.0F)) * -(head.f_104203_ - 0.7F) * 0.5F;
	        // The arm loses half of (0.5 * swingSin + armLift) and the forearm the full (0.6 *
	        // swingSin + forearmLift), so the forearm bends further than the upper arm.
	        modelpart.f_104203_ -= (swingSin * 0.5F + armLift) * 0.5F;
	        forearm.f_104203_ -= (swingSin * 0.6F + forearmLift) * 1F;
	        // With armSide -1 for a left swing, the yaw term is mirrored, so left and right swings
	        // with the same held state turn the arm in opposite directions.
	        modelpart.f_104204_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI + (float)Math.PI / 2F) * 0.1F * (holdingItem ? armSide : -armSide) - (holdingItem ? 0.0F : 0.025F);
	        // The Z tilt is mirrored by -armSide: for a right-arm swing with a zero sine term it
	        // adds 0.3 * -1 * 0.75 = -0.225.
	        modelpart.f_104205_ += (Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.05F + 0.3F) * -armSide * 0.75F;
	    }
	}
	
	/**
	 * Applies the body, the chosen arm, its second and its third link to the stack in
	 * parent-to-child order, so what is drawn next sits at the end of that arm; the order must
	 * follow the tree built in createBodyLayer.
	 */
	@Override
	public void m_6002_(HumanoidArm pArm, PoseStack pPoseStack) {
		this.body.m_104299_(pPoseStack);
		this.getArm(pArm).m_104299_(pPoseStack);
		// getArm returns the leftArm field itself for LEFT, so this equals check picks the left
		// chain only for that side.
		if(this.getArm(pArm).equals(leftArm)) {
			this.leftArm.m_171324_("la2").m_104299_(pPoseStack);
			this.leftArm.m_171324_("la2").m_171324_("la3").m_104299_(pPoseStack);
		} else {
			this.rightArm.m_171324_("ra2").m_104299_(pPoseStack);
			this.rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(pPoseStack);
		}
		// The 0.1 shift on Y comes after the last link's transform, so it is applied in that
		// link's rotated frame.
		pPoseStack.m_252880_(0.0F, 0.1F, 0.0F);
	}

	@Override
	public ModelPart m_5585_() {
		return head;
	}

	/**
	 * Only body is drawn because createBodyLayer gives the mesh root no other child, so every
	 * other part sits beneath body.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		
	}

	@Override
	public ModelPart getBody() {
		return this.body;
	}
	
	/**
	 * Looks realbody up by name on each call rather than keeping it in a field.
	 */
	@Override
	public ModelPart realBody() {
		return this.body.m_171324_("realbody");
	}

	/**
	 * These accessors return the live parts, so a caller that changes them alters the current
	 * values m_6973_ starts from on its next call.
	 */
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
	 * Stores the pose that m_6973_ reads in its item switches; it has to be set before that call
	 * for the frame to use it.
	 */
	@Override
	public void setRightArmPose(HumanoidModel.ArmPose pose) {
		this.rightArmPose = pose;
	}

	/**
	 * Left counterpart, read by the same switches in m_6973_.
	 */
	@Override
	public void setLeftArmPose(HumanoidModel.ArmPose pose) {
		this.leftArmPose = pose;
	}

	@Override
	public void setupAnim(AbstractLACModel<Player> lacModel, T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

}
