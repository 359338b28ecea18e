/*
 * Builds a bear-shaped armor mesh in which every drawn part hangs under one body part, and poses
 * it by copying another model's part values. createBodyLayer lays out the part tree, and the
 * ModelPart constructor pulls the same named children back out of a baked root. setupAnim copies
 * f_104200_ through f_104205_ from a player model's matching parts on each call. m_7695_ passes
 * the pose stack, buffer, light, overlay and colour to body alone, and the getters expose the
 * parts so this model can act as a source too.
 */
package com.galsato.lac.models.bearfolk;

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

public class BearfolkArmorModel<T extends Entity> extends AbstractLACModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "bearfolkarmor"), "main");
	/**
	 * Set only by the ModelPart constructor; body is the parent, and the other six are looked up
	 * under it rather than under root.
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
	public BearfolkArmorModel() {

	}

	/**
	 * Each name looked up here must match one given to m_171599_ in createBodyLayer: "body" under
	 * root, the rest under body.
	 */
	public BearfolkArmorModel(ModelPart root) {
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

		// body gets an empty cube list; it serves only as the parent of the six parts added below.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 13.0F, 0.0F));

		// The head is the only part with one uniform deformation value (0.8); the others pass a
		// separate value per axis.
		body
				.m_171599_("head",
						CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -6.0F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.8F)),
						PartPose.m_171419_(0.0F, -21.0F, -3.0F));

		// Pose y 4.0 plus box y -25.0 gives -21.0 relative to body, the same y as the head's pose.
		body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -25.0F, -4.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(2.25F, 0.25F, 3.25F)),
				PartPose.m_171419_(0.0F, 4.0F, 3.0F));
		
		// Both legs share box, texture origin (0, 16) and deformation and sit at x -3.5 and 3.5;
		// only the left one adds m_171480_ to its chain.
		body.m_171599_("right_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 8.0F, 4.0F,
						new CubeDeformation(1.15F, 0.25F, 2.25F)),
				PartPose.m_171419_(-3.5F, 2.0F, 0.0F));
		body.m_171599_("left_leg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 8.0F,
						4.0F, new CubeDeformation(1.15F, 0.25F, 2.25F)),
				PartPose.m_171419_(3.5F, 2.0F, 0.0F));
		// The arm boxes mirror each other: left spans x -1.4132 to 2.5868 (start plus width 4.0),
		// right spans -2.5868 to 1.4132, with poses at x 7.0 and -7.0.
		body.m_171599_("left_arm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
						.m_171488_(-1.4132F, -1.9744F, -0.9138F, 4.0F, 10.0F, 4.0F,
								new CubeDeformation(0.5F, 0.25F, 1.25F)),
				PartPose.m_171419_(7.0F, -18.0F, 0.0F));
		body.m_171599_("right_arm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.5868F, -1.9744F, -0.9138F, 4.0F, 10.0F, 4.0F,
						new CubeDeformation(0.5F, 0.25F, 1.25F)),
				PartPose.m_171419_(-7.0F, -18.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * Each source part gives its f_104200_ to f_104202_ values to m_104227_ and its f_104203_ to
	 * f_104205_ values to m_171327_ on the matching part here; the entity and motion arguments are
	 * not read.
	 */
	@Override
	public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {

		this.body.m_104227_(model.getBody().f_104200_, model.getBody().f_104201_, model.getBody().f_104202_);
		this.body.m_171327_(model.getBody().f_104203_, model.getBody().f_104204_, model.getBody().f_104205_);

		// realbody is read as the source body's child named "realbody", not through realBody(), so
		// the source's body must have that child; its f_104201_ is lowered by 0.3, so 0.0 becomes
		// -0.3, while every other value is copied unchanged.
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
