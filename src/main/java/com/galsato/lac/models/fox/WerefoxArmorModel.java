/*
 * Builds a fox-shaped armor mesh in which every drawn part hangs under one body part, and poses it
 * by copying a player model's part values. createBodyLayer lays out the tree, and the ModelPart
 * constructor fetches the same named children back from a baked root. setupAnim copies f_104200_
 * through f_104205_ from the source model's matching parts on each call. m_7695_ passes the draw
 * arguments to body alone, and the getters expose the parts so this model can also act as a
 * source.
 */
package com.galsato.lac.models.fox;

import com.galsato.lac.models.AbstractLACModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class WerefoxArmorModel<T extends Entity> extends AbstractLACModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "werefoxarmor"), "main");
	/**
	 * Set only by the ModelPart constructor; the six parts after body are looked up under body,
	 * not under root.
	 */
	public ModelPart body;
	public ModelPart realbody;
	public ModelPart head;
	public ModelPart rightLeg;
	public ModelPart leftLeg;
	public ModelPart rightArm;
	public ModelPart leftArm;

	/**
	 * Leaves every part field null, so setupAnim, m_7695_ and the getters need an instance made
	 * with the root constructor.
	 */
	public WerefoxArmorModel() {

	}

	/**
	 * These names must match those given to m_171599_ in createBodyLayer, or the lookups no longer
	 * line up with the built tree.
	 */
	public WerefoxArmorModel(ModelPart root) {
		super(root);
		this.body = root.m_171324_("body");
		this.realbody = body.m_171324_("realbody");
		this.head = body.m_171324_("head");
		this.rightLeg = body.m_171324_("right_leg");
		this.leftLeg = body.m_171324_("left_leg");
		this.rightArm = body.m_171324_("right_arm");
		this.leftArm = body.m_171324_("left_arm");
	}

	@Override
	public ModelLayerLocation layerLocation() {
		return LAYER_LOCATION;
	}

	@Override
	public LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Unlike the bear mesh, body's pose here has z -2 as well as y 13.0; it gets no cubes and
		// only parents the six parts.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 13.0F, -2F));

		body.m_171599_("realbody",
				CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -13.0F, -2.5F, 8.0F, 12.0F, 4.0F,
						new CubeDeformation(0.12F, 0.2F, 1.35F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Pose plus box start gives y -12.1248 + -8.8752 = -21.0 and z -0.1406 + -3.8594 = -4.0;
		// two axes of the deformation are negative.
		body.m_171599_("head",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.8752F, -3.8594F, 8.0F, 8.0F, 8.0F,
						new CubeDeformation(0.25F, -0.25F, -0.25F)),
				PartPose.m_171419_(0.0F, -12.1248F, -0.1406F));

		// Arm boxes mirror each other: left spans x -1.0 to 3.0, right -3.0 to 1.0, with poses at
		// x 4.75 and -4.75 and all three extra values 0.0.
		body.m_171599_("left_arm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
						.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.75F, -10.75F, 0.5F, 0.0F, 0.0F, 0.0F));
		body.m_171599_("right_arm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.75F, -10.75F, 0.5F, 0.0F, 0.0F, 0.0F));

		// The legs are not exact mirrors: right starts at x -2.05 with pose -2.95, left at -1.9
		// with pose 2.9; only the left adds m_171480_.
		body.m_171599_("right_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.05F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.15F, 0.25F, 1.0F)),
				PartPose.m_171419_(-2.95F, 1.0F, 0.5F));
		body.m_171599_("left_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-1.9F, -2.0F, -2.0F, 4.0F, 6.0F,
						4.0F, new CubeDeformation(0.15F, 0.25F, 1.0F)),
				PartPose.m_171419_(2.9F, 1.0F, 0.5F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * Each source part gives its f_104200_ to f_104202_ values to m_104227_ and its f_104203_ to
	 * f_104205_ values to m_171327_ here; the entity and motion arguments are not read.
	 */
	@Override
	public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {

		this.body.m_104227_(model.getBody().f_104200_, model.getBody().f_104201_, model.getBody().f_104202_);
		this.body.m_171327_(model.getBody().f_104203_, model.getBody().f_104204_, model.getBody().f_104205_);

		// realbody comes from the source body's child named "realbody", so that child must exist;
		// its f_104201_ drops by 0.3, for example 1.0 becomes 0.7, and the rest copy unchanged.
		this.realbody.m_104227_(model.getBody().m_171324_("realbody").f_104200_, model.getBody().m_171324_("realbody").f_104201_ - 0.3F, model.getBody().m_171324_("realbody").f_104202_);
		this.realbody.m_171327_(model.getBody().m_171324_("realbody").f_104203_, model.getBody().m_171324_("realbody").f_104204_, model.getBody().m_171324_("realbody").f_104205_);

		this.head.m_104227_(model.head().f_104200_, model.head().f_104201_, model.head().f_104202_);
		this.head.m_171327_(model.head().f_104203_, model.head().f_104204_, model.head().f_104205_);

		this.rightLeg.m_104227_(model.rightLeg().f_104200_, model.rightLeg().f_104201_, model.rightLeg().f_104202_);
		this.rightLeg.m_171327_(model.rightLeg().f_104203_, model.rightLeg().f_104204_, model.rightLeg().f_104205_);
		this.leftLeg.m_104227_(model.leftLeg().f_104200_, model.leftLeg().f_104201_, model.leftLeg().f_104202_);
		this.leftLeg.m_171327_(model.leftLeg().f_104203_, model.leftLeg().f_104204_, model.leftLeg().f_104205_);

		this.rightArm.m_104227_(model.rightArm().f_104200_, model.rightArm().f_104201_, model.rightArm().f_104202_);
		this.rightArm.m_171327_(model.rightArm().f_104203_, model.rightArm().f_104204_, model.rightArm().f_104205_);
		
		this.leftArm.m_104227_(model.leftArm().f_104200_, model.leftArm().f_104201_, model.leftArm().f_104202_);
		this.leftArm.m_171327_(model.leftArm().f_104203_, model.leftArm().f_104204_, model.leftArm().f_104205_);
	}

	/**
	 * Does nothing; the parts keep whatever setupAnim last copied into them.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * Only body receives the draw arguments; the other parts are reached as its children.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * These getters are what setupAnim reads when a model of this class is passed in as the
	 * source.
	 */
	@Override
	public ModelPart getBody() {
		return this.body;
	}

	@Override
	public ModelPart realBody() {
		return this.realbody;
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
}
