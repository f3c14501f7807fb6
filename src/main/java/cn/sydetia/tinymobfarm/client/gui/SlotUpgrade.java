/*
 * A container slot that accepts one item of a given class and reports a scale factor. The cluster
 * farm GUI reads that factor to draw the slot larger and to widen its hover area.
 */
package cn.sydetia.tinymobfarm.client.gui;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.api.container.slot.EnlargedSlot;

/** Holds a single item of the accepted class and is drawn enlarged by the given factor. */
public class SlotUpgrade extends SlotItemHandler implements EnlargedSlot
{
	private final Class<? extends Item> accepted;
	private final double enlargementFactor;

	public SlotUpgrade(IItemHandler itemHandler, int index, int xPosition, int yPosition,
			Class<? extends Item> accepted, double enlargementFactor)
	{
		super(itemHandler, index, xPosition, yPosition);
		this.accepted = accepted;
		this.enlargementFactor = enlargementFactor;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Empty stacks are rejected. isInstance also accepts subclasses of the accepted item
		// class.
		return !stack.func_190926_b() && accepted.isInstance(stack.func_77973_b());
	}

	@Override
	public int func_75219_a()
	{
		// Caps the slot at one item, so inserting a stack places just one item.
		return 1;
	}

	@Override
	public double getEnlargementFactor()
	{
		return enlargementFactor;
	}
}
