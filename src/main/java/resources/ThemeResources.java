package resources;

/**
 * Resource id constants.
 */
public final class ThemeResources {

    // Style
    public static final int THEME = 2131821328;
}
