/*
 * Lays out the cluster farm's screen slots over the tile's item handler, then the player's
 * inventory, checks whether the screen may stay open, and moves shift-clicked stacks between the
 * two halves. The order in which slots are added fixes their container indices: farm slots come
 * first, from 0, and func_82846_b splits the two halves at TileEntityClusterFarm.INVENTORY_SIZE.
 */
package cn.sydetia.tinymobfarm.client.gui;

import cn.sydetia.tinymobfarm.common.item.ItemLassoBase;
import cn.sydetia.tinymobfarm.common.item.ItemMultiplierUpgrade;
import cn.sydetia.tinymobfarm.common.item.ItemTimeUpgrade;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The farm's 11 slots (8 lassos in two rows, 2 time upgrades, 1 multiplier), then the player's 27 and 9.
 */
public class ContainerClusterFarm extends Container
{
	/**
	 * Passed to every farm slot alike.
	 */
	private static final double ENLARGEMENT = 1.5;

	/**
	 * Kept for the distance and validity check in func_75145_c.
	 */
	private final TileEntityClusterFarm tileEntity;

	public ContainerClusterFarm(InventoryPlayer playerInv, TileEntityClusterFarm tileEntity)
	{
		this.tileEntity = tileEntity;
		// The farm slots are built on the tile's own handler, so items placed through this screen
		// land directly in the tile's inventory.
		ItemStackHandler inventory = tileEntity.getInventory();

		// Lassos sit above the progress bar, which starts at x 86 and ends at y 82.
		for (int i = 0; i < TileEntityClusterFarm.LASSO_SLOTS; i++)
			this.func_75146_a(new SlotUpgrade(inventory, TileEntityClusterFarm.FIRST_LASSO_SLOT + i, 86 + (i % 4) * 27, 20 + (i / 4) * 30, ItemLassoBase.class, ENLARGEMENT));
		// Time upgrade slots are stacked in one column at x 20, 30 px apart.
		for (int i = 0; i < TileEntityClusterFarm.TIME_SLOTS; i++)
			this.func_75146_a(new SlotUpgrade(inventory, TileEntityClusterFarm.FIRST_TIME_SLOT + i, 20, 20 + i * 30, ItemTimeUpgrade.class, ENLARGEMENT));
		// A single multiplier slot is placed between the time column and the lassos.
		this.func_75146_a(new SlotUpgrade(inventory, TileEntityClusterFarm.MULTIPLIER_SLOT, 50, 35, ItemMultiplierUpgrade.class, ENLARGEMENT));

		// The player's main inventory uses indices 9 to 35; for example, row 2, column 8 gives 8 +
		// 18 + 9 = 35, drawn at y 161.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, 31 + col * 18, 125 + row * 18));
		// Hotbar indices 0 to 8 go in a row at y 183, below the main inventory.
		for (int col = 0; col < 9; col++)
			this.func_75146_a(new Slot(playerInv, col, 31 + col * 18, 183));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		BlockPos pos = tileEntity.func_174877_v();
		// The screen stays usable only while the tile is not invalidated and the player's distance
		// value from the block centre is at most 64.
		return !tileEntity.func_145837_r() && player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64.0;
	}

	/** Shift-click: farm slots go to the player's inventory, the player's go into the first farm slot that takes them. */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		// The empty stack is returned when the slot holds nothing, so the caller sees that nothing
		// moved.
		Slot slot = this.field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d())
			return ItemStack.field_190927_a;

		ItemStack stack = slot.func_75211_c();
		// The copy is taken before merging, because the merge shrinks stack in place and the
		// caller must get what the slot held before.
		ItemStack original = stack.func_77946_l();
		// This assumes INVENTORY_SIZE equals the number of farm slots added in the constructor,
		// which is 11 in the test.
		int farmSlots = TileEntityClusterFarm.INVENTORY_SIZE;
		// Farm slots merge into the player slots, from the end backward. Player slots merge into
		// the farm slots, from the front forward. If nothing merges, the empty stack is returned.
		if (index < farmSlots ? !this.func_75135_a(stack, farmSlots, this.field_75151_b.size(), true) : !this.func_75135_a(stack, 0, farmSlots, false))
			return ItemStack.field_190927_a;

		// A fully moved stack clears the slot. A partly moved one only notifies the slot of the
		// change.
		if (stack.func_190926_b())
			slot.func_75215_d(ItemStack.field_190927_a);
		else
			slot.func_75218_e();
		return original;
	}
}
