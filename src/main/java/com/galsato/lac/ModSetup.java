/*
 * Registers a player-data capability and network messages, keeps each player's capability fields
 * in step between server and clients, and on clients replaces player and first-person hand
 * rendering with race models whenever the model type is 100000 or above. Server handlers push full
 * or partial state to a client on login, respawn, dimension change and start of tracking, while a
 * per-tick handler compares live player values with stored ones and broadcasts only the changes.
 * The client tick sends the local player's movement to the server. Render handlers keep model
 * instances in static maps keyed by player name and rebuild them when the race changes. The race
 * index is modelNumber / 100000 - 1 and indexes the Races lists.
 */
package com.galsato.lac;

import com.google.common.collect.Maps;
import com.galsato.lac.capability.IPlayerData;
import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.gui.screens.RaceSelectorScreen;
import com.galsato.lac.layers.CustomArmorLayer;
import com.galsato.lac.layers.CustomElytraLayer;
import com.galsato.lac.layers.CustomHead;
import com.galsato.lac.layers.ParrotOnShoulderLayer;
import com.galsato.lac.layers.StuckInBodyLayer;
import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.models.WereWolfArmorModel;
import com.galsato.lac.models.WereWolfModel;
import com.galsato.lac.models.firstperson.RenderArm;
import com.galsato.lac.networking.Networking;
import com.galsato.lac.networking.PacketDefaultData;
import com.galsato.lac.networking.PacketFallingData;
import com.galsato.lac.networking.PacketFlyingData;
import com.galsato.lac.networking.PacketModelType;
import com.galsato.lac.networking.PacketMoveDataServer;
import com.galsato.lac.networking.PacketMoveDist;
import com.galsato.lac.util.HelperFunctions;
import com.galsato.lac.util.KeyHandler;
import com.galsato.lac.util.Races;
import com.galsato.skunk.MobOnShoulderLayer;
import com.galsato.weaponmaster.itemlayers.HumanoidItemLayerLac;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Constructor;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod(ModSetup.MODID)
public class ModSetup {
    public static final String MODID = "lac";

    public ModSetup() {
        // The display test's predicate returns true for every incoming value and network flag, so
        // it never reports a mismatch.
        ModLoadingContext.get().registerExtensionPoint(IExtensionPoint.DisplayTest.class, () -> new  IExtensionPoint.DisplayTest(() -> "", (incoming, isNetwork) -> true));
    }

    /**
     * Handlers on the MOD bus, run during loading and before any of the FORGE-bus handlers below
     * send packets.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            // Registers IPlayerData as a capability type; onAttachCapabilitiesEvent then attaches
            // the provider that serves it to each Player.
            event.register(IPlayerData.class);
        }


        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            // Message registration happens in common setup, so it must finish before any
            // sendToClient or sendToServer call in this class.
            Networking.registerMessages();
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        /**
         * Last f_19788_ value seen per player, keyed by the name string from m_7755_(). The
         * server-side tick uses it to send PacketMoveDist only when the value changes. Entries are
         * added but never removed, and players with the same name string share one entry.
         */
        public static final Map<String, Float> moveDistance = Maps.newHashMap();

        /**
         * target and player are the same entity here, so the changing player receives its own full
         * state. The ServerPlayer cast relies on the m_9236_().f_46443_ check being false.
         */
        @SubscribeEvent
        public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (!event.getEntity().m_9236_().f_46443_) {
                Player target = event.getEntity();
                Player player = event.getEntity();
                target.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                    Networking.sendToClient(new PacketDefaultData(h.getModelType(), target.m_150110_().f_35935_, h.isFalling(), target.f_20902_, target.f_20900_, h.getUpwardSpeed(), target.m_20148_()), (ServerPlayer) player);
                });
            }
        }

        /**
         * On login only the model type is sent, not the full PacketDefaultData sent by the other
         * handlers.
         */
        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            if (!event.getEntity().m_9236_().f_46443_) {
                Player target = event.getEntity();
                Player player = event.getEntity();
                target.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                    Networking.sendToClient(new PacketModelType(h.getModelType(), target.m_20148_()), (ServerPlayer) player);
                });
            }
        }

        /**
         * Sends the same full state as a dimension change, to the respawning player about itself.
         */
        @SubscribeEvent
        public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if (!event.getEntity().m_9236_().f_46443_) {
                Player target = event.getEntity();
                Player player = event.getEntity();
                target.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                    Networking.sendToClient(new PacketDefaultData(h.getModelType(), target.m_150110_().f_35935_, h.isFalling(), target.f_20902_, target.f_20900_, h.getUpwardSpeed(), target.m_20148_()), (ServerPlayer) player);
                });
            }
        }

        /**
         * Unlike the handlers above, target is the tracked entity and the packet goes to
         * event.getEntity(), the observer, so the observer learns the target's state. Non-player
         * targets return early, since the capability is only attached to Players.
         */
        @SubscribeEvent
        public static void onPlayerStartTracking(PlayerEvent.StartTracking event) {
            if (!(event.getTarget() instanceof Player)) return;
            if (!event.getEntity().m_9236_().f_46443_) {
                Player target = (Player) event.getTarget();
                Player player = event.getEntity();
                target.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                    Networking.sendToClient(new PacketDefaultData(h.getModelType(), target.m_150110_().f_35935_, h.isFalling(), target.f_20902_, target.f_20900_, h.getUpwardSpeed(), target.m_20148_()), (ServerPlayer) player);
                });
            }
        }

        /**
         * Runs in the END phase, only when m_9236_().m_5776_() is false and m_46749_ holds for the
         * player's position. It performs three independent syncs, covering move distance, falling,
         * and flying with upward speed.
         */
        @SubscribeEvent
        public static void playerTick(TickEvent.PlayerTickEvent event) {
            Player target = event.player;
            if (event.phase == TickEvent.Phase.END)
                if (!event.player.m_9236_().m_5776_() && event.player.m_9236_().m_46749_(event.player.m_20183_())) {
                    target.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                        boolean sendPacket = false;
                        // Move distance is only tracked for race models (100000 and above). The
                        // first sighting stores the value without sending. Later ticks send only
                        // when the value differs from the stored one.
                        if (h.getModelType() >= 100000) {
                            String playername = target.m_7755_().getString();
                            float moveDist = 0f;
                            if (!moveDistance.containsKey(playername)) {
                                moveDistance.put(playername, target.f_19788_);
                                moveDist = moveDistance.get(playername);
                            } else {
                                moveDist = moveDistance.get(playername);
                                if (moveDist != target.f_19788_) {
                                    moveDistance.replace(playername, target.f_19788_);
                                    moveDist = target.f_19788_;
                                    // Goes only to other players whose m_20280_ value to the
                                    // target is below 1000. The target itself is excluded.
                                    for (Player player : target.m_9236_().m_6907_()) {
                                        if (target != player && player.m_20280_(target) < 1000) {
                                            Networking.sendToClient(new PacketMoveDist(target.f_19788_, target.m_20148_()), (ServerPlayer) player);
                                        }
                                    }
                                }
                            }
                        }
                        // Only transitions send a packet. For example, f_19789_ going from 0 to
                        // 2.5 sets falling once and sends. Nothing more is sent until f_19789_ is
                        // exactly 0 again, which clears it and sends.
                        if (target.f_19789_ > 0 && !h.isFalling()) {
                            h.setFalling(true);
                            sendPacket = true;
                        } else if (target.f_19789_ == 0 && h.isFalling()) {
                            h.setFalling(false);
                            sendPacket = true;
                        }
                        if (sendPacket) {
                            // Unlike PacketMoveDist, this goes to every player in m_6907_(),
                            // including the target.
                            for (Player player : target.m_9236_().m_6907_()) {
                                Networking.sendToClient(new PacketFallingData(h.isFalling(), target.m_20148_()), (ServerPlayer) player);
                            }
                        }

                        // Derives the upward speed. m_20164_() forces -1. A stored -1 resets to 0
                        // once that stops, and otherwise the stored value is kept. While
                        // m_20069_() is true, the vertical component of m_20184_() overrides all
                        // of this: above 0 gives 1, below -0.2 gives -1, and anything else gives
                        // 0. For example, -0.1 gives 0 and -0.3 gives -1.
                        float yya = h.getUpwardSpeed();
                        if (target.m_20164_()) {
                            yya = -1;
                        } else if (h.getUpwardSpeed() == -1) {
                            yya = 0;
                        }
                        if (target.m_20069_()) {
                            yya = (float) target.m_20184_().m_7098_() > 0 ? 1 : target.m_20184_().m_7098_() < -0.2 ? -1 : 0;
                        }

                        // The new values are stored before broadcasting, so the next tick compares
                        // against what was last sent.
                        if (target.m_150110_().f_35935_ != h.isFlying() || yya != h.getUpwardSpeed()) {
                            h.setFlying(target.m_150110_().f_35935_);
                            h.setUpwardSpeed(yya);
                            for (Player player : target.m_9236_().m_6907_()) {
                                Networking.sendToClient(new PacketFlyingData(yya, target.m_150110_().f_35935_, target.m_20148_()), (ServerPlayer) player);
                            }
                        }
                    });
                }
        }

        /**
         * The original's capabilities must be revived before they can be read and are invalidated
         * again afterwards. Only the model type is copied, so falling, flying and speeds start
         * from the new provider's defaults.
         */
        @SubscribeEvent
        public static void onPlayerDeath(PlayerEvent.Clone event) {
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(original -> {
                event.getEntity().getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                    h.setModelType(original.getModelType());
                });
            });
            event.getOriginal().invalidateCaps();
        }

        /**
         * Attaches one fresh provider per Player entity under the key lac:modeldata. Other
         * entities get none.
         */
        @SubscribeEvent
        public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof Player) {
                PlayerDataProvider provider = new PlayerDataProvider();
                event.addCapability(new ResourceLocation(MODID, "modeldata"), provider);
            }
        }
    }

    /**
     * Client-only handlers. They share two static caches that both render handlers fill lazily.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        /**
         * Body model per player name. Entries are created on first render and replaced when
         * changeModel detects a race change, but never removed.
         */
        public static final Map<String, AbstractLACModel<Player>> models = Maps.newHashMap();
        /**
         * Three armor model instances per player, keyed by the name with "1", "2" or "3" appended.
         * All three are rebuilt together with the body model.
         */
        public static final Map<String, AbstractLACModel<Player>> armormodels = Maps.newHashMap();

        @SubscribeEvent
        public static void keyPressed(InputEvent.Key event) {
            // Opens the race selector when m_90857_() on the registered key mapping returns true.
            if (KeyHandler.OPEN_SCREEN.m_90857_()) {
                Minecraft.m_91087_().m_91152_(new RaceSelectorScreen());
            }
        }

        /**
         * Runs only for the LocalPlayer, in the END phase, and only when m_5776_() is true.
         * Changes are sent to the server, which applies and broadcasts them.
         */
        @SubscribeEvent
        public static void localPlayerTick(TickEvent.PlayerTickEvent event) {
            Player target = event.player;
            if (target instanceof LocalPlayer) {
                if (event.phase == TickEvent.Phase.END)
                    if (event.player.m_9236_().m_5776_() && event.player.m_9236_().m_46749_(event.player.m_20183_())) {
                        target.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                            float yya = h.getUpwardSpeed();
                            boolean sendPacket = false;
                            // While flying and m_20164_() is false, f_108572_ switches the upward
                            // speed between 1 and 0, and each switch marks a send. When neither
                            // switch happens, yya becomes -1 locally without being stored. That
                            // value reaches the server only if a forward or sideways change also
                            // triggers a send on this tick.
                            if (h.isFlying() && !target.m_20164_()) {
                                if (((LocalPlayer) target).f_108618_.f_108572_ && yya != 1) {
                                    yya = 1;
                                    sendPacket = true;
                                    h.setUpwardSpeed(yya);
                                } else if (!((LocalPlayer) target).f_108618_.f_108572_ && yya == 1) {
                                    yya = 0;
                                    sendPacket = true;
                                    h.setUpwardSpeed(yya);
                                } else {
                                    yya = -1;
                                }
                            }
                            // Sends when f_20902_ or f_20900_ differ from the stored values, or
                            // when the upward speed switched. Storing them first means unchanged
                            // input sends nothing on the next tick.
                            if (target.f_20902_ != h.getForwardSpeed() || target.f_20900_ != h.getSidewaySpeed() || sendPacket) {
                                h.setForwardSpeed(target.f_20902_);
                                h.setSidewaySpeed(target.f_20900_);
                                if (sendPacket) {
                                    h.setUpwardSpeed(yya);
                                }
                                Networking.sendToServer(new PacketMoveDataServer(target.f_20902_, target.f_20900_, yya));
                            }
                        });
                    }
            }
        }

        /**
         * Cancels vanilla first-person hand rendering for race models and draws the arms with the
         * cached model instead.
         */
        @SubscribeEvent
        public static void changeFirstPersonPlayerRenderer(RenderHandEvent event) {
            // A one-element array lets the lambda hand the value out. It stays 0 when the
            // capability is absent.
            Object[] selected = new Object[]{0};
            Minecraft.m_91087_().f_91074_.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                selected[0] = h.getModelType();
            });
            int modelNumber = (int) selected[0];
            // Until Races.modelIsLoaded is set, the local selection stands in for the capability
            // value. When the resolved number is 0, the selection is reset to 0, so a capability
            // value of 0 after loading clears it.
            if (!Races.modelIsLoaded) {
                modelNumber = Races.selectedModel;
            }
            if (modelNumber == 0)
                Races.selectedModel = modelNumber;

            if (modelNumber >= 100000) {
                if (event.isCancelable()) {
                    AbstractClientPlayer player = Minecraft.m_91087_().f_91074_;
                    event.setCanceled(true);
                    float equipProgress = event.getEquipProgress();
                    InteractionHand hand = event.getHand();
                    int packedLight = event.getPackedLight();
                    float partialTick = event.getPartialTick();
                    PoseStack poseStack = event.getPoseStack();
                    AbstractLACModel<Player> model;
                    String playername = player.m_7755_().getString();
                    // Creates the cached model on first use only. Replacing it after a race change
                    // is left to changePlayer.
                    if (!models.containsKey(playername)) {
                        models.put(playername, modelType(modelNumber));
                        model = models.get(playername);
                    } else {
                        model = models.get(playername);
                    }
                    if (model != null) {
                        // The push and pop keep RenderArm's transforms from reaching later hand
                        // rendering.
                        poseStack.m_85836_();
                        RenderArm.renderHandsWithItems(hand, modelNumber, model, equipProgress, partialTick, poseStack, Minecraft.m_91087_().m_91269_().m_110104_(), Minecraft.m_91087_().f_91074_, packedLight);
                        poseStack.m_85849_();
                    }
                }
            }
        }

        /**
         * Replaces third-person rendering of any player whose model number is 100000 or above. It
         * positions, animates and draws the race model, its armor and its extra layers, then
         * cancels the vanilla render.
         */
        @SubscribeEvent
        public static void changePlayer(RenderPlayerEvent event) {
            Object[] selected = new Object[]{0};
            event.getEntity().getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> {
                selected[0] = h.getModelType();
            });
            int modelNumber = (int) selected[0];
            // The override from the local selection applies only to the local player. Other
            // players always use their synced capability value.
            if (event.getEntity() instanceof LocalPlayer) {
                if (!Races.modelIsLoaded) {
                    modelNumber = Races.selectedModel;
                }
                if (modelNumber == 0)
                    Races.selectedModel = modelNumber;
            }

            if (modelNumber >= 100000) {
                String playername = event.getEntity().m_7755_().getString();
                AbstractLACModel<Player> model;
                if (!models.containsKey(playername)) {
                    models.put(playername, modelType(modelNumber));
                    model = models.get(playername);
                } else {
                    model = models.get(playername);
                }
                if (!armormodels.containsKey(playername + "1")) {
                    armormodels.put(playername + "1", armormodelType(modelNumber));
                }
                if (!armormodels.containsKey(playername + "2")) {
                    armormodels.put(playername + "2", armormodelType(modelNumber));
                }
                if (!armormodels.containsKey(playername + "3")) {
                    armormodels.put(playername + "3", armormodelType(modelNumber));
                }
                // If the cached body model's class no longer matches the race, the body model and
                // all three armor models are rebuilt. The local model variable still holds the old
                // instance, so the new one is drawn from the next frame. For example, a cached
                // fallback WereWolfModel with model number 200000 is compared against
                // Races.modelList[1].
                if (changeModel(model, modelNumber)) {
                    models.replace(playername, model, modelType(modelNumber));
                    armormodels.replace(playername + "1", armormodels.get(playername + "1"), armormodelType(modelNumber));
                    armormodels.replace(playername + "2", armormodels.get(playername + "2"), armormodelType(modelNumber));
                    armormodels.replace(playername + "3", armormodels.get(playername + "3"), armormodelType(modelNumber));

                }

                Player player = event.getEntity();
                PlayerModel<AbstractClientPlayer> playermodel = event.getRenderer().m_7200_();
                MultiBufferSource buffer = event.getMultiBufferSource();
                PoseStack stack = event.getPoseStack();
                int packedLight = event.getPackedLight();
                float delta = event.getPartialTick();
                // This push is balanced by the pop near the end of the method. Every transform
                // below is undone there.
                stack.m_85836_();
                // Copies per-frame state from the player and from the vanilla model before
                // animation.
                model.f_102608_ = player.m_21324_(delta);
                model.f_102609_ = playermodel.f_102609_;
                model.f_102610_ = false;

                // If m_102897_() is true for the main-hand pose, the off-hand pose drops to EMPTY
                // or ITEM depending on m_41619_() of the off-hand stack. Poses are then assigned
                // by m_5737_(), so a right-handed player gets the main-hand pose on the right arm.
                HumanoidModel.ArmPose mainHandPose = HelperFunctions.getArmPose((AbstractClientPlayer) player, InteractionHand.MAIN_HAND);
                HumanoidModel.ArmPose offHandPose = HelperFunctions.getArmPose((AbstractClientPlayer) player, InteractionHand.OFF_HAND);
                if (mainHandPose.m_102897_()) {
                    offHandPose = player.m_21206_().m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
                }
                if (player.m_5737_() == HumanoidArm.RIGHT) {
                    playermodel.f_102816_ = mainHandPose;
                    playermodel.f_102815_ = offHandPose;
                } else {
                    playermodel.f_102816_ = offHandPose;
                    playermodel.f_102815_ = mainHandPose;
                }
                model.setRightArmPose(playermodel.f_102816_);
                model.setLeftArmPose(playermodel.f_102815_);


                // Limb values stay 0 while sitting or when m_6084_() is false, which leaves the
                // legs still.
                float limbSwingAmount = 0.0f;
                float limbSwing = 0.0f;
                float ageInTicks = HelperFunctions.getBob(player, delta);
                // Both yaws are interpolated by the partial tick between the previous and current
                // values. The head yaw is then expressed relative to the body.
                float bodyYaw = Mth.m_14189_(delta, player.f_20884_, player.f_20883_);
                float headYaw = Mth.m_14189_(delta, player.f_20886_, player.f_20885_);
                float relativeHeadYaw = headYaw - bodyYaw;
                boolean shouldSit = player.m_20159_() && player.m_20202_() != null && player.m_20202_().shouldRiderSit();
                // When riding a living entity, the body follows the mount. The wrapped relative
                // head yaw is clamped to between -85 and 85. Beyond 50 degrees (2500 is 50
                // squared), the body turns 20% toward the head. For example, a relative yaw of 70
                // gives bodyYaw = headYaw - 70 + 14, which leaves a relative yaw of 56.
                if (shouldSit && player.m_20202_() instanceof LivingEntity) {
                    LivingEntity livingentity = (LivingEntity) player.m_20202_();
                    bodyYaw = Mth.m_14189_(delta, livingentity.f_20884_, livingentity.f_20883_);
                    relativeHeadYaw = headYaw - bodyYaw;
                    float clampedYaw = Mth.m_14177_(relativeHeadYaw);
                    if (clampedYaw < -85.0F) {
                        clampedYaw = -85.0F;
                    }

                    if (clampedYaw >= 85.0F) {
                        clampedYaw = 85.0F;
                    }

                    bodyYaw = headYaw - clampedYaw;
                    if (clampedYaw * clampedYaw > 2500.0F) {
                        bodyYaw += clampedYaw * 0.2F;
                    }
                    relativeHeadYaw = headYaw - bodyYaw;
                }

                float pitch = Mth.m_14179_(delta, player.f_19860_, player.m_146909_());
                // When the entity is upside down, both pitch and relative head yaw flip sign so
                // the head still faces the right way.
                if (HelperFunctions.isEntityUpsideDown(player)) {
                    pitch *= -1.0F;
                    relativeHeadYaw *= -1.0F;
                }
                // While sleeping, the model is moved against the m_21259_() direction by
                // m_20236_(STANDING) minus 0.1.
                if (player.m_217003_(Pose.SLEEPING)) {
                    Direction direction = player.m_21259_();
                    if (direction != null) {
                        float sleepOffset = player.m_20236_(Pose.STANDING) - 0.1F;
                        stack.m_252880_((float) (-direction.m_122429_()) * sleepOffset, 0.0F, (float) (-direction.m_122431_()) * sleepOffset);
                    }
                }

                HelperFunctions.setupRotations(player, stack, ageInTicks, bodyYaw, delta);
                // The defaults apply to every race except index 5 (model numbers 500000 to
                // 599999), which is drawn smaller and lower. The negative x and y scale mirrors
                // the model the way vanilla entity rendering does.
                float scale = 0.95f;
                float translate = -1.69f;
                if (modelNumber / 100000 == 5) {
                    scale = 0.9f;
                    translate = -1.65f;
                }
                stack.m_85841_(-scale, -scale, scale);
                HelperFunctions.scale(stack, delta);
                stack.m_252880_(0.0F, translate, 0.0F);
                // An extra drop of 0.135 applies when m_6047_() is true.
                if (player.m_6047_()) {
                    stack.m_252880_(0.0F, -0.135f, 0.0f);
                }
                if (!shouldSit && player.m_6084_()) {
                    limbSwingAmount = player.f_267362_.m_267711_(delta);
                    limbSwing = player.f_267362_.m_267590_(delta);
                    // m_6162_() triples the swing speed. The swing amount is capped at 1.
                    if (player.m_6162_()) {
                        limbSwing *= 3.0F;
                    }
                    if (limbSwingAmount > 1.0F) {
                        limbSwingAmount = 1.0F;
                    }
                }
                // Prepares the model, then sets its animation angles. The order matters because
                // the second call reads state from the first.
                model.m_6839_(player, limbSwing, limbSwingAmount, delta);
                model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, relativeHeadYaw, pitch);
                Minecraft minecraft = Minecraft.m_91087_();
                // The model is translucent when the body is not visible and the local player
                // cannot see it through m_20177_(). That gives alpha 0.15 instead of 1.
                boolean bodyVisible = HelperFunctions.isBodyVisible(player);
                boolean translucent = !bodyVisible && !player.m_20177_(minecraft.f_91074_);
                boolean appearsGlowing = minecraft.m_91314_(player);
                // Six texture passes, numbered 0 to 5. A pass is skipped when HelperFunctions
                // returns no render type for it, and its colours are used as red, green and blue.
                for (int textureType = 0; textureType < 6; textureType++) {
                    RenderType rendertype = HelperFunctions.getRenderType(textureType, model, modelNumber, player, bodyVisible, translucent, appearsGlowing);
                    float[] colors = HelperFunctions.getColor(textureType, modelNumber);
                    if (rendertype != null) {
                        VertexConsumer vertexconsumer = buffer.m_6299_(rendertype);
                        int overlayCoords = HelperFunctions.getOverlayCoords(player, HelperFunctions.getWhiteOverlayProgress(player, delta));
                        model.m_7695_(stack, vertexconsumer, packedLight, overlayCoords, colors[0], colors[1], colors[2], translucent ? 0.15f : 1f);
                    }
                }

                // After the body, the draw order is held items, head item, elytra, parrot, stuck
                // arrows, then armor, all in the same pose.
                render(modelNumber, model, stack, buffer, packedLight, player);
                CustomHead.render(model, stack, buffer, packedLight, player, limbSwing);
                CustomElytraLayer.render(model, stack, buffer, packedLight, player, limbSwing, limbSwingAmount, delta, ageInTicks, relativeHeadYaw, pitch);
                ParrotOnShoulderLayer.render(model, stack, buffer, packedLight, player, limbSwing, limbSwingAmount, delta, ageInTicks, relativeHeadYaw, pitch);
                StuckInBodyLayer.render(model, stack, buffer, packedLight, player, limbSwing, limbSwingAmount, delta, ageInTicks, relativeHeadYaw, pitch);

                CustomArmorLayer.render(model, stack, buffer, packedLight, player, limbSwing, limbSwingAmount, delta, ageInTicks, relativeHeadYaw, pitch);

                // Each optional layer is drawn only when its mod is loaded. It gets its own push
                // and pop around the body transform so the next layer starts from the shared pose.
                if (ModList.get().isLoaded("skunk")) {
                    stack.m_85836_();
                    model.getBody().m_104299_(stack);
                    MobOnShoulderLayer.renderSkunk(modelNumber, model, stack, buffer, packedLight, player, limbSwing, limbSwingAmount, delta, ageInTicks, relativeHeadYaw, pitch);
                    stack.m_85849_();
                }

                if (ModList.get().isLoaded("weaponmaster")) {
                    stack.m_85836_();
                    model.getBody().m_104299_(stack);
                    HumanoidItemLayerLac.render(modelNumber, model, stack, buffer, packedLight, player, limbSwing, limbSwingAmount, delta, ageInTicks, relativeHeadYaw, pitch);
                    stack.m_85849_();
                }

                stack.m_85849_();
                // Cancelling after drawing stops vanilla from drawing the player a second time.
                if (event.isCancelable()) {
                    event.setCanceled(true);
                }
            }
        }

        /**
         * Maps main hand and off hand to right and left by m_5737_(). Both are skipped when both
         * stacks are empty, and the right arm is drawn first.
         */
        public static void render(int modelNumber, AbstractLACModel<Player> model, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Player player) {
            boolean rightHanded = player.m_5737_() == HumanoidArm.RIGHT;
            ItemStack leftHandStack = rightHanded ? player.m_21206_() : player.m_21205_();
            ItemStack rightHandStack = rightHanded ? player.m_21205_() : player.m_21206_();
            if (!leftHandStack.m_41619_() || !rightHandStack.m_41619_()) {
                poseStack.m_85836_();
                renderArmWithItem(modelNumber, model, player, rightHandStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, bufferSource, packedLight);
                renderArmWithItem(modelNumber, model, player, leftHandStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, bufferSource, packedLight);
                poseStack.m_85849_();
            }
        }

        /**
         * Draws one held stack on the given arm. Empty stacks draw nothing. One stack type, when
         * it is the entity's m_21211_() stack and f_20913_ is 0, is instead drawn at the head. The
         * others go through the model's arm transform.
         */
        public static void renderArmWithItem(int modelNumber, AbstractLACModel<Player> model, LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, HumanoidArm humanoidArm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
            if (!stack.m_41619_()) {
                poseStack.m_85836_();
                // Per-race head offsets come from Races.spyGlassTranslate. Indices outside the
                // list leave them at 0. For example, 300000 uses row 2.
                float x = 0, y = 0, z = 0;
                // Race index is encoded as modelNumber / 100000, starting at 1
                int modelNum = modelNumber / 100000 - 1;
                if (modelNum >= 0 && modelNum < Races.maxRaceTypes) {
                    x = Races.spyGlassTranslate[modelNum][0];
                    y = Races.spyGlassTranslate[modelNum][1];
                    z = Races.spyGlassTranslate[modelNum][2];
                }
                if ((stack.m_150930_(Items.f_151059_)) && (entity.m_21211_() == stack) && (entity.f_20913_ == 0)) {
                    // Requires the model to be a HeadedModel, or the cast throws. The head's
                    // f_104203_ is clamped to between -0.5235988 and 1.5707964 only while its
                    // transform is applied, then restored so later layers see the animated value.
                    ModelPart modelpart = ((HeadedModel) model).m_5585_();
                    float headXRot = modelpart.f_104203_;
                    model.getBody().m_104299_(poseStack);
                    modelpart.f_104203_ = Mth.m_14036_(modelpart.f_104203_, -0.5235988F, 1.5707964F);
                    modelpart.m_104299_(poseStack);
                    modelpart.f_104203_ = headXRot;
                    CustomHeadLayer.m_174483_(poseStack, false);
                    boolean isLeft = humanoidArm == HumanoidArm.LEFT;
                    // The x offset is in sixteenths and mirrored for the left arm. For example,
                    // with x = 0.5, the left side moves by -3/16 and the right by +3/16.
                    poseStack.m_252880_((isLeft ? -2.5f - x : 2.5f + x) / 16.0F, 0.2F + y, -0.175F + z);
                    Minecraft.m_91087_().m_91290_().m_234586_().m_269530_(entity, stack, ItemDisplayContext.HEAD, false, poseStack, bufferSource, packedLight);
                } else {
                    ((ArmedModel) model).m_6002_(humanoidArm, poseStack);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                    boolean isLeft = humanoidArm == HumanoidArm.LEFT;
                    Minecraft.m_91087_().m_91290_().m_234586_().m_269530_(entity, stack, displayContext, isLeft, poseStack, bufferSource, packedLight);
                }
                poseStack.m_85849_();
            }
        }

        /**
         * Builds a body model for a model number. For a valid race index, a throwaway instance
         * made through the no-arg constructor supplies layerLocation(), and the real model is
         * built through the ModelPart constructor from that baked layer. An out-of-range index or
         * any exception returns the WereWolfModel built above. For example, 100000 gives index 0
         * and 99999 gives the fallback.
         */
        public static AbstractLACModel<Player> modelType(int typeNum) {
            AbstractLACModel<Player> model = new WereWolfModel<>(Minecraft.m_91087_().m_167973_().m_171103_(WereWolfModel.LAYER_LOCATION));
            int modelNum = typeNum / 100000 - 1;
            if (modelNum >= 0 && modelNum < Races.maxRaceTypes)
                try {
                    AbstractLACModel tempModel = Races.modelList[modelNum].newInstance();

                    Class<? extends AbstractLACModel> cls = Races.modelList[modelNum];
                    Constructor<? extends AbstractLACModel> ctor = cls.getConstructor(ModelPart.class);
                    return ctor.newInstance(Minecraft.m_91087_().m_167973_().m_171103_(tempModel.layerLocation()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            return model;
        }

        /**
         * Works like modelType but uses Races.armormodelList, with WereWolfArmorModel as the
         * fallback. Each listed class needs both constructors.
         */
        public static AbstractLACModel<Player> armormodelType(int typeNum) {
            AbstractLACModel<Player> model = new WereWolfArmorModel<>(Minecraft.m_91087_().m_167973_().m_171103_(WereWolfArmorModel.LAYER_LOCATION));
            int modelNum = typeNum / 100000 - 1;
            if (modelNum >= 0 && modelNum < Races.maxRaceTypes)
                try {
                    AbstractLACModel tempModel = Races.armormodelList[modelNum].newInstance();

                    Class<? extends AbstractLACModel> cls = Races.armormodelList[modelNum];
                    Constructor<? extends AbstractLACModel> ctor = cls.getConstructor(ModelPart.class);
                    return ctor.newInstance(Minecraft.m_91087_().m_167973_().m_171103_(tempModel.layerLocation()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            return model;
        }

        /**
         * Returns true only when the race index is valid and the model's class differs from the
         * listed class. An out-of-range index returns false, so a fallback model is kept rather
         * than rebuilt every frame.
         */
        public static boolean changeModel(AbstractLACModel<Player> model, int modelData) {
            int modelNum = modelData / 100000 - 1;
            if (modelNum >= 0 && modelNum < Races.maxRaceTypes) {
                if (!Races.modelList[modelNum].equals(model.getClass())) {
                    System.out.println(Races.modelList[modelNum] + " - " + model.getClass());
                    return true;
                }
            }
            return false;
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {

            // Registers the key mapping that keyPressed checks.
            event.register(KeyHandler.OPEN_SCREEN);

        }

        /**
         * Registers a layer definition for every class in both lists under its layerLocation().
         * modelType and armormodelType can only bake layers registered here. Each supplier holds
         * its own throwaway instance. A class whose instantiation throws is skipped after its
         * stack trace is printed.
         */
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event ) {

            for (Class model : Races.armormodelList) {
                try {
                    AbstractLACModel tempModel = (AbstractLACModel) model.newInstance();
                    System.out.println(tempModel);
                    event.registerLayerDefinition(tempModel.layerLocation(), () -> tempModel.createBodyLayer());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            for (Class model : Races.modelList) {
                try {
                    AbstractLACModel tempModel = (AbstractLACModel) model.newInstance();
                    System.out.println(tempModel);
                    event.registerLayerDefinition(tempModel.layerLocation(), () -> tempModel.createBodyLayer());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }

    }
}
