/*
 * Presenter contract for switch screens backed by a dimmer updater; it changes a named setting's
 * number or toggle, reporting errors through the callback.
 */
package app.vellania.presenter;

import com.selranex.walia.ui.devicesexperiencescomponent.view.SwitchDeviceView;

import device.DimmerDeviceUpdater;

public interface DeviceSettingPresenter<V extends SwitchDeviceView, I extends DimmerDeviceUpdater> extends DevicePresenter<V, I>, BasePresenter.ErrorCallback {
    void updateSetting(String str, Integer num);

    void updateToggle(String str, Boolean bool, Integer num);
}
