/*
 * Process-wide singleton that binds to services through Context.bindService but refuses when the
 * intent names a component whose package StoppedPackages reports as stopped; in that case it logs
 * a warning and returns false instead. Unbinding goes straight to Context.unbindService.
 * getInstance creates the single instance lazily.
 */
package wakelock.tracking;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import util.StoppedPackages;

public class ConnectionTracker {
    private static final Object lock = new Object();
    private static volatile ConnectionTracker instance;
    private final List<String> emptyList = Collections.EMPTY_LIST;
    private final List<String> trackedList = emptyList;
    private final List<String> pendingList = trackedList;
    private final List<String> activeList = pendingList;

    private ConnectionTracker() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two racing callers from each
     * creating one.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }

        }

        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return bindIfAllowed(context, context.getClass().getName(), intent, connection, flags);
    }

    @SuppressLint("UntrackedBindService")
    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    public final boolean bindIfAllowed(Context context, String name, Intent intent, ServiceConnection connection, int flags) {
        boolean bound;
        ComponentName component = intent.getComponent();
        String packageName = null;
        // An intent without an explicit component skips the stopped-package check and is bound as
        // given; packageName stays null only in that case.
        if (component != null) {
            packageName = component.getPackageName();
        }

        // Services of a stopped package are never bound.
        if (component != null && StoppedPackages.isStopped(context, packageName)) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            bound = false;
        } else {
            bound = context.bindService(intent, connection, flags);
        }

        return bound;
    }
}
