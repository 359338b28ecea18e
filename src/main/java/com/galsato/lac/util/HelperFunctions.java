/*
 * Static helpers for a player renderer: they build body rotations on a PoseStack, pick textures,
 * render types, overlay values and arm poses, and turn a packed decimal modelType into per-part
 * textures and tints. setupRotations calls setupRotationsSuper and may add more rotations on top.
 * setupRotationsSuper in turn uses isShaking, getFlipDegrees, sleepDirectionToRotation and
 * isEntityUpsideDown. modelType carries appearance data as decimal digits: getTextureLocation
 * reads its leading digit range, getAllData splits it into digits, and getColor maps those digits
 * to RGB. The class has no fields, so results depend only on the arguments and the objects they
 * reach.
 */
package com.galsato.lac.util;

import com.galsato.lac.models.AbstractLACModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class HelperFunctions {
	/**
	 * Rotations are applied to poseStack in call order, so setupRotationsSuper's rotations come
	 * first and the extra tilt and yaw below sit on top of them. Both branches call
	 * setupRotationsSuper with the same arguments; only the m_21255_ branch adds more.
	 */
	public static void setupRotations(Player entityIn, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        if (entityIn.m_21255_()) {
            setupRotationsSuper(entityIn, poseStack, ageInTicks, rotationYaw, partialTicks);
            // fallFlyTicks adds the partial tick to m_21256_, so the ramp below advances smoothly
            // between ticks.
            float fallFlyTicks = entityIn.m_21256_() + partialTicks;
            // Quadratic ramp clamped to 0..1. fallFlyTicks = 5 gives 0.25, and 10 or more gives 1.
            float tilt = Mth.m_14036_(fallFlyTicks * fallFlyTicks / 100.0F, 0.0F, 1.0F);
            if (!entityIn.m_21209_()) {
                // Scaled by tilt so this tilt grows in over the same ramp instead of snapping.
                poseStack.m_252781_(Axis.f_252529_.m_252977_(tilt * (-90.0F - entityIn.m_146909_())));
            }

            Vec3 viewVector = entityIn.m_20252_(partialTicks);
            // The cast means a Player that is not an AbstractClientPlayer throws
            // ClassCastException at this point.
            Vec3 deltaMovement = ((AbstractClientPlayer) entityIn).m_272267_(partialTicks);
            double movementLengthSqr = deltaMovement.m_165925_();
            double viewLengthSqr = viewVector.m_165925_();
            if (movementLengthSqr > 0.0D && viewLengthSqr > 0.0D) {
                // cosAngle is the cosine of the angle between the two vectors in the x/z plane. The
                // guard above keeps sqrt(movementLengthSqr * viewLengthSqr) from being zero.
                double cosAngle = (deltaMovement.f_82479_ * viewVector.f_82479_ + deltaMovement.f_82481_ * viewVector.f_82481_) / Math.sqrt(movementLengthSqr * viewLengthSqr);
                // cross is the 2D cross product of the two vectors; its sign picks the turning
                // direction, since Math.acos alone only yields 0 to π.
                double cross = deltaMovement.f_82479_ * viewVector.f_82481_ - deltaMovement.f_82481_ * viewVector.f_82479_;
                // The angle is in radians, as Math.acos returns it. Example: movement (1, 0, 0)
                // and view (0, 0, 1) give cosAngle 0, acos π/2 and cross 1, so the turn is +π/2;
                // swapping the two vectors gives cross -1 and -π/2.
                poseStack.m_252781_(Axis.f_252436_.m_252961_((float)(Math.signum(cross) * Math.acos(cosAngle))));
            }
        } else {
        		setupRotationsSuper(entityIn, poseStack, ageInTicks, rotationYaw, partialTicks);
        }
    }
	
	public static void setupRotationsSuper(Player livingEntity, PoseStack poseStack, float bob, float yBodyRot, float partialTick) {
      if (isShaking(livingEntity)) {
         // Adds an oscillation of amplitude π*0.4, about 1.26, to the yaw, driven by f_19797_ at
         // 3.25 radians per tick. yBodyRot is a local copy, so this affects only this call.
         yBodyRot += (float)(Math.cos(livingEntity.f_19797_ * 3.25D) * Math.PI * 0.4F);
      }
      
      // No facing yaw is applied in the SLEEPING pose; the sleep branch further down sets its own
      // yaw.
      if (!livingEntity.m_217003_(Pose.SLEEPING)) {
         // When m_6147_ is true the yaw comes only from the block at m_21227_. If that is null, or
         // the block has no horizontal facing property and is not a VineBlock, no yaw is applied
         // at all.
         if (livingEntity.m_6147_()) {
        	 	if (livingEntity.m_21227_() != null) {
        	 		// turn the body towards the climbed ladder or vine
        	 		if (livingEntity.m_9236_().m_8055_(livingEntity.m_21227_().get()).m_61138_(HorizontalDirectionalBlock.f_54117_)) {
            		Direction dir = livingEntity.m_9236_().m_8055_(livingEntity.m_21227_().get()).m_61143_(HorizontalDirectionalBlock.f_54117_);
            		
            		// Each facing has a fixed target angle: NORTH 180, SOUTH 0, EAST 90 and WEST
            		// -90. That angle is passed to Mth.m_14189_ together with 0.85 and the current
            		// 180 - yBodyRot.
            		if (dir.equals(Direction.NORTH)) {
                		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), 180.0f))));
                	} else if (dir.equals(Direction.SOUTH)) {
                		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), 0.0f))));
                	} else if (dir.equals(Direction.EAST)) {
                		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), 90.0f))));
                	} else if (dir.equals(Direction.WEST)) {
                		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), -90.0f))));
                	}
                } else if (livingEntity.m_9236_().m_8055_(livingEntity.m_21227_().get()).m_60734_() instanceof VineBlock) {
                	BlockState state = livingEntity.m_9236_().m_8055_(livingEntity.m_21227_().get());
                	// Vine states are used only when all four side properties exist. The first
                	// true side in the order f_57836_, f_57834_, f_57837_, f_57835_ wins, with
                	// targets 180, 0, 90 and -90, so a vine with several sides set turns toward
                	// the earliest one.
                	if (state.m_61138_(VineBlock.f_57837_) && state.m_61138_(VineBlock.f_57836_) && state.m_61138_(VineBlock.f_57834_) && state.m_61138_(VineBlock.f_57835_)) {
                		if (state.m_61143_(VineBlock.f_57836_)) {
                			poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), 180.0f))));
                    	} else if (state.m_61143_(VineBlock.f_57834_)) {
                    		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), 0.0f))));
                    	} else if (state.m_61143_(VineBlock.f_57837_)) {
                    		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), 90.0f))));
                    	} else if (state.m_61143_(VineBlock.f_57835_)) {
                    		poseStack.m_252781_(Axis.f_252436_.m_252977_((Mth.m_14189_(0.85f, (180.0f - yBodyRot), -90.0f))));
                    	}
                	}
                }
        	 	}
         }
         else {
        		// Without m_6147_, the body simply turns by 180 - yBodyRot; for example, yBodyRot
        		// 30 gives a 150 degree yaw.
        		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f - yBodyRot));
         }
      }
      // Only the first matching case of this chain applies, in priority order: f_20919_ above
      // zero, then m_21209_, then SLEEPING, then the upside-down check.
      if (livingEntity.f_20919_ > 0) {
         // The linear part reaches 1.0 when f_20919_ + partialTick - 1 equals 12.5. Example:
         // f_20919_ 6 and partialTick 0.5 give 5.5 / 20 * 1.6 = 0.44 before m_14116_ is applied.
         float deathProgress = (livingEntity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F;
         deathProgress = Mth.m_14116_(deathProgress);
         // Capping at 1 limits the final turn to getFlipDegrees, which is 90.
         if (deathProgress > 1.0F) {
            deathProgress = 1.0F;
         }
         poseStack.m_252781_(Axis.f_252403_.m_252977_(deathProgress * getFlipDegrees(livingEntity)));
      } else if (livingEntity.m_21209_()) {
         // The second rotation grows by 75 degrees per tick of f_19797_ plus the partial tick, so
         // it keeps spinning for as long as m_21209_ holds.
         poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0f - livingEntity.m_146909_()));
         poseStack.m_252781_(Axis.f_252436_.m_252977_((livingEntity.f_19797_ + partialTick) * -75.0f));
      } else if (livingEntity.m_217003_(Pose.SLEEPING)) {
         Direction direction = livingEntity.m_21259_();
         // A null m_21259_ falls back to yBodyRot, which may already include the shake offset
         // added above.
         float sleepRotation = direction != null ? sleepDirectionToRotation(direction) : yBodyRot;
         poseStack.m_252781_(Axis.f_252436_.m_252977_(sleepRotation));
         poseStack.m_252781_(Axis.f_252403_.m_252977_(getFlipDegrees(livingEntity)));
         // The three rotations stack in this order: yaw for the bed direction, the 90 degree flip
         // about f_252403_, then a fixed 270 degree yaw.
         poseStack.m_252781_(Axis.f_252436_.m_252977_(270.0F));
      } else if (isEntityUpsideDown(livingEntity)) {
         // The translation comes before the rotation, so the lift of m_20206_ plus 0.1 is along
         // the unrotated y axis, and the 180 degree flip then happens about that raised point.
         poseStack.m_252880_(0.0F, livingEntity.m_20206_() + 0.1F, 0.0F);
         poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
      }

   }
	
	public static boolean isShaking(Player entityIn) {
	    return entityIn.m_146890_();
	}
	
	public static boolean isEntityUpsideDown(LivingEntity entity) {
	      // Players always qualify, while other entities qualify only when m_8077_ is true. The
	      // displayed name goes through ChatFormatting.m_126649_ and must equal one of two fixed
	      // names exactly, case included.
	      if (entity instanceof Player || entity.m_8077_()) {
	         String name = ChatFormatting.m_126649_(entity.m_7755_().getString());
	         if ("Dinnerbone".equals(name) || "Grumm".equals(name)) {
	            // A matching non-player is always upside down; a matching player also needs
	            // m_36170_ to be true for the CAPE part.
	            return !(entity instanceof Player) || ((Player)entity).m_36170_(PlayerModelPart.CAPE);
	         }
	      }

	      return false;
	}
	
	/**
	 * The leading digit of modelType picks the texture set: 1 default, 3 owlbeast, 4 rabbit, 5
	 * bear, 6 skunk, 7 bee. Everything else, including 2xxxxx, values under 100000 and values of
	 * 800000 or more, falls to the fox set. Within a set, texturePart 0 is the base, 1-2 are eyes
	 * and 3-4 are body; any other value, including 5 or a negative, gives BODY_3. Example: 412345
	 * with texturePart 3 returns RABBIT_BODY_1.
	 */
	public static ResourceLocation getTextureLocation(int texturePart, int modelType) {
		if (modelType>=100000&&modelType<200000) {
			if (texturePart == 0) {
				return TextureLocations.DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.BODY_2;
			} else {
				return TextureLocations.BODY_3;
			}
		} 
		else if (modelType>=300000&&modelType<400000) {
			if (texturePart == 0) {
				return TextureLocations.OWLBEAST_DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.OWLBEAST_EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.OWLBEAST_EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.OWLBEAST_BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.OWLBEAST_BODY_2;
			} else {
				return TextureLocations.OWLBEAST_BODY_3;
			}
		} 
		else if (modelType>=400000&&modelType<500000) {
			if (texturePart == 0) {
				return TextureLocations.RABBIT_DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.RABBIT_EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.RABBIT_EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.RABBIT_BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.RABBIT_BODY_2;
			} else {
				return TextureLocations.RABBIT_BODY_3;
			}
		} 
		else if (modelType>=500000&&modelType<600000) {
			if (texturePart == 0) {
				return TextureLocations.BEAR_DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.BEAR_EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.BEAR_EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.BEAR_BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.BEAR_BODY_2;
			} else {
				return TextureLocations.BEAR_BODY_3;
			}
		} 
		else if (modelType>=600000&&modelType<700000) {
			if (texturePart == 0) {
				return TextureLocations.SKUNK_DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.SKUNK_EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.SKUNK_EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.SKUNK_BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.SKUNK_BODY_2;
			} else {
				return TextureLocations.SKUNK_BODY_3;
			}
		} 
		else if (modelType>=700000&&modelType<800000) {
			if (texturePart == 0) {
				return TextureLocations.BEE_DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.BEE_EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.BEE_EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.BEE_BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.BEE_BODY_2;
			} else {
				return TextureLocations.BEE_BODY_3;
			}
		} 
		else {    
			if (texturePart == 0) {
				return TextureLocations.FOX_DEFAULT;
			} else if (texturePart == 1) {
				return TextureLocations.FOX_EYE_1;
			} else if (texturePart == 2) {
				return TextureLocations.FOX_EYE_2;
			} else if (texturePart == 3) {
				return TextureLocations.FOX_BODY_1;
			} else if (texturePart == 4) {
				return TextureLocations.FOX_BODY_2;
			} else {
				return TextureLocations.FOX_BODY_3;
			}
		}
	}
	
	/**
	 * Ticks plus the partial tick; for example, f_19797_ 40 and partialTicks 0.25 give 40.25.
	 */
	public static float getBob(Player livingEntity, float partialTicks) {
		return livingEntity.f_19797_ + partialTicks;
	}

	/**
	 * Returns a constant 90 for every entity; both the death and the sleep rotations use this
	 * value.
	 */
	public static float getFlipDegrees(Player livingEntity) {
		return 90.0F;
	}

	/**
	 * Maps a bed direction to a yaw: SOUTH 90, WEST 0, NORTH 270, EAST 180. UP and DOWN fall to
	 * the default 0, the same as WEST.
	 */
	public static float sleepDirectionToRotation(Direction facing) {
		switch (facing) {
		case SOUTH:
			return 90.0F;
		case WEST:
			return 0.0F;
		case NORTH:
			return 270.0F;
		case EAST:
			return 180.0F;
		default:
			return 0.0F;
		}
	}
	
	public static void scale(PoseStack poseStack, float partialTicks) {
        // A uniform 0.9375, that is 15/16, on all three axes; it multiplies into whatever scale
        // the stack already holds.
        float scale = 0.9375F;
        poseStack.m_85841_(scale, scale, scale);
    }
	
	public static boolean isBodyVisible(Player livingEntity) {
		return !livingEntity.m_20145_();
	}
	
	@Nullable
	public static RenderType getRenderType(int texturePart, AbstractLACModel<?> model, int modelType, Player livingEntity, boolean bodyVisible, boolean translucent, boolean appearsGlowing) {
		// The texture follows the same texturePart and modelType rules as getTextureLocation, so
		// every branch below uses this one ResourceLocation.
		ResourceLocation resourcelocation = getTextureLocation(texturePart, modelType);
		// The flags are checked in this order, so translucent wins over bodyVisible and
		// appearsGlowing. When all three are false the result is null, and callers must skip
		// drawing.
		if (translucent) {
			return RenderType.m_110467_(resourcelocation);
		} else if (bodyVisible) {
			// This branch goes through the model's own m_103119_, while the other two use
			// RenderType factories directly.
			return model.m_103119_(resourcelocation);
		} else if (appearsGlowing) {			
			return RenderType.m_110491_(resourcelocation);
		} else {
			return null;
		}
	}
	
	public static float getWhiteOverlayProgress(Player livingEntity, float partialTicks) {
		// Always 0, whatever the entity or time.
		return 0.0F;
	}
	 
	public static int getOverlayCoords(LivingEntity livingEntity, float partialTicks) {
		// The second overlay coordinate depends only on whether f_20916_ or f_20919_ is above
		// zero; m_118093_ combines both results into the returned int.
		return OverlayTexture.m_118093_(OverlayTexture.m_118088_(partialTicks), OverlayTexture.m_118096_(livingEntity.f_20916_ > 0 || livingEntity.f_20919_ > 0));
	}

	public static HumanoidModel.ArmPose getArmPose(AbstractClientPlayer player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// An empty stack returns EMPTY before any use state is checked.
		if (itemstack.m_41619_()) {
			return HumanoidModel.ArmPose.EMPTY;
		} else {
			// Use-animation poses apply only while this hand is the one in use and m_21212_ is
			// above zero. Animations not listed here fall through to the Forge hook and then to
			// ITEM instead of returning.
			if (player.m_7655_() == hand && player.m_21212_() > 0) {
				UseAnim useanim = itemstack.m_41780_();
				if (useanim == UseAnim.BLOCK) {
					return HumanoidModel.ArmPose.BLOCK;
				}

				if (useanim == UseAnim.BOW) {
					return HumanoidModel.ArmPose.BOW_AND_ARROW;
				}

				if (useanim == UseAnim.SPEAR) {
					return HumanoidModel.ArmPose.THROW_SPEAR;
				}

				if (useanim == UseAnim.CROSSBOW && hand == player.m_7655_()) {
					return HumanoidModel.ArmPose.CROSSBOW_CHARGE;
				}

				if (useanim == UseAnim.SPYGLASS) {
					return HumanoidModel.ArmPose.SPYGLASS;
				}

				if (useanim == UseAnim.TOOT_HORN) {
					return HumanoidModel.ArmPose.TOOT_HORN;
				}

				if (useanim == UseAnim.BRUSH) {
					return HumanoidModel.ArmPose.BRUSH;
				}
			} else if (!player.f_20911_ && itemstack.m_41720_() instanceof CrossbowItem && CrossbowItem.m_40932_(itemstack)) {
				return HumanoidModel.ArmPose.CROSSBOW_HOLD;
			}

			// The item's client extension is consulted only after every vanilla case above has
			// missed. A null answer means it supplies no pose, and the hand then shows the generic
			// ITEM pose.
			HumanoidModel.ArmPose forgeArmPose = IClientItemExtensions.of(itemstack).getArmPose(player, hand, itemstack);
			if (forgeArmPose != null) {
				return forgeArmPose;
			}

			return HumanoidModel.ArmPose.ITEM;
		}
	}
	
	// RGB tint for a texture part (1-2 eyes, 3-5 body), picked by the digit stored for that part
	public static float[] getColor(int texturePart, int modelType) {
		// White is the result whenever texturePart is outside 1-5 or the digit has no entry. Such
		// a texturePart never reaches data[texturePart], so it cannot index out of range.
		float[] color = {1.0f,1.0f,1.0f};
		// data[0] is the leading digit and data[1..5] are the five part digits. texturePart
		// indexes data directly, so part 1 reads the second digit. Example: modelType 612345 gives
		// data {6,1,2,3,4,5}, and texturePart 4 reads the digit 4.
		int[] data = getAllData(modelType);
		// There are three palettes: leading digit 1, leading digit 3, and every other value,
		// including 0 for a modelType under 100000. The eye colors for parts 1-2 are identical in
		// all three; only the body colors differ.
		if (data[0]==1) {
			if (texturePart == 1||texturePart == 2) {
				if (data[texturePart]==0) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==1) {
					color[0]=1.0f;
					color[1]=0.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==2) {
					color[0]=0.0f;
					color[1]=1.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==3) {
					color[0]=0.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==4) {
					color[0]=1.0f;
					color[1]=0.5f;
					color[2]=1.0f;
				} else if (data[texturePart]==5) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==6) {
					color[0]=0.5f;
					color[1]=0.5f;
					color[2]=1.0f;
				} else if (data[texturePart]==7) {
					color[0]=0.85f;
					color[1]=0.6f;
					color[2]=1.0f;
				} else if (data[texturePart]==8) {
					color[0]=0.35f;
					color[1]=0.35f;
					color[2]=0.35f;
				} else if (data[texturePart]==9) {
					color[0]=1.0f;
					color[1]=0.7f;
					color[2]=0.0f;
				}
			} else if (texturePart == 3||texturePart == 4||texturePart == 5) {
				// Body digits 3 and 6 differ here from the other palettes: digit 3 is a lighter
				// brown (0.5, 0.3, 0.15), and digit 6 uses green 0.60 instead of 0.65.
				if (data[texturePart]==0) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==1) {
					color[0]=0.894f;
					color[1]=0.4f;
					color[2]=0.06f;
				} else if (data[texturePart]==2) {
					color[0]=1.0f;
					color[1]=0.8f;
					color[2]=0.2f;
				} else if (data[texturePart]==3) {
					color[0]=0.5f;
					color[1]=0.3f;
					color[2]=0.15f;
				} else if (data[texturePart]==4) {
					color[0]=0.894f;
					color[1]=0.25f;
					color[2]=0.36f;
				} else if (data[texturePart]==5) {
					color[0]=0.25f;
					color[1]=0.25f;
					color[2]=0.25f;
				} else if (data[texturePart]==6) {
					color[0]=0.25f;
					color[1]=0.60f;
					color[2]=0.25f;
				} else if (data[texturePart]==7) {
					color[0]=1.0f;
					color[1]=0.65f;
					color[2]=0.8f;
				} else if (data[texturePart]==8) {
					color[0]=0.3f;
					color[1]=0.85f;
					color[2]=0.85f;
				} else if (data[texturePart]==9) {
					color[0]=0.99f;
					color[1]=0.89f;
					color[2]=0.69f;
				}
			}
		} else if (data[0]==3) {
			if (texturePart == 1||texturePart == 2) {
				if (data[texturePart]==0) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==1) {
					color[0]=1.0f;
					color[1]=0.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==2) {
					color[0]=0.0f;
					color[1]=1.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==3) {
					color[0]=0.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==4) {
					color[0]=1.0f;
					color[1]=0.5f;
					color[2]=1.0f;
				} else if (data[texturePart]==5) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==6) {
					color[0]=0.5f;
					color[1]=0.5f;
					color[2]=1.0f;
				} else if (data[texturePart]==7) {
					color[0]=0.85f;
					color[1]=0.6f;
					color[2]=1.0f;
				} else if (data[texturePart]==8) {
					color[0]=0.35f;
					color[1]=0.35f;
					color[2]=0.35f;
				} else if (data[texturePart]==9) {
					color[0]=1.0f;
					color[1]=0.7f;
					color[2]=0.0f;
				}
			} else if (texturePart == 3||texturePart == 4||texturePart == 5) {
				if (data[texturePart]==0) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==1) {
					color[0]=0.894f;
					color[1]=0.4f;
					color[2]=0.06f;
				} else if (data[texturePart]==2) {
					color[0]=1.0f;
					color[1]=0.8f;
					color[2]=0.2f;
				} else if (data[texturePart]==3) {
					color[0]=0.35f;
					color[1]=0.15f;
					color[2]=0.05f;
				} else if (data[texturePart]==4) {
					color[0]=0.894f;
					color[1]=0.25f;
					color[2]=0.36f;
				} else if (data[texturePart]==5) {
					color[0]=0.25f;
					color[1]=0.25f;
					color[2]=0.25f;
				} else if (data[texturePart]==6) {
					color[0]=0.25f;
					color[1]=0.65f;
					color[2]=0.25f;
				} else if (data[texturePart]==7) {
					color[0]=1.0f;
					color[1]=0.65f;
					color[2]=0.8f;
				} else if (data[texturePart]==8) {
					color[0]=0.3f;
					color[1]=0.85f;
					color[2]=0.85f;
				} else if (data[texturePart]==9) {
					color[0]=0.99f;
					color[1]=0.89f;
					color[2]=0.69f;
				}
			}
		} else {
			// Used for every leading digit except 1 and 3, so a modelType under 100000, whose data
			// is all zeros, gets white for every part.
			if (texturePart == 1||texturePart == 2) {
				if (data[texturePart]==0) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==1) {
					color[0]=1.0f;
					color[1]=0.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==2) {
					color[0]=0.0f;
					color[1]=1.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==3) {
					color[0]=0.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==4) {
					color[0]=1.0f;
					color[1]=0.5f;
					color[2]=1.0f;
				} else if (data[texturePart]==5) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=0.0f;
				} else if (data[texturePart]==6) {
					color[0]=0.5f;
					color[1]=0.5f;
					color[2]=1.0f;
				} else if (data[texturePart]==7) {
					color[0]=0.85f;
					color[1]=0.6f;
					color[2]=1.0f;
				} else if (data[texturePart]==8) {
					color[0]=0.35f;
					color[1]=0.35f;
					color[2]=0.35f;
				} else if (data[texturePart]==9) {
					color[0]=1.0f;
					color[1]=0.7f;
					color[2]=0.0f;
				}
			} else if (texturePart == 3||texturePart == 4||texturePart == 5) {
				if (data[texturePart]==0) {
					color[0]=1.0f;
					color[1]=1.0f;
					color[2]=1.0f;
				} else if (data[texturePart]==1) {
					color[0]=0.894f;
					color[1]=0.4f;
					color[2]=0.06f;
				} else if (data[texturePart]==2) {
					color[0]=1.0f;
					color[1]=0.8f;
					color[2]=0.2f;
				} else if (data[texturePart]==3) {
					color[0]=0.35f;
					color[1]=0.15f;
					color[2]=0.05f;
				} else if (data[texturePart]==4) {
					// Only leading digit 6 replaces body digits 4 and 5 with its own values.
					// Example: 612345 with texturePart 4 returns (0.32, 0.25, 0.62), while 112345
					// with part 4 returns (0.894, 0.25, 0.36).
					if (data[0] == 6) {
						color[0]=0.32f;
						color[1]=0.25f;
						color[2]=0.62f;
					} else {
						color[0]=0.894f;
						color[1]=0.25f;
						color[2]=0.36f;
					}
				} else if (data[texturePart]==5) {
					if (data[0] == 6) {
						color[0]=0.15f;
						color[1]=0.15f;
						color[2]=0.25f;
					} else {
						color[0]=0.25f;
						color[1]=0.25f;
						color[2]=0.25f;
					}
				} else if (data[texturePart]==6) {
					color[0]=0.25f;
					color[1]=0.65f;
					color[2]=0.25f;
				} else if (data[texturePart]==7) {
					color[0]=1.0f;
					color[1]=0.65f;
					color[2]=0.8f;
				} else if (data[texturePart]==8) {
					color[0]=0.3f;
					color[1]=0.85f;
					color[2]=0.85f;
				} else if (data[texturePart]==9) {
					color[0]=0.99f;
					color[1]=0.89f;
					color[2]=0.69f;
				}
			}
		}
		return color;
	}
	
	// splits a six-digit value into its decimal digits, highest first (race, eyes, body parts)
	public static int[] getAllData(int modelType) {
		// Values under 100000, negatives included, return all zeros, which getColor treats as
		// white for every part.
		int[] data = {0,0,0,0,0,0};
		if (modelType>=100000) {
			// Each part floors modelType by a power of ten and subtracts the higher digits already
			// found, leaving one decimal digit. Example: 612345 gives 6, 61-60=1, 612-600-10=2,
			// then 3, 4 and 5. For values of 1000000 or more, part1 holds all the leading digits;
			// for example, 1234567 gives part1 12 and part2 3.
			int part1 = HelperFunctions.getNumber(modelType, 100000);
			int part2 = HelperFunctions.getNumber(modelType, 10000)-(part1*10);
			int part3 = HelperFunctions.getNumber(modelType, 1000)-(part1*100)-(part2*10);
			int part4 = HelperFunctions.getNumber(modelType, 100)-(part1*1000)-(part2*100)-(part3*10);
			int part5 = HelperFunctions.getNumber(modelType, 10)-(part1*10000)-(part2*1000)-(part3*100)-(part4*10);
			int part6 = modelType-(part1*100000)-(part2*10000)-(part3*1000)-(part4*100)-(part5*10);
			data = new int[] {part1,part2,part3,part4,part5,part6};
		}
		return data;
	}
	
	/**
	 * Floor division is done in double, so negative values round down: getNumber(-5, 10) is -1,
	 * not the 0 that integer division would give.
	 */
	public static int getNumber(double value, int num) {
		return (int)Math.floor(value/num);
	}
	
	/**
	 * Rounds value up to a multiple of num; the cast applies to the ceil result before the
	 * multiplication. Example: ceil(17, 5) is 20.
	 */
	public static int ceil(double value, int num) {
		return (int) Math.ceil (value / num) * num;
	}

	/**
	 * Rounds down to a multiple of num: floor(17, 5) is 15, and floor(-3, 5) is -5.
	 */
	public static int floor(double value, int num) {
		return (int) Math.floor (value / num) * num;
	}
	
	/**
	 * Math.round rounds halves upward: round(17, 5) gives 15 from 3.4, and round(17.5, 5) gives 20
	 * from 3.5.
	 */
	public static int round(double value, int num) {
		return (int) Math.round (value / num) * num;
	}
}
