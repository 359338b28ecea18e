/*
 * Runs one singleplayer session in a single JVM by hand and prints what the mod does at each step.
 * It loads ModSetup for the client and posts the MOD bus registration events. It then builds a
 * server level and a client level with Steve, Alex and Herobrine, and drives the mod through FORGE
 * bus events, key presses, screen clicks and renders. Static fields hand the Minecraft instance,
 * both levels, the key mappings and the connections from step to step. After a step, packets()
 * prints and clears what each connection sent, and data() prints each player's IPlayerData on both
 * sides.
 */
package com.galsato.lac.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.galsato.lac.ModSetup;
import com.galsato.lac.capability.PlayerDataProvider;
import com.galsato.lac.gui.screens.RaceSelectorScreen;
import com.galsato.lac.util.Races;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Does the host's part of one singleplayer session, client and integrated server in one JVM, and
 * prints what the mod did.
 */
public class ExampleSession {
    private static final Minecraft minecraft = new Minecraft();
    /**
     * Filled by the RegisterKeyMappingsEvent posted in main; pressKey looks keys up here only
     * while no screen is open.
     */
    private static final List<KeyMapping> keyMappings = new ArrayList<>();
    private static final ServerLevel serverLevel = new ServerLevel();
    private static final ClientLevel clientLevel = new ClientLevel();
    /**
     * Each server player's connection in join order, with the client's end put at index 0 once it
     * is linked, so packets() prints the client-to-server route first. The respawned Steve reuses
     * Steve's connection, so nothing is added for him.
     */
    private static final List<Connection> connections = new ArrayList<>();

    public static void main(String[] args) {
        section("Loading the mod as the client would");
        ModLoader.load(ModSetup.class, Dist.CLIENT);
        ModList.get().add("skunk");
        ModList.get().add("weaponmaster");
        System.out.println("display test registered: " + ModLoadingContext.get().getExtensionPoint(IExtensionPoint.DisplayTest.class).isPresent());
        System.out.println("MOD bus listeners: " + ModLoader.MOD_BUS.listeners().size() + ", FORGE bus listeners: " + ModLoader.FORGE_BUS.listeners().size());
        // Each of these posts is checked by a print below: the capability's isRegistered, the key
        // mappings listed from keyMappings, and the count of baked lac layers, which
        // ModLoadingTest expects to be 14.
        ModLoader.MOD_BUS.post(new RegisterCapabilitiesEvent());
        ModLoader.MOD_BUS.post(new FMLCommonSetupEvent());
        ModLoader.MOD_BUS.post(new RegisterKeyMappingsEvent(keyMappings));
        ModLoader.MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.m_167973_()));
        System.out.println("IPlayerData registered: " + PlayerDataProvider.PLAYER_CAPABILITY.isRegistered());
        keyMappings.forEach(k -> System.out.println("key mapping: " + k.getName() + " (" + k.getCategory() + ") on key " + k.getKey().m_84873_()));
        System.out.println("model layers baked: " + minecraft.m_167973_().roots.keySet().stream().filter(l -> l.model().m_135827_().equals("lac")).count());

        section("Two players join; Alex's saved file already holds a race");
        UUID steveId = UUID.randomUUID();
        UUID alexId = UUID.randomUUID();
        ServerPlayer steve = serverPlayer(steveId, "Steve");
        ServerPlayer alex = serverPlayer(alexId, "Alex");
        CompoundTag alexFile = new CompoundTag();
        // Alex's earlier entity sits on a separate ServerLevel, so it is not in serverLevel's
        // player list. Its model type goes into alexFile through m_20240_, and the joining Alex
        // takes it through m_20258_. By ModelPoseTest's mapping, 312345 lies between 300000 and
        // 399999 and picks race 2.
        ServerPlayer alexBefore = new ServerPlayer(new ServerLevel(), new GameProfile(alexId, "Alex"));
        alexBefore.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> h.setModelType(312345));
        alexBefore.m_20240_(alexFile);
        alex.m_20258_(alexFile);
        alex.m_6034_(3, 64, 0);
        steve.m_6034_(0, 64, 0);
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = new LocalPlayer(clientLevel, new GameProfile(steveId, "Steve"));
        AbstractClientPlayer alexOnClient = new AbstractClientPlayer(clientLevel, new GameProfile(alexId, "Alex"));
        // No server player shares Herobrine's UUID, so no server data is about him; the render
        // section's title expects him on the vanilla model.
        AbstractClientPlayer herobrine = new AbstractClientPlayer(clientLevel, new GameProfile(UUID.randomUUID(), "Herobrine"));
        clientLevel.m_6907_().addAll(List.of(minecraft.f_91074_, alexOnClient, herobrine));
        // The client end is linked to Steve's server connection and becomes minecraft.connection,
        // so what the client sends and what the server sends Steve both land in the connections
        // list.
        Connection clientEnd = new Connection(null);
        Connection.link(clientEnd, steve.f_8906_.getConnection());
        minecraft.connection = new ClientPacketListener(clientEnd);
        connections.add(0, clientEnd);
        post(new PlayerEvent.PlayerLoggedInEvent(steve));
        post(new PlayerEvent.PlayerLoggedInEvent(alex));
        post(new PlayerEvent.StartTracking(steve, alex));
        post(new PlayerEvent.StartTracking(alex, steve));
        packets();
        data();

        section("Steve presses V and picks a race");
        pressKey(InputConstants.KEY_V);
        RaceSelectorScreen screen = (RaceSelectorScreen) minecraft.screen;
        System.out.println("screen open: " + screen.getClass().getSimpleName() + " on race " + screen.race + ", " + screen.widgets.size() + " buttons");
        // By the label printed below, widget 1 steps the race forward and widget 2 steps the right
        // eye back, wrapping below 0.
        click(screen, 1);
        click(screen, 1);
        click(screen, 2);
        System.out.println("race next twice, right eye previous (wraps from 0): race " + screen.race + ", right eye " + screen.eyeRight + ", selected " + Races.selectedModel);
        // A drag with mouse button 1, where click uses button 0. It goes down at (300, 100), moves
        // to (260, 90) and is released there: 40 left and 10 up.
        screen.m_6375_(300, 100, 1);
        screen.m_94757_(260, 90);
        screen.m_6348_(260, 90, 1);
        System.out.println("drag 40 left, 10 up: xRot " + Races.xRot + ", yRot " + Races.yRot);
        GuiGraphics graphics = new GuiGraphics();
        // Renders the screen once, then prints the GuiGraphics lines and what the preview put into
        // the buffer source from m_91269_().m_110104_().
        screen.m_88315_(graphics, 0, 0, 0);
        graphics.drawn.forEach(line -> System.out.println("  drawn: " + line));
        printDrawn("  preview", minecraft.m_91269_().m_110104_());
        // By the next line's label, widget 12 is Save; the packets it caused are printed after the
        // close check.
        click(screen, 12);
        System.out.println("after Save the screen is " + (minecraft.screen == null ? "closed" : "open"));
        packets();
        data();
        // With the screen closed, the first V goes to the key mappings; the second goes to the
        // now-open screen through m_7933_.
        pressKey(InputConstants.KEY_V);
        pressKey(InputConstants.KEY_V);
        System.out.println("V, then V again on the open screen: screen " + (minecraft.screen == null ? "closed" : "open"));

        section("Steve falls, lands, flies up and moves; Alex walks");
        // A server tick follows each change to Steve's state, so each packet batch shows only what
        // was sent for that one transition.
        steve.f_19789_ = 2.5F;
        tick("Steve starts falling", steve, alex);
        steve.f_19789_ = 0;
        tick("Steve lands", steve, alex);
        steve.m_150110_().f_35935_ = true;
        tick("Steve flies", steve, alex);
        // Every player in the client level gets an END tick, Herobrine included, because tick()
        // only ticks server players. By the label, the input fields set here have the local Steve
        // jump while flying and move forward.
        minecraft.f_91074_.f_108618_.f_108572_ = true;
        minecraft.f_91074_.f_20902_ = 1.0F;
        for (Player player : clientLevel.m_6907_()) {
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        System.out.println("client tick, Steve jumps while flying and moves forward:");
        packets();
        // The tick after this one changes nothing, so it shows whether an unchanged state is sent
        // again.
        alex.f_19788_ = 1.5F;
        tick("Alex walks (first tick after the recorded distance)", steve, alex);
        tick("nothing changes", steve, alex);
        data();

        section("Steve dies and respawns, then changes dimension");
        // The respawned entity takes over Steve's connection and his slot in serverLevel's list at
        // the same index. Later data() calls and packet routes therefore show the new entity.
        ServerPlayer respawned = new ServerPlayer(serverLevel, new GameProfile(steveId, "Steve"));
        respawned.f_8906_ = steve.f_8906_;
        respawned.f_8906_.getConnection().player = respawned;
        serverLevel.m_6907_().set(serverLevel.m_6907_().indexOf(steve), respawned);
        // Clone, respawn and dimension change are posted in that order. The print that follows
        // shows which model and flying values the new entity carries.
        post(new PlayerEvent.Clone(respawned, steve));
        post(new PlayerEvent.PlayerRespawnEvent(respawned));
        post(new PlayerEvent.PlayerChangedDimensionEvent(respawned));
        respawned.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> System.out.println("new entity: model " + h.getModelType() + ", flying " + h.isFlying()));
        packets();
        // Printed to show what the respawned entity writes through m_20240_; PlayerDataProvider's
        // part holds only modelType.
        CompoundTag saved = respawned.m_20240_(new CompoundTag());
        System.out.println("saved: " + saved);

        section("Third person: Steve in armour, Alex with arrows and an elytra, Herobrine vanilla");
        // The chestplate carries a Trim compound with gold material and coast pattern. The
        // leggings are a Leather item so that the display colour 0x3355AA sits on a dyeable item.
        ArmorItem chestplate = new ArmorItem("minecraft:iron_chestplate", () -> "iron", EquipmentSlot.CHEST);
        ItemStack chest = new ItemStack(chestplate);
        CompoundTag trim = new CompoundTag();
        trim.m_128359_("material", "minecraft:gold");
        trim.m_128359_("pattern", "minecraft:coast");
        chest.m_41784_().m_128365_("Trim", trim);
        ItemStack legs = new ItemStack(new Leather("minecraft:leather_leggings", EquipmentSlot.LEGS));
        CompoundTag display = new CompoundTag();
        display.m_128405_("color", 0x3355AA);
        legs.m_41784_().m_128365_("display", display);
        Player local = minecraft.f_91074_;
        local.m_8061_(EquipmentSlot.CHEST, chest);
        local.m_8061_(EquipmentSlot.LEGS, legs);
        local.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item("minecraft:iron_sword")));
        local.m_8061_(EquipmentSlot.HEAD, new ItemStack(new Item("minecraft:carved_pumpkin")));
        local.shoulderLeft.m_128359_("id", "minecraft:parrot");
        local.shoulderLeft.m_128405_("Variant", 2);
        // Items.f_42741_ is the chest item CustomElytraLayer draws wings for; arrowCount is set
        // for the arrows the section title names.
        alexOnClient.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42741_));
        alexOnClient.arrowCount = 2;
        alexOnClient.f_267362_.speed = 0.8F;
        alexOnClient.f_267362_.position = 3.0F;
        // Two frames are rendered per player and only the second is printed, so anything built on
        // a first render, such as CustomElytraLayer's per-name elytra model, already exists in the
        // printed frame.
        for (int frame = 1; frame <= 2; frame++) {
            for (AbstractClientPlayer player : List.of(minecraft.f_91074_, alexOnClient, herobrine)) {
                MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
                PoseStack poseStack = new PoseStack();
                minecraft.m_91290_().m_114384_(player, 0, 0, 0, 0, 0.5F, poseStack, buffers, 15728880);
                if (frame == 2) {
                    // A drawn texture path containing player/wide means the vanilla player model
                    // drew; if no render type has it, that render was cancelled.
                    boolean vanilla = buffers.drawn.keySet().stream().anyMatch(type -> type.texture().m_135815_().contains("player/wide"));
                    printDrawn(player.m_7755_().getString() + " (vanilla model " + (vanilla ? "drawn" : "cancelled") + ", pose stack balanced: " + poseStack.m_85851_() + ")", buffers);
                }
            }
        }

        section("First person: Steve's hands");
        // The screen preview used this same buffer source earlier, so its drawn map is cleared
        // before the hands are posted.
        MultiBufferSource.BufferSource handBuffers = minecraft.m_91269_().m_110104_();
        handBuffers.drawn.clear();
        for (InteractionHand hand : InteractionHand.values()) {
            RenderHandEvent event = new RenderHandEvent(hand, new PoseStack(), handBuffers, 15728880, 0.5F, 0, 0, 0.2F, local.m_21120_(hand));
            // post returns true when a listener cancelled the event, which the label reports as a
            // cancelled vanilla hand.
            System.out.println(hand + ": vanilla hand " + (ModLoader.FORGE_BUS.post(event) ? "cancelled" : "drawn"));
        }
        printDrawn("first person", handBuffers);

        // Looked up by player name; with no entry for Alex the getClass call below throws.
        var fox = ModSetup.ClientForgeEvents.models.get("Alex");
        section("Alex's " + fox.getClass().getSimpleName() + " posed standing, then walking");
        alexOnClient.f_267362_.speed = 0;
        for (String state : List.of("standing", "walking")) {
            // Forty calls per state with ageInTicks 0 to 39. Walking passes limbSwing i * 0.6 and
            // amount 0.8, so its last call uses 23.4; standing passes 0 for both.
            for (int i = 0; i < 40; i++) {
                fox.m_6973_(alexOnClient, state.equals("walking") ? i * 0.6F : 0, state.equals("walking") ? 0.8F : 0, i, 0, 0);
            }
            System.out.printf("%s: right leg xRot %.3f, left leg xRot %.3f, right arm xRot %.3f, body y %.2f%n", state, fox.rightLeg().f_104203_, fox.leftLeg().f_104203_, fox.rightArm().f_104203_, fox.getBody().f_104201_);
        }
    }

    /** Leather armour that takes a dye colour. */
    static class Leather extends ArmorItem implements DyeableLeatherItem {
        Leather(String id, EquipmentSlot slot) {
            super(id, () -> "leather", slot);
        }
    }

    /**
     * Adds the player to serverLevel's list and its connection to connections, so data() and
     * packets() include it.
     */
    private static ServerPlayer serverPlayer(UUID id, String name) {
        ServerPlayer player = new ServerPlayer(serverLevel, new GameProfile(id, name));
        serverLevel.m_6907_().add(player);
        connections.add(player.f_8906_.getConnection());
        return player;
    }

    private static void post(net.minecraftforge.eventbus.api.Event event) {
        ModLoader.FORGE_BUS.post(event);
    }

    /**
     * Ticks only the given server players, in argument order, then prints and clears the packets
     * of every connection.
     */
    private static void tick(String what, ServerPlayer... players) {
        for (ServerPlayer player : players) {
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        System.out.println("server tick, " + what + ":");
        packets();
    }

    /** A key press as the game hands it on: to the open screen, or to the key mappings. */
    private static void pressKey(int key) {
        // The InputEvent.Key is posted after the screen or the mappings have had the key, whether
        // or not a screen is open.
        if (minecraft.screen != null) {
            minecraft.screen.m_7933_(key, 0, 0);
        } else {
            keyMappings.stream().filter(k -> k.getKey().m_84873_() == key).forEach(KeyMapping::press);
        }
        post(new InputEvent.Key(key));
    }

    private static void click(RaceSelectorScreen screen, int index) {
        // Presses and releases button 0 one pixel inside the widget's top-left corner, so the hit
        // lands on that widget.
        Button button = screen.widgets.get(index);
        screen.m_6375_(button.getX() + 1, button.getY() + 1, 0);
        screen.m_6348_(button.getX() + 1, button.getY() + 1, 0);
    }

    private static void packets() {
        for (Connection connection : connections) {
            // A connection with no player is the client's end. A server connection with no linked
            // remote is marked as kept.
            String route = connection.player == null ? "client -> server" : "server -> " + connection.player.m_7755_().getString()
                    + (connection.remote() == null ? " (no client; kept)" : "");
            connection.sent.forEach(message -> System.out.println("  packet " + route + ": " + message.getClass().getSimpleName()));
            // Clearing after printing means each call lists only what was sent since the call
            // before.
            connection.sent.clear();
        }
    }

    private static void data() {
        // Server players come first, then client players; a player without the capability prints
        // nothing.
        for (var side : List.of(Map.entry("server", serverLevel.m_6907_()), Map.entry("client", clientLevel.m_6907_()))) {
            for (Player player : side.getValue()) {
                player.getCapability(PlayerDataProvider.PLAYER_CAPABILITY).ifPresent(h -> System.out.printf(
                        "  %s %s: model %d, flying %b, falling %b, forward %.1f, sideways %.1f, upward %.1f, move distance %.1f%n",
                        side.getKey(), player.m_7755_().getString(), h.getModelType(), h.isFlying(), h.isFalling(),
                        h.getForwardSpeed(), h.getSidewaySpeed(), h.getUpwardSpeed(), player.f_19788_));
            }
        }
    }

    private static void printDrawn(String label, MultiBufferSource.BufferSource buffers) {
        System.out.println(label + ":");
        for (Map.Entry<RenderType, MultiBufferSource.Drawn> entry : buffers.drawn.entrySet()) {
            System.out.println("  " + entry.getKey() + ": " + entry.getValue());
        }
    }

    private static void section(String title) {
        System.out.println();
        System.out.println("== " + title);
    }
}
