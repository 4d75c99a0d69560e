/*
 * Presenter contract for loading-capable screens that send an analog update made of three strings
 * and a float.
 */
package app.vellania.presenter;

import com.selranex.walia.ui.devicesexperiencescomponent.view.LoadingDeviceView;

import device.AnalogDeviceUpdater;

public interface ValuePresenter<V extends LoadingDeviceView, I extends AnalogDeviceUpdater> extends DevicePresenter<V, I>, BasePresenter.ErrorCallback {
    void updateValue(String str, String str2, String str3, Float f);
}
