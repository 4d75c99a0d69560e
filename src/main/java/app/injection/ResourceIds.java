/*
 * Holds a one-element array of attribute resource ids for lookups.
 */
package app.injection;

public final class ResourceIds {
    public static final int[] attrIds = new int[]{
            2130968578
    };
}
