/*
 * One no-argument callback to signal readiness to an implementer.
 */
package com.selranex.walia.ui.base.view;

public interface ReadyListener {
    void onReady();
}
