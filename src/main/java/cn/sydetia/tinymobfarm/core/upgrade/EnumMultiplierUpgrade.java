package cn.sydetia.tinymobfarm.core.upgrade;

/**
 * Enumeration of output multiplier upgrade tiers.
 */
public enum EnumMultiplierUpgrade {
    /** 2x output multiplier upgrade */
    DOUBLE("output_multiplier_2x", 2),

    /** 3x output multiplier upgrade */
    TRIPLE("output_multiplier_3x", 3);

    private final String variantName;
    private final int multiplier;

    /**
     * Constants are declared in meta order: DOUBLE is meta 0 and TRIPLE is meta 1, so reordering
     * them changes which item meta maps to which tier.
     */
    EnumMultiplierUpgrade(String variantName, int multiplier) {
        this.variantName = variantName;
        this.multiplier = multiplier;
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
     * Returns the output multiplier factor.
     *
     * @return integer multiplier (2 for DOUBLE, 3 for TRIPLE)
     */
    public int getMultiplier() {
        return multiplier;
    }

    /**
     * Returns the enum value for the supplied metadata, defaulting to DOUBLE
     * when the metadata is out of range.
     *
     * @param meta item metadata
     * @return matching multiplier upgrade value, never {@code null}
     */
    public static EnumMultiplierUpgrade byMeta(int meta) {
        EnumMultiplierUpgrade[] values = values();
        // Negative or too-large meta falls back to index 0 instead of throwing, so meta 7 or -1
        // both give DOUBLE.
        return values[(meta < 0 || meta >= values.length) ? 0 : meta];
    }
}
