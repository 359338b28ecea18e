/*
 * Declares one method that returns a ModelPart given a RandomSource.
 */
package com.galsato.lac.models;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.RandomSource;

public interface LACPlayerModel {
    ModelPart getRandomModelPart(RandomSource random);
}
