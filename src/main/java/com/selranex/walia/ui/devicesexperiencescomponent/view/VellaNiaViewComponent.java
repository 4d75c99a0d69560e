package com.selranex.walia.ui.devicesexperiencescomponent.view;

/**
 * VellaNiaViewBase casts its component to this type to inject SensorModuleView.
 */
public interface VellaNiaViewComponent {
    void inject(SensorModuleView view);
}
