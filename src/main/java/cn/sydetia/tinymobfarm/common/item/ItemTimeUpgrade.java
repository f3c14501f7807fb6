/*
 * Time upgrade item with one variant for each EnumTimeUpgrade constant, in declaration order. Its
 * extra tooltip is a single time-limit line that is the same for every meta value.
 */
package cn.sydetia.tinymobfarm.common.item;

import cn.sydetia.tinymobfarm.core.upgrade.EnumTimeUpgrade;

import java.util.List;

import net.minecraft.client.resources.I18n;

public class ItemTimeUpgrade extends ItemUpgradeBase {

	public ItemTimeUpgrade() {
		super("time_upgrade", variantNames());
	}

	/**
	 * The names follow values() order, so array index i holds the name of the i-th declared
	 * constant.
	 */
	private static String[] variantNames() {
		EnumTimeUpgrade[] values = EnumTimeUpgrade.values();
		String[] variants = new String[values.length];

		for (int i = 0; i < values.length; i++) {
			variants[i] = values[i].getVariantName();
		}

		return variants;
	}

	@Override
	protected void addExtraInfo(int meta, List<String> tooltip) {
		tooltip.add(I18n.func_135052_a("tinymobfarm.upgrade.time_limit"));
	}

}
