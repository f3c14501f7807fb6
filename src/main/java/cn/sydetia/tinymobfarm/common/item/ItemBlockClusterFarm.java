/*
 * Item form of the cluster farm block. It reuses the block's registry name and builds a tooltip
 * that shows four detail lines under one key check, or a hold-shift hint otherwise.
 */
package cn.sydetia.tinymobfarm.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemBlockClusterFarm extends ItemBlock {

    public ItemBlockClusterFarm(Block block) {
        super(block);
        setRegistryName(block.getRegistryName());
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // When this check passes, the four cluster detail lines (rate, no lasso damage, output,
        // slots) replace the hint.
        if (GuiScreen.func_146272_n()) {
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.cluster_rate"));
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.cluster_no_lasso_damage"));
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.cluster_output"));
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.cluster_slots"));
        } else {
            // The italic and gray formatting codes go in as format arguments to the translated
            // hint rather than being prefixed to it.
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.hold_shift", TextFormatting.ITALIC, TextFormatting.GRAY));
        }
        // The parent tooltip is appended after these lines, so the mod's lines come first.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
