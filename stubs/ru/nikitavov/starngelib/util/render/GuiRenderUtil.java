// Stand-in for StarngeLib's GuiRenderUtil: drawing is a no-op.
package ru.nikitavov.starngelib.util.render;

public class GuiRenderUtil {
    public static void drawTexturedModalRect(double x, double y, double u, double v, double width, double height, float zLevel) {}
}
