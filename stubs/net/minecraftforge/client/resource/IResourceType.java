// Stand-in for Forge 1.12.2's IResourceType: a kind of resource a reload may cover.
package net.minecraftforge.client.resource;

public interface IResourceType {}
