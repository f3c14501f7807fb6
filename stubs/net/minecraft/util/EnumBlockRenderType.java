// Stand-in for Minecraft 1.12.2's EnumBlockRenderType (the game).
package net.minecraft.util;

public enum EnumBlockRenderType { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
