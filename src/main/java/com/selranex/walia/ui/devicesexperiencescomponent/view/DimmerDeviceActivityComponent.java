/*
 * Component type that DimmerDeviceActivityBaseView casts to when it injects a
 * DeviceThermostatView.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface DimmerDeviceActivityComponent {
    void inject(DeviceThermostatView deviceThermostatView);
}
