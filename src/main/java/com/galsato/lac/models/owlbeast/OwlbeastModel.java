/*
 * Builds a player model made of a body with a head, two arms of three segments, two legs of four
 * segments and a tail, and poses it on every frame. createBodyLayer lays out the part tree, and
 * the ModelPart constructor finds parts in it by the same string names that m_6973_ uses. m_6973_
 * first turns the held-item poses into offsets, then picks one entity state from an ordered chain
 * and computes targets for it, writes them to the parts, and calls setupAttackAnimation last. Most
 * new angles go through Mth.m_14189_ together with the angle a part still holds from the previous
 * call, so the parts carry state from one frame to the next. setRightArmPose and setLeftArmPose
 * must be called before m_6973_ for their poses to count in that frame.
 */
package com.galsato.lac.models.owlbeast;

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
 * Holds one reference for each animated part, taken from the baked tree in the constructor.
 * m_6973_ rewrites their angles and positions on each call and also reads them back as inputs. So
 * if one instance animates several players, each player's pose is built partly from the angles the
 * previous player left behind.
 */
public class OwlbeastModel<T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
   /**
    * Static, so every instance returns the same layer key from layerLocation. The path "owlbeast"
    * and the layer name "main" sit in the "lac" namespace.
    */
   public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "owlbeast"), "main");
   /**
    * Top of every other referenced part. The constructor finds head, both arms, both legs and tail
    * directly under it, and m_7695_ renders only this part.
    */
   public ModelPart body;
   public ModelPart head;
   public ModelPart rightLeg;
   public ModelPart leftLeg;
   public ModelPart rightArm;
   public ModelPart leftArm;
   public ModelPart tail;
   public int battleTick;
   /**
    * Built once by the ModelPart constructor and never changed afterwards. It stays null when the
    * no-argument constructor is used.
    */
   private List<ModelPart> parts;
   /**
    * Leaves every part field and parts as null. On an instance built this way, only
    * createBodyLayer and layerLocation can run, because neither reads an instance field.
    */
   public OwlbeastModel() {

   }
   /**
    * Expects the tree made by createBodyLayer: body directly under root, and head, right_leg,
    * left_leg, right_arm, left_arm and tail directly under body. The lookups use the same strings
    * as createBodyLayer, so a part renamed there must also be renamed here and in every string
    * lookup inside m_6973_, m_6002_ and setupAttackAnimation.
    */
   public OwlbeastModel(ModelPart root){
      super(root);
      this.body = root.m_171324_("body");
      this.head = this.body.m_171324_("head");
      this.rightLeg = this.body.m_171324_("right_leg");
      this.leftLeg = this.body.m_171324_("left_leg");
      this.rightArm = this.body.m_171324_("right_arm");
      this.leftArm = this.body.m_171324_("left_arm");
      this.tail = this.body.m_171324_("tail");
      // Streams root.m_171331_(), keeps the entries whose m_171326_() is false, and collects them
      // with ImmutableList.toImmutableList. The result is a read-only list fixed at construction,
      // and getRandomModelPart draws from it.
      this.parts = root.m_171331_().filter((part) -> {
         return !part.m_171326_();
      }).collect(ImmutableList.toImmutableList());

   }

   /**
    * Uses the int from pRandom.m_188503_, called with the list size, as the index into parts. It
    * needs the ModelPart constructor, because with the no-argument constructor parts is null and
    * this call throws NullPointerException.
    */
   public ModelPart getRandomModelPart(RandomSource pRandom) {
      return this.parts.get(pRandom.m_188503_(this.parts.size()));
   }
   /**
    * Returns the static key rather than a per-instance value, so every instance reports the same
    * layer.
    */
   @Override
   public ModelLayerLocation layerLocation() {
      return LAYER_LOCATION;
   }
   /**
    * Lays out the tree. root holds only body, and body holds the three torso pieces realbody,
    * body_r2 and body_r3, plus head, both arms, both legs and tail. Each arm chains two more
    * segments, la2 then la3 or ra2 then ra3. Each leg chains three, rl2, rl3 and rl4 or ll2, ll3
    * and ll4. Every child is posed relative to its parent, so anything m_6973_ does to body
    * carries the whole model with it.
    */
   @Override
   public LayerDefinition createBodyLayer() {
      MeshDefinition mesh = new MeshDefinition();
      PartDefinition root = mesh.m_171576_();

      // The body's Y position of 13 is the same value bodyYPos starts from in m_6973_. The default
      // and riding branches aim back at 13 after states such as m_6047_ (14.5) or m_20143_ (23)
      // have moved it.
      PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));

      // realbody, body_r2 and body_r3 rest at X angles of -0.1745, 0.1309 and 0.0436. m_6973_
      // reuses these three numbers as the centres of the small ageInTicks term it applies to these
      // parts at the end. A change to one of them here needs the matching change there.
      body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(56, 53).m_171488_(-2.0F, -15.5F, -4.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(30, 0).m_171488_(-4.0F, -13.0F, -5.5F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

      body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-3.0F, -8.0F, -2.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(30, 13).m_171488_(-4.0F, -3.0F, -2.0F, 8.0F, 4.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

      body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-3.0F, -14.65F, -2.25F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

      // The head sits at Y -16.1248 inside body, and its ear and side pieces pivot at Y -3.8752
      // inside the head. -16.1248 - 3.8752 = -20, so those pieces pivot 20 units above the body
      // origin and follow every head angle m_6973_ writes.
      PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(25, 35).m_171488_(-3.0F, -3.8752F, -2.8594F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, -16.1248F, -0.1406F));

      head.m_171599_("centerthing_r1", CubeListBuilder.m_171558_().m_171514_(21, 0).m_171488_(-3.0F, -5.5F, -0.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.5F, -2.5F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 2.1248F, -2.8594F, -0.0002F, 0.0F, 0.0F));

      // A cube with 0 width on X is a flat plane. The right and left pieces sit at X -3 and 3 with
      // Z angles of -0.7854 and 0.7854, so each is the mirror of the other across the head.
      head.m_171599_("right_stag_r1", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171488_(0.0F, -9.5F, -2.5F, 0.0F, 10.0F, 14.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-3.0F, -3.8752F, -2.8594F, -0.0002F, 0.0F, -0.7854F));

      head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(6, 0).m_171488_(-1.25F, -0.5F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-2.75F, -3.8752F, -2.8594F, -0.0002F, 0.0F, 0.0F));

      head.m_171599_("left_stag_r1", CubeListBuilder.m_171558_().m_171514_(28, 104).m_171488_(0.0F, -9.5F, -2.5F, 0.0F, 10.0F, 14.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(3.0F, -3.8752F, -2.8594F, -0.0002F, 0.0F, 0.7854F));

      head.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(19, 35).m_171488_(-0.75F, -0.5F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(2.75F, -3.8752F, -2.8594F, 0.0002F, 0.0F, 0.0F));

      // The arm pivots at (4.75, -11.75, -0.5) with X 0.0436 and Z -0.0873, and right_arm mirrors
      // it at X -4.75 and Z 0.0873. m_6973_ starts its hand X and Z defaults from these same
      // values, and the default-pose branch aims at them when limbSwingAmount is 0.
      PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(55, 35).m_171488_(-1.0872F, -0.9611F, -1.0444F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(55, 9).m_171488_(-1.0872F, -1.9611F, -1.0444F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(4.75F, -11.75F, -0.5F, 0.0436F, 0.0F, -0.0873F));

      left_arm.m_171599_("lw1_r1", CubeListBuilder.m_171558_().m_171514_(15, 0).m_171488_(2.0F, -2.0F, 0.5F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-0.0872F, 1.0389F, 1.4556F, 0.0F, -0.0002F, 0.0F));

      // la2 is the segment that m_6973_, m_6002_ and setupAttackAnimation look up by name as the
      // forearm. It rests here at X -0.0436, but the default branch of m_6973_ aims at -0.0636
      // plus swing. So even a standing player's forearm ends slightly away from this baked angle.
      PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.01F)).m_171514_(0, 0).m_171488_(1.5F, -2.0F, 0.0F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.4128F, 5.0389F, 1.9556F, -0.0436F, 0.0F, 0.0F));

      // la3 is the last left-arm segment. m_6002_ applies body, left_arm, la2 and la3 in that
      // parent-to-child order, matching the nesting here.
      PartDefinition la3 = la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(20, 69).m_171488_(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.0436F, 0.0F, 0.0F));

      la3.m_171599_("lw3_r1", CubeListBuilder.m_171558_().m_171514_(59, 0).m_171488_(1.5F, -1.0F, 2.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0002F, 0.0F));

      PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(43, 53).m_171488_(-1.9128F, -0.9611F, -1.0444F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(56, 19).m_171488_(-1.9128F, -1.9611F, -1.0444F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-4.75F, -11.75F, -0.5F, 0.0436F, 0.0F, 0.0873F));

      right_arm.m_171599_("rw1_r1", CubeListBuilder.m_171558_().m_171514_(32, 46).m_171488_(-2.0F, -2.0F, 0.5F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0872F, 1.0389F, 1.4556F, 0.0F, 0.0002F, 0.0F));

      PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.01F)).m_171514_(21, 46).m_171488_(-1.5F, -2.0F, 0.0F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-0.4128F, 5.0389F, 1.9556F, -0.0436F, 0.0F, 0.0F));

      PartDefinition ra3 = ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(67, 16).m_171488_(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.0436F, 0.0F, 0.0F));

      ra3.m_171599_("rw3_r1", CubeListBuilder.m_171558_().m_171514_(21, 60).m_171488_(-1.5F, -1.0F, 2.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0002F, 0.0F));

      // The leg rest X angles, -0.2618 for the upper leg, 0.9163 for rl2 and -0.7854 for rl3, are
      // the same numbers m_6973_ uses as its leg defaults. rl4 rests at 0.1309 here, while m_6973_
      // starts rightLeg4XRot at 0 and computes it from the angles above it.
      PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(43, 41).m_171488_(-1.6F, -2.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.95F, 1.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

      PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(65, 60).m_171488_(-0.95F, 0.0F, 1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-0.1F, 4.0F, -2.5F, 0.9163F, 0.0F, 0.0F));

      PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(56, 60).m_171488_(-0.95F, 0.0F, -2.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 3.0F, -0.7854F, 0.0F, 0.0F));

      // The four toe pieces hang off rl4 with Y angles of ±0.3491, so they splay evenly to both
      // sides. m_6973_ never writes them directly; they follow whatever X angle it writes to rl4.
      PartDefinition rl4 = rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(13, 55).m_171488_(-0.45F, 1.0F, -3.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.35F)).m_171514_(0, 72).m_171488_(0.05F, 1.0F, -5.34F, 0.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

      rl4.m_171599_("rf3_r1", CubeListBuilder.m_171558_().m_171514_(0, 82).m_171488_(0.45F, 0.0F, -5.84F, 0.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0002F, -0.3491F, 0.0F));

      rl4.m_171599_("rf3_r2", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171488_(-0.05F, 0.0F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0035F, -0.3491F, 0.0F));

      rl4.m_171599_("rf2_r1", CubeListBuilder.m_171558_().m_171514_(0, 77).m_171488_(-0.35F, 0.0F, -5.34F, 0.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0002F, 0.3491F, 0.0F));

      rl4.m_171599_("rf2_r2", CubeListBuilder.m_171558_().m_171514_(61, 26).m_171488_(-0.85F, 0.0F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0052F, 0.3491F, 0.0F));

      PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(44, 23).m_171488_(-1.4F, -2.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(2.9F, 1.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

      PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(55, 70).m_171488_(-1.0F, 0.0F, 1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.1F, 4.0F, -2.5F, 0.9163F, 0.0F, 0.0F));

      PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(39, 63).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 3.0F, -0.7854F, 0.0F, 0.0F));

      PartDefinition ll4 = ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(60, 45).m_171488_(-0.5F, 1.0F, -3.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.35F)).m_171514_(5, 77).m_171488_(0.0F, 1.0F, -5.34F, 0.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

      ll4.m_171599_("lf1_r1", CubeListBuilder.m_171558_().m_171514_(66, 5).m_171488_(-0.9F, 0.0F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0035F, 0.3491F, 0.0F));

      ll4.m_171599_("lf1_r2", CubeListBuilder.m_171558_().m_171514_(5, 72).m_171488_(-0.4F, 0.0F, -5.34F, 0.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0002F, 0.3491F, 0.0F));

      ll4.m_171599_("lf1_r3", CubeListBuilder.m_171558_().m_171514_(5, 82).m_171488_(0.4F, 0.0F, -5.34F, 0.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0002F, -0.3491F, 0.0F));

      ll4.m_171599_("lf1_r4", CubeListBuilder.m_171558_().m_171514_(65, 32).m_171488_(-0.1F, 0.0F, -3.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0052F, -0.3491F, 0.0F));

      // The tail rests at X 1.0472. m_6973_ starts from a target of 1.0 plus a slow ageInTicks
      // term, and several branches replace it: 0.35 for m_20143_, 1.3 for m_6147_, 1.3 - bodyXPlus
      // when seated, 0.75 when sprinting in water, 2.4 when falling and 1 - sprintBonus * 0.5
      // while flying.
      PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(32, 60).m_171488_(-1.0F, 0.2856F, -0.7321F, 2.0F, 11.0F, 1.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, -2.0F, 2.5F, 1.0472F, 0.0F, 0.0F));

      tail.m_171599_("tail6_r1", CubeListBuilder.m_171558_().m_171514_(65, 68).m_171488_(-2.0F, 0.3572F, -0.934F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(2.0F, -0.0716F, 0.2019F, -0.0873F, 0.0F, -0.3927F));

      tail.m_171599_("tail5_r1", CubeListBuilder.m_171558_().m_171514_(68, 38).m_171488_(0.0F, 0.3572F, -0.934F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(-2.0F, -0.0716F, 0.2019F, -0.0873F, 0.0F, 0.3927F));

      tail.m_171599_("tail4_r1", CubeListBuilder.m_171558_().m_171514_(13, 62).m_171488_(-2.0F, -0.6428F, 0.066F, 2.0F, 10.0F, 1.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 0.9284F, -0.7981F, -0.0436F, 0.0F, 0.1309F));

      tail.m_171599_("tail2_r1", CubeListBuilder.m_171558_().m_171514_(48, 63).m_171488_(0.0F, -0.6428F, 0.066F, 2.0F, 10.0F, 1.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 0.9284F, -0.7981F, -0.0436F, 0.0F, -0.1309F));

      return LayerDefinition.m_171565_(mesh, 128, 128);
   }

   /**
    * Works in four stages. First, the item-use switches fill the *Plus offsets and the
    * onlyItemAnimation and bothLeftRight flags. Then one state branch sets targets, with the tests
    * taken in this order: m_20143_, m_6147_, shouldSit, water, airborne, m_6047_, default. Next
    * the locals are written to the parts, and setupAttackAnimation runs last. Only the first state
    * that matches runs, so a player who is crouching and also meets the water test gets the water
    * pose. Every part angle read inside the branches is the previous call's value, because the
    * writes come only after the chain.
    */
   public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // fallFlying needs m_21256_() to be above 4, so values from 0 to 4 still animate normally.
      // Once it is true, it lets speedFactor grow and pins the head X angle in the final writes.
      boolean fallFlying = entity.m_21256_() > 4;
      // speed starts at 0.1, and a state branch may reassign it. Whatever value it holds after the
      // chain is also the rate used for realbody, body_r2 and body_r3 at the end. The m_6047_ and
      // default branches use literal rates and never assign speed, so those three pieces get 0.1
      // there.
      float speed = 0.1F;
      // All three tests must pass. The null check on m_20202_() guards the shouldRiderSit call,
      // which would throw NullPointerException if m_20159_ were true while m_20202_ returned null.
      boolean shouldSit = entity.m_20159_() && entity.m_20202_() != null && entity.m_20202_().shouldRiderSit();
      // Slows every limbSwing cycle to 65%. The m_20143_ branch then triples it, giving 1.95 in
      // total, and the m_6147_ branch throws it away in favour of entity.f_19788_.
      limbSwing = limbSwing*0.65F;
      //Dampens the limb swing while gliding fast
      float speedFactor = 1.0F;
      // speedFactor is (v / 0.2) cubed, where v is the double from entity.m_20184_().m_82556_(),
      // and the check after the block keeps it at 1 or more. For example, v = 0.4 gives 2, cubed
      // to 8, so every swing term divided by speedFactor drops to an eighth. v = 0.1 gives 0.125,
      // which is raised to 1 and leaves those terms unchanged.
      if(fallFlying) {
         speedFactor = (float)entity.m_20184_().m_82556_();
         speedFactor = speedFactor / 0.2F;
         speedFactor = speedFactor * (speedFactor * speedFactor);
      }
      if(speedFactor < 1.0F) {
         speedFactor = 1.0F;
      }
      // Defaults for every output that a state branch may not assign. Body Z position, body Y
      // angle, the leg Z angles and the leg positions start from Mth.m_14189_ with the part's
      // current value. The leg X defaults repeat the baked rest angles, and body X and Z start at
      // 0.
      float bodyYPos = 13;
      float bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0);
      float bodyXRot = 0;
      float bodyYRot = Mth.m_14189_(speed, body.f_104204_, 0);
      float bodyZRot = 0;
      // headXPlus adds a small nod driven by limbSwing at twice the 0.6662 rate, scaled by
      // limbSwingAmount and divided by speedFactor. The m_20143_ branch and the sprinting water
      // branch set it to 0, and both airborne sub-branches replace it with an ageInTicks term.
      float headXPlus = Mth.m_14089_(limbSwing*0.6662F*2.0F)*0.1F*limbSwingAmount*0.5F/speedFactor;
      // headCrouching gathers the body tilt that is taken back off the head. Most branches
      // subtract bodyXRot, the m_20143_ branch subtracts a fixed 1.25, and the sprinting water
      // branch subtracts 0.65 of its base tilt. The head is a child of body, so without this it
      // would tilt by the full body angle.
      float headCrouching = 0;
      // The *Plus values are item-use offsets, all 0 unless a pose switch below sets them. State
      // branches add them to their own arm targets. When onlyItemAnimation claims an arm, the
      // final writes use the *Plus values in place of those targets.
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
      float rightLegYRot = 0;
      float rightLegZRot = Mth.m_14189_(speed, rightLeg.f_104205_, 0);
      float leftLegXRot = -0.2618F;
      float leftLegYRot = 0;
      float leftLegZRot = Mth.m_14189_(speed, leftLeg.f_104205_, 0);
      float rightLeg2XRot = 0.9163F;
      float leftLeg2XRot = 0.9163F;
      float rightLeg3XRot = -0.7854F;
      float leftLeg3XRot = -0.7854F;
      float rightLeg4XRot = 0;
      float leftLeg4XRot = 0;
      float leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1);
      float leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0);
      float rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1);
      float rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0);
      // The tail targets combine a slow ageInTicks sway with a limbSwing term. tailYRot adds the
      // swing term and tailZRot subtracts it, so while walking the Y and Z angles move in opposite
      // directions. Most state branches overwrite these targets.
      float tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.0F+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
      float tailYRot = Mth.m_14189_(speed, tail.f_104204_, (Mth.m_14089_(ageInTicks*0.04F)*0.05F)+(Mth.m_14089_(limbSwing*0.6662F)*0.2F*limbSwingAmount/speedFactor));
      float tailZRot = Mth.m_14189_(speed, tail.f_104205_, (Mth.m_14089_(ageInTicks*0.04F)*0.025F)-(Mth.m_14089_(limbSwing*0.6662F)*0.2F*limbSwingAmount/speedFactor));
      float tail2ZRot = -(Mth.m_14089_(ageInTicks*0.04F)*0.025F)-(Mth.m_14089_(limbSwing*0.6662F)*0.05F*limbSwingAmount/speedFactor);
      // mainArmRight is true when m_5737_() reports HumanoidArm.RIGHT, and mainHand is true when
      // m_7655_() reports InteractionHand.MAIN_HAND. Comparing the two below maps the hand in use
      // to a side. A right-armed player using the main hand and a left-armed player using the
      // other hand both give equal values, which selects the right-arm switch.
      boolean mainArmRight = entity.m_5737_()==HumanoidArm.RIGHT;
      boolean mainHand = entity.m_7655_()==InteractionHand.MAIN_HAND;
      boolean onlyItemAnimation = false; //So the item itself does not bobble
      boolean fixHeadXRot = false;
      float headXRot = 0;
      // bothLeftRight selects which arm onlyItemAnimation claims in the final writes. 0 means both
      // arms use their *Plus values, 1 means only the right, and -1 means only the left, while the
      // unclaimed arm keeps its state pose. For example, a right-hand BLOCK sets it to 1, so the
      // right arm gets Y -0.6 and forearm -0.5 directly and the left arm keeps swinging.
      int bothLeftRight = 0;
      // When m_6117_() is false, only held poses matter. ITEM bends the arm slightly, and
      // CROSSBOW_HOLD aims both arms from the head angles. CROSSBOW_HOLD sets onlyItemAnimation
      // while leaving bothLeftRight at 0, so both arms take their *Plus values. Other poses fall
      // to default and change nothing here.
      if(!entity.m_6117_()) {
         boolean otherArmPoseHold = mainArmRight ? (leftArmPose.m_102897_()) : (rightArmPose.m_102897_());
         // Both switches run, but CROSSBOW_HOLD writes the Y and X offsets of both arms, so the
         // switch that runs second wins those fields. For example, with a right main arm and
         // m_102897_() false for the left pose, true != false holds, so the left switch runs first
         // and the right one second. If m_102897_() is true instead, the order flips and the left
         // side's values are kept.
         if(mainArmRight!=otherArmPoseHold) {
            switch(leftArmPose){
               case ITEM:
                  leftHandXRotPlus = -0.05F;
                  leftForearmXRotPlus = -0.25F;
                  break;
               // -1.5707964 is minus half pi. The aim adds head.f_104203_ and head.f_104204_ as
               // they stand before this call's head write, so it follows the head angles from the
               // previous call.
               case CROSSBOW_HOLD:
                  onlyItemAnimation = true;
                  leftHandYRotPlus = 0.3F + head.f_104204_;
                  rightHandYRotPlus = -0.6F + head.f_104204_;
                  leftHandXRotPlus = -1.5707964F + head.f_104203_ + 0.1F;
                  rightHandXRotPlus = -1.5F + head.f_104203_;
                  break;
               default:
                  break;
            }
            switch(rightArmPose){
               case ITEM:
                  rightHandXRotPlus = -0.05F;
                  rightForearmXRotPlus = -0.25F;
                  break;
               case CROSSBOW_HOLD:
                  onlyItemAnimation = true;
                  rightHandYRotPlus = -0.3F + head.f_104204_;
                  leftHandYRotPlus = 0.6F + head.f_104204_;
                  rightHandXRotPlus = -1.5707964F + head.f_104203_ + 0.1F;
                  leftHandXRotPlus = -1.5F + head.f_104203_;
                  break;
               default:
                  break;
            }
         }
         else {
            switch(rightArmPose){
               case ITEM:
                  rightHandXRotPlus = -0.05F;
                  rightForearmXRotPlus = -0.25F;
                  break;
               case CROSSBOW_HOLD:
                  onlyItemAnimation = true;
                  rightHandYRotPlus = -0.3F + head.f_104204_;
                  leftHandYRotPlus = 0.6F + head.f_104204_;
                  rightHandXRotPlus = -1.5707964F + head.f_104203_ + 0.1F;
                  leftHandXRotPlus = -1.5F + head.f_104203_;
                  break;
               default:
                  break;
            }
            switch(leftArmPose){
               case ITEM:
                  leftHandXRotPlus = -0.05F;
                  leftForearmXRotPlus = -0.25F;
                  break;
               case CROSSBOW_HOLD:
                  onlyItemAnimation = true;
                  leftHandYRotPlus = 0.3F + head.f_104204_;
                  rightHandYRotPlus = -0.6F + head.f_104204_;
                  leftHandXRotPlus = -1.5707964F + head.f_104203_ + 0.1F;
                  rightHandXRotPlus = -1.5F + head.f_104203_;
                  break;
               default:
                  break;
            }
         }
      }
      else {
         // Only the arm picked by the comparison gets the use animations, and the other arm's
         // switch handles ITEM alone. EAT and DRINK are told apart by m_41780_() of the item in
         // the hand that m_7655_() reports. An ITEM pose that is neither keeps the plain bend of
         // -0.05 and -0.25.
         if(mainHand==mainArmRight) {
            switch(leftArmPose){
               case ITEM:
                  leftHandXRotPlus = -0.05F;
                  leftForearmXRotPlus = -0.25F;
                  break;
               default:
                  break;
            }
            switch(rightArmPose){
               case ITEM:
                  // Eating and drinking pin the head through fixHeadXRot and headXRot. That value
                  // is ignored while "fallFlying" is true, because the head X write checks fallFlying
                  // first.
                  if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)){
                     onlyItemAnimation = true;
                     bothLeftRight = 1;
                     fixHeadXRot = true;
                     // plus is 0.1 times Mth.m_14031_(ageInTicks * 0.7). The same term shifts the
                     // arm X, arm Y, forearm and head targets together. The DRINK case uses a rate
                     // of 0.4 and applies only half of plus to the arm and forearm.
                     float plus = (Mth.m_14031_(ageInTicks*0.7F))*0.1F;
                     // Passes the head angle from the previous call with a rate of 0.1 and 0.2 +
                     // plus to Mth.m_14189_. DRINK uses -0.5 - plus here instead, so the two
                     // animations tilt the head in opposite directions.
                     headXRot = Mth.m_14189_(0.1F, head.f_104203_, 0.2F+plus);
                     rightHandXRotPlus = -0.5F-plus;
                     rightHandYRotPlus = -0.25F-plus;
                     rightForearmXRotPlus = -0.8F-plus;
                  }
                  else if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)){
                     onlyItemAnimation = true;
                     bothLeftRight = 1;
                     fixHeadXRot = true;
                     float plus = (Mth.m_14031_(ageInTicks*0.4F))*0.1F;
                     headXRot = Mth.m_14189_(0.1F, head.f_104203_, -0.5F-plus);
                     rightHandXRotPlus = -1.0F-plus*0.5F;
                     rightHandYRotPlus = -0.2F;
                     rightForearmXRotPlus = -0.8F-plus*0.5F;
                  }
                  else {
                     rightHandXRotPlus = -0.05F;
                     rightForearmXRotPlus = -0.25F;
                  }
                  break;
               // BLOCK, THROW_SPEAR, BRUSH, SPYGLASS and TOOT_HORN set bothLeftRight to 1, so only
               // the right arm is fixed to its *Plus values and the left arm keeps the state pose.
               // BOW_AND_ARROW and CROSSBOW_CHARGE leave it at 0 and drive both arms.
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
               // Both arms point along the head at -1.5707964 plus head X, and the left arm gets
               // an extra 0.4 on Y. The left-hand version below moves that 0.4 to the right arm
               // and subtracts it.
               case BOW_AND_ARROW:
                  onlyItemAnimation = true;
                  rightHandYRotPlus = -0.1F + head.f_104204_;
                  leftHandYRotPlus = 0.1F + head.f_104204_ + 0.4F;
                  rightHandXRotPlus = -1.5707964F + head.f_104203_;
                  leftHandXRotPlus = -1.5707964F + head.f_104203_;
                  break;
               // -0.97079635 equals -1.5707964 + 0.6. chargeRatio is the count from m_21252_(),
               // passed to Mth.m_14036_ with 0 and maxCharge, then divided by maxCharge.
               // Mth.m_14179_ then takes that ratio with 0.4 and 0.85 for the left arm's Y and
               // with -0.97079635 and -1.5707964 for its X. maxCharge comes from
               // CrossbowItem.m_40939_ applied to m_21211_().
               case CROSSBOW_CHARGE:
                  onlyItemAnimation = true;
                  rightHandYRotPlus = -0.8F;
                  rightHandXRotPlus = -0.97079635F;
                  leftHandXRotPlus = rightHandXRotPlus;
                  float maxCharge = (float)CrossbowItem.m_40939_(entity.m_21211_());
                  float charge = Mth.m_14036_((float)entity.m_21252_(), 0.0F, maxCharge);
                  float chargeRatio = charge / maxCharge;
                  leftHandYRotPlus = Mth.m_14179_(chargeRatio, 0.4F, 0.85F) * 1.0F;
                  leftHandXRotPlus = Mth.m_14179_(chargeRatio, leftHandXRotPlus, -1.5707964F);
                  break;
               // The forearm offset is head X - 0.5, kept between -1 and 0 by Math.min and
               // Math.max. Head X 0.2 gives -0.3, head X 1.0 gives 0.5, which becomes 0, and head
               // X -1.0 gives -1.5, which becomes -1.
               case BRUSH:
                  onlyItemAnimation = true;
                  bothLeftRight = 1;
                  rightHandXRotPlus = head.f_104203_ - 0.62831855F;
                  rightForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, head.f_104203_ - 0.5F));
                  break;
               // The arm X is head X - 1.4, minus another 0.2617994 when m_6047_() is true, passed
               // to Mth.m_14036_ with -1.8 and 3.3. The left-hand case uses 1.9, -2.4 and 3.3,
               // with a forearm of -0.25 instead of -0.9 and a Y offset of +0.26 instead of -0.2.
               case SPYGLASS:
                  onlyItemAnimation = true;
                  bothLeftRight = 1;
                  rightHandXRotPlus = Mth.m_14036_(head.f_104203_ - 1.4F - (entity.m_6047_() ? 0.2617994F : 0.0F), -1.8F, 3.3F);
                  rightForearmXRotPlus = -0.9F;
                  rightHandYRotPlus = head.f_104204_ - 0.2F;
                  break;
               // Mth.m_14036_ with -1.2 and 1.2 is applied to head X before 1.4 is subtracted, and
               // Y copies head Y unchanged. The left-hand case is identical on the left fields.
               case TOOT_HORN:
                  onlyItemAnimation = true;
                  bothLeftRight = 1;
                  rightHandXRotPlus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                  rightForearmXRotPlus = -0.2F;
                  rightHandYRotPlus = head.f_104204_;
                  break;
               default:
                  break;
            }
         }
         else {
            // Mirror of the branch above for the left arm. Y offsets change sign (BLOCK 0.6
            // instead of -0.6, EAT 0.25 + plus), bothLeftRight becomes -1, and the right arm gets
            // only the ITEM bend.
            switch(rightArmPose){
               case ITEM:
                  rightHandXRotPlus = -0.05F;
                  rightForearmXRotPlus = -0.25F;
                  break;
               default:
                  break;
            }
            switch(leftArmPose){
               case ITEM:
                  if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)){
                     onlyItemAnimation = true;
                     bothLeftRight = -1;
                     fixHeadXRot = true;
                     float plus = (Mth.m_14031_(ageInTicks*0.7F))*0.1F;
                     headXRot = Mth.m_14189_(0.1F, head.f_104203_, 0.2F+plus);
                     leftHandXRotPlus = -0.5F-plus;
                     leftHandYRotPlus = 0.25F+plus;
                     leftForearmXRotPlus = -0.8F-plus;
                  }
                  else if(entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)){
                     onlyItemAnimation = true;
                     bothLeftRight = -1;
                     fixHeadXRot = true;
                     float plus = (Mth.m_14031_(ageInTicks*0.4F))*0.1F;
                     headXRot = Mth.m_14189_(0.1F, head.f_104203_, -0.5F-plus);
                     leftHandXRotPlus = -1.0F-plus*0.5F;
                     leftHandYRotPlus = 0.2F;
                     leftForearmXRotPlus = -0.8F-plus*0.5F;
                  }
                  else {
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
                  rightHandYRotPlus = -0.1F + head.f_104204_ - 0.4F;
                  leftHandYRotPlus = 0.1F + head.f_104204_;
                  rightHandXRotPlus = -1.5707964F + head.f_104203_;
                  leftHandXRotPlus = -1.5707964F + head.f_104203_;
                  break;
               // Uses the same charge ratio as the right-hand case, but the right arm is the one
               // driven through Mth.m_14179_. The * -1.0 puts its Y on the negative side.
               case CROSSBOW_CHARGE:
                  onlyItemAnimation = true;
                  leftHandYRotPlus = 0.8F;
                  leftHandXRotPlus = -0.97079635F;
                  rightHandXRotPlus = leftHandXRotPlus;
                  float maxCharge = (float)CrossbowItem.m_40939_(entity.m_21211_());
                  float charge = Mth.m_14036_((float)entity.m_21252_(), 0.0F, maxCharge);
                  float chargeRatio = charge / maxCharge;
                  rightHandYRotPlus = Mth.m_14179_(chargeRatio, 0.4F, 0.85F) * -1.0F;
                  rightHandXRotPlus = Mth.m_14179_(chargeRatio, rightHandXRotPlus, -1.5707964F);
                  break;
               case BRUSH:
                  onlyItemAnimation = true;
                  bothLeftRight = -1;
                  leftHandXRotPlus = head.f_104203_ - 0.62831855F;
                  leftForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, head.f_104203_ - 0.5F));
                  break;
               case SPYGLASS:
                  onlyItemAnimation = true;
                  bothLeftRight = -1;
                  leftHandXRotPlus = Mth.m_14036_(head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                  leftForearmXRotPlus = -0.25F;
                  leftHandYRotPlus = head.f_104204_ + 0.26F;
                  break;
               case TOOT_HORN:
                  onlyItemAnimation = true;
                  bothLeftRight = -1;
                  leftHandXRotPlus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                  leftForearmXRotPlus = -0.2F;
                  leftHandYRotPlus = head.f_104204_;
                  break;
               default:
                  break;
            }
         }
      }
      // Tested first, so it wins over climbing, riding, water and air. limbSwing is tripled here
      // on top of the 0.65. The body targets are X near 1.57, just under half pi, Y position 23
      // and Z position 12. headXPlus is cleared and headCrouching loses 1.25.
      if(entity.m_20143_()){
         speed = 0.1F;
         limbSwing = limbSwing*3F;
         bodyXRot = Mth.m_14189_(speed, body.f_104203_, 1.57F+((Mth.m_14089_(limbSwing*0.25F)*0.01F)));
         bodyYRot = Mth.m_14189_(speed, body.f_104204_, (Mth.m_14089_(limbSwing*0.25F+3.1415927F)*0.01F));
         bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0);
         bodyYPos = Mth.m_14189_(speed, body.f_104201_, 23);
         bodyZPos = Mth.m_14189_(speed, body.f_104202_, 12);
         headXPlus = 0;
         headCrouching = headCrouching - 1.25F;
         
         // Each hand's X and forearm phase is chosen from three formulas by comparing the previous
         // body angle with this call's body expression and by the sign of its term. Let c be the
         // Mth.m_14089_ result. The second formula gives a forearm value of -2 + (2c + 2) / 3, so
         // c = 1 gives -0.667 and c = -1 gives -2. The third uses |2c - 2| + 4 in place of 2c + 2,
         // giving -0.667 for c = 1 and 0.667 for c = -1. The hand value is always the forearm
         // value minus 0.5.
         float rHandXRot = 0;
         float lHandXRot = 0;
         float rHandYRot = 0;
         float lHandYRot = 0;
         float rForearmXRot = 0;
         float lForearmXRot = 0;
         if(1.57F+((Mth.m_14089_(limbSwing*0.25F)*0.01F))<body.f_104203_&&(Mth.m_14089_(limbSwing*0.25F)*0.01F)<0) {
            rHandXRot = -0.5F + (Mth.m_14089_(limbSwing*0.25F)*2.0F);
            rForearmXRot = (Mth.m_14089_(limbSwing*0.25F)*2.0F);
            // The extra Y turn applies only when the same comparison still holds with the argument
            // moved on by 0.2. Math.abs keeps it positive on the right, and the left side negates
            // it.
            if(1.57F+((Mth.m_14089_(limbSwing*0.25F+0.2F)*0.01F))<body.f_104203_)
               rHandYRot = Math.abs((Mth.m_14089_(limbSwing*0.5F+1.5707964F)*1.5F));
         }
         else if (1.57F+((Mth.m_14089_(limbSwing*0.25F)*0.01F))>body.f_104203_) {
            rHandXRot = -0.5F + (-2.0F + ((Mth.m_14089_(limbSwing*0.25F)*2.0F)+2.0F)/3);
            rForearmXRot = -2.0F + ((Mth.m_14089_(limbSwing*0.25F)*2.0F)+2.0F)/3;
         }
         else {
            rHandXRot = -0.5F + (-2.0F + ((Math.abs(Mth.m_14089_(limbSwing*0.25F)*2.0F-2.0F)+4.0F)/3));
            rForearmXRot = -2.0F + ((Math.abs(Mth.m_14089_(limbSwing*0.25F)*2.0F-2.0F)+4.0F)/3);
         }
         // The left side repeats the three-way test with 3.1415927 added to the argument. It
         // compares against body.f_104204_ and the body Y expression rather than the X angle.
         if((Mth.m_14089_(limbSwing*0.25F+3.1415927F)*0.01F)<body.f_104204_&&(Mth.m_14089_(limbSwing*0.25F+3.1415927F)*0.01F)<0) {
            lHandXRot = -0.5F + (Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.0F);
            lForearmXRot = (Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.0F);
            if((Mth.m_14089_(limbSwing*0.25F+3.1415927F+0.2F)*0.01F)<body.f_104204_)
               lHandYRot = -Math.abs((Mth.m_14089_(limbSwing*0.5F+1.5707964F)*1.5F));
         }
         else if ((Mth.m_14089_(limbSwing*0.25F+3.1415927F)*0.01F)>body.f_104204_) {
            lHandXRot = -0.5F + (-2.0F + ((Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.0F)+2.0F)/3);
            lForearmXRot = -2.0F + ((Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.0F)+2.0F)/3;
         }
         else {
            lHandXRot = -0.5F + (-2.0F + ((Math.abs(Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.0F-2.0F)+4.0F)/3));
            lForearmXRot = -2.0F + ((Math.abs(Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.0F-2.0F)+4.0F)/3);
         }
         // The Z angles are fixed at ±0.5 and the forearm base at -1.57. The forearm adds -0.4
         // times the phase value, so a phase of -2 adds 0.8 and gives -0.77 before the *Plus
         // offset.
         rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, rHandXRot+rightHandXRotPlus);
         rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, rHandYRot+rightHandYRotPlus);
         rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.5F);
         rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.57F+(-rForearmXRot*0.4F)+rightForearmXRotPlus);
         leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, lHandXRot+leftHandXRotPlus);
         leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, lHandYRot+leftHandYRotPlus);
         leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.5F);
         leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.57F+(-lForearmXRot*0.4F)+leftForearmXRotPlus);
         // The right leg adds 3.1415927 to the argument where the left leg adds nothing. The Y
         // turns keep only the part above zero through Math.max(0, ...), and the left leg's value
         // is negated, so it is never positive and each leg turns on one half of its cycle only.
         rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -1+(Mth.m_14089_(limbSwing*0.25f+3.1415927F)*0.5F));
         rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, Math.max(0,(Mth.m_14089_(limbSwing*0.25F+1.5707964F)*0.5F)));
         rightLegZRot = Mth.m_14189_(speed, rightLeg.f_104205_, 0);
         // The lower segments use limbSwing * 0.5 * 0.25, half the rate of the upper leg, and take
         // Math.abs. So they bend the same way on both halves of that slower cycle.
         rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.52F-Math.abs((Mth.m_14089_(limbSwing*0.5F*0.25F+1.5707964F)*0.5F)));
         rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.2854F-Math.abs((Mth.m_14089_(limbSwing*0.5F*0.25F+1.5707964F)*0.5F)));
         rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 1.0F-Math.abs((Mth.m_14089_(limbSwing*0.5F*0.25F+1.5707964F)*1.25F)));
         // The Y position is 1 - max(0, 2.5c), so it moves only on one half of the cycle: c = 1
         // gives -1.5, and any c of 0 or below leaves 1.
         rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1F-Math.max(0, Mth.m_14089_(limbSwing*0.25F)*2.5F));
         rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, -0.5F+Math.max(0, Mth.m_14089_(limbSwing*0.25F+1.5707964F)*2.0F));

         leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1+(Mth.m_14089_(limbSwing*0.25F)*0.5F));
         leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -Math.max(0,(Mth.m_14089_(limbSwing*0.25F-1.5707964F)*0.5F)));
         leftLegZRot = Mth.m_14189_(speed, leftLeg.f_104205_, 0);
         leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.52F-Math.abs((Mth.m_14089_(limbSwing*0.5F*0.25F)*0.5F)));
         leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.1854F-Math.abs((Mth.m_14089_(limbSwing*0.5F*0.25F)*0.5F)));
         leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 1.0F-Math.abs((Mth.m_14089_(limbSwing*0.5F*0.25F)*1.25F)));
         leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1F-Math.max(0, Mth.m_14089_(limbSwing*0.25F+3.1415927F)*2.5F));
         leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, -0.5F+Math.max(0, Mth.m_14089_(limbSwing*0.25F-1.5707964F)*2.0F));
         tailXRot = Mth.m_14189_(speed, tail.f_104203_, 0.35F+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));

      }
      else if(entity.m_6147_()){
         // Uses a rate of 0.2 and takes limbSwing from entity.f_19788_, so this branch ignores the
         // limbSwing argument. animSpeed 5 multiplies every phase argument. headCrouching
         // subtracts bodyXRot only after bodyXRot has been computed here.
         speed = 0.2F;
         
         limbSwing = entity.f_19788_;
         float bodyXPlus = -0.05F;
         float animSpeed = 5.0F;
         bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13F);

         bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXPlus-Mth.m_14089_(limbSwing*0.6662F*animSpeed*2.0F)*0.05F);
         bodyZRot = Mth.m_14189_(speed, body.f_104205_, -Mth.m_14089_(limbSwing*0.6662F*animSpeed*1.0F)*0.05F);
         headCrouching = headCrouching - bodyXRot;
         // The right arm adds 1.5707964 or 3.1415927 to its phase arguments where the left arm
         // adds none, so the two arms take turns. The X terms go through Math.abs, and the Z terms
         // go through Mth.m_14154_, negated on the left.
         rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -0.4F - Math.abs(Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F+1.5707964F)*1.5F)+rightHandXRotPlus);
         rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, Mth.m_14089_(limbSwing*0.6662F*animSpeed+3.1415927F)*0.4F+rightHandYRotPlus);
         rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, Mth.m_14154_((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F+1.5707964F)*0.6F)));
         
         rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.4F + Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F+1.5707964F)*1.3F))+rightForearmXRotPlus);
         leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -0.4F - Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F)*1.5F))+leftHandXRotPlus);
         leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -Mth.m_14089_(limbSwing*0.6662F*animSpeed)*0.4F+leftHandYRotPlus);
         leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -Mth.m_14154_((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F)*0.6F)));
         
         leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.4F + Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F)*1.3F))+leftForearmXRotPlus);
         rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, (-0.5F)-Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F+1.5707964F)*1.0F)));
         rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.3F);
         rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 0.5F+Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F+1.5707964F)*1.0F)));
         rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.3F);
         // rl4 combines a swing term with 0.8 times |-(rl3) - (rl2) - (right_leg)|, using the X
         // angles from the previous call. With the rest angles -0.7854, 0.9163 and -0.2618 the sum
         // is -0.1309, so the term is 0.1047. The same formula recurs in later branches.
         rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, (Mth.m_14089_(limbSwing*0.6662F*animSpeed)*0.4F)+Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F));
         rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1F);
         rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

         leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, (-0.5F)-Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F)*1.0F)));
         leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.3F);
         leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 0.5F+Math.abs((Mth.m_14089_(limbSwing*0.6662F*animSpeed*0.5F)*1.0F)));
         leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.3F);
         leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, (Mth.m_14089_(limbSwing*0.6662F*animSpeed+3.1415927F)*0.4F)+Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F));
         leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1F);
         leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
         tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.3F+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
         tailYRot = Mth.m_14189_(speed, tail.f_104204_, (Mth.m_14089_(ageInTicks*0.04F)*0.05F));
         tailZRot = Mth.m_14189_(speed, tail.f_104205_, (Mth.m_14089_(ageInTicks*0.04F)*0.025F));
         tail2ZRot = -(Mth.m_14089_(ageInTicks*0.04F)*0.025F);
      }
      else if(shouldSit) {
         speed = 0.1F;
         // delta from Minecraft.m_91087_().m_91297_() is handed to the vehicle's f_267362_ calls.
         // So a LivingEntity mount supplies limbSwing and limbSwingAmount in place of the rider's
         // own values.
         float delta = Minecraft.m_91087_().m_91297_();
         float bodyXPlus = 0;
         if(entity.m_20202_() instanceof LivingEntity vehicle) {
            limbSwingAmount = vehicle.f_267362_.m_267711_(delta);
            limbSwing = vehicle.f_267362_.m_267590_(delta);
         }
         // limbSwingAmount is capped at 1. Above 0.01 it adds a forward body tilt of 0.3 through
         // bodyXPlus. The arm targets then take off half of that tilt and the tail takes off all
         // of it.
         if(limbSwingAmount > 1.0F)
            limbSwingAmount = 1.0F;
         if(limbSwingAmount > 0.01F)
            bodyXPlus = 0.3F;
         bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13F);
         bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXPlus+Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor);
         bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing*0.6662F*1.0F*0.5F)*0.01F*limbSwingAmount*0.5F/speedFactor);
         headCrouching = headCrouching - bodyXRot;
         // A LivingEntity mount spreads the legs to Y ±0.9 with upper X -1.3 and the derived foot
         // angle. Any other vehicle sets the legs to X -2.05 and Y ±0.2 with a fixed foot angle of
         // 0.3, and narrows the arms to X -0.2 and Y ±0.01.
         if(entity.m_20202_() instanceof LivingEntity) {
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -0.4F-bodyXPlus*0.5F+Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor+rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, -0.2F+rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.0873F);
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.4F+rightForearmXRotPlus);
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -0.4F-bodyXPlus*0.5F+Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor+leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, 0.2F+leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.0873F);
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.4F+leftForearmXRotPlus);
            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -1.3F);
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.9F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.3F);
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F));
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1F);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);
            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.3F);
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.9F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.3F);
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F));
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1F);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
         }
         else {
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -0.2F-bodyXPlus*0.5F+Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor+rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, -0.01F+rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.0873F);
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.4F+rightForearmXRotPlus);
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -0.2F-bodyXPlus*0.5F+Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor+leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, 0.01F+leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.0873F);
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.4F+leftForearmXRotPlus);
            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -2.05F);
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.2F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.3F);
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3F);
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1F);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);
            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -2.05F);
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.2F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.3F);
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3F);
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1F);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
         }
         tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.3F-bodyXPlus+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
         tailYRot = Mth.m_14189_(speed, tail.f_104204_, (Mth.m_14089_(ageInTicks*0.04F)*0.05F));
         tailZRot = Mth.m_14189_(speed, tail.f_104205_, (Mth.m_14089_(ageInTicks*0.04F)*0.025F));
         tail2ZRot = -(Mth.m_14089_(ageInTicks*0.04F)*0.025F);
      }
      else if(entity.m_20069_() && !entity.m_150110_().f_35935_ && !entity.m_21255_()) {
         // Entered only when m_20069_() is true and both f_35935_ of m_150110_() and m_21255_()
         // are false. A player who meets m_21255_ in water falls through to the airborne test,
         // which includes m_21255_. descending is 1 while m_20164_() is true, and moveBonus is 0.4
         // once limbSwingAmount exceeds 0.01.
         boolean moveDown = entity.m_20164_();
         float descending = moveDown ? 1.0F : 0.0F;
         float bonusMove = 0;
         float feetBonus = 0;
         float bodyXRotPlus = 0;
         float yPos = 0;
         float zPos = 0;
         float moveBonus = limbSwingAmount > 0.01F ? 0.4F : 0.0F;
         speed = 0.15F;
         // The sprinting variant lays the body out flat. yPos 9 and zPos 12 give body targets of Y
         // 22 and Z 12, bodyXRotPlus is 1.57 and feetBonus is 0.5. The limb cycles here run at
         // rates of 0.125, 0.25 and 0.5 instead of 0.6662.
         if(entity.m_20142_()) {
            bodyXRotPlus = 1.57F;
            yPos = 9;
            zPos = 12;
            feetBonus = 0.5F;
            headXPlus = 0;
            // bonusMove is 0.01 times an ageInTicks term. It is scaled by 10 on the arms and by 5
            // on the legs, with opposite signs for the two sides, so the sides sway in
            // alternation.
            bonusMove = (Mth.m_14089_(ageInTicks*0.1F)*0.01F);
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13F+yPos);
            bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0F+zPos);
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXRotPlus+bonusMove+(Mth.m_14089_(limbSwing*0.125F*2.0F)*0.1F*limbSwingAmount*0.5F/speedFactor));
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing*0.125F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor);
            // Only 65% of the base tilt is taken back off the head. With bonusMove at 0 the head
            // target drops by 1.57 * 0.65 = 1.0205.
            headCrouching = headCrouching - (bodyXRotPlus+bonusMove)*0.65F;
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -moveBonus*1.95F+(Mth.m_14089_(limbSwing*0.25F)*1.75F*limbSwingAmount)+(bonusMove*10.0F)+rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.75F-(Mth.m_14089_(limbSwing*0.25F)*1.0F*limbSwingAmount)+rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 1.5F-Math.abs(Mth.m_14089_(limbSwing*0.25F)*1.0F*limbSwingAmount));
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.2F-Math.abs(Mth.m_14089_(limbSwing*0.25F+1.5707964F)*0.75F*limbSwingAmount)+rightForearmXRotPlus);
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -moveBonus*1.95F+(Mth.m_14089_(limbSwing*0.25F)*1.75F*limbSwingAmount)-(bonusMove*10.0F)+leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -0.75F+(Mth.m_14089_(limbSwing*0.25F)*1.0F*limbSwingAmount)+leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -1.5F+Math.abs(Mth.m_14089_(limbSwing*0.25F)*1.0F*limbSwingAmount));
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.2F-Math.abs(Mth.m_14089_(limbSwing*0.25F+1.5707964F)*0.75F*limbSwingAmount)+leftForearmXRotPlus);

            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.2618F+(Mth.m_14089_(limbSwing*0.5F)*0.25F)+(bonusMove*5.0F));
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 0.9163F+(-Mth.m_14089_(limbSwing*0.5F)*0.15F*limbSwingAmount));
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F+Math.abs(Mth.m_14089_(limbSwing*0.5F*0.5F)*0.5F*limbSwingAmount));
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, (Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F))+(moveBonus*0.25F)+feetBonus);
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, Mth.m_14089_(limbSwing*0.5F)*2.0F*limbSwingAmount/speedFactor);

            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -0.2618F+(Mth.m_14089_(limbSwing*0.5F+3.1415927F)*0.25F)-(bonusMove*5.0F));
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 0.9163F+(-Mth.m_14089_(limbSwing*0.5F+3.1415927F)*0.15F*limbSwingAmount));
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F+Math.abs(Mth.m_14089_(limbSwing*0.5F*0.5F+1.5707964F)*0.5F*limbSwingAmount));
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, (Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F))+(moveBonus*0.25F)+feetBonus);
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, Mth.m_14089_(limbSwing*0.5F+3.1415927F)*2.0F*limbSwingAmount);
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, 0.75F+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
         }
         else {
            // The capability lambda cannot assign local variables, because Java requires captured
            // locals to be effectively final, so the values pass through the array. Without the
            // capability, ifPresent runs nothing and all entries stay 0.0F, which means no forward
            // tilt.
            Object[] move = new Object[]{0.0F,0.0F,0.0F};
            entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent((IPlayerData playerdata) -> {
               move[0] = playerdata.getForwardSpeed();
               move[1] = playerdata.getSidewaySpeed();
               move[2] = playerdata.getUpwardSpeed();
            });
            // Off the ground (m_20096_() false), the swimmer gets the same bonusMove sway and the
            // 0.5 feetBonus as the sprinting variant. yPos and zPos stay 0, so the body aims at Y
            // 13 and Z 0.
            if(!entity.m_20096_()){
               bonusMove = (Mth.m_14089_(ageInTicks*0.1F)*0.01F);
               feetBonus = 0.5F;
            }
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13F+yPos);
            bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0F+zPos);
            // The sign of the forward speed picks the extra tilt: positive gives 0.3, negative
            // gives -0.3, and exactly 0 gives none. The cast unboxes the Float stored in the
            // array.
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, (((float)move[0]>0)?0.3F :((float)move[0]<0)?-0.3F : 0)+bodyXRotPlus+bonusMove+(Mth.m_14089_(limbSwing*0.6662F*2.0F)*0.1F*limbSwingAmount*0.5F/speedFactor));
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor);
            headCrouching = headCrouching - bodyXRot;
            // With descending at 1, each arm loses 1 on X, gains ±1 on Y and gains ±1.2 on Z, with
            // the signs mirrored between the sides.
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -(descending)-(moveBonus)+(Mth.m_14089_(limbSwing*0.6662F)*2.8F*limbSwingAmount)+(bonusMove*10.0F)+rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, (descending)-0.2F-(Mth.m_14089_(limbSwing*0.6662F)*0.7F*limbSwingAmount)+rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, (descending*1.2F)+0.2F+(Math.abs(Mth.m_14089_(limbSwing*0.6662F)*1.5F*limbSwingAmount)));
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.2F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*1.8F*limbSwingAmount)+rightForearmXRotPlus);
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -(descending)-(moveBonus)+(Mth.m_14089_(limbSwing*0.6662F)*2.8F*limbSwingAmount)-(bonusMove*10.0F)+leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -(descending)+0.2F+(Mth.m_14089_(limbSwing*0.6662F)*0.7F*limbSwingAmount)+leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -(descending*1.2F)-0.2F-(Math.abs(Mth.m_14089_(limbSwing*0.6662F)*1.5F*limbSwingAmount)));
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.2F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*1.8F*limbSwingAmount)+leftForearmXRotPlus);

            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.2618F+(Mth.m_14089_(limbSwing*0.6662F)*0.9F*limbSwingAmount)+(bonusMove*5.0F));
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 0.9163F+(-Mth.m_14089_(limbSwing*0.6662F)*0.15F*limbSwingAmount));
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*0.5F*limbSwingAmount));
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, (Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F))+(moveBonus*0.25F)+feetBonus);
            // The leg Y position adds min(0.25, c) * 2 * limbSwingAmount. So the rise on the
            // positive side is capped at 0.5 * limbSwingAmount, while the negative side can reach
            // -2 * limbSwingAmount.
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F+Math.min(0.25F, Mth.m_14089_(((limbSwing*0.6662F)*1)+1.5707964F))*2.0F*limbSwingAmount);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, Mth.m_14089_(limbSwing*0.6662F)*2.0F*limbSwingAmount/speedFactor);

            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -0.2618F+(Mth.m_14089_((limbSwing*0.6662F)+3.1415927F)*0.9F*limbSwingAmount)-(bonusMove*5.0F));
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 0.9163F+(-Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*0.15F*limbSwingAmount));
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*0.5F*limbSwingAmount));
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, (Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F))+(moveBonus*0.25F)+feetBonus);
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F+Math.min(0.25F, Mth.m_14089_(((limbSwing*0.6662F)*1)-1.5707964F))*2.0F*limbSwingAmount);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*2.0F*limbSwingAmount);
         }
      }
      else if((!entity.m_20096_()&&!entity.m_20069_())||entity.m_21255_()) {
         // Matches any player who is off the ground and out of water, and any player with
         // m_21255_() true, whether in water or not. The first sub-branch below needs both
         // f_35935_ and m_21255_ to be false, and the second covers everything else.
         speed = 0.1F;
         boolean moveDown = entity.m_20164_();
         // move[3] starts as false and is unboxed with (boolean) below. Without the capability the
         // falling pose is never chosen.
         Object[] move = new Object[]{0.0F,0.0F,0.0F,false};
         entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent((IPlayerData playerdata) -> {
            move[0] = playerdata.getForwardSpeed();
            move[1] = playerdata.getSidewaySpeed();
            move[2] = playerdata.getUpwardSpeed();
            move[3] = playerdata.isFalling();
         });
         if(!entity.m_150110_().f_35935_&&!entity.m_21255_()){
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13F);
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, 0.2F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0);
            headXPlus = (Mth.m_14089_(ageInTicks*0.15F)*0.02F);
            headCrouching = headCrouching - bodyXRot;
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, 0.20F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.10F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.30F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
            
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.7F+rightForearmXRotPlus);
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, 0.30F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, 0.0F-(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.30F-(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
            
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.7F+leftForearmXRotPlus);
            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.5F);
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.2F);
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1F);
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, (Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F))+0.5F);
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1F);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);
            
            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.2F);
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.5F);
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, (Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F)));
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1F);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.0F+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
            tailYRot = Mth.m_14189_(speed, tail.f_104204_, (Mth.m_14089_(ageInTicks*0.04F)*0.05F));
            tailZRot = Mth.m_14189_(speed, tail.f_104205_, (Mth.m_14089_(ageInTicks*0.04F)*0.025F));
            tail2ZRot = -(Mth.m_14089_(ageInTicks*0.04F)*0.025F);
            // When isFalling reports true, these lines redo a subset of the targets with a rate of
            // 0.02 from the same previous angles, replacing the values just computed. Afterwards
            // speed is set to 0.05, and that is the rate the final torso writes use.
            if((boolean)move[3]){
               speed = 0.02F;
               bodyXRot = Mth.m_14189_(speed, body.f_104203_, 0+(Mth.m_14089_(ageInTicks*0.15F)*0.02F));

               rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.5F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+rightHandYRotPlus);
               rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 2.10F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
               
               rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.1F+rightForearmXRotPlus);
               leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -0.5F-(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+leftHandYRotPlus);
               leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -2.10F-(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
               
               leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.1F+leftForearmXRotPlus);

               leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.6F);
               tailXRot = Mth.m_14189_(speed, tail.f_104203_, 2.4F+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
               speed = 0.05F;
            }
         }
         else {
            // Here descending is 0.5 rather than 1. bonusMove becomes 0.2 and descendingBody 0.1
            // once limbSwingAmount exceeds 0.5. Under m_20142_(), descendingBody becomes 1 or 0
            // from moveDown, and sprintBonus is 1.1 only when m_21255_() is false.
            float descending = moveDown ? 0.5F : 0.0F;
            float descendingBody = limbSwingAmount > 0.5F ? 0.1F : 0.0F;
            float bonusMove = limbSwingAmount > 0.5F ? 0.2F : 0.0F;
            float sprintBonus = 0;
            if(entity.m_20142_()){
               sprintBonus = entity.m_21255_() ? 0F : 1.1F;
               descendingBody = moveDown ? 1.0F : 0.0F;
            }
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13F);
            // Example: sprinting, moveDown false, positive forward speed, limbSwingAmount 1, and
            // the ageInTicks and swing terms at 0 give 0 + 0 + 1.1 + 0.2 = 1.3. The same
            // sprintBonus lowers the tail X target by 0.55.
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, -descendingBody+(((float)move[0]<0) ? -0.3F : 0)+sprintBonus+(limbSwingAmount*0.2F)+(Mth.m_14089_(ageInTicks*0.15F)*0.01F)+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.3F)*0.2F*limbSwingAmount*0.5F/speedFactor));
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0);
            headXPlus = (Mth.m_14089_(ageInTicks*0.15F)*0.02F);
            headCrouching = headCrouching - bodyXRot;
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, bonusMove+0.20F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.3F)*0.3F*limbSwingAmount*0.5F/speedFactor))+rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, (descending*1.0F)+0.10F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, (descending*4.0F)+0.15F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
            
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, (-descending*0.85F)+(bonusMove*0.5F)-0.5F+rightForearmXRotPlus);
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, (bonusMove+0.20F+(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.3F)*0.3F*limbSwingAmount*0.5F/speedFactor))+leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, (-descending*1.0F)+(-0.1F)-(Mth.m_14089_(ageInTicks*0.15F)*0.02F)+leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, (-descending*4.0F)+(-0.15F)-(Mth.m_14089_(ageInTicks*0.15F)*0.02F));
            
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, (-descending*0.85F)+(bonusMove*0.5F)-0.5F+leftForearmXRotPlus);
            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, (descending+bonusMove)-0.5F+(Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.3F)*0.3F*limbSwingAmount*0.5F/speedFactor)));
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.2F);
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1F);
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, (Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F))+0.5F);
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1F);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);
            
            // With bonusMove at 0.2, 3.5 * bonusMove is 0.7, which moves the left leg X target
            // from -1.2 to -0.5. ll2 goes from 1.5 to 1.2 and ll3 from -0.7 to -1.0.
            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, (descending+(3.5F*bonusMove))+(-1.2F)+(Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.3F)*0.3F*limbSwingAmount*0.5F/speedFactor)));
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.5F-(1.5F*bonusMove));
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F-(1.5F*bonusMove));
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, (Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F))+0.5F);
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1F);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, (1F-sprintBonus*0.5F)+(Mth.m_14089_(ageInTicks*0.05F)*0.05F));
            tailYRot = Mth.m_14189_(speed, tail.f_104204_, (Mth.m_14089_(ageInTicks*0.04F)*0.05F));
            tailZRot = Mth.m_14189_(speed, tail.f_104205_, (Mth.m_14089_(ageInTicks*0.04F)*0.025F));
            tail2ZRot = -(Mth.m_14089_(ageInTicks*0.04F)*0.025F);
         }
      }
      else if(entity.m_6047_()) {
         // limbSwingAmount is capped at 0.26 first, so every swing term in this branch is bounded
         // by that value. The body targets Y 14.5 and X 0.5 plus swing.
         if(limbSwingAmount > 0.26F)
            limbSwingAmount = 0.26F;
         bodyYPos = Mth.m_14189_(0.1F, body.f_104201_, 14.5F);
         bodyXRot = Mth.m_14189_(0.1F, body.f_104203_, 0.5F+Mth.m_14089_(limbSwing*0.6662F*2.0F)*0.3F*limbSwingAmount*0.5F/speedFactor);
         bodyZRot = Mth.m_14189_(0.1F, body.f_104205_, Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.4F*limbSwingAmount*0.5F/speedFactor);
         headCrouching = headCrouching - bodyXRot;
         rightHandXRot = Mth.m_14189_(0.1F, rightArm.f_104203_, 0.6F+(Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*1.2F*limbSwingAmount)*0.5F/speedFactor+rightHandXRotPlus);
         rightHandYRot = Mth.m_14189_(0.1F, rightArm.f_104204_, 0.3F+rightHandYRotPlus);
         rightHandZRot = Mth.m_14189_(0.1F, rightArm.f_104205_, 0.3F-(Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*1.0F)*limbSwingAmount)*0.5F/speedFactor);
         
         rightForearmXRot = Mth.m_14189_(0.1F, rightArm.m_171324_("ra2").f_104203_, -0.6F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*1.8F*limbSwingAmount*0.5F/speedFactor)+rightForearmXRotPlus);
         leftHandXRot = Mth.m_14189_(0.1F, leftArm.f_104203_, 0.2F+(Mth.m_14089_(limbSwing*0.6662F)*1.2F*limbSwingAmount)*0.5F/speedFactor+leftHandXRotPlus);
         leftHandYRot = Mth.m_14189_(0.1F, leftArm.f_104204_, 0.1F+leftHandYRotPlus);
         leftHandZRot = Mth.m_14189_(0.1F, leftArm.f_104205_, -0.3F+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*1.0F*limbSwingAmount*0.5F/speedFactor));
         leftForearmXRot = Mth.m_14189_(0.1F, leftArm.m_171324_("la2").f_104203_, -1-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*1.8F*limbSwingAmount*0.5F/speedFactor)+leftForearmXRotPlus);

         rightLegXRot = Mth.m_14189_(0.1F, rightLeg.f_104203_, -0.7F+(Mth.m_14089_(limbSwing*0.6662F)*0.7F));
         rightLegYRot = Mth.m_14189_(0.1F, rightLeg.f_104204_, -0.1F+Math.abs((Mth.m_14089_(limbSwing*0.6662F*0.5F)*0.25F)));
         rightLeg2XRot = Mth.m_14189_(0.1F, rightLeg.m_171324_("rl2").f_104203_, 0.8F+(-Mth.m_14089_(limbSwing*0.6662F)*0.15F*limbSwingAmount)/speedFactor);
         rightLeg3XRot = Mth.m_14189_(0.1F, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.6F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*0.5F));
         rightLeg4XRot = Mth.m_14189_(0.1F, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, -0.3F+Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F));
         // The leg Y position uses min(0, c) * 12, so it can only be lowered from 1. With
         // limbSwingAmount 0.26, speedFactor 1 and c = -1, the target is 1 - 3.12 = -2.12.
         rightLegYPos = Mth.m_14189_(0.1F, rightLeg.f_104201_, 1.0F+Math.min(0.0F, Mth.m_14089_(1*((limbSwing*0.6662F))+1.5707964F))*12.0F*limbSwingAmount/speedFactor);
         rightLegZPos = Mth.m_14189_(0.1F, rightLeg.f_104202_, (Mth.m_14089_(limbSwing*0.6662F)*4.0F*limbSwingAmount)/speedFactor);

         leftLegXRot = Mth.m_14189_(0.1F, leftLeg.f_104203_, -0.7F+(Mth.m_14089_((limbSwing*0.6662F)+3.1415927F)*0.7F));
         leftLegYRot = Mth.m_14189_(0.1F, leftLeg.f_104204_, 0.1F-Math.abs((Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*0.25F)));
         leftLeg2XRot = Mth.m_14189_(0.1F, leftLeg.m_171324_("ll2").f_104203_, 0.8F+(-Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*0.15F*limbSwingAmount)/speedFactor);
         leftLeg3XRot = Mth.m_14189_(0.1F, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.6F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*0.5F));
         leftLeg4XRot = Mth.m_14189_(0.1F, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, -0.2F+Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F));
         leftLegYPos = Mth.m_14189_(0.1F, leftLeg.f_104201_, 1.0F+Math.min(0.0F, Mth.m_14089_(1*((limbSwing*0.6662F))-1.5707964F))*12.0F*limbSwingAmount/speedFactor);
         leftLegZPos = Mth.m_14189_(0.1F, leftLeg.f_104202_, (Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*4.0F*limbSwingAmount)/speedFactor);
      }
      else {

         // Uses literal rates of 0.2 throughout and never touches speed. The sign of the forward
         // speed adds ±0.1 of body tilt, compared with ±0.3 in the swimming branch.
         Object[] move = new Object[]{0.0F,0.0F,0.0F};
         entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent((IPlayerData playerdata) -> {
            move[0] = playerdata.getForwardSpeed();
            move[1] = playerdata.getSidewaySpeed();
            move[2] = playerdata.getUpwardSpeed();
         });
         //Default Pose
         bodyYPos = Mth.m_14189_(0.2F, body.f_104201_, 13F);
         bodyXRot = Mth.m_14189_(0.2F, body.f_104203_, (((float)move[0]>0)?0.1F :((float)move[0]<0)?-0.1F : 0)+(Mth.m_14089_(limbSwing*0.6662F*2.0F)*0.1F*limbSwingAmount*0.5F/speedFactor));
         bodyZRot = Mth.m_14189_(0.2F, body.f_104205_, Mth.m_14089_(limbSwing*0.6662F*1.0F)*0.1F*limbSwingAmount*0.5F/speedFactor);
         headCrouching = headCrouching - bodyXRot;
         rightHandXRot = Mth.m_14189_(0.2F, rightArm.f_104203_, 0.0436F+(Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*1.2F*limbSwingAmount)*0.5F/speedFactor+rightHandXRotPlus);
         rightHandYRot = Mth.m_14189_(0.2F, rightArm.f_104204_, 0.0F+rightHandYRotPlus);
         rightHandZRot = Mth.m_14189_(0.2F, rightArm.f_104205_, 0.0873F);
         rightForearmXRot = Mth.m_14189_(0.2F, rightArm.m_171324_("ra2").f_104203_, -0.0636F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*1.8F*limbSwingAmount*0.5F/speedFactor)+rightForearmXRotPlus);
         leftHandXRot = Mth.m_14189_(0.2F, leftArm.f_104203_, 0.0436F+(Mth.m_14089_(limbSwing*0.6662F)*1.2F*limbSwingAmount)*0.5F/speedFactor+leftHandXRotPlus);
         leftHandYRot = Mth.m_14189_(0.2F, leftArm.f_104204_, 0.0F+leftHandYRotPlus);
         leftHandZRot = Mth.m_14189_(0.2F, leftArm.f_104205_, -0.0873F);
         leftForearmXRot = Mth.m_14189_(0.2F, leftArm.m_171324_("la2").f_104203_, -0.0636F-Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*1.8F*limbSwingAmount*0.5F/speedFactor)+leftForearmXRotPlus);

         rightLegXRot = Mth.m_14189_(0.2F, rightLeg.f_104203_, -0.2618F+(Mth.m_14089_(limbSwing*0.6662F)*0.9F*limbSwingAmount)/speedFactor);
         rightLegYRot = Mth.m_14189_(0.2F, rightLeg.f_104204_, 0.0F);
         rightLeg2XRot = Mth.m_14189_(0.2F, rightLeg.m_171324_("rl2").f_104203_, 0.9163F+(-Mth.m_14089_(limbSwing*0.6662F)*0.15F*limbSwingAmount)/speedFactor);
         rightLeg3XRot = Mth.m_14189_(0.2F, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F)*0.5F*limbSwingAmount/speedFactor));
         rightLeg4XRot = Mth.m_14189_(0.2F, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-(rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_)-(rightLeg.m_171324_("rl2").f_104203_)-(rightLeg.f_104203_))*0.8F));
         // With limbSwingAmount 1 and speedFactor 1, c = 1 gives 1 + 0.25 * 2 = 1.5 and c = -1
         // gives 1 - 2 = -1.
         rightLegYPos = Mth.m_14189_(0.2F, rightLeg.f_104201_, 1.0F+Math.min(0.25F, Mth.m_14089_(1*((limbSwing*0.6662F))+1.5707964F))*2.0F*limbSwingAmount/speedFactor);
         rightLegZPos = Mth.m_14189_(0.2F, rightLeg.f_104202_, (Mth.m_14089_(limbSwing*0.6662F)*2.0F*limbSwingAmount)/speedFactor);

         leftLegXRot = Mth.m_14189_(0.2F, leftLeg.f_104203_, -0.2618F+(Mth.m_14089_((limbSwing*0.6662F)+3.1415927F)*0.9F*limbSwingAmount)/speedFactor);
         leftLegYRot = Mth.m_14189_(0.2F, leftLeg.f_104204_, 0.0F);
         leftLeg2XRot = Mth.m_14189_(0.2F, leftLeg.m_171324_("ll2").f_104203_, 0.9163F+(-Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*0.15F*limbSwingAmount)/speedFactor);
         leftLeg3XRot = Mth.m_14189_(0.2F, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F+Math.abs(Mth.m_14089_(limbSwing*0.6662F*0.5F+1.5707964F)*0.5F*limbSwingAmount/speedFactor));
         leftLeg4XRot = Mth.m_14189_(0.2F, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-(leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_)-(leftLeg.m_171324_("ll2").f_104203_)-(leftLeg.f_104203_))*0.8F));
         leftLegYPos = Mth.m_14189_(0.2F, leftLeg.f_104201_, 1.0F+Math.min(0.25F, Mth.m_14089_(1*((limbSwing*0.6662F))-1.5707964F))*2.0F*limbSwingAmount/speedFactor);
         leftLegZPos = Mth.m_14189_(0.2F, leftLeg.f_104202_, (Mth.m_14089_(limbSwing*0.6662F+3.1415927F)*2.0F*limbSwingAmount)/speedFactor);
      }
      
      // The body values go in as they are. Every branch built them from the previous body angles,
      // so no second blend is applied here.
      this.body.f_104201_ = bodyYPos;
      this.body.f_104202_ = bodyZPos;
      this.body.f_104205_ = bodyZRot;
      this.body.f_104203_ = bodyXRot;
      this.body.f_104204_ = bodyYRot;
      // Each torso piece takes its createBodyLayer rest angle plus 0.01 times an ageInTicks term,
      // passed through Mth.m_14189_ with whatever speed the chain left.
      this.body.m_171324_("realbody").f_104203_ = Mth.m_14189_(speed, this.body.m_171324_("realbody").f_104203_, -0.1745F+(Mth.m_14089_(ageInTicks*0.6662F*0.1F)*0.01F));
      this.body.m_171324_("body_r2").f_104203_ = Mth.m_14189_(speed, this.body.m_171324_("body_r2").f_104203_, 0.1309F+(Mth.m_14089_(ageInTicks*0.6662F*0.1F)*0.01F));
      this.body.m_171324_("body_r3").f_104203_ = Mth.m_14189_(speed, this.body.m_171324_("body_r3").f_104203_, 0.0436F+(Mth.m_14089_(ageInTicks*0.6662F*0.1F)*0.01F));
      // Head Y is written directly as netHeadYaw times 0.017453292 (pi / 180, degrees to radians)
      // plus a slow 0.03 sway, with no blend. Head X below uses a rate of 0.25 and 80% of
      // headPitch.
      this.head.f_104204_ = (Mth.m_14089_(ageInTicks*0.05F)*0.03F) + netHeadYaw * 0.017453292F;
      // While fallFlying is true, the head X angle is fixed at -0.7853982. headPitch, head offsets and the
      // eating or drinking head pose are all ignored.
      if(fallFlying) {
         this.head.f_104203_ = -0.7853982F;
      }
      else {
         // fixHeadXRot bypasses the blend, so headXRot from eating or drinking stands alone and
         // headPitch, headXPlus and headCrouching have no effect.
         this.head.f_104203_ = fixHeadXRot ? headXRot : Mth.m_14189_(0.25F, this.head.f_104203_, (Mth.m_14089_(ageInTicks*0.03F)*0.03F) + headPitch * 0.017453292F*0.8F + headXPlus + headCrouching);
      }
      // An arm claimed by onlyItemAnimation gets its X through Mth.m_14189_ with a rate of 0.25
      // and its *Plus value. The Y, Z and forearm writes below use the *Plus values as they are,
      // with Z set to 0. The ageInTicks term here is added in both cases.
      this.rightArm.f_104203_ = (onlyItemAnimation && bothLeftRight > -1 ? Mth.m_14189_(0.25F, rightArm.f_104203_, rightHandXRotPlus) : rightHandXRot) + (Mth.m_14089_(ageInTicks*0.04F)*0.005F);
      this.leftArm.f_104203_ = (onlyItemAnimation && bothLeftRight < 1 ? Mth.m_14189_(0.25F, leftArm.f_104203_, leftHandXRotPlus) : leftHandXRot) + (Mth.m_14089_(ageInTicks*0.04F)*0.005F);

      this.rightArm.f_104204_ = onlyItemAnimation && bothLeftRight > -1 ? rightHandYRotPlus : rightHandYRot;
      this.leftArm.f_104204_ = onlyItemAnimation && bothLeftRight < 1 ? leftHandYRotPlus : leftHandYRot;

      this.rightArm.f_104205_ = onlyItemAnimation && bothLeftRight > -1 ? 0.0F : (rightHandZRot + (Mth.m_14089_(ageInTicks*0.04F)*0.005F));
      this.leftArm.f_104205_ = onlyItemAnimation && bothLeftRight < 1 ? 0.0F : (leftHandZRot - (Mth.m_14089_(ageInTicks*0.04F)*0.005F));

      this.rightArm.m_171324_("ra2").f_104203_ = onlyItemAnimation && bothLeftRight > -1 ? rightForearmXRotPlus : (rightForearmXRot);
      this.leftArm.m_171324_("la2").f_104203_ = onlyItemAnimation && bothLeftRight < 1 ? leftForearmXRotPlus : (leftForearmXRot);

      // The legs and their lower segments take the state values unchanged, and item use never
      // affects them.
      this.rightLeg.f_104203_ = (rightLegXRot);
      this.leftLeg.f_104203_ = (leftLegXRot);
      this.rightLeg.f_104204_ = (rightLegYRot);
      this.leftLeg.f_104204_ = (leftLegYRot);
      this.rightLeg.f_104205_ = (rightLegZRot);
      this.leftLeg.f_104205_ = (leftLegZRot);
      this.rightLeg.m_171324_("rl2").f_104203_ = (rightLeg2XRot);
      this.leftLeg.m_171324_("ll2").f_104203_ = (leftLeg2XRot);
      this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ = (rightLeg3XRot);
      this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ = (leftLeg3XRot);
      this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_ = (rightLeg4XRot);
      this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_ = (leftLeg4XRot);
      this.rightLeg.f_104202_ = (rightLegZPos);
      this.leftLeg.f_104202_ = (leftLegZPos);
      this.rightLeg.f_104201_ = rightLegYPos;
      this.leftLeg.f_104201_ = leftLegYPos;
      this.tail.f_104203_ = (tailXRot);
      this.tail.f_104204_ = (tailYRot);
      this.tail.f_104205_ = tailZRot;
      // Runs after every write, so the swing is added to this call's final pose instead of being
      // overwritten by it.
      this.setupAttackAnimation(entity, ageInTicks);

   }

   /**
    * Has an empty body, so calls through this signature change no part. Posing happens in m_6973_.
    */
   @Override
   public void setupAnim(AbstractLACModel<Player> model, T entitylivingbaseIn, float limbSwing,
         float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      
   }
   /**
    * Adjusts the right arm in place from the angles it already holds. ITEM halves X and subtracts
    * 0.05, so an X of 0.4 becomes 0.15. BLOCK adds 0.045 to X and sets Y to -0.7 and Z to 0.
    * BOW_AND_ARROW sets both arms from the head. The two crossbow cases pass both arms to
    * AnimationUtils with true, where poseLeftArm passes false.
    */
   private void poseRightArm(T pLiving) {
      
      switch(this.rightArmPose) {
         case ITEM:
            rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.05F;
            rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_*1.0F - 0.05F;
            break;
         case BLOCK:
            rightArm.f_104203_ = rightArm.f_104203_ * 1.0F + 0.045F;
            rightArm.f_104204_ = -0.7F;
            rightArm.f_104205_ = 0.0F;
            rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_*1.0F - 0.2F;

            break;
         case THROW_SPEAR:
            rightArm.f_104203_ = rightArm.f_104203_ * 1.0F - 0.55F;
            rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_*1.0F - 0.15F;
            rightArm.f_104204_ = 0.0F;
            break;
         case BOW_AND_ARROW:
            rightArm.f_104204_ = -0.1F + this.head.f_104204_;
            leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
            rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
            leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
            break;
         case CROSSBOW_CHARGE:
            AnimationUtils.m_102086_(rightArm, leftArm, pLiving, true);
            break;
         case BRUSH:
            rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.62831855F;
            rightArm.f_104204_ = 0.0F;
            break;
         case SPYGLASS:
            // Uses the same head offsets and bounds as the left side, 1.9, -2.4 and 3.3, with a Y
            // of head Y - 0.26 instead of + 0.26.
            rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (pLiving.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
            rightArm.m_171324_("ra2").f_104203_ = -0.25F;
            rightArm.f_104204_ = this.head.f_104204_ - 0.26F;
            break;
         case TOOT_HORN:
            rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
            rightArm.m_171324_("ra2").f_104203_ = -0.2F;
            rightArm.f_104204_ = this.head.f_104204_;
            break;
         case CROSSBOW_HOLD:
            AnimationUtils.m_102097_(rightArm, leftArm, head, true);
            break;
         default:
            break;
      }

   }

   /**
    * Mirror of poseRightArm, driven by leftArmPose. Y angles change sign (BLOCK 0.7, SPYGLASS
    * +0.26), and BOW_AND_ARROW moves the 0.4 Y offset onto the right arm.
    */
   private void poseLeftArm(T pLiving) {
      
      switch(this.leftArmPose) {
         case ITEM:
            leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.05F;
            leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_*1.0F - 0.05F;
            break;
         case BLOCK:
            leftArm.f_104203_ = leftArm.f_104203_ * 1.0F + 0.045F;
            leftArm.f_104204_ = 0.7F;
            leftArm.f_104205_ = 0.0F;
            leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_*1.0F - 0.2F;
            break;
         case THROW_SPEAR:
            leftArm.f_104203_ = leftArm.f_104203_ * 1.0F - 0.55F;
            leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_*1.0F - 0.15F;
            leftArm.f_104204_ = 0.0F;
            break;
         case BOW_AND_ARROW:
            rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
            leftArm.f_104204_ = 0.1F + this.head.f_104204_;
            rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
            leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
            break;
         case CROSSBOW_CHARGE:
            AnimationUtils.m_102086_(rightArm, leftArm, pLiving, false);
            break;
         case BRUSH:
            leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.62831855F;
            leftArm.f_104204_ = 0.0F;
            break;
         case SPYGLASS:
            leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (pLiving.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
            leftArm.m_171324_("la2").f_104203_ = -0.25F;
            leftArm.f_104204_ = this.head.f_104204_ + 0.26F;
            break;
         case TOOT_HORN:
            leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
            leftArm.m_171324_("la2").f_104203_ = -0.2F;
            leftArm.f_104204_ = this.head.f_104204_;
            break;
         case CROSSBOW_HOLD:
            AnimationUtils.m_102097_(rightArm, leftArm, head, false);
            break;
         default:
            break;
      }

   }
   /**
    * Returns the head field itself, so a caller that changes it changes the same part that m_6973_
    * animates.
    */
   @Override
   public ModelPart m_5585_() {
      return this.head;
   }
   /**
    * Applies body, the chosen arm and then its two lower segments to pPoseStack with m_104299_, in
    * the same parent-to-child order as createBodyLayer nests them. It ends with m_252880_(0, 0.1,
    * 0).
    */
   @Override
   public void m_6002_(HumanoidArm pArm, PoseStack pPoseStack) {
      this.body.m_104299_(pPoseStack);
      this.getArm(pArm).m_104299_(pPoseStack);

      // getArm gives leftArm only for HumanoidArm.LEFT, so only that side reaches the la2 and la3
      // path, and every other value takes ra2 and ra3.
      if(this.getArm(pArm).equals(leftArm)) {
         leftArm.m_171324_("la2").m_104299_(pPoseStack);
         leftArm.m_171324_("la2").m_171324_("la3").m_104299_(pPoseStack);
      }
      else {
         rightArm.m_171324_("ra2").m_104299_(pPoseStack);
         rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(pPoseStack);
      }
      pPoseStack.m_252880_(0.0F, 0.1F, 0.0F);
   }


   /**
    * The test is a plain == comparison, so any value other than HumanoidArm.LEFT, including null,
    * gives rightArm.
    */
   protected ModelPart getArm(HumanoidArm pSide) {
      return pSide == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
   }
   /**
    * When f_20912_ is MAIN_HAND, m_5737_() is returned as it is. Any other value returns its
    * m_20828_().
    */
   private HumanoidArm getAttackArm(T pEntity) {
      HumanoidArm humanoidarm = pEntity.m_5737_();
      return pEntity.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
   }
   /**
    * Does nothing unless f_102608_ is above 0. Otherwise it sets the body Y angle, passes the
    * attacking arm and its forearm through Mth.m_14189_ with 0.5 and fixed values, subtracts a
    * swing that depends on head X, and adds Y and Z offsets whose signs come from armSide and
    * holdingItem.
    */
   protected void setupAttackAnimation(T pEntity, float pAgeInTicks) {
      if (!(this.f_102608_ <= 0.0F)) {
         HumanoidArm humanoidarm = this.getAttackArm(pEntity);
         ModelPart modelpart = this.getArm(humanoidarm);
         // Starts with the right forearm. armSide flips to -1 for the left arm and mirrors every Y and
         // Z offset below.
         ModelPart forearm = rightArm.m_171324_("ra2");
         // holdingItem is true when m_21205_() is not null and its m_41619_() is false.
         boolean holdingItem = pEntity.m_21205_()!=null ? !pEntity.m_21205_().m_41619_() : false;
         float progress = this.f_102608_;
         float armSide = 1;
         // The body Y angle is Mth.m_14031_ of Mth.m_14116_(progress) times 2 pi, scaled by 0.05
         // and passed through Mth.m_14189_ with a rate of 0.1. For a left-arm swing the stored
         // result is then negated.
         this.body.f_104204_ = Mth.m_14189_(0.1F, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * ((float)Math.PI * 2F)) * 0.05F);
         if (humanoidarm == HumanoidArm.LEFT) {
            this.body.f_104204_ *= -1.0F;
            forearm = leftArm.m_171324_("la2");
            armSide = -1;
         }
         // The forearm and arm X angles, and the arm Z angle, are pulled toward 0 (Z toward 0.5 *
         // armSide) before the swing is subtracted, so the swing starts from a consistent pose.
         forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
         modelpart.f_104203_ = Mth.m_14189_(0.5F, modelpart.f_104203_, 0.0F);
         modelpart.f_104205_ = Mth.m_14189_(0.5F, modelpart.f_104205_, 0.5F*armSide);
         // progress becomes 1 - (1 - p)^4. Example: p = 0.5 gives 1 - 0.0625 = 0.9375, so the swing
         // front-loads its motion.
         progress = 1.0F - this.f_102608_;
         progress *= progress;
         progress *= progress;
         progress = 1.0F - progress;
         // swingSin uses the reshaped progress, while armLift and forearmLift use the raw
         // f_102608_ and scale with 0.7 minus head X. Head X 0.7 cancels both, and head X 0 gives
         // factors of 0.7 and 0.35.
         float swingSin = Mth.m_14031_(progress * (float)Math.PI);
         float armLift = Mth.m_14031_((this.f_102608_+0.4F) * (float)Math.PI)*-(this.head.f_104203_ - 0.7F)*1.0F;
         float forearmLift = Math.abs(Mth.m_14031_(this.f_102608_*2))*-(this.head.f_104203_ - 0.7F)*0.5F;
         // The arm loses half of swingSin * 0.5 + armLift, and the forearm loses all of swingSin *
         // 0.6 + forearmLift.
         modelpart.f_104203_ -= (swingSin * 0.5F + armLift)*0.5F;
         forearm.f_104203_ -= (swingSin * 0.6F + forearmLift)*1.0F;
         // The Y offset takes the sign of armSide when an item is held and the opposite sign
         // otherwise, and an empty hand subtracts a further 0.025. The Z term, 0.3 minus 0.05
         // times a Mth.m_14031_ value, is multiplied by -armSide * 0.75, so the right arm's Z
         // decreases and the left arm's increases.
         modelpart.f_104204_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI + 1.5707964F) * 0.1F * (holdingItem ? armSide : -armSide)-(holdingItem ? 0 : 0.025F);
         modelpart.f_104205_ += ((Mth.m_14031_(this.f_102608_ * (float)Math.PI)*-0.05F)+0.3F)*-armSide*0.75F;
      }
   }
   /**
    * Renders through body alone. createBodyLayer places every other part under body, so they are
    * drawn as its descendants with the same light, overlay and colour values.
    */
   public void m_7695_(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
      this.body.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
   }
   
   public ModelPart getBody() {
      return this.body;
   }
   /**
    * Looks the part up by name on every call instead of keeping a field, so the string must match
    * the one used in createBodyLayer.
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
    * Stores the pose that the switches in m_6973_ read on its next call. A pose set after m_6973_
    * has run takes effect only in the following frame.
    */
   @Override
   public void setRightArmPose(HumanoidModel.ArmPose pose) {
      this.rightArmPose = pose;
   }

   /**
    * Same rule for the left arm: leftArmPose is read when m_6973_ next runs, so it must be set
    * before that call.
    */
   @Override
   public void setLeftArmPose(HumanoidModel.ArmPose pose) {
      this.leftArmPose = pose;
   }
}
