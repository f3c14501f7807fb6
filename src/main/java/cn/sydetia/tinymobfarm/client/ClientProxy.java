/*
 * Client-side setup for the mod's lifecycle hooks. init binds the farm renderers and hooks the mob
 * model cache to resource reloads. It also prepares the lasso name cache, adds cluster farm
 * renderers only when that feature is on, and sends an inter-mod message. Finally it registers
 * this object on the Forge event bus, which is what makes the tooltip handler fire. preInit and
 * postInit do nothing, and the two registerModel overloads point an item and metadata at a model
 * variant.
 */
package cn.sydetia.tinymobfarm.client;

import cn.sydetia.tinymobfarm.client.render.ClusterFarmItemRenderer;
import cn.sydetia.tinymobfarm.client.render.ClusterFarmRenderer;
import cn.sydetia.tinymobfarm.client.render.DragonFarmModel;
import cn.sydetia.tinymobfarm.client.render.MobModelCache;
import cn.sydetia.tinymobfarm.client.render.RenderMobFarm;
import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.item.ItemLassoBase;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import cn.sydetia.tinymobfarm.core.IProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ClientProxy implements IProxy
{
	@Override
	public void preInit()
	{
	}

	@Override
	public void init()
	{
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMobFarm.class, new RenderMobFarm());

		// Notify the mob model cache whenever resources reload.
		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L())
				.func_110542_a(manager -> MobModelCache.onResourceReload());
		// Lasso tooltips cache translated mob names until the language reloads.
		ItemLassoBase.initNameCache();

		// Cluster farm block and item renderers, only when the feature is enabled.
		if (TinyMobFarm.isClusterFarmEnabled())
		{
			ClientRegistry.bindTileEntitySpecialRenderer(TileEntityClusterFarm.class, new ClusterFarmRenderer());
			Item.func_150898_a(TinyMobFarm.clusterFarm).setTileEntityItemStackRenderer(
					new ClusterFarmItemRenderer());
		}

		// Send the dragon farm mob render override to JER.
		FMLInterModComms.sendMessage("jeresources", "registerMobRenderOverride", DragonFarmModel.jerHookImcValue());

		// Without this registration, onItemTooltip is never called, so the durability line would
		// stay on lasso tooltips.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Removes the vanilla {@code "item.durability"} line from the tooltip of
	 * lassos that have durability.
	 */
	@SubscribeEvent
	public void onItemTooltip(ItemTooltipEvent event)
	{
		ItemStack stack = event.getItemStack();

		// Skips every item that is not a lasso, and lassos whose max damage is zero or less, since
		// those have no durability line to remove.
		if (!(stack.func_77973_b() instanceof ItemLassoBase) || stack.func_77958_k() <= 0)
			return;

		// Rebuilds the vanilla line from remaining and max durability. For example, max 100 and
		// damage 30 translates with arguments 70 and 100. The list removal only matches an
		// identical string, and otherwise nothing is removed.
		String vanillaLine = I18n.func_135052_a("item.durability", stack.func_77958_k() - stack.func_77952_i(), stack.func_77958_k());
		event.getToolTip().remove(vanillaLine);
	}

	@Override
	public void postInit()
	{
	}

	@Override
	public void registerModel(Item item, int meta, String variant)
	{
		// The model location is built from the item's own registry name, with the given variant.
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), variant));
	}

	@Override
	public void registerModel(Item item, int meta, ResourceLocation model, String variant)
	{
		// This overload takes an explicit model location, so the model need not share the item's
		// registry name.
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(model, variant));
	}
}
