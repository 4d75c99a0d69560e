/*
 * Presenter contract for toggle screens, updating a named value as either a boolean or an int,
 * with errors reported.
 */
package app.vellania.presenter;

import com.selranex.walia.ui.devicesexperiencescomponent.view.ToggleDeviceView;

import device.ExperienceInteractor;

public interface SwitchPresenter<V extends ToggleDeviceView, I extends ExperienceInteractor> extends DevicePresenter<V, I>, BasePresenter.ErrorCallback {
    void updateBooleanValue(String str, boolean z);

    void updateIntValue(String str, int i);
}
