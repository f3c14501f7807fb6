/*
 * Output multiplier upgrade item with one variant for each EnumMultiplierUpgrade constant, in
 * declaration order. Its extra tooltip text works an example of stacking the variant's factor on
 * the ultimate lasso, then states the multiplier limit.
 */
package cn.sydetia.tinymobfarm.common.item;

import cn.sydetia.tinymobfarm.core.upgrade.EnumMultiplierUpgrade;

import java.util.List;

import net.minecraft.client.resources.I18n;

public class ItemMultiplierUpgrade extends ItemUpgradeBase {

	public ItemMultiplierUpgrade() {
		super("output_multiplier", variantNames());
	}

	private static String[] variantNames() {
		EnumMultiplierUpgrade[] values = EnumMultiplierUpgrade.values();
		String[] variants = new String[values.length];

		for (int i = 0; i < values.length; i++) {
			variants[i] = values[i].getVariantName();
		}

		return variants;
	}

	@Override
	protected void addExtraInfo(int meta, List<String> tooltip) {
		EnumMultiplierUpgrade variant = EnumMultiplierUpgrade.byMeta(meta);
		int factor = variant.getMultiplier();
		// The example uses a fixed lasso multiplier of 3. For instance, a factor of 2 produces
		// lines showing 3 and 2, then a result of 6.
		int lassoMult = 3;

		String lassoName = I18n.func_135052_a("item.tinymobfarm:ultimate_lasso.name");
		// The variant name is placed inside the item translation key to get the upgrade's
		// localised name.
		String upgradeName = I18n.func_135052_a("item.tinymobfarm:" + variant.getVariantName() + ".name");

		tooltip.add(I18n.func_135052_a("tinymobfarm.upgrade.multiplicative.example", lassoName, lassoMult, upgradeName, factor));
		tooltip.add(I18n.func_135052_a("tinymobfarm.upgrade.multiplicative.example2", lassoMult * factor));
		tooltip.add(I18n.func_135052_a("tinymobfarm.upgrade.multiplier_limit"));
	}

}
