/*
 * Component type that DeviceDetailViewBase casts to when it injects a DeviceModuleView.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface DeviceDetailViewComponent {
    void inject(DeviceModuleView deviceDetailView);
}
