/*
 * Device view callbacks, plus setters for the checked and enabled states and for showing or hiding
 * details.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface ToggleDeviceView extends DeviceBaseView{
    void setChecked(boolean isChecked);

    void setEnabledState(boolean isEnabled);

    void showDetails();

    void hideDetails();
}
