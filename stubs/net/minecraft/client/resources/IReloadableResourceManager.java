// Stand-in for Minecraft 1.12.2's IReloadableResourceManager: takes reload listeners.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
