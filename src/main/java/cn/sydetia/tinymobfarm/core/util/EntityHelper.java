package cn.sydetia.tinymobfarm.core.util;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

/**
 * Helper class for entity-related reflection lookups.
 */
public class EntityHelper {

    /**
     * Cached reflection method for retrieving entity loot tables.
     */
    private static Method getLootTable = null;

    /**
     * Cached reflection method for retrieving entity experience points.
     */
    private static Method getExperiencePoints = null;

    /**
     * Compile-time constant, so its value is inlined into any class that reads it.
     */
    private static final String BLACKLISTED_NAMESPACE = "borealis_expedition";

    /** The mob's loot table, through EntityLiving's protected getter; null when it has none. */
    @Nullable
    public static ResourceLocation getLootTable(EntityLiving entity) {
        try {
            if (getLootTable == null) {
                getLootTable = EntityLiving.class.getDeclaredMethod("func_184647_J");
                getLootTable.setAccessible(true);
            }
            return (ResourceLocation) getLootTable.invoke(entity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** A mob whose registry id is in the blacklisted namespace is not captured. */
    public static boolean isBlacklisted(Entity entity) {
        ResourceLocation id = EntityList.func_191301_a(entity);
        return id != null && BLACKLISTED_NAMESPACE.equals(id.func_110624_b());
    }
}
