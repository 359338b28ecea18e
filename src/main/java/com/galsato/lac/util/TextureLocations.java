/*
 * Declares each race's texture locations as public constants, all in the lac namespace under
 * textures/entity/ followed by a per-race folder. Each race has a default texture, two eye
 * textures and three body textures; the werewolf set also has werewolf_1 to werewolf_3, and the
 * werefox set has a werefox texture. Folder names differ from constant prefixes: BEE_ points to
 * apocrita, SKUNK_ to mephiborn, BEAR_ to bearfolk and FOX_ to werefox, while the werewolf
 * constants carry no prefix. The constants are built once when the class initializes.
 */
package com.galsato.lac.util;

import net.minecraft.resources.ResourceLocation;

public class TextureLocations {
	/**
	 * A single declaration lists every constant, so a new entry needs a comma after the one before
	 * it, and the closing semicolon must stay last. For example, SKUNK_EYE_1 names
	 * lac:textures/entity/mephiborn/eye-1.png, which the game loads from
	 * assets/lac/textures/entity/mephiborn/eye-1.png. Eye and body files use hyphens, while the
	 * werewolf variants use an underscore. ResourceLocation rejects uppercase letters and other
	 * disallowed path characters, so a bad new path throws while this class initializes.
	 */
	public static final ResourceLocation 
	WEREWOLF_1 = new ResourceLocation("lac", "textures/entity/werewolf/werewolf_1.png"),
	WEREWOLF_2 = new ResourceLocation("lac", "textures/entity/werewolf/werewolf_2.png"),
	WEREWOLF_3 = new ResourceLocation("lac", "textures/entity/werewolf/werewolf_3.png"),
	DEFAULT = new ResourceLocation("lac", "textures/entity/werewolf/default.png"),
	EYE_1 = new ResourceLocation("lac", "textures/entity/werewolf/eye-1.png"),
	EYE_2 = new ResourceLocation("lac", "textures/entity/werewolf/eye-2.png"),
	BODY_1 = new ResourceLocation("lac", "textures/entity/werewolf/body-1.png"),
	BODY_2 = new ResourceLocation("lac", "textures/entity/werewolf/body-2.png"),
	BODY_3 = new ResourceLocation("lac", "textures/entity/werewolf/body-3.png"),
	
	WEREFOX = new ResourceLocation("lac", "textures/entity/werefox/werefox.png"),
	FOX_DEFAULT = new ResourceLocation("lac", "textures/entity/werefox/default.png"),
	FOX_EYE_1 = new ResourceLocation("lac", "textures/entity/werefox/eye-1.png"),
	FOX_EYE_2 = new ResourceLocation("lac", "textures/entity/werefox/eye-2.png"),
	FOX_BODY_1 = new ResourceLocation("lac", "textures/entity/werefox/body-1.png"),
	FOX_BODY_2 = new ResourceLocation("lac", "textures/entity/werefox/body-2.png"),
	FOX_BODY_3 = new ResourceLocation("lac", "textures/entity/werefox/body-3.png"),

	OWLBEAST_DEFAULT = new ResourceLocation("lac", "textures/entity/owlbeast/default.png"),
	OWLBEAST_EYE_1 = new ResourceLocation("lac", "textures/entity/owlbeast/eye-1.png"),
	OWLBEAST_EYE_2 = new ResourceLocation("lac", "textures/entity/owlbeast/eye-2.png"),
	OWLBEAST_BODY_1 = new ResourceLocation("lac", "textures/entity/owlbeast/body-1.png"),
	OWLBEAST_BODY_2 = new ResourceLocation("lac", "textures/entity/owlbeast/body-2.png"),
	OWLBEAST_BODY_3 = new ResourceLocation("lac", "textures/entity/owlbeast/body-3.png"),
	
	
	RABBIT_DEFAULT = new ResourceLocation("lac", "textures/entity/rabbit/default.png"),
	RABBIT_EYE_1 = new ResourceLocation("lac", "textures/entity/rabbit/eye-1.png"),
	RABBIT_EYE_2 = new ResourceLocation("lac", "textures/entity/rabbit/eye-2.png"),
	RABBIT_BODY_1 = new ResourceLocation("lac", "textures/entity/rabbit/body-1.png"),
	RABBIT_BODY_2 = new ResourceLocation("lac", "textures/entity/rabbit/body-2.png"),
	RABBIT_BODY_3 = new ResourceLocation("lac", "textures/entity/rabbit/body-3.png"),
	
	
	BEAR_DEFAULT = new ResourceLocation("lac", "textures/entity/bearfolk/default.png"),
	BEAR_EYE_1 = new ResourceLocation("lac", "textures/entity/bearfolk/eye-1.png"),
	BEAR_EYE_2 = new ResourceLocation("lac", "textures/entity/bearfolk/eye-2.png"),
	BEAR_BODY_1 = new ResourceLocation("lac", "textures/entity/bearfolk/body-1.png"),
	BEAR_BODY_2 = new ResourceLocation("lac", "textures/entity/bearfolk/body-2.png"),
	BEAR_BODY_3 = new ResourceLocation("lac", "textures/entity/bearfolk/body-3.png"),
	
	
	BEE_DEFAULT = new ResourceLocation("lac", "textures/entity/apocrita/default.png"),
	BEE_EYE_1 = new ResourceLocation("lac", "textures/entity/apocrita/eye-1.png"),
	BEE_EYE_2 = new ResourceLocation("lac", "textures/entity/apocrita/eye-2.png"),
	BEE_BODY_1 = new ResourceLocation("lac", "textures/entity/apocrita/body-1.png"),
	BEE_BODY_2 = new ResourceLocation("lac", "textures/entity/apocrita/body-2.png"),
	BEE_BODY_3 = new ResourceLocation("lac", "textures/entity/apocrita/body-3.png"),
	
	
	
	SKUNK_DEFAULT = new ResourceLocation("lac", "textures/entity/mephiborn/default.png"),
	SKUNK_EYE_1 = new ResourceLocation("lac", "textures/entity/mephiborn/eye-1.png"),
	SKUNK_EYE_2 = new ResourceLocation("lac", "textures/entity/mephiborn/eye-2.png"),
	SKUNK_BODY_1 = new ResourceLocation("lac", "textures/entity/mephiborn/body-1.png"),
	SKUNK_BODY_2 = new ResourceLocation("lac", "textures/entity/mephiborn/body-2.png"),
	SKUNK_BODY_3 = new ResourceLocation("lac", "textures/entity/mephiborn/body-3.png")
	;
}
