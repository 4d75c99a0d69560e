/*
 * Stores the device setting presenter, typed over SwitchDeviceView and DimmerDeviceUpdater, in a
 * MultilevelDeviceView's presenter field and does nothing else.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.DeviceSettingPresenter;
import device.DimmerDeviceUpdater;
import app.inject.MembersInjector;

public final class SwitchDeviceActivityMembersInjector implements MembersInjector<MultilevelDeviceView> {
  public static void injectPresenter(MultilevelDeviceView instance,
      DeviceSettingPresenter<SwitchDeviceView, DimmerDeviceUpdater> presenter) {
    instance.presenter = presenter;
  }
}
