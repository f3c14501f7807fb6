package cn.sydetia.tinymobfarm.core.upgrade;

/**
 * Enumeration of time-reduction upgrade tiers.
 */
public enum EnumTimeUpgrade {
    /** Upgrade with a reduction of one second. */
    ONE_SECOND("time_upgrade", 1.0);

    private final String variantName;
    private final double reduction;

    /**
     * ONE_SECOND is the only constant, so it is the sole tier and always meta 0.
     */
    EnumTimeUpgrade(String variantName, double reduction) {
        this.variantName = variantName;
        this.reduction = reduction;
    }

    /**
     * Returns the metadata variant name.
     *
     * @return variant name
     */
    public String getVariantName() {
        return variantName;
    }

    /**
     * Returns the time reduction value.
     *
     * @return reduction
     */
    public double getReduction() {
        return reduction;
    }

    /**
     * Returns the enum for the supplied metadata, defaulting to ONE_SECOND when out of range.
     *
     * @param meta item metadata
     * @return matching upgrade tier, never {@code null}
     */
    public static EnumTimeUpgrade byMeta(int meta) {
        EnumTimeUpgrade[] values = values();
        // Out-of-range meta maps to index 0, so with one constant every meta, such as 4 or -2,
        // returns ONE_SECOND.
        return values[(meta < 0 || meta >= values.length) ? 0 : meta];
    }
}
