// Stand-in for Minecraft 1.12.2's Minecraft: client singleton with managers, player, world, screen.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;

public class Minecraft {
    private static Minecraft instance;
    public final TextureManager field_71446_o = new TextureManager();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final RenderManager renderManager = new RenderManager();
    private final RenderItem renderItem = new RenderItem();
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;

    /**
     * Makes the client on first call; the game's returns the one made at startup.
     */
    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public TextureManager func_110434_K() { return field_71446_o; }
    public IResourceManager func_110442_L() { return resourceManager; }
    public RenderManager func_175598_ae() { return renderManager; }
    public RenderItem func_175599_af() { return renderItem; }
}
