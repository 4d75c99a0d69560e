/*
 * Device detail view contract over an AdvanceConfigView and a
 * ThermostatSetPointRepositoryContract. It shows a device model, its configuration and its name,
 * with error handling and retry callbacks.
 */
package app.device.ui;

import android.content.Context;

import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;

import app.data.providers.ThermostatSetPointRepositoryContract;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.AdvanceConfigView;

public interface DeviceView<V extends AdvanceConfigView, I extends ThermostatSetPointRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * Takes an Android Context explicitly, passed alongside the model to render.
     */
    void showDeviceDetails(Context context, DeviceModel deviceModel);

    void showDeviceConfig(DeviceConfig deviceConfig);

    void setDeviceName(String name);
}
