// Stand-in for Forge 1.12.2's ISelectiveResourceReloadListener: reload with a type predicate.
package net.minecraftforge.client.resource;

import java.util.function.Predicate;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraftforge.fml.client.FMLClientHandler;

public interface ISelectiveResourceReloadListener extends IResourceManagerReloadListener {
    default void func_110549_a(IResourceManager manager) {
        onResourceManagerReload(manager, FMLClientHandler.instance().reloading);
    }

    void onResourceManagerReload(IResourceManager manager, Predicate<IResourceType> predicate);
}
