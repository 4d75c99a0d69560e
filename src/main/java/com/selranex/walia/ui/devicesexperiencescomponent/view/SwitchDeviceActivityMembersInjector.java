package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.DeviceSettingPresenter;
import device.DimmerDeviceUpdater;
import r8.a_2;

public final class SwitchDeviceActivityMembersInjector implements a_2<MultilevelDeviceView> {
  /**
   * Writes the field directly, so presenter cannot be private in MultilevelDeviceView.
   */
  public static void injectPresenter(MultilevelDeviceView instance,
      DeviceSettingPresenter<SwitchDeviceView, DimmerDeviceUpdater> presenter) {
    instance.presenter = presenter;
  }
}
