package com.galsato.lac.models;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Base of every race and armour model. The no-argument constructor gives an instance that only
 * answers layerLocation and createBodyLayer; the ModelPart constructor is for the baked model,
 * whose subclass looks up its own parts.
 */
public abstract class AbstractLACModel<T extends Entity> extends EntityModel<T> {
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;

    public AbstractLACModel() {
    }

    public AbstractLACModel(ModelPart root) {
    }

    public abstract ModelLayerLocation layerLocation();

    public abstract LayerDefinition createBodyLayer();

    /**
     * The root of the drawn parts, whose transform the layers draw in.
     */
    public abstract ModelPart getBody();

    public abstract ModelPart realBody();

    public abstract ModelPart rightArm();

    public abstract ModelPart leftArm();

    public abstract ModelPart head();

    public abstract ModelPart rightLeg();

    public abstract ModelPart leftLeg();

    /**
     * Poses this model from another one; armour models copy the race model's pose here.
     */
    public abstract void setupAnim(AbstractLACModel<Player> model, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    public void setRightArmPose(HumanoidModel.ArmPose pose) {
        this.rightArmPose = pose;
    }

    public void setLeftArmPose(HumanoidModel.ArmPose pose) {
        this.leftArmPose = pose;
    }
}
