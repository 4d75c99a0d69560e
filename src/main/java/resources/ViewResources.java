package resources;

/**
 * Styleable attribute constants.
 */
public final class ViewResources {

    // Indexes into the attribute arrays
    public static final int FIRST_ID = 0;
    /**
     * Both indexes are 0 because each attribute array below holds exactly one entry.
     */
    public static final int SECOND_ID = 0;

    // Attributes
    public static final int[] ENABLED_IDS = {2130969339};
    public static final int[] DISABLED_IDS = {2130969340};
}
