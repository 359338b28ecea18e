/*
 * Draws a player's chest, leg and head armor on per-player armor models stored in
 * ModSetup.ClientForgeEvents.armormodels, keyed by the player-name string plus a digit: 1 for
 * chest, 2 for legs, 3 for head. render first sets the f_104207_ flag false on every part of all
 * three models. renderArmorPiece then turns parts back on only for slots that hold armor, poses
 * the model from the player model, and draws the base texture, an untinted overlay pass for
 * dyeable items, and any trim. Texture locations are built from the material string and cached in
 * ARMOR_LOCATION_CACHE, and a trim atlas is stored once per player name in armorTrimAtlas.
 */
package com.galsato.lac.layers;

import com.google.common.collect.Maps;
import com.galsato.lac.ModSetup;
import com.galsato.lac.models.AbstractLACModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;

public class CustomArmorLayer {

    /**
     * Looks up the model under playername + id, so "Steve" with id 1 reads key "Steve1", the chest
     * model. The key must already be in armormodels; get would return null and the first part
     * access would throw.
     */
    public static void setModelVisibility(String playername, int id, boolean visible) {
        var model = ModSetup.ClientForgeEvents.armormodels.get(playername + id);
        model.realBody().f_104207_ = visible;
        model.rightArm().f_104207_ = visible;
        model.leftArm().f_104207_ = visible;
        model.head().f_104207_ = visible;
        model.rightLeg().f_104207_ = visible;
        model.leftLeg().f_104207_ = visible;
    }

    public static void render(AbstractLACModel<Player> playermodel, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Player player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch) {
        String playername = player.m_7755_().getString();
        // All three models are hidden before drawing, because the per-slot setModelVisibility only
        // ever sets flags to true; without this, parts shown on an earlier frame would stay
        // visible after the item is removed.
        setModelVisibility(playername, 1, false);
        setModelVisibility(playername, 2, false);
        setModelVisibility(playername, 3, false);
        // get atlas
        if (!armorTrimAtlas.containsKey(playername)) {
            // On the first call for a name only the atlas is stored and the else branch is
            // skipped, so no armor is drawn that frame. renderTrim reads this atlas without a
            // check, so it must be present before any piece is rendered.
            armorTrimAtlas.put(playername, Minecraft.m_91087_().m_91304_().m_119428_(Sheets.f_265912_));
        } else {
            // Each slot is paired with its own model from getArmorModel; trims are drawn inside
            // each call, so a later piece draws over an earlier one.
            renderArmorPiece(playermodel, poseStack, bufferSource, player, EquipmentSlot.CHEST, packedLight, getArmorModel(playername, EquipmentSlot.CHEST));
            renderArmorPiece(playermodel, poseStack, bufferSource, player, EquipmentSlot.LEGS, packedLight, getArmorModel(playername, EquipmentSlot.LEGS));
            renderArmorPiece(playermodel, poseStack, bufferSource, player, EquipmentSlot.HEAD, packedLight, getArmorModel(playername, EquipmentSlot.HEAD));
        }
    }

    /**
     * Draws only when the stack in pSlot is an ArmorItem whose own slot (m_40402_) equals pSlot;
     * any other item in the slot draws nothing here.
     */
    public static void renderArmorPiece(AbstractLACModel<Player> playermodel, PoseStack poseStack, MultiBufferSource buffer, Player player, EquipmentSlot pSlot, int pPackedLight, AbstractLACModel<Player> armorModel) {
        ItemStack itemstack = player.m_6844_(pSlot);
        if (itemstack.m_41720_() instanceof ArmorItem armoritem) {
            String playername = player.m_7755_().getString();
            if (armoritem.m_40402_() == pSlot) {
                playermodel.m_102624_(armorModel);
                // All animation arguments are zero, so the pose comes from playermodel rather than
                // from motion values.
                getArmorModel(player.m_7755_().getString(), pSlot).setupAnim(playermodel, player, 0, 0, 0, 0, 0);
                CustomArmorLayer.setModelVisibility(player, CustomArmorLayer.getArmorModel(playername, pSlot), pSlot);
                Model slotModel = CustomArmorLayer.getArmorModel(playername, pSlot);
                boolean innerModel = CustomArmorLayer.usesInnerModel(pSlot);
                boolean foil = itemstack.m_41790_();
                if (armoritem instanceof DyeableLeatherItem) {
                    int color = ((DyeableLeatherItem) armoritem).m_41121_(itemstack);
                    // The color is packed as 0xRRGGBB and each byte becomes a 0–1 tint; for
                    // example 0xA06540 gives red 160/255≈0.627, green 101/255≈0.396 and blue
                    // 64/255≈0.251.
                    float red = (float) (color >> 16 & 255) / 255.0F;
                    float green = (float) (color >> 8 & 255) / 255.0F;
                    float blue = (float) (color & 255) / 255.0F;
                    CustomArmorLayer.renderModel(poseStack, buffer, pPackedLight, foil, slotModel, red, green, blue, CustomArmorLayer.getArmorResource(player, itemstack, pSlot, null));
                    // Second pass: the "_overlay" texture is drawn untinted over the dyed base.
                    CustomArmorLayer.renderModel(poseStack, buffer, pPackedLight, foil, slotModel, 1.0F, 1.0F, 1.0F, CustomArmorLayer.getArmorResource(player, itemstack, pSlot, "overlay"));
                } else {
                    CustomArmorLayer.renderModel(poseStack, buffer, pPackedLight, foil, slotModel, 1.0F, 1.0F, 1.0F, CustomArmorLayer.getArmorResource(player, itemstack, pSlot, null));
                }

                // A trim is drawn only if one is present on the stack, after the base texture so
                // it lies on top; innerModel picks the leg variant of the trim sprite.
                ArmorTrim.m_266285_(player.m_9236_().m_9598_(), itemstack, true).ifPresent((trim) -> {
                    CustomArmorLayer.renderTrim(player.m_7755_().getString(), armoritem.m_40401_(), poseStack, buffer, pPackedLight, trim, slotModel, innerModel);
                });

            }
        }
    }

    /**
     * Turns parts on only for the slot's group, and only when the matching equipment slot is not
     * empty: LEGS shows both legs, HEAD shows the head, and every other slot shows the body and
     * both arms. It never sets a flag to false.
     */
    public static void setModelVisibility(Player entity, AbstractLACModel<Player> model, EquipmentSlot slot) {
        if (CustomArmorLayer.usesInnerModel(slot)) {
            if (!entity.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                model.rightLeg().f_104207_ = true;
                model.leftLeg().f_104207_ = true;
            }
        } else if (slot == EquipmentSlot.HEAD) {
            if (!entity.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                if (!model.head().f_104207_)
                    model.head().f_104207_ = true;
            }
        } 
        else {
            if (!entity.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                model.realBody().f_104207_ = true;
                model.rightArm().f_104207_ = true;
                model.leftArm().f_104207_ = true;
            }
        }
    }

    /**
     * The render type comes from the armor texture, and the foil flag is passed on as the enchant
     * glint. Alpha is fixed at 1.0, so only red, green and blue vary.
     */
    public static void renderModel(PoseStack frame, MultiBufferSource buffers, int packedLight, boolean withEnchant, Model model, float red, float green, float blue, ResourceLocation armorResource) {
        VertexConsumer vertexconsumer = ItemRenderer.m_115184_(buffers, RenderType.m_110431_(armorResource), false, withEnchant);
        model.m_7695_(frame, vertexconsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
    }

    public static void renderTrim(String playername, ArmorMaterial material, PoseStack poseStack, MultiBufferSource bufferSource, int packedLightness, ArmorTrim armorTrim, Model model, boolean innerModel) {
        // Inner models (legs) use the m_267774_ trim location and all others use m_267606_. The
        // sprite comes from the atlas stored for this player name, so render must have stored it
        // first.
        TextureAtlasSprite textureatlassprite = armorTrimAtlas.get(playername).m_118316_(innerModel ? armorTrim.m_267774_(material) : armorTrim.m_267606_(material));
        VertexConsumer vertexconsumer = textureatlassprite.m_118381_(bufferSource.m_6299_(Sheets.m_266442_(armorTrim.m_266429_().m_203334_().f_290976_())));
        model.m_7695_(poseStack, vertexconsumer, packedLightness, OverlayTexture.f_118083_, 1F, 1F, 1F, 1);
    }

    public static AbstractLACModel<Player> getArmorModel(String playerName, EquipmentSlot slot) {
        // Maps LEGS to "2", CHEST to "1" and every other slot, HEAD included, to "3".
        return slot == EquipmentSlot.LEGS ? ModSetup.ClientForgeEvents.armormodels.get(playerName + "2") : slot == EquipmentSlot.CHEST ? ModSetup.ClientForgeEvents.armormodels.get(playerName + "1") : ModSetup.ClientForgeEvents.armormodels.get(playerName + "3");
    }

    public static boolean usesInnerModel(EquipmentSlot slot) {
        // Only LEGS counts as inner; this selects the layer-2 texture and the inner trim sprite.
        return slot == EquipmentSlot.LEGS;
    }

    /**
     * Keyed by the full path string and shared by getArmorLocation and getArmorResource, so equal
     * paths reuse one ResourceLocation.
     */
    private static final Map<String, ResourceLocation> ARMOR_LOCATION_CACHE = Maps.newHashMap();
    /**
     * One entry per player name, each fetched from the same Sheets.f_265912_ location.
     */
    private static final Map<String, TextureAtlas> armorTrimAtlas = Maps.newHashMap();

    @Deprecated
    public static ResourceLocation getArmorLocation(net.minecraft.world.item.ArmorItem item, boolean legs, @Nullable String type) {
        // With no namespace, a material string "iron", legs true and type "overlay" give
        // "textures/models/armor/iron_layer_2_overlay.png".
        String path = "textures/models/armor/" + item.m_40401_().m_6082_() + "_layer_" + (legs ? 2 : 1) + (type == null ? "" : "_" + type) + ".png";
        return ARMOR_LOCATION_CACHE.computeIfAbsent(path, ResourceLocation::new);
    }

    public static ResourceLocation getArmorResource(net.minecraft.world.entity.Entity entity, net.minecraft.world.item.ItemStack stack, net.minecraft.world.entity.EquipmentSlot slot, @Nullable String type) {
        net.minecraft.world.item.ArmorItem item = (net.minecraft.world.item.ArmorItem) stack.m_41720_();
        String texture = item.m_40401_().m_6082_();
        String domain = "minecraft";
        // A namespace before ':' is split off; without one the domain stays "minecraft". For
        // example, "mymod:steel" in the chest slot with a null type gives
        // "mymod:textures/models/armor/steel_layer_1.png".
        int idx = texture.indexOf(':');
        if (idx != -1) {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }
        String path = java.lang.String.format(java.util.Locale.ROOT, "%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, (usesInnerModel(slot) ? 2 : 1), type == null ? "" : java.lang.String.format(java.util.Locale.ROOT, "_%s", type));

        // The Forge hook may replace the path, so the cache lookup uses the path after the hook,
        // not the built one.
        path = net.minecraftforge.client.ForgeHooksClient.getArmorTexture(entity, stack, path, slot, type);
        ResourceLocation resourcelocation = ARMOR_LOCATION_CACHE.get(path);

        if (resourcelocation == null) {
            resourcelocation = new ResourceLocation(path);
            ARMOR_LOCATION_CACHE.put(path, resourcelocation);
        }

        return resourcelocation;
    }

}
