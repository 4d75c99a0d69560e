/*
 * Component type that BlindsActivityBaseView casts to when it injects a BlindView.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

public interface BlindsActivityComponent {
    void inject(BlindView activity);
}
