// Stand-in for Forge 1.12.2's Side (the mod loader).
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
