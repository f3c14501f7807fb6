// Stand-in for Minecraft 1.12.2's GlStateManager: no-ops plus a matrix depth count.
package net.minecraft.client.renderer;

public class GlStateManager {
    /**
     * Pushes less pops, a count the game lacks; the game's calls here reach OpenGL, while every
     * other method here does nothing.
     */
    public static int matrixDepth;

    public static void func_179094_E() { matrixDepth++; }
    public static void func_179121_F() { matrixDepth--; }
    public static void func_179109_b(float a, float b, float c) {}
    public static void func_179137_b(double a, double b, double c) {}
    public static void func_179114_b(float a, float b, float c, float d) {}
    public static void func_179152_a(float a, float b, float c) {}
    public static void func_179139_a(double a, double b, double c) {}
    public static void func_179131_c(float a, float b, float c, float d) {}
    public static void func_179117_G() {}
    public static void func_179135_a(boolean a, boolean b, boolean c, boolean d) {}
    public static void func_179147_l() {}
    public static void func_179084_k() {}
    public static void func_179112_b(int a, int b) {}
    public static void func_179120_a(int a, int b, int c, int d) {}
    public static void func_179141_d() {}
    public static void func_179118_c() {}
    public static void func_179092_a(int a, float b) {}
    public static void func_179126_j() {}
    public static void func_179097_i() {}
    public static void func_179143_c(int a) {}
    public static void func_179132_a(boolean a) {}
    public static void func_179145_e() {}
    public static void func_179140_f() {}
    public static void func_179098_w() {}
    public static void func_179090_x() {}
    public static void func_179144_i(int a) {}
}
