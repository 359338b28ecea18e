/*
 * Defines and animates a jointed player body model. createBodyLayer builds a part tree rooted at
 * body, the constructor looks those parts up by name, and m_6973_ poses them on each call. m_6973_
 * seeds resting values, adds item-use offsets from leftArmPose and rightArmPose, and picks one
 * movement branch from the entity's state. It then writes all locals into the parts and lets
 * setupAttackAnimation add the swing. The part fields act as shared state, because most new values
 * are computed from the value a part kept from the previous call. m_6002_ and m_7695_ read the
 * posed tree for held-item placement and rendering.
 */
package com.galsato.lac.models;

import com.google.common.collect.ImmutableList;
import com.galsato.lac.capability.PlayerDataProvider;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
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
 * Generic over Player because m_6973_ reads player-only data such as m_150110_() and the
 * PlayerDataProvider capability. The ArmedModel and HeadedModel roles are met by m_6002_ and
 * m_5585_ below. The LACPlayerModel accessors hand out the same part objects this class animates,
 * so anything that poses them from outside shares state with m_6973_.
 */
public class WereWolfModel<T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
    /**
     * One static key built from namespace "lac", path "werewolf" and layer "main". layerLocation()
     * returns this same instance rather than building a new one on each call.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "werewolf"), "main");
    /**
     * body is looked up on the root and the other six parts on body, so every transform written to
     * body also moves them. m_6973_ reads these parts' rotation and position fields before
     * rewriting them, which makes the fields carry animation state from one call to the next, not
     * just part handles.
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
     * Built once in the constructor and wrapped as an ImmutableList, so the set that
     * getRandomModelPart draws from is fixed for the model's life.
     */
    private List<ModelPart> parts;

    /**
     * Looks up no parts: every part field and parts stay null, so anything that dereferences them
     * needs the ModelPart constructor instead.
     */
    public WereWolfModel() {
        
    }

    /**
     * Expects a root baked from createBodyLayer's definition. Each name here must match a name
     * passed to m_171599_ there, under the same parent: head, legs, arms and tail are children of
     * body, not of the root. Renaming or re-parenting a part there means changing these lookups
     * and the string lookups inside m_6973_, realBody() and m_6002_ as well.
     */
    public WereWolfModel(ModelPart root) {
        super(root);
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.rightLeg = body.m_171324_("right_leg");
        this.leftLeg = body.m_171324_("left_leg");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
        this.tail = body.m_171324_("tail");
        // Keeps each part from root.m_171331_() whose m_171326_() is false. The filter runs here
        // only, against the tree as it stands at construction.
        this.parts = root.m_171331_().filter((part) -> {
            return !part.m_171326_();
         }).collect(ImmutableList.toImmutableList());
    }

    @Override
    public ModelLayerLocation layerLocation() {
        return LAYER_LOCATION;
    }

    @Override
    public ModelPart getRandomModelPart(RandomSource random) {
        // The bound is the size of the list fixed in the constructor, so the part returned depends
        // only on the RandomSource passed in and that list's order.
        return this.parts.get(random.m_188503_(this.parts.size()));
    }
    
    @Override
    public LayerDefinition createBodyLayer() {
        // The child names chosen here are the strings later used by the constructor, by m_6973_
        // for sub-parts such as ra2, rl3 and tail4, by realBody() and by m_6002_, so a rename must
        // be made in all of them. The texture offsets from m_171514_ index into the 128 by 128
        // sheet declared on the return line.
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body has an empty cube list and sits at (0, 13, -2). Its Y of 13 is the resting bodyYPos
        // in m_6973_, and most branches there aim back at 13, so changing one without the other
        // shifts the figure. The visible torso is the realbody child.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));

        // realbody holds two cubes, an 8x8x6 block above a 6x9x5 block. At the end of each call
        // m_6973_ gives this child a small X sway of its own, separate from body's pose.
        body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -13.1248F, -2.6406F, 8.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
        .m_171514_(22, 23).m_171488_(-3.0F, -7.1248F, -2.1406F, 6.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // head hangs under body at (0, -11.1248, 0.8594), so it inherits body's tilt. When m_6973_
        // subtracts the body's X value from the head target in most branches, that subtraction
        // offsets this inherited tilt.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-4.0F, -9.0F, -6.0F, 8.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -11.1248F, 0.8594F));

        // The two muzzle cubes share one pivot. The lower one uses a -0.2 deformation, so it
        // renders slightly shrunk against the cube above it.
        head.m_171599_("mouth_bottom_r1", CubeListBuilder.m_171558_().m_171514_(45, 30).m_171488_(-2.0F, -0.2009F, -3.7594F, 4.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F))
        .m_171514_(45, 23).m_171488_(-2.0F, -2.0009F, -4.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, -6.0F, -0.0002F, 0.0F, 0.0F));

        // right_ear_r1 carries two cubes, one at x -1.1 and one at x 5.1, so both ear cubes move
        // together as one part. Its base X of 0.2182 is repeated in m_6973_, which resets this
        // part's rotation on every call.
        head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171488_(-1.1F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(34, 38).m_171488_(5.1F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -9.0F, -1.0F, 0.2182F, 0.0F, 0.0F));

        // head_r1 to head_r5 are never rotated after creation anywhere in this class, so only the
        // head's own pose moves them.
        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(17, 38).m_171488_(-3.0F, 0.0F, -1.0F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, -3.0F, 0.6981F, 0.0F, 0.0F));

        head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(27, 11).m_171488_(-4.0F, -3.0F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -4.0F, -1.0F, 0.7418F, 0.0F, 0.0F));

        head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-2.5F, -1.0F, -1.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, -4.0F, 0.0873F, 0.0F, 0.0F));

        head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 53).m_171488_(-0.5F, -2.0F, 0.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-4.0F, -4.0F, -3.0F, 0.0F, 0.0F, 0.3491F));

        head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(53, 53).m_171488_(-3.5F, -2.0F, 0.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(4.0F, -4.0F, -3.0F, 0.0F, 0.0F, -0.3491F));

        // left_arm starts with rotation (0.0436, 0, -0.0873), the same values m_6973_ uses as its
        // leftHandXRot and leftHandZRot defaults. It chains to la2 and then la3. m_6973_ poses
        // left_arm and la2, and m_6002_ walks all three to place a held item.
        PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -11.0F, 0.5F, 0.0436F, 0.0F, -0.0873F));

        // la2 is the forearm segment that m_6973_ and setupAttackAnimation read and write by name.
        // Its -0.01 deformation shrinks it slightly where it meets left_arm.
        PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(27, 50).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.5F, 4.0F, 1.0F, -0.0436F, 0.0F, 0.0F));

        // la3 is the last arm segment. Nothing in this class poses it, but m_6002_ applies its
        // transform so the held item follows the end of the chain.
        la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(61, 60).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.0436F, 0.0F, 0.0F));

        // Mirror of left_arm: x is -5 instead of 5 and the Z rotation is +0.0873, which matches
        // the rightHandZRot default in m_6973_.
        PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(29, 0).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -11.0F, 0.5F, 0.0436F, 0.0F, 0.0873F));

        PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(14, 50).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(-0.5F, 4.0F, 1.0F, -0.0436F, 0.0F, 0.0F));

        ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(50, 60).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.0436F, 0.0F, 0.0F));

        // Each leg is a four-joint chain (right_leg, rl2, rl3, rl4). The first three X rotations
        // here, -0.2618, 0.9163 and -0.7854, are the defaults m_6973_ seeds on each call. rl4's
        // 0.1309 is not a default there, because most branches compute that joint from the joints
        // above it.
        PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-1.6F, -2.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-2.9F, 1.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(52, 11).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, 4.0F, -2.5F, 0.9163F, 0.0F, 0.0F));

        PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(63, 41).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 3.0F, -0.7854F, 0.0F, 0.0F));

        // rl4 starts at 0.1309, which equals minus the sum of the three joint rotations above it:
        // -(-0.2618 + 0.9163 - 0.7854) = 0.1309. m_6973_ reuses that relation, scaled by 0.8, when
        // it sets this joint.
        rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(51, 46).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

        PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(38, 38).m_171488_(-1.4F, -2.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.9F, 1.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(40, 50).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 4.0F, -2.5F, 0.9163F, 0.0F, 0.0F));

        PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(26, 60).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 3.0F, -0.7854F, 0.0F, 0.0F));

        ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(50, 36).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

        // The tail is a chain from tail to tail6, plus a cube_r1 side piece under tail. m_6973_
        // sets all three rotations on tail and then applies the same Z roll to each of tail2 to
        // tail6, so the bends add up toward the tip.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(13, 60).m_171488_(-1.5F, 1.0F, -0.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.5F, 0.8727F, 0.0F, 0.0F));

        tail.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(59, 6).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 1.0F, 0.5F, 0.5672F, 0.0F, 0.0F));

        PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.0F, 1.0F));

        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(37, 59).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

        PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(59, 27).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

        PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(59, 0).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

        // tail6 is the tip, and its -0.25 deformation makes it the thinnest segment.
        tail5.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(58, 20).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

        // 128 by 128 is the texture size that all the m_171514_ offsets above are laid out
        // against.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Sets the whole pose for one call. It seeds resting values and adds item-use offsets. It then
     * runs exactly one movement branch, checked in this order: m_20143_, m_6147_, riding, water,
     * airborne, m_6047_, then the default. Almost every value goes through Mth.m_14189_ with a
     * factor and the part's field from the previous call, so each result depends on what the last
     * call left behind. Parts are written only after the branches, and setupAttackAnimation runs
     * last.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The threshold on m_21256_() is 4. Above it, scale grows with velocity below, and the
        // head's X is fixed near the end of the method.
        boolean fallFlying = entity.m_21256_() > 4;
        // Some branches reassign speed. Its last value is also the factor used for realbody and
        // the tail segments after the branches, so a branch that changes speed changes those parts
        // too.
        float speed = 0.1F;
        // The vehicle from m_20202_() is checked for null before shouldRiderSit() is called on it,
        // and the whole test needs m_20159_() to be true first.
        boolean shouldSit = entity.m_20159_() && entity.m_20202_() != null && entity.m_20202_().shouldRiderSit();
        // limbSwing is cut to 0.65 of its input before any branch runs. The m_20143_ branch then
        // triples it and the m_6147_ branch replaces it, so the walk phase differs between
        // branches.
        limbSwing *= 0.65F;
        float scale = 1.0F;
        if (fallFlying) {
            // scale is the velocity term relative to 0.2, cubed. For example, m_82556_() of 0.4
            // gives 0.4 / 0.2 = 2, then 2 * 2 * 2 = 8, so every swing term divided by scale
            // becomes eight times smaller. A value of 0.1 gives 0.5 and then 0.125, which the
            // floor below lifts to 1.
            scale = (float) entity.m_20184_().m_82556_();
            scale /= 0.2F;
            scale *= scale * scale;
        }
        // The floor of 1 means dividing by scale can only shrink swing terms, never enlarge them,
        // and scale is never zero in those divisions.
        if (scale < 1.0F) {
           scale = 1.0F;
        }

        // These are the values used by branches that leave a given value alone. bodyYPos starts at
        // the body's built Y of 13. bodyZPos and bodyYRot are computed from body's current fields
        // with 0 as the last argument, so they still depend on the previous call even when no
        // branch touches them.
        float bodyYPos = 13.0F;
        float bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F);
        float bodyXRot = 0.0F;
        float bodyYRot = Mth.m_14189_(speed, this.body.f_104204_, 0.0F);
        float bodyZRot = 0.0F;
    
        // headXPlus adds a small nod from the walk cycle, divided by scale. The m_20143_ branch
        // and the sprinting water branch set it to 0, and the airborne branches replace it with an
        // ageInTicks term.
        float headXPlus = Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / scale;
        // headCrouching collects the amounts that branches subtract. It is added to the head's X
        // target near the end unless fixHeadXRot or fallFlying takes over.
        float headCrouching = 0.0F;
    
        // The right-arm defaults mirror the built pose in createBodyLayer. The *Plus values start
        // at 0 and are changed only by the item-use switches below. Every branch adds them to its
        // arm X, Y and forearm targets, and when onlyItemAnimation is set the write-back uses them
        // alone.
        float rightHandXRotPlus = 0.0F;
        float rightHandXRot = 0.0436F;
        float rightForearmXRot = -0.0636F;
        float rightForearmXRotPlus = 0.0F;
        float rightHandYRot = 0.0F;
        float rightHandYRotPlus = 0.0F;
        float rightHandZRot = 0.0873F;
    
        // The left-arm defaults use the same magnitudes as the right arm, with the Z roll negated.
        float leftHandXRotPlus = 0.0F;
        float leftHandXRot = 0.0436F;
        float leftForearmXRot = -0.0636F;
        float leftForearmXRotPlus = 0.0F;
        float leftHandYRot = 0.0F;
        float leftHandYRotPlus = 0.0F;
        float leftHandZRot = -0.0873F;
    
        // The leg defaults copy the built X rotations of the first three joints, while rl4 and ll4
        // start from 0 here. Each value is only a fallback for branches that leave it unset.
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

        // The literal 1.0 and 0.0 here are replaced a few lines down by values computed from the
        // legs' current position fields.
        float rightLegYPos = 1.0F;
        float leftLegYPos = 1.0F;
        float rightLegZPos = 0.0F;
        float leftLegZPos = 0.0F;

        leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
        leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
        rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
        rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);

        // The tail defaults combine a slow ageInTicks wave with a walk-cycle sway divided by scale
        // for Y and Z. The non-sprinting water, m_6047_ and default branches never set tail
        // rotations. The m_20143_ branch and the sprinting water branch set only tailXRot. In all
        // these cases the values computed here are what gets written.
        float tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
        float tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F + Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / scale);
        float tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / scale);

        // tail2ZRot is a plain value and is not blended here. After the branches, each of tail2 to
        // tail6 is passed through Mth.m_14189_ with it as the last argument, using the final
        // speed.
        float tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.05F * limbSwingAmount / scale;
        
        // rightHanded comes from m_5737_() and mainHand from m_7655_(). Comparing the two booleans
        // tells which arm holds the used item. Right-handed with the main hand, or left-handed
        // with the off hand, both give true, which means the right arm.
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        boolean mainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;

        // When set, the arm poses come only from the item animation offsets
        boolean onlyItemAnimation = false;
        // When fixHeadXRot is set, headXRot replaces the head's whole X target at the end, so
        // headPitch, headXPlus and headCrouching are ignored for that call. Only the eat and drink
        // cases set it.
        boolean fixHeadXRot = false;
        float headXRot = 0.0F;
        // 1: only the right arm is item-animated, -1: only the left, 0: both
        int bothLeftRight = 0;

        // m_6117_() selects the item-use poses. When it is false, the else part further down
        // handles only the plain ITEM offset and CROSSBOW_HOLD.
        if (entity.m_6117_()) {
            // This branch runs when the right arm is the one in use, as worked out above. The left
            // arm then receives only the small ITEM offset, while the right arm's pose drives the
            // larger animations. The else part is the same with the sides swapped.
            if (mainHand == rightHanded) {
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
                            // EAT is tested before DRINK and each ends with break, so the small
                            // generic ITEM offset after them applies only to other use animations.
                            // The item is read from the hand returned by m_7655_().
                            if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                                onlyItemAnimation = true;
                                bothLeftRight = 1;
                                fixHeadXRot = true;
                                // plus is 0.1 times Mth.m_14031_ of ageInTicks * 0.7. The same
                                // plus is added to the head value and subtracted from all three
                                // arm offsets, so head and arm move in step.
                                float plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
                                headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, (0.2F + plus));
                                rightHandXRotPlus = -0.5F - plus; 
                                rightHandYRotPlus = -0.25F - plus; 
                                rightForearmXRotPlus = -0.8F - plus; 
                                break;
                            }
                            if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                                onlyItemAnimation = true;
                                bothLeftRight = 1;
                                fixHeadXRot = true;   
                                // DRINK uses a slower rate of 0.4 and a head value of -0.5 - plus.
                                // Only half of plus reaches the arm X and forearm offsets, so the
                                // arm moves less than the head.
                                float plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
                                headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, (-0.5F - plus));   
                                rightHandXRotPlus = -1.0F - plus * 0.5F; 
                                rightHandYRotPlus = -0.2F; 
                                rightForearmXRotPlus = -0.8F - plus * 0.5F; 
                                break;
                            }
                            rightHandXRotPlus = -0.05F;
                            rightForearmXRotPlus = -0.25F;
                            break;
                    // bothLeftRight = 1 limits the item-only write-back to the right arm, so the
                    // left arm keeps the movement branch's pose plus its own offsets.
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
                    // bothLeftRight stays 0, so at write-back both arms take only their *Plus
                    // values. Both follow the head: X is the head's X minus pi/2 and Y is the
                    // head's Y, with the left arm turned a further 0.4. The head fields read here
                    // are from the previous call, because the head is rewritten only near the end
                    // of this method.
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
                             // Left pitch starts equal to right pitch and is then moved toward
                             // -1.5708 by charge progress. chargeRatio is the clamped use count divided
                             // by maxCharge, so the left arm reaches its end pose as charging
                             // completes.
                             leftHandXRotPlus = rightHandXRotPlus;
                             float maxCharge = CrossbowItem.m_40939_(entity.m_21211_());
                             float charge = Mth.m_14036_(entity.m_21252_(), 0.0F, maxCharge);
                             // As an example, with maxCharge 25 and a use count of 10, chargeRatio
                             // is 0.4. A count of 30 is cut to 25, giving 1. bothLeftRight stays 0
                             // here, so both arms use only their offsets at write-back.
                             float chargeRatio = charge / maxCharge;
                             // Left yaw comes from Mth.m_14179_ with chargeRatio and the bounds
                             // 0.4 and 0.85. The trailing * 1.0F matches the * -1.0F applied to
                             // the right arm in the mirrored case below.
                             leftHandYRotPlus = Mth.m_14179_(chargeRatio, 0.4F, 0.85F) * 1.0F;
                             leftHandXRotPlus = Mth.m_14179_(chargeRatio, leftHandXRotPlus, -1.5707964F);
                             break;
                    }
                    case BRUSH:
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            // The arm's X offset is the head's X minus 0.62831855, so the arm
                            // tracks the head's pitch from the previous call.
                            rightHandXRotPlus = this.head.f_104203_ - 0.62831855F;
                            // The forearm value is the head's X minus 0.5, held in [-1, 0]. A head
                            // X of 0.2 gives -0.3, which is kept as is. A head X of 0.8 gives 0.3,
                            // which the min cuts to 0. A head X of -1 gives -1.5, which the max
                            // raises to -1.
                            rightForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, this.head.f_104203_ - 0.5F)); 
                            break;
                    case SPYGLASS:
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
 
                            // When m_6047_() holds, the arm's X is lowered by a further 0.2617994
                            // before Mth.m_14036_ bounds it with -2.4 and 3.3. The yaw follows the
                            // head's Y minus 0.26.
                            rightHandXRotPlus = Mth.m_14036_(this.head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                            rightForearmXRotPlus = -0.25F;
                            rightHandYRotPlus = this.head.f_104204_ - 0.26F;
                            break;
                    case TOOT_HORN:
                            onlyItemAnimation = true;
                            bothLeftRight = 1;

                            // The head's X is clamped to [-1.2, 1.2] and then shifted by -1.4, so
                            // this offset stays between -2.6 and -0.2.
                            rightHandXRotPlus = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                            rightForearmXRotPlus = -0.2F;
                            rightHandYRotPlus = this.head.f_104204_;
                            break;
                    default:
                        break;
                }
            } else {
                // Mirror of the block above, for when the left arm is in use. The right arm gets
                // only the ITEM offset, the left arm's pose drives the animation, bothLeftRight
                // becomes -1, and the yaw offsets flip sign.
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
                        if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, (0.2F + plus));
                            leftHandXRotPlus = -0.5F - plus; 
                            leftHandYRotPlus = 0.25F + plus; 
                            leftForearmXRotPlus = -0.8F - plus; 
                            break;
                        }
                        if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, this.head.f_104203_, (-0.5F - plus));   
                            leftHandXRotPlus = -1.0F - plus * 0.5F; 
                            leftHandYRotPlus = 0.2F; 
                            leftForearmXRotPlus = -0.8F - plus * 0.5F; 
                            break;
                        }
                        leftHandXRotPlus = -0.05F;
                        leftForearmXRotPlus = -0.25F;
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
                // As on the other side, both arms follow the head, but here the extra 0.4 turn
                // goes on the right arm as -0.4 instead of on the left.
                case BOW_AND_ARROW:
                        onlyItemAnimation = true;

                        rightHandYRotPlus = -0.1F + this.head.f_104204_ - 0.4F;
                        leftHandYRotPlus = 0.1F + this.head.f_104204_;
                        rightHandXRotPlus = -1.5707964F + this.head.f_104203_;
                        leftHandXRotPlus = -1.5707964F + this.head.f_104203_;
                        break;
                // Mirrored crossbow charge: the right arm now moves with chargeRatio, and its yaw
                // from Mth.m_14179_ is multiplied by -1.
                case CROSSBOW_CHARGE: {
                         onlyItemAnimation = true;		
                         leftHandYRotPlus = 0.8F;

                         leftHandXRotPlus = -0.97079635F;
                         rightHandXRotPlus = leftHandXRotPlus;
                         float maxCharge = CrossbowItem.m_40939_(entity.m_21211_());
                         float charge = Mth.m_14036_(entity.m_21252_(), 0.0F, maxCharge);
                         float chargeRatio = charge / maxCharge;
                         rightHandYRotPlus = Mth.m_14179_(chargeRatio, 0.4F, 0.85F) * -1.0F;
                         rightHandXRotPlus = Mth.m_14179_(chargeRatio, rightHandXRotPlus, -1.5707964F);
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
                    
        } else {
            // m_102897_() is asked of the arm that is not the main one. The comparison below
            // decides which switch runs last. Both switches write both arms' offsets for
            // CROSSBOW_HOLD, so the last one wins when both arms hold that pose.
            boolean otherArmTwoHanded = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            // Tracing all four cases: right-handed with a non-two-handed left pose, or left-handed
            // with a two-handed right pose, run the left switch first and the right switch last.
            // The other two cases run the right switch first and the left last. So the main arm's
            // pose wins unless the other arm's pose is two-handed, in which case that other arm's
            // pose wins.
            if (rightHanded != otherArmTwoHanded) {
                switch (this.leftArmPose) {
                case ITEM:
                        leftHandXRotPlus = -0.05F;
                        leftForearmXRotPlus = -0.25F;
                        break;
                case CROSSBOW_HOLD:
                        // CROSSBOW_HOLD sets offsets for both arms from the head's X and Y and
                        // leaves bothLeftRight at 0, so both arms use only these offsets at
                        // write-back.
                        onlyItemAnimation = true;
                        leftHandYRotPlus = 0.3F + this.head.f_104204_;
                        rightHandYRotPlus = -0.6F + this.head.f_104204_;
                        leftHandXRotPlus = -1.5707964F + this.head.f_104203_ + 0.1F;
                        rightHandXRotPlus = -1.5F + this.head.f_104203_;
                        break;
                default:
                        break;
                }

                switch (this.rightArmPose) {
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
            } else {
                switch (this.rightArmPose) {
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

                switch (this.leftArmPose) {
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
        
        // The first state test that matches wins: with m_20143_() true, none of the later branches
        // run. limbSwing is tripled on top of the earlier 0.65, body is tipped to about 1.57 in X,
        // and it is moved to Y 23 and Z 12.
        if (entity.m_20143_()) {
            speed = 0.1F;
            limbSwing *= 3.0F;

            // The body value and the arm tests below share the term Mth.m_14089_(limbSwing *
            // 0.25F) * 0.01F. The tests compare it with body's fields as left by the previous
            // call, because body is written only after the branches.
            bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, 1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F);
            bodyYRot = Mth.m_14189_(speed, this.body.f_104204_, Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.01F);
            bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);
            bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 23.0F);
            bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 12.0F);

            headXPlus = 0.0F;
            headCrouching -= 1.25F;
            
            float rHandXRot = 0.0F;
            float lHandXRot = 0.0F;
    
            float rHandYRot = 0.0F;
            float lHandYRot = 0.0F;
            
            float rForearmXRot = 0.0F;
            float lForearmXRot = 0.0F;
    
            // This is a three-way choice of arm cycle; let c be Mth.m_14089_(limbSwing * 0.25F).
            // With c = -0.5 and a previous body X above 1.565, the first case gives rHandXRot =
            // -0.5 - 1 = -1.5 and rForearmXRot = -1. If the previous body X is below 1.565, the
            // second case gives -0.5 + (-2 + (-1 + 2) / 3) = -2.1667, with a forearm value of
            // -1.6667. Equality falls to the third, absolute-value formula.
            if (1.57F + Mth.m_14089_(limbSwing * 0.25F) * 0.01F < this.body.f_104203_ && Mth.m_14089_(limbSwing * 0.25F) * 0.01F < 0.0F) {
                rHandXRot = -0.5F + Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
                rForearmXRot = Mth.m_14089_(limbSwing * 0.25F) * 2.0F;
                // An extra yaw is added only when the value with the phase advanced by 0.2 is
                // still below the body's previous X. Math.abs keeps that yaw non-negative for the
                // right arm, while the left arm below uses the negated value.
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
    
            // The left arm uses the same three cases, with the phase shifted by pi and the
            // comparisons made against this.body.f_104204_.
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

            // The arm values add the earlier item offsets to the cycle values. The forearm value
            // is -1.57 minus 0.4 times the cycle value: with rForearmXRot = -1 it is -1.57 + 0.4 =
            // -1.17, before the item offset is added.
            rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, rHandXRot + rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, rHandYRot + rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.5F);
            rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -1.57F - rForearmXRot * 0.4F + rightForearmXRotPlus);
    
            leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, lHandXRot + leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, lHandYRot + leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.5F);
            leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -1.57F - lForearmXRot * 0.4F + leftForearmXRotPlus);

            // The legs swing half a cycle apart: the right leg uses the phase shifted by pi and
            // the left leg the plain phase. Math.max(0, ...) clips the yaw so each leg turns only
            // one way.
            rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.0F + Mth.m_14089_(limbSwing * 0.25F + 3.1415927F) * 0.5F);
            rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, Math.max(0.0F, Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.5F));
            rightLegZRot = Mth.m_14189_(speed, this.rightLeg.f_104205_, 0.0F);

            // The lower joints use half the phase rate (0.5 * 0.25) and subtract an absolute
            // value, so the rl2 value stays at or below 1.52 and the rl4 value at or below 1.0.
            rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 0.5F));
            rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.2854F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 0.5F));
            rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.25F + 1.5707964F) * 1.25F));

            // The leg lift is 1 minus the positive part of the cycle times 2.5. A cycle value of 1
            // gives 1 - 2.5 = -1.5, and any negative value gives 1, the resting Y.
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

            // Only tailXRot is set here, to 0.35 plus a wave. The tail's Y and Z keep the defaults
            // computed before the branches.
            tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.35F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
        }
        else if (entity.m_6147_()) {
            // limbSwing is replaced by entity.f_19788_, so the limb cycle follows that value
            // instead of the walk phase. animSpeed of 5 multiplies every phase term in this
            // branch.
            speed = 0.2F;
            float moveDist = entity.f_19788_;
            limbSwing = moveDist;

            float bodyXPlus = -0.05F;
            float animSpeed = 5.0F;
            bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
            // bodyXPlus of -0.05 offsets the body's X value, and the X term uses twice the phase
            // rate of the Z term.
            bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus - Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 2.0F) * 0.05F);
            bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 1.0F) * 0.05F);

            headCrouching -= bodyXRot;

            // The right and left arm X terms differ by a pi/2 phase shift inside the absolute
            // value, so the arms alternate. Their Y terms differ by pi.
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
            // The foot value adds 0.8 times |-rl3 - rl2 - right_leg|, read from the previous
            // call's X values. With the built values, -(-0.7854) - 0.9163 - (-0.2618) = 0.1309,
            // giving 0.1047, so the foot offsets the summed bend of the joints above it. The same
            // term reappears in later branches.
            rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F);
            rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
            rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
            leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
            leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.3F);
            leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
            leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.3F);
            leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F);
            leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
            leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F); 
            // This branch sets all tail rotations. It drops the walk sway from the defaults and
            // keeps only the ageInTicks waves.
            tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.3F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
            tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
            tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
        }
        // ---------------- Riding animation ----------------
        else if (shouldSit) {
            speed = 0.1F;
            // delta from Minecraft.m_91087_().m_91297_() is passed to the vehicle's f_267362_
            // readers. Whenever the vehicle is a LivingEntity, limbSwing and limbSwingAmount
            // therefore come from the vehicle, not the rider.
            float delta = Minecraft.m_91087_().m_91297_();
            float bodyXPlus = 0.0F;
            if (entity.m_20202_() instanceof LivingEntity vehicle) {
                limbSwingAmount = vehicle.f_267362_.m_267711_(delta);
                limbSwing = vehicle.f_267362_.m_267590_(delta);
            }
            // limbSwingAmount is capped at 1. Above 0.01, it adds a 0.3 bodyXPlus offset, which
            // the arms take half of and the tail subtracts.
            if (limbSwingAmount > 1.0F) {
                limbSwingAmount = 1.0F;
            }
            if (limbSwingAmount > 0.01F) {
                bodyXPlus = 0.3F;
            }
            bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
            bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXPlus + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
            bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F * 0.5F) * 0.01F * limbSwingAmount * 0.5F / scale);
            headCrouching -= bodyXRot;
            // A LivingEntity vehicle gets leg values of X -1.3 and Y ±0.9, with the foot following
            // the joints above. Any other vehicle gets X -2.05, Y ±0.2, a fixed foot of 0.3, and
            // an arm X of -0.2 instead of -0.4 with half the yaw.
            if (entity.m_20202_() instanceof LivingEntity livingVehicle) {
                rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.2F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.0873F);
                rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);
                leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.2F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.0873F);
                leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);
                rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -1.3F);
                rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.9F);
                rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
                rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
                rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F);
                rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
                leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.3F);
                leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.9F);
                leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
                leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F);
                leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
            } else {
                rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -0.2F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, -0.1F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 0.0873F);
                rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);
                leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -0.2F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, 0.1F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -0.0873F);
                leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);
                rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -2.05F);
                rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.2F);
                rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.3F);
                rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
                rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3F);
                rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
                leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -2.05F);
                leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, -0.2F);
                leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.3F);
                leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3F);
                leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);
            }
            // The tail's X is 1.3 minus bodyXPlus, so when the vehicle's movement adds the 0.3
            // offset, the tail's X value drops by the same amount.
            tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.3F - bodyXPlus + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
            tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
            tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
        }
        // ---------------- Water animation ----------------
        else if (entity.m_20069_() && !entity.m_150110_().f_35935_ && !entity.m_21255_()) {
            // The water branch needs m_20069_() to be true and both m_150110_().f_35935_ and
            // m_21255_() to be false; the airborne branch below takes the m_21255_() case.
            // descending is 1 when m_20164_() holds and 0 otherwise, and it is added straight into
            // the arm angles.
            boolean moveDown = entity.m_20164_();
            float descending = moveDown ? 1.0F : 0.0F;
            
            float bonusMove = 0.0F;
            
            float feetBonus = 0.0F;
            float bodyXRotPlus = 0.0F;
            float yPos = 0.0F;
            float zPos = 0.0F;
            // moveBonus is a step rather than a scale: it is 0.4 whenever limbSwingAmount exceeds
            // 0.01, and it is subtracted from both arms' X values.
            float moveBonus = limbSwingAmount > 0.01F ? 0.4F : 0.0F;

            speed = 0.15F;

            // With m_20142_(), the body is rotated by 1.57 in X and moved to Y 22 (13 + 9) and Z
            // 12. The head subtracts only 0.65 of the lean terms (bodyXRotPlus + bonusMove) rather
            // than the full bodyXRot used elsewhere.
            if (entity.m_20142_()) {
                bodyXRotPlus = 1.57F;
                yPos = 9.0F;
                zPos = 12.0F;
                feetBonus = 0.5F;
                headXPlus = 0.0F;
                // bonusMove is a wave with an amplitude of 0.01. It is multiplied by 10 on the
                // arms and by 5 on the legs, with opposite signs on left and right, so the two
                // sides sway against each other.
                bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
                bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
                bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
                bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.125F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
                bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.125F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
                headCrouching -= (bodyXRotPlus + bonusMove) * 0.65F;
                rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount + bonusMove * 10.0F + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, 0.75F - Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, 1.5F - Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));
                rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + rightForearmXRotPlus);
                leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount - bonusMove * 10.0F + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -0.75F + Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -1.5F + Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));
                leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + leftForearmXRotPlus);
                rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.5F) * 0.25F + bonusMove * 5.0F);
                rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.5F) * 0.15F * limbSwingAmount);
                rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F) * 0.5F * limbSwingAmount));
                rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
                rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F) * 2.0F * limbSwingAmount / scale);

                leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.25F - bonusMove * 5.0F);
                leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.15F * limbSwingAmount);
                leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
                leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
                leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 2.0F * limbSwingAmount);
                tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 0.75F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            } else {
                // The defaults stay in place when the capability is absent. Only the sign of
                // move[0] is used below.
                Object[] move = new Object[]{0.0F,0.0F,0.0F};
                // A lambda cannot assign captured locals, so it writes into this array's slots
                // instead, and the values are read back below as boxed Float.
                entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                    move[0] = cap.getForwardSpeed();
                    move[1] = cap.getSidewaySpeed();
                    move[2] = cap.getUpwardSpeed();
                });
                // When m_20096_() is false, the body and limbs get the same bonusMove wave and 0.5
                // foot offset as in the sprinting case; otherwise both stay 0.
                if (!entity.m_20096_()) {
                    bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
                    feetBonus = 0.5F;
                }
                bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F + yPos);
                bodyZPos = Mth.m_14189_(speed, this.body.f_104202_, 0.0F + zPos);
                // A positive move[0] leans the body 0.3 rad one way and a negative one 0.3 rad the
                // other way. Zero adds no lean.
                bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, ((Float) move[0] > 0.0F ? 0.3F : (Float) move[0] < 0.0F ? -0.3F : 0.0F) + bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
                bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
                headCrouching -= bodyXRot;
                // The arm X combines -descending, -moveBonus and the walk swing at 2.8 times
                // limbSwingAmount. With descending at 1, the arms also roll out by a further 1.2
                // and turn by 1.
                rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount + bonusMove * 10.0F + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending - 0.2F - Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 1.2F + 0.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
                rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + rightForearmXRotPlus);
                leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount - bonusMove * 10.0F + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending + 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 1.2F - 0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
                leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + leftForearmXRotPlus);
                rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount + bonusMove * 5.0F);
                rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount);
                rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount));
                rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
                // Math.min(0.25, ...) caps the lift: with limbSwingAmount at 1, the Y value ranges
                // from 1 - 2 = -1 up to 1 + 0.5 = 1.5.
                rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount);
                rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / scale);
                leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount - bonusMove * 5.0F);
                leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount);
                leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
                leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F + moveBonus * 0.25F + feetBonus);
                leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount);
                leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount);
            }
        } 
        // ---------------- Airborne / fall flying animation ----------------
        else if ((!entity.m_20096_() && !entity.m_20069_()) || entity.m_21255_()) {
            // This branch is taken when m_20096_() and m_20069_() are both false, or whenever
            // m_21255_() holds. Factors start at 0.1 here, and the capability case below changes
            // speed for the rest of the method.
            speed = 0.1F;
            boolean moveDown = entity.m_20164_();

            // The fourth slot holds a Boolean that stays false unless the capability is present.
            // Of the first three slots, only move[0] is read, in the else part.
            Object[] move = new Object[]{0.0F,0.0F,0.0F,false};
            entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                move[0] = cap.getForwardSpeed();
                move[1] = cap.getSidewaySpeed();
                move[2] = cap.getUpwardSpeed();
                move[3] = cap.isFalling();
            });

            // This half handles the case where neither m_150110_().f_35935_ nor m_21255_() holds.
            // The else half covers either of those and adds sprint and descent terms.
            if (!entity.m_150110_().f_35935_ && !entity.m_21255_()) { 
                bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
                // Body and arms share one ageInTicks * 0.15 wave, so they bob together. The legs
                // are held in fixed, unequal poses, with a left X value of -1.2 against the
                // right's -0.5.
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
                rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F + 0.5F);
                rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
              
                leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, -1.2F);
                leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F);
                leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F);
                leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);

                tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
                tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);

                tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;

                // move[3] stays false unless the capability is present. When it is true, a second,
                // slower pass overrides part of the airborne pose. Only the fields rewritten
                // inside this block change, and the rest keep the values set just above.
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

                    // speed ends at 0.05, not 0.02, so realbody and the tail segments after the
                    // branches use 0.05, while the parts set inside this block used 0.02.
                    speed = 0.05F;
                }
            } else {
                // descending here is 0.5, half the water branch's value. descendingBody and
                // bonusMove switch on only when limbSwingAmount is above 0.5. With m_20142_(),
                // descendingBody is replaced by 1 or 0 from m_20164_(), and sprintBonus is 1.1
                // unless m_21255_() holds.
                float descending = moveDown ? 0.5F : 0.0F;
                float descendingBody = limbSwingAmount > 0.5F ? 0.1F : 0.0F;
                float bonusMove = limbSwingAmount > 0.5F ? 0.2F : 0.0F;
                float sprintBonus = 0.0F;

                if (entity.m_20142_()) {
                    sprintBonus = entity.m_21255_() ? 0.0F : 1.1F;
                    descendingBody = moveDown ? 1.0F : 0.0F;
                }

                bodyYPos = Mth.m_14189_(speed, this.body.f_104201_, 13.0F);
                // Only a negative move[0] changes the body here, by -0.3; unlike the water and
                // default branches, a positive one adds nothing.
                bodyXRot = Mth.m_14189_(speed, this.body.f_104203_, -descendingBody + ((Float) move[0] < 0.0F ? -0.3F : 0.0F) + sprintBonus + limbSwingAmount * 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.01F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.2F * limbSwingAmount * 0.5F / scale));
                bodyZRot = Mth.m_14189_(speed, this.body.f_104205_, 0.0F);

                headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
                headCrouching -= bodyXRot;

                rightHandXRot = Mth.m_14189_(speed, this.rightArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / scale) + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, this.rightArm.f_104204_, descending * 1.0F + 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
                // descending * 4 makes the arm roll jump from 0.15 to 2.15 when m_20164_() holds.
                rightHandZRot = Mth.m_14189_(speed, this.rightArm.f_104205_, descending * 4.0F + 0.15F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                rightForearmXRot = Mth.m_14189_(speed, this.rightArm.m_171324_("ra2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + rightForearmXRotPlus);
                    
                leftHandXRot = Mth.m_14189_(speed, this.leftArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / scale) + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, this.leftArm.f_104204_, -descending * 1.0F + -0.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, this.leftArm.f_104205_, -descending * 4.0F + -0.15F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                leftForearmXRot = Mth.m_14189_(speed, this.leftArm.m_171324_("la2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + leftForearmXRotPlus);
                    
                rightLegXRot = Mth.m_14189_(speed, this.rightLeg.f_104203_, descending + bonusMove - 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / scale));
                rightLegYRot = Mth.m_14189_(speed, this.rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").f_104203_, 1.2F);
                rightLeg3XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
                rightLeg4XRot = Mth.m_14189_(speed, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F + 0.5F);
                rightLegYPos = Mth.m_14189_(speed, this.rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, this.rightLeg.f_104202_, 0.0F);
              
                leftLegXRot = Mth.m_14189_(speed, this.leftLeg.f_104203_, descending + bonusMove * 3.5F - 1.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / scale));
                leftLegYRot = Mth.m_14189_(speed, this.leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").f_104203_, 1.5F - bonusMove * 1.5F);
                leftLeg3XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F - bonusMove * 1.5F);
                leftLeg4XRot = Mth.m_14189_(speed, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F + 0.5F);
                leftLegYPos = Mth.m_14189_(speed, this.leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, this.leftLeg.f_104202_, 0.0F);

                // The tail's X drops by half of sprintBonus, from 1.0 to 0.45 when sprintBonus is
                // 1.1.
                tailXRot = Mth.m_14189_(speed, this.tail.f_104203_, -sprintBonus * 0.5F + 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                tailYRot = Mth.m_14189_(speed, this.tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
                tailZRot = Mth.m_14189_(speed, this.tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
                tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
            }
        }
        else if (entity.m_6047_()) {
            // Capping limbSwingAmount at 0.26 limits every swing term in this branch. This branch
            // and the next use literal factors (0.1 and 0.2) rather than speed, so speed stays 0.1
            // for the writes after the branches.
            if (limbSwingAmount > 0.26F) {
                limbSwingAmount = 0.26F;
            }

            // The body is lowered to Y 14.5 here, and its X value centres on 0.5 with a swing on
            // top.
            bodyYPos = Mth.m_14189_(0.1F, this.body.f_104201_, 14.5F);

            bodyXRot = Mth.m_14189_(0.1F, this.body.f_104203_, 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.3F * limbSwingAmount * 0.5F / scale);
            bodyZRot = Mth.m_14189_(0.1F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.4F * limbSwingAmount * 0.5F / scale);
            headCrouching -= bodyXRot;
            rightHandXRot = Mth.m_14189_(0.1F, this.rightArm.f_104203_, 0.6F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / scale + rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(0.1F, this.rightArm.f_104204_, 0.3F + rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(0.1F, this.rightArm.f_104205_, 0.3F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F)) * 1.0F * limbSwingAmount * 0.5F / scale);

            rightForearmXRot = Mth.m_14189_(0.1F, this.rightArm.m_171324_("ra2").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / scale) + rightForearmXRotPlus);

            leftHandXRot = Mth.m_14189_(0.1F, this.leftArm.f_104203_, 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / scale + leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(0.1F, this.leftArm.f_104204_, 0.1F + leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(0.1F, this.leftArm.f_104205_, -0.3F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.0F * limbSwingAmount * 0.5F / scale));

            leftForearmXRot = Mth.m_14189_(0.1F, this.leftArm.m_171324_("la2").f_104203_, -1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / scale) + leftForearmXRotPlus);

            rightLegXRot = Mth.m_14189_(0.1F, this.rightLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F);
            rightLegYRot = Mth.m_14189_(0.1F, this.rightLeg.f_104204_, -0.1F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.25F));
            rightLeg2XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").f_104203_, 0.8F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / scale);
            rightLeg3XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F));
            rightLeg4XRot = Mth.m_14189_(0.1F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, -0.3F + Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F);
            // Math.min(0, ...) lets the leg's Y only drop below 1. With limbSwingAmount at its
            // 0.26 cap and scale 1, a cycle value of -1 gives 1 - 12 * 0.26 = -2.12.
            rightLegYPos = Mth.m_14189_(0.1F, this.rightLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 12.0F * limbSwingAmount / scale);
            rightLegZPos = Mth.m_14189_(0.1F, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 4.0F * limbSwingAmount / scale);

            leftLegXRot = Mth.m_14189_(0.1F, this.leftLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.7F);
            leftLegYRot = Mth.m_14189_(0.1F, this.leftLeg.f_104204_, 0.1F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.25F));
            leftLeg2XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").f_104203_, 0.8F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount / scale);
            leftLeg3XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F));
            leftLeg4XRot = Mth.m_14189_(0.1F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, -0.2F + Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F);
            leftLegYPos = Mth.m_14189_(0.1F, this.leftLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 12.0F * limbSwingAmount / scale);
            leftLegZPos = Mth.m_14189_(0.1F, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 4.0F * limbSwingAmount / scale);
        }
        else {
            // This is the same capability read as in the water branch. Here the sign of move[0]
            // gives only a ±0.1 rad lean.
            Object[] move = new Object[]{0.0F,0.0F,0.0F};
            entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                move[0] = cap.getForwardSpeed();
                move[1] = cap.getSidewaySpeed();
                move[2] = cap.getUpwardSpeed();
            });

            // This is the default branch, taken when no earlier state test matched. It writes the
            // factor 0.2 literally throughout.
            bodyYPos = Mth.m_14189_(0.2F, this.body.f_104201_, 13.0F);
            bodyXRot = Mth.m_14189_(0.2F, this.body.f_104203_, ((Float) move[0] > 0.0F ? 0.1F : (Float) move[0] < 0.0F ? -0.1F : 0.0F) + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
            bodyZRot = Mth.m_14189_(0.2F, this.body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / scale);
            headCrouching -= bodyXRot;
            // Each arm swings opposite the leg on the same side: the right arm uses the phase
            // shifted by pi, while the right leg uses the plain phase.
            rightHandXRot = Mth.m_14189_(0.2F, this.rightArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / scale + rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(0.2F, this.rightArm.f_104204_, 0.0F + rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(0.2F, this.rightArm.f_104205_, 0.0873F);

            rightForearmXRot = Mth.m_14189_(0.2F, this.rightArm.m_171324_("ra2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / scale) + rightForearmXRotPlus);

            leftHandXRot = Mth.m_14189_(0.2F, this.leftArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / scale + leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(0.2F, this.leftArm.f_104204_, 0.0F + leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(0.2F, this.leftArm.f_104205_, -0.0873F);

            leftForearmXRot = Mth.m_14189_(0.2F, this.leftArm.m_171324_("la2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / scale) + leftForearmXRotPlus);
            
            rightLegXRot = Mth.m_14189_(0.2F, this.rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount / scale);
            rightLegYRot = Mth.m_14189_(0.2F, this.rightLeg.f_104204_, 0.0F);
            rightLeg2XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / scale);
            rightLeg3XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount / scale));
            rightLeg4XRot = Mth.m_14189_(0.2F, this.rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(-this.rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - this.rightLeg.m_171324_("rl2").f_104203_ - this.rightLeg.f_104203_) * 0.8F);

            rightLegYPos = Mth.m_14189_(0.2F, this.rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount / scale);
            rightLegZPos = Mth.m_14189_(0.2F, this.rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / scale);

            leftLegXRot = Mth.m_14189_(0.2F, this.leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount / scale);
            leftLegYRot = Mth.m_14189_(0.2F, this.leftLeg.f_104204_, 0.0F);
            leftLeg2XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount / scale);
            leftLeg3XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount / scale));
            leftLeg4XRot = Mth.m_14189_(0.2F, this.leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(-this.leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - this.leftLeg.m_171324_("ll2").f_104203_ - this.leftLeg.f_104203_) * 0.8F);
            leftLegYPos = Mth.m_14189_(0.2F, this.leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount / scale);
            leftLegZPos = Mth.m_14189_(0.2F, this.leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount / scale);
        }

        // Parts are written only here, after every branch, so all reads of part fields above see
        // the previous call's values. Moving any write above the branches would change what those
        // reads return.
        this.body.f_104201_ = bodyYPos;
        this.body.f_104202_ = bodyZPos;
        this.body.f_104205_ = bodyZRot;
        this.body.f_104203_ = bodyXRot;
        this.body.f_104204_ = bodyYRot;
        // realbody gets only a small X wave, passed through Mth.m_14189_ with whatever speed the
        // chosen branch left.
        this.body.m_171324_("realbody").f_104203_ = Mth.m_14189_(speed, this.body.m_171324_("realbody").f_104203_, Mth.m_14089_(ageInTicks * 0.6662F * 0.1F) * 0.01F);

        // Head yaw is not blended: 0.017453292 converts netHeadYaw from degrees to radians, and a
        // 0.03 ageInTicks wave is added.
        this.head.f_104204_ = Mth.m_14089_(ageInTicks * 0.05F) * 0.03F + netHeadYaw * 0.017453292F;
        // m_171327_ is handed 0 for its second and third values on every call. The first value
        // follows twice headXPlus over the built 0.2182, plus a wave.
        this.head.m_171324_("right_ear_r1").m_171327_(0.2182F + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F, 0.0F, 0.0F);
        // With fallFlying, the head's X is fixed at -0.7853982, ignoring headPitch and
        // fixHeadXRot.
        if (fallFlying) {
            this.head.f_104203_ = -0.7853982F;
        } else {
            // Otherwise, the eat or drink value wins when it is set. If not, the head's X uses
            // headPitch in radians scaled by 0.8, plus headXPlus and headCrouching, passed through
            // Mth.m_14189_ with factor 0.25.
            this.head.f_104203_ = fixHeadXRot ? headXRot : Mth.m_14189_(0.25F, this.head.f_104203_, Mth.m_14089_(ageInTicks * 0.03F) * 0.03F + headPitch * 0.017453292F * 0.8F + headXPlus + headCrouching);
        }
        
        // bothLeftRight picks which arms use item-only values: 0 means both, 1 only the right (>
        // -1 holds for 0 and 1), and -1 only the left (< 1 holds for 0 and -1). With BLOCK on the
        // right arm, bothLeftRight is 1, so the right arm takes rightHandXRotPlus and the left arm
        // keeps the branch's leftHandXRot.
        this.rightArm.f_104203_ = (onlyItemAnimation && bothLeftRight > -1 ? Mth.m_14189_(0.25F, this.rightArm.f_104203_, rightHandXRotPlus) : rightHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
        this.leftArm.f_104203_ = (onlyItemAnimation && bothLeftRight < 1 ? Mth.m_14189_(0.25F, this.leftArm.f_104203_, leftHandXRotPlus) : leftHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
        this.rightArm.f_104204_ = onlyItemAnimation && bothLeftRight > -1 ? rightHandYRotPlus : rightHandYRot;
        this.leftArm.f_104204_ = onlyItemAnimation && bothLeftRight < 1 ? leftHandYRotPlus : leftHandYRot;
        // Item-only arms get a Z of exactly 0. Otherwise the roll gets a 0.005 wave, added on the
        // right and subtracted on the left.
        this.rightArm.f_104205_ = onlyItemAnimation && bothLeftRight > -1 ? 0.0F : rightHandZRot + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
        this.leftArm.f_104205_ = onlyItemAnimation && bothLeftRight < 1 ? 0.0F : leftHandZRot - Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;

        // In item-only mode, the forearms take the offset directly, with no blending against the
        // previous value.
        this.rightArm.m_171324_("ra2").f_104203_ = onlyItemAnimation && bothLeftRight > -1 ? rightForearmXRotPlus : rightForearmXRot;
        this.leftArm.m_171324_("la2").f_104203_ = onlyItemAnimation && bothLeftRight < 1 ? leftForearmXRotPlus : leftForearmXRot;

        // The leg values were already blended inside the branches, so they are assigned as they
        // are.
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

        // Each tail segment gets the same tail2ZRot through Mth.m_14189_ with the final speed. The
        // segments are nested, so their rolls add toward the tip: if each holds 0.025, tail6 sits
        // 0.125 off tail's own roll.
        this.tail.m_171324_("tail2").f_104205_ = Mth.m_14189_(speed, this.tail.m_171324_("tail2").f_104205_, tail2ZRot);
        this.tail.m_171324_("tail2").m_171324_("tail3").f_104205_ = Mth.m_14189_(speed, this.tail.m_171324_("tail2").m_171324_("tail3").f_104205_, tail2ZRot);
        this.tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").f_104205_ = Mth.m_14189_(speed, this.tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").f_104205_, tail2ZRot);
        this.tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").f_104205_ = Mth.m_14189_(speed, this.tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").f_104205_, tail2ZRot);
        this.tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").m_171324_("tail6").f_104205_ = Mth.m_14189_(speed, this.tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").m_171324_("tail6").f_104205_, tail2ZRot);

        // This runs after every write, so its offsets land on top of the pose just set, and it
        // reads the head's newly written X.
        this.setupAttackAnimation(entity, ageInTicks);
    }
    
    /**
     * Adjusts the right arm in place from its current fields according to rightArmPose.
     * BOW_AND_ARROW also sets the left arm, and both crossbow cases hand the two arms to
     * AnimationUtils with true.
     */
    private void poseRightArm(T pLivingEntity) {
        switch(this.rightArmPose) {
            case ITEM:
                    rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.05F;
                    rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.05F;
                    break;
            case BLOCK:
                    rightArm.f_104203_ = rightArm.f_104203_ * 1.0F + 0.045F;
                    rightArm.f_104204_ = -0.7F;
                    rightArm.f_104205_ = 0.0F;
                    rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.2F;
                    break;
            case THROW_SPEAR:
                    rightArm.f_104203_ = rightArm.f_104203_ * 1.0F - 0.55F;
                    rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1.0F  - 0.15F;
                    rightArm.f_104204_ = 0;
                    break;
            case BOW_AND_ARROW:
                    rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                    leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                    rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                    leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                    break;
            case CROSSBOW_CHARGE:
                    AnimationUtils.m_102086_(this.rightArm, this.leftArm, pLivingEntity, true);
                    break;
            case BRUSH:
                    rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.62831855F;
                    rightArm.f_104204_ = 0;
                    break;
            case SPYGLASS:
                    rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (pLivingEntity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                    rightArm.m_171324_("ra2").f_104203_ = -0.25F;
                    rightArm.f_104204_ = this.head.f_104204_ - 0.26F;
                    break;
            case TOOT_HORN:
                    rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                    rightArm.m_171324_("ra2").f_104203_ = -0.2F;
                    rightArm.f_104204_ = this.head.f_104204_;
                    break;
            case CROSSBOW_HOLD:
                    AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
                    break;
            default:
                    break;
        }
    }

    /**
     * Mirror of poseRightArm for leftArmPose. The yaw offsets flip sign, BOW_AND_ARROW puts the
     * extra 0.4 turn on the right arm, and AnimationUtils receives false.
     */
    private void poseLeftArm(T pLivingEntity) {
        switch(this.leftArmPose) {
        case ITEM:
                leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.05F;
                leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.05F;
                break;
        case BLOCK:
                leftArm.f_104203_ = leftArm.f_104203_ * 1.0F + 0.045F;
                leftArm.f_104204_ = 0.7F;
                leftArm.f_104205_ = 0.0F;
                leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.2F;
                break;
        case THROW_SPEAR:
                leftArm.f_104203_ = leftArm.f_104203_ * 1.0F - 0.55F;
                leftArm.m_171324_("la2").f_104203_ = leftArm.m_171324_("la2").f_104203_ * 1.0F - 0.15F;
                leftArm.f_104204_ = 0;
                break;
        case BOW_AND_ARROW:
                rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                leftArm.f_104204_ =  0.1F + this.head.f_104204_;
                rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                break;
        case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, pLivingEntity, false);
                break;
        case BRUSH:
                leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.62831855F;
                leftArm.f_104204_ = 0;
                break;
        case SPYGLASS:
                leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9F - (pLivingEntity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                leftArm.m_171324_("la2").f_104203_ = -0.25F;
                leftArm.f_104204_ = this.head.f_104204_ + 0.26F;
                break;
        case TOOT_HORN:
                leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4F;
                leftArm.m_171324_("la2").f_104203_ = -0.2F;
                leftArm.f_104204_ = this.head.f_104204_;
                break;
        case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
                break;
        default:
                break;
        }
    }

    /**
     * Returns the same head part that head() returns and that m_6973_ poses.
     */
    @Override
    public ModelPart m_5585_() {
        return this.head;
    }

    /**
     * Applies body, then the chosen arm, then that arm's forearm and third segment to poseStack,
     * so a held item follows the full arm chain; a final 0.1 shift along Y is added last. The
     * order must follow the part tree, parent before child.
     */
    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        this.body.m_104299_(poseStack);
        this.getArm(arm).m_104299_(poseStack);
        // getArm(arm) returns leftArm only for LEFT, so the left chain is walked only in that
        // case, and every other value takes the right chain.
        if (getArm(arm).equals(this.leftArm)) {
            this.leftArm.m_171324_("la2").m_104299_(poseStack);
            this.leftArm.m_171324_("la2").m_171324_("la3").m_104299_(poseStack);
        } else {
            this.rightArm.m_171324_("ra2").m_104299_(poseStack);
            this.rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(poseStack);
        }
        poseStack.m_252880_(0.0F, 0.1F, 0.0F);
    }

    /**
     * Any arm value other than LEFT, including RIGHT, maps to the right arm.
     */
    protected ModelPart getArm(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    private HumanoidArm getAttackArm(T pLivingEntity) {
        HumanoidArm humanoidarm = pLivingEntity.m_5737_();
        // f_20912_ decides the arm: MAIN_HAND keeps the arm from m_5737_(), and any other value
        // uses that arm's m_20828_().
        return pLivingEntity.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
    }

    /**
     * Adds the swing on top of the pose written by m_6973_, driven by f_102608_. It is skipped
     * entirely when f_102608_ is 0 or below.
     */
    protected void setupAttackAnimation(T pLivingEntity, float pAgeInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm humanoidarm = this.getAttackArm(pLivingEntity);
            ModelPart modelpart = this.getArm(humanoidarm);
            // forearm starts as the right forearm and is swapped for la2 only when the attacking
            // arm is LEFT, matching the modelpart returned by getArm.
            ModelPart forearm = this.rightArm.m_171324_("ra2");

            // holdingItem is true only when m_21205_() returns a stack and m_41619_() is false for
            // it. It later decides the yaw sign and the 0.025 offset.
            boolean holdingItem = pLivingEntity.m_21205_() != null;
            if (holdingItem) {
                holdingItem = !pLivingEntity.m_21205_().m_41619_();
            }
            float progress = this.f_102608_;

            float armSide = 1.0F;

            // Body yaw gets a small twist from Mth.m_14116_ of progress times 6.2831855 (2 pi),
            // blended with factor 0.1. In the LEFT case below, the result is negated after
            // blending.
            this.body.f_104204_ = Mth.m_14189_(0.1F, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * 6.2831855F) * 0.05F);
    
            if (humanoidarm == HumanoidArm.LEFT) {
                body.f_104204_ *= -1.0F;
                
                forearm = this.leftArm.m_171324_("la2");
                // armSide flips the sign of every roll and yaw term below, so the left swing mirrors
                // the right one.
                armSide = -1.0F;
            } 
            
            // Before the swing terms, the arm and forearm X values go through Mth.m_14189_ with
            // factor 0.5 and 0 as the last argument, and the roll with 0.5 * armSide, so the swing
            // starts from a partly reset pose.
            forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
            modelpart.f_104203_ = Mth.m_14189_(0.5F, modelpart.f_104203_, 0.0F);
            modelpart.f_104205_ = Mth.m_14189_(0.5F, modelpart.f_104205_, 0.5F * armSide);

            // This eases f_102608_ as 1 - (1 - f)^4. For f = 0.5: 0.5 squared is 0.25, squared
            // again is 0.0625, so progress is 0.9375. For f = 0.1, 0.9^4 = 0.6561, so progress is
            // 0.3439. For f = 1, progress is 1.
            progress = 1.0F - this.f_102608_;
            progress *= progress;
            progress *= progress;
            progress = 1.0F - progress;
            float swingSin = Mth.m_14031_(progress * 3.1415927F);
            // armLift scales with -(head X - 0.7): a head X of 0.7 removes the lift, and a head X
            // of 0.2 gives a multiplier of 0.5. The head X read here is the one m_6973_ has just
            // written.
            float armLift = Mth.m_14031_((this.f_102608_ + 0.4F) * 3.1415927F) * -(this.head.f_104203_ - 0.7F) * 1.0F;

            // forearmLift uses Math.abs, so its sign comes only from the head term, and it carries
            // half the weight of armLift.
            float forearmLift = Math.abs(Mth.m_14031_(this.f_102608_ * 2.0F)) * -(this.head.f_104203_ - 0.7F) * 0.5F;

            modelpart.f_104203_ -= (swingSin * 0.5F + armLift) * 0.5F;
            forearm.f_104203_ -= (swingSin * 0.6F + forearmLift) * 1.0F;
            // The yaw sign follows armSide when an item is held and is reversed when the hand is
            // empty; an empty hand also subtracts 0.025.
            modelpart.f_104204_ += Mth.m_14031_(this.f_102608_ * 3.1415927F + 1.5707964F) * 0.1F * (holdingItem ? armSide : -armSide) - (holdingItem ? 0.0F : 0.025F);
            modelpart.f_104205_ += (Mth.m_14031_(this.f_102608_ * 3.1415927F) * -0.05F + 0.3F) * -armSide * 0.75F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only body is rendered. Every other part is a descendant of body in createBodyLayer, so
        // this one call draws the whole tree with the given light, overlay and color.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart getBody() {
        return this.body;
    }

    @Override
    public ModelPart realBody() {
        // Looks realbody up by name on each call rather than caching it.
        return this.body.m_171324_("realbody");
    }

    /**
     * These accessors return the part objects themselves. Changes made through them are read by
     * m_6973_ on its next call, since it computes from those same fields.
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
     * This overload has an empty body. All posing in this class is done by m_6973_ and
     * setupAttackAnimation.
     */
    @Override
    public void setupAnim(AbstractLACModel<Player> model, T player, float walkAnimationPos,
            float walkAnimationSpeed, float age, float headYaw, float headPitch) {
    }
}
