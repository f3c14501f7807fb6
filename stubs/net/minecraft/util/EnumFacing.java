// Stand-in for Minecraft 1.12.2's EnumFacing (the game): the six block faces.
package net.minecraft.util;

import java.util.function.Predicate;

public enum EnumFacing {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1), SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int opposite, horizontal, x, y, z;

    EnumFacing(int opposite, int horizontal, int x, int y, int z) {
        this.opposite = opposite;
        this.horizontal = horizontal;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public int func_176745_a() { return ordinal(); }
    public EnumFacing func_176734_d() { return values()[opposite]; }
    public Axis func_176740_k() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    /**
     * DOWN and UP give -90 here; the game masks their index -1 with 3 first and gives 270.
     */
    public float func_185119_l() { return horizontal * 90; }
    public int func_82601_c() { return x; }
    public int func_96559_d() { return y; }
    public int func_82599_e() { return z; }
    public static EnumFacing func_82600_a(int i) { return values()[Math.abs(i % 6)]; }
    public static EnumFacing func_176733_a(double angle) { return HORIZONTALS[(int) Math.floor(angle / 90 + 0.5) & 3]; }

    public enum Axis { X, Y, Z }

    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL, VERTICAL;

        public boolean test(EnumFacing f) { return (f.func_176740_k() == Axis.Y) == (this == VERTICAL); }
    }
}
