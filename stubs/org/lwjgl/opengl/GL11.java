// Stand-in for LWJGL 2's GL11: used constants, no-op calls.
package org.lwjgl.opengl;

/**
 * Every call here does nothing, where LWJGL sends it to OpenGL.
 */
public class GL11 {
    public static final int GL_ZERO = 0, GL_ONE = 1, GL_QUADS = 7, GL_LEQUAL = 515, GL_GREATER = 516, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771, GL_DST_COLOR = 774, GL_COMPILE = 4864;

    public static void glPushAttrib(int mask) {}
    public static void glPopAttrib() {}
    public static void glNewList(int list, int mode) {}
    public static void glEndList() {}
    public static void glCallList(int list) {}
}
