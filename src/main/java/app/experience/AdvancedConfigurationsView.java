/*
 * The presenter sends the config list or an empty message, an echo of each changed value, focus on
 * one config by id, and word once every config is saved.
 */
package app.experience;

import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

/**
 * The advanced configurations screen as its presenter sees it.
 */
public interface AdvancedConfigurationsView extends ErrorView {
    void showConfigs(ArrayList<DeviceConfig> advancedConfigurations);

    void showEmptyMessage();

    void onConfigValueChanged(DeviceConfigValue deviceConfigValue);

    void focusConfig(String configId);

    void onAllConfigsSaved();
}
