package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.DeviceStatePresenter;
import device.BinaryStateInteractor;
import r8.a_2;

public final class DeviceDetailViewMembersInjector implements a_2<DeviceModuleView> {
  /**
   * Writes the field directly, so presenter cannot be private in DeviceModuleView.
   */
  public static void injectPresenter(DeviceModuleView instance,
      DeviceStatePresenter<DeviceView, BinaryStateInteractor> presenter) {
    instance.presenter = presenter;
  }
}
