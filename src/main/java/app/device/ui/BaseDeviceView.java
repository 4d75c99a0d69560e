package app.device.ui;

import providers.ThermostatSource;

import connection.BasePresenter;
import app.connection.ErrorHandler;

public interface BaseDeviceView<V, I extends ThermostatSource> extends ErrorHandler<V, I>, BasePresenter.Callback {
}
