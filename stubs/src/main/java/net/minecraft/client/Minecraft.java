// Stand-in for the game's client: the local player and level, the open screen, and the model,
// render and network parts the mod reaches through it. A run makes one and fills in its state.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen screen;
    public ClientPacketListener connection;
    public float partialTick;
    public int guiWidth = 427;
    public int guiHeight = 240;
    public final Font f_91062_ = new Font();
    private final EntityModelSet entityModels = new EntityModelSet();
    private EntityRenderDispatcher entityRenderDispatcher;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ModelManager modelManager = new ModelManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.m_6575_(this, guiWidth, guiHeight);
        }
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    /** Made on first use, once the layers are registered, as the game makes it on resource reload. */
    public EntityRenderDispatcher m_91290_() {
        if (entityRenderDispatcher == null) {
            entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
        }
        return entityRenderDispatcher;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public float m_91297_() {
        return partialTick;
    }

    public boolean m_91314_(Entity entity) {
        return entity.m_142038_();
    }
}
