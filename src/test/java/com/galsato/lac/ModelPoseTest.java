/*
 * Checks the race and armour models on freshly baked instances. It covers which model class each
 * packed model number selects, and that each race poses differently from standing when walking,
 * sneaking, swimming, flying, riding, attacking or using items. It also checks that posing works
 * on a player without player data, that armour models copy the race pose with the torso lowered,
 * and that hand, head and stuck-arrow parts come from the model. posedAs applies a State once to a
 * new player and model, then runs 30 animation frames; pose flattens a part tree into numbers for
 * comparison.
 */
package com.galsato.lac;

import static com.galsato.lac.ModSetup.ClientForgeEvents.armormodelType;
import static com.galsato.lac.ModSetup.ClientForgeEvents.modelType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.models.LACPlayerModel;
import com.galsato.lac.models.WereWolfArmorModel;
import com.galsato.lac.models.WereWolfModel;
import com.galsato.lac.util.HelperFunctions;
import com.galsato.lac.util.Races;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.Vec3;

class ModelPoseTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own TestGame.
     */
    private final TestGame game = new TestGame();

    private interface State extends BiConsumer<AbstractClientPlayer, AbstractLACModel<Player>> {
    }

    /**
     * Six fields for each part that m_171331_ yields, so two trees compare equal only if every
     * part matches in the same order.
     */
    private static List<Float> pose(ModelPart part) {
        List<Float> values = new ArrayList<>();
        part.m_171331_().forEach(p -> values.addAll(List.of(p.f_104200_, p.f_104201_, p.f_104202_, p.f_104203_, p.f_104204_, p.f_104205_)));
        return values;
    }

    /** A freshly baked model of the race, animated for 30 frames in the given state. */
    private AbstractLACModel<Player> posedAs(int race, State state, float limbSwingAmount) {
        AbstractClientPlayer player = new AbstractClientPlayer(game.clientLevel, game.clientAlex.getGameProfile());
        // (race + 1) * 100000 gives race 0 from 100000, race 1 from 200000, and so on.
        AbstractLACModel<Player> model = modelType((race + 1) * 100000);
        state.accept(player, model);
        // Each frame calls m_6839_ then m_6973_ with limbSwing frame * 0.5 and ageInTicks frame,
        // so the last frame passes 14.5 and 29.
        for (int frame = 0; frame < 30; frame++) {
            model.m_6839_(player, frame * 0.5F, limbSwingAmount, 0.5F);
            model.m_6973_(player, frame * 0.5F, limbSwingAmount, frame, 10, 5);
        }
        return model;
    }

    @Test
    void everyLayerRegistersAndBakesIntoItsModelAndOtherNumbersFallBackToTheWerewolf() {
        for (int race = 0; race < Races.maxRaceTypes; race++) {
            // A remainder below 100000 keeps the race: race 2 takes 323456 for the model and
            // 399999 for the armour.
            assertSame(Races.modelList[race], modelType((race + 1) * 100000 + 23456).getClass());
            assertSame(Races.armormodelList[race], armormodelType((race + 1) * 100000 + 99999).getClass());
        }
        // 0 and 99999 lie below the first race, 800000 and -100000 outside every tested race, and
        // the test expects the werewolf pair for all four.
        for (int outside : List.of(0, 99999, 800000, -100000)) {
            assertSame(WereWolfModel.class, modelType(outside).getClass());
            assertSame(WereWolfArmorModel.class, armormodelType(outside).getClass());
        }
    }

    @Test
    void eachRaceModelPosesEveryStateDifferentlyFromStanding() {
        Map<String, State> states = new LinkedHashMap<>();
        states.put("sneaking", (p, m) -> p.pose = Pose.CROUCHING);
        states.put("swimming", (p, m) -> { p.pose = Pose.SWIMMING; p.inWater = true; p.onGround = false; });
        states.put("flying", (p, m) -> { p.m_150110_().f_35935_ = true; p.onGround = false; TestGame.data(p).setFlying(true); TestGame.data(p).setForwardSpeed(1); });
        states.put("fall flying", (p, m) -> { p.fallFlying = true; p.fallFlyingTicks = 10; p.onGround = false; p.deltaMovement = new Vec3(0, -0.5, 1); });
        states.put("riding", (p, m) -> { p.vehicle = new Arrow(game.clientLevel, 0, 0, 0); m.f_102609_ = true; });
        states.put("attacking", (p, m) -> m.f_102608_ = 0.5F);
        // NONE only holds the item, while the others also mark it in use for 10 ticks. Each of
        // them sets the right arm pose from HelperFunctions.getArmPose.
        for (UseAnim anim : List.of(UseAnim.BLOCK, UseAnim.BOW, UseAnim.SPEAR, UseAnim.CROSSBOW, UseAnim.SPYGLASS, UseAnim.TOOT_HORN, UseAnim.BRUSH, UseAnim.NONE)) {
            states.put("holding " + anim, (p, m) -> {
                ItemStack stack = new ItemStack(new Item("minecraft:held", anim));
                p.m_8061_(EquipmentSlot.MAINHAND, stack);
                if (anim != UseAnim.NONE) {
                    p.useItem = stack;
                    p.useItemRemaining = 10;
                    p.ticksUsingItem = 10;
                }
                m.setRightArmPose(HelperFunctions.getArmPose(p, InteractionHand.MAIN_HAND));
            });
        }
        for (int race = 0; race < Races.maxRaceTypes; race++) {
            // Standing, with no state and amount 0, is the baseline; walking differs only in the
            // amount, 0.8.
            List<Float> standing = pose(posedAs(race, (p, m) -> { }, 0).getBody());
            assertNotEquals(standing, pose(posedAs(race, (p, m) -> { }, 0.8F).getBody()), "walking, race " + race);
            for (Map.Entry<String, State> state : states.entrySet()) {
                assertNotEquals(standing, pose(posedAs(race, state.getValue(), 0).getBody()), state.getKey() + ", race " + race);
            }
        }
    }

    @Test
    void eachRaceModelPosesAPlayerWhosePlayerDataIsAbsent() {
        // invalidateCaps runs before each state, so the capability lookup finds nothing; the test
        // passes as long as posing throws nothing.
        List<State> states = List.of((p, m) -> { }, (p, m) -> p.inWater = true, (p, m) -> p.onGround = false,
                (p, m) -> { p.m_150110_().f_35935_ = true; p.onGround = false; });
        for (int race = 0; race < Races.maxRaceTypes; race++) {
            for (State state : states) {
                posedAs(race, (p, m) -> { p.invalidateCaps(); state.accept(p, m); }, 0.8F);
            }
        }
    }

    @Test
    void eachArmourModelCopiesItsRaceModelsPoseWithTheTorsoLowered() {
        for (int race = 0; race < Races.maxRaceTypes; race++) {
            AbstractLACModel<Player> source = posedAs(race, (p, m) -> m.f_102608_ = 0.3F, 0.8F);
            AbstractLACModel<Player> armour = armormodelType((race + 1) * 100000);
            // The armour takes its pose from source, so its own animation arguments are all 0.
            armour.setupAnim(source, game.clientAlex, 0, 0, 0, 0, 0);
            for (int part = 0; part < 5; part++) {
                ModelPart from = List.of(source.getBody(), source.head(), source.rightArm(), source.leftArm(), source.rightLeg()).get(part);
                ModelPart to = List.of(armour.getBody(), armour.head(), armour.rightArm(), armour.leftArm(), armour.rightLeg()).get(part);
                // subList(0, 6) covers only the first part m_171331_ yields for each tree.
                assertEquals(pose(from).subList(0, 6), pose(to).subList(0, 6), "part " + part + ", race " + race);
            }
            // The left leg is compared on f_104203_ alone. Realbody's f_104201_ must sit 0.3 below
            // the source's, within 1e-6.
            assertEquals(source.leftLeg().f_104203_, armour.leftLeg().f_104203_);
            assertEquals(source.getBody().m_171324_("realbody").f_104201_ - 0.3F, armour.realBody().f_104201_, 1e-6F);
        }
    }

    @Test
    void handHeadAndStuckArrowPartsComeFromTheModel() {
        for (int race = 0; race < Races.maxRaceTypes; race++) {
            AbstractLACModel<Player> model = posedAs(race, (p, m) -> { }, 0);
            assertSame(model.head(), ((HeadedModel) model).m_5585_());
            Vector3f[] hands = new Vector3f[2];
            for (HumanoidArm arm : HumanoidArm.values()) {
                PoseStack stack = new PoseStack();
                ((ArmedModel) model).m_6002_(arm, stack);
                hands[arm.ordinal()] = stack.m_85850_().m_252922_().getTranslation(new Vector3f());
            }
            // The two hand translations' x values multiply to a negative number only when they
            // have opposite signs.
            assertTrue(hands[0].x * hands[1].x < 0, "hands on either side, race " + race);
            Set<ModelPart> parts = model.getBody().m_171331_().collect(Collectors.toSet());
            // Seeded by race index, so the picks repeat from run to run. Each of the 20 picks must
            // be in the body tree and return false from m_171326_.
            RandomSource random = RandomSource.m_216335_(race);
            for (int i = 0; i < 20; i++) {
                ModelPart picked = ((LACPlayerModel) model).getRandomModelPart(random);
                assertTrue(parts.contains(picked) && !picked.m_171326_());
            }
        }
    }
}
