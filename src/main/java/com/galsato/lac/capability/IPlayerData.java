package com.galsato.lac.capability;

/**
 * What the mod keeps on each player: the packed model type (race and colour digits) and the
 * movement state that the race models animate from.
 */
public interface IPlayerData {
    int getModelType();

    void setModelType(int modelType);

    boolean isFlying();

    void setFlying(boolean flying);

    boolean isFalling();

    void setFalling(boolean falling);

    float getForwardSpeed();

    void setForwardSpeed(float forwardSpeed);

    float getSidewaySpeed();

    void setSidewaySpeed(float sidewaySpeed);

    /**
     * -1, 0 or 1 for moving down, level or up.
     */
    float getUpwardSpeed();

    void setUpwardSpeed(float upwardSpeed);
}
