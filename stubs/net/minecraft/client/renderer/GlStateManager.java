// Stand-in for Minecraft 1.12.2's GlStateManager: GL state calls are no-ops; push/pop keep a matrix depth count.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static int matrixDepth;

    public static void func_179094_E() { matrixDepth++; }
    public static void func_179121_F() { matrixDepth--; }
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179139_a(double x, double y, double z) {}
    public static void func_179131_c(float r, float g, float b, float a) {}
    public static void func_179117_G() {}
    public static void func_179135_a(boolean r, boolean g, boolean b, boolean a) {}
    public static void func_179147_l() {}
    public static void func_179084_k() {}
    public static void func_179112_b(int src, int dst) {}
    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {}
    public static void func_179141_d() {}
    public static void func_179118_c() {}
    public static void func_179092_a(int func, float ref) {}
    public static void func_179126_j() {}
    public static void func_179097_i() {}
    public static void func_179143_c(int func) {}
    public static void func_179132_a(boolean flag) {}
    public static void func_179145_e() {}
    public static void func_179140_f() {}
    public static void func_179098_w() {}
    public static void func_179090_x() {}
    public static void func_179144_i(int texture) {}
}
