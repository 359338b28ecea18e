/*
 * Builds an armour mesh with one root part "body" that carries six children (realbody, head, both
 * arms, both legs), and makes that mesh follow a wearer's pose. createBodyLayer lays the parts out
 * on a 64x32 texture, and the ModelPart constructor then fetches the same children by name, so a
 * renamed part must be renamed in both places. On each setupAnim call the pose values of a
 * player-driven AbstractLACModel are copied onto these parts. m_7695_ draws only body, which
 * brings its children along. Only the ModelPart constructor assigns the parts; after the
 * no-argument constructor they stay null.
 */
package com.galsato.lac.models.mephiborn;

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

public class MephibornArmorModel<T extends Entity> extends AbstractLACModel<T> {
 public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "mephibornarmor"), "main");
 public ModelPart body;
 /**
  * The visible torso box, a child of body rather than of the root, so setupAnim can pose it apart
  * from body.
  */
 public ModelPart realbody;
 public ModelPart head;
 public ModelPart rightLeg;
 public ModelPart leftLeg;
 public ModelPart rightArm;
 public ModelPart leftArm;

 public MephibornArmorModel() {

 }

 /**
  * body is looked up on the root and every other part on body, matching the tree built in
  * createBodyLayer.
  */
 public MephibornArmorModel(ModelPart root) {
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
  // body is an empty pivot at (0, 13, -2); every box below is placed relative to it.
  PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));
  // The deformation grows the 8x12x4 torso by 0.12, 0.25 and 1.8 on the three axes, so the armour
  // stands off the wearer most in depth.
  body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation((float) 0.12, 0.25F, 1.8F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
  // Pivot y -8.1248 plus box y -4.8752 puts the head's top at -13 and its bottom at -5; in z,
  // -0.1406 - 4.8594 gives -5 to 3.
  body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.8752F, -4.8594F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.25f, 0.25F, 0.25F)), PartPose.m_171419_(0.0F, -8.1248F, -0.1406F));
  // Both arms use texture offset (40, 16), and the left one adds m_171480_(). Its x runs 4.75 - 1
  // = 3.75 to 7.75, while the right arm runs -4.75 - 3 = -7.75 to -3.75, so the pair is symmetric.
  body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.75F, -10.75F, 0.5F, 0.0F, 0.0F, 0.0F));
  body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.75F, -10.75F, 0.5F, 0.0F, 0.0F, 0.0F));
  // The right leg, pivot -2.95 with box -2.05, spans x -5 to -1; the left leg, pivot 2.90 with box
  // -1.9, spans 1 to 5.
  body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.05F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.15F, 0.25F, 1.3F)), PartPose.m_171419_(-2.95f, 1.0F, 0.5F));
  body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-1.9F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.15F, 0.25F, 1.3F)), PartPose.m_171419_(2.90f, 1.0F, 0.5F));
  return LayerDefinition.m_171565_(meshdefinition, 64, 32);
 }

 /**
  * Copies the source model part by part. For each part, m_104227_ takes the source's f_104200_ to
  * f_104202_ and m_171327_ takes its f_104203_ to f_104205_. entity and the animation arguments
  * are not read.
  */
 @Override
 public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
  this.body.m_104227_(model.getBody().f_104200_, model.getBody().f_104201_, model.getBody().f_104202_);
  this.body.m_171327_(model.getBody().f_104203_, model.getBody().f_104204_, model.getBody().f_104205_);

  // The source body must have a child named "realbody". Its second value is lowered by 0.3 before
  // it is copied, so 0.0 becomes -0.3.
  this.realbody.m_104227_(model.getBody().m_171324_("realbody").f_104200_, model.getBody().m_171324_("realbody").f_104201_ - (float) 0.3, model.getBody().m_171324_("realbody").f_104202_);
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
  * Every other part is a child of body, so one call draws the whole armour.
  */
 @Override
 public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
  this.body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
 }

 /**
  * Left empty: posing comes only from the setupAnim overload that takes a source model.
  */
 @Override
 public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
}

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
