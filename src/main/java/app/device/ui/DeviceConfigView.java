package app.device.ui;

import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;

import providers.DeviceConfigRepository;

import connection.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.AdvancedConfigurationsView;

public interface DeviceConfigView<V extends AdvancedConfigurationsView, I extends DeviceConfigRepository> extends ErrorHandler<V, I>, BasePresenter.Callback {
    /**
     * Config errors and name errors are reported through separate methods.
     */
    public void showConfigError(String message);
    public void showNameError(String message);
    public void setConfigValue(String key, DeviceConfigValue value);
    /**
     * Unlike setConfigValue, updateConfig also takes the element id and a type string.
     */
    public void updateConfig(String elementId, String key, DeviceConfigValue value, String type);
}
