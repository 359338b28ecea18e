/*
 * Renders players through the test game's dispatcher and records each draw as render-type text
 * mapped to a summary of vertices and colours, then checks what a race player shows instead of the
 * vanilla model. A six-digit type whose first digit is 1 to 7 picks a texture folder and draws six
 * passes, one per FILES entry, each tinted by HelperFunctions.getColor for that pass. Type 0 falls
 * back to the vanilla skin. Other tests cover held items, dyed and trimmed armour, skulls,
 * parrots, layers for other loaded mods, the first-person hand, invisibility, the spyglass, the
 * armour path cache and the per-player model caches.
 */
package com.galsato.lac;

import static com.galsato.lac.TestGame.data;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.galsato.lac.gui.screens.RaceSelectorScreen;
import com.galsato.lac.layers.CustomArmorLayer;
import com.galsato.lac.models.WereWolfArmorModel;
import com.galsato.lac.models.WereWolfModel;
import com.galsato.lac.models.rabbit.RabbitArmorModel;
import com.galsato.lac.models.rabbit.RabbitModel;
import com.galsato.lac.util.HelperFunctions;
import com.galsato.lac.util.Races;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.fml.ModList;

class RenderingTest {
    /**
     * Texture file names indexed by pass, so pass n reads digit n of the model type.
     */
    private static final String[] FILES = { "default", "eye-1", "eye-2", "body-1", "body-2", "body-3" };
    private final TestGame game = new TestGame();

    /**
     * An armour item that is also dyeable, so the leggings take their colour from the display tag.
     */
    static class Leather extends ArmorItem implements DyeableLeatherItem {
        Leather() {
            super("minecraft:leather_leggings", () -> "leather", EquipmentSlot.LEGS);
        }
    }

    /** One frame of the player in third person: what was drawn, as "render type: vertices in colours". */
    private Map<String, String> frame(AbstractClientPlayer player) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        // Renders at partial tick 0.5 into fresh buffers, so each frame is recorded apart from the
        // others.
        game.minecraft.m_91290_().m_114384_(player, 0, 0, 0, 0, 0.5F, poseStack, buffers, 15728880);
        assertTrue(poseStack.m_85851_());
        // Keys and values become strings. Collectors.toMap throws if two render types print the
        // same text.
        return buffers.drawn.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().toString(), e -> e.getValue().toString()));
    }

    private static String colour(float[] rgb, float alpha) {
        // Locale.ROOT keeps the decimal point fixed, so {1, 0.7, 0} with alpha 1 prints "(1.000,
        // 0.700, 0.000, 1.00)" on any machine.
        return String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f, %.2f)", rgb[0], rgb[1], rgb[2], alpha);
    }

    private static ItemStack armour(String material, EquipmentSlot slot) {
        return new ItemStack(new ArmorItem("minecraft:" + material + "_armour", () -> material, slot));
    }

    @Test
    void aRacePlayerIsDrawnWithItsPassesItemsAndLayersInsteadOfTheVanillaModel() {
        // Adding these ids to ModList turns on the extra layers checked below, such as the skunk
        // texture.
        ModList.get().add("skunk");
        ModList.get().add("weaponmaster");
        AbstractClientPlayer steve = game.localSteve;
        data(steve).setModelType(212345);
        ItemStack chest = armour("iron", EquipmentSlot.CHEST);
        // One trim tag serves both pieces. The atlas must then hold the chest sprite coast_gold
        // and the leggings sprite coast_leggings_gold.
        CompoundTag trim = new CompoundTag();
        trim.m_128359_("material", "minecraft:gold");
        trim.m_128359_("pattern", "minecraft:coast");
        chest.m_41784_().m_128365_("Trim", trim);
        ItemStack legs = new ItemStack(new Leather());
        CompoundTag display = new CompoundTag();
        display.m_128405_("color", 0x3355AA);
        legs.m_41784_().m_128365_("display", display);
        legs.m_41784_().m_128365_("Trim", trim);
        ItemStack skull = new ItemStack(new BlockItem("minecraft:player_head", new SkullBlock(SkullBlock.Types.PLAYER)));
        CompoundTag owner = new CompoundTag();
        owner.m_128359_("Name", "Notch");
        skull.m_41784_().m_128365_("SkullOwner", owner);
        steve.m_8061_(EquipmentSlot.CHEST, chest);
        steve.m_8061_(EquipmentSlot.LEGS, legs);
        steve.m_8061_(EquipmentSlot.HEAD, skull);
        steve.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item("minecraft:iron_sword")));
        steve.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(new Item("minecraft:torch")));
        steve.shoulderRight.m_128359_("id", "minecraft:parrot");
        game.clientAlex.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42741_));
        game.clientAlex.arrowCount = 3;
        data(game.clientAlex).setModelType(400000);

        // The first frame only caches parrots and armour, so only the second frame is inspected.
        frame(steve);
        Map<String, String> drawn = frame(steve);
        // Type 212345 has race digit 2, the werefox folder, and pass n is tinted with getColor(n,
        // 212345) at alpha 1.
        for (int pass = 0; pass < 6; pass++) {
            String type = "entity_cutout_no_cull[lac:textures/entity/werefox/" + FILES[pass] + ".png]";
            assertTrue(drawn.get(type).endsWith(" in " + colour(HelperFunctions.getColor(pass, 212345), 1)), type);
        }
        assertTrue(drawn.containsKey("item/third_person_right_hand[minecraft:textures/item/iron_sword.png]"));
        assertTrue(drawn.containsKey("item/third_person_left_hand[minecraft:textures/item/torch.png]"));
        assertTrue(drawn.containsKey("entity_translucent[minecraft:skins/notch]"));
        assertTrue(drawn.containsKey("entity_cutout_no_cull[minecraft:textures/entity/parrot/parrot_red_blue.png]"));
        assertTrue(drawn.get("armor_cutout_no_cull[minecraft:textures/models/armor/iron_layer_1.png]").startsWith("72 vertices"));
        // The dye 0x3355AA becomes (0.200, 0.333, 0.667) on the leggings' second layer, and the
        // overlay texture is drawn as well.
        assertTrue(drawn.get("armor_cutout_no_cull[minecraft:textures/models/armor/leather_layer_2.png]").endsWith(colour(new float[] { 0x33 / 255F, 0x55 / 255F, 0xAA / 255F }, 1)));
        assertTrue(drawn.containsKey("armor_cutout_no_cull[minecraft:textures/models/armor/leather_layer_2_overlay.png]"));
        assertTrue(game.minecraft.m_91304_().m_119428_(Sheets.f_265912_).sprites.keySet().containsAll(List.of(
                new ResourceLocation("trims/models/armor/coast_gold"), new ResourceLocation("trims/models/armor/coast_leggings_gold"))));
        assertTrue(drawn.containsKey("entity_cutout_no_cull[skunk:textures/entity/skunk.png]"));
        assertTrue(drawn.containsKey("item/fixed[minecraft:textures/item/iron_sword.png]"));
        assertFalse(drawn.keySet().stream().anyMatch(type -> type.contains("steve.png")));

        // Alex's chest item is drawn with the elytra texture, three arrows give 72 vertices, and
        // type 400000 picks the rabbit folder.
        Map<String, String> alex = frame(game.clientAlex);
        assertTrue(alex.containsKey("armor_cutout_no_cull[minecraft:textures/entity/elytra.png]"));
        assertTrue(alex.get("entity_cutout_no_cull[minecraft:textures/entity/arrow.png]").startsWith("72 vertices"));
        assertTrue(alex.containsKey("entity_cutout_no_cull[lac:textures/entity/rabbit/default.png]"));

        // With type 0 the frame holds only the vanilla wide skin.
        data(game.clientAlex).setModelType(0);
        assertEquals(List.of("entity_translucent[minecraft:textures/entity/player/wide/steve.png]"), List.copyOf(frame(game.clientAlex).keySet()));
    }

    @Test
    void theFirstPersonHandIsTheRaceArmWithItsItemAndFollowsTheOpenSelector() {
        MultiBufferSource.BufferSource buffers = game.minecraft.m_91269_().m_110104_();
        game.localSteve.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item("minecraft:iron_sword")));
        RenderHandEvent vanilla = new RenderHandEvent(InteractionHand.MAIN_HAND, new PoseStack(), buffers, 15728880, 0.5F, 0, 0, 0, game.localSteve.m_21205_());
        // For type 0, post returns false and nothing is drawn, which leaves the hand to vanilla.
        assertFalse(TestGame.post(vanilla));
        assertTrue(buffers.drawn.isEmpty());

        data(game.localSteve).setModelType(512345);
        PoseStack poseStack = new PoseStack();
        // For 512345 (race 5, bearfolk), post returns true, and all six arm passes and the held
        // sword are drawn.
        assertTrue(TestGame.post(new RenderHandEvent(InteractionHand.MAIN_HAND, poseStack, buffers, 15728880, 0.5F, 0, 0, 0.3F, game.localSteve.m_21205_())));
        assertTrue(poseStack.m_85851_());
        for (String file : FILES) {
            assertTrue(buffers.drawn.containsKey(RenderType.m_110458_(new ResourceLocation("lac", "textures/entity/bearfolk/" + file + ".png"))), file);
        }
        assertTrue(buffers.drawn.containsKey(new RenderType("item/first_person_right_hand", new ResourceLocation("textures/item/iron_sword.png"))));

        buffers.drawn.clear();
        data(game.localSteve).setModelType(0);
        // With the selector open, the hand follows the screen's current choice rather than the
        // stored type. One click on next moves race to 1, so the werewolf texture is drawn even
        // for an empty off hand while the stored type stays 0.
        RaceSelectorScreen screen = new RaceSelectorScreen();
        game.minecraft.m_91152_(screen);
        screen.widgets.get(1).m_6375_(screen.widgets.get(1).getX(), screen.widgets.get(1).getY(), 0);
        assertTrue(TestGame.post(new RenderHandEvent(InteractionHand.OFF_HAND, new PoseStack(), buffers, 15728880, 0.5F, 0, 0, 0, ItemStack.f_41583_)));
        assertTrue(buffers.drawn.containsKey(RenderType.m_110458_(new ResourceLocation("lac", "textures/entity/werewolf/default.png"))));
    }

    @Test
    void eachRaceAndPartHasItsTextureAndOtherNumbersTakeTheWerefoxSet() {
        String[] folders = { "werewolf", "werefox", "owlbeast", "rabbit", "bearfolk", "mephiborn", "apocrita" };
        for (int race = 0; race < folders.length; race++) {
            // Part -1 and part 6 both take body-3, and the race digit, 1 to 7 here, picks the
            // folder.
            for (int part = -1; part <= 6; part++) {
                String file = FILES[Math.max(0, Math.min(part, 5))];
                file = part < 0 ? "body-3" : file;
                assertEquals("lac:textures/entity/" + folders[race] + "/" + file + ".png", HelperFunctions.getTextureLocation(part, (race + 1) * 100000 + 99999).toString());
            }
        }
        // Types outside that range, including 0, 99999, 800000 and negatives, take the werefox
        // set.
        for (int outside : List.of(0, 99999, 800000, -5)) {
            assertEquals("lac:textures/entity/werefox/eye-1.png", HelperFunctions.getTextureLocation(1, outside).toString());
        }
    }

    @Test
    void coloursComeFromThePaletteOfTheFirstDigitAndTheDigitOfThePart() {
        // The part's own digit picks the colour: part 1 of 110000 is digit 1, giving (1, 0, 0),
        // and part 2 of 709000 is digit 9. The race digit changes some results: part 3 with digit
        // 3 gives (0.5, 0.3, 0.15) for race 1 but (0.35, 0.15, 0.05) for race 3. Part 0 and types
        // below 100000 give white.
        assertArrayEquals(new float[] { 1, 0, 0 }, HelperFunctions.getColor(1, 110000));
        assertArrayEquals(new float[] { 1, 0.7F, 0 }, HelperFunctions.getColor(2, 709000));
        assertArrayEquals(new float[] { 0.5F, 0.3F, 0.15F }, HelperFunctions.getColor(3, 100300));
        assertArrayEquals(new float[] { 0.35F, 0.15F, 0.05F }, HelperFunctions.getColor(3, 300300));
        assertArrayEquals(new float[] { 0.25F, 0.60F, 0.25F }, HelperFunctions.getColor(5, 100006));
        assertArrayEquals(new float[] { 0.25F, 0.65F, 0.25F }, HelperFunctions.getColor(5, 200006));
        assertArrayEquals(new float[] { 0.32F, 0.25F, 0.62F }, HelperFunctions.getColor(4, 600040));
        assertArrayEquals(new float[] { 0.894F, 0.25F, 0.36F }, HelperFunctions.getColor(4, 500040));
        assertArrayEquals(new float[] { 1, 1, 1 }, HelperFunctions.getColor(0, 199999));
        assertArrayEquals(new float[] { 1, 1, 1 }, HelperFunctions.getColor(1, 99999));
    }

    @Test
    void anInvisiblePlayerIsTranslucentToTeammatesOutlinedWhenGlowingAndOtherwiseNotDrawn() {
        AbstractClientPlayer alex = game.clientAlex;
        // An invisible alex on the viewer's team is drawn through item_entity_translucent_cull at
        // alpha 0.15.
        data(alex).setModelType(300000);
        alex.invisible = true;
        alex.team = "red";
        game.localSteve.team = "red";
        Map<String, String> translucent = frame(alex);
        assertTrue(translucent.get("item_entity_translucent_cull[lac:textures/entity/owlbeast/default.png]").endsWith(", 0.15)"));

        // Off the team, glowing gives an outline pass with the body-1 texture. Without glowing,
        // nothing from this mod and no vanilla skin is drawn.
        game.localSteve.team = "blue";
        alex.glowing = true;
        assertTrue(frame(alex).containsKey("outline[lac:textures/entity/owlbeast/body-1.png]"));
        alex.glowing = false;
        assertFalse(frame(alex).keySet().stream().anyMatch(type -> type.contains("lac:") || type.contains("steve.png")));
    }

    @Test
    void aSpyglassInUseIsDrawnAtTheHeadOnlyWhileNotSwinging() {
        data(game.clientAlex).setModelType(100000);
        ItemStack spyglass = new ItemStack(Items.f_151059_);
        game.clientAlex.m_8061_(EquipmentSlot.MAINHAND, spyglass);
        // While the spyglass is in use it is drawn at the head, and once f_20913_ is 1 it moves to
        // the right hand.
        game.clientAlex.useItem = spyglass;
        assertTrue(frame(game.clientAlex).containsKey("item/head[minecraft:textures/item/spyglass.png]"));
        game.clientAlex.f_20913_ = 1;
        assertTrue(frame(game.clientAlex).containsKey("item/third_person_right_hand[minecraft:textures/item/spyglass.png]"));
    }

    @Test
    void armourTexturePathsFollowTheMaterialAndSlotAndAreCached() {
        ItemStack steel = new ItemStack(new ArmorItem("mymod:steel_leggings", () -> "mymod:steel", EquipmentSlot.LEGS));
        // The namespace comes from the material, so "mymod:steel" on legs gives mymod's
        // steel_layer_2.png, and a second call returns the same cached instance. A head piece uses
        // layer 1, and a non-null type such as "overlay" adds a suffix.
        ResourceLocation legs = CustomArmorLayer.getArmorResource(game.localSteve, steel, EquipmentSlot.LEGS, null);
        assertEquals("mymod:textures/models/armor/steel_layer_2.png", legs.toString());
        assertSame(legs, CustomArmorLayer.getArmorResource(game.localSteve, steel, EquipmentSlot.LEGS, null));
        assertEquals("minecraft:textures/models/armor/iron_layer_1_overlay.png",
                CustomArmorLayer.getArmorResource(game.localSteve, armour("iron", EquipmentSlot.HEAD), EquipmentSlot.HEAD, "overlay").toString());
    }

    @Test
    void theCachedModelsAreRebuiltWhenTheRaceChanges() {
        // Models are cached by player name, and armour models by the name plus a slot digit.
        // Changing the race from 1 to 4 replaces the werewolf entries with rabbit ones for the
        // body and for armour slots 1, 2 and 3.
        String name = game.localSteve.m_7755_().getString();
        data(game.localSteve).setModelType(112345);
        frame(game.localSteve);
        assertInstanceOf(WereWolfModel.class, ModSetup.ClientForgeEvents.models.get(name));
        assertInstanceOf(WereWolfArmorModel.class, ModSetup.ClientForgeEvents.armormodels.get(name + "2"));

        data(game.localSteve).setModelType(412345);
        frame(game.localSteve);
        assertInstanceOf(RabbitModel.class, ModSetup.ClientForgeEvents.models.get(name));
        for (String slot : List.of("1", "2", "3")) {
            assertInstanceOf(RabbitArmorModel.class, ModSetup.ClientForgeEvents.armormodels.get(name + slot));
        }
    }

    @Test
    void theFirstFrameOfAPlayerOnlyCachesItsParrotAndArmour() {
        // The parrot and the gold helmet are missing from the first frame and appear in the
        // second.
        data(game.clientAlex).setModelType(700000);
        game.clientAlex.m_8061_(EquipmentSlot.HEAD, armour("gold", EquipmentSlot.HEAD));
        game.clientAlex.shoulderLeft.m_128359_("id", "minecraft:parrot");
        Map<String, String> first = frame(game.clientAlex);
        assertFalse(first.keySet().stream().anyMatch(type -> type.contains("parrot") || type.contains("gold_layer_1")));
        Map<String, String> second = frame(game.clientAlex);
        assertTrue(second.containsKey("entity_cutout_no_cull[minecraft:textures/entity/parrot/parrot_red_blue.png]"));
        assertTrue(second.containsKey("armor_cutout_no_cull[minecraft:textures/models/armor/gold_layer_1.png]"));
    }
}
