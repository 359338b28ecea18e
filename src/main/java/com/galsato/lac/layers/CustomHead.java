/*
 * Draws whatever a player wears in the head slot, on top of the custom player model. The pose is
 * pushed, moved by the body part and then the head part, and one of three cases follows. Skull
 * block items go through SkullBlockRenderer using a per-player skull model map. Head-slot
 * ArmorItems are left to the armor layer. Any other item is drawn in the HEAD display context
 * after translateToHead. The pose is popped at the end, so none of these transforms reach later
 * layers.
 */
package com.galsato.lac.layers;

import com.google.common.collect.Maps;
import com.galsato.lac.models.AbstractLACModel;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;

public class CustomHead {

    public static float scaleX = 1f;
    public static float scaleY = 1f;
    public static float scaleZ = 1f;

    /**
     * Filled lazily, one map of skull models per player name, the first time that player is
     * rendered with a non-empty head slot.
     */
    public static final Map<String, Map<SkullBlock.Type, SkullModelBase>> skullModels = Maps.newHashMap();

    public static void render(AbstractLACModel<Player> model, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, Player player,
                              float limbSwing) {

        ItemStack itemstack = player.m_6844_(EquipmentSlot.HEAD);

        if (!itemstack.m_41619_()) {
            // scale stays 1, so the scale call below leaves the pose unchanged.
            float scale = 1;
            Map<SkullBlock.Type, SkullModelBase> skullModel;
            String playername = player.m_7755_().getString();
            if (!skullModels.containsKey(playername)) {
                skullModels.put(playername, SkullBlockRenderer.m_173661_(Minecraft.m_91087_().m_167973_()));
                skullModel = skullModels.get(playername);
            } else {
                skullModel = skullModels.get(playername);
            }
            Item item = itemstack.m_41720_();

            // Matched by the pop at the end of the block; every path between them must leave the
            // stack balanced.
            poseStack.m_85836_();
            poseStack.m_85841_(scale, scale, scale);

            // Body first, then head, because the head part's transform is applied relative to the
            // body. The model must also implement HeadedModel or the cast on the next line throws.
            model.getBody().m_104299_(poseStack);

            ((HeadedModel) model).m_5585_().m_104299_(poseStack);

            if (item instanceof BlockItem && ((BlockItem) item).m_40614_() instanceof AbstractSkullBlock) {
                float skullScale = 1.1875F;
                // The negative y and z factors flip the skull, and 1.1875 enlarges it.
                poseStack.m_85841_(skullScale, -skullScale, -skullScale);
                GameProfile gameprofile = null;

                if (itemstack.m_41782_()) {
                    CompoundTag compoundtag = itemstack.m_41783_();

                    // Tag type 10 is a compound tag; if the owner tag is missing or is another
                    // type, gameprofile stays null and the render type is chosen without a
                    // profile.
                    if (compoundtag.m_128425_("SkullOwner", 10)) {
                        gameprofile = NbtUtils.m_129228_(compoundtag.m_128469_("SkullOwner"));
                    }
                }

                poseStack.m_85837_(-0.5D, 0.08D, -0.2D);
                SkullBlock.Type skullType = ((AbstractSkullBlock) ((BlockItem) item).m_40614_()).m_48754_();
                SkullModelBase skullModelBase = skullModel.get(skullType);
                RenderType rendertype = SkullBlockRenderer.m_112523_(skullType, gameprofile);
                // The skull is drawn with a fixed 180-degree rotation and with limbSwing as its
                // animation value.
                SkullBlockRenderer.m_173663_(null, 180.0F, limbSwing, poseStack, bufferIn, packedLightIn, skullModelBase, rendertype);
            } else if (item instanceof ArmorItem && ((ArmorItem) item).m_40402_() == EquipmentSlot.HEAD) {
                // helmets are drawn by the armor layer
            } else {
                CustomHead.translateToHead(poseStack, false);
                Minecraft.m_91087_().m_91290_().m_234586_().m_269530_(player, itemstack, ItemDisplayContext.HEAD, false, poseStack, bufferIn, packedLightIn);
            }

            poseStack.m_85849_();
        }

    }

    public static void translateToHead(PoseStack poseStack, boolean raised) {
        float itemScale = 0.625F;
        // The pose is shifted by -0.25 in y, rotated 180 degrees about Axis.f_252436_, then scaled
        // by 0.625 with y and z negated. raised adds 0.1875 in y after the scale, so that offset
        // is in scaled units.
        poseStack.m_252880_(0.0F, -0.25F, 0.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(itemScale, -itemScale, -itemScale);
        if (raised) {
            poseStack.m_252880_(0.0F, 0.1875F, 0.0F);
        }

    }
}
