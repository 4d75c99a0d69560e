/*
 * Callbacks for the connection and version-check screen: lost, success, offline, retry and
 * permission-denied states, session and update prompts, device name, IP, title and status text,
 * and navigation back, to Wi-Fi settings or to the installation list; getViewContext supplies a
 * Context.
 */
package com.selranex.walia.ui.base.view;

import android.content.Context;

import com.selranex.walia.data.enums.AppConnectionMode;

/**
 * The view of the version check. Implementers must also provide every ErrorView method.
 */
public interface ConnectionView extends ErrorView {
    void navigateBack();

    void setConnectionMode(AppConnectionMode connectionMode);

    void showConnectionLost();

    void showConnectionSuccess();

    void showDeviceName(String deviceName);

    void showInstallationList();

    void showIpAddress(String ipAddress);

    void showOfflineMode();

    void showPermissionDenied();

    void showRetry();

    void showSessionDialog();

    void showStatusMessage(String message);

    void showTitle(String title);

    void showWifiSettings();

    void showAppUpdateAvailable();

    Context getViewContext();
}
