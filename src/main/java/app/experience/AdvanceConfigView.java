/*
 * The presenter hands over the set point configs through showDeviceConfigs; errors arrive through
 * the inherited ErrorView.
 */
package app.experience;

import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

/**
 * The thermostat set points screen (one slider per mode) as its presenter sees it.
 */
public interface AdvanceConfigView extends ErrorView {
    void showDeviceConfigs(ArrayList<DeviceConfig> setPointsConfiguration);

    /**
     * The set points were saved.
     */
    void closeScreen();
}
