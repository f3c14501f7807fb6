package cn.sydetia.tinymobfarm.server;

import cn.sydetia.tinymobfarm.core.IProxy;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Dedicated server side of IProxy. Models and renderers are client work, so it does nothing.
 */
public class ServerProxy implements IProxy
{
	@Override
	public void preInit()
	{
	}

	@Override
	public void init()
	{
	}

	@Override
	public void postInit()
	{
	}

	@Override
	public void registerModel(Item item, int meta, String variant)
	{
	}

	@Override
	public void registerModel(Item item, int meta, ResourceLocation fileLocation, String stateName)
	{
	}
}
