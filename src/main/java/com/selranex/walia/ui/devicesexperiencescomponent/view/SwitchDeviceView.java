/*
 * Device view callbacks, plus setters for the switch state and the power state.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface SwitchDeviceView extends DeviceBaseView {

    void setSwitchState(boolean isPowerOn);

    void setPowerState(boolean isPowerOn);

}
