/*
 * Presenter contract for generic device screens, adding only error reporting to the base
 * presenter.
 */
package app.vellania.presenter;

import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceBaseView;

import device.DefaultDeviceUpdater;

public interface DeviceBasePresenter<V extends DeviceBaseView, I extends DefaultDeviceUpdater> extends DevicePresenter<V, I>, BasePresenter.ErrorCallback {
}
