/*
 * Builds an armor model whose parts all hang under one "body" part, and makes it copy another
 * model's pose. createBodyLayer declares the part tree and a 64 by 32 texture. The ModelPart
 * constructor pulls those same parts back out by name. setupAnim copies each part's values from a
 * defaultModel, and m_7695_ draws the tree starting at body. The part names in createBodyLayer, in
 * the constructor and in setupAnim's "realbody" lookup must stay the same.
 */
package com.galsato.lac.models.rabbit;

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

public class RabbitArmorModel<T extends Entity> extends AbstractLACModel<T> {

    /**
     * Static, so every instance reports the same layer key through layerLocation.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lac", "rabbitarmor"), "main");

    public ModelPart body;
    /**
     * body gets no m_171488_ box of its own in createBodyLayer, so realbody carries the torso box
     * while body only parents the other six parts.
     */
    public ModelPart realbody;
    public ModelPart head;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;

    /**
     * Leaves every part field null, so only members that touch no part field, such as
     * layerLocation and createBodyLayer, work on an instance built this way.
     */
    public RabbitArmorModel() {
    }

    public RabbitArmorModel(ModelPart root) {
        super(root);
        // body comes from root and the other six come from body, matching where createBodyLayer
        // attached them, so a name changed in one place must be changed in the other.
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

        // body sits at (0, 13, -2) with no box, and every other part below is attached to it
        // rather than to the root.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, -2.0F));
        // The 1.5 deformation is on the third axis only, so the torso box is thickened in depth
        // without being widened or lengthened.
        body.m_171599_("realbody", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -11.0F, -2.5F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F, 0, 1.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.8752F, -3.8594F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -10.1248F, -0.1406F));
        // The left arm reuses the right arm's texture offset (40, 16) and adds an m_171480_ call.
        // Its box starts at -1 instead of -3, mirroring the right arm's pivot at -4.15 with +4.15.
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(4.15F, -8.75F, 0.5F));
        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(-4.15F, -8.75F, 0.5F));
        // Both legs share texture offset (0, 16) and the deformation (0.1, 0.75, 1.3). The left
        // leg adds m_171480_ and sits at 2.9 against the right leg's -2.95.
        body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, -2.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F, 0.75F, 1.3F)), PartPose.m_171419_(-2.95F, 1.0F, 0.5F));
        body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, -2.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F, 0.75F, 1.3F)), PartPose.m_171419_(2.9F, 1.0F, 0.5F));

        // The 64 by 32 texture size is the space all the texture offsets above are laid out in.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(AbstractLACModel<Player> defaultModel, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Each pair of calls passes the source part's f_104200_, f_104201_ and f_104202_ to
        // m_104227_, and its f_104203_, f_104204_ and f_104205_ to m_171327_. This makes every
        // part here take the pose of defaultModel's matching part.
        body.m_104227_(defaultModel.getBody().f_104200_, defaultModel.getBody().f_104201_, defaultModel.getBody().f_104202_);
        body.m_171327_(defaultModel.getBody().f_104203_, defaultModel.getBody().f_104204_, defaultModel.getBody().f_104205_);
        // realbody's source is looked up by name under defaultModel.getBody(), so the default
        // model needs a child called "realbody". Its second value is lowered by 0.3, so a source
        // value of 2.0 becomes 1.7.
        realbody.m_104227_(defaultModel.getBody().m_171324_("realbody").f_104200_, defaultModel.getBody().m_171324_("realbody").f_104201_ - 0.3F, defaultModel.getBody().m_171324_("realbody").f_104202_);
        realbody.m_171327_(defaultModel.getBody().m_171324_("realbody").f_104203_, defaultModel.getBody().m_171324_("realbody").f_104204_, defaultModel.getBody().m_171324_("realbody").f_104205_);
        head.m_104227_(defaultModel.head().f_104200_, defaultModel.head().f_104201_, defaultModel.head().f_104202_);
        head.m_171327_(defaultModel.head().f_104203_, defaultModel.head().f_104204_, defaultModel.head().f_104205_);
        rightLeg.m_104227_(defaultModel.rightLeg().f_104200_, defaultModel.rightLeg().f_104201_, defaultModel.rightLeg().f_104202_);
        rightLeg.m_171327_(defaultModel.rightLeg().f_104203_, defaultModel.rightLeg().f_104204_, defaultModel.rightLeg().f_104205_);
        leftLeg.m_104227_(defaultModel.leftLeg().f_104200_, defaultModel.leftLeg().f_104201_, defaultModel.leftLeg().f_104202_);
        leftLeg.m_171327_(defaultModel.leftLeg().f_104203_, defaultModel.leftLeg().f_104204_, defaultModel.leftLeg().f_104205_);
        rightArm.m_104227_(defaultModel.rightArm().f_104200_, defaultModel.rightArm().f_104201_, defaultModel.rightArm().f_104202_);
        rightArm.m_171327_(defaultModel.rightArm().f_104203_, defaultModel.rightArm().f_104204_, defaultModel.rightArm().f_104205_);
        leftArm.m_104227_(defaultModel.leftArm().f_104200_, defaultModel.leftArm().f_104201_, defaultModel.leftArm().f_104202_);
        leftArm.m_171327_(defaultModel.leftArm().f_104203_, defaultModel.leftArm().f_104204_, defaultModel.leftArm().f_104205_);
    }

    /**
     * Only body is passed to m_104306_; the other six parts were declared as its children and get
     * no call of their own here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Left empty; the parts are posed in setupAnim from defaultModel, not from the entity
     * arguments passed here.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float rotationYaw, float rotationPitch) {
    }

    /**
     * These accessors expose the parts so that other code can read them the same way setupAnim
     * reads defaultModel's parts.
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
