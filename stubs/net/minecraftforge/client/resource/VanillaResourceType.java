// Stand-in for Forge 1.12.2's VanillaResourceType.
package net.minecraftforge.client.resource;

public enum VanillaResourceType implements IResourceType { TEXTURES, LANGUAGES }
