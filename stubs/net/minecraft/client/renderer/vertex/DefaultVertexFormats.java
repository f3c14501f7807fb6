// Stand-in for Minecraft 1.12.2's DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats { public static final VertexFormat field_181705_e = new VertexFormat(); }
