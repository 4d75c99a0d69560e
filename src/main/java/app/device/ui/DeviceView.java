package app.device.ui;

import android.content.Context;

import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;

import providers.DeviceRepository;

import connection.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.AdvanceConfigView;

public interface DeviceView<V extends AdvanceConfigView, I extends DeviceRepository> extends ErrorHandler<V, I>, BasePresenter.Callback {
    void showDeviceDetails(Context context, DeviceModel deviceModel);

    void showDeviceConfig(DeviceConfig deviceConfig);

    void setDeviceName(String name);
}
