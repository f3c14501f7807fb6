// Stand-in for Minecraft 1.12.2's ItemStack (the game): item, count, damage and NBT.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);
    private final Item item;
    private int count, damage;
    private NBTTagCompound tag;

    public ItemStack(Block b) { this(Item.func_150898_a(b)); }
    public ItemStack(Item i) { this(i, 1); }
    public ItemStack(Item i, int n) { this(i, n, 0); }
    public ItemStack(Item i, int n, int meta) {
        item = i;
        count = n;
        damage = Math.max(0, meta);
    }
    public ItemStack(NBTTagCompound c) {
        this(Item.func_111206_d(c.func_74779_i("id")), c.func_74762_e("Count"), c.func_74762_e("Damage"));
        if (c.func_150297_b("tag", 10)) tag = c.func_74775_l("tag");
    }
    public boolean func_190926_b() { return item == null || count <= 0; }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int n) { count = n; }
    public void func_190918_g(int n) { count -= n; }
    public void func_190917_f(int n) { count += n; }
    public int func_77960_j() { return damage; }
    public int func_77952_i() { return damage; }
    public void func_77964_b(int d) { damage = Math.max(0, d); }
    public int func_77958_k() { return item == null ? 0 : item.func_77612_l(); }
    /**
     * The Unbreakable tag is ignored, unlike Minecraft.
     */
    public boolean func_77984_f() { return func_77958_k() > 0; }
    public boolean func_77951_h() { return func_77984_f() && damage > 0; }
    public boolean func_96631_a(int n, Random r, EntityPlayerMP pl) {
        // The random source and Unbreaking are ignored here; Minecraft uses them to skip damage.
        if (!func_77984_f()) return false;
        damage += n;
        return damage > func_77958_k();
    }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound c) { tag = c; }
    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(item, count, damage);
        if (tag != null) s.tag = tag.func_74737_b();
        return s;
    }
    public ItemStack func_77979_a(int n) {
        ItemStack s = func_77946_l();
        s.count = Math.min(n, count);
        count -= s.count;
        return s;
    }
    public int func_77976_d() { return item == null ? 64 : item.getItemStackLimit(this); }
    public boolean func_77985_e() { return func_77976_d() > 1 && !func_77951_h(); }
    public boolean func_77969_a(ItemStack o) { return !o.func_190926_b() && item == o.item && damage == o.damage; }
    public static boolean func_179545_c(ItemStack a, ItemStack b) { return a == b || !a.func_190926_b() && a.func_77969_a(b); }
    public static boolean func_77970_a(ItemStack a, ItemStack b) { return a.func_190926_b() == b.func_190926_b() && Objects.equals(a.tag, b.tag); }
    /**
     * A display Name tag is ignored; Minecraft shows it instead.
     */
    public String func_82833_r() { return item.func_77653_i(this); }
    public NBTTagCompound func_77955_b(NBTTagCompound c) {
        c.func_74778_a("id", item == null ? "minecraft:air" : item.getRegistryName().toString());
        // Count and Damage are int tags here; Minecraft writes a byte and a short.
        c.func_74768_a("Count", count);
        c.func_74768_a("Damage", damage);
        if (tag != null) c.func_74782_a("tag", tag);
        return c;
    }
    public List<String> func_82840_a(EntityPlayer pl, ITooltipFlag f) {
        List<String> l = new ArrayList<>();
        l.add(func_82833_r());
        item.func_77624_a(this, pl == null ? null : pl.field_70170_p, l, f);
        // Advanced mode adds only durability here; Minecraft adds more lines, such as the item id.
        if (f.func_194127_a() && func_77951_h()) l.add(I18n.func_135052_a("item.durability", func_77958_k() - damage, func_77958_k()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, pl, l, f));
        return l;
    }
    public String toString() { return count + "x" + (item == null ? "air" : item.getRegistryName()) + "@" + damage; }
}
