/*
 * Start and stop hooks; neither takes arguments or returns a value.
 */
package com.selranex.walia.ui.base.view;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
