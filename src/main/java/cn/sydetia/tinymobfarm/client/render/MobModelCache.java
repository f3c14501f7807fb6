package cn.sydetia.tinymobfarm.client.render;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Display list cache for mob models: each (block position, slot, key) is recorded once into a GL
 * display list and replayed afterwards. Entries unused for 5 seconds may be reused.
 */
@Mod.EventBusSubscriber(Side.CLIENT)
@SideOnly(Side.CLIENT)
public final class MobModelCache {
    /**
     * There are MAX entries, each backed by one GL display list at renderLists + index.
     */
    private static final int MAX = 100;
    /**
     * -1 means no lists are allocated yet. They are allocated on the first render call.
     */
    private static int renderLists = -1;
    /** Number of lists recorded; after {@code MAX * 2} all lists are freed and reallocated. */
    private static int newListCounter;

    /**
     * These are parallel arrays indexed by list offset. A null key marks an entry as free.
     */
    private static final BlockPos[] cachedBlockPos = new BlockPos[MAX];
    private static final int[] cachedSlot = new int[MAX];
    private static final Object[] cachedKey = new Object[MAX];
    private static final long[] lastRenderedAt = new long[MAX];

    private MobModelCache() {}

    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        // Only client worlds clear the cache. Server-side world unloads are ignored.
        if (event.getWorld() instanceof WorldClient) invalidateAll();
    }

    public static void onResourceReload() {
        invalidateAll();
    }

    /**
     * This clears ownership only. The GL lists and lastRenderedAt stay as they are and are
     * overwritten on reuse.
     */
    private static void invalidateAll() {
        Arrays.fill(cachedBlockPos, null);
        Arrays.fill(cachedKey, null);
    }

    /**
     * Renders a mob, using the mob itself as cache key.
     */
    public static int render(EntityLiving model, BlockPos pos, int slot, int listOffset, long time) {
        // The drawer renders the live entity. The same call also records it into the list.
        return render(model, () -> renderModel(model), pos, slot, listOffset, time);
    }

    /**
     * Renders through the cache with an explicit key and drawer.
     *
     * @param key    cache identity; an entry is reused only if {@code key == cachedKey[i]} (reference equality)
     * @param drawer draws the model; also used to record the display list
     * @return the new list offset hint (index + 1), or the given hint if nothing was cached
     */
    public static int render(Object key, Runnable drawer, BlockPos pos, int slot, int listOffset, long time) {
        resetRenderState();
        // The lists are allocated lazily here and only reallocated in the rollover below.
        if (renderLists == -1) renderLists = GLAllocation.func_74526_a(MAX);

        // The hint is index + 1, so 0 or less means the slot holds no entry.
        int curListOffset = listOffset - 1;
        boolean valid = false;

        // A hit needs the same key by reference, plus the same position and slot.
        if (curListOffset >= 0 && cachedKey[curListOffset] == key
                && pos.equals(cachedBlockPos[curListOffset]) && cachedSlot[curListOffset] == slot) {
            valid = true;
        } else if (curListOffset == -1 || !pos.equals(cachedBlockPos[curListOffset])
                || cachedSlot[curListOffset] != slot) {
            // Find a free entry, or else one not rendered for 5 seconds
            curListOffset = -1;
            for (int i = 0; i < MAX; i++) {
                if (cachedKey[i] == null) {
                    curListOffset = i;
                    break;
                }
            }
            if (curListOffset == -1) {
                for (int i = 0; i < MAX; i++) {
                    // This reuses the first entry not drawn for more than 5 seconds. Its old
                    // owner's hint then fails the position or slot check.
                    if (lastRenderedAt[i] + 5000L < time) {
                        curListOffset = i;
                        break;
                    }
                }
            }
        }

        // When every entry is busy and recent, the model is drawn directly and the old hint is
        // returned unchanged.
        if (curListOffset == -1) {
            // No entry available: draw without caching
            renderModelGuarded(drawer);
            return listOffset;
        }
        if (valid) {
            lastRenderedAt[curListOffset] = time;
            // The replayed list runs inside a saved attribute set, so any state it changes is
            // undone.
            GL11.glPushAttrib(STATE_RESTORE_BITS);
            GL11.glCallList(renderLists + curListOffset);
            GL11.glPopAttrib();
        } else {
            // After 200 recordings all lists are freed and the cache restarts at entry 0, whatever
            // index was chosen above.
            if (newListCounter >= MAX * 2) {
                // Free and reallocate all lists, clearing the whole cache
                GLAllocation.func_178874_a(renderLists, MAX);
                newListCounter = 0;
                renderLists = GLAllocation.func_74526_a(MAX);
                Arrays.fill(cachedBlockPos, null);
                Arrays.fill(cachedKey, null);
                Arrays.fill(lastRenderedAt, 0);
                curListOffset = 0;
            }
            cachedBlockPos[curListOffset] = pos;
            cachedSlot[curListOffset] = slot;
            cachedKey[curListOffset] = key;
            lastRenderedAt[curListOffset] = time;
            // The model is drawn once directly, because GL_COMPILE only records and does not draw.
            // Without this, the first frame would show nothing.
            renderModelGuarded(drawer);
            GL11.glNewList(renderLists + curListOffset, GL11.GL_COMPILE);
            drawer.run();
            GL11.glEndList();
            // Recording may change GL state that no push/pop guards, so the state is reset
            // afterwards.
            resetRenderState();
            newListCounter++;
        }
        // The hint returned is index + 1, and the caller stores it back into the tile.
        return curListOffset + 1;
    }

    private static void renderModel(EntityLiving model) {
        Minecraft.func_71410_x().func_175598_ae().func_188391_a(model, 0, 0, 0, 0F, 0F, true);
    }

    /** CURRENT | LIGHTING | DEPTH_BUFFER | ENABLE | COLOR_BUFFER attribute bits. */
    private static final int STATE_RESTORE_BITS = 24897;

    /** Draws once with the GL attributes saved and restored around it. */
    private static void renderModelGuarded(Runnable drawer) {
        // This is the same attribute mask as the replay path, so direct and replayed draws leave
        // state alike.
        GL11.glPushAttrib(STATE_RESTORE_BITS);
        drawer.run();
        GL11.glPopAttrib();
        resetRenderState();
    }

    /**
     * Puts blend, alpha, depth mask and color state back into a known state.
     */
    private static void resetRenderState() {
        GlStateManager.func_179147_l();

        GlStateManager.func_179084_k();
        GlStateManager.func_179112_b(GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

        GlStateManager.func_179118_c();

        GlStateManager.func_179141_d();

        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.5F);
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);

        GlStateManager.func_179132_a(false);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179117_G();
        GlStateManager.func_179131_c(1, 1, 1, 1);
    }
}
