/*
 * Builds and animates a layered player model: a body root holding three torso cubes, a head with
 * ears, two arms of three nested segments, two legs of four segments and a six-segment tail.
 * createBodyLayer defines that tree, and the ModelPart constructor binds the fields to it using
 * the same child names. Each frame, m_6973_ first turns the current arm poses into offset values.
 * It then takes exactly one movement branch that sets targets for every joint, mostly via
 * Mth.m_14189_ with the part's current value, writes all parts, and finally runs
 * setupAttackAnimation. Because many targets read the values left by the previous frame, the part
 * tree itself carries animation state between calls.
 */
package com.galsato.lac.models.fox;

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
 * Player-bound model whose parts are exposed through the accessors near the end of the class;
 * leftArmPose and rightArmPose, set through setLeftArmPose and setRightArmPose, steer the item-use
 * logic in m_6973_.
 */
public class WerefoxModel <T extends Player> extends AbstractLACModel<T> implements ArmedModel, HeadedModel, LACPlayerModel {
    /**
     * Layer key with namespace "lac", path "foxfolk" and layer "main", returned by layerLocation;
     * the constructor looks up the child names that createBodyLayer creates, so the definition
     * stored under this key needs that shape.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "foxfolk"), "main");
    /**
     * Root of the tree: every other part field is looked up beneath it and m_7695_ renders from
     * it. m_6973_ writes no part before body, and setupAttackAnimation later adjusts its yaw
     * again.
     */
    public ModelPart body;
    /**
     * Child of body, so its final pose includes the body's. m_6973_ writes it only after the
     * item-use code, so the bow, brush, spyglass, horn and crossbow-hold cases read the head
     * angles left by the previous frame.
     */
    public ModelPart head;
    /**
     * Top of a four-part chain (right_leg, rl2, rl3, rl4); m_6973_ writes its three rotations, its
     * Y and Z positions and the f_104203_ field of each lower segment.
     */
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    /**
     * First of three nested segments (right_arm, ra2, ra3); m_6973_ animates right_arm's three
     * rotations and ra2's f_104203_, while m_6002_ walks all three.
     */
    public ModelPart rightArm;
    public ModelPart leftArm;
    /**
     * Base of a six-segment chain; m_6973_ writes tail's three rotations directly and only
     * f_104205_ on each of tail2 to tail6.
     */
    public ModelPart tail;
    /**
     * Set only by the ModelPart constructor and read by getRandomModelPart.
     */
    private List<ModelPart> parts;

    /**
     * Sets none of the part fields, so on such an instance only methods that do not read them
     * work, such as createBodyLayer and layerLocation.
     */
    public WerefoxModel() {
        super();
    }

    /**
     * Binds each part field by child name. head, the arms, the legs and the tail are looked up
     * under body rather than under the root, because that is where createBodyLayer adds them.
     */
    public WerefoxModel(ModelPart part) {
        super(part);
        this.body = part.m_171324_("body");
        this.head = body.m_171324_("head");
        this.rightLeg =body.m_171324_("right_leg");
        this.leftLeg = body.m_171324_("left_leg");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
        this.tail = body.m_171324_("tail");
        // parts holds the parts from m_171331_ for which m_171326_ returns false, collected into
        // an immutable list.
        this.parts = part.m_171331_().filter((modelPart) -> {
            return !modelPart.m_171326_();
        }).collect(ImmutableList.toImmutableList());
    }

    /**
     * Picks one entry of parts by passing the list size to random.m_188503_; an empty list leaves
     * no entry to return.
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
     * Describes the full part tree with pivots, cube boxes and starting rotations in radians. The
     * nesting decides which parts move together, and several of the rest angles reappear as
     * defaults in m_6973_.
     */
    @Override
    public LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Root-level body with no cubes of its own, pivoted at y 13 and z -2. m_6973_'s default
        // bodyYPos of 13 matches this pivot; its branches keep 13 except for 23 in the m_20143_
        // branch, 22 when swimming with m_20142_, and 14.5 when m_6047_.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));

        // The three torso cubes start with different tilts (-0.0436, 0.0436, -0.0454). At the end
        // of m_6973_, body_r2 is set to realbody's angle plus 0.0872 and body_r3 to realbody's
        // angle, so from the first frame on, body_r3's extra offset is gone; with realbody near
        // -0.0436, body_r2 lands near 0.0436 again.
        body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(25, 22).m_171488_(-3.0F, -11.0F, -2.0F, 6.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

        body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171488_(-4.0F, -3.0F, -2.0F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

        body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -13.0F, -3.5F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0454F, 0.0F, 0.0F));

        // Head pivot sits at y -12.1248 relative to body and its cube begins at -7.8752 from
        // there, so the cube's edge lies at y -20 in body space. As a child of body it inherits
        // every body lean, which headCrouching in m_6973_ counters.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-4.0F, -7.8752F, -2.8594F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, -12.1248F, -0.1406F));

        head.m_171599_("mouth_upper_r1", CubeListBuilder.m_171558_().m_171514_(55, 17).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, -1.8752F, -2.8594F, -0.0002F, 0.0F, 0.0F));

        // Both ears sit at the head cube's edge height of -7.8752, at x ±2.75. m_6973_ feeds both
        // the same value through m_171327_ each frame, so they stay in step.
        head.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-2.75F, -7.8752F, -0.8594F, -0.0002F, 0.0F, 0.0F));

        head.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(12, 26).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(2.75F, -7.8752F, -0.8594F, 0.0002F, 0.0F, 0.0F));

        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(29, 36).m_171488_(-2.5F, -3.129F, -1.2693F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, -0.0003F, 0.0F, 0.0F));

        // Left arm pivot at x 4.55; its starting rotations 0.0436 and -0.0873 equal the
        // leftHandXRot and leftHandZRot defaults in m_6973_. The three-value CubeDeformation
        // changes only the x extent, by -0.35.
        PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(42, 43).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.35F, 0.0F, 0.0F)), PartPose.m_171423_(4.55F, -10.75F, 0.5F, 0.0436F, 0.0F, -0.0873F));

        // Forearm la2 is offset 4 along y from the arm pivot. Its f_104203_ is what m_6973_ writes
        // as leftForearmXRot, whose default there is -0.0636 rather than the -0.0436 given here.
        PartDefinition la2 = left_arm.m_171599_("la2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.36F, -0.01F, -0.01F)), PartPose.m_171423_(0.5F, 4.0F, 1.0F, -0.0436F, 0.0F, 0.0F));

        // Innermost arm segment: m_6002_ applies la2 and then la3 to the pose stack, so a held
        // item is placed relative to this part. No code here writes la3's rotation, so it keeps
        // the 0.0436 set here.
        la2.m_171599_("la3", CubeListBuilder.m_171558_().m_171514_(60, 30).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F, 0.1F, 0.1F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.0436F, 0.0F, 0.0F));

        // Mirror of left_arm: x -4.55, z rotation +0.0873, and a box starting at x -2 instead of
        // -1.
        PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.35F, 0.0F, 0.0F)), PartPose.m_171423_(-4.55F, -10.75F, 0.5F, 0.0436F, 0.0F, 0.0873F));

        PartDefinition ra2 = right_arm.m_171599_("ra2", CubeListBuilder.m_171558_().m_171514_(51, 7).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.36F, -0.01F, -0.01F)), PartPose.m_171423_(-0.5F, 4.0F, 1.0F, -0.0436F, 0.0F, 0.0F));

        ra2.m_171599_("ra3", CubeListBuilder.m_171558_().m_171514_(13, 59).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F, 0.1F, 0.1F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.0436F, 0.0F, 0.0F));

        // The rest angles of right_leg, rl2 and rl3 (-0.2618, 0.9163, -0.7854) sum to -0.1309, and
        // rl4 starts at +0.1309, which cancels that sum. m_6973_ follows the same idea for rl4.
        // The pivot x is -2.95, while the left leg uses 2.9.
        PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-1.6F, -2.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.95F, 1.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition rl2 = right_leg.m_171599_("rl2", CubeListBuilder.m_171558_().m_171514_(42, 54).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, 4.0F, -2.5F, 0.9163F, 0.0F, 0.0F));

        PartDefinition rl3 = rl2.m_171599_("rl3", CubeListBuilder.m_171558_().m_171514_(26, 57).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 3.0F, -0.7854F, 0.0F, 0.0F));

        rl3.m_171599_("rl4", CubeListBuilder.m_171558_().m_171514_(13, 52).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

        PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(12, 33).m_171488_(-1.4F, -2.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(2.9F, 1.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

        PartDefinition ll2 = left_leg.m_171599_("ll2", CubeListBuilder.m_171558_().m_171514_(55, 51).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 4.0F, -2.5F, 0.9163F, 0.0F, 0.0F));

        PartDefinition ll3 = ll2.m_171599_("ll3", CubeListBuilder.m_171558_().m_171514_(55, 60).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 3.0F, -0.7854F, 0.0F, 0.0F));

        ll3.m_171599_("ll4", CubeListBuilder.m_171558_().m_171514_(53, 39).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.1309F, 0.0F, 0.0F));

        // Tail pivots at z 2.5 and starts tipped 0.8727. m_6973_'s default tail target is 1.0 plus
        // a small age-based term, and the branches choose other bases such as 0.35, 0.75, 1.3 or
        // 2.4.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(28, 50).m_171488_(-2.0F, 1.6428F, -1.766F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 2.5F, 0.8727F, 0.0F, 0.0F));

        tail.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(56, 23).m_171488_(-2.0F, -1.6428F, -0.934F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 1.6428F, -0.266F, 0.5672F, 0.0F, 0.0F));

        // tail2 is offset 3.6428 from tail, and tail3 to tail6 each follow 2 units further along
        // y. m_6973_ writes the same tail2ZRot target to each of tail2 through tail6. Since every
        // segment is nested in the one before, equal angles add up along the chain: five segments
        // at 0.02 each bend the last one 0.1.
        PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.6428F, 0.234F, -0.0002F, 0.0F, 0.0F));

        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(15, 45).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, -0.0002F, 0.0F));

        PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(43, 32).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0002F));

        PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(42, 19).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0002F, 0.0F, 0.0F));

        // tail6 holds no cubes itself; its visible block is the child cube_r2, which moves with
        // it.
        PartDefinition tail6 = tail5.m_171599_("tail6", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0002F, 0.0F));

        tail6.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(29, 0).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0002F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Per-frame pose. After shared defaults and item-use offsets, one branch is chosen in this
     * order: m_20143_; m_6147_ (climbing); seated on a vehicle; in water without f_35935_ or
     * m_21255_; airborne or m_21255_; and otherwise crouching or walking. Each branch fills local
     * targets, and the writes at the end apply them all. setupAttackAnimation runs last so the
     * swing acts on the final arm values.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // fallFlying holds when m_21256_ exceeds 4. It enables the velocity-based damping and, at
        // the end, pins the head pitch to -0.7853982 instead of following headPitch.
        boolean fallFlying = entity.m_21256_() > 4;
        float speed = 0.1F;
        // shouldSit needs m_20159_, a non-null m_20202_ and that vehicle's shouldRiderSit. The &&
        // order runs the null check before the vehicle's method is called.
        boolean shouldSit = entity.m_20159_() && entity.m_20202_() != null && entity.m_20202_().shouldRiderSit();
        // Scaling limbSwing by 0.65 slows every limbSwing-based phase below to 65% of the incoming
        // rate. The climbing branch replaces it with f_19788_, and the seated branch may replace
        // it with the mount's value.
        limbSwing *= 0.65F;
        float damping = 1.0F;
        // Only when fallFlying, damping becomes (m_82556_ of the velocity / 0.2) cubed. For
        // example, 0.3 gives 1.5 and then 3.375, which divides most limbSwingAmount terms below. A
        // value of 0.1 gives 0.5 and then 0.125, which the next check raises to 1.
        if (fallFlying) {
            damping = (float)entity.m_20184_().m_82556_();
            damping /= 0.2F;
            damping *= damping * damping;
        }

        // damping never goes below 1, so dividing by it can only shrink swing amplitudes, never
        // enlarge them.
        if (damping < 1.0F) {
            damping = 1.0F;
        }

        // Defaults for when a branch leaves a value alone: bodyYPos 13 matches the mesh pivot,
        // while bodyZPos and bodyYRot pass the body's current values through Mth.m_14189_ with
        // speed 0.1 and target 0.
        float bodyYPos = 13.0F;
        float bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0.0F);
        float bodyXRot = 0.0F;
        float bodyYRot = Mth.m_14189_(speed, body.f_104204_, 0.0F);
        float bodyZRot = 0.0F;

        // Head bob tied to limbSwing at twice the 0.6662 rate; its factor 0.1 × limbSwingAmount ×
        // 0.5 / damping is 0.05 at limbSwingAmount 1 and damping 1. Several branches zero or
        // replace it, and the ear angle at the end uses it doubled.
        float headXPlus = Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / damping;
        // Most branches subtract the body's pitch target from this, so the final head pitch
        // offsets the body lean; the m_20143_ branch instead subtracts a fixed 1.25.
        float headCrouching = 0.0F;

        // Each arm has base angles, which the movement branches overwrite, and Plus offsets, which
        // the item-use code sets. Movement branches add the Plus values to their bases. When
        // onlyItemAnimation is set, the final writes use the Plus values alone for the side picked
        // by bothLeftRight. The bases start at the mesh rest angles, except that the forearm
        // default is -0.0636 against -0.0436 in the mesh.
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

        // Leg bases start at the mesh rest angles. Only the z rotations and the Y and Z positions
        // come from the legs' current values through Mth.m_14189_, with targets 0 and 1.
        float rightLegXRot = -0.2618F;
        float rightLegYRot = 0.0F;
        float rightLegZRot = Mth.m_14189_(speed, rightLeg.f_104205_, 0.0F);
        float leftLegXRot = -0.2618F;
        float leftLegYRot = 0.0F;
        float leftLegZRot = Mth.m_14189_(speed, leftLeg.f_104205_, 0.0F);
        float rightLeg2XRot = 0.9163F;
        float leftLeg2XRot = 0.9163F;
        float rightLeg3XRot = -0.7854F;
        float leftLeg3XRot = -0.7854F;
        float rightLeg4XRot = 0.0F;
        float leftLeg4XRot = 0.0F;
        float rightLegYPos = 1.0F;
        float leftLegYPos = 1.0F;
        float rightLegZPos = 0.0F;
        float leftLegZPos = 0.0F;
        leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
        leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
        rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
        rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

        // Default tail targets combine a slow idle sway from ageInTicks with a stride term from
        // limbSwing scaled by limbSwingAmount / damping. tailYRot adds the stride term and
        // tailZRot subtracts it, so the two move against each other during a stride.
        float tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
        float tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F + Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / damping);
        float tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.2F * limbSwingAmount / damping);
        // tail2ZRot stays a raw target here; the writes at the end pass it through Mth.m_14189_
        // for each of tail2 to tail6 with the final speed.
        float tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F - Mth.m_14089_(limbSwing * 0.6662F) * 0.05F * limbSwingAmount / damping;

        // Together these two flags decide which arm runs the item-use animation below.
        boolean mainArmRight = entity.m_5737_() == HumanoidArm.RIGHT;
        boolean mainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;

        // onlyItemAnimation makes the final arm writes use the Plus offsets alone. fixHeadXRot
        // makes the final head pitch use headXRot. bothLeftRight narrows which side the override
        // covers.
        boolean onlyItemAnimation = false;
        boolean fixHeadXRot = false;
        float headXRot = 0.0F;
        int bothLeftRight = 0;

        // 0: both
        // 1: only right
        // -1: only left

        if (entity.m_6117_()) {
            // Using item
            if (mainHand == mainArmRight) {
                // Reached when mainHand equals mainArmRight (both true or both false); for
                // example, mainArmRight false with mainHand true differ and go to the else branch,
                // which drives the left arm instead. Here the left arm only receives the mild ITEM
                // offsets, while rightArmPose picks the main animation.
                switch (leftArmPose) {
                    case ITEM:
                        leftHandXRotPlus = -0.05F;
                        leftForearmXRotPlus = -0.25F;
                        break;
                }
                switch (rightArmPose) {
                    case ITEM:
                        // EAT and DRINK look up the item through m_21120_(m_7655_()) and compare
                        // its m_41780_ result. Both set fixHeadXRot and bothLeftRight 1, so the
                        // head and only the right arm follow these values, while the left arm
                        // keeps its movement pose.
                        if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            fixHeadXRot = true;
                            // plus varies with ageInTicks at rate 0.7 and amplitude 0.1. The same
                            // value shifts the head target and all three right-arm offsets,
                            // keeping them in step. DRINK uses rate 0.4 and halves it for the arm.
                            float plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
                            // Head target of 0.2 plus that variation, blended from the current
                            // head pitch with factor 0.1. At the end it replaces, rather than adds
                            // to, the headPitch-based value.
                            headXRot = Mth.m_14189_(0.1F, head.f_104203_, 0.2F + plus);
                            rightHandXRotPlus = -0.5F - plus;
                            rightHandYRotPlus = -0.25F - plus;
                            rightForearmXRotPlus = -0.8F - plus;
                        }
                        else if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = 1;
                            fixHeadXRot = true;
                            float plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, head.f_104203_, -0.5F - plus);
                            rightHandXRotPlus = -1.0F - plus * 0.5F;
                            rightHandYRotPlus = -0.2F;
                            rightForearmXRotPlus = -0.8F - plus * 0.5F;
                        }
                        else {
                            // Any other ITEM use leaves onlyItemAnimation false, so these small
                            // offsets are added to the movement branch's angles instead of
                            // replacing them.
                            rightHandXRotPlus = -0.05F;
                            rightForearmXRotPlus = -0.25F;
                        }
                        break;
                    // BLOCK, THROW_SPEAR, BRUSH, SPYGLASS and TOOT_HORN set onlyItemAnimation with
                    // bothLeftRight 1. The right arm then takes only its Plus values, and its z
                    // rotation is written as 0 at the end.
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
                    // BOW_AND_ARROW leaves bothLeftRight at 0, so both arms are overridden. Each x
                    // offset is the head's value minus π/2. The left yaw is head yaw plus 0.5 in
                    // total (0.1 + 0.4), against head yaw minus 0.1 on the right.
                    case BOW_AND_ARROW:
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.1F + head.f_104204_;
                        leftHandYRotPlus = 0.1F + head.f_104204_ + 0.4F;
                        rightHandXRotPlus = -1.5707964F + head.f_104203_;
                        leftHandXRotPlus = -1.5707964F + head.f_104203_;
                        break;
                    // CROSSBOW_CHARGE also overrides both arms. The right arm is fixed at yaw -0.8
                    // and x -0.97079635; the left arm starts from that x and then takes yaw and x
                    // from the charge progress.
                    case CROSSBOW_CHARGE:
                        onlyItemAnimation = true;
                        rightHandYRotPlus = -0.8F;
                        rightHandXRotPlus = -0.97079635F;
                        // This copy must come before the m_14179_ call further down, which reads
                        // leftHandXRotPlus as one of its arguments.
                        leftHandXRotPlus = rightHandXRotPlus;
                        float chargeTime = CrossbowItem.m_40939_(entity.m_21211_());
                        float charged = Mth.m_14036_(entity.m_21252_(), 0.0F, chargeTime);
                        // progress is charged / chargeTime, where charged is m_21252_ passed
                        // through Mth.m_14036_ with 0 and chargeTime; for example, 10 with
                        // chargeTime 20 gives 0.5. progress then goes to m_14179_ with 0.4 and
                        // 0.85 for the yaw, and with the copied x and -π/2 for the x.
                        float progress = charged / chargeTime;
                        leftHandYRotPlus = Mth.m_14179_(progress, 0.4F, 0.85F) * 1.0F;
                        leftHandXRotPlus = Mth.m_14179_(progress, leftHandXRotPlus, -1.5707964F);
                        break;
                    case BRUSH:
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        rightHandXRotPlus = head.f_104203_ - 0.62831855F;
                        // Forearm offset of head pitch minus 0.5, held within -1 to 0 by Math.min
                        // and Math.max. Head pitch 0.2 gives -0.3, 1.0 gives 0, and -1 gives -1.
                        rightForearmXRotPlus = Math.max(-1.0F, Math.min(0.0F, head.f_104203_ - 0.5F));
                        break;
                    case SPYGLASS:
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        // Head pitch minus 1.9, minus a further 0.2617994 when m_6047_ is true,
                        // passed through Mth.m_14036_ with -2.4 and 3.3. The yaw follows the head
                        // yaw shifted by -0.26; the left-hand case uses +0.26.
                        rightHandXRotPlus = Mth.m_14036_(head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                        rightForearmXRotPlus = -0.25F;
                        rightHandYRotPlus = head.f_104204_ - 0.26F;
                        break;
                    case TOOT_HORN:
                        onlyItemAnimation = true;
                        bothLeftRight = 1;
                        // Head pitch goes through Mth.m_14036_ with -1.2 and 1.2 before the -1.4
                        // shift, and the yaw copies the head yaw directly.
                        rightHandXRotPlus = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                        rightForearmXRotPlus = -0.2F;
                        rightHandYRotPlus = head.f_104204_;
                        break;
                }
            }
            else {
                // Left-side counterpart: the right arm only gets the ITEM offsets, and leftArmPose
                // drives the main animation with bothLeftRight -1. Yaw offsets are sign-flipped
                // against the right-side case; for EAT, the yaw is 0.25 + plus instead of -0.25 -
                // plus.
                switch (rightArmPose) {
                    case ITEM:
                        rightHandXRotPlus = -0.05F;
                        rightForearmXRotPlus = -0.25F;
                        break;
                }
                switch (leftArmPose) {
                    case ITEM:
                        if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.EAT)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float plus = Mth.m_14031_(ageInTicks * 0.7F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, head.f_104203_, 0.2F + plus);
                            leftHandXRotPlus = -0.5F - plus;
                            leftHandYRotPlus = 0.25F + plus;
                            leftForearmXRotPlus = -0.8F - plus;
                        }
                        else if (entity.m_21120_(entity.m_7655_()).m_41780_().equals(UseAnim.DRINK)) {
                            onlyItemAnimation = true;
                            bothLeftRight = -1;
                            fixHeadXRot = true;
                            float plus = Mth.m_14031_(ageInTicks * 0.4F) * 0.1F;
                            headXRot = Mth.m_14189_(0.1F, head.f_104203_, -0.5F - plus);
                            leftHandXRotPlus = -1.0F - plus * 0.5F;
                            leftHandYRotPlus = 0.2F;
                            leftForearmXRotPlus = -0.8F - plus * 0.5F;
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
                        // The bow case here moves the extra 0.4 to the right arm as -0.4,
                        // mirroring the right-side case.
                        rightHandYRotPlus = -0.1F + head.f_104204_ - 0.4F;
                        leftHandYRotPlus = 0.1F + head.f_104204_;
                        rightHandXRotPlus = -1.5707964F + head.f_104203_;
                        leftHandXRotPlus = -1.5707964F + head.f_104203_;
                        break;
                    case CROSSBOW_CHARGE:
                        onlyItemAnimation = true;
                        leftHandYRotPlus = 0.8F;
                        leftHandXRotPlus = -0.97079635F;
                        rightHandXRotPlus = leftHandXRotPlus;
                        float chargeTime = CrossbowItem.m_40939_(entity.m_21211_());
                        float charged = Mth.m_14036_(entity.m_21252_(), 0.0F, chargeTime);
                        float progress = charged / chargeTime;
                        // Roles swap with the right-side case: the left arm is fixed, and the
                        // right arm's yaw uses the same m_14179_ result multiplied by -1.
                        rightHandYRotPlus = Mth.m_14179_(progress, 0.4F, 0.85F) * -1.0F;
                        rightHandXRotPlus = Mth.m_14179_(progress, rightHandXRotPlus, -1.5707964F);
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
                }
            }
        }
        else {
            // With no item in use, only ITEM and CROSSBOW_HOLD are handled; armPoseHold is
            // m_102897_ of the arm opposite mainArmRight's side. Both orders run both switches.
            // Each CROSSBOW_HOLD case writes both arms' offsets, so the switch that runs second
            // wins if both arms hold that pose. Example: mainArmRight true and armPoseHold false
            // differ, so the left switch runs first and a right CROSSBOW_HOLD prevails.
            boolean armPoseHold = mainArmRight ? leftArmPose.m_102897_() : rightArmPose.m_102897_();
            if (mainArmRight != armPoseHold) {
                switch (leftArmPose) {
                    case ITEM:
                        leftHandXRotPlus = -0.05F;
                        leftForearmXRotPlus = -0.25F;
                        break;
                    // CROSSBOW_HOLD sets onlyItemAnimation with bothLeftRight 0, so both arms take
                    // only these head-relative offsets.
                    case CROSSBOW_HOLD:
                        onlyItemAnimation = true;
                        leftHandYRotPlus = 0.3F + head.f_104204_;
                        rightHandYRotPlus = -0.6F + head.f_104204_;
                        leftHandXRotPlus = -1.5707964F + head.f_104203_ + 0.1F;
                        rightHandXRotPlus = -1.5F + head.f_104203_;
                        break;
                }
                switch (rightArmPose) {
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
                }
            }
            else {
                switch (rightArmPose) {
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
                }
                switch (leftArmPose) {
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
                }
            }
        }

        // This state lowers the body to y 23, moves it to z 12 and pitches it toward 1.57, about
        // π/2. The limbs run on runT, three times the scaled limbSwing. headXPlus is cleared, and
        // headCrouching drops by a fixed 1.25 rather than following the body pitch.
        if (entity.m_20143_()) {
            float runT = limbSwing * 3.0F;
            speed = 0.1F;
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, 1.57F + Mth.m_14089_(runT * 0.25F) * 0.01F);
            bodyYRot = Mth.m_14189_(speed, body.f_104204_, Mth.m_14089_(runT * 0.25F + 3.1415927F) * 0.01F);
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0.0F);
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 23.0F);
            bodyZPos = Mth.m_14189_(speed, body.f_104202_, 12.0F);
            headXPlus = 0.0F;
            headCrouching -= 1.25F;
            float rHandXRot = 0.0F;
            float lHandXRot = 0.0F;
            float rHandYRot = 0.0F;
            float lHandYRot = 0.0F;
            float rForearmXRot = 0.0F;
            float lForearmXRot = 0.0F;

            // Right
            if (1.57F + Mth.m_14089_(runT * 0.25F) * 0.01F < body.f_104203_ && Mth.m_14089_(runT * 0.25F) * 0.01F < 0.0F) {
                // Backward
                rHandXRot = -0.5F + Mth.m_14089_(runT * 0.25F) * 2.0F;
                // The right arm's three cases are chosen by comparing the body pitch target with
                // body.f_104203_ as left by the previous frame, together with the sign of the wave
                // term. Each case maps the same wave value onto a different arm range.
                rForearmXRot = Mth.m_14089_(runT * 0.25F) * 2.0F;
                if (1.57F + Mth.m_14089_(runT * 0.25F + 0.2F) * 0.01F < body.f_104203_) {
                    // The extra yaw applies only when the target a phase step of 0.2 later is also
                    // below the current body value. Math.abs keeps it non-negative here, and the
                    // left side negates it.
                    rHandYRot = Math.abs(Mth.m_14089_(runT * 0.5F + 1.5707964F) * 1.5F);
                }
            }
            else if (1.57F + Mth.m_14089_(runT * 0.25F) * 0.01F > body.f_104203_) {
                // Forward
                rHandXRot = -0.5F + (-2.0F + (Mth.m_14089_(runT * 0.25F) * 2.0F + 2.0F) / 3.0F);
                // For a wave value c this is -0.5 + (-2 + (2c + 2) / 3): c = 1 gives about -1.167
                // and c = -1 gives -2.5. The forearm uses the same expression without the -0.5.
                rForearmXRot = -2.0F + (Mth.m_14089_(runT * 0.25F) * 2.0F + 2.0F) / 3.0F;
            }
            else {
                // Down
                rHandXRot = -0.5F + (-2.0F + (Math.abs(Mth.m_14089_(runT * 0.25F) * 2.0F - 2.0F) + 4.0F) / 3.0F);
                // Here |2c - 2| grows as c falls: c = 1 gives -0.5 + (-2 + 4/3) ≈ -1.167, and c =
                // -1 gives -0.5 + (-2 + 8/3) ≈ 0.167.
                rForearmXRot = -2.0F + (Math.abs(Mth.m_14089_(runT * 0.25F) * 2.0F - 2.0F) + 4.0F) / 3.0F;
            }

            // Left
            if (Mth.m_14089_(runT * 0.25F + 3.1415927F) * 0.01F < body.f_104204_ && Mth.m_14089_(runT * 0.25F + 3.1415927F) * 0.01F < 0.0F) {
                // Backward
                lHandXRot = -0.5F + Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.0F;
                // The left arm uses the same phase shifted by π, so it runs opposite the right.
                // Its case choice compares against body.f_104204_ rather than the body pitch.
                lForearmXRot = Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.0F;
                if (Mth.m_14089_(runT * 0.25F + 3.1415927F + 0.2F) * 0.01F < body.f_104204_) {
                    lHandYRot = -Math.abs(Mth.m_14089_(runT * 0.5F + 1.5707964F) * 1.5F);
                }
            }
            else if (Mth.m_14089_(runT * 0.25F + 3.1415927F) * 0.01F > body.f_104204_) {
                // Forward
                lHandXRot = -0.5F + (-2.0F + (Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.0F + 2.0F) / 3.0F);
                lForearmXRot = -2.0F + (Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.0F + 2.0F) / 3.0F;
            }
            else {
                // Down
                lHandXRot = -0.5F + (-2.0F + (Math.abs(Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.0F - 2.0F) + 4.0F) / 3.0F);
                lForearmXRot = -2.0F + (Math.abs(Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.0F - 2.0F) + 4.0F) / 3.0F;
            }


            // Final arm targets add the phase values to the item offsets. The z rotations aim at
            // ±0.5, and each forearm aims at -1.57 minus 0.4 times its phase value, plus its
            // offset.
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, rHandXRot + rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, rHandYRot + rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.5F);
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.57F - rForearmXRot * 0.4F + rightForearmXRotPlus);

            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, lHandXRot + leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, lHandYRot + leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.5F);
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.57F - lForearmXRot * 0.4F + leftForearmXRotPlus);

            // Leg phases are π apart, like the arms. The right leg carries the π shift and the
            // right arm does not, so each leg moves with the opposite arm.
            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -1.0F + Mth.m_14089_(runT * 0.25F + 3.1415927F) * 0.5F);
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, Math.max(0.0F, Mth.m_14089_(runT * 0.25F + 1.5707964F) * 0.5F));
            rightLegZRot = Mth.m_14189_(speed, rightLeg.f_104205_, 0.0F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(runT * 0.5F * 0.25F + 1.5707964F) * 0.5F));
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.2854F - Math.abs(Mth.m_14089_(runT * 0.5F * 0.25F + 1.5707964F) * 0.5F));
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(runT * 0.5F * 0.25F + 1.5707964F) * 1.25F));
            // Math.max(0, …) lets the leg Y position only drop below 1: a wave value of 1 gives 1
            // - 2.5 = -1.5, while any negative value leaves 1. The Z position likewise only grows
            // from -0.5.
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F - Math.max(0.0F, Mth.m_14089_(runT * 0.25F) * 2.5F));
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, -0.5F + Math.max(0.0F, Mth.m_14089_(runT * 0.25F + 1.5707964F) * 2.0F));

            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.0F + Mth.m_14089_(runT * 0.25F) * 0.5F);
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -Math.max(0.0F, Mth.m_14089_(runT * 0.25F - 1.5707964F) * 0.5F));
            leftLegZRot = Mth.m_14189_(speed, leftLeg.f_104205_, 0.0F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.52F - Math.abs(Mth.m_14089_(runT * 0.5F * 0.25F) * 0.5F));
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.1854F - Math.abs(Mth.m_14089_(runT * 0.5F * 0.25F) * 0.5F));
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 1.0F - Math.abs(Mth.m_14089_(runT * 0.5F * 0.25F) * 1.25F));
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F - Math.max(0.0F, Mth.m_14089_(runT * 0.25F + 3.1415927F) * 2.5F));
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, -0.5F + Math.max(0.0F, Mth.m_14089_(runT * 0.25F - 1.5707964F) * 2.0F));

            // Only tailXRot changes in this branch; tailYRot, tailZRot and tail2ZRot keep the
            // stride-based defaults.
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, 0.35F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
        }
        else if (entity.m_6147_()) {
            // Climbing
            speed = 0.2F;
            // Climbing is driven by f_19788_ instead of the incoming limbSwing, and animSpeed 5
            // multiplies every phase. speed 0.2 also becomes the factor for the realbody and
            // tail-chain writes at the end.
            float moveDist = entity.f_19788_;
            limbSwing = moveDist;
            float bodyXPlus = -0.05F;
            float animSpeed = 5.0F;
            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13.0F);
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXPlus - Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 2.0F) * 0.05F);
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 1.0F) * 0.05F);
            // Subtracting the body pitch target keeps the head from inheriting the body's lean.
            headCrouching -= bodyXRot;

            // The right side carries a π/2 phase shift that the left lacks, so the arms alternate.
            // Math.abs folds each wave to one sign, keeping the x targets at or below -0.4 and the
            // forearm targets at or above -1.4 before the Plus offsets.
            rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -0.4F -Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.5F) + rightHandXRotPlus);
            rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + rightHandYRotPlus);
            rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 0.6F));
            rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.3F) + rightForearmXRotPlus);

            leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -0.4F -Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.5F) + leftHandXRotPlus);
            leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + leftHandYRotPlus);
            leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -Mth.m_14154_(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 0.6F));
            leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.4F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.3F) + leftForearmXRotPlus);

            rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.0F));
            rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.3F);
            rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F + 1.5707964F) * 1.0F));
            rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.3F);
            // rl4 targets a sway term plus 0.8 times the absolute value of the negated sum of rl3,
            // rl2 and right_leg as left by the previous frame. At the rest angles (0.9163,
            // -0.7854, -0.2618), that part is 0.8 × 0.1309 ≈ 0.105. The same expression recurs in
            // later branches.
            rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,
                    Mth.m_14089_(limbSwing * 0.6662F * animSpeed) * 0.4F + Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F );
            rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
            rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

            leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -0.5F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
            leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.3F);
            leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * animSpeed * 0.5F) * 1.0F));
            leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.3F);
            leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,
                    Mth.m_14089_(limbSwing * 0.6662F * animSpeed + 3.1415927F) * 0.4F + Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F );
            leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
            leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);

            // Tail targets here keep only the age-based sway, without the limbSwing stride terms
            // of the defaults.
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.3F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
            tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
            tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
        }
        else if (shouldSit) {
            // Seated state. When the vehicle is a LivingEntity, its stride values replace
            // limbSwing and limbSwingAmount, read through mount.f_267362_ at partialTick.
            speed = 0.1F;
            float partialTick = Minecraft.m_91087_().m_91297_();
            float bodyXPlus = 0.0F;
            LivingEntity mount = null;
            if (entity.m_20202_() != null && entity.m_20202_() instanceof LivingEntity) {
                mount = (LivingEntity) entity.m_20202_();
                limbSwingAmount = mount.f_267362_.m_267711_(partialTick);
                limbSwing = mount.f_267362_.m_267590_(partialTick);
            }
            // Capping limbSwingAmount at 1 bounds the stride-based sway. Any value above 0.01 adds
            // 0.3 to the body pitch target, which also lowers the arm x targets by 0.15 and the
            // tail target by 0.3.
            if (limbSwingAmount > 1.0F) limbSwingAmount = 1.0F;
            if (limbSwingAmount > 0.01F) {
                bodyXPlus = 0.3F;
            }

            bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13.0F);
            bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXPlus + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
            bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F * 0.5F) * 0.01F * limbSwingAmount * 0.5F / damping);
            headCrouching -= bodyXRot;

            // A LivingEntity vehicle gives arms at -0.4 with ±0.2 yaw, legs spread at ±0.9 yaw,
            // and a computed rl4 angle. Any other vehicle gives arms at -0.2, legs at -2.05 with
            // ±0.2 yaw, and rl4 fixed at 0.3.
            if (entity.m_20202_() instanceof LivingEntity) {
                rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, -0.2F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.0873F);
                rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -0.4F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, 0.2F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.0873F);
                leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -1.3F);
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.9F);
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.3F);
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,
                        Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F );
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.3F);
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.9F);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.3F);
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,
                        Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F );
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
            }
            else {
                rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -0.2F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, -0.1F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.0873F);
                rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.4F + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -0.2F - bodyXPlus * 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, 0.1F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.0873F);
                leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.4F + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -2.05F);
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.2F);
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.3F);
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7F);
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, 0.3F);
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -2.05F);
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, -0.2F);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.3F);
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, 0.3F);
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);
            }

            // The tail target subtracts bodyXPlus, so the tail follows the extra body pitch.
            tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.3F - bodyXPlus + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
            tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
            tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
        }
        else if (entity.m_20069_() && !entity.m_150110_().f_35935_ && !entity.m_21255_()) {
            // Swimming
            boolean moveDown = entity.m_20164_();
            // Water state. descending is 1 when m_20164_ is true and widens the arm angles in the
            // slower variant; moveBonus adds 0.4 once limbSwingAmount passes 0.01.
            float descending = moveDown ? 1.0F : 0.0F;

            float bonusMove = 0.0F;
            float feetBonus = 0.0F;
            float bodyXRotPlus = 0.0F;
            float yPos = 0.0F;
            float zPos = 0.0F;

            float moveBonus = 0.0F;
            if (limbSwingAmount > 0.01F) moveBonus = 0.4F;

            // speed 0.15 feeds every blend here and then the final realbody and tail-chain writes.
            speed = 0.15F;
            // With m_20142_, the body pitch target is 1.57 plus a small age-based bob, at y 13 + 9
            // = 22 and z 12. feetBonus 0.5 is added to both rl4 and ll4 targets.
            if (entity.m_20142_()) {
                bodyXRotPlus = 1.57F;
                yPos = 9.0F;
                zPos = 12.0F;
                feetBonus = 0.5F;
                headXPlus = 0.0F;
                bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
                bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13.0F + yPos);
                bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0.0F + zPos);
                bodyXRot = Mth.m_14189_(speed, body.f_104203_, bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.125F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
                bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing * 0.125F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
                // Only 65% of the added pitch is taken from the head here, unlike branches that
                // subtract the full body target: 1.57 × 0.65 ≈ 1.02.
                headCrouching -= (bodyXRotPlus + bonusMove) * 0.65F;

                // bonusMove is added ten-fold to the right arm and subtracted from the left, and
                // five-fold with opposite signs on the legs, so the small age wave rocks the two
                // sides against each other.
                rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount + bonusMove * 10.0F + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.75F - Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 1.5F - Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));
                rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -moveBonus * 1.95F + Mth.m_14089_(limbSwing * 0.25F) * 1.75F * limbSwingAmount - bonusMove * 10.0F + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -0.75F + Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -1.5F + Math.abs(Mth.m_14089_(limbSwing * 0.25F) * 1.0F * limbSwingAmount));
                leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.25F + 1.5707964F) * 0.75F * limbSwingAmount) + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.5F) * 0.25F + bonusMove * 5.0F);
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.5F) * 0.15F * limbSwingAmount);
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F) * 0.5F * limbSwingAmount));
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(
                        (-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F + moveBonus * 0.25F + feetBonus);
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F) * 2.0F * limbSwingAmount / damping);

                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.25F - bonusMove * 5.0F);
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 0.15F * limbSwingAmount);
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.5F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(
                        (-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F + moveBonus * 0.25F + feetBonus) ;
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 2.0F * limbSwingAmount);

                tailXRot = Mth.m_14189_(speed, tail.f_104203_, 0.75F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
            } else {
                // An Object array lets the lambda store the three speeds. If the capability is
                // absent nothing is written, all stay 0.0F, and the pitch offset below is 0.
                Object[] move = {0.0F, 0.0F, 0.0F};
                entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
                    move[0] = data.getForwardSpeed();
                    move[1] = data.getSidewaySpeed();
                    move[2] = data.getUpwardSpeed();
                });

                // With m_20096_ false, a small age-based bob and feetBonus 0.5 are added. yPos,
                // zPos and bodyXRotPlus stay 0 in this variant, so the body target is y 13, z 0.
                if (!entity.m_20096_()) {
                    bonusMove = Mth.m_14089_(ageInTicks * 0.1F) * 0.01F;
                    feetBonus = 0.5F;
                }

                bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13.0F + yPos);
                bodyZPos = Mth.m_14189_(speed, body.f_104202_, 0.0F + zPos);
                // The sign of move[0] picks a pitch offset: 0.3 for any positive value (for
                // example 0.2), -0.3 for any negative value (for example -0.05), and 0 for zero.
                bodyXRot = Mth.m_14189_(speed, body.f_104203_, ((float)move[0] > 0.0F ? 0.3F : ((float)move[0] < 0.0F ? -0.3F : 0.0F)) + bodyXRotPlus + bonusMove + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
                bodyZRot = Mth.m_14189_(speed, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
                headCrouching -= bodyXRot;

                // descending lowers both arm x targets by 1, adds ±1 to yaw and adds ±1.2 to z,
                // mirrored between the sides.
                rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount + bonusMove * 10.0F + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, descending - 0.2F - Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, descending * 1.2F + 0.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
                rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, -descending - moveBonus + Mth.m_14089_(limbSwing * 0.6662F) * 2.8F * limbSwingAmount - bonusMove * 10.0F + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -descending + 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -descending * 1.2F - 0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F) * 1.5F * limbSwingAmount));
                leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.2F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount) + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount + bonusMove * 5.0F);
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount);
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount));
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_, Math.abs(
                        (-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F + moveBonus * 0.25F + feetBonus);
                // Math.min(0.25, …) caps the upward term. A wave value of 1 adds only 0.25 × 2 ×
                // limbSwingAmount (0.5 at limbSwingAmount 1), while -1 subtracts up to 2.
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount);
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / damping);

                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount - bonusMove * 5.0F);
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount);
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount));
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_, Math.abs(
                        (-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F + moveBonus * 0.25F + feetBonus);
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount);
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount);
            }
        }
        else if (!entity.m_20096_() && !entity.m_20069_() || entity.m_21255_()) {
            // The branch condition groups as (not m_20096_ and not m_20069_) or m_21255_. So when
            // no earlier branch matched, m_21255_ alone sends control here, even on ground or in
            // water.
            speed = 0.1F;
            boolean moveDown = entity.m_20164_();

            // A fourth slot holds isFalling, defaulting to false. Without the capability every
            // slot keeps its default, so the falling adjustments never apply.
            Object[] move = {0.0F, 0.0F, 0.0F, false};
            entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
                move[0] = data.getForwardSpeed();
                move[1] = data.getSidewaySpeed();
                move[2] = data.getUpwardSpeed();
                move[3] = data.isFalling();
            });

            // With neither f_35935_ nor m_21255_, a fixed tuck pose with age-based bobbing is
            // used; otherwise the second block uses lean that depends on movement and m_20142_.
            if (!entity.m_150110_().f_35935_ && !entity.m_21255_()) {
                // Jumping or falling
                bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13.0F);
                bodyXRot = Mth.m_14189_(speed, body.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0.0F);
                headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
                headCrouching -= bodyXRot;

                rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -0.7F + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, 0.3F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, 0.0F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -0.3F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -0.7F + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, -0.5F);
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.2F);
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,
                        Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F + 0.5F);
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.2F);
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.5F);
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F);
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,
                        Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F);
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);

                tailXRot = Mth.m_14189_(speed, tail.f_104203_, 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
                tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
                tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;

                // When isFalling, a subset of joints is recomputed with factor 0.02 instead of
                // 0.1, replacing the values above; joints not listed keep their tuck targets.
                // speed is then left at 0.05 for the final realbody and tail-chain writes.
                if ((Boolean) move[3]) {
                    speed = 0.02F;
                    bodyXRot = Mth.m_14189_(speed, body.f_104203_, 0.0F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                    rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, 0.5F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
                    rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, 2.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                    rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -1.1F + rightForearmXRotPlus);
                    leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -0.5F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
                    leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -2.1F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                    leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -1.1F + leftForearmXRotPlus);
                    leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, -1.6F);
                    tailXRot = Mth.m_14189_(speed, tail.f_104203_, 2.4F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                    speed = 0.05F;
                }
            }
            else {
                // descending is 0.5 when m_20164_ holds, and descendingBody and bonusMove switch
                // on above limbSwingAmount 0.5. With m_20142_, sprintBonus is 1.1 unless m_21255_,
                // and descendingBody becomes 1 or 0 from m_20164_.
                float descending = moveDown ? 0.5F : 0.0F;
                float descendingBody = limbSwingAmount > 0.5F ? 0.1F : 0.0F;
                float bonusMove = limbSwingAmount > 0.5F ? 0.2F : 0.0F;
                float sprintBonus = 0.0F;
                if (entity.m_20142_()) {
                    sprintBonus = entity.m_21255_() ? 0.0F : 1.1F;
                    descendingBody = moveDown ? 1.0F : 0.0F;
                }
                bodyYPos = Mth.m_14189_(speed, body.f_104201_, 13.0F);
                // Example: with m_20142_ true, m_21255_ and m_20164_ false, move[0] at least 0 and
                // limbSwingAmount 1, the target is 0 + 0 + 1.1 + 0.2 plus the small wave terms,
                // about 1.3.
                bodyXRot = Mth.m_14189_(speed, body.f_104203_, -descendingBody + ((float)move[0] < 0.0F ? -0.3F : 0.0F) + sprintBonus + limbSwingAmount * 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.01F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.2F * limbSwingAmount * 0.5F / damping));
                bodyZRot = Mth.m_14189_(speed, body.f_104205_, 0.0F);
                headXPlus = Mth.m_14089_(ageInTicks * 0.15F) * 0.02F;
                headCrouching -= bodyXRot;

                // The arm and leg x targets share the folded term |wave × 0.3 × limbSwingAmount ×
                // 0.5 / damping|, so a higher damping under fallFlying shrinks it.
                rightHandXRot = Mth.m_14189_(speed, rightArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / damping) + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(speed, rightArm.f_104204_, descending * 1.0F + 0.1F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(speed, rightArm.f_104205_, descending * 4.0F + 0.15F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                rightForearmXRot = Mth.m_14189_(speed, rightArm.m_171324_("ra2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(speed, leftArm.f_104203_, bonusMove + 0.2F + Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / damping) + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(speed, leftArm.f_104204_, -descending * 1.0F + -0.1F -Mth.m_14089_(ageInTicks * 0.15F) * 0.02F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(speed, leftArm.f_104205_, -descending * 4.0F + -0.15F - Mth.m_14089_(ageInTicks * 0.15F) * 0.02F);
                leftForearmXRot = Mth.m_14189_(speed, leftArm.m_171324_("la2").f_104203_, -descending * 0.85F + bonusMove * 0.5F - 0.5F + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(speed, rightLeg.f_104203_, descending + bonusMove - 0.5F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / damping));
                rightLegYRot = Mth.m_14189_(speed, rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").f_104203_, 1.2F);
                rightLeg3XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -1.0F);
                rightLeg4XRot = Mth.m_14189_(speed, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,
                        Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F + 0.5F);
                rightLegYPos = Mth.m_14189_(speed, rightLeg.f_104201_, 1.0F);
                rightLegZPos = Mth.m_14189_(speed, rightLeg.f_104202_, 0.0F);

                leftLegXRot = Mth.m_14189_(speed, leftLeg.f_104203_, descending + bonusMove * 3.5F - 1.2F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.3F) * 0.3F * limbSwingAmount * 0.5F / damping));
                leftLegYRot = Mth.m_14189_(speed, leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").f_104203_, 1.5F - (bonusMove * 1.5F));
                leftLeg3XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7F - (bonusMove * 1.5F));
                leftLeg4XRot = Mth.m_14189_(speed, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,
                        Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F + 0.5F);
                leftLegYPos = Mth.m_14189_(speed, leftLeg.f_104201_, 1.0F);
                leftLegZPos = Mth.m_14189_(speed, leftLeg.f_104202_, 0.0F);

                // With sprintBonus 1.1, the tail base drops from 1.0 to 1.0 - 0.55 = 0.45.
                tailXRot = Mth.m_14189_(speed, tail.f_104203_, -sprintBonus * 0.5F + 1.0F + Mth.m_14089_(ageInTicks * 0.05F) * 0.05F);
                tailYRot = Mth.m_14189_(speed, tail.f_104204_, Mth.m_14089_(ageInTicks * 0.04F) * 0.05F);
                tailZRot = Mth.m_14189_(speed, tail.f_104205_, Mth.m_14089_(ageInTicks * 0.04F) * 0.025F);
                tail2ZRot = -Mth.m_14089_(ageInTicks * 0.04F) * 0.025F;
            }
        }
        else {
            // Ground state. With m_6047_, limbSwingAmount is capped at 0.26 and the blends use a
            // literal 0.1; otherwise the walking block uses a literal 0.2. In both cases the
            // variable speed stays 0.1 for the final writes.
            if (entity.m_6047_()) {
                if (limbSwingAmount > 0.26F) limbSwingAmount = 0.26F;

                // Body drops to y 14.5 with a base pitch of 0.5, and the arm x bases differ
                // between sides: 0.6 on the right, 0.2 on the left.
                bodyYPos = Mth.m_14189_(0.1F, body.f_104201_, 14.5F);
                bodyXRot = Mth.m_14189_(0.1F, body.f_104203_, 0.5F + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.3F * limbSwingAmount * 0.5F / damping);
                bodyZRot = Mth.m_14189_(0.1F, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.4F * limbSwingAmount * 0.5F / damping);
                headCrouching -= bodyXRot;

                rightHandXRot = Mth.m_14189_(0.1F, rightArm.f_104203_, 0.6F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / damping + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(0.1F, rightArm.f_104204_, 0.3F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(0.1F, rightArm.f_104205_, 0.3F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F)) * 1.0F * limbSwingAmount * 0.5F / damping);
                rightForearmXRot = Mth.m_14189_(0.1F, rightArm.m_171324_("ra2").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / damping) + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(0.1F, leftArm.f_104203_, 0.2F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / damping + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(0.1F, leftArm.f_104204_, 0.1F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(0.1F, leftArm.f_104205_, -0.3F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.0F * limbSwingAmount * 0.5F / damping));
                leftForearmXRot = Mth.m_14189_(0.1F, leftArm.m_171324_("la2").f_104203_, -1.0F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / damping) + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(0.1F, rightLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F) * 0.7F);
                rightLegYRot = Mth.m_14189_(0.1F, rightLeg.f_104204_, -0.1F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.25F));
                rightLeg2XRot = Mth.m_14189_(0.1F, rightLeg.m_171324_("rl2").f_104203_, 0.8F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / damping);
                rightLeg3XRot = Mth.m_14189_(0.1F, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F));
                rightLeg4XRot = Mth.m_14189_(0.1F, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,
                        -0.3F + Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F );
                // Math.min(0, …) lets the leg Y only drop below 1. With limbSwingAmount at its
                // 0.26 cap, damping 1 and a wave value of -1, the target is 1 - 12 × 0.26 = -2.12.
                rightLegYPos = Mth.m_14189_(0.1F, rightLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_( 1.0F * limbSwing * 0.6662F + 1.5707964F)) * 12.0F * limbSwingAmount / damping);
                rightLegZPos = Mth.m_14189_(0.1F, rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 4.0F * limbSwingAmount / damping);

                leftLegXRot = Mth.m_14189_(0.1F, leftLeg.f_104203_, -0.7F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.7F);
                leftLegYRot = Mth.m_14189_(0.1F, leftLeg.f_104204_, 0.1F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.25F));
                leftLeg2XRot = Mth.m_14189_(0.1F, leftLeg.m_171324_("ll2").f_104203_, 0.8F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount / damping);
                leftLeg3XRot = Mth.m_14189_(0.1F, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.6F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F));
                leftLeg4XRot = Mth.m_14189_(0.1F, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,
                        -0.2F + Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F);
                leftLegYPos = Mth.m_14189_(0.1F, leftLeg.f_104201_, 1.0F + Math.min(0.0F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 12.0F * limbSwingAmount / damping);
                leftLegZPos = Mth.m_14189_(0.1F, leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 4.0F * limbSwingAmount / damping);
            }
            else {
                // Walking reads the capability the same way as the water branch; the body pitch
                // offset is ±0.1 by the sign of move[0].
                Object[] move = {0.0F, 0.0F, 0.0F};
                entity.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(data -> {
                    move[0] = data.getForwardSpeed();
                    move[1] = data.getSidewaySpeed();
                    move[2] = data.getUpwardSpeed();
                });

                bodyYPos = Mth.m_14189_(0.2F, body.f_104201_, 13.0F);
                bodyXRot = Mth.m_14189_(0.2F, body.f_104203_, ((float)move[0] > 0.0F ? 0.1F : ((float)move[0] < 0.0F ? -0.1F : 0.0F)) + Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
                bodyZRot = Mth.m_14189_(0.2F, body.f_104205_, Mth.m_14089_(limbSwing * 0.6662F * 1.0F) * 0.1F * limbSwingAmount * 0.5F / damping);
                headCrouching -= bodyXRot;

                // On each side the arm swings against the leg: the right arm carries the π shift
                // while the right leg does not, and the left side is the reverse. At
                // limbSwingAmount 1 and damping 1, the arm amplitude is 1.2 × 0.5 = 0.6 around
                // 0.0436.
                rightHandXRot = Mth.m_14189_(0.2F, rightArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount * 0.5F / damping + rightHandXRotPlus);
                rightHandYRot = Mth.m_14189_(0.2F, rightArm.f_104204_, 0.0F + rightHandYRotPlus);
                rightHandZRot = Mth.m_14189_(0.2F, rightArm.f_104205_, 0.0873F);
                rightForearmXRot = Mth.m_14189_(0.2F, rightArm.m_171324_("ra2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 1.8F * limbSwingAmount * 0.5F / damping) + rightForearmXRotPlus);

                leftHandXRot = Mth.m_14189_(0.2F, leftArm.f_104203_, 0.0436F + Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount * 0.5F / damping + leftHandXRotPlus);
                leftHandYRot = Mth.m_14189_(0.2F, leftArm.f_104204_, 0.0F + leftHandYRotPlus);
                leftHandZRot = Mth.m_14189_(0.2F, leftArm.f_104205_, -0.0873F);
                leftForearmXRot = Mth.m_14189_(0.2F, leftArm.m_171324_("la2").f_104203_, -0.0636F - Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 1.8F * limbSwingAmount * 0.5F / damping) + leftForearmXRotPlus);

                rightLegXRot = Mth.m_14189_(0.2F, rightLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F) * 0.9F * limbSwingAmount / damping);
                rightLegYRot = Mth.m_14189_(0.2F, rightLeg.f_104204_, 0.0F);
                rightLeg2XRot = Mth.m_14189_(0.2F, rightLeg.m_171324_("rl2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F) * 0.15F * limbSwingAmount / damping);
                rightLeg3XRot = Mth.m_14189_(0.2F, rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F) * 0.5F * limbSwingAmount / damping));
                rightLeg4XRot = Mth.m_14189_(0.2F, rightLeg.m_171324_("rl2").m_171324_("rl3").m_171324_("rl4").f_104203_,
                        Math.abs((-rightLeg.m_171324_("rl2").m_171324_("rl3").f_104203_ - rightLeg.m_171324_("rl2").f_104203_ - rightLeg.f_104203_)) * 0.8F );
                // Same capped Y term as in the water branch, here also divided by damping.
                rightLegYPos = Mth.m_14189_(0.2F, rightLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_( 1.0F * limbSwing * 0.6662F + 1.5707964F)) * 2.0F * limbSwingAmount / damping);
                rightLegZPos = Mth.m_14189_(0.2F, rightLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount / damping);

                leftLegXRot = Mth.m_14189_(0.2F, leftLeg.f_104203_, -0.2618F + Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.9F * limbSwingAmount / damping);
                leftLegYRot = Mth.m_14189_(0.2F, leftLeg.f_104204_, 0.0F);
                leftLeg2XRot = Mth.m_14189_(0.2F, leftLeg.m_171324_("ll2").f_104203_, 0.9163F + -Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 0.15F * limbSwingAmount / damping);
                leftLeg3XRot = Mth.m_14189_(0.2F, leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_, -0.7854F + Math.abs(Mth.m_14089_(limbSwing * 0.6662F * 0.5F + 1.5707964F) * 0.5F * limbSwingAmount / damping));
                leftLeg4XRot = Mth.m_14189_(0.2F, leftLeg.m_171324_("ll2").m_171324_("ll3").m_171324_("ll4").f_104203_,
                        Math.abs((-leftLeg.m_171324_("ll2").m_171324_("ll3").f_104203_ - leftLeg.m_171324_("ll2").f_104203_ - leftLeg.f_104203_)) * 0.8F );
                leftLegYPos = Mth.m_14189_(0.2F, leftLeg.f_104201_, 1.0F + Math.min(0.25F, Mth.m_14089_(1.0F * limbSwing * 0.6662F - 1.5707964F)) * 2.0F * limbSwingAmount / damping);
                leftLegZPos = Mth.m_14189_(0.2F, leftLeg.f_104202_, Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount / damping);
            }
        }

        // From here the locals are written. After body, realbody is blended with the branch's
        // speed toward a tiny age wave around -0.0436. body_r2 is then set 0.0872 above it and
        // body_r3 equal to it, so the three torso cubes move together.
        body.f_104201_ = bodyYPos;
        body.f_104202_ = bodyZPos;
        body.f_104205_ = bodyZRot;
        body.f_104203_ = bodyXRot;
        body.f_104204_ = bodyYRot;

        (body.m_171324_("realbody")).f_104203_ = Mth.m_14189_(speed, (body.m_171324_("realbody")).f_104203_, Mth.m_14089_(ageInTicks * 0.6662F * 0.1F) * 0.01F - 0.0436F);
        (body.m_171324_("body_r2")).f_104203_ = 0.0872F + (body.m_171324_("realbody")).f_104203_;
        (body.m_171324_("body_r3")).f_104203_ = (body.m_171324_("realbody")).f_104203_;

        // Head yaw is written directly, not blended: netHeadYaw times π/180 plus a 0.03 age sway,
        // so a netHeadYaw of 90 gives about 1.571.
        head.f_104204_ = Mth.m_14089_(ageInTicks * 0.05F) * 0.03F + netHeadYaw * ((float)Math.PI / 180F);

        // The ears get twice headXPlus plus their own 0.1 sway through m_171327_; in branches that
        // zero headXPlus, only the sway remains.
        head.m_171324_("right_ear_r1").m_171327_((0.0F + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F), 0.0F, 0.0F);
        head.m_171324_("left_ear_r1").m_171327_((0.0F + headXPlus * 2.0F + Mth.m_14089_(ageInTicks * 0.04F) * 0.1F), 0.0F, 0.0F);

        // fallFlying takes precedence over both fixHeadXRot and headPitch, pinning the head pitch
        // at -π/4.
        if (fallFlying) {
            head.f_104203_ = -0.7853982F;
        } else {
            // Otherwise the head pitch is headXRot from EAT or DRINK, or a 0.25 blend toward sway
            // + 0.8 × headPitch in radians + headXPlus + headCrouching. Example: headPitch 30 and
            // headCrouching -0.5 give about 0.419 - 0.5 = -0.081 before sway and bob.
            head.f_104203_ = fixHeadXRot ? headXRot : Mth.m_14189_(0.25F, head.f_104203_, Mth.m_14089_(ageInTicks * 0.03F) * 0.03F + headPitch * 0.017453292519943295F * 0.8F + headXPlus + headCrouching);
        }

        // ARMS
        rightArm.f_104203_ = ((onlyItemAnimation && bothLeftRight > -1) ? Mth.m_14189_(0.25F, rightArm.f_104203_, rightHandXRotPlus) : rightHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
        // As with the right arm just before, the override applies when onlyItemAnimation is set
        // and bothLeftRight allows the side: right for 0 or 1, left for 0 or -1. Under the
        // override the x value is a 0.25 blend toward the Plus value; otherwise it is the branch's
        // value. Both add a 0.005 age sway.
        leftArm.f_104203_ = ((onlyItemAnimation && bothLeftRight < 1) ? Mth.m_14189_(0.25F, leftArm.f_104203_, leftHandXRotPlus) : leftHandXRot) + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F;
        rightArm.f_104204_ = (onlyItemAnimation && bothLeftRight > -1) ? rightHandYRotPlus : rightHandYRot;
        leftArm.f_104204_ = (onlyItemAnimation && bothLeftRight < 1) ? leftHandYRotPlus : leftHandYRot;
        // Under the override z is forced to 0; otherwise the sway is added on the right and
        // subtracted on the left. Yaw and forearm values are taken without a further blend in both
        // cases.
        rightArm.f_104205_ = (onlyItemAnimation && bothLeftRight > -1) ? 0.0F : (rightHandZRot + Mth.m_14089_(ageInTicks * 0.04F) * 0.005F);
        leftArm.f_104205_ = (onlyItemAnimation && bothLeftRight < 1) ? 0.0F : (leftHandZRot - Mth.m_14089_(ageInTicks * 0.04F) * 0.005F);
        rightArm.m_171324_("ra2").f_104203_ = (onlyItemAnimation && bothLeftRight > -1) ? rightForearmXRotPlus : rightForearmXRot;
        leftArm.m_171324_("la2").f_104203_ = (onlyItemAnimation && bothLeftRight < 1) ? leftForearmXRotPlus : leftForearmXRot;

        // Leg values are written as computed; the branches already passed most of them through
        // Mth.m_14189_.
        rightLeg.f_104203_ = rightLegXRot;
        leftLeg.f_104203_ = leftLegXRot;
        rightLeg.f_104204_ = rightLegYRot;
        leftLeg.f_104204_ = leftLegYRot;
        rightLeg.f_104205_ = rightLegZRot;
        leftLeg.f_104205_ = leftLegZRot;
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
        tail.f_104203_ = tailXRot;
        tail.f_104204_ = tailYRot;
        tail.f_104205_ = tailZRot;
        // Each of tail2 to tail6 is blended from its own current value toward the same tail2ZRot.
        // The factor is the speed left by the branch: 0.1, 0.15, 0.2, or 0.05 after the falling
        // adjustments.
        tail.m_171324_("tail2").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").f_104205_, tail2ZRot);
        tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").m_171324_("tail6").f_104205_ = Mth.m_14189_(speed, tail.m_171324_("tail2").m_171324_("tail3").m_171324_("tail4").m_171324_("tail5").m_171324_("tail6").f_104205_, tail2ZRot);

        // Runs after every write above, so the swing adjusts the final body yaw and arm values;
        // running it earlier would let those writes overwrite it.
        setupAttackAnimation(entity, ageInTicks);
    }


    /**
     * Adjusts the right arm from its present values according to rightArmPose. BOW_AND_ARROW and
     * the two crossbow cases also touch the left arm, the crossbow ones through AnimationUtils
     * with true. ITEM halves the arm's f_104203_ before subtracting 0.05, so 0.4 becomes 0.15.
     */
    private void poseRightArm(T entity) {
        switch (rightArmPose) {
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
                rightArm.m_171324_("ra2").f_104203_ = rightArm.m_171324_("ra2").f_104203_ * 1.0F - 0.15F;
                rightArm.f_104204_ = 0.0F;
                break;
            // Overwrites both arms from the head angles, with the same values the BOW_AND_ARROW
            // item-use case in m_6973_ computes.
            case BOW_AND_ARROW:
                rightArm.f_104204_ = -0.1F + head.f_104204_;
                leftArm.f_104204_ = 0.1F + head.f_104204_ + 0.4F;
                rightArm.f_104203_ = -1.5707964F + head.f_104203_;
                leftArm.f_104203_ = -1.5707964F + head.f_104203_;
                break;
            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(rightArm, leftArm, entity, true);
                break;
            case BRUSH:
                rightArm.f_104203_ = rightArm.f_104203_ * 0.5F - 0.62831855F;
                rightArm.f_104204_ = 0.0F;
                break;
            case SPYGLASS:
                rightArm.f_104203_ = Mth.m_14036_(head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                rightArm.m_171324_("ra2").f_104203_ = -0.25F;
                rightArm.f_104204_ = head.f_104204_ - 0.26F;
                break;
            case TOOT_HORN:
                rightArm.f_104203_ = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                rightArm.m_171324_("ra2").f_104203_ = -0.2F;
                rightArm.f_104204_ = head.f_104204_;
                break;
            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(rightArm, leftArm, head, true);
        }
    }

    /**
     * Mirror of poseRightArm driven by leftArmPose: yaw signs flip (BLOCK 0.7, SPYGLASS +0.26),
     * the bow case moves the extra 0.4 to the right arm, and the AnimationUtils calls pass false.
     */
    private void poseLeftArm(T entity) {
        switch (leftArmPose) {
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
                leftArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                rightArm.f_104204_ = -0.1F + head.f_104204_ - 0.4F;
                leftArm.f_104204_ = 0.1F + head.f_104204_;
                rightArm.f_104203_ = -1.5707964F + head.f_104203_;
                leftArm.f_104203_ = -1.5707964F + head.f_104203_;
                break;
            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(rightArm, leftArm, entity, false);
                break;
            case BRUSH:
                leftArm.f_104203_ = leftArm.f_104203_ * 0.5F - 0.62831855F;
                leftArm.f_104204_ = 0.0F;
                break;
            case SPYGLASS:
                leftArm.f_104203_ = Mth.m_14036_(head.f_104203_ - 1.9F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                leftArm.m_171324_("la2").f_104203_ = -0.25F;
                leftArm.f_104204_ = head.f_104204_ + 0.26F;
                break;
            case TOOT_HORN:
                leftArm.f_104203_ = Mth.m_14036_(head.f_104203_, -1.2F, 1.2F) - 1.4F;
                leftArm.m_171324_("la2").f_104203_ = -0.2F;
                leftArm.f_104204_ = head.f_104204_;
                break;
            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(rightArm, leftArm, head, false);
        }
    }

    @Override
    public ModelPart m_5585_() {
        return head;
    }

    /**
     * Applies body, the chosen arm, its forearm and its innermost segment to poseStack in
     * parent-to-child order, then a 0.1 shift, so anything drawn afterwards follows the whole
     * chain. The arm is matched with equals against leftArm, and every other arm takes the
     * right-arm chain.
     */
    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        body.m_104299_(poseStack);
        this.getArm(arm).m_104299_(poseStack);

        if (getArm(arm).equals(leftArm)) {
            leftArm.m_171324_("la2").m_104299_(poseStack);
            leftArm.m_171324_("la2").m_171324_("la3").m_104299_(poseStack);
        }
        else {
            rightArm.m_171324_("ra2").m_104299_(poseStack);
            rightArm.m_171324_("ra2").m_171324_("ra3").m_104299_(poseStack);
        }
        poseStack.m_252880_(0.0F, 0.1F, 0.0F);
    }

    /**
     * Any value other than LEFT, including null, maps to the right arm.
     */
    protected ModelPart getArm(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    /**
     * Returns m_5737_ when f_20912_ is MAIN_HAND; otherwise, including when f_20912_ is null,
     * returns m_20828_ of that value.
     */
    private HumanoidArm getAttackArm(T entity) {
        HumanoidArm humanoidarm = entity.m_5737_();
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
    }

    /**
     * Swing animation, active only while f_102608_ is above 0. It adjusts the arm chosen by
     * getAttackArm and the body yaw on top of the values m_6973_ just wrote.
     */
    protected void setupAttackAnimation(T entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm humanoidarm = this.getAttackArm(entity);
            ModelPart arm = this.getArm(humanoidarm);

            ModelPart forearm = rightArm.m_171324_("ra2");
            // True only when m_21205_() is non-null and its m_41619_() is false.
            boolean holdingItem = entity.m_21205_() != null;
            if (holdingItem) {
                holdingItem = !entity.m_21205_().m_41619_();

            }

            // This first progress is the raw f_102608_ and is not read before it is replaced
            // below.
            float progress = this.f_102608_;

            float armSide = 1.0F;
            // Body yaw is blended with factor 0.1 toward a small wave of f_102608_. For the left
            // arm the blended result is then negated, armSide becomes -1, and the forearm switches
            // to la2.
            this.body.f_104204_ = Mth.m_14189_(0.1F, this.body.f_104204_, Mth.m_14031_(Mth.m_14116_(progress) * 6.2831855F) * 0.05F);
            if (humanoidarm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
                forearm = leftArm.m_171324_("la2");
                armSide = -1.0F;
            }
            // Before the swing offsets, arm and forearm x are blended with factor 0.5 toward 0,
            // and arm z toward 0.5 × armSide.
            forearm.f_104203_ = Mth.m_14189_(0.5F, forearm.f_104203_, 0.0F);
            arm.f_104203_ = Mth.m_14189_(0.5F, arm.f_104203_, 0.0F);
            arm.f_104205_ = Mth.m_14189_(0.5F, arm.f_104205_, 0.5F * armSide);

            // Reused as 1 - (1 - f_102608_)^4: 0.5 gives 1 - 0.0625 = 0.9375, and 0.1 gives about
            // 0.344.
            progress = 1.0F - this.f_102608_;
            progress *= progress;
            progress *= progress;
            progress = 1.0F - progress;

            float swingSin = Mth.m_14031_(progress * 3.1415927F);
            // Both lift terms scale with (0.7 - head pitch): looking level gives 0.7, looking down
            // at 0.7 cancels them.
            float armLift = Mth.m_14031_((this.f_102608_ + 0.4F) * 3.1415927F) * -(head.f_104203_ - 0.7F) * 1.0F;
            float forearmLift = Math.abs(Mth.m_14031_(this.f_102608_ * 2.0F)) * -(head.f_104203_ - 0.7F) * 0.5F;

            // The arm x drops by (0.5 × swingSin + armLift) × 0.5 and the forearm by 0.6 ×
            // swingSin + forearmLift; with swingSin 1 and both lifts 0, that is 0.25 and 0.6.
            arm.f_104203_ -= (swingSin * 0.5F + armLift) * 0.5F;
            forearm.f_104203_ -= (swingSin * 0.6F + forearmLift) * 1.0F;
            // The yaw direction flips with armSide and with holdingItem; when holdingItem is false,
            // a further 0.025 is subtracted.
            arm.f_104204_ += Mth.m_14031_(this.f_102608_ * 3.1415927F + 1.5707964F) * 0.1F * (holdingItem ? armSide : -armSide) - (holdingItem ? 0.0F : 0.025F);
            // For the right arm (armSide 1) with the wave term at 0, this adds 0.3 × -1 × 0.75 =
            // -0.225; the left arm gets +0.225.
            arm.f_104205_ += (Mth.m_14031_(this.f_102608_ * 3.1415927F) * -0.05F + 0.3F) * -armSide * 0.75F;
        }
    }

    /**
     * Renders only body; every part was created under body, so this draws the whole tree with the
     * given light, overlay and color values.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart getBody() {
        return body;
    }

    /**
     * Looks realbody up by name under body on each call instead of keeping a field.
     */
    @Override
    public ModelPart realBody() {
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

    /**
     * m_6973_ reads rightArmPose in its switches, so the pose must be set before that method runs
     * to take effect in that frame.
     */
    @Override
    public void setRightArmPose(HumanoidModel.ArmPose pose) {
        this.rightArmPose = pose;
    }

    /**
     * Counterpart for leftArmPose, read by the same switches in m_6973_.
     */
    @Override
    public void setLeftArmPose(HumanoidModel.ArmPose pose) {
        this.leftArmPose = pose;
    }
    @Override
    public void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }
}
