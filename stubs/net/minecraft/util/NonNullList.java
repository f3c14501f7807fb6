// Stand-in for Minecraft 1.12.2's NonNullList (the game): a list of non-null elements.
package net.minecraft.util;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }
    public static <E> NonNullList<E> func_191197_a(int n, E fill) {
        NonNullList<E> l = new NonNullList<>();
        l.addAll(Collections.nCopies(n, fill));
        return l;
    }
}
