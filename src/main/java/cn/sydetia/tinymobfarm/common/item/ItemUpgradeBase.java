/*
 * Provides the base for upgrade items that have one subtype per variant name. The metadata selects
 * the variant; it drives the translation key, the creative tab list, and the tooltip that
 * subclasses supply through addExtraInfo.
 */
package cn.sydetia.tinymobfarm.common.item;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * Upgrade item with one subtype per variant; the meta is the variant's index.
 */
public abstract class ItemUpgradeBase extends Item {

	/**
	 * The index into this array is the stack's metadata. TinyMobFarm.registerItem also reads it to
	 * register one model per entry.
	 */
	private final String[] variants;

	public ItemUpgradeBase(String name, String[] variants) {
		this.variants = variants;
		// The unlocalized name is taken from the registry name, so both carry the mod prefix.
		setRegistryName("tinymobfarm:" + name);
		this.func_77655_b(getRegistryName().toString());
		this.func_77627_a(true);
		this.func_77637_a(TinyMobFarm.creativeTabTinyMobFarm);
	}

	public String[] getVariants() {
		return variants;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		int meta = stack.func_77960_j();
		// Out-of-range metadata falls back to the first variant's key; with 2 variants, meta 5 or
		// -1 both give variants[0].
		return "item.tinymobfarm:" + variants[meta < 0 || meta >= variants.length ? 0 : meta];
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Subtypes are listed only for tabs this item belongs to.
		if (!func_194125_a(tab)) return;
		for (int meta = 0; meta < variants.length; meta++) {
			items.add(new ItemStack(this, 1, meta));
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
		// Unlike func_77667_c, the metadata is passed on unchecked, so addExtraInfo must handle
		// out-of-range values itself.
		addExtraInfo(stack.func_77960_j(), tooltip);
	}

	protected abstract void addExtraInfo(int meta, List<String> tooltip);
}
