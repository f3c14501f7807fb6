// Stand-in for Minecraft 1.12.2's RayTraceResult (the game): what a look ray hit (no data).
package net.minecraft.util.math;

public class RayTraceResult {
}
