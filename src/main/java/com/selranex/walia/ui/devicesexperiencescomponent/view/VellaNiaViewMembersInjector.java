/*
 * Static setters that fill a SensorModuleView's fields. One stores the preference helper, and the
 * other stores the base device presenter.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.DeviceBasePresenter;
import com.selranex.walia.data.preferences.PreferenceHelper;
import device.DefaultDeviceUpdater;
import app.inject.MembersInjector;

public final class VellaNiaViewMembersInjector implements MembersInjector<SensorModuleView> {
  public static void injectPreferenceHelper(SensorModuleView instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  /**
   * The argument is a DeviceBasePresenter over DeviceBaseView and DefaultDeviceUpdater, and it is
   * assigned to the presenter field.
   */
  public static void injectViewModelFactory(SensorModuleView instance,
      DeviceBasePresenter<DeviceBaseView, DefaultDeviceUpdater> viewModelFactory) {
    instance.presenter = viewModelFactory;
  }
}
