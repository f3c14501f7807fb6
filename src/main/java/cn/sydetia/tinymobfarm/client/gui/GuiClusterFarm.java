package cn.sydetia.tinymobfarm.client.gui;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.container.slot.EnlargedSlot;
import ru.nikitavov.starngelib.util.render.GuiRenderUtil;

/**
 * GUI for the cluster mob farm: enlarged slots are drawn scaled, and empty
 * function slots show a greyed ghost item cycling through the variants of the
 * matching component.
 */
public class GuiClusterFarm extends GuiContainer
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("tinymobfarm", "textures/gui/cluster_mob_farm.png");
	private static final int PROGRESS_X = 86;
	private static final int PROGRESS_Y = 82;
	private static final int PROGRESS_U = 0;
	private static final int PROGRESS_V = 251;
	private static final int PROGRESS_WIDTH = 106;
	private static final int PROGRESS_HEIGHT = 5;

	private final TileEntityClusterFarm tileEntity;
	private Slot drawingEnlargedSlot;

	/** per-slot ghost variants indexed by slot index (0-7 lassos, 8-9 time, 10 multiplier) */
	private final ItemStack[][] hints = new ItemStack[TileEntityClusterFarm.INVENTORY_SIZE][];

	private static final float GHOST_GREY = 0.6F;

	public GuiClusterFarm(InventoryPlayer playerInv, TileEntityClusterFarm tileEntity)
	{
		super(new ContainerClusterFarm(playerInv, tileEntity));
		this.tileEntity = tileEntity;
		// GUI width and height. The background is drawn from the texture origin at exactly this
		// size.
		this.field_146999_f = 222;
		this.field_147000_g = 207;

		ItemStack[] lassoHints = variantsOf(TinyMobFarm.lasso);
		// All eight lasso slots share one array, and the two time slots share another.
		for (int i = 0; i < TileEntityClusterFarm.LASSO_SLOTS; i++) hints[TileEntityClusterFarm.FIRST_LASSO_SLOT + i] = lassoHints;
		ItemStack[] timeHints = variantsOf(TinyMobFarm.timeUpgrade);
		hints[TileEntityClusterFarm.FIRST_TIME_SLOT] = timeHints;
		hints[TileEntityClusterFarm.FIRST_TIME_SLOT + 1] = timeHints;
		hints[TileEntityClusterFarm.MULTIPLIER_SLOT] = variantsOf(TinyMobFarm.multiplierUpgrade);
	}

	/** Creative-tab subtypes of the item, or the plain item if it lists none. */
	private static ItemStack[] variantsOf(Item item)
	{
		// A null item gives an empty array, which the slot draw then skips.
		if (item == null) return new ItemStack[0];
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		item.func_150895_a(CreativeTabs.field_78027_g, list);
		if (list.isEmpty()) return new ItemStack[] { new ItemStack(item) };
		return list.toArray(new ItemStack[0]);
	}

	/** Cycles to the next variant once per second. */
	private static int cycleIndex(int length)
	{
		// Lengths of 0 or 1 return 0 and so avoid a modulo by zero.
		if (length <= 1) return 0;
		// With 3 variants, seconds 0, 1, 2 show variants 0, 1, 2 and then repeat. Every slot reads
		// the same clock, so they switch in step.
		return (int) ((System.currentTimeMillis() / 1000) % length);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

		// Progress fraction scaled to the bar width. For example, 0.5 gives 53 px, and 0 draws
		// nothing.
		int filled = (int) (tileEntity.getScaledProgress() * PROGRESS_WIDTH);
		if (filled > 0)
			this.func_73729_b(this.field_147003_i + PROGRESS_X, this.field_147009_r + PROGRESS_Y, PROGRESS_U,
					PROGRESS_V, filled, PROGRESS_HEIGHT);
	}

	/** Vanilla slot draw at enlarged scale, plus ghost previews in empty slots. */
	@Override
	public void func_146977_a(Slot slot)
	{
		boolean enlarged = slot instanceof EnlargedSlot;
		// Remembered so that func_146981_a can tell it is being called during this slot's own
		// draw.
		drawingEnlargedSlot = enlarged ? slot : null;

		if (enlarged)
		{
			double factor = ((EnlargedSlot) slot).getEnlargementFactor();
			GlStateManager.func_179094_E();
			// scale about the slot's top-left corner
			GlStateManager.func_179109_b(slot.field_75223_e, slot.field_75221_f, 0.0F);
			GlStateManager.func_179139_a(factor, factor, factor);
			// Without translating back, the slot would also move. At x=20 and factor 2 it would
			// land at x=40.
			GlStateManager.func_179109_b(-slot.field_75223_e, -slot.field_75221_f, 0.0F);
			super.func_146977_a(slot);
			GlStateManager.func_179121_F();
		}
		else
		{
			super.func_146977_a(slot);
		}

		// Only empty farm slots show a ghost, one for each entry in hints.
		if (slot.func_75216_d() || slot.field_75222_d >= TileEntityClusterFarm.INVENTORY_SIZE) return;
		ItemStack[] variants = hints[slot.getSlotIndex()];
		if (variants == null || variants.length == 0) return;
		ItemStack ghost = variants[cycleIndex(variants.length)];
		if (ghost.func_190926_b()) return;

		// For example, a factor of 1.5 gives 24 px.
		int size = enlarged ? (int) (16 * ((EnlargedSlot) slot).getEnlargementFactor()) : 16;
		drawGhostItem(ghost, slot.field_75223_e, slot.field_75221_f, size);
	}

	/** Greyed-out item at the given top-left, with an overlay from the GUI texture on top. */
	private void drawGhostItem(ItemStack stack, int x, int y, int size)
	{
		GlStateManager.func_179126_j();
		// Raised to z 50 so the ghost draws above the slot background. Both values are reset to 0
		// at the end.
		this.field_73735_i = 50.0F;
		this.field_146296_j.field_77023_b = 50.0F;
		if (size == 16)
		{
			this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, stack, x, y);
		}
		else
		{
			float scale = size / 16.0F;
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(x, y, 0.0F);
			GlStateManager.func_179152_a(scale, scale, 1.0F);
			this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, stack, 0, 0);
			GlStateManager.func_179121_F();
		}
		// multiply-blend a grey quad over the rendered item to darken it
		GlStateManager.func_179143_c(GL11.GL_GREATER);
		GlStateManager.func_179147_l();
		// Destination times source. A 0.6 grey turns a channel of 200 into 120.
		GlStateManager.func_179120_a(GL11.GL_DST_COLOR, GL11.GL_ZERO, GL11.GL_ZERO, GL11.GL_ONE);
		GlStateManager.func_179131_c(GHOST_GREY, GHOST_GREY, GHOST_GREY, 1.0F);
		// Texturing is off so the quad is a flat colour. It is turned back on after drawing.
		GlStateManager.func_179090_x();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// The corners run from bottom-left around to top-left.
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		buffer.func_181662_b(x, y + size, 50.0).func_181675_d();
		buffer.func_181662_b(x + size, y + size, 50.0).func_181675_d();
		buffer.func_181662_b(x + size, y, 50.0).func_181675_d();
		buffer.func_181662_b(x, y, 50.0).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179098_w();
		// translucent overlay from the GUI texture
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.7F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		GuiRenderUtil.drawTexturedModalRect(x, y, 87.0, 36.0, size, size, 45.0F);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.func_179084_k();
		// Restores the default depth test changed above.
		GlStateManager.func_179143_c(GL11.GL_LEQUAL);
		this.field_73735_i = 0.0F;
		this.field_146296_j.field_77023_b = 0.0F;
	}

	@Override
	public boolean func_146981_a(Slot slot, int mouseX, int mouseY)
	{
		if (!(slot instanceof EnlargedSlot)) return super.func_146981_a(slot, mouseX, mouseY);

		// Rounded up so the hit box covers the partial pixel. A factor of 1.3 gives 21, whereas
		// the drawn ghost truncates to 20.
		int size = (int) Math.ceil(16 * ((EnlargedSlot) slot).getEnlargementFactor());
		boolean isMouseOver = func_146978_c(slot.field_75223_e, slot.field_75221_f, size, size, mouseX, mouseY);

		if (slot == drawingEnlargedSlot)
		{
			if (isMouseOver) drawEnlargedOverlay(slot);
			// tell the super to pretend the mouse is outside so it doesn't draw the regular 16x16 overlay
			return false;
		}
		return isMouseOver;
	}

	/** Hover highlight scaled with the slot (super would draw it 16x16). */
	private void drawEnlargedOverlay(Slot slot)
	{
		// Set here because returning false keeps super from marking this slot as hovered.
		this.field_147006_u = slot;
		double factor = ((EnlargedSlot) slot).getEnlargementFactor();

		GlStateManager.func_179140_f();
		// Lighting and the depth test are off so the highlight covers the item. Both are restored
		// below.
		GlStateManager.func_179097_i();
		int x = slot.field_75223_e;
		int y = slot.field_75221_f;
		int x2 = (int) Math.ceil(x + 16 * factor);
		int y2 = (int) Math.ceil(y + 16 * factor);
		// Alpha writes are masked so the highlight does not overwrite the framebuffer alpha.
		GlStateManager.func_179135_a(true, true, true, false);
		this.func_73733_a(x, y, x2, y2, -2130706433, -2130706433);
		GlStateManager.func_179135_a(true, true, true, true);
		GlStateManager.func_179145_e();
		GlStateManager.func_179126_j();
	}
}
