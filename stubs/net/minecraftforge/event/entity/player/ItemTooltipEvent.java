// Stand-in for Forge 1.12.2's ItemTooltipEvent (the mod loader): a built tooltip.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<String> toolTip;

    /**
     * The player and flags are dropped here; Forge's event keeps and returns both.
     */
    public ItemTooltipEvent(ItemStack stack, EntityPlayer player, List<String> toolTip, ITooltipFlag flags) {
        this.stack = stack;
        this.toolTip = toolTip;
    }
    public ItemStack getItemStack() { return stack; }
    public List<String> getToolTip() { return toolTip; }
}
