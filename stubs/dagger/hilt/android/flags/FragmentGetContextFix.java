// Stands in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix (hilt-android 2.40+), which the hilt-android
// 2.38.1 AAR in the build lacks. The app never disables the fix, so the Hilt fragment bases always get false.
package dagger.hilt.android.flags;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {}

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return false;
    }
}
