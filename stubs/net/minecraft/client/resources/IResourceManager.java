// Stand-in for Minecraft 1.12.2's IResourceManager.
package net.minecraft.client.resources;

public interface IResourceManager {}
