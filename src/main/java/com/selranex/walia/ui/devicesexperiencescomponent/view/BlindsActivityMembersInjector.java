package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.BlindsPresenter2;
import device.BlindsInteractor;
import r8.a_2;

public final class BlindsActivityMembersInjector implements a_2<BlindView> {
  /**
   * Writes the field directly, so presenter cannot be private in BlindView.
   */
  public static void injectPresenter(BlindView instance,
      BlindsPresenter2<BlindsDeviceView, BlindsInteractor> presenter) {
    instance.presenter = presenter;
  }
}
