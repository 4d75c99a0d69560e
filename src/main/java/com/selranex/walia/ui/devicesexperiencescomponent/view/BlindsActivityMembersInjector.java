/*
 * Stores the blinds presenter, typed over BlindsDeviceView and BlindsInteractor, in a BlindView's
 * presenter field and does nothing else.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.BlindsPresenter;
import device.BlindsInteractor;
import app.inject.MembersInjector;

public final class BlindsActivityMembersInjector implements MembersInjector<BlindView> {
  public static void injectPresenter(BlindView instance,
      BlindsPresenter<BlindsDeviceView, BlindsInteractor> presenter) {
    instance.presenter = presenter;
  }
}
