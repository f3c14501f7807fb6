/*
 * Tests the lasso item in a client-side test game: capturing a living entity into the stack's NBT,
 * refusing captures, releasing the stored mob onto a block face, and building its tooltip. W and P
 * are static, so every test shares them, and entities added by one test stay in W's entity list
 * for later ones. For that reason release counts the list just before releasing. load runs once
 * before all tests and registers two extra entity classes that the lasso is expected to refuse.
 */
package cn.sydetia.tinymobfarm;

import static org.junit.jupiter.api.Assertions.*;

import cn.sydetia.tinymobfarm.TestGame.*;
import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag.TooltipFlags;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.*;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.*;

class LassoTest {
    /**
     * A living entity that is not a Cow or Zombie; the refusal test expects the lasso to turn it
     * down.
     */
    static class Stand extends EntityLivingBase { Stand(World w) { super(w); } }
    /**
     * A Cow subclass registered under another namespace; the refusal test expects it to be refused
     * even though it inherits from Cow.
     */
    static class Bear extends Cow { Bear(World w) { super(w); } }

    static final World W = new WorldServer();
    static final EntityPlayer P = new EntityPlayer(W);
    /**
     * Tooltip lines that use grey start with this prefix, so the expected strings are built from
     * it.
     */
    static final String G = TextFormatting.GRAY.toString();

    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Side.CLIENT);
        EntityList.register(new ResourceLocation("test:stand"), Stand.class, Stand::new);
        EntityList.register(new ResourceLocation("borealis_expedition:bear"), Bear.class, Bear::new);
    }

    /**
     * Spawns the entity into the world it was built with and returns it, so an entity can be
     * created and spawned in one expression.
     */
    static <T extends EntityLivingBase> T add(T e) {
        e.field_70170_p.func_72838_d(e);
        return e;
    }

    /**
     * Right-clicks the entity with the stack in the main hand and returns the item's boolean
     * result.
     */
    static boolean use(ItemStack s, EntityPlayer p, EntityLivingBase e) {
        return s.func_77973_b().func_111207_a(s, p, e, EnumHand.MAIN_HAND);
    }

    static NBTTagCompound tag(ItemStack s) { return s.func_77978_p(); }

    /**
     * Tooltip lines as player P would see them, with NORMAL or ADVANCED detail.
     */
    static List<String> tip(ItemStack s, TooltipFlags f) { return s.func_82840_a(P, f); }

    /**
     * Translates a key under the mod's tooltip prefix, filling in the format arguments a.
     */
    static String t(String k, Object... a) { return I18n.func_135052_a("tinymobfarm.tooltip." + k, a); }

    // Capture stores the mob and removes it
    @Test
    void capture() {
        ItemStack s = new ItemStack(TinyMobFarm.lasso);
        Zombie z = add(new Zombie(W));
        // The 7.5 set here must come back exactly as the double mobHealth, next to the zombie's
        // maximum of 20.
        z.func_70606_j(7.5F);
        assertTrue(use(s, P, z));
        assertEquals("test:zombie", tag(s).func_74775_l("mobData").func_74779_i("id"));
        assertEquals(z.func_70005_c_(), tag(s).func_74779_i("mobName"));
        assertEquals(7.5, tag(s).func_74769_h("mobHealth"));
        assertEquals(20, tag(s).func_74769_h("mobMaxHealth"));
        assertTrue(tag(s).func_74767_n("mobHostile"));
        // Ticking W gives the world its update pass; after it the zombie must be dead and gone
        // from the loaded entity list.
        W.func_72939_s();
        assertFalse(z.func_70089_S());
        assertFalse(W.field_72996_f.contains(z));
        ItemStack c = new ItemStack(TinyMobFarm.lasso);
        // A cow gives mobHostile false, the counterpart of the zombie's true.
        assertTrue(use(c, P, add(new Cow(W))));
        assertFalse(tag(c).func_74767_n("mobHostile"));
    }

    // Refusals leave the stack and the mob as they were
    @Test
    void captureRefusals() {
        // A lasso that already holds a mob; its tag is snapshotted so the test can show that a
        // refused capture changes nothing.
        ItemStack full = TestGame.capture(TinyMobFarm.lasso, P);
        NBTTagCompound before = tag(full).func_74737_b();
        Cow cow = add(new Cow(W));
        assertFalse(use(full, P, cow));
        assertEquals(before, tag(full));
        // Both ends of a riding pair are offered, the rider mounted on ridden just below.
        Cow ridden = add(new Cow(W)), rider = add(new Cow(W));
        rider.func_184220_m(ridden);
        Zombie dead = add(new Zombie(W));
        dead.func_70106_y();
        // Each of these must be refused: false is returned, the stack stays without a tag, and the
        // entity stays alive.
        for (EntityLivingBase e : Arrays.asList(ridden, rider, add(new Stand(W)), add(new Bear(W)))) {
            ItemStack s = new ItemStack(TinyMobFarm.lasso);
            assertFalse(use(s, P, e), e.toString());
            assertFalse(s.func_77942_o());
            assertTrue(e.func_70089_S());
        }
        // One stack is used for both the dead zombie and the client-side zombie. Both calls return
        // true, yet the single tag check afterwards shows that neither filled it.
        ItemStack s = new ItemStack(TinyMobFarm.lasso);
        assertTrue(use(s, P, dead));
        World client = new WorldClient();
        Zombie z = add(new Zombie(client));
        assertTrue(use(s, new EntityPlayer(client), z));
        assertFalse(s.func_77942_o());
        assertTrue(z.func_70089_S());
        assertTrue(cow.func_70089_S());
    }

    /**
     * A fresh player in w holds s and uses it on the east face of block (1,2,3). The release test
     * expects the mob at (2.5, 2, 3.5): the block east of x 1 is x 2, and x and z sit at block
     * centres.
     */
    static EnumActionResult release(ItemStack s, World w) {
        EntityPlayer p = new EntityPlayer(w);
        p.func_184611_a(EnumHand.MAIN_HAND, s);
        return s.func_77973_b().func_180614_a(p, w, new BlockPos(1, 2, 3), EnumHand.MAIN_HAND, EnumFacing.EAST, 0, 0, 0);
    }

    // Release spawns the same mob at the face and empties the lasso; farm-only and bad data do not
    @Test
    void release() {
        ItemStack s = new ItemStack(TinyMobFarm.lasso);
        Zombie z = add(new Zombie(W));
        z.func_96094_a("Bob");
        z.func_70606_j(5);
        use(s, P, z);
        // Two copies of the filled stack: one is marked farmOnly and the other gets an
        // unregistered mob id.
        ItemStack farm = s.func_77946_l(), bad = s.func_77946_l();
        tag(farm).func_74757_a("farmOnly", true);
        tag(bad).func_74775_l("mobData").func_74778_a("id", "test:none");
        // farmOnly and an empty lasso both give PASS. The unknown id gives FAIL. All three leave
        // their stacks filled or empty as they were.
        assertEquals(EnumActionResult.PASS, release(farm, W));
        assertEquals(EnumActionResult.PASS, release(new ItemStack(TinyMobFarm.lasso), W));
        assertEquals(EnumActionResult.FAIL, release(bad, W));
        ItemStack cs = s.func_77946_l();
        World cw = new WorldClient();
        // On a client world the release reports SUCCESS, but no entity appears and the stack keeps
        // its tag.
        assertEquals(EnumActionResult.SUCCESS, release(cs, cw));
        assertTrue(cw.field_72996_f.isEmpty() && cs.func_77942_o());
        // The tick runs before the count so that pending removals do not shift the list; the
        // released mob must then sit at index n.
        W.func_72939_s();
        int n = W.field_72996_f.size();
        assertEquals(EnumActionResult.SUCCESS, release(s, W));
        assertEquals(n + 1, W.field_72996_f.size());
        Entity e = W.field_72996_f.get(n);
        assertTrue(e instanceof Zombie);
        // The custom name and the health of 5 carry over from the captured zombie.
        assertEquals("Bob", e.func_95999_t());
        assertEquals(5, ((Zombie) e).func_110143_aJ());
        assertArrayEquals(new double[] {2.5, 2, 3.5}, new double[] {e.field_70165_t, e.field_70163_u, e.field_70161_v});
        assertFalse(s.func_77942_o());
        assertTrue(tag(farm).func_74764_b("mobData"));
        assertTrue(tag(bad).func_74764_b("mobData"));
    }

    /**
     * Captures a mob, sets the damage, and returns tooltip line index 4, which is the durability
     * line.
     */
    static String dur(int damage) {
        ItemStack s = TestGame.capture(TinyMobFarm.lasso, P);
        s.func_77964_b(damage);
        return tip(s, TooltipFlags.NORMAL).get(4);
    }

    /**
     * The durability line is grey and shows left/256, with both numbers in colour c.
     */
    static String durLine(TextFormatting c, int left) { return G + t("mob_lasso_durability", c + "" + left + G + "/" + c + 256); }

    // Tooltip lines, durability colours, farm-only, and the name cache emptied on a language reload
    @Test
    void tooltip() {
        // An empty lasso shows only its name and the capture hint.
        assertEquals(Arrays.asList(I18n.func_135052_a("item.tinymobfarm:lasso.name"), t("capture")), tip(new ItemStack(TinyMobFarm.lasso), TooltipFlags.NORMAL));
        ItemStack s = TestGame.capture(TinyMobFarm.lasso, P);
        // mobHealth 7.9 is shown as 7/20, so the health is cut down to a whole number, not
        // rounded.
        tag(s).func_74780_a("mobHealth", 7.9);
        assertEquals(Arrays.asList(s.func_82833_r(), t("release_mob"), G + t("mob_name", TextFormatting.GREEN + "entity.zombie.name"),
                G + t("health", "7/20"), durLine(TextFormatting.GREEN, 256), t("hostile")), tip(s, TooltipFlags.NORMAL));
        // Durability left is 256 minus damage. Damage 87 leaves 169 (green), 88 leaves 168
        // (yellow), 171 leaves 85 (yellow), and 172 leaves 84 (red), so the colour changes between
        // 169 and 168 and between 85 and 84.
        assertEquals(durLine(TextFormatting.GREEN, 169), dur(87));
        assertEquals(durLine(TextFormatting.YELLOW, 168), dur(88));
        assertEquals(durLine(TextFormatting.YELLOW, 85), dur(171));
        assertEquals(durLine(TextFormatting.RED, 84), dur(172));
        // An ultimate lasso marked farmOnly with a displayName shows farm_only in place of the
        // release hint and uses the display name. It has no durability line, and a cow adds no
        // hostile line.
        ItemStack u = new ItemStack(TinyMobFarm.ultimateLasso);
        use(u, P, add(new Cow(W)));
        tag(u).func_74757_a("farmOnly", true);
        tag(u).func_74778_a("displayName", "Daisy");
        assertEquals(Arrays.asList(u.func_82833_r(), t("farm_only"), G + t("mob_name", TextFormatting.GREEN + "Daisy"), G + t("health", "20/20")),
                tip(u, TooltipFlags.NORMAL));
        tag(s).func_74778_a("mobName", "ghost");
        NBTTagCompound data = tag(s).func_74775_l("mobData");
        data.func_74778_a("id", "test:ghost");
        // An unregistered id gives the name null.
        assertEquals(G + t("mob_name", TextFormatting.GREEN + "null"), tip(s, TooltipFlags.NORMAL).get(2));
        // Switching back to a real id still shows null after a texture reload; only the language
        // reload makes the name resolve again.
        data.func_74778_a("id", "test:cow");
        FMLClientHandler.instance().refreshResources(VanillaResourceType.TEXTURES);
        assertEquals(G + t("mob_name", TextFormatting.GREEN + "null"), tip(s, TooltipFlags.NORMAL).get(2));
        FMLClientHandler.instance().refreshResources(VanillaResourceType.LANGUAGES);
        assertEquals(G + t("mob_name", TextFormatting.GREEN + "entity.cow.name"), tip(s, TooltipFlags.NORMAL).get(2));
    }

    // The vanilla durability line goes for a damaged lasso and stays for other items
    @Test
    void vanillaDurabilityLine() {
        // The lasso's own durability line replaces the vanilla one, so damage 10 must not add the
        // vanilla 246/256 line in advanced mode.
        ItemStack s = new ItemStack(TinyMobFarm.lasso, 1, 10);
        assertFalse(tip(s, TooltipFlags.ADVANCED).contains(I18n.func_135052_a("item.durability", 246, 256)));
        // A plain item with 50 durability and 10 damage still gets the vanilla 40/50 line.
        ItemStack o = new ItemStack(new Item().func_77656_e(50).func_77655_b("other"), 1, 10);
        assertTrue(tip(o, TooltipFlags.ADVANCED).contains(I18n.func_135052_a("item.durability", 40, 50)));
    }
}
