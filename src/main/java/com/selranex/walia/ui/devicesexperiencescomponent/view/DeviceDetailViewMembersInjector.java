/*
 * Stores the device state presenter, typed over DeviceView and BinaryStateInteractor, in a
 * DeviceModuleView's presenter field and does nothing else.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.DeviceStatePresenter;
import device.BinaryStateInteractor;
import app.inject.MembersInjector;

public final class DeviceDetailViewMembersInjector implements MembersInjector<DeviceModuleView> {
  public static void injectPresenter(DeviceModuleView instance,
      DeviceStatePresenter<DeviceView, BinaryStateInteractor> presenter) {
    instance.presenter = presenter;
  }
}
