/*
 * Static holder that forwards to FragmentGetContextFix.isFragmentGetContextFixDisabled; the
 * private constructor prevents instances.
 */
package app.util;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The name the Hilt fragment bases call Hilt's FragmentGetContextFix by.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
