// Stand-in for Minecraft 1.12.2's TextFormatting (the game): "§" formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), ITALIC('o');

    private final String text;
    TextFormatting(char code) { text = "\u00a7" + code; }
    public String toString() { return text; }
}
