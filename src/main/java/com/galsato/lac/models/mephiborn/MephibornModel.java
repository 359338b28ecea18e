/*
 * Builds and animates a tailed player model: createBodyLayer lays out a part tree under an empty
 * "body" pivot, the root-taking constructor fetches the named parts back out of the baked tree,
 * and m_6973_ poses them each frame. m_6973_ first derives item-use offsets for each arm from the
 * stored arm poses, then takes exactly one body-state branch (the ones marked crawling, climbing,
 * riding, water, air, crouching and walking) to compute targets. Most targets go through
 * Mth.m_14189_ together with the part's current value, so each frame starts from the pose left in
 * the parts by the frame before. After writing everything back, m_6973_ calls
 * setupAttackAnimation, which layers the swing on top. setRightArmPose and setLeftArmPose must run
 * before m_6973_ for a frame to see new poses, and m_7695_ and m_6002_ walk the same tree to draw
 * the model and place held items.
 */
package com.galsato.lac.models.mephiborn;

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
 * The generic bound ties the model to Player subclasses, so m_6973_ can call player-only members
 * such as m_150110_() and getCapability on the entity directly. The public part fields are shared
 * state: m_6973_ both reads their current rotations as the starting point for its targets and
 * writes the new values back into them.
 */
public class MephibornModel<T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
    /**
     * Static, so every instance reports this one location from layerLocation, and any code that
     * bakes a root for the constructor should use the same key the layer was registered under.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "mephiborn"), "main");
    /**
     * Root pivot of the animated tree; every other part field is a descendant of it. m_7695_ draws
     * only this part, and setupAttackAnimation rereads its Y rotation after m_6973_ has written
     * it.
     */
    public ModelPart body;
    public ModelPart head;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;
    /**
     * Only the tail pivot is kept as a field; tail2 to tail6 are reached in m_6973_ through
     * chained m_171324_ lookups from here on each frame, so their names must stay as built in
     * createBodyLayer.
     */
    public ModelPart tail;
    /**
     * Filled only by the root-taking constructor and read only by getRandomModelPart;
     * ImmutableList means the set of candidate parts is fixed once construction ends.
     */
    private List<ModelPart> parts;

    /**
     * Leaves every part field and parts null. createBodyLayer and layerLocation read no instance
     * field, so they still work on an instance made this way; the animation, drawing and getter
     * methods rely on the root-taking constructor.
     */
    public MephibornModel() {

    }

    /**
     * Each string must equal a name given in createBodyLayer. body is fetched from the root, but
     * head, legs, arms and tail are fetched from body because createBodyLayer attaches them there;
     * looking them up on root instead would not find them.
     */
    public MephibornModel(ModelPart root) {
        super(root);
        this.body = root.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.rightLeg = this.body.m_171324_("right_leg");
        this.leftLeg = this.body.m_171324_("left_leg");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
        this.tail = this.body.m_171324_("tail");

        // Streams root.m_171331_(), keeps only parts whose m_171326_() returns false, and collects
        // them into an ImmutableList for getRandomModelPart.
        this.parts = root.m_171331_().filter((part) -> !part.m_171326_()).collect(ImmutableList.toImmutableList());
    }

    @Override
    public ModelPart getRandomModelPart(RandomSource random) {
        // The list size is the bound passed to random.m_188503_ and the result is used directly as
        // an index; with parts null, as after the no-arg constructor, this line throws a
        // NullPointerException.
        return parts.get(random.m_188503_(parts.size()));
    }

    @Override
    public ModelLayerLocation layerLocation() {
        return LAYER_LOCATION;
    }

    @Override
    public LayerDefinition createBodyLayer() {
        // Builds the mesh only; nothing here is read back at runtime, yet m_6973_ hard-codes
        // several of these numbers as resting targets: body Y 13, leg X -0.2618, leg Y -1 and Z
        // 0.8, rl2 and ll2 X 0.9163, rl3 and ll3 X -0.7854, arm X 0.0436 and Z ±0.0873. Changing a
        // pose here means changing the matching constants there, or the model will drift away from
        // its built pose on the first frame.
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The body pivot gets an empty cube list, so it draws nothing itself; its three numbers
        // place the whole tree, and m_6973_ overwrites its Y and Z position and all three
        // rotations every frame.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));

        // body_r2 and body_r3 get their X rotation rewritten each frame as their own X here plus
        // realbody's offset from -0.089; the values -0.0436 and 0.2182 are repeated as literals at
        // that write-back, so both places must change together.
        body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(23, 22).m_171488_(-3.0F, -11.0F, -2.0F, 6.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

        body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-4.0F, -2.45F, -1.2F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.2F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

        // realbody's X of -0.089 is the base around which m_6973_ sways it, and realBody() looks
        // this part up by the same name.
        body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.5F, -12.4F, -4.2F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.089F, 0.0F, 0.0F));

        // neck is never looked up by name in this class, so it keeps this pose while the parts
        // around it are moved by m_6973_.
        body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(52, 55).m_171488_(-2.0F, -1.0F, 0.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.01F))
                , PartPose.m_171423_(0.0F, -13.0F, -2.0F, 0.1306F, 0.0F, 0.0F));

        // One builder chain adds two boxes to the head; m_6973_ sets the head's X and Y rotation
        // each frame, and the two ears below are its children, so they follow those turns.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -3.3752F, -4.3594F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.01F))
                .m_171514_(44, 24).m_171488_(-2.0F, -0.3752F, -6.3594F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.01F))
                , PartPose.m_171423_(0.0F, -15.6248F, -0.6406F, -0.0003F, 0.0F, 0.0F));

        // The ears sit mirrored at X -2.75 and 2.75. m_6973_ calls m_171327_ on both every frame
        // with one shared argument list, so whatever that call sets is identical for the two ears.
        head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.9993F, -1.0003F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.01F))
                , PartPose.m_171423_(-2.75F, -2.3752F, 1.6406F, -0.0002F, 0.0F, 0.0F));

        head.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(40, 9).m_171488_(-1.0F, -2.0007F, -0.9997F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.01F))
                , PartPose.m_171423_(2.75F, -2.3752F, 1.6406F, 0.0002F, 0.0F, 0.0F));

        // Each arm is a three-link chain: arm, then la2 or ra2, then la3 or ra3. The left arm sits
        // at X 4.35 and the right at -4.35 with Z rotations of opposite sign, the same ±0.0873
        // that m_6973_ uses as its resting arm Z.
        PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(13, 58).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.2F))
                , PartPose.m_171423_(4.35F, -10.35F, 0.5F, 0.0436F, 0.0F, -0.0873F));

        // la2 is the link m_6973_ rotates as the left forearm; its X here is -0.0436 while the
        // walking pose in m_6973_ aims it at -0.0636 plus a swing term.
        PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-1.5F, -0.2085F, -2.8089F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.22F))
                , PartPose.m_171423_(0.5F, 3.7F, 0.8F, -0.0436F, 0.0F, 0.0F));
        // la3 and ra3 are never rotated by m_6973_; only m_6002_ uses them, as the last transform
        // before the held-item offset.
        la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(11, 69).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.2F))
                , PartPose.m_171423_(0.0F, 5.7915F, -2.8089F, 0.0436F, 0.0F, 0.0F));

        // Mirror of the left arm: X offset, Z rotation and the ra2 X offset all change sign, while
        // the Y and Z offsets and the cube sizes stay the same.
        PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(31, 57).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.2F))
                , PartPose.m_171423_(-4.35F, -10.35F, 0.5F, 0.0436F, 0.0F, 0.0873F));

        PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(62, 36).m_171488_(-1.5F, -0.2085F, -2.8089F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.22F))
                , PartPose.m_171423_(-0.5F, 3.7F, 0.8F, -0.0436F, 0.0F, 0.0F));
        ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(35, 68).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.2F))
                , PartPose.m_171423_(0.0F, 5.7915F, -2.8089F, 0.0436F, 0.0F, 0.0F));

        // Each leg is a four-link chain: right_leg, rl2, rl3, rl4 (ll ones on the left). m_6973_
        // sets X rotation on all four links, but Y and Z rotation and Y and Z position only on the
        // top link, so the lower links inherit those through nesting.
        PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(18, 45).m_171488_(-1.6F, -1.0F, -2.8F, 3.0F, 7.0F, 5.0F, new CubeDeformation(0.25F))
                , PartPose.m_171423_(-2.75F, -1.0F, 0.8F, -0.2618F, 0.0F, 0.0F));
        PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(64, 13).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.1F, 6.0F, -2.8F, 0.9163F, 0.0F, 0.0F));
        PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(26, 68).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.1F))
                , PartPose.m_171423_(0.0F, 5.0F, 2.9F, -0.7854F, 0.0F, 0.0F));
        // rl4's X of 0.1309 matches the foot formula used in m_6973_ for the resting chain:
        // -(-0.7854) - 0.9163 - (-0.2618) = 0.1309, which that formula then multiplies by 0.8 to
        // give about 0.105, so the foot starts near its animated rest.
        rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(58, 46).m_171488_(-1.45F, 0.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F))
                , PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

        // The left leg mirrors the right with X 2.7 against -2.75 and a lower-leg X offset of 0.1
        // against -0.1; its deformation is written with three equal values instead of one.
        PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-1.4F, -1.0F, -2.8F, 3.0F, 7.0F, 5.0F, new CubeDeformation(0.25F, 0.25F, 0.25F))
                , PartPose.m_171423_(2.7F, -1.0F, 0.8F, -0.2618F, 0.0F, 0.0F));
        PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(46, 64).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.1F, 6.0F, -2.8F, 0.9163F, 0.0F, 0.0F));
        PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(69, 53).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.1F))
                , PartPose.m_171423_(0.0F, 5.0F, 2.9F, -0.7854F, 0.0F, 0.0F));
        ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(63, 5).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F))
                , PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));


        // The tail pivot draws nothing; cube_r1 to cube_r3 hang off it directly, and tail2 to
        // tail12 form a chain, each a child of the one before. m_6973_ rotates the pivot on all
        // three axes and tail2 to tail6 on Z only, while tail7 to tail12 keep these built values.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 2.5F, 1.6144F, 0.0F, 0.0F));

        tail.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(59, 64).m_171488_(-2.0F, -3.9428F, -1.964F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 3.5746F, -0.7837F, 0.0436F, 0.0F, 0.0F));

        tail.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(35, 48).m_171488_(-3.0F, -2.6428F, -0.934F, 6.0F, 4.0F, 4.0F, new CubeDeformation(-0.01F))
                , PartPose.m_171423_(0.0F, 3.5746F, -0.7837F, 0.4887F, 0.0F, 0.0F));

        tail.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(39, 40).m_171488_(-3.0F, 0.3972F, -2.674F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 3.5746F, -0.2837F, 0.9163F, 0.0F, 0.0F));

        // tail2 starts the animated part of the chain; its Y offset of 7.1746 places it below the
        // three fixed cubes, which all share the 3.5746 Y offset.
        PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, 0.0463F, 0.0607F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.01F))
                , PartPose.m_171423_(0.0F, 7.1746F, -0.0837F, 1.1781F, 0.0F, 0.0F));

        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(38, 30).m_171488_(-2.9995F, -0.4358F, -1.019F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 2.0463F, 0.0607F, 0.1745F, -0.0002F, 0.0F));

        PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(19, 36).m_171488_(-3.0F, 0.0F, -6.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.01F))
                , PartPose.m_171423_(5.0E-4F, 1.5642F, 4.981F, -0.0873F, 0.0F, 2.0E-4F));

        // tail5 and the links after it share the plain offset (0, 2, 0) or close to it, so each
        // hangs 2 units down its parent; their X rotations are all negative, curling the chain
        // back against the pivot's 1.6144.
        PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-3.0F, -0.0003F, -6.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.1744F, 0.0F, 0.0F));

        PartDefinition tail6 = tail5.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(21, 7).m_171488_(-3.0F, 0.0F, -6.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(-0.01F))
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.2182F, 0.0F, 2.0E-4F));

        PartDefinition tail7 = tail6.m_171599_("tail7", CubeListBuilder.m_171558_().m_171514_(46, 9).m_171488_(-3.0F, -0.0003F, -4.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(-0.025F))
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.5234F, 0.0F, 0.0F));

        PartDefinition tail8 = tail7.m_171599_("tail8", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-3.0F, -0.1F, -5.0F, 6.0F, 2.0F, 5.0F, new CubeDeformation(-0.05F))
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.2618F, 0.0F, 2.0E-4F));

        PartDefinition tail9 = tail8.m_171599_("tail9", CubeListBuilder.m_171558_().m_171514_(57, 24).m_171488_(-3.0F, -0.2003F, -4.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F))
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.4362F, 0.0F, 0.0F));

        PartDefinition tail10 = tail9.m_171599_("tail10", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-3.0F, -0.2003F, -2.9F, 6.0F, 2.0F, 3.0F, new CubeDeformation(-0.125F))
                , PartPose.m_171423_(0.0F, 1.7F, -0.1F, -0.218F, 0.0F, 0.0F));

        PartDefinition tail11 = tail10.m_171599_("tail11", CubeListBuilder.m_171558_().m_171514_(27, 16).m_171488_(-3.0F, -0.2F, -1.9F, 6.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F))
                , PartPose.m_171423_(0.0F, 1.7F, 0.0F, -0.5672F, 0.0F, 2.0E-4F));

        tail11.m_171599_("tail12", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-3.0F, -0.2003F, -1.8F, 6.0F, 1.0F, 2.0F, new CubeDeformation(-0.175F))
                , PartPose.m_171423_(0.0F, 1.6F, -0.1F, -0.7416F, 0.0F, 0.0F));
        // The mesh and the two 128 values are handed to LayerDefinition.m_171565_; every m_171514_
        // pair used above stays below 128 on both axes.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }


    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {


        // The og values repeat the legs' built Y of -1 and Z of 0.8; every branch that sets leg
        // positions adds its offsets to these, so a change to the legs in createBodyLayer must be
        // mirrored here.
        float ogLeftLegYPos = -1.0f;
        float ogRightLegYPos = -1.0f;
        float ogLeftLegZPos = 0.8f;
        float ogRightLegZPos = 0.8f;
        // True when m_21256_() exceeds 4; it turns on the speedFactor damping below and, near the
        // end, pins head X at -π/4.
        boolean fallFlying = entity.m_21256_() > 4;
        // Shared rate for many m_14189_ calls. Branches reassign it, and whatever value is left
        // after the branch also drives realbody and tail2 to tail6 at the write-back: 0.1 by
        // default and after the crawling, riding, jumping, flying, crouching and walking branches
        // (the last two use literal rates and never touch it), 0.2 after climbing, 0.15 after
        // water and 0.05 after the falling sub-pose.
        float speed = 0.1f;
        // Both m_20159_() and a non-null m_20202_() are needed, and the null test comes first, so
        // shouldRiderSit() is never called on a null vehicle.
        boolean shouldSit = entity.m_20159_() && (entity.m_20202_() != null && entity.m_20202_().shouldRiderSit());
        // All later limbSwing phases use this scaled value; 10 becomes 6.5. The crawling branch
        // multiplies it again, and the climbing and living-vehicle riding branches replace it
        // outright.
        limbSwing *= 0.65f;

        // damps the limb swing while fall-flying fast
        float speedFactor = 1.0f;
        // speedFactor becomes (v / 0.2) cubed, v being m_20184_().m_82556_(): v = 0.4 gives 2 and
        // then 8, so every swing term divided by it shrinks eightfold; v = 0.1 gives 0.125, which
        // the clamp below lifts back to 1.
        if (fallFlying) {
            speedFactor = (float) (entity.m_20184_().m_82556_());
            speedFactor /= 0.2f;
            speedFactor *= speedFactor * speedFactor;
        }
        // Any value below 1, including zero, is raised to 1, so the divisor never amplifies a
        // swing and never divides by zero. Outside fallFlying it stays exactly 1.
        if (speedFactor < 1.0f) {
            speedFactor = 1.0f;
        }
        // global body
        float bodyYPos = 13.0f;
        // Body Y is set straight to 13, while Z and Y rotation start as m_14189_ results toward 0.
        // Only the crawling branch replaces bodyYRot and only crawling and water replace bodyZPos,
        // so every other state keeps pulling those two back toward 0.
        float bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0.0f);
        float bodyXRot = 0.0f;
        float bodyYRot = Mth.m_14189_(speed, body.f_104204_, 0.0f);
        float bodyZRot = 0.0f;
        // Small head bob from the walk phase, scaled by limbSwingAmount and divided by
        // speedFactor; it feeds both the head X target and the ears. Crawling and the water
        // m_20142_() pose zero it, and the two air poses replace it with an ageInTicks term.
        float headXPlus = Mth.m_14089_(limbSwing * 0.6662f * 2.0f) * 0.1f * limbSwingAmount * 0.5f / speedFactor;
        // Collects offsets that the branches subtract, mostly the body's X rotation, and is added
        // into the head X target at the end, so the head pitch counters the body pitch; crawling
        // instead subtracts a fixed 1.25.
        float headCrouching = 0.0f;
        // global right hand
        float rightHandXRotPlus = 0.0f;
        // The plain arm values are the state pose; the Plus values are item-use offsets filled in
        // by the switches below. Most branches add the Plus values into their own targets, and the
        // write-back may use the Plus values alone when onlyItemAnimation is set. Z rotation has
        // no Plus value.
        float rightHandXRot = 0.0436f;
        float rightForearmXRot = -0.0636f;
        float rightForearmXRotPlus = 0.0f;
        float rightHandYRot = 0.0f;
        float rightHandYRotPlus = 0.0f;
        float rightHandZRot = 0.0873f;
        // global left hand
        float leftHandXRotPlus = 0.0f;
        // Left defaults mirror the right ones: same X and forearm X, Z of opposite sign.
        float leftHandXRot = 0.0436f;
        float leftForearmXRot = -0.0636f;
        float leftForearmXRotPlus = 0.0f;
        float leftHandYRot = 0.0f;
        float leftHandYRotPlus = 0.0f;
        float leftHandZRot = -0.0873f;
        // global right leg
        float rightLegXRot = -0.2618f;
        float rightLegYRot = 0.0f;
        // Leg Z rotation is only ever aimed at 0; the crawling branch recomputes it toward 0 again
        // and no branch gives it any other target.
        float rightLegZRot = Mth.m_14189_(speed, rightLeg.f_104205_, 0.0f);
        // global left leg
        float leftLegXRot = -0.2618f;
        float leftLegYRot = 0.0f;
        float leftLegZRot = Mth.m_14189_(speed, leftLeg.f_104205_, 0.0f);
        // global right leg 2
        float rightLeg2XRot = 0.9163f;
        // global left leg 2
        float leftLeg2XRot = 0.9163f;
        // global right leg 3
        float rightLeg3XRot = -0.7854f;
        // global left leg 3
        float leftLeg3XRot = -0.7854f;
        // global right leg 4
        float rightLeg4XRot = 0.0f;
        // global left leg 4
        float leftLeg4XRot = 0.0f;
        // global right/left leg
        float rightLegYPos = ogRightLegYPos;
        float leftLegYPos = ogLeftLegYPos;
        float rightLegZPos = ogRightLegZPos;
        float leftLegZPos = ogLeftLegZPos;

        // These m_14189_ results from the legs' current positions toward the og values replace the
        // plain og assignments just above; every branch then sets leg positions again from the og
        // constants.
        leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
        leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos);
        rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
        rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos);
        // tail
        float tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.6f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);
        float tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04f) * 0.05f + Mth.m_14089_(limbSwing * 0.6662f) * 0.2f * limbSwingAmount / speedFactor);
        float tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04f) * 0.025f - Mth.m_14089_(limbSwing * 0.6662f) * 0.2f * limbSwingAmount / speedFactor);
        float tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04f) * 0.025f - Mth.m_14089_(limbSwing * 0.6662f) * 0.05f * limbSwingAmount / speedFactor;



        // item actions
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        boolean mainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
        // When set, the write-back drops the state pose of the arm or arms selected by
        // bothLeftRight and poses them from the Plus values alone.
        boolean onlyItemAnimation = false;
        // When set, head X is taken straight from headXRot at the end, bypassing the 0.25-rate
        // update there, unless fallFlying overrides both; only the eat and drink cases set it.
        boolean fixHeadXRot = false;
        float headXRot = 0.0f;
        int bothLeftRight = 0; // 0 for both, -1 for left, 1 for right



        if (entity.m_6117_()) //if player is using item
        {


            // True for right-arm main-hand use and for left-arm main side using the off hand. This
            // branch and its else part mirror each other, with most left-arm Y offsets carrying
            // the opposite sign of the right-arm ones.
            if (mainHand == rightHanded) {
                switch (leftArmPose) {
                    case ITEM: {
                        leftHandXRotPlus = -0.05f;
                        leftForearmXRotPlus = -0.25f;
                        break;
                    }
                    default:
                        break;
                }

                switch (rightArmPose) {
                    case ITEM: {
                        // The item checked is m_21120_ of the hand from m_7655_(), and its
                        // m_41780_() result picks the eat pose, the drink pose or, for any other
                        // result, the same small offset the idle arm gets for ITEM.
                        if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            fixHeadXRot = true;
                            // plus is m_14031_ of ageInTicks * 0.7 times 0.1; it is added to the
                            // head target and subtracted from all three right-arm offsets, so head
                            // and arm bob on one phase.
                            float plus = Mth.m_14031_(ageInTicks * 0.7f) * 0.1f;
                            headXRot = Mth.m_14189_(0.1f, head.f_104203_, 0.2f + plus);
                            rightHandXRotPlus = -0.5f - plus;
                            rightHandYRotPlus = -0.25f - plus;
                            rightForearmXRotPlus = -0.8f - plus;
                        } else if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            fixHeadXRot = true;
                            // Drinking uses a slower phase rate of 0.4, halves plus on the arm X
                            // and forearm, and keeps arm Y fixed at -0.2; its head target -0.5 -
                            // plus has the opposite sign of eating's 0.2 + plus.
                            float plus= Mth.m_14031_(ageInTicks* 0.4f) * 0.1f;
                            headXRot = Mth.m_14189_(0.1f, head.f_104203_, -0.5f - plus);
                            rightHandXRotPlus = -1.0f - plus*0.5f;
                            rightHandYRotPlus = -0.2f;
                            
                            rightForearmXRotPlus = -0.8f - plus*0.5f;
                        } else {
                            rightHandXRotPlus = -0.05f;
                            rightForearmXRotPlus = -0.25f;
                        }
                        break;
                    }
                    // BLOCK, THROW_SPEAR, BRUSH, SPYGLASS, TOOT_HORN and the eat and drink cases
                    // set bothLeftRight to 1, so only the right arm drops its state pose and the
                    // left keeps its branch animation.
                    case BLOCK: {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        rightHandXRotPlus = -0.3f;
                        rightHandYRotPlus = -0.6f;

                        rightForearmXRotPlus = -0.5f;
                        break;
                    }
                    case THROW_SPEAR: {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        rightHandXRotPlus = -2.85f;
                        rightForearmXRotPlus = -0.5f;
                        break;
                    }
                    // BOW_AND_ARROW leaves bothLeftRight at 0, so both arms take these offsets
                    // alone; both X offsets follow head X and the left Y gets an extra 0.4 beyond
                    // the mirror of the right.
                    case BOW_AND_ARROW: {
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.1f + head.f_104204_;
                        leftHandYRotPlus = 0.1f + head.f_104204_ + 0.4f;
                        rightHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_;
                        leftHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_;
                        break;
                    }
                    // bothLeftRight stays 0 here too; the left X starts from the right's
                    // -0.97079635 and is then replaced by an m_14179_ result keyed on chargeRatio
                    // between that value and -π/2, while left Y comes from m_14179_ between 0.4
                    // and 0.85.
                    case CROSSBOW_CHARGE: {
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.8F;
                        rightHandXRotPlus = -0.97079635F;
                        leftHandXRotPlus = rightHandXRotPlus;
                        // chargeRatio is the ratio charge / maxCharge, for example 10 of 25 gives
                        // 0.4. Both Mth.m_14179_ calls below take it as their first argument.
                        float maxCharge = CrossbowItem.m_40939_(entity.m_21211_());
                        float charge = Mth.m_14036_(entity.m_21252_(), 0.0F, maxCharge);
                        float chargeRatio = charge / maxCharge;
                        leftHandYRotPlus = 1.0F * Mth.m_14179_(chargeRatio, 0.4f, 0.85F);
                        leftHandXRotPlus = Mth.m_14179_(chargeRatio, leftHandXRotPlus, (-(float) Math.PI / 2F));
                        break;
                    }
                    // These head-driven cases read the head's current X, which still holds last
                    // frame's value because the head is written near the end of this method. BRUSH
                    // keeps its forearm offset within -1 to 0: head X 0.2 gives -0.3, 0.8 gives 0
                    // and -1 gives -1.
                    case BRUSH: {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        rightHandXRotPlus = head.f_104203_ - 0.62831855F;
                        rightForearmXRotPlus = Math.max(-1.0f, Math.min(0.0f, head.f_104203_ - 0.5f));
                        break;
                    }
                    case SPYGLASS: {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        // An extra π/12 is subtracted when m_6047_() is true, and m_14036_ gets
                        // bounds -2.2 and 3.3; the left-arm case below uses -2.4 as its lower
                        // bound.
                        rightHandXRotPlus = Mth.m_14036_(head.f_104203_ - 1.9F - (entity.m_6047_() ? ((float) Math.PI / 12F) : 0.0F), -2.2F, 3.3F);
                        rightForearmXRotPlus = -0.25f;
                        rightHandYRotPlus = head.f_104204_ - 0.1f;
                        break;
                    }
                    case TOOT_HORN: {
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        // Head X goes through m_14036_ with bounds ±1.2 before 1.4 is subtracted,
                        // and head Y is copied straight into the arm Y offset.
                        rightHandXRotPlus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                        rightForearmXRotPlus = -0.2f;
                        rightHandYRotPlus = head.f_104204_;
                        break;
                    }
                    default:
                        break;
                }

            } else {

                // Left arm active: the right arm gets only the ITEM offset, and the left switch
                // repeats the right-arm cases with their Y offsets sign-flipped and bothLeftRight
                // set to -1.
                switch (rightArmPose) {
                    case ITEM: {
                        rightHandXRotPlus = -0.05f;
                        rightForearmXRotPlus = -0.25f;
                        break;
                    }
                    default:
                        break;
                }

                switch (leftArmPose) {
                    case ITEM: {
                        if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float plus = Mth.m_14031_(ageInTicks * 0.7f) * 0.1f;
                            headXRot = Mth.m_14189_(0.1f, head.f_104203_, 0.2f + plus);
                            leftHandXRotPlus = -0.5f - plus;
                            leftHandYRotPlus = 0.25f + plus;

                            leftForearmXRotPlus = -0.8f - plus;
                        } else if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float plus= Mth.m_14031_(ageInTicks* 0.4f) * 0.1f;
                            headXRot = Mth.m_14189_(0.1f, head.f_104203_, -0.5f - plus);
                            leftHandXRotPlus = -1.0f - plus*0.5f;
                            leftHandYRotPlus = 0.20f;
                        
                            leftForearmXRotPlus = -0.8f - plus*0.5f;
                        } else {
                            leftHandXRotPlus = -0.05f;
                            leftForearmXRotPlus = -0.25f;
                        }
                        break;
                    }
                    case BLOCK: {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        leftHandXRotPlus = -0.3f;
                        leftHandYRotPlus = 0.6f;

                        leftForearmXRotPlus = -0.5f;
                        break;
                    }
                    case THROW_SPEAR: {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        leftHandXRotPlus = -2.85f;
                        leftForearmXRotPlus = -0.5f;
                        break;
                    }
                    // With the left arm active the extra 0.4 moves onto the right arm's Y, as
                    // -0.4.
                    case BOW_AND_ARROW: {
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.1f + head.f_104204_ - 0.4f;
                        leftHandYRotPlus = 0.1f + head.f_104204_;
                        rightHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_;
                        leftHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_;
                        break;
                    }
                    case CROSSBOW_CHARGE: {
                        onlyItemAnimation = true;
                        leftHandYRotPlus = 0.8F;
                        leftHandXRotPlus = -0.97079635F;
                        rightHandXRotPlus = leftHandXRotPlus;
                        float maxCharge = CrossbowItem.m_40939_(entity.m_21211_());
                        float charge = Mth.m_14036_(entity.m_21252_(), 0.0F, maxCharge);
                        float chargeRatio = charge / maxCharge;
                        // The -1.0F factor flips the sign so the right Y offset mirrors the
                        // left-arm case above.
                        rightHandYRotPlus = -1.0F * Mth.m_14179_(chargeRatio, 0.4f, 0.85F);
                        rightHandXRotPlus = Mth.m_14179_(chargeRatio, rightHandXRotPlus, (-(float) Math.PI / 2F));
                        break;
                    }
                    case BRUSH: {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        leftHandXRotPlus = head.f_104203_ - 0.62831855F;
                        leftForearmXRotPlus = Math.max(-1.0f, Math.min(0.0f, head.f_104203_ - 0.5f));
                        break;
                    }
                    case SPYGLASS: {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        leftHandXRotPlus = Mth.m_14036_(head.f_104203_ - 1.9F - (entity.m_6047_() ? ((float) Math.PI / 12F) : 0.0F), -2.4F, 3.3F);
                        leftForearmXRotPlus = -0.25f;
                        leftHandYRotPlus = head.f_104204_ + 0.26f;
                        break;
                    }
                    case TOOT_HORN: {
                        onlyItemAnimation = true;
                        bothLeftRight = -1;
                        leftHandXRotPlus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                        leftForearmXRotPlus = -0.2f;
                        leftHandYRotPlus = head.f_104204_;
                        break;
                    }
                    default:
                        break;
                }
            }

        } else {
            // otherArmTwoHanded reads m_102897_() of the pose on the arm opposite the main arm.
            // The comparison only decides which switch runs second; since CROSSBOW_HOLD writes
            // offsets for both arms, the later switch wins when both hold one. Right main arm with
            // false here: true != false, so the left switch runs first and the right arm's pose
            // has the last word.
            boolean otherArmTwoHanded = rightHanded ? leftArmPose.m_102897_() : rightArmPose.m_102897_();
            if (rightHanded != otherArmTwoHanded) {
                switch (leftArmPose) {
                    case ITEM: {
                        leftHandXRotPlus = -0.05f;
                        leftForearmXRotPlus = -0.25f;
                        break;
                    }
                    // CROSSBOW_HOLD keeps bothLeftRight at 0, so both arms use these offsets
                    // alone: the arm with the pose aims at -π/2 + head X + 0.1 and the other at
                    // -1.5 + head X.
                    case CROSSBOW_HOLD: {
                        onlyItemAnimation = true;
                        leftHandYRotPlus = 0.3f + head.f_104204_;
                        rightHandYRotPlus = -0.6f + head.f_104204_;
                        leftHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_ + 0.1f;
                        rightHandXRotPlus = -1.5f + head.f_104203_;
                        break;
                    }
                    default:
                        break;
                }
                switch (rightArmPose) {
                    case ITEM: {
                        rightHandXRotPlus = -0.05f;
                        rightForearmXRotPlus = -0.25f;
                        break;
                    }
                    case CROSSBOW_HOLD: {
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.3f + head.f_104204_;
                        leftHandYRotPlus = 0.6f + head.f_104204_;
                        rightHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_ + 0.1f;
                        leftHandXRotPlus = -1.5f + head.f_104203_;
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // The same two switches in the other order, so here the left arm's CROSSBOW_HOLD
                // overrides the right's.
                switch (rightArmPose) {
                    case ITEM: {
                        rightHandXRotPlus = -0.05f;
                        rightForearmXRotPlus = -0.25f;
                        break;
                    }
                    case CROSSBOW_HOLD: {
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.3f + head.f_104204_;
                        leftHandYRotPlus = 0.6f + head.f_104204_;
                        rightHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_ + 0.1f;
                        leftHandXRotPlus = -1.5f + head.f_104203_;
                        break;
                    }
                    default:
                        break;
                }
                switch (leftArmPose) {
                    case ITEM: {
                        leftHandXRotPlus = -0.05f;
                        leftForearmXRotPlus = -0.25f;
                        break;
                    }
                    case CROSSBOW_HOLD: {
                        onlyItemAnimation = true;
                        leftHandYRotPlus = 0.3f + head.f_104204_;
                        rightHandYRotPlus = -0.6f + head.f_104204_;
                        leftHandXRotPlus = -(float) Math.PI / 2f + head.f_104203_ + 0.1f;
                        rightHandXRotPlus = -1.5f + head.f_104203_;
                        break;
                    }
                    default:
                        break;
                }
            }
        }



        // Tested before every other state, so m_20143_() wins over climbing, riding, water, air
        // and crouch. The body targets pitch to about 1.57 and move Y to 23 and Z to 12, and
        // bodyYRot gets its only non-default target here.
        if (entity.m_20143_()) {
            speed = 0.1f;
            // crawling
            limbSwing *= 3.0f;
            // limbSwing was already scaled by 0.65, so after the 3 just above the net factor is
            // 1.95: 10 becomes 19.5.
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, 1.57f + Mth.m_14089_(limbSwing * 0.25f) * 0.01f);
            bodyYRot = Mth.m_14189_(speed, body.f_104204_, Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 0.01f);
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0.0f);
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 23.0f);
            bodyZPos = Mth.m_14189_(speed, body.f_104202_, 12.0f);

            // The head bob is turned off, and headCrouching takes a fixed -1.25 instead of
            // subtracting the body pitch as other branches do.
            headXPlus = 0.0f;
            headCrouching -= 1.25f;
            // these are the values to edit for the arms
            float rHandXRot = 0.0f;
            float lHandXRot = 0.0f;
            float rHandYRot = 0.0f;
            float lHandYRot = 0.0f;
            float rForearmXRot = 0.0f;
            float lForearmXRot = 0.0f;

            // right arm
            if (1.57f + Mth.m_14089_(limbSwing * 0.25f) * 0.01f < body.f_104203_
                    && Mth.m_14089_(limbSwing * 0.25f) * 0.01f < 0) {
                // Reached when the body X target, built as above but not smoothed, is below body's
                // current X (still last frame's value) and the m_14089_ term is negative; the
                // else-if takes a target above current X, and the final else takes the rest,
                // including equality.
                rHandXRot = -0.5f + Mth.m_14089_(limbSwing * 0.25f) * 2.0f;
                rForearmXRot = Mth.m_14089_(limbSwing * 0.25f) * 2.0f;
                if (1.57f + Mth.m_14089_(limbSwing * 0.25f + 0.2f) * 0.01f < body.f_104203_) {
                    // rHandYRot is set only inside this nested test, which repeats the comparison
                    // with the phase advanced by 0.2; otherwise it stays 0. Math.abs keeps it
                    // non-negative, and the left side negates the same term.
                    rHandYRot = Math.abs(Mth.m_14089_(limbSwing * 0.5f + (float) Math.PI / 2) * 1.5f);
                }
            } else if (1.57f + Mth.m_14089_(limbSwing * 0.25f) * 0.01f > body.f_104203_) {
                // With the m_14089_ term at 1: (2 + 2) / 3 = 1.333, so rForearmXRot ≈ -0.667 and
                // rHandXRot = -0.5 - 0.667 ≈ -1.167.
                rHandXRot = -0.5f + (-2.0f + (Mth.m_14089_(limbSwing * 0.25f) * 2.0f + 2.0f) / 3.0f);
                rForearmXRot = -2.0f + (Mth.m_14089_(limbSwing * 0.25f) * 2.0f + 2.0f) / 3.0f;
            } else {
                // With the term at 1: |2 - 2| = 0 and (0 + 4) / 3 = 1.333, giving the same -1.167
                // and -0.667 as the branch above at that point.
                rHandXRot = -0.5f + (-2.0f + (Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 2.0f - 2.0f) + 4.0f) / 3.0f);
                rForearmXRot = -2.0f + (Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 2.0f - 2.0f) + 4.0f) / 3.0f;
            }
            // left arm
            if (Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 0.01f < body.f_104204_
                    && Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 0.01f < 0) {
                // The left arm compares against body's current Y rotation, not X, and its phase
                // adds π; the three formulas otherwise mirror the right arm's.
                lHandXRot = -0.5f + Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.0f;
                lForearmXRot = Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.0f;
                if (Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI + 0.2f) * 0.01f < body.f_104204_) {
                    lHandYRot = -Math.abs(Mth.m_14089_(limbSwing * 0.5f + (float) Math.PI / 2) * 1.5f);
                }
            } else if (Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 0.01f > body.f_104204_) {
                lHandXRot = -0.5f + (-2.0f + (Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.0f + 2.0f) / 3.0f);
                lForearmXRot = -2.0f + (Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.0f + 2.0f) / 3.0f;
            } else {
                lHandXRot = -0.5f + (-2.0f + (Math.abs(Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.0f - 2.0f) + 4.0f) / 3.0f);
                lForearmXRot = -2.0f + (Math.abs(Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.0f - 2.0f) + 4.0f) / 3.0f;
            }

            

            // The crawl value and the Plus offset are summed into one target, so an item pose
            // bends the crawl cycle, unless the write-back replaces this arm with the Plus value
            // alone.
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, rHandXRot + rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, rHandYRot + rightHandYRotPlus);
            // Arm Z is aimed at a fixed 0.5 on the right and -0.5 on the left while crawling.
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.5f);

          
            
            // The forearm target is -1.57 minus 0.4 times rForearmXRot: with rForearmXRot ≈ -0.667
            // it is about -1.303 before the Plus offset.
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.57f - rForearmXRot * 0.4f + rightForearmXRotPlus);
            
           
            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, lHandXRot + leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, lHandYRot + leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.5f);
            
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.57f - lForearmXRot * 0.4f + leftForearmXRotPlus);
            


            // configure legs for crawling
                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_,-1.0f + Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 0.5f);
                // The right leg's Y target passes through Math.max(0, ...) and the left's through
                // -Math.max(0, ...), so each leg turns only one way from 0.
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_,Math.max(0.0f, Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI / 2) * 0.5f));
                rightLegZRot = Mth.m_14189_(speed, rightLeg.f_104205_,0.0f);
                // The lower-link phases use limbSwing * 0.5 * 0.25, half the hip's rate, and
                // Math.abs folds them, so rl2, rl3 and rl4 bend only one way from their bases
                // 1.52, -0.2854 and 1.0.
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_,1.52f - Math.abs(Mth.m_14089_(limbSwing * 0.5f * 0.25f + (float) Math.PI / 2) * 0.5f));
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.2854f - Math.abs(Mth.m_14089_(limbSwing * 0.5f * 0.25f + (float) Math.PI / 2) * 0.5f));
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,1.0f - Math.abs(Mth.m_14089_(limbSwing * 0.5f * 0.25f + (float) Math.PI / 2) * 1.25f));
                // The Y target drops below -1 only on the positive part of its term, by up to 2.5
                // times it; the Z target starts at 0.8 - 0.5 = 0.3 and grows only on the positive
                // part of its own term, by up to 2 times it.
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos - Math.max(0.0f, Mth.m_14089_(limbSwing * 0.25f) * 2.5f));
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos - 0.5f + Math.max(0.0f, Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI / 2) * 2.0f));
                
                
            
            
            
                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_,-1.0f + Mth.m_14089_(limbSwing * 0.25f) * 0.5f);
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_,-Math.max(0.0f, Mth.m_14089_(limbSwing * 0.25f - (float) Math.PI / 2) * 0.5f));
                leftLegZRot = Mth.m_14189_(speed, leftLeg.f_104205_,0.0f);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_,1.52f - Math.abs(Mth.m_14089_(limbSwing * 0.5f * 0.25f) * 0.5f));
                // The left lower-leg base is -0.1854 against the right's -0.2854, so while
                // crawling the two shins do not share a rest angle.
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.1854f - Math.abs(Mth.m_14089_(limbSwing * 0.5f * 0.25f) * 0.5f));
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,1.0f - Math.abs(Mth.m_14089_(limbSwing * 0.5f * 0.25f) * 1.25f));
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos - Math.max(0.0f, Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI) * 2.5f));
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos - 0.5f + Math.max(0.0f, Mth.m_14089_(limbSwing * 0.25f - (float) Math.PI / 2) * 2.0f));

            // The tail X target drops to about 0.35 while crawling, against about 1.6 by default;
            // tail Y and Z keep their default targets.
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, 0.35f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);


        } else {



            if (entity.m_6147_()) {
                // climbing
                speed = 0.2f;
                // limbSwing is replaced outright by the entity's f_19788_, discarding the 0.65
                // scaling, and animSpeed 5 then multiplies every climb phase.
                float moveDist = entity.f_19788_;
                limbSwing = moveDist;
                float bodyXPlus = -0.05f;
                float animSpeed = 5.0f;
                    
                    bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13f);
                    // Body X is -0.05 minus a term at twice the phase rate, and headCrouching then
                    // subtracts the resulting body X so the head keeps pitching against the body.
                    bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXPlus - (Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 2.0f) * 0.05F));
                    bodyZRot = Mth.m_14189_(speed, body.f_104205_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.05f);
                    
                    
                    headCrouching -= bodyXRot;
                    
                    // The right arm's phase carries + π/2 and the left's does not; Math.abs on
                    // both makes each arm's X and forearm move only one way from their bases.
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_,-0.4f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f + (float) Math.PI / 2) * 1.5f) + rightHandXRotPlus);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_,Mth.m_14089_(limbSwing * 0.6662F * animSpeed + (float) Math.PI) * 0.4f + rightHandYRotPlus);
                    // m_14154_ wraps the Z term for the right arm, and the left arm negates the
                    // same construction.
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_,Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f + (float) Math.PI / 2) * 0.6F));
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_,-1.4F + Math.abs((Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f + (float) Math.PI / 2) * 1.3f)) + rightForearmXRotPlus);
                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_,-0.4F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f) * 1.5F) + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_,-Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4f + leftHandYRotPlus);
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_,-Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f) * 0.6F)); 
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_,-1.4F + Math.abs((Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f) * 1.3f)) + leftForearmXRotPlus);
                    
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_,-0.5f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f + (float) Math.PI / 2) * 1.0f));
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.3f);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_,0.5f + Math.abs((Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f + (float) Math.PI / 2) * 1.0f)));
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.3f);
                    // The foot target adds the climb phase to 0.8 times the magnitude of -rl3 -
                    // rl2 - rightLeg, read from the current, last-frame angles because legs are
                    // written only at the end. With the built angles that magnitude is |(0.7854 -
                    // 0.9163 + 0.2618) * 0.8| ≈ 0.105.
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed)*0.4f + Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F));
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos);
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_,-0.5f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f) * 1.0f));
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.3f);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_,0.5f + Math.abs((Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5f) * 1.0f)));
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.3f);
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + (float) Math.PI)*0.4f + Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F));
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos);
                    // While climbing the tail keeps only its ageInTicks sway, with X near 1.3 and
                    // no walk term.
                    tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.3f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);
                    tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04f) * 0.05f);
                    tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04f) * 0.025f);
                    tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04f) * 0.025f;


            } else if (shouldSit) {
                // riding
                speed = 0.1f;
                // delta is m_91297_() of Minecraft.m_91087_(); it goes to the vehicle's f_267362_
                // calls so, on a LivingEntity vehicle, limbSwing and limbSwingAmount come from the
                // vehicle, while other vehicles leave the player's values.
                final float delta = Minecraft.m_91087_().m_91297_();


                float bodyXPlus = 0.0f;
                if (entity.m_20202_() instanceof LivingEntity livingVehicle) {
                    limbSwingAmount = livingVehicle.f_267362_.m_267711_(delta);
                    limbSwing = livingVehicle.f_267362_.m_267590_(delta);
                }
                // limbSwingAmount is capped at 1, and above 0.01 bodyXPlus becomes 0.3, which also
                // lowers both arm X targets by 0.15 and the tail X target by 0.3.
                if (limbSwingAmount > 1.0F) {
                    limbSwingAmount = 1.0F;
                }
                if (limbSwingAmount > 0.01f) {
                    bodyXPlus = 0.3f;
                }
                // configure body for riding
                bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13f);
                // Riding sway uses limbSwing * 0.6662 for body X and half that rate for body Z,
                // each scaled by limbSwingAmount and divided by speedFactor.
                bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXPlus + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);
                bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F * 0.5F) * 0.01f * limbSwingAmount * 0.5f / speedFactor);

                headCrouching -= bodyXRot;
                // if player is riding a mob
                if (entity.m_20202_() instanceof LivingEntity livingVehicle) {
                    // configure arms for riding
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_,-0.4f - bodyXPlus * 0.5f + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor + rightHandXRotPlus);
                    // On a living vehicle arm Y aims at ±0.2 and the legs spread to Y ±0.9 with
                    // hip X -1.3; on any other vehicle arm Y is ±0.1 and the legs take hip X
                    // -1.85, Y ±0.2 and a fixed foot of 0.3.
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_,-0.2f + (rightHandYRotPlus));
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_,0.0873F);
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_,-0.4f + rightForearmXRotPlus);
                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_,-0.4f - bodyXPlus * 0.5f + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_,0.2f + (leftHandYRotPlus));
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_,-0.0873F);
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_,-0.4f + (leftForearmXRotPlus));

                    
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_,-1.3f);
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.9f);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_,1.3f);
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.7f);
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F));
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos);
                    
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_,-1.3f);
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.9f);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_,1.3f);
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.7f);
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F));
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos);
                } else { // if player is riding something else
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_,-0.4f - bodyXPlus * 0.5f + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor + rightHandXRotPlus);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_,-0.1f + (rightHandYRotPlus));
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_,0.0873F);
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_,-0.4f + rightForearmXRotPlus);
                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_,-0.4f - bodyXPlus * 0.5f + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_,0.1f + (leftHandYRotPlus));
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_,-0.0873F);
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_,-0.4f + (leftForearmXRotPlus));

                    // configure legs for riding
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -1.85f);
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.2f);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.3f);
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7f);
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3f);
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos);
                    
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.85f);
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.2f);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.3f);
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7f);
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3f);
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos);
                }

                // configure tail for riding
                tailXRot = Mth.m_14189_(speed, tail.f_104203_,1.3f - bodyXPlus + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);
                tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04f) * 0.05f);
                tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04f) * 0.025f);
                tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04f) * 0.025f;


            } else if (entity.m_20069_() && !entity.m_150110_().f_35935_ && !entity.m_21255_()) {
                // water
                boolean moveDown = entity.m_20164_();
                // Runs only when m_20069_() is true and neither m_150110_().f_35935_ nor
                // m_21255_() is; otherwise the air test below gets its turn. In the pose without
                // m_20142_(), descending 1 moves both arms' X, Y and Z targets by whole units.
                float descending = moveDown ? 1.0f : 0.0f;
                float bonusMove = 0.0f;
                float feetBonus = 0.0f;
                float bodyXRotPlus = 0.0f;
                float yPos = 0.0f;
                float zPos = 0.0f;
                // moveBonus is 0.4 once limbSwingAmount exceeds 0.01; it pulls both arm X targets
                // back by 0.4 (0.78 in the m_20142_() pose) and adds 0.1 to each foot.
                float moveBonus = limbSwingAmount > 0.01f ? 0.4f : 0.0f;

                // configure body for water
                speed = 0.15f;
                // The m_20142_() pose tilts the body by 1.57 and shifts it by Y 9 and Z 12; the
                // head bob is zeroed and headCrouching gets 0.65 of the tilt, about -1.02 before
                // bonusMove.
                if (entity.m_20142_()) { // if sprinting (swimming)
                    bodyXRotPlus = 1.57f;
                    yPos = 9.0f;
                    zPos = 12.0f;
                    feetBonus = 0.5f;
                    headXPlus = 0.0f;
                    // bonusMove is an ageInTicks term independent of limbSwing; it is multiplied
                    // by 10 on the arms and by 5 on the legs, with opposite signs on the two
                    // sides.
                    bonusMove = Mth.m_14089_(ageInTicks * 0.1f) * 0.01f;
                    bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13f + yPos);
                    bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0.0f + zPos);
                    bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.125F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);
                    bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing * 0.125F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);

                    headCrouching -= (bodyXRotPlus + bonusMove) * 0.65f;
                    // configure arms for water
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -moveBonus * 1.95f + Mth.m_14089_(limbSwing * 0.25f) * 1.75f * limbSwingAmount + bonusMove * 10f + rightHandXRotPlus);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.75f - Mth.m_14089_(limbSwing * 0.25f) * 1.0f * limbSwingAmount + rightHandYRotPlus);
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 1.5f - Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 1.0f * limbSwingAmount));
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.2f - Math.abs(Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI / 2) * 0.75f * limbSwingAmount) + rightForearmXRotPlus);

                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -moveBonus * 1.95f + Mth.m_14089_(limbSwing * 0.25f) * 1.75f * limbSwingAmount - bonusMove * 10f + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -0.75f + Mth.m_14089_(limbSwing * 0.25f) * 1.0f * limbSwingAmount + leftHandYRotPlus);
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -1.5f + Math.abs(Mth.m_14089_(limbSwing * 0.25f) * 1.0f * limbSwingAmount));
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.2f - Math.abs(Mth.m_14089_(limbSwing * 0.25f + (float) Math.PI / 2) * 0.75f * limbSwingAmount) + leftForearmXRotPlus);


                    // configure legs for water
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_,-0.2618F + Mth.m_14089_(limbSwing * 0.5F) * 0.25F + bonusMove * 5f);
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_,0.9163F + -Mth.m_14089_(limbSwing * 0.5F) * 0.15F * limbSwingAmount);
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F) * 0.5F * limbSwingAmount));
                    // The foot formula gets moveBonus * 0.25 and the 0.5 feetBonus on top, so in
                    // this pose each foot is raised by at least 0.5 over its chain-based value.
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F) + moveBonus * 0.25f + feetBonus);
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.5F) * 2.0f * limbSwingAmount / speedFactor);
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_,-0.2618F + Mth.m_14089_(limbSwing * 0.5f + (float) Math.PI) * 0.25F - bonusMove * 5f);
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_,0.9163F + -Mth.m_14089_(limbSwing * 0.5F + (float) Math.PI) * 0.15F * limbSwingAmount);
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5f + (float) Math.PI / 2) * 0.5f * limbSwingAmount));
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F) + moveBonus * 0.25f + feetBonus);
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.5F + (float) Math.PI) * 2.0f * limbSwingAmount);

                    // The tail X target drops to about 0.75 in this pose, and tail Y and Z keep
                    // their default targets.
                    tailXRot = Mth.m_14189_(speed, tail.f_104203_, 0.75f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);

                } else {
                    // get player movement direction with capabilities
                    Object[] move = new Object[]{0.0F, 0.0F, 0.0F};
                    // The lambda cannot assign enclosing locals, which must be effectively final,
                    // so results go into the array's slots; if the capability is absent, ifPresent
                    // skips the lambda and all three stay 0.0F.
                    entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(playerData -> {
                        (move[0]) = playerData.getForwardSpeed();
                        (move[1]) = playerData.getSidewaySpeed();
                        (move[2]) = playerData.getUpwardSpeed();
                    });
                    // When m_20096_() is false the slow bonusMove sway and the 0.5 foot bonus turn
                    // on. yPos, zPos and bodyXRotPlus stay 0 in this pose, so the body aims at Y
                    // 13 and Z 0.
                    if (!entity.m_20096_()) {
                        bonusMove = Mth.m_14089_(ageInTicks * 0.1f) * 0.01f;
                        feetBonus = 0.5f;
                    }
                    // configure body for swimming
                    bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13f + yPos);
                    bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0.0f + zPos);
                    // The forward value from the capability sets a fixed lean: above 0 gives 0.3,
                    // below 0 gives -0.3 and exactly 0 gives none, before the swing term is added.
                    bodyXRot = Mth.m_14189_(speed, body.f_104203_, (((float) move[0] > 0.0f) ? 0.3f : (((float) move[0] < 0.0f) ? -0.3f : 0.0f)) + bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);
                    bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);

                    headCrouching -= bodyXRot;
                    // configure arms for swimming
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount + bonusMove * 10f + rightHandXRotPlus);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, descending - 0.2f - Mth.m_14089_(limbSwing * 0.6662F) * 0.7f * limbSwingAmount + rightHandYRotPlus);
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, descending * 1.2f + 0.2f + Math.abs((Mth.m_14089_(limbSwing * 0.6662F) * 1.5f * limbSwingAmount)));
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.2f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 1.8F * limbSwingAmount) + rightForearmXRotPlus);

                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount - bonusMove * 10f + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -descending + 0.2f + Mth.m_14089_(limbSwing * 0.6662F) * 0.7f * limbSwingAmount + leftHandYRotPlus);
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -descending * 1.2f - 0.2f - Math.abs((Mth.m_14089_(limbSwing * 0.6662F) * 1.5f * limbSwingAmount)));
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.2f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 1.8F * limbSwingAmount) + leftForearmXRotPlus);


                    // configure legs for swimming
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_,-0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount + bonusMove * 5f);
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_,0.9163F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount);
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 0.5f * limbSwingAmount));
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F) + moveBonus * 0.25f + feetBonus);
                    // Math.min(0.25, ...) caps the positive side before doubling, so the Y target
                    // can exceed -1 by at most 0.5 times limbSwingAmount: 0.4 with limbSwingAmount
                    // 0.8.
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos + Math.min(0.25f, Mth.m_14089_(1.0f * limbSwing * 0.6662F + (float) Math.PI / 2)) * 2.0f * limbSwingAmount);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.6662F) * 2.0f * limbSwingAmount / speedFactor);

                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.9F * limbSwingAmount - bonusMove * 5f);
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_,0.9163F + -Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.15F * limbSwingAmount);
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 0.5f * limbSwingAmount));
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F) + moveBonus * 0.25f + feetBonus);
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos + Math.min(0.25f, Mth.m_14089_(1.0f * limbSwing * 0.6662F - (float) Math.PI / 2)) * 2.0f * limbSwingAmount);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0f * limbSwingAmount);

                }

            } else if ((!entity.m_20096_() && !entity.m_20069_()) || entity.m_21255_()) {
                // in the air
                speed = 0.1f;
                // Reached when m_20096_() and m_20069_() are both false, or when m_21255_() is
                // true and no earlier branch matched. move[3] starts false, so without the
                // capability the falling sub-pose never runs.
                boolean moveDown = entity.m_20164_();
                // get player movement direction with capabilities
                Object[] move = new Object[]{0.0F, 0.0F, 0.0F, false};
                entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(playerData -> {
                    (move[0]) = playerData.getForwardSpeed();
                    (move[1]) = playerData.getSidewaySpeed();
                    (move[2]) = playerData.getUpwardSpeed();
                    (move[3]) = playerData.isFalling();
                });
                // Without f_35935_ and m_21255_() this is the jump pose; with either one the
                // flying pose in the else part runs.
                if (!entity.m_150110_().f_35935_ && !entity.m_21255_()) {
                    // configure body for jumping or falling
                    bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13f);
                    // Body, arms and head drift on one ageInTicks * 0.15 phase while the legs are
                    // held apart: right hip -0.5 with rl2 1.2, left hip -1.2 with ll2 1.5.
                    bodyXRot = Mth.m_14189_(speed, body.f_104203_, 0.2f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                    bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0.0f);
                    headXPlus = Mth.m_14089_(ageInTicks * 0.15f) * 0.02f;
                    headCrouching -= bodyXRot;
                    // configure arms for jumping or falling
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_,0.2f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + rightHandXRotPlus);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_,0.1f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + rightHandYRotPlus);
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_,0.3f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_,-0.7f + rightForearmXRotPlus);
                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_,0.3f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_,0.0f - Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + leftHandYRotPlus);
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_,-0.3f - Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_,-0.7f + leftForearmXRotPlus);
                    // configure legs for jumping or falling
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_,-0.5f);
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_,1.2f);
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-1.0f);
                    // As elsewhere, the foot reads the chain's last-frame angles; here 0.5 is
                    // added to raise it further.
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F) + 0.5f);
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos);
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.2f);
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.5f);
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.7f);
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F));
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos);
                    tailXRot =  Mth.m_14189_(speed, tail.f_104203_, 1f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);
                    tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04f) * 0.05f);
                    tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04f) * 0.025f);
                    tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04f) * 0.025f;

                        // When the capability reports falling, some of the values just set are
                        // recomputed from the same current part values at rate 0.02, so they
                        // replace the jump targets rather than add to them; arm Z widens to ±2.1.
                        // speed then becomes 0.05 for realbody and tail2 to tail6 at the
                        // write-back.
                        if ((boolean) (move[3])) {
                            //falling
                            speed = 0.02f;
                            bodyXRot =  Mth.m_14189_(speed, body.f_104203_, 0 + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_,0.5f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + rightHandYRotPlus);


                            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_,2.1f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_,-1.1f + rightForearmXRotPlus);

                            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_,-0.5f - Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + leftHandYRotPlus);

                            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_,-2.1f - Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_,-1.1f + leftForearmXRotPlus);

                            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.6f);

                            tailXRot =  Mth.m_14189_(speed, tail.f_104203_, 2.4f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);

                            speed = 0.05f;
                        }

                } else {

                    // configure body for flying
                    float descending = moveDown ? 0.5f : 0.0f;
                    // descending is 0.5 while m_20164_() is true; above 0.5 limbSwingAmount,
                    // descendingBody is 0.1 and bonusMove 0.2. With m_20142_() true,
                    // descendingBody becomes 1 or 0 from m_20164_(), and sprintBonus adds 1.1 of
                    // body pitch unless m_21255_() is true.
                    float descendingBody = limbSwingAmount > 0.5f ? 0.1f : 0.0f;
                    float bonusMove = limbSwingAmount > 0.5f ? 0.2f : 0.0f;
                    float sprintBonus = 0.0f;
                    if (entity.m_20142_()) {
                        // if sprinting
                        sprintBonus = entity.m_21255_() ? 0.0f : 1.1f;
                        descendingBody = moveDown ? 1.0f : 0.0f;
                    }

                    // configure body for flying
                    bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13f);
                    // Example: m_20142_() true, m_21255_() and m_20164_() false, forward value 0,
                    // limbSwingAmount 0.6: the fixed part is 0 + 0 + 1.1 + 0.12 = 1.22 before the
                    // two small oscillations.
                    bodyXRot = Mth.m_14189_(speed, body.f_104203_, -descendingBody + ((float) move[0] < 0.0f ? -0.3F : 0.0f) + sprintBonus + limbSwingAmount * 0.2f + Mth.m_14089_(ageInTicks * 0.15f) * 0.01f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3f) * 0.2F * limbSwingAmount * 0.5F / speedFactor));
                    bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0.0f);
                    headXPlus = Mth.m_14089_(ageInTicks * 0.15f) * 0.02f;
                    headCrouching -= bodyXRot;
                    // configure arms for flying
                    rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_,bonusMove + 0.2f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3f) * 0.3F * limbSwingAmount * 0.5F / speedFactor) + rightHandXRotPlus);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_,descending * 1.0f + 0.1f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + rightHandYRotPlus);
                    // descending * 4 opens arm Z to about ±2.15 while m_20164_() is true, against
                    // ±0.15 otherwise.
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_,descending * 4.0f + 0.15f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_,-descending * 0.85f + bonusMove*0.5f - 0.5f + rightForearmXRotPlus);
                    
                    leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_,bonusMove + 0.2f + Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3f) * 0.3F * limbSwingAmount * 0.5F / speedFactor) + leftHandXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_,-descending * 1.0f + -0.1f - Mth.m_14089_(ageInTicks * 0.15f) * 0.02f + leftHandYRotPlus);
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_,-descending * 4.0f + -0.15f - Mth.m_14089_(ageInTicks * 0.15f) * 0.02f);
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_,-descending * 0.85f + bonusMove*0.5f - 0.5f + leftForearmXRotPlus);
                    
                    // configure legs for flying
                    rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, descending + bonusMove - 0.5f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3f) * 0.3F * limbSwingAmount * 0.5F / speedFactor));
                    rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                    rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.2f);
                    rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0f);
                    rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F) + 0.5f);
                    rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, ogRightLegYPos);
                    rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, ogRightLegZPos);

                    // The left leg takes bonusMove at 3.5 times and folds its lower links by
                    // bonusMove * 1.5: with bonusMove 0.2 the hip moves from -1.2 to -0.5, ll2
                    // from 1.5 to 1.2 and ll3 from -0.7 to -1.0, the same as rl2 and rl3.
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, descending + bonusMove * 3.5f - 1.2f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3f) * 0.3F * limbSwingAmount * 0.5F / speedFactor));
                    leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                    leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.5f - bonusMove * 1.5f);
                    leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7f - bonusMove * 1.5f);
                    leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F) + 0.5f);
                    leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, ogLeftLegYPos);
                    leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, ogLeftLegZPos);
                    // -sprintBonus * 0.5 lowers the tail X target from about 1 to about 0.45
                    // during the sprint tilt.
                    tailXRot = Mth.m_14189_(speed, tail.f_104203_, -sprintBonus * 0.5f + 1f + Mth.m_14089_(ageInTicks * 0.05f) * 0.05f);
                    tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04f) * 0.05f);
                    tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04f) * 0.025f);
                    tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04f) * 0.025f;
                }
            } else if (entity.m_6047_()) {
                // crouching
                if (limbSwingAmount > 0.26f)
                    limbSwingAmount = 0.26f;


                // This pose caps limbSwingAmount at 0.26 just above, uses literal rate 0.1
                // throughout and leaves speed untouched; the body moves to Y 14.5 and pitches 0.5,
                // and headCrouching subtracts that pitch.
                bodyYPos = Mth.m_14189_(0.1f, body.f_104201_, 14.5f);
                bodyXRot = Mth.m_14189_(0.1f, body.f_104203_, 0.5f + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.3F * limbSwingAmount * 0.5F / speedFactor);

                bodyZRot = Mth.m_14189_(0.1f, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.4F * limbSwingAmount * 0.5F / speedFactor);
                headCrouching -= bodyXRot;
                rightHandXRot = Mth.m_14189_(0.1f, rightArm.f_104203_, 0.6f + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount * 0.5F / speedFactor + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(0.1f, rightArm.f_104204_, 0.3f + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(0.1f, rightArm.f_104205_, 0.3f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f)) * 1.0F * limbSwingAmount * 0.5F / speedFactor);
                rightForearmXRot = Mth.m_14189_(0.1f, rightArm.m_171324_("ra2").f_104203_, -0.6f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 1.8f * limbSwingAmount * 0.5F / speedFactor) + rightForearmXRotPlus);


                leftHandXRot = Mth.m_14189_(0.1f, leftArm.f_104203_, 0.2f + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / speedFactor + leftHandXRotPlus);

                leftHandYRot = Mth.m_14189_(0.1f, leftArm.f_104204_, 0.1f + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(0.1f, leftArm.f_104205_, -0.3f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 1.0F * limbSwingAmount * 0.5F / speedFactor));
                leftForearmXRot = Mth.m_14189_(0.1f, leftArm.m_171324_("la2").f_104203_, -1.0f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 1.8f * limbSwingAmount * 0.5F / speedFactor) + leftForearmXRotPlus);
                
                rightLegXRot = Mth.m_14189_(0.1f, rightLeg.f_104203_, -0.7f + Mth.m_14089_(limbSwing * 0.6662F) * 0.7f);
                rightLegYRot = Mth.m_14189_(0.1f,  rightLeg.f_104204_, -0.1f + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 0.25f));
                rightLeg2XRot = Mth.m_14189_(0.1f, rightLeg.m_171324_("rl2").f_104203_, 0.8f + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15f * limbSwingAmount / speedFactor);
                rightLeg3XRot = Mth.m_14189_(0.1f, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.6f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 0.5f));
                rightLeg4XRot = Mth.m_14189_(0.1f, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,-0.3f + Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F));
                // Math.min(0, ...) * 12 keeps only the negative side, so the Y target never goes
                // above -1: at the 0.26 cap with the term at -0.5 it is -1 - 1.56 = -2.56.
                rightLegYPos = Mth.m_14189_(0.1f, rightLeg.f_104201_,ogRightLegYPos + Math.min(0.0f, Mth.m_14089_(1.0f * limbSwing * 0.6662F + (float) Math.PI / 2)) * 12.0f * limbSwingAmount / speedFactor);
                rightLegZPos = Mth.m_14189_(0.1f, rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.6662F) * 3.0f * limbSwingAmount / speedFactor);

                leftLegXRot = Mth.m_14189_(0.1f, leftLeg.f_104203_,-0.7f + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.7f);
                leftLegYRot = Mth.m_14189_(0.1f, leftLeg.f_104204_, 0.1f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 0.25f));
                leftLeg2XRot = Mth.m_14189_(0.1f, leftLeg.m_171324_("ll2").f_104203_, 0.8f + -Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.15f * limbSwingAmount / speedFactor);
                leftLeg3XRot = Mth.m_14189_(0.1f, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.6f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 0.5f));
                leftLeg4XRot = Mth.m_14189_(0.1f, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,-0.2f + Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F));
                leftLegYPos = Mth.m_14189_(0.1f, leftLeg.f_104201_, ogLeftLegYPos + Math.min(0.0f, Mth.m_14089_(1.0f * limbSwing * 0.6662F - (float) Math.PI / 2)) * 12.0f * limbSwingAmount / speedFactor);
                leftLegZPos = Mth.m_14189_(0.1f, leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 3.0f * limbSwingAmount / speedFactor);
            } else {
                // walking
                // get player movement direction with capabilities
                Object[] move = new Object[]{0.0F, 0.0F, 0.0F};
                // The final else is the default pose when no earlier test matched; it reads the
                // capability the same way as the water branch, and an absent capability leaves no
                // lean.
                entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(playerData -> {
                    (move[0]) = playerData.getForwardSpeed();
                    (move[1]) = playerData.getSidewaySpeed();
                    (move[2]) = playerData.getUpwardSpeed();
                });
                // configure body for walking
                bodyYPos = Mth.m_14189_(0.2f, body.f_104201_, 13f);
                // Same lean rule as in water but at ±0.1, with rate 0.2 for all walking targets.
                bodyXRot = Mth.m_14189_(0.2f, body.f_104203_, ((float) move[0] > 0.0f ? 0.1f : (((float) move[0] < 0.0f ? -0.1f : 0.0f))) + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);
                bodyZRot = Mth.m_14189_(0.2f, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / speedFactor);
                headCrouching -= bodyXRot;
                // configure arms for walking
                rightHandXRot = Mth.m_14189_(0.2f, rightArm.f_104203_,0.0436f + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount * 0.5F / speedFactor + rightHandXRotPlus);
                // Arm X swings around the built 0.0436 with amplitude 1.2 * 0.5 = 0.6 times
                // limbSwingAmount before speedFactor: limbSwingAmount 0.5 gives 0.3.
                rightHandYRot = Mth.m_14189_(0.2f, rightArm.f_104204_, 0.0f + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(0.2f, rightArm.f_104205_, 0.0873f);

                rightForearmXRot = Mth.m_14189_(0.2f, rightArm.m_171324_("ra2").f_104203_, -0.0636f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 1.8f * limbSwingAmount * 0.5F / speedFactor) + rightForearmXRotPlus);


                leftHandXRot = Mth.m_14189_(0.2f, leftArm.f_104203_, 0.0436f + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / speedFactor + leftHandXRotPlus);

                leftHandYRot = Mth.m_14189_(0.2f, leftArm.f_104204_, 0.0f + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(0.2f, leftArm.f_104205_, -0.0873f);
                leftForearmXRot = Mth.m_14189_(0.2f, leftArm.m_171324_("la2").f_104203_, -0.0636f - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 1.8F * limbSwingAmount * 0.5F / speedFactor) + leftForearmXRotPlus);

                // configure legs for walking
                rightLegXRot = Mth.m_14189_(0.2f, rightLeg.f_104203_,-0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount / speedFactor);
                // Leg targets centre on the built angles -0.2618, 0.9163 and -0.7854, so with
                // limbSwingAmount 0 the legs aim at the built pose, apart from the foot formula.
                rightLegYRot = Mth.m_14189_(0.2f, rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(0.2f, rightLeg.m_171324_("rl2").f_104203_,0.9163F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / speedFactor);
                rightLeg3XRot = Mth.m_14189_(0.2f, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_,-0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f) * 0.5F * limbSwingAmount / speedFactor));
                rightLeg4XRot = Mth.m_14189_(0.2f, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_) * 0.8F));
                // As in swimming, the positive side of the Y term is capped at 0.25 before
                // doubling; the Z offset swings by limbSwingAmount times the term, divided by
                // speedFactor.
                rightLegYPos = Mth.m_14189_(0.2f, rightLeg.f_104201_, ogRightLegYPos + Math.min(0.25f, Mth.m_14089_(1.0f * limbSwing * 0.6662F + (float) Math.PI / 2)) * 2.0f * limbSwingAmount / speedFactor);
                rightLegZPos = Mth.m_14189_(0.2f, rightLeg.f_104202_, ogRightLegZPos + Mth.m_14089_(limbSwing * 0.6662F) * 1.0f * limbSwingAmount / speedFactor);

                leftLegXRot = Mth.m_14189_(0.2f, leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.9F * limbSwingAmount / speedFactor);
                leftLegYRot = Mth.m_14189_(0.2f, leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(0.2f, leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.15F * limbSwingAmount / speedFactor);
                leftLeg3XRot = Mth.m_14189_(0.2f, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_,-0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5f + (float) Math.PI / 2) * 0.5f * limbSwingAmount / speedFactor));
                leftLeg4XRot = Mth.m_14189_(0.2f, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_) * 0.8F));
                leftLegYPos = Mth.m_14189_(0.2f, leftLeg.f_104201_, ogLeftLegYPos + Math.min(0.25f, Mth.m_14089_(1.0f * limbSwing * 0.6662F - (float) Math.PI / 2)) * 2.0f * limbSwingAmount / speedFactor);
                leftLegZPos = Mth.m_14189_(0.2f, leftLeg.f_104202_, ogLeftLegZPos + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.0f * limbSwingAmount / speedFactor);
            }

        }

        // Body values are written before any child lookup below, and setupAttackAnimation later
        // rereads the body Y rotation written here.
        body.f_104201_ = bodyYPos;
        body.f_104202_ = bodyZPos;
        body.f_104205_ = bodyZRot;
        body.f_104203_ = bodyXRot;
        body.f_104204_ = bodyYRot;

        // body animation
        body.m_171324_("realbody").f_104203_ = Mth.m_14189_(speed, body.m_171324_("realbody").f_104203_, (Mth.m_14089_(ageInTicks * 0.6662F * 0.1f)) * 0.01f - 0.089f);
        // body_r2 and body_r3 copy realbody's offset from -0.089 onto their built X: realbody at
        // -0.079 gives body_r2 -0.0336 and body_r3 0.2282. realbody is written first so both read
        // this frame's value.
        body.m_171324_("body_r2").f_104203_ = -0.0436f + body.m_171324_("realbody").f_104203_ + 0.089f;
        body.m_171324_("body_r3").f_104203_ = 0.2182f + body.m_171324_("realbody").f_104203_ + 0.089f;

        // head
        head.f_104204_ = (Mth.m_14089_(ageInTicks * 0.05f)) * 0.03f + netHeadYaw * 0.017453292F;
        // Head Y just above is assigned directly, so yaw follows netHeadYaw without smoothing;
        // 0.017453292 equals π/180, turning degrees into radians. Both ear calls share one
        // argument list, headXPlus doubled plus a slow sway.
        head.m_171324_("right_ear_r1").m_171327_(0.0f + headXPlus*2 + (Mth.m_14089_(ageInTicks * 0.04f)) * 0.1f, 0.0f, 0.0f);
        head.m_171324_("left_ear_r1").m_171327_(0.0f + headXPlus*2 + (Mth.m_14089_(ageInTicks * 0.04f)) * 0.1f, 0.0f, 0.0f);

        // fallFlying outranks fixHeadXRot; otherwise head X takes headXRot directly or goes
        // through m_14189_ at 0.25 toward pitch * 0.8 in radians plus headXPlus and headCrouching.
        // headPitch 30 gives 30 * 0.017453292 * 0.8 ≈ 0.419.
        if (fallFlying) {
            head.f_104203_ = -(float) Math.PI / 4f;
        } else {
            head.f_104203_ = (fixHeadXRot) ? headXRot : Mth.m_14189_(0.25f, head.f_104203_, (Mth.m_14089_(ageInTicks * 0.03f)) * 0.03f + (headPitch * 0.017453292F * 0.8F) + headXPlus + headCrouching);

        }
        // bothLeftRight > -1 (0 or 1) lets onlyItemAnimation take over the right arm, and < 1 (0
        // or -1) the left, so 0 means both. A taken-over arm's X goes through m_14189_ at 0.25
        // toward its Plus value, Y and forearm X become the Plus values and Z becomes 0; X keeps a
        // small ageInTicks term either way.
        rightArm.f_104203_ = ((onlyItemAnimation) && (bothLeftRight > -1) ? Mth.m_14189_(0.25f, rightArm.f_104203_, rightHandXRotPlus) : rightHandXRot) + (Mth.m_14089_(ageInTicks * 0.04f)) * 0.005f;
        leftArm.f_104203_ = ((onlyItemAnimation) && (bothLeftRight < 1) ? Mth.m_14189_(0.25f, leftArm.f_104203_, leftHandXRotPlus) : leftHandXRot) + (Mth.m_14089_(ageInTicks * 0.04f)) * 0.005f;
        rightArm.f_104204_ = (onlyItemAnimation) && (bothLeftRight > -1) ? rightHandYRotPlus : rightHandYRot;
        leftArm.f_104204_ = (onlyItemAnimation) && (bothLeftRight < 1) ? leftHandYRotPlus : leftHandYRot;
        rightArm.f_104205_ = (onlyItemAnimation) && (bothLeftRight > -1) ? 0.0f : rightHandZRot + (Mth.m_14089_(ageInTicks * 0.04f)) * 0.005f;
        leftArm.f_104205_ = (onlyItemAnimation) && (bothLeftRight < 1) ? 0.0f : leftHandZRot - (Mth.m_14089_(ageInTicks * 0.04f)) * 0.005f;
        rightArm.m_171324_("ra2").f_104203_ = (onlyItemAnimation) && (bothLeftRight > -1) ? rightForearmXRotPlus : rightForearmXRot;
        leftArm.m_171324_("la2").f_104203_ = (onlyItemAnimation) && (bothLeftRight < 1) ? leftForearmXRotPlus : leftForearmXRot;




        //apply all the values
        rightLeg.f_104203_ = rightLegXRot;
        // Legs are written only here, after every branch has read the old angles for the foot
        // formula, which is why that formula sees last frame's chain.
        leftLeg.f_104203_ = leftLegXRot;
        rightLeg.f_104204_ = rightLegYRot;
        leftLeg.f_104204_ = leftLegYRot;
        rightLeg.f_104205_ = rightLegZRot;
        leftLeg.f_104205_ = leftLegZRot;
        // Lower links are fetched by name every frame, so each string must match a name given in
        // createBodyLayer.
        rightLeg.m_171324_("rl2").f_104203_ = rightLeg2XRot;
        leftLeg.m_171324_("ll2").f_104203_ = leftLeg2XRot;
        rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ = rightLeg3XRot;
        leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ = leftLeg3XRot;
        rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_ = rightLeg4XRot;
        leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_ = leftLeg4XRot;
        rightLeg.f_104202_ = rightLegZPos;
        leftLeg.f_104202_ = leftLegZPos;
        rightLeg.f_104201_ = rightLegYPos;
        leftLeg.f_104201_ = leftLegYPos;
        // The tail pivot takes the branch targets directly; the branches already passed them
        // through m_14189_ where needed.
        tail.f_104203_ = tailXRot;
        tail.f_104204_ = tailYRot;
        tail.f_104205_ = tailZRot;
        // tail2 to tail6 each move toward the same tail2ZRot at the shared speed; each link turns
        // relative to its parent, so the bend compounds along the five links while tail7 onward
        // keep their built rotations.
        tail.m_171324_("tail2").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").f_104205_ =  Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").m_171324_("tail6").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").m_171324_("tail6").f_104205_, tail2ZRot);
        // Must come after the write-back because it changes body Y and the attacking arm's values
        // in place on top of this frame's pose.
        setupAttackAnimation(entity, ageInTicks);

    }

    /**
     * Adjusts the right arm in place from rightArmPose, mostly relative to its current rotation.
     * BOW_AND_ARROW also sets the left arm, and the two crossbow cases hand both arms to
     * AnimationUtils with true as the last argument.
     */
    private void poseRightArm(T player) {
        switch(this.rightArmPose) {
            case ITEM: {
                // ITEM halves current arm X and subtracts 0.05: 0.4 becomes 0.15; the forearm only
                // loses 0.05.
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.05F;
                this.rightArm.m_171324_("ra2").f_104203_ = this.rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.05f;
                break;
            }
            case BLOCK: {
                // BLOCK nudges X by +0.045, fixes Y at -0.7 and Z at 0, and drops the forearm by
                // 0.2.
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 1.0F + 0.045f;
                this.rightArm.f_104204_ = -0.7F;
                this.rightArm.f_104205_ = 0.0F;
                this.rightArm.m_171324_("ra2").f_104203_ = this.rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.2f;
                break;
            }
            case THROW_SPEAR: {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 1.0F - 0.55F;
                this.rightArm.m_171324_("ra2").f_104203_ = this.rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.15f;
                this.rightArm.f_104204_ = 0.0F;
                break;
            }
            case BOW_AND_ARROW: {
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = -(float) Math.PI / 2F + this.head.f_104203_;
                this.leftArm.f_104203_ = -(float) Math.PI / 2F + this.head.f_104203_;
                break;
            }
            case CROSSBOW_CHARGE: {
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, player, true);
                break;
            }
            case BRUSH: {
                // Half the current X minus 0.62831855: X 0.2 gives -0.528.
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.62831855F;
                this.rightArm.f_104204_ = 0.0F;
                break;
            }
            case SPYGLASS: {
                // Here the lower bound is -2.4 and Y subtracts 0.26, where the right-arm SPYGLASS
                // case in m_6973_ uses -2.2 and subtracts 0.1.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (player.m_6047_() ? ((float) Math.PI / 12F) : 0.0F), -2.4F, 3.3F);
                this.rightArm.m_171324_("ra2").f_104203_ = -0.25f;
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.26f;
                break;
            }
            case TOOT_HORN: {
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                this.rightArm.m_171324_("ra2").f_104203_ = -0.2f;
                this.rightArm.f_104204_ = this.head.f_104204_;
                break;
            }
            case CROSSBOW_HOLD: {
                // The crossbow cases pass true from this method and false from poseLeftArm, with
                // the same two arms in the same order.
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Mirror of poseRightArm for leftArmPose: Y constants flip sign, and BOW_AND_ARROW puts the
     * extra 0.4 on the right arm as -0.4.
     */
    private void poseLeftArm(T player) {
        switch(this.leftArmPose) {
            case ITEM: {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.05F;
                this.leftArm.m_171324_("la2").f_104203_ = this.leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.05F;
                break;
            }
            case BLOCK: {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 1.0F + 0.045f;
                this.leftArm.f_104204_ = 0.7F;
                this.leftArm.f_104205_ = 0.0F;
                this.leftArm.m_171324_("la2").f_104203_ = this.leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.2f;
                break;
            }
            case THROW_SPEAR: {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 1.0F - 0.55F;
                this.leftArm.m_171324_("la2").f_104203_ = this.leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.15F;
                this.leftArm.f_104204_ = 0.0F;
                break;
            }
            case BOW_AND_ARROW: {
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = -(float) Math.PI / 2F + this.head.f_104203_;
                this.leftArm.f_104203_ = -(float) Math.PI / 2F + this.head.f_104203_;
                break;
            }
            case CROSSBOW_CHARGE: {
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, player, false);
                break;
            }
            case BRUSH: {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.62831855F;
                this.leftArm.f_104204_ = 0.0F;
                break;
            }
            case SPYGLASS: {
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (player.m_6047_() ? ((float) Math.PI / 12F) : 0.0F), -2.4F, 3.3F);
                this.leftArm.m_171324_("la2").f_104203_ = -0.25f;
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.26f;
                break;
            }
            case TOOT_HORN: {
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                this.leftArm.m_171324_("la2").f_104203_ = -0.2f;
                this.leftArm.f_104204_ = this.head.f_104204_;
                break;
            }
            case CROSSBOW_HOLD: {
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public ModelPart m_5585_() {
        // Returns the same head part whose X and Y m_6973_ sets, so callers see the animated head.
        return this.head;
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // Applies m_104299_ from the outermost part inward, body, arm, forearm, then la3 or ra3,
        // following the nesting built in createBodyLayer; reordering would change the composed
        // transform. The final step offsets by 0.1 on Y.
        body.m_104299_(poseStack);
        getArm(arm).m_104299_(poseStack);
        // getArm gives leftArm only for HumanoidArm.LEFT, so this test picks the left chain only
        // for LEFT.
        if (this.getArm(arm).equals(this.leftArm)) {
            this.leftArm.m_171324_("la2").m_104299_(poseStack);
            this.leftArm.m_171324_("la2").m_171324_("la3").m_104299_(poseStack);
        } else {
            this.rightArm.m_171324_("ra2").m_104299_(poseStack);
            this.rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(poseStack);
        }
        poseStack.m_252880_(0.0F, 0.1F, 0.0F);
    }

    protected ModelPart getArm(HumanoidArm arm) {
        // Any value other than LEFT, null included, maps to rightArm, since == never throws on
        // null.
        return arm == HumanoidArm.LEFT ? leftArm : rightArm;
    }

    private HumanoidArm getAttackArm(T player) {
        HumanoidArm mainArm = player.m_5737_();
        // f_20912_ equal to MAIN_HAND returns m_5737_()'s arm; anything else returns m_20828_() of
        // it.
        return player.f_20912_ == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
    }

    /**
     * Runs last in m_6973_, so its changes to body Y and to the attacking arm and forearm land on
     * top of, or replace, the state pose for this frame. armSide is 1 for the right arm and -1 for
     * the left, and it flips every sideways term.
     */
    protected void setupAttackAnimation(T entity, float ageInTicks) {
        // The negated test runs the swing for any f_102608_ above 0 and skips it at 0 or below.
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm humanoidarm = this.getAttackArm(entity);
            ModelPart modelpart = this.getArm(humanoidarm);
            // forearm starts as ra2 and is switched to la2 together with armSide when the attack
            // arm is LEFT, so it always belongs to modelpart's arm.
            ModelPart forearm = rightArm.m_171324_("ra2");
            // holdingItem ends true only when m_21205_() returns non-null and m_41619_() is false
            // on the result. It then sets the sign of the Y swing and drops the 0.025 offset.
            boolean holdingItem = entity.m_21205_() != null;
            if (holdingItem) {
                holdingItem = !entity.m_21205_().m_41619_();
            }
            float progress = this.f_102608_;
            float armSide = 1.0f;
            // Body Y is an m_14189_ result at 0.1 from the value m_6973_ just wrote; for the left
            // arm the whole result is then negated, state pose included.
            this.body.f_104204_ = Mth.m_14189_(0.1f, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * ((float) Math.PI * 2F)) * 0.05F);
            if (humanoidarm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
                forearm = leftArm.m_171324_("la2");
                armSide = -1.0f;
            }
            // Arm X and forearm X go through m_14189_ at 0.5 toward 0 and arm Z toward 0.5 *
            // armSide before the swing terms below are subtracted or added.
            forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
            modelpart.f_104203_ = Mth.m_14189_(0.5F, modelpart.f_104203_, 0.0F);
            modelpart.f_104205_ = Mth.m_14189_(0.5F, modelpart.f_104205_, (0.5F * armSide));
            // progress becomes 1 - (1 - t)^4 for t = f_102608_, so it rises fast early: t = 0.5
            // gives 1 - 0.0625 = 0.9375.
            progress = 1.0F - this.f_102608_;
            progress *= progress;
            progress *= progress;
            progress = 1.0F - progress;
            // swingSin uses the reshaped progress, while armLift, forearmLift and the Y and Z
            // terms below use the raw f_102608_.
            float swingSin = Mth.m_14031_(progress * (float) Math.PI);
            // armLift and forearmLift scale with 0.7 minus head X. They vanish when head X is
            // exactly 0.7, grow as the head moves away from it, and change sign once the head
            // passes it.
            float armLift = Mth.m_14031_((this.f_102608_ + 0.4F) * (float) Math.PI) * -(this.head.f_104203_ - 0.7F) * 1.0F;
            float forearmLift =  Math.abs(Mth.m_14031_(this.f_102608_ * 2.0F)) * -(this.head.f_104203_ - 0.7F) * 0.5F;
            // For the swingSin part the arm loses 0.25 of it and the forearm 0.6; the lifts enter
            // at 0.5 for the arm and in full for the forearm.
            modelpart.f_104203_ -= ((swingSin * 0.5F + armLift) * 0.5F);
            forearm.f_104203_ -= ((swingSin * 0.6f + forearmLift) * 1.0f);
            modelpart.f_104204_ += Mth.m_14031_(this.f_102608_ * ((float) Math.PI) + (float) Math.PI / 2) * 0.1F * (holdingItem ? armSide : -armSide) -(holdingItem ? 0.0f : 0.025f);
            // The constant part 0.3 * 0.75 = 0.225 is subtracted from right arm Z and added to
            // left arm Z, on top of the 0.5 * armSide target set above.
            modelpart.f_104205_ += (Mth.m_14031_(this.f_102608_ * (float) Math.PI) * -0.05F + 0.3F) * -armSide * 0.75f;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws only body; head, arms, legs and tail are all descendants of it in createBodyLayer,
        // so this one call covers the whole model.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }


    @Override
    public ModelPart getBody() {
        // Returns the root pivot, not realbody; realBody() gives the swaying torso part.
        return body;
    }

    /**
     * Does nothing; all posing for this model happens in m_6973_.
     */
    @Override
    public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }


    @Override
    public ModelPart realBody() {
        // Looked up by name on each call rather than kept in a field, so it always reflects the
        // part inside body.
        return body.m_171324_("realbody");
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


    @Override
    public void setRightArmPose(HumanoidModel.ArmPose pose) {
        // Stores the pose read by the switches in m_6973_ and poseRightArm; setting it after
        // m_6973_ has run affects only the next call.
        this.rightArmPose = pose;
    }


    @Override
    public void setLeftArmPose(HumanoidModel.ArmPose pose) {
        // Stores the pose read by the left-arm switches; the same timing rule applies as for
        // setRightArmPose.
        this.leftArmPose = pose;
    }
}
