package cn.sydetia.tinymobfarm.core.util;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Reads the mob that a lasso stack holds. The stack's own tag is the base tag: mobName, mobData (the
 * mob's NBT with its id), mobHealth, mobMaxHealth, mobHostile, displayName, farmOnly, and the render
 * overrides renderOffset (3 doubles), renderBounds (6 doubles) and renderScale.
 */
public class NBTHelper {

    private static final int TAG_DOUBLE = 6;

    public static boolean hasMob(ItemStack stack) {
        return getBaseTag(stack).func_74764_b("mobData");
    }

    /** The stack's tag, or an empty one that is not attached to the stack. */
    public static NBTTagCompound getBaseTag(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
    }

    @Nullable
    public static String getDisplayName(NBTTagCompound nbt) {
        return nbt.func_74764_b("displayName") ? nbt.func_74779_i("displayName") : null;
    }

    public static boolean isFarmOnly(ItemStack stack) {
        return getBaseTag(stack).func_74767_n("farmOnly");
    }

    /** The captured mob's entity id, empty when the stack holds none. */
    public static String getCapturedEntityId(ItemStack stack) {
        return getBaseTag(stack).func_74775_l("mobData").func_74779_i("id");
    }

    @Nullable
    public static double[] getRenderOffset(NBTTagCompound nbt) {
        return getDoubles(nbt, "renderOffset", 3);
    }

    @Nullable
    public static AxisAlignedBB getRenderBounds(NBTTagCompound nbt) {
        double[] b = getDoubles(nbt, "renderBounds", 6);
        return b == null ? null : new AxisAlignedBB(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    public static double getRenderScale(NBTTagCompound nbt) {
        return nbt.func_74764_b("renderScale") ? nbt.func_74769_h("renderScale") : 1.0;
    }

    @Nullable
    private static double[] getDoubles(NBTTagCompound nbt, String key, int count) {
        NBTTagList list = nbt.func_150295_c(key, TAG_DOUBLE);
        if (list.func_74745_c() != count) return null;
        double[] values = new double[count];
        for (int i = 0; i < count; i++) values[i] = list.func_150309_d(i);
        return values;
    }
}
