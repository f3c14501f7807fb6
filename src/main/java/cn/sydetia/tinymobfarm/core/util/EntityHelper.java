package cn.sydetia.tinymobfarm.core.util;

import java.lang.reflect.Method;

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

}
