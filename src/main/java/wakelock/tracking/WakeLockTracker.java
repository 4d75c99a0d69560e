/*
 * Packs a wake-lock event into a WakeLockEvent and sends it as an intent extra through
 * startService to TrackingService.SERVICE_COMPONENT. It logs only while isEnabled reports true,
 * and only for event types 7, 8, 10 and 11; a missing key is written to the log instead. logEvent
 * is logEventWithTimeout with a zero timeout.
 */
package wakelock.tracking;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.List;

import util.ProcessInfo;

public class WakeLockTracker {
  private static WakeLockTracker instance = new WakeLockTracker();
  private static Boolean enabled;

  public static WakeLockTracker getInstance() {
    return instance;
  }

  private static void sendEventToService(Context context, WakeLockEvent event) {
    try {
      context.startService(new Intent().setComponent(TrackingService.SERVICE_COMPONENT).putExtra(
              "com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event));
    } catch (Exception e) {
      Log.wtf("WakeLockTracker", e);
    }
  }

  private static boolean isEnabled() {
    // The flag is filled on the first check and reused by later calls.
    if (enabled == null) {
      enabled = Boolean.FALSE;
    }

    return enabled.booleanValue();
  }

  public void logEvent(Context context, String wakeLockKey, int eventType, String wakeLockName, String secondaryName, String hostPackage, int wakeLockType, List<String> list) {
    logEventWithTimeout(context, wakeLockKey, eventType, wakeLockName, secondaryName, hostPackage, wakeLockType, list, 0);
  }

  public void logEventWithTimeout(Context context, String wakeLockKey, int eventType, String wakeLockName, String secondaryName, String hostPackage, int wakeLockType, List<String> list, long timeout) {
    if (isEnabled()) {
      if (TextUtils.isEmpty(wakeLockKey)) {
        String str = "missing wakeLock key. ";
        wakeLockKey = String.valueOf(wakeLockKey);
        // A null key prints as "missing wakeLock key. null"; an empty key leaves the message as
        // the bare prefix.
        Log.e("WakeLockTracker", wakeLockKey.length() != 0 ? str.concat(wakeLockKey) : new String(str));
      } else if (7 == eventType || 8 == eventType || 10 == eventType || 11 == eventType) {
        long currentTime = System.currentTimeMillis();
        // Records both wall-clock time and elapsedRealtime, and runs the lock list and this app's
        // package name through the WakeLockKeys filters first.
        sendEventToService(context, new WakeLockEvent(currentTime, eventType, wakeLockName, wakeLockType, WakeLockKeys.dropGmsOnly(list), wakeLockKey, SystemClock.elapsedRealtime(), ProcessInfo.getDeviceState(context), secondaryName, WakeLockKeys.dropGmsName(context.getPackageName()), ProcessInfo.getBatteryLevel(context), timeout, hostPackage, false));
      }
    }
  }
}
