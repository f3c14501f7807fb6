// Stand-in for Minecraft 1.12.2's Item (the game): an item type and its default behaviour.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.*;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private String key;
    private CreativeTabs tab;
    private int maxStack = 64, maxDamage;
    private TileEntityItemStackRenderer teisr;

    public static Item func_150898_a(Block b) {
        for (Item i : ForgeRegistries.ITEMS.getValuesCollection()) if (i instanceof ItemBlock && ((ItemBlock) i).func_179223_d() == b) return i;
        // Returns null for a block with no item; Minecraft returns the air item.
        return null;
    }
    /**
     * Numeric ids aren't parsed, unlike Minecraft.
     */
    public static Item func_111206_d(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }
    public Item func_77655_b(String k) {
        key = k;
        return this;
    }
    public String func_77658_a() { return "item." + key; }
    public String func_77667_c(ItemStack s) { return func_77658_a(); }
    public String func_77653_i(ItemStack s) { return I18n.func_135052_a(func_77667_c(s) + ".name").trim(); }
    public Item func_77625_d(int n) {
        maxStack = n;
        return this;
    }
    public int func_77639_j() { return maxStack; }
    public int getItemStackLimit(ItemStack s) { return func_77639_j(); }
    public Item func_77637_a(CreativeTabs t) {
        tab = t;
        return this;
    }
    public CreativeTabs func_77640_w() { return tab; }
    protected boolean func_194125_a(CreativeTabs t) { return func_77640_w() != null && (t == CreativeTabs.field_78027_g || t == func_77640_w()); }
    public void func_150895_a(CreativeTabs t, NonNullList<ItemStack> items) {
        if (func_194125_a(t)) items.add(new ItemStack(this));
    }
    public Item func_77656_e(int n) {
        maxDamage = n;
        return this;
    }
    public int func_77612_l() { return maxDamage; }
    /**
     * The flag is ignored; Minecraft stores it for subtype checks.
     */
    public Item func_77627_a(boolean b) { return this; }
    public void func_77624_a(ItemStack s, World w, List<String> tooltip, ITooltipFlag f) {}
    public boolean func_111207_a(ItemStack s, EntityPlayer pl, EntityLivingBase target, EnumHand h) { return false; }
    public EnumActionResult func_180614_a(EntityPlayer pl, World w, BlockPos p, EnumHand h, EnumFacing f, float x, float y, float z) { return EnumActionResult.PASS; }
    public boolean func_77616_k(ItemStack s) { return getItemStackLimit(s) == 1 && maxDamage > 0; }
    public boolean isBookEnchantable(ItemStack s, ItemStack book) { return true; }
    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer r) { teisr = r; }
    /**
     * Returns null when unset; Forge falls back to the shared instance.
     */
    public TileEntityItemStackRenderer getTileEntityItemStackRenderer() { return teisr; }
}
