/*
 * Tests MobModelCache.render, which takes a key, a draw callback, a block position, a slot, a hint
 * and a time in milliseconds. It returns a number that the caller passes back as the next hint.
 * draw resets runs before each call, so afterwards runs shows whether the callback ran (a
 * recording) or not (a replay). unload posts a world unload event on the Forge bus. Each test
 * first unloads a client world so it starts from an empty cache.
 */
package cn.sydetia.tinymobfarm;

import static org.junit.jupiter.api.Assertions.*;

import cn.sydetia.tinymobfarm.client.render.MobModelCache;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobModelCacheTest {
    static final BlockPos P = new BlockPos(1, 2, 3), Q = new BlockPos(4, 5, 6);
    static final long T = 100_000;
    static int runs;

    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Side.CLIENT);
    }

    private static int draw(Object key, BlockPos pos, int slot, int hint, long time) {
        runs = 0;
        return MobModelCache.render(key, () -> runs++, pos, slot, hint, time);
    }

    private static void unload(World world) {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
    }

    // Hints, replay, re-record on a changed key, 200-recording rollover, reuse of an entry idle over 5 s.
    @Test
    void hintsReplayRolloverAndEviction() {
        unload(new WorldClient());
        Object key = new Object();
        // Hint 0 records and returns a positive number h.
        int h = draw(key, P, 0, 0, T);
        assertTrue(h > 0 && runs > 0);
        // The same key, position, slot and hint replay without running the callback.
        assertEquals(h, draw(key, P, 0, h, T));
        assertEquals(0, runs);
        Object other = new Object();
        // A new key with hint h records again but keeps the number h; slot 1 with the same hint
        // gets a different number.
        assertEquals(h, draw(other, P, 0, h, T));
        assertTrue(runs > 0);
        assertNotEquals(h, draw(other, P, 1, h, T));

        // re-record one entry until the rollover (its place in the count is unknown), then count 200 exactly
        int r = 0;
        // Feeding each returned number back as the hint for fresh keys at Q stops once the result
        // wraps to 1; the bound allows at most 201 calls.
        for (int i = 0; i <= 200 && r != 1; i++) r = draw(new Object(), Q, 0, r, T);
        assertEquals(1, r);
        // After the wrap, 199 recordings keep number 2, and the next one is moved back to 1.
        for (int i = 0; i < 199; i++) assertEquals(2, draw(new Object(), P, 0, 2, T));
        assertEquals(1, draw(new Object(), P, 0, 2, T));

        unload(new WorldClient());
        // After clearing, 100 positions with hint 0 are numbered 1 to 100 in order.
        for (int i = 0; i < 100; i++) assertEquals(i + 1, draw(key, new BlockPos(i, 0, 0), 0, 0, T));
        // Entry 1 is used at T+3000 and replays.
        assertEquals(1, draw(key, new BlockPos(0, 0, 0), 0, 1, T + 3000));
        assertEquals(0, runs);
        // At T+4999 position Q with hint 7 records again but keeps 7.
        assertEquals(7, draw(key, Q, 0, 7, T + 4999));
        assertTrue(runs > 0);
        // At T+5001 the call gets 2, an entry last used at T, more than 5 s earlier. Entry 1 was
        // used at T+3000. The next call with hint 2 replays.
        assertEquals(2, draw(key, Q, 0, 7, T + 5001));
        assertTrue(runs > 0);
        assertEquals(2, draw(key, Q, 0, 2, T + 5001));
        assertEquals(0, runs);
    }

    // A client world unload and a resource reload forget all entries; a server world unload does not.
    @Test
    void clientUnloadAndResourceReloadForget() {
        unload(new WorldClient());
        Object key = new Object();
        int h = draw(key, P, 0, 0, T);
        // A server world unload leaves the entry, so the next call still replays.
        unload(new WorldServer());
        assertEquals(h, draw(key, P, 0, h, T));
        assertEquals(0, runs);
        // A client world unload forgets it, so the same call records again.
        unload(new WorldClient());
        h = draw(key, P, 0, h, T);
        assertTrue(runs > 0);
        assertEquals(h, draw(key, P, 0, h, T));
        assertEquals(0, runs);
        // A resource reload also forgets, so the next draw runs the callback.
        FMLClientHandler.instance().refreshResources();
        draw(key, P, 0, h, T);
        assertTrue(runs > 0);
    }
}
