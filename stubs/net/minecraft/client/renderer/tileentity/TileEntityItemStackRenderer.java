// Stand-in for Minecraft 1.12.2's TileEntityItemStackRenderer: no-op.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer { public void func_179022_a(ItemStack stack) {} }
