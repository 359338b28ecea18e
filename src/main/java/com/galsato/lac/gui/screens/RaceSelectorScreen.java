/*
 * Lets the player pick a character model by stepping six numbered choices (race, right eye, left
 * eye and three body parts) and previews the result on the local player. The constructor loads the
 * player's stored model id into the six fields, and each arrow button changes one field, wrapping
 * at its limit, then calls setModel to rebuild the shared Races.selectedModel. m_88315_ draws the
 * row labels and then the player through renderEntityInInventory, which reads the drag rotation
 * that the mouse handlers keep in Races. Saving writes the id to the capability, sends it to the
 * server and calls m_7379_, which sets Races.modelIsLoaded back to true after the constructor
 * cleared it.
 */
package com.galsato.lac.gui.screens;

import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.gui.buttons.normalbutton.OldButton;
import com.galsato.lac.networking.Networking;
import com.galsato.lac.networking.PacketDefaultDataServer;
import com.galsato.lac.util.HelperFunctions;
import com.galsato.lac.util.KeyHandler;
import com.galsato.lac.util.Races;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.joml.Quaternionf;

@SuppressWarnings("deprecation")
public class RaceSelectorScreen extends Screen {

    /**
     * Current value of each choice; the arrow buttons keep each one between 0 and its Races
     * maximum, inclusive.
     */
    public int race, eyeRight, eyeLeft, body1, body2, body3;
    public static final Component SCREEN = Component.m_237115_("lacscreen.raceselector");
    /**
     * Set by a mouse press anywhere on the screen and cleared on release; while true, mouse
     * movement rotates the preview.
     */
    public boolean draggingPlayerMode = false;
    /**
     * All widths are 0 until m_7856_ measures the text; labelWidth copies raceWidth while it is
     * still 0, so it only becomes meaningful there.
     */
    int startx = 0, raceWidth = 0, rightEyeWidth = 0, leftEyeWidth = 0, body1Width = 0, body2Width = 0, body3Width = 0, labelWidth = raceWidth;

    public RaceSelectorScreen() {
        super(SCREEN);

        // If the capability is absent, Races.selectedModel keeps whatever value an earlier screen
        // or call left in it.
        Player player = Minecraft.m_91087_().f_91074_;
        player.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
            Races.selectedModel = cap.getModelType();
        });
        int[] answer = HelperFunctions.getAllData(Races.selectedModel);

        // Under setModel's encoding an id below 100000 has a zero race digit; the lookup is done
        // on the id plus 100000 and race is forced to 0, while indices 1 to 5 fill the other
        // fields as in the other branch.
        if (Races.selectedModel < 100000) {
            answer = HelperFunctions.getAllData(Races.selectedModel + 100000);
            this.race = 0;
            this.eyeRight = answer[1];
            this.eyeLeft = answer[2];
            this.body1 = answer[3];
            this.body2 = answer[4];
            this.body3 = answer[5];
        } else {
            this.race = answer[0];
            this.eyeRight = answer[1];
            this.eyeLeft = answer[2];
            this.body1 = answer[3];
            this.body2 = answer[4];
            this.body3 = answer[5];
        }

        // Stays false while the screen is open; m_7379_ sets it back to true.
        Races.modelIsLoaded = false;
    }

    /**
     * Digits stay separate only while every field is 0 to 9. Example: race 2, eyes 1 and 3, bodies
     * 0, 4, 5 give 213045.
     */
    public void setModel() {
        // Each choice becomes one decimal digit of the model id, race being the highest
        Races.selectedModel = (race * 100000) + (eyeRight * 10000) + (eyeLeft * 1000) + (body1 * 100) + (body2 * 10)
                + body3;
    }

    @Override
    protected void m_7856_() {
        // The previous button is 20 plus this text width wide, so the label column starts 5 pixels
        // past it; with 40-pixel text, the button spans 0 to 60 and labels begin at 65.
        this.startx = 25 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous"));
        this.raceWidth = this.f_96547_.m_92852_(Component.m_237115_("lac.text.race"));
        this.rightEyeWidth = this.f_96547_.m_92852_(Component.m_237115_("lac.text.righteye"));
        this.leftEyeWidth = this.f_96547_.m_92852_(Component.m_237115_("lac.text.lefteye"));
        this.body1Width = this.f_96547_.m_92852_(Component.m_237115_("lac.text.body1"));
        this.body2Width = this.f_96547_.m_92852_(Component.m_237115_("lac.text.body2"));
        this.body3Width = this.f_96547_.m_92852_(Component.m_237115_("lac.text.body3"));

        // labelWidth ends as the widest row label, so every "next" button clears the longest label.
        this.labelWidth = raceWidth;

        if (rightEyeWidth > labelWidth) {
            labelWidth = rightEyeWidth;
        }
        if (leftEyeWidth > labelWidth) {
            labelWidth = leftEyeWidth;
        }
        if (body1Width > labelWidth) {
            labelWidth = body1Width;
        }
        if (body2Width > labelWidth) {
            labelWidth = body2Width;
        }
        if (body3Width > labelWidth) {
            labelWidth = body3Width;
        }

        // One previous/next pair per row, with rows 20 pixels apart from y 0 to y 100; each next
        // button sits 5 pixels right of the widest label.
        this.m_142416_(
                new OldButton(0, 0, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")), 20,
                        Component.m_237115_("lac.button.previous"),
                        button -> {
                            // Stepping back from 0 wraps to the maximum; with maxRaceTypes 3, race
                            // goes 0 to 3.
                            if (race > 0)
                                race--;
                            else
                                race = Races.maxRaceTypes;
                            setModel();
                        }));
        this.m_142416_(
                new OldButton(startx + labelWidth + 5, 0, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")),
                        20, Component.m_237115_("lac.button.next"),
                        button -> {
                            // Stepping past the maximum wraps to 0, so the range is 0 to
                            // maxRaceTypes inclusive.
                            if (race < Races.maxRaceTypes)
                                race++;
                            else
                                race = 0;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(0, 20, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")), 20,
                        Component.m_237115_("lac.button.previous"),
                        button -> {
                            if (eyeRight > 0)
                                eyeRight--;
                            else
                                eyeRight = Races.maxEyeTypes;
                            setModel();
                        }));
        this.m_142416_(
                new OldButton(startx + labelWidth + 5, 20, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")),
                        20, Component.m_237115_("lac.button.next"),
                        button -> {
                            if (eyeRight < Races.maxEyeTypes)
                                eyeRight++;
                            else
                                eyeRight = 0;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(0, 40, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")), 20,
                        Component.m_237115_("lac.button.previous"),
                        button -> {
                            if (eyeLeft > 0)
                                eyeLeft--;
                            else
                                eyeLeft = Races.maxEyeTypes;
                            setModel();
                        }));
        this.m_142416_(
                new OldButton(startx + labelWidth + 5, 40, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")),
                        20, Component.m_237115_("lac.button.next"),
                        button -> {
                            if (eyeLeft < Races.maxEyeTypes)
                                eyeLeft++;
                            else
                                eyeLeft = 0;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(0, 60, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")), 20,
                        Component.m_237115_("lac.button.previous"),
                        button -> {
                            if (body1 > 0)
                                body1--;
                            else
                                body1 = Races.maxBody1Types;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(startx + labelWidth + 5, 60, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")),
                        20, Component.m_237115_("lac.button.next"),
                        button -> {
                            if (body1 < Races.maxBody1Types)
                                body1++;
                            else
                                body1 = 0;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(0, 80, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")), 20,
                        Component.m_237115_("lac.button.previous"),
                        button -> {
                            if (body2 > 0)
                                body2--;
                            else
                                body2 = Races.maxBody2Types;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(startx + labelWidth + 5, 80, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")),
                        20, Component.m_237115_("lac.button.next"),
                        button -> {
                            if (body2 < Races.maxBody2Types)
                                body2++;
                            else
                                body2 = 0;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(0, 100, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")), 20,
                        Component.m_237115_("lac.button.previous"),
                        button -> {
                            if (body3 > 0)
                                body3--;
                            else
                                body3 = Races.maxBody3Types;
                            setModel();
                        }));

        this.m_142416_(
                new OldButton(startx + labelWidth + 5, 100, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.previous")),
                        20, Component.m_237115_("lac.button.next"),
                        button -> {
                            if (body3 < Races.maxBody3Types)
                                body3++;
                            else
                                body3 = 0;
                            setModel();
                        }));

        // The save button sits at 130, below the last arrow row at 100, aligned with the label
        // column.
        this.m_142416_(
                new OldButton(startx, 130, 20 + this.f_96547_.m_92852_(Component.m_237115_("lac.button.save")), 20,
                        Component.m_237115_("lac.button.save"),
                        button -> {
                            Player player = Minecraft.m_91087_().f_91074_;
                            // The id is stored, sent and the screen closed only when the
                            // capability is present; otherwise the click does nothing.
                            player.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(cap -> {
                                cap.setModelType(Races.selectedModel);
                                // The packet carries the selected id together with the player's
                                // current movement values and UUID, read at the moment of saving.
                                Networking.sendToServer(new PacketDefaultDataServer(Races.selectedModel,
                                        player.m_150110_().f_35935_, cap.isFalling(), player.f_20902_,
                                        player.f_20900_, cap.getUpwardSpeed(), player.m_20148_()));
                                m_7379_();
                            });
                        }));
        super.m_7856_();
    }

    /**
     * An empty override, so the superclass version does nothing when called; m_88315_ calls
     * m_293900_ itself instead.
     */
    @Override
    public void m_280273_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {

    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_293900_(guiGraphics);

        // Half the screen size; the preview is drawn 50 pixels right of this centre point.
        int x = (int) (this.f_96543_ * .5f);
        int y = (int) (this.f_96544_ * .5f);
        int scale = 100;
        float rotationX = 0f;
        float rotationY = 1f;

        // Each label is centred over the label column at its row top plus 5, so it lines up
        // between that row's two buttons.
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("lac.text.race"), 1 + startx + (labelWidth / 2), 5,
                0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("lac.text.righteye"), 1 + startx + (labelWidth / 2), 25,
                0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("lac.text.lefteye"), 1 + startx + (labelWidth / 2), 45,
                0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("lac.text.body1"), 1 + startx + (labelWidth / 2), 65,
                0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("lac.text.body2"), 1 + startx + (labelWidth / 2), 85,
                0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("lac.text.body3"), 1 + startx + (labelWidth / 2), 105,
                0xFFFFFF);

        // Passes rotationY as the first angle and rotationX as the second. Here that makes
        // angleXComponent = 1 and angleYComponent = 0.
        renderEntityInInventory(x + 50, y, scale, rotationY, rotationX, Minecraft.m_91087_().f_91074_);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws the entity at a screen position without keeping any change to it: its rotation fields
     * are saved, overwritten for the pose, and restored after drawing.
     */
    public static void renderEntityInInventory(int posX, int posY, int scale, float angleXComponent,
            float angleYComponent, LivingEntity entity) {
        // Pushes onto the shared model-view stack; the matching pop and re-apply at the end must
        // stay, or later drawing would inherit this translation and flipped z scale.
        PoseStack posestack = RenderSystem.getModelViewStack();
        posestack.m_85836_();
        posestack.m_252880_(posX, posY, 1050.0F);
        posestack.m_85841_(1.0F, 1.0F, -1.0F);
        RenderSystem.applyModelViewMatrix();
        PoseStack entityPoseStack = new PoseStack();
        entityPoseStack.m_252880_(0.0F, 0.0F, 1000.0F);
        entityPoseStack.m_85841_(scale, scale, scale);
        // A half turn about Z turns the model upright in screen space, where y grows downward.
        Quaternionf quaternion = (new Quaternionf()).rotateZ((float) Math.PI);
        // yRot is scaled and then used as radians. Example: yRot 90 gives about 90 / 3.1416 * 0.1
        // = 2.86, plus angleYComponent * 20 degrees.
        Quaternionf pitchRotation = (new Quaternionf()).rotateX(
                (float) (Races.yRot / Math.PI * 0.1F + angleYComponent * 20.0F * ((float) Math.PI / 180F)));
        quaternion.mul(pitchRotation);
        entityPoseStack.m_252781_(quaternion);
        float bodyYaw = entity.f_20883_;
        float yaw = entity.m_146908_();
        float pitch = entity.m_146909_();
        // Both head yaw fields are saved because both are set to the posed yaw below and have to
        // be restored.
        float headYawO = entity.f_20886_;
        float headYaw = entity.f_20885_;
        // With angleXComponent = 1 and xRot 0, body yaw is 200 and yaw is 220, so the body lags
        // the head by 20.
        entity.f_20883_ = (180F + (Races.xRot) + angleXComponent * 20.0F);
        entity.m_146922_(180F + (Races.xRot) + angleXComponent * 40.0F);
        // Pitch is -angleYComponent * 20; with the arguments passed by m_88315_ this is 0, so the
        // head looks straight ahead.
        entity.m_146926_(-angleYComponent * 20.0F);
        entity.f_20885_ = entity.m_146908_();
        entity.f_20886_ = entity.m_146908_();
        // Moves the model down by 0.9 model units, which the scale stretches to 90 pixels at scale
        // 100.
        entityPoseStack.m_85837_(0.0D, -0.9D, 0.0D);
        Lighting.m_166384_();
        EntityRenderDispatcher entityrenderdispatcher = Minecraft.m_91087_().m_91290_();
        // This must run after the multiply above, which has already used the unconjugated value.
        // pitchRotation is changed in place.
        pitchRotation.conjugate();
        entityrenderdispatcher.m_252923_(pitchRotation);
        // Turned off only for this draw and turned back on immediately after it.
        entityrenderdispatcher.m_114468_(false);
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_()
                .m_110104_();
        RenderSystem.runAsFancy(() -> {
            entityrenderdispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, entityPoseStack,
                    bufferSource, 15728880);
        });
        // Called before the entity's fields are restored, so the draw uses the posed values.
        bufferSource.m_109911_();
        entityrenderdispatcher.m_114468_(true);
        // Putting the saved values back means the preview doesn't change where the player actually
        // faces in the world.
        entity.f_20883_ = bodyYaw;
        entity.m_146922_(yaw);
        entity.m_146926_(pitch);
        entity.f_20886_ = headYawO;
        entity.f_20885_ = headYaw;
        posestack.m_85849_();
        RenderSystem.applyModelViewMatrix();
        Lighting.m_84931_();
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // Rotation is measured from where the drag started, so moving right lowers xRot. Example:
        // start at x 100 with xRot 30, mouse at 160, xRot becomes 30 - 60 = -30.
        if (draggingPlayerMode) {
            Races.xRot = Races.dragStartXRot - (int) (mouseX - Races.xPos);
            Races.yRot = Races.dragStartYRot - (int) (mouseY - Races.yPos);
            // Only one 360 step is taken per call; 370 becomes 10 and -365 becomes -5.
            if (Races.xRot >= 360) {
                Races.xRot -= 360;
            } else if (Races.xRot <= -360) {
                Races.xRot += 360;
            }
            if (Races.yRot >= 360) {
                Races.yRot -= 360;
            } else if (Races.yRot <= -360) {
                Races.yRot += 360;
            }
        }
        super.m_94757_(mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        // The area is the whole screen, so every press, even one on a button, starts a drag; the
        // press is still passed on to the superclass.
        if (isMouseOverArea(mouseX, mouseY, 0, 0, this.f_96543_, this.f_96544_)) {
            draggingPlayerMode = true;
            Races.xPos = (int) Math.floor(mouseX);
            Races.yPos = (int) Math.floor(mouseY);
            // Saving the rotation at press time lets m_94757_ add the drag offset to it rather
            // than accumulating per move.
            Races.dragStartXRot = Races.xRot;
            Races.dragStartYRot = Races.yRot;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releasing any mouse button ends the drag.
        if (draggingPlayerMode) {
            draggingPlayerMode = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public void m_7379_() {
        // Marks the model as loaded again on every close path, including save and the key below.
        Races.modelIsLoaded = true;
        super.m_7379_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Pressing the key bound to OPEN_SCREEN closes the screen and consumes the press; other
        // keys go to the superclass.
        if (keyCode == KeyHandler.OPEN_SCREEN.getKey().m_84873_()) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Bounds are half-open: with areaWidth 320 at areaX 0, x 319.5 is inside and x 320 is not.
     */
    private boolean isMouseOverArea(double mouseX, double mouseY, int areaX, int areaY, int areaWidth, int areaHeight) {
        return mouseX >= areaX && mouseX < areaX + areaWidth &&
                mouseY >= areaY && mouseY < areaY + areaHeight;
    }

}
