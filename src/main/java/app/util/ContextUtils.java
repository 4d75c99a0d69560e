package app.util;

import android.content.Context;

/**
 * What Hilt's FragmentGetContextFix answers in later hilt-android releases; the 2.38.1 release in
 * the build has no such flag, so the fix is never disabled: a detached Hilt fragment's getContext()
 * returns null, as Fragment's own does.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }
}
