// Stand-in for Minecraft 1.12.2's Material (the game): only whether a block may be replaced.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true), field_151573_f = new Material(false);
    private final boolean replaceable;

    public Material(boolean replaceable) { this.replaceable = replaceable; }

    public boolean func_76222_j() { return replaceable; }
}
