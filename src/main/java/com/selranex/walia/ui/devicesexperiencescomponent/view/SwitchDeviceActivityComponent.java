/*
 * Component type that SwitchDeviceActivityBaseView casts to when it injects a
 * MultilevelDeviceView.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface SwitchDeviceActivityComponent {
    void inject(MultilevelDeviceView multilevelDeviceView);
}
