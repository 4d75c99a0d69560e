/*
 * Static setters that fill a DeviceThermostatView's fields. One stores the preference helper, and
 * the other stores the value presenter.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.ValuePresenter;
import com.selranex.walia.data.preferences.PreferenceHelper;
import device.AnalogDeviceUpdater;
import app.inject.MembersInjector;

public final class DimmerDeviceActivityMembersInjector implements MembersInjector<DeviceThermostatView> {
  public static void injectPreferences(DeviceThermostatView instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  /**
   * The argument is a ValuePresenter over LoadingDeviceView and AnalogDeviceUpdater, and it is
   * assigned to the presenter field.
   */
  public static void injectViewModelFactory(DeviceThermostatView instance,
      ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater> viewModelFactory) {
    instance.presenter = viewModelFactory;
  }
}
