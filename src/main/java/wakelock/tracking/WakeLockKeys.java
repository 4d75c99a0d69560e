/*
 * Builds a per-process key for a wake lock, and filters that turn a value made only of the
 * com.google.android.gms package name into null.
 */
package wakelock.tracking;

import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

public class WakeLockKeys {
    public static String buildKey(PowerManager.WakeLock mWakeLock, String suffix) {
        // Combines the process id (upper bits) with the lock's identity hash.
        String lockId = String.valueOf(String.valueOf((long) android.os.Process.myPid() << 32 | ((long) System.identityHashCode(mWakeLock))));
        String suffixText = String.valueOf(TextUtils.isEmpty(suffix) ? "" : suffix);

        // For example, pid 1234 and identity hash 5 give 1234×2^32+5 = 5299989643269; with suffix
        // "x" the key is "5299989643269x", and a null or empty suffix adds nothing. The builder is
        // sized exactly to the result.
        return new StringBuilder(lockId.length() + suffixText.length()).append(lockId).append(suffixText).toString();
    }

    static List<String> dropGmsOnly(List<String> list) {
        List<String> result = list;
        if (list != null) {
            // Only a one-element list holding exactly that name becomes null; longer lists, other
            // names and a null list pass through unchanged.
            if (list.size() != 1 || !"com.google.android.gms".equals(list.get(0))) {
                result = list;
            } else {
                result = null;
            }
        }

        return result;
    }

    static String dropGmsName(String string) {
        return "com.google.android.gms".equals(string) ? null : string;
    }
}
