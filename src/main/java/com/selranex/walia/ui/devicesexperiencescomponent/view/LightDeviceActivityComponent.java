/*
 * Component type that LightDeviceActivityBaseView casts to when it injects an ExperienceItemView.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface LightDeviceActivityComponent {
    void inject(ExperienceItemView experienceItemView);
}
