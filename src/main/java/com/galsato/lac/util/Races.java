/*
 * Holds static per-race data: the body and armor model classes and several render offsets, plus
 * mutable static view state such as rotations, positions and the selected model. Each per-race
 * array is read by race index in the order WereWolf, Werefox, Owlbeast, Rabbit, Bearfolk,
 * Mephiborn, Apocrita, and that order must match across all of them. Adding a race means appending
 * an entry at the same position in every array.
 */
package com.galsato.lac.util;

import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.models.WereWolfArmorModel;
import com.galsato.lac.models.WereWolfModel;
import com.galsato.lac.models.apocrita.ApocritaArmorModel;
import com.galsato.lac.models.apocrita.ApocritaModel;
import com.galsato.lac.models.bearfolk.BearfolkArmorModel;
import com.galsato.lac.models.bearfolk.BearfolkModel;
import com.galsato.lac.models.fox.WerefoxArmorModel;
import com.galsato.lac.models.fox.WerefoxModel;
import com.galsato.lac.models.mephiborn.MephibornArmorModel;
import com.galsato.lac.models.mephiborn.MephibornModel;
import com.galsato.lac.models.owlbeast.OwlbeastArmorModel;
import com.galsato.lac.models.owlbeast.OwlbeastModel;
import com.galsato.lac.models.rabbit.RabbitArmorModel;
import com.galsato.lac.models.rabbit.RabbitModel;

public class Races {
	public static Class<? extends AbstractLACModel>[] modelList = new Class[] { WereWolfModel.class, WerefoxModel.class, OwlbeastModel.class, RabbitModel.class, BearfolkModel.class, MephibornModel.class, ApocritaModel.class};
	/**
	 * Kept in the same race order as modelList, with one armor model for each body model.
	 */
	public static Class<? extends AbstractLACModel>[] armormodelList = new Class[] { WereWolfArmorModel.class, WerefoxArmorModel.class, OwlbeastArmorModel.class, RabbitArmorModel.class, BearfolkArmorModel.class, MephibornArmorModel.class, ApocritaArmorModel.class};

	// Per-race spyglass translation offsets, indexed like modelList
	public static float[][] spyGlassTranslate = { { 0f, 0f, 0f }, // werewolf (base 0)
			{ 2f, -.15f, 0.3f }, // werefox (base 1)
			{ 1f, -.55f, 0.3f }, // owlbeast (base 2)
			{ 1f, -.05f, 0.3f }, // rabbit (base 3)
			{ 1f, -.40f, 0.3f }, // bearfolk (base 4)
			{ 1f, -.45f, 0.3f }, // skunk (base 5)
			{ 1f, -.15f, 0.3f }, // bee (base 6)

	};

	// for weaponmaster layer
	public static float[] weaponmasterLayerYPos = { -.85f, -.85f, -.95f, -.75f, -1.5f, -.8f, -.8f };
	/**
	 * Z offsets pair with weaponmasterLayerYPos by index; bearfolk at index 4 sits lowest, at Y
	 * -1.5 with Z 0.075.
	 */
	public static float[] weaponmasterLayerZPos = { 0.11f, 0.05f, -.075f, 0.045f, 0.075f, -.015f, -.015f };

	// per-race Y offsets for the skunk layer
	public static float[] skunkLayerYPos = { -.75f, -.75f, -.75f, -.65f, -1.2f, -.75f, -.75f };

	public static float xRot;
	public static float yRot;
	public static float dragStartXRot;
	public static float dragStartYRot;
	public static float xPos;
	public static float yPos;

	public static int selectedModel = 0;
	/**
	 * Computed once when the class initializes, so it is 7 here and does not follow a later
	 * reassignment of modelList.
	 */
	public static int maxRaceTypes = modelList.length; 
	public static int maxEyeTypes = 9;
	public static int maxBody1Types = 9;
	public static int maxBody2Types = 9;
	public static int maxBody3Types = 9;

	public static boolean modelIsLoaded = true; // for loading models
}
