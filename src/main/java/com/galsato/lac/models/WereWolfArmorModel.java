/*
 * Builds a seven-part armor mesh and mirrors another model's pose onto it. createBodyLayer adds
 * realbody, head, both arms and both legs under a cube-less parent named "body", and the ModelPart
 * constructor takes those parts back by the same names. Each frame, setupAnim copies six f_ fields
 * per part from an AbstractLACModel<Player>, lowering realbody by 0.3. m_7695_ hands rendering to
 * body alone, the part the other six are added under. m_6973_ does nothing, so pose comes only
 * from setupAnim.
 */
package com.galsato.lac.models;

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

public class WereWolfArmorModel<T extends Entity> extends AbstractLACModel<T> {
	/**
	 * Returned by layerLocation; it pairs the "lac:werewolfarmor" location with layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "werewolfarmor"), "main");
	/**
	 * Parent of the other six fields, which the root constructor takes from body rather than from
	 * root.
	 */
	public ModelPart body;
	public ModelPart realbody;
	public ModelPart head;
	public ModelPart rightLeg;
	public ModelPart leftLeg;
	public ModelPart rightArm;
	public ModelPart leftArm;

	/**
	 * Leaves all seven part fields null, so setupAnim, m_7695_ and the getters need an instance
	 * built with a root.
	 */
	public WereWolfArmorModel() {
		super();
	}
	@Override
	public ModelLayerLocation layerLocation() {
		return LAYER_LOCATION;
	}
	/**
	 * Each name must match one added in createBodyLayer, and all but "body" must sit under "body",
	 * or the lookup has no such part to return.
	 */
	public WereWolfArmorModel(ModelPart root) {
		super(root);
		this.body = root.m_171324_("body");
		this.realbody = this.body.m_171324_("realbody");
		this.head = this.body.m_171324_("head");
		this.rightLeg = this.body.m_171324_("right_leg");
		this.leftLeg = this.body.m_171324_("left_leg");
		this.rightArm = this.body.m_171324_("right_arm");
		this.leftArm = this.body.m_171324_("left_arm");
	}

	@Override
	public LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// body gets an empty cube list and acts only as the shared parent that every other part is
		// added under.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));

		// The deformation is uneven: with growth applied to both faces, the depth of 4 becomes 4 +
		// 2 × 1.15 = 6.3, while the width of 8 becomes only 8.24.
		body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -13.0F, -1.65F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.12F, 0.2F, 1.15F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -6.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -11.1248F, 0.8594F));

		// Left arm and left leg chain an extra m_171480_ call that the right side lacks, while
		// sharing its texture offsets (40,16 and 0,16).
		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171480_().m_171514_(40, 16).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(5.0F, -11.0F, 0.5F, 0.0F, 0.0F, 0.0F));

		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-5.0F, -11.0F, 0.5F, 0.0F, 0.0F, 0.0F));

		// The legs differ from each other only in box start (-2.1 versus -1.9) and in the sign of
		// the first pose value (±2.9).
		body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.1F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F, 0.1F, 0.7F)), PartPose.m_171419_(-2.9F, 1.0F, 0.5F));

		body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 16).m_171488_(-1.9F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F, 0.1F, 0.7F)), PartPose.m_171419_(2.9F, 1.0F, 0.5F));

		// The texture offsets used above, such as (40,16), are read against this 64 by 32 size.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);

	}

	/**
	 * Sets this entity's model rotation angles
	 */
	@Override
	public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Values are copied straight from the source model, so its own parts must already be posed
		// for this frame before this runs.
		this.body.f_104203_ = model.getBody().f_104203_;
		this.body.f_104204_ = model.getBody().f_104204_;
		this.body.f_104205_ = model.getBody().f_104205_;
		this.body.f_104200_ = model.getBody().f_104200_;
		this.body.f_104201_ = model.getBody().f_104201_;
		this.body.f_104202_ = model.getBody().f_104202_;

		// realbody is looked up on the source's body by name on every line, so the source's body
		// needs a child called "realbody".
		this.realbody.f_104203_ = model.getBody().m_171324_("realbody").f_104203_;
		this.realbody.f_104204_ = model.getBody().m_171324_("realbody").f_104204_;
		this.realbody.f_104205_ = model.getBody().m_171324_("realbody").f_104205_;
		this.realbody.f_104200_ = model.getBody().m_171324_("realbody").f_104200_;
		// Only this value is changed rather than copied: a source value of 0 becomes -0.3.
		this.realbody.f_104201_ = model.getBody().m_171324_("realbody").f_104201_ - 0.3F;
		this.realbody.f_104202_ = model.getBody().m_171324_("realbody").f_104202_;

		// The remaining five parts are copied unchanged through the source's accessors.
		this.head.f_104203_ = model.head().f_104203_;
		this.head.f_104204_ = model.head().f_104204_;
		this.head.f_104205_ = model.head().f_104205_;
		this.head.f_104200_ = model.head().f_104200_;
		this.head.f_104201_ = model.head().f_104201_;
		this.head.f_104202_ = model.head().f_104202_;

		this.rightLeg.f_104203_ = model.rightLeg().f_104203_;
		this.rightLeg.f_104204_ = model.rightLeg().f_104204_;
		this.rightLeg.f_104205_ = model.rightLeg().f_104205_;
		this.rightLeg.f_104200_ = model.rightLeg().f_104200_;
		this.rightLeg.f_104201_ = model.rightLeg().f_104201_;
		this.rightLeg.f_104202_ = model.rightLeg().f_104202_;

		this.leftLeg.f_104203_ = model.leftLeg().f_104203_;
		this.leftLeg.f_104204_ = model.leftLeg().f_104204_;
		this.leftLeg.f_104205_ = model.leftLeg().f_104205_;
		this.leftLeg.f_104200_ = model.leftLeg().f_104200_;
		this.leftLeg.f_104201_ = model.leftLeg().f_104201_;
		this.leftLeg.f_104202_ = model.leftLeg().f_104202_;

		this.rightArm.f_104203_ = model.rightArm().f_104203_;
		this.rightArm.f_104204_ = model.rightArm().f_104204_;
		this.rightArm.f_104205_ = model.rightArm().f_104205_;
		this.rightArm.f_104200_ = model.rightArm().f_104200_;
		this.rightArm.f_104201_ = model.rightArm().f_104201_;
		this.rightArm.f_104202_ = model.rightArm().f_104202_;

		this.leftArm.f_104203_ = model.leftArm().f_104203_;
		this.leftArm.f_104204_ = model.leftArm().f_104204_;
		this.leftArm.f_104205_ = model.leftArm().f_104205_;
		this.leftArm.f_104200_ = model.leftArm().f_104200_;
		this.leftArm.f_104201_ = model.leftArm().f_104201_;
		this.leftArm.f_104202_ = model.leftArm().f_104202_;

	}

	/**
	 * Left empty; the entity-based pose comes only through the setupAnim overload that takes a
	 * source model.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Only body is passed the render arguments; every other part was added under it.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * These getters let this model serve as the source model for another model's setupAnim.
	 */
	@Override
	public ModelPart getBody() {
		return body;
	}

	@Override
	public ModelPart realBody() {
		return realbody;
	}

	@Override
	public ModelPart rightArm() {
		return rightArm;
	}

	@Override
	public ModelPart leftArm() {
		return leftArm;
	}

	@Override
	public ModelPart head() {
		return head;
	}

	@Override
	public ModelPart rightLeg() {
		return rightLeg;
	}

	@Override
	public ModelPart leftLeg() {
		return leftLeg;
	}
}
