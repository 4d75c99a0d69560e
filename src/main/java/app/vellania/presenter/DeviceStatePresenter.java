/*
 * Presenter contract for screens that switch a whole device model on or off, reporting failures
 * through the shared error callback.
 */
package app.vellania.presenter;

import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceView;

import device.BinaryStateInteractor;

public interface DeviceStatePresenter<V extends DeviceView, I extends BinaryStateInteractor> extends DevicePresenter<V, I>, BasePresenter.ErrorCallback {
    void setDeviceState(DeviceModel deviceModel, boolean z);
}
