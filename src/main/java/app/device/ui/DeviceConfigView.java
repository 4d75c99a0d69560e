/*
 * Advanced device configuration view contract over an AdvancedConfigurationsView and a
 * DeviceConfigRepositoryContract. It has separate error channels for configuration values and for
 * names.
 */
package app.device.ui;

import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;

import app.data.providers.DeviceConfigRepositoryContract;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.AdvancedConfigurationsView;

public interface DeviceConfigView<V extends AdvancedConfigurationsView, I extends DeviceConfigRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    public void showConfigError(String message);
    public void showNameError(String message);
    public void setConfigValue(String key, DeviceConfigValue value);
    /**
     * Unlike setConfigValue, which takes only a key and a value, this also names the target
     * element and a type string.
     */
    public void updateConfig(String elementId, String key, DeviceConfigValue value, String type);
}
