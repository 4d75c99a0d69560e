/*
 * Device view callbacks, plus a pair for showing and hiding a loading indicator.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface LoadingDeviceView extends DeviceBaseView {
    void showLoading();

    void hideLoading();
}
