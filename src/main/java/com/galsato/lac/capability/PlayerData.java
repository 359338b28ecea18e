/*
 * Plain storage for IPlayerData in which each getter returns what its setter last stored, with no
 * checks. A new instance therefore reads model type 0, neither flying nor falling, and every speed
 * 0 until set.
 */
package com.galsato.lac.capability;

public class PlayerData implements IPlayerData {
    /**
     * Packed number; ModelPoseTest expects it to pick a race by its hundred-thousands, with 0
     * falling back to the werewolf model.
     */
    private int modelType;
    private boolean flying;
    private boolean falling;
    private float forwardSpeed;
    private float sidewaySpeed;
    private float upwardSpeed;

    @Override
    public int getModelType() {
        return modelType;
    }

    @Override
    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    @Override
    public boolean isFalling() {
        return falling;
    }

    @Override
    public void setFalling(boolean falling) {
        this.falling = falling;
    }

    @Override
    public float getForwardSpeed() {
        return forwardSpeed;
    }

    @Override
    public void setForwardSpeed(float forwardSpeed) {
        this.forwardSpeed = forwardSpeed;
    }

    @Override
    public float getSidewaySpeed() {
        return sidewaySpeed;
    }

    @Override
    public void setSidewaySpeed(float sidewaySpeed) {
        this.sidewaySpeed = sidewaySpeed;
    }

    @Override
    public float getUpwardSpeed() {
        return upwardSpeed;
    }

    @Override
    public void setUpwardSpeed(float upwardSpeed) {
        this.upwardSpeed = upwardSpeed;
    }
}
