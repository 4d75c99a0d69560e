package com.selranex.walia.ui.base.view;

import android.content.Context;

import com.selranex.walia.data.enums.AppConnectionMode;

/**
 * Implementers must also provide every BaseView method. getContext is declared here, not in
 * BaseView.
 */
public interface ConnectionView extends BaseView {
    void navigateBack();

    void navigateToHome();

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

    Context getContext();
}
